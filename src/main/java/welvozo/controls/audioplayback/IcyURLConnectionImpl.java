/*
 * Sends a hand-built HTTP/1.0 GET over a plain socket and parses the reply's status line and
 * headers itself, so a status line such as "ICY 200 OK" is also accepted. Every reading method
 * first calls connect. The first call writes the request, reads all headers and leaves the stream
 * at the body, and later calls reuse that socket and header list.
 */
package welvozo.controls.audioplayback;

import java.io.*;
import java.net.*;
import java.util.*;
import mono.android.Runtime;

/**
 * An HTTP/1.0 GET; request properties stay in URLConnection's own store.
 */
public class IcyURLConnectionImpl
{
	private final IcyURLConnection self;
	private Socket socket;
	private DataInputStream in;
	/** Name and value of each header; first the status line, named null. */
	private final List<String[]> headers = new ArrayList<> ();

	public IcyURLConnectionImpl (IcyURLConnection self, URL url)
	{
		this.self = self;
	}

	public void connect () throws IOException
	{
		// A set socket means the connection is already made, so the request goes out once and
		// properties added later are never sent.
		if (socket != null)
			return;
		URL url = self.getURL ();
		// URL gives -1 when no port is written.
		socket = new Socket (url.getHost (), url.getPort () < 0 ? url.getDefaultPort () : url.getPort ());
		StringBuilder request = new StringBuilder ("GET " + (url.getFile ().isEmpty () ? "/" : url.getFile ()) + " HTTP/1.0\r\nHost: " + url.getHost () + "\r\n");
		((URLConnection) self).getRequestProperties ().forEach ((name, values) -> values.forEach (value -> request.append (name + ": " + value + "\r\n")));
		socket.getOutputStream ().write (request.append ("\r\n").toString ().getBytes ("ISO-8859-1"));
		in = new DataInputStream (new BufferedInputStream (socket.getInputStream ()));
		// The null name keeps the status line at index 0 and out of name lookups.
		headers.add (new String[] { null, in.readLine () });
		for (String line; (line = in.readLine ()) != null && !line.isEmpty (); )
		{
			int colon = line.indexOf (':');
			// With no colon, Math.max turns -1 into 0, which gives an empty name and the whole
			// trimmed line as the value.
			headers.add (new String[] { line.substring (0, Math.max (colon, 0)), line.substring (colon + 1).trim () });
		}
	}

	public InputStream getInputStream () throws IOException
	{
		connect ();
		return in;
	}

	public OutputStream getOutputStream () throws IOException
	{
		connect ();
		return socket.getOutputStream ();
	}

	public String getHeaderField (String key) throws IOException
	{
		connect ();
		String value = null;
		// There is no break, so when a name repeats the last value wins, and case is ignored.
		for (String[] header : headers)
			if (header[0] != null && header[0].equalsIgnoreCase (key))
				value = header[1];
		return value;
	}

	public String getHeaderField (int index) throws IOException
	{
		connect ();
		// For example, with a status line and two headers, 0 gives the status line and 3 gives
		// null.
		return index >= 0 && index < headers.size () ? headers.get (index)[1] : null;
	}

	public Map getHeaderFields () throws IOException
	{
		connect ();
		Map<String, List<String>> fields = new LinkedHashMap<> ();
		for (String[] header : headers)
			fields.computeIfAbsent (header[0], name -> new ArrayList<> ()).add (header[1]);
		return Collections.unmodifiableMap (fields);
	}

	public void setRequestProperty (String key, String value) throws Throwable
	{
		Runtime.callBase (self, URLConnection.class, "setRequestProperty", key, value);
	}

	public void addRequestProperty (String key, String value) throws Throwable
	{
		Runtime.callBase (self, URLConnection.class, "addRequestProperty", key, value);
	}

	public Map getRequestProperties () throws Throwable
	{
		return (Map) Runtime.callBase (self, URLConnection.class, "getRequestProperties");
	}

	public void disconnect () throws IOException
	{
		if (socket != null)
			socket.close ();
	}

	public boolean usingProxy ()
	{
		return false;
	}
}
