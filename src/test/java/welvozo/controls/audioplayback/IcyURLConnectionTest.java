package welvozo.controls.audioplayback;

import static org.junit.Assert.*;

import java.io.*;
import java.net.*;
import java.util.*;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith (RobolectricTestRunner.class)
public class IcyURLConnectionTest
{
	@BeforeClass
	public static void installFactory () throws Throwable
	{
		URL.setURLStreamHandlerFactory (new IcyUrlStreamHandlerFactory ());
	}

	@Test
	public void readsAnIcyStream () throws Exception
	{
		List<String> request = new ArrayList<> ();
		try (ServerSocket server = new ServerSocket (0))
		{
			Thread shoutcast = new Thread (() -> {
				try (Socket client = server.accept ())
				{
					BufferedReader reader = new BufferedReader (new InputStreamReader (client.getInputStream ()));
					for (String line; !(line = reader.readLine ()).isEmpty (); )
						request.add (line);
					client.getOutputStream ().write ("ICY 200 OK\r\nicy-name: Radio\r\nicy-br: 128\r\n\r\naudio".getBytes ());
				}
				catch (IOException e)
				{
					throw new RuntimeException (e);
				}
			});
			shoutcast.start ();
			URLConnection connection = new URL ("icy://127.0.0.1:" + server.getLocalPort () + "/live").openConnection ();
			connection.setRequestProperty ("Icy-MetaData", "1");
			assertArrayEquals ("audio".getBytes (), connection.getInputStream ().readAllBytes ());
			shoutcast.join ();
			assertTrue (connection instanceof IcyURLConnection);
			assertEquals ("GET /live HTTP/1.0", request.get (0));
			assertTrue (request.contains ("Icy-MetaData: 1"));
			assertEquals ("ICY 200 OK", connection.getHeaderField (0));
			assertEquals ("Radio", connection.getHeaderField ("ICY-NAME"));
			assertEquals ("128", connection.getHeaderField (2));
			assertEquals (List.of ("ICY 200 OK"), connection.getHeaderFields ().get (null));
			assertNull (connection.getHeaderField ("icy-genre"));
			assertNull (connection.getHeaderField (3));
		}
	}

	@Test
	public void onlyIcyGetsAHandler () throws Throwable
	{
		IcyUrlStreamHandlerFactory factory = new IcyUrlStreamHandlerFactory ();
		assertTrue (factory.createURLStreamHandler ("icy") instanceof IcyURLStreamHandler);
		assertNull (factory.createURLStreamHandler ("http"));
		assertEquals (80, new URL ("icy://localhost/").getDefaultPort ());
	}

	@Test
	public void aClosedPortThrowsToTheCaller () throws Exception
	{
		ServerSocket closed = new ServerSocket (0);
		closed.close ();
		URLConnection connection = new URL ("icy://127.0.0.1:" + closed.getLocalPort () + "/").openConnection ();
		assertThrows (IOException.class, connection::connect);
	}
}
