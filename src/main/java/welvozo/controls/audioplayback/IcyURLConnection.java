/*
 * Stands as an HttpURLConnection whose work happens in native code: each public override forwards
 * its arguments to a matching private native n_ method and returns that method's result. The
 * static initializer runs once, before any constructor, and hands the class and its method table
 * to mono.android.Runtime.register. The constructor then calls TypeManager.Activate to pair this
 * object with its managed peer. refList keeps Java objects reachable for as long as this object
 * holds them.
 */
package welvozo.controls.audioplayback;

import java.net.HttpURLConnection;

public class IcyURLConnection
	extends HttpURLConnection
	implements
		mono.android.IGCUserPeer
{
	/**
	 * Each line reads name:JVM descriptor:handler, so "n_getHeaderField:(I)Ljava/lang/String;"
	 * names the overload that takes an int and returns a String. The two n_getHeaderField lines
	 * differ only by descriptor. The trailing empty string ends the concatenation after the last
	 * newline.
	 */
	static final String __md_methods;
	static {
		__md_methods = 
			"n_connect:()V:GetConnectHandler\n" +
			"n_getInputStream:()Ljava/io/InputStream;:GetGetInputStreamHandler\n" +
			"n_getOutputStream:()Ljava/io/OutputStream;:GetGetOutputStreamHandler\n" +
			"n_getHeaderField:(Ljava/lang/String;)Ljava/lang/String;:GetGetHeaderField_Ljava_lang_String_Handler\n" +
			"n_getHeaderField:(I)Ljava/lang/String;:GetGetHeaderField_IHandler\n" +
			"n_getHeaderFields:()Ljava/util/Map;:GetGetHeaderFieldsHandler\n" +
			"n_setRequestProperty:(Ljava/lang/String;Ljava/lang/String;)V:GetSetRequestProperty_Ljava_lang_String_Ljava_lang_String_Handler\n" +
			"n_addRequestProperty:(Ljava/lang/String;Ljava/lang/String;)V:GetAddRequestProperty_Ljava_lang_String_Ljava_lang_String_Handler\n" +
			"n_getRequestProperties:()Ljava/util/Map;:GetGetRequestPropertiesHandler\n" +
			"n_disconnect:()V:GetDisconnectHandler\n" +
			"n_usingProxy:()Z:GetUsingProxyHandler\n" +
			"";
		mono.android.Runtime.register ("Welvozo.Controls.AudioPlayback.IcyURLConnection, Welvozo, Version=1.2015.429.1138, Culture=neutral, PublicKeyToken=null", IcyURLConnection.class, __md_methods);
	}


	public IcyURLConnection (java.net.URL url) throws java.lang.Throwable
	{
		super (url);
		// Activation runs only when the object is exactly this class; a subclass instance skips it
		// here. The URL goes both to the superclass, which keeps it, and to the peer, which
		// matches it by the single type name in the signature string.
		if (getClass () == IcyURLConnection.class)
			mono.android.TypeManager.Activate ("Welvozo.Controls.AudioPlayback.IcyURLConnection, Welvozo, Version=1.2015.429.1138, Culture=neutral, PublicKeyToken=null", "Java.Net.URL, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=84e04ff9cfb79065", this, new java.lang.Object[] { url });
	}


	/**
	 * None of these overrides calls super, so HttpURLConnection's own logic for connecting,
	 * streams, headers and request properties is used only if the native side invokes it.
	 */
	public void connect ()
	{
		n_connect ();
	}

	private native void n_connect ();


	public java.io.InputStream getInputStream ()
	{
		return n_getInputStream ();
	}

	private native java.io.InputStream n_getInputStream ();


	public java.io.OutputStream getOutputStream ()
	{
		return n_getOutputStream ();
	}

	private native java.io.OutputStream n_getOutputStream ();


	public java.lang.String getHeaderField (java.lang.String key)
	{
		return n_getHeaderField (key);
	}

	private native java.lang.String n_getHeaderField (java.lang.String key);


	public java.lang.String getHeaderField (int index)
	{
		return n_getHeaderField (index);
	}

	private native java.lang.String n_getHeaderField (int index);


	public java.util.Map getHeaderFields ()
	{
		return n_getHeaderFields ();
	}

	private native java.util.Map n_getHeaderFields ();


	public void setRequestProperty (java.lang.String key, java.lang.String value)
	{
		n_setRequestProperty (key, value);
	}

	private native void n_setRequestProperty (java.lang.String key, java.lang.String value);


	public void addRequestProperty (java.lang.String key, java.lang.String value)
	{
		n_addRequestProperty (key, value);
	}

	private native void n_addRequestProperty (java.lang.String key, java.lang.String value);


	public java.util.Map getRequestProperties ()
	{
		return n_getRequestProperties ();
	}

	private native java.util.Map n_getRequestProperties ();


	public void disconnect ()
	{
		n_disconnect ();
	}

	private native void n_disconnect ();


	public boolean usingProxy ()
	{
		return n_usingProxy ();
	}

	private native boolean n_usingProxy ();

	/**
	 * Null until the first monodroidAddReference; clearing empties the list but keeps it
	 * allocated.
	 */
	java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
