package welvozo.controls.audioplayback;

import java.net.URLStreamHandler;

/**
 * The managed logic of IcyUrlStreamHandlerFactory: icy:// URLs get an IcyURLStreamHandler.
 */
public class IcyUrlStreamHandlerFactoryImpl
{
	public IcyUrlStreamHandlerFactoryImpl (IcyUrlStreamHandlerFactory self)
	{
	}

	public URLStreamHandler createURLStreamHandler (String protocol) throws Throwable
	{
		return "icy".equals (protocol) ? new IcyURLStreamHandler () : null;
	}
}
