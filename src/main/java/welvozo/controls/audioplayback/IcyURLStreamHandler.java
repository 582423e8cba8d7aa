/*
 * Supplies a URLStreamHandler whose default port and connections come from native code.
 * getDefaultPort and openConnection each forward to a private native method registered in the
 * static initializer, and construction activates the managed peer.
 */
package welvozo.controls.audioplayback;

public class IcyURLStreamHandler
	extends java.net.URLStreamHandler
	implements
		mono.android.IGCUserPeer
{
	static final String __md_methods;
	static {
		__md_methods = 
			"n_getDefaultPort:()I:GetGetDefaultPortHandler\n" +
			"n_openConnection:(Ljava/net/URL;)Ljava/net/URLConnection;:GetOpenConnection_Ljava_net_URL_Handler\n" +
			"";
		mono.android.Runtime.register ("Welvozo.Controls.AudioPlayback.IcyURLStreamHandler, Welvozo, Version=1.2015.429.1138, Culture=neutral, PublicKeyToken=null", IcyURLStreamHandler.class, __md_methods);
	}


	public IcyURLStreamHandler () throws java.lang.Throwable
	{
		super ();
		// Only an object of exactly this class activates here; the empty signature string matches
		// the no-argument constructor.
		if (getClass () == IcyURLStreamHandler.class)
			mono.android.TypeManager.Activate ("Welvozo.Controls.AudioPlayback.IcyURLStreamHandler, Welvozo, Version=1.2015.429.1138, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public int getDefaultPort ()
	{
		return n_getDefaultPort ();
	}

	private native int n_getDefaultPort ();


	/**
	 * Whatever URLConnection the native side builds for url is returned unchanged; this method
	 * adds no checks of its own.
	 */
	public java.net.URLConnection openConnection (java.net.URL url)
	{
		return n_openConnection (url);
	}

	private native java.net.URLConnection n_openConnection (java.net.URL url);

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
