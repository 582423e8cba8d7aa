package welvozo.controls.audioplayback;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import mono.android.Runtime;

/**
 * The managed logic of IcyURLConnection: an HTTP/1.0 GET whose answer may start "ICY 200 OK". The request
 * properties stay in URLConnection's own store.
 */
public class IcyURLConnectionImpl
{
	private final IcyURLConnection self;
	private Socket socket;
	private InputStream in;
	/** Name and value of each header, with the status line first under a null name. */
	private final List<String[]> headers = new ArrayList<> ();

	public IcyURLConnectionImpl (IcyURLConnection self, URL url)
	{
		this.self = self;
	}

	public void connect () throws IOException
	{
		if (socket != null)
			return;
		URL url = self.getURL ();
		socket = new Socket (url.getHost (), url.getPort () < 0 ? url.getDefaultPort () : url.getPort ());
		StringBuilder request = new StringBuilder ("GET " + (url.getFile ().isEmpty () ? "/" : url.getFile ()) + " HTTP/1.0\r\nHost: " + url.getHost () + "\r\n");
		for (Map.Entry<String, List<String>> property : ((Map<String, List<String>>) self.getRequestProperties ()).entrySet ())
			for (String value : property.getValue ())
				request.append (property.getKey () + ": " + value + "\r\n");
		socket.getOutputStream ().write (request.append ("\r\n").toString ().getBytes (StandardCharsets.ISO_8859_1));
		in = new BufferedInputStream (socket.getInputStream ());
		headers.add (new String[] { null, readLine () });
		for (String line; !(line = readLine ()).isEmpty (); )
		{
			int colon = line.indexOf (':');
			headers.add (new String[] { line.substring (0, Math.max (colon, 0)), line.substring (colon + 1).trim () });
		}
	}

	private String readLine () throws IOException
	{
		StringBuilder line = new StringBuilder ();
		for (int c; (c = in.read ()) >= 0 && c != '\n'; )
			if (c != '\r')
				line.append ((char) c);
		return line.toString ();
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
		for (String[] header : headers)
			if (header[0] != null && header[0].equalsIgnoreCase (key))
				value = header[1];
		return value;
	}

	public String getHeaderField (int index) throws IOException
	{
		connect ();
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
