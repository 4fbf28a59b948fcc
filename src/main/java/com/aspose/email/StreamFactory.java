package com.aspose.email;

import com.aspose.email.internal.net.ProxyAddress;
import com.aspose.email.internal.sockets.Socket;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.exceptions.IOException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.Stream;

/**
 * Opens the stream of a connection to a mail server: a socket to the host and port of a
 * {@link SocketConnector}, read and written through a {@link ConnectionStream}, whose stream is
 * later wrapped in a secure stream where the connection asks for SSL/TLS.
 */
final class StreamFactory
{
	/**
	 * Set by {@link EmailClient#setSocketsLayerVersion2(boolean)}: both socket layers open the
	 * connection the same way here.
	 */
	static volatile boolean useVersion2;

	private StreamFactory()
	{
	}

	/**
	 * Connects to the host and port of the connector.
	 *
	 * @param connection The connection the stream is opened for.
	 * @param connector The host and port to connect to.
	 * @param timeout The longest time the connection may take; the connection settings' connect
	 *            timeout is used where it is shorter.
	 * @param async Unused: the socket is always connected before this returns.
	 * @return The opened stream.
	 */
	static ConnectionStream create(ManagedConnection connection, SocketConnector connector, TimeSpan timeout, boolean async)
	{
		// The timeout is clamped to 0..Integer.MAX_VALUE milliseconds: a negative timeout gives 0,
		// and a very long one cannot overflow the int cast. For example, 90 seconds gives 90000.
		int limit = (int) Math.min(Integer.MAX_VALUE, Math.max(0d, timeout.getTotalMilliseconds()));
		// With a null connection there are no settings, and the given timeout stands.
		ConnectionOptions options = connection == null ? null : connection.getPool();
		// The settings' connect timeout narrows the limit only where it is set above zero and is
		// shorter than the limit.
		if (options != null && options.getConnectTimeout() > 0 && options.getConnectTimeout() < limit)
		{
			limit = options.getConnectTimeout();
		}

		// The one-element arrays are passed fresh and are not read afterwards.
		Socket socket = connector.connect(null, connection, false, new ProxyAddress[1], new Socket[1], new Socket[1], limit);
		// A null socket means no connection was made, so this fails here rather than on the first
		// read.
		if (socket == null)
		{
			throw new IOException("Unable to create a transport connection.");
		}

		return new SocketConnectionStream(connection, socket);
	}

	/**
	 * The stream of a connection: what is read and written goes through its current stream (the
	 * socket, or the secure stream over it); bytes handed back by the reader are read again first.
	 */
	private static final class SocketConnectionStream implements ConnectionStream
	{
		private final Object owner;

		private final SocketStream baseStream;

		private volatile Stream stream;

		private byte[] pending = new byte[0];

		private int pendingOffset;

		SocketConnectionStream(Object owner, Socket socket)
		{
			this.owner = owner;
			// The socket stream is kept as the base so it can still be closed after a secure
			// stream replaces the current one.
			this.baseStream = new SocketStream(socket);
			this.stream = baseStream;
		}

		public void setStream(Stream s)
		{
			stream = s;
		}

		public Stream getStream()
		{
			return stream;
		}

		public Stream getBaseStream()
		{
			return baseStream;
		}

		public void dispose()
		{
			// The volatile field is read once, so the check and the close act on the same stream.
			Stream current = stream;
			if (current != null && current != baseStream)
			{
				// A wrapping stream is closed first. The socket is closed once either way,
				// including where the current stream is the socket itself.
				current.close();
			}

			baseStream.close();
		}

		public void setReadTimeout(int value)
		{
			// Negative timeouts become 0.
			baseStream.socket.setReceiveTimeout(value < 0 ? 0 : value);
		}

		public void setWriteTimeout(int value)
		{
			baseStream.socket.setSendTimeout(value < 0 ? 0 : value);
		}

		/**
		 * Hands back bytes read too far: they are read again before the stream.
		 */
		public synchronized void writeBytes(byte[] v, int first, int count)
		{
			// Handed-back bytes go before those still pending. For example, pending "CD" plus
			// handed-back "AB" gives "ABCD", read from offset 0.
			int left = pending.length - pendingOffset;
			byte[] joined = new byte[count + left];
			System.arraycopy(v, first, joined, 0, count);
			System.arraycopy(pending, pendingOffset, joined, count, left);
			pending = joined;
			pendingOffset = 0;
		}

		/**
		 * Tells whether the stream fits the object: by the criteria where given, else whether it
		 * was opened for the object.
		 */
		public boolean matches(Object obj, MatchCriteria criteria)
		{
			// Without criteria, matching is by identity with the object the stream was opened for.
			return criteria != null ? criteria.test(this, obj) : obj == owner;
		}

		public int read(byte[] bytes, int offset, int count)
		{
			synchronized (this)
			{
				int left = pending.length - pendingOffset;
				if (left > 0)
				{
					// Pending bytes are returned on their own, even where count asks for more. The
					// stream is read only after they are used up.
					int n = Math.min(left, count);
					System.arraycopy(pending, pendingOffset, bytes, offset, n);
					pendingOffset += n;
					return n;
				}
			}

			// This read is outside the lock, so a blocking socket read never holds it.
			return stream.read(bytes, offset, count);
		}

		public void write(byte[] buffer, int offset, int count)
		{
			stream.write(buffer, offset, count);
			// Every write is flushed, so data is sent without a separate flush.
			stream.flush();
		}

		public void flush()
		{
			stream.flush();
		}

		/**
		 * Tells whether bytes handed back are waiting to be read again.
		 */
		public synchronized boolean isOpen()
		{
			// This is true only while handed-back bytes wait. It says nothing about whether the
			// socket is connected.
			return pending.length - pendingOffset > 0;
		}
	}

	/**
	 * A connected socket as a stream that can't seek.
	 */
	private static final class SocketStream extends Stream
	{
		private final Socket socket;

		SocketStream(Socket socket)
		{
			this.socket = socket;
		}

		@Override
		public boolean canRead()
		{
			// The stream is readable and writable only while the socket is connected.
			return socket.isConnected();
		}

		@Override
		public boolean canSeek()
		{
			return false;
		}

		@Override
		public boolean canWrite()
		{
			return socket.isConnected();
		}

		@Override
		public long getLength()
		{
			throw new NotSupportedException();
		}

		@Override
		public long getPosition()
		{
			throw new NotSupportedException();
		}

		@Override
		public void setPosition(long value)
		{
			throw new NotSupportedException();
		}

		/**
		 * Writes go straight to the socket, so there is nothing to flush.
		 */
		@Override
		public void flush()
		{
		}

		@Override
		public int read(byte[] buffer, int offset, int count)
		{
			return socket.receive(buffer, offset, count);
		}

		@Override
		public long seek(long offset, int origin)
		{
			throw new NotSupportedException();
		}

		@Override
		public void setLength(long value)
		{
			throw new NotSupportedException();
		}

		@Override
		public void write(byte[] buffer, int offset, int count)
		{
			socket.send(buffer, offset, count);
		}

		@Override
		public void close()
		{
			socket.close();
		}
	}
}
