/*
 * Serves only the icy scheme, and returning null for others leaves them to Java's built-in
 * handlers.
 */
package welvozo.controls.audioplayback;

import java.net.URLStreamHandler;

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
