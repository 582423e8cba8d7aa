/*
 * Opens each URL as a new IcyURLConnection and gives port 80 to URLs that name no port.
 */
package welvozo.controls.audioplayback;

import java.net.URL;
import java.net.URLConnection;

public class IcyURLStreamHandlerImpl
{
	public IcyURLStreamHandlerImpl (IcyURLStreamHandler self)
	{
	}

	public int getDefaultPort ()
	{
		return 80;
	}

	public URLConnection openConnection (URL url) throws Throwable
	{
		return new IcyURLConnection (url);
	}
}
