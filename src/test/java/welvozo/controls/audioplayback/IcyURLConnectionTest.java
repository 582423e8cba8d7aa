/*
 * Checks the icy connection against a one-shot local server. It covers the request line and
 * properties sent, the body after the headers, header lookup by name and index, the factory's
 * scheme filter and default port, and a refused connection throwing from connect.
 */
package welvozo.controls.audioplayback;

import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.util.concurrent.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith (RobolectricTestRunner.class)
public class IcyURLConnectionTest
{
	@BeforeClass
	public static void installFactory () throws Throwable
	{
		// Done once per class, since Java takes a URL factory only once per JVM.
		URL.setURLStreamHandlerFactory (new IcyUrlStreamHandlerFactory ());
	}

	@Test
	public void readsAnIcyStream () throws Exception
	{
		try (ServerSocket server = new ServerSocket (0))
		{
			Future<String> shoutcast = ForkJoinPool.commonPool ().submit (() -> {
				try (Socket client = server.accept ())
				{
					client.getOutputStream ().write ("ICY 200 OK\r\nicy-name: Radio\r\nicy-br: 128\r\n\r\naudio".getBytes ());
					// Ends the reply so the client's readAllBytes returns just the body.
					client.shutdownOutput ();
					// Returns only when the client closes, so get() waits for disconnect.
					return new String (client.getInputStream ().readAllBytes ());
				}
			});
			IcyURLConnection connection = (IcyURLConnection) new URL ("icy://127.0.0.1:" + server.getLocalPort () + "/live").openConnection ();
			connection.setRequestProperty ("Icy-MetaData", "1");
			assertEquals ("audio", new String (connection.getInputStream ().readAllBytes ()));
			connection.disconnect ();
			assertTrue (shoutcast.get ().startsWith ("GET /live HTTP/1.0\r\n"));
			assertTrue (shoutcast.get ().contains ("\r\nIcy-MetaData: 1\r\n"));
			// Headers stay in memory after disconnect: index 0 is the status line, 1 is icy-name,
			// 2 is icy-br and 3 is past the end.
			assertEquals ("ICY 200 OK", connection.getHeaderField (0));
			assertEquals ("Radio", connection.getHeaderField ("ICY-NAME"));
			assertEquals ("128", connection.getHeaderField (2));
			assertNull (connection.getHeaderField ("icy-genre"));
			assertNull (connection.getHeaderField (3));
		}
	}

	@Test
	public void onlyIcyGetsAHandler () throws Throwable
	{
		assertNull (new IcyUrlStreamHandlerFactory ().createURLStreamHandler ("http"));
		assertEquals (80, new URL ("icy://localhost/").getDefaultPort ());
	}

	@Test
	public void aClosedPortThrowsToTheCaller () throws Exception
	{
		ServerSocket closed = new ServerSocket (0);
		closed.close ();
		assertThrows (IOException.class, new URL ("icy://127.0.0.1:" + closed.getLocalPort () + "/").openConnection ()::connect);
	}
}
