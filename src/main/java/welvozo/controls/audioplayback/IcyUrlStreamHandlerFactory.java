/*
 * Provides a URLStreamHandlerFactory that picks handlers in native code: createURLStreamHandler
 * passes the protocol name straight to a registered native method. Once installed through
 * URL.setURLStreamHandlerFactory, it is asked by java.net.URL for a handler per protocol. A null
 * result leaves the built-in handler in use.
 */
package welvozo.controls.audioplayback;

public class IcyUrlStreamHandlerFactory
	implements
		java.net.URLStreamHandlerFactory,
		mono.android.IGCUserPeer
{
	static final String __md_methods;
	static {
		// Unlike the class overrides in the other tables, this entry carries a fourth field naming
		// an invoker type, because createURLStreamHandler comes from an interface.
		__md_methods = 
			"n_createURLStreamHandler:(Ljava/lang/String;)Ljava/net/URLStreamHandler;:GetCreateURLStreamHandler_Ljava_lang_String_Handler:Java.Net.IURLStreamHandlerFactoryInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("Welvozo.Controls.AudioPlayback.IcyUrlStreamHandlerFactory, Welvozo, Version=1.2015.429.1138, Culture=neutral, PublicKeyToken=null", IcyUrlStreamHandlerFactory.class, __md_methods);
	}


	public IcyUrlStreamHandlerFactory () throws java.lang.Throwable
	{
		super ();
		if (getClass () == IcyUrlStreamHandlerFactory.class)
			mono.android.TypeManager.Activate ("Welvozo.Controls.AudioPlayback.IcyUrlStreamHandlerFactory, Welvozo, Version=1.2015.429.1138, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public java.net.URLStreamHandler createURLStreamHandler (java.lang.String protocol)
	{
		return n_createURLStreamHandler (protocol);
	}

	private native java.net.URLStreamHandler n_createURLStreamHandler (java.lang.String protocol);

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
