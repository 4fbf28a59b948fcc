package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.NameValueCollection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One kept-alive HTTP/1.1 connection of a connection pool (RFC 7230): the requests submitted to it go
 * out one after the other over the same socket, each response read whole before the next request is
 * sent; the socket is opened on first use and again where the server closed it.
 */
public class Scheduler
{
	private final PoolEntry entry;

	private final CertificateSessionCache host;

	private final ArrayDeque<PoolRequest> queue = new ArrayDeque<PoolRequest>();

	private PoolRequest current;

	private PoolRequest aborted;

	private Socket socket;

	private InputStream input;

	private OutputStream output;

	private boolean active;

	private FontNames fontNames;

	private boolean optionEnabled;

	public Scheduler(PoolEntry entry, CertificateSessionCache host)
	{
		this.entry = entry;
		this.host = host;
	}

	/** Whether the connection carries an authentication bound to it (one that later requests share). */
	public boolean isActive()
	{
		return active;
	}

	/** The credentials the connection was authenticated with. */
	public FontNames getFontNames()
	{
		return fontNames;
	}

	/** Whether the request that authenticated the connection let others share it. */
	public boolean isOptionEnabled()
	{
		return optionEnabled;
	}

	/** Forgets the connection's authentication. */
	public void reset()
	{
		active = false;
		fontNames = null;
		optionEnabled = false;
	}

	/**
	 * Sends the request on this connection at once where it is idle, else after those before it.
	 *
	 * @return the handler that aborts the request.
	 */
	public ChangeListener submit(final PoolRequest request)
	{
		// The queue, the current request and the socket are changed only under the lock on host.
		synchronized (host)
		{
			// At most one send runs at a time. The request also waits in the queue when the pool
			// entry cannot be acquired.
			if (current == null && entry.tryAcquire())
			{
				current = request;
				AsyncTaskPool.submitTask(new ForwardingHandler(this), request);
			}
			else
			{
				queue.addLast(request);
			}
		}

		// The handler works whether the request is still queued or already being sent.
		return new ChangeListener()
		{
			@Override
			public void invoke(Object sender, ChangeEventArgs args)
			{
				abort(request);
			}
		};
	}

	/** Sends the given request, then each queued after it, and marks the connection idle when none is left. */
	public static void dispatch(Scheduler scheduler, Object request)
	{
		PoolRequest next = (PoolRequest) request;
		while (next != null)
		{
			// Sending runs outside the lock, so an abort can close the socket meanwhile.
			scheduler.send(next);
			synchronized (scheduler.host)
			{
				// Taking the next request and setting current under one lock keeps submit from
				// starting a second send. The entry is released only when nothing is left.
				next = scheduler.queue.pollFirst();
				scheduler.current = next;
				if (next == null)
				{
					scheduler.entry.release();
				}
			}
		}
	}

	/** Closes the socket; where sendNext is set and nothing runs, starts the next queued request. */
	public void close(boolean sendNext)
	{
		synchronized (host)
		{
			closeSocket();
			// Nothing starts when a send is running, the queue is empty or the entry cannot be
			// acquired.
			if (!sendNext || current != null || queue.isEmpty() || !entry.tryAcquire())
			{
				return;
			}
			current = queue.pollFirst();
			AsyncTaskPool.submitTask(new ForwardingHandler(this), current);
		}
	}

	private void abort(PoolRequest request)
	{
		synchronized (host)
		{
			// A queued request has not been sent yet, so it fails at once.
			if (queue.remove(request))
			{
				request.fail(new IllegalStateException("The request was aborted."));
				return;
			}
			// A request neither queued nor running has already finished, so there is nothing to
			// abort.
			if (current != request)
			{
				return;
			}
			// the running send fails on the closed socket and reports it to the request
			aborted = request;
			closeSocket();
		}
	}

	private void closeSocket()
	{
		if (socket == null)
		{
			return;
		}
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
		}
		socket = null;
	}

	private void send(PoolRequest request)
	{
		// A retry is allowed only when the socket was open before this request, that is, a
		// kept-alive one.
		boolean reused = socket != null;
		try
		{
			while (true)
			{
				try
				{
					if (socket == null)
					{
						connect();
					}
					write(request);
					read(request);
					return;
				}
				catch (IOException e)
				{
					closeSocket();
					// a kept-alive socket the server closed meanwhile: open a new one, once, for a
					// request that may be repeated (RFC 7230, 6.3.1)
					if (!reused || !isIdempotent(request.getMethod()) || aborted == request)
					{
						throw e;
					}
					// Cleared so that a second failure on the fresh socket is thrown.
					reused = false;
				}
			}
		}
		catch (IOException e)
		{
			// An I/O failure reaches the request wrapped as UncheckedIOException.
			request.fail(new UncheckedIOException(e));
		}
		catch (RuntimeException e)
		{
			// Any other failure, such as a bad status code number, leaves the response partly
			// read. The socket is closed so the next request does not read the rest.
			closeSocket();
			request.fail(e);
		}
	}

	private static boolean isIdempotent(String method)
	{
		// Only these methods are repeated after a failed send. POST and others never are.
		return "GET".equals(method) || "HEAD".equals(method) || "PUT".equals(method)
				|| "DELETE".equals(method) || "OPTIONS".equals(method) || "TRACE".equals(method);
	}

	private void connect() throws IOException
	{
		Uri address = host.getProvider();
		Socket opened = new Socket();
		// Connects to the host's provider address, not to each request's own host.
		opened.connect(new InetSocketAddress(address.getHost(), address.getPort()));
		socket = opened;
		input = opened.getInputStream();
		output = opened.getOutputStream();
	}

	private void write(PoolRequest request) throws IOException
	{
		Uri address = request.getLookupKey();
		byte[] body = request.getBody();
		StringBuilder head = new StringBuilder();
		// the target in absolute form where the connection goes to a proxy (RFC 7230, 5.3.2)
		String target = address.getAuthority().equalsIgnoreCase(host.getProvider().getAuthority())
				? address.getAbsolutePath() + address.getQuery()
				: address.getAbsoluteUri();
		// The request line has the form "METHOD target HTTP/1.1".
		head.append(request.getMethod()).append(' ').append(target).append(" HTTP/1.1\r\n");
		head.append("Host: ").append(address.getAuthority()).append("\r\n");
		NameValueCollection fields = PoolRequest.getStreamHandler(request);
		for (int i = 0; i < fields.size(); i++)
		{
			head.append(fields.getKey(i)).append(": ").append(fields.get(i)).append("\r\n");
		}
		if (body != null)
		{
			if (request.getContentType() != null)
			{
				head.append("Content-Type: ").append(request.getContentType()).append("\r\n");
			}
			// A body is always sent with Content-Length, never chunked.
			head.append("Content-Length: ").append(body.length).append("\r\n");
		}
		head.append("\r\n");

		// ISO-8859-1 makes each character of the header one byte.
		output.write(head.toString().getBytes(StandardCharsets.ISO_8859_1));
		if (body != null)
		{
			output.write(body);
		}
		output.flush();
	}

	private void read(PoolRequest request) throws IOException
	{
		String statusLine;
		int statusCode;
		Map<String, String> headers;
		do
		{
			statusLine = readLine();
			// Splitting into at most three parts keeps a reason phrase with spaces whole.
			String[] parts = statusLine.split(" ", 3);
			if (parts.length < 2 || !parts[0].startsWith("HTTP/"))
			{
				throw new IOException("Not an HTTP status line: " + statusLine);
			}
			// A non-numeric code throws NumberFormatException, which fails the request and closes
			// the socket.
			statusCode = Integer.parseInt(parts[1]);
			headers = readFields();
		}
		// interim responses (100 Continue) come before the final one
		while (statusCode >= 100 && statusCode < 200);

		// An HTTP/1.0 response keeps the socket only when it asks to. Later versions keep it
		// unless told to close.
		boolean keepAlive = statusLine.startsWith("HTTP/1.0")
				? hasToken(headers.get("connection"), "keep-alive")
				: !hasToken(headers.get("connection"), "close");

		byte[] content;
		String transferEncoding = headers.get("transfer-encoding");
		String contentLength = headers.get("content-length");
		// These responses never have a body, whatever their header fields say.
		if ("HEAD".equals(request.getMethod()) || statusCode == 204 || statusCode == 304)
		{
			content = new byte[0];
		}
		else if (transferEncoding != null && hasToken(transferEncoding, "chunked"))
		{
			// Chunked transfer coding wins over Content-Length.
			content = readChunked(headers);
		}
		else if (contentLength != null)
		{
			content = readFully(Integer.parseInt(contentLength.trim()));
		}
		else
		{
			// the body runs to the end of the connection
			content = readToEnd();
			keepAlive = false;
		}

		// The socket is closed under the lock because abort and close also touch it.
		if (!keepAlive)
		{
			synchronized (host)
			{
				closeSocket();
			}
		}
		// The socket is closed before completion, so a later send opens a new one.
		request.complete(statusCode, headers, content);
	}

	private static boolean hasToken(String value, String token)
	{
		if (value == null)
		{
			return false;
		}
		for (String item : value.split(","))
		{
			if (item.trim().equalsIgnoreCase(token))
			{
				return true;
			}
		}
		return false;
	}

	private Map<String, String> readFields() throws IOException
	{
		Map<String, String> fields = new LinkedHashMap<String, String>();
		String line;
		// An empty line ends the fields.
		while ((line = readLine()).length() != 0)
		{
			int colon = line.indexOf(':');
			// A line with no colon, or one starting with it, is rejected.
			if (colon <= 0)
			{
				throw new IOException("Not a header field: " + line);
			}
			// Names are lower-cased so that lookups such as "connection" match any case.
			String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
			String value = line.substring(colon + 1).trim();
			// repeated fields join into one list (RFC 7230, 3.2.2)
			String earlier = fields.get(name);
			fields.put(name, earlier == null ? value : earlier + ", " + value);
		}
		return fields;
	}

	private byte[] readChunked(Map<String, String> headers) throws IOException
	{
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		while (true)
		{
			String sizeLine = readLine();
			int extension = sizeLine.indexOf(';');
			// The size is hexadecimal and any extension after ';' is ignored. For example,
			// "1a;x=y" gives 26.
			int size = Integer.parseInt((extension < 0 ? sizeLine : sizeLine.substring(0, extension)).trim(), 16);
			if (size == 0)
			{
				break;
			}
			content.write(readFully(size));
			// Skips the line break that follows each chunk's data.
			readLine();
		}
		// the trailer fields join the header
		headers.putAll(readFields());
		return content.toByteArray();
	}

	private byte[] readFully(int count) throws IOException
	{
		// count comes from the peer. A negative Content-Length throws NegativeArraySizeException
		// here.
		byte[] data = new byte[count];
		int read = 0;
		while (read < count)
		{
			int n = input.read(data, read, count - read);
			if (n < 0)
			{
				throw new IOException("The connection closed before the whole body was read.");
			}
			read += n;
		}
		return data;
	}

	private byte[] readToEnd() throws IOException
	{
		ByteArrayOutputStream content = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = input.read(buffer)) > 0)
		{
			content.write(buffer, 0, n);
		}
		return content.toByteArray();
	}

	private String readLine() throws IOException
	{
		StringBuilder line = new StringBuilder();
		int b;
		// Reads one byte at a time, so bytes after the line stay in the stream for the body.
		while ((b = input.read()) != '\n')
		{
			if (b < 0)
			{
				throw new IOException("The connection closed in the middle of a response.");
			}
			// Each byte becomes one character, as in ISO-8859-1.
			line.append((char) b);
		}
		int length = line.length();
		// A trailing CR is dropped, so a bare LF also ends a line.
		if (length > 0 && line.charAt(length - 1) == '\r')
		{
			line.setLength(length - 1);
		}
		return line.toString();
	}
}
