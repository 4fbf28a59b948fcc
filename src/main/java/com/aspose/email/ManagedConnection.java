package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.TimeSpan;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.io.Stream;

abstract class ManagedConnection implements IDisposable
{
	private final Object idLock = new Object();

	private Integer assignedId;

	public int getId()
	{
		synchronized (idLock)
		{
			return (assignedId != null) ? assignedId : (assignedId = getPool().nextInstanceId());
		}
	}

	private final int connectionId;

	private final Object stateLock = new Object();

	private volatile ConnectionStream innerStream;

	public final ConnectionStream getInnerStream()
	{
		return innerStream;
	}

	public final void setInnerStream(ConnectionStream value)
	{
		innerStream = value;
	}

	private final int maxSize;

	public int getMaxSize()
	{
		return this.maxSize;
	}

	private final ConnectionOptions pool;

	public ConnectionOptions getPool()
	{
		return this.pool;
	}

	private final Dictionary<String, CredentialProvider> itemsByName = new Dictionary<String, CredentialProvider>();

	private final Logger logger;

	protected ManagedConnection(ConnectionOptions pool, CredentialProvider[] credentialProviders, Logger logger, int connectionId, int size)
	{
		this(null, pool, credentialProviders, logger, connectionId, size);
	}

	protected ManagedConnection(ConnectionHandle connection, ConnectionOptions pool, CredentialProvider[] credentialProviders, Logger logger, int connectionId, int size)
	{
		this.dispatcher = new ClientTaskQueue(this);
		this.pool = pool;
		if (credentialProviders != null)
		{
			for (CredentialProvider provider : credentialProviders)
			{
				itemsByName.addItem(provider.getName(), provider);
			}
		}
		this.logger = logger;
		this.connectionId = connectionId;
		this.maxSize = size;
		ConnectionHandle c = connection;
		if (c == null)
		{
			c = new ConnectionHandle(pool, connectionId, size);
		}
		this.connection = c;
	}

	protected final Object writeLock = new Object();

	protected volatile RequestQueueBase eventSink;
	
	public final RequestQueueBase getEventSink()
	{
		return eventSink;
	}

	protected final Object readLock = new Object();

	private volatile String[] tags = new String[0];

	public String[] getTags()
	{
		return this.tags;
	}

	public void setTags(String[] value)
	{
		this.tags = value;
	}

	private final ClientTaskQueue dispatcher;

	public ClientTaskQueue getDispatcher()
	{
		return this.dispatcher;
	}

	public Dictionary<String, CredentialProvider> getItemsByName()
	{
		return this.itemsByName;
	}

	protected volatile ConnectionHandle connection;

	public ConnectionHandle getConnection()
	{
		return connection;
	}

	public final int getConnectionId()
	{
		return this.connectionId;
	}

	private volatile boolean disposed;

	public boolean isDisposed()
	{
		synchronized (stateLock)
		{
			return disposed;
		}
	}

	public void setDisposed(boolean value)
	{
		synchronized (stateLock)
		{
			this.disposed = value;
		}
	}

	/** 
	 Invokes the specified command.

	 @param command Command object.
	*/
	public void dispatchCommand(Command command)
	{
		if (isDisposed())
		{
			throw new AsposeException("Object has been disposed.");
		}

		if (command == null)
		{
			throw new AsposeException("Parameter can not be null");
		}

		AsyncRequest asyncRequest = ArrayHelper.safeCast(command, AsyncRequest.class);
		if (asyncRequest != null)
		{
			getEventSink().submit(asyncRequest);
		}
		else if (ArrayHelper.isInstanceOf(command, CompletableRequest.class))
		{
			getDispatcher().submit((CompletableRequest)command);
		}
		else
		{
			throw new AsposeException("Parameter type is not supported");
		}
	}

	public void dispatchCommandQuietly(Command command)
	{
		dispatchCommandWithError(command, (RuntimeException)null);
	}

	public void dispatchCommandWithError(Command command, RuntimeException error)
	{
		if (command == null)
		{
			throw new AsposeException("Parameter can not be null");
		}

		AsyncRequest asyncRequest = ArrayHelper.safeCast(command, AsyncRequest.class);
		if (asyncRequest != null)
		{
			getEventSink().completeRequest(asyncRequest, error);
		}
		else if (ArrayHelper.isInstanceOf(command, CompletableRequest.class))
		{
			getDispatcher().handleFailure((CompletableRequest)command, error);
		}
		else
		{
			throw new AsposeException("Parameter type is not supported");
		}
	}

	/** 
	 Opens the connection stream.
	 
	 @param connector The connector to use.
	 @return The opened stream.
	*/
	public ConnectionStream openStream(SocketConnector connector)
	{
		ConnectionStream value = null;
		try
		{
			value = StreamFactory.create(this, connector, TimeSpan.MaxValue.Clone(), false);
			value.matches(this, null);
			return value;
		}
		catch (Throwable e)
		{
			if (value != null)
			{
				value.dispose();
			}
			if (e instanceof RuntimeException)
			{
				throw (RuntimeException)e;
			}

			throw new RuntimeException(e);
		}
	}

	public final void feedInput(byte[] buffer, int offset, int count)
	{
		synchronized (readLock)
		{
			getInnerStream().writeBytes(buffer, offset, count);
		}
	}

	public final boolean isAtEnd()
	{
		synchronized (readLock)
		{
			return getInnerStream().isOpen();
		}
	}

	/** 
	 Reads a sequence of bytes from the connection and advances the position within the stream by the 
	 number of bytes read.

	 @param buffer An array of bytes. When this method returns, the buffer contains the specified byte 
	 array with the values between offset and (offset + size - 1) replaced by the bytes read 
	 from the connection.
	 @return The total number of bytes read into the buffer. This might be less than the number of 
	 bytes requested if that number of bytes are not currently available, or zero if 
	 the end of the stream is reached.
	*/
	public int read3(byte[] buffer)
	{
		return readRange(buffer, 0, buffer.length);
	}

	/**
	 Reads a sequence of bytes from the connection and advances the position within the stream by the 
	 number of bytes read.
	 
	 @param buffer An array of bytes. When this method returns, the buffer contains the specified byte 
	 array with the values between offset and (offset + size - 1) replaced by the bytes read 
	 from the connection.
	 @param offset The zero-based byte offset in buffer at which to begin storing the data read from the current
	 connection.
	 @param size The number of bytes to be read from the current connection.
	 @return The total number of bytes read into the buffer. This might be less than the number of 
	 bytes requested if that number of bytes are not currently available, or zero if 
	 the end of the stream is reached.
	*/
	public int readRange(byte[] buffer, int offset, int size)
	{
		synchronized (readLock)
		{
			try
			{
				boolean extended = getInnerStream().isOpen();
				int count = getInnerStream().read(buffer, offset, size);

				if (!extended)
				{
					logRange(true, buffer, offset, count);
				}

				return count;
			}
			catch (RuntimeException ex)
			{
				dispose();
				throw ex;
			}
		}
	}

	/** 
	 Writes a sequence of bytes to the connection and advances the current position within this stream 
	 by the number of bytes written.

	 @param buffer An array of bytes. This method copies data from buffer to the stream.
	*/
	public void write3(byte[] buffer)
	{
		writeRange(buffer, 0, buffer.length);
	}

	public void writeTaggedBuffer(byte[] buffer, String tag)
	{
		writeTaggedRange(buffer, 0, buffer.length, tag);
	}

	/**
	 Writes a sequence of bytes to the channel and advances the current position within this stream 
	 by the number of bytes written.
	 
	 @param buffer An array of bytes. This method copies size bytes from buffer to the stream.
	 @param offset The zero-based byte offset in buffer at which to begin copying
	 bytes to the current stream.
	 @param count The number of bytes to be written to the current stream.
	*/
	public void writeRange(byte[] buffer, int offset, int count)
	{
		synchronized (writeLock)
		{
			try
			{
				logRange(false, buffer, offset, count);
				getInnerStream().write(buffer, offset, count);
			}
			catch (RuntimeException ex)
			{
				dispose();
				throw ex;
			}
		}
	}

	public void writeTaggedRange(byte[] buffer, int offset, int count, String tag)
	{
		synchronized (writeLock)
		{
			try
			{
				logText(false, tag);
				getInnerStream().write(buffer, offset, count);
			}
			catch (RuntimeException ex)
			{
				dispose();
				throw ex;
			}
		}
	}

	/** 
	 Writes the bytes to the connection (the protocol commands name this step send, sendBytes or
	 write).

	 @param buffer The bytes to write.
	*/
	public final void send(byte[] buffer)
	{
		write3(buffer);
	}

	public final void sendBytes(byte[] buffer)
	{
		write3(buffer);
	}

	public final void write(byte[] buffer)
	{
		write3(buffer);
	}

	/** 
	 Writes the bytes to the connection, logging the given text in their place (a line that holds
	 a secret is logged masked).

	 @param buffer The bytes to write.
	 @param trace The text to log.
	*/
	public final void send(byte[] buffer, String trace)
	{
		writeTaggedBuffer(buffer, trace);
	}

	public final void sendLine(byte[] buffer, String trace)
	{
		writeTaggedBuffer(buffer, trace);
	}

	/** 
	 Reads bytes from the connection into the buffer.

	 @param buffer The buffer to fill.
	 @return The number of bytes read.
	*/
	public final int read(byte[] buffer)
	{
		return read3(buffer);
	}

	/** 
	 Gives back bytes read beyond a response, so that the next read returns them first.
	*/
	public final void pushBack(byte[] buffer, int offset, int count)
	{
		feedInput(buffer, offset, count);
	}

	/** 
	 Writes the content of the stream to the connection.
	*/
	public final void attachStream(Stream source)
	{
		copyFrom(source);
	}

	/** 
	 Writes a line to the log of the connection.
	*/
	public final void log(String text)
	{
		logSent(text);
	}

	/** 
	 Gets the settings of the client the connection belongs to.
	*/
	public final ConnectionOptions getSettings()
	{
		return getPool();
	}

	public final ConnectionOptions getOptions()
	{
		return getPool();
	}

	/** 
	 Gets the index of the connection among those of its client.
	*/
	public final int getConnectionIndex()
	{
		return getConnectionId();
	}

	private volatile boolean authenticated;

	/** 
	 Gets or sets a value indicating whether the session of the connection is logged in.
	*/
	public final boolean isAuthenticated()
	{
		return authenticated;
	}

	public final void setAuthenticated(boolean value)
	{
		authenticated = value;
	}

	public void copyFrom(Stream source)
	{
		byte[] buffer = new byte[32768];
		int size = 0;
		while ((size = source.read(buffer, 0, buffer.length)) > 0)
		{
			this.writeRange(buffer, 0, size);
		}
	}

	protected final void logSent(String text)
	{
		logText(false, text);
	}

	protected final void logRange(boolean received, byte[] buffer, int offset, int size)
	{
		if (logger == null)
		{
			return;
		}

		byte[] log = new byte[size];
		Array.copy(Array.boxing(buffer), offset, Array.boxing(log), 0, size);
		logBytes(received, log);
	}

	protected final void logBytes(boolean received, byte[] buffer)
	{
		if (logger == null)
		{
			return;
		}

		Dictionary<String, String> dictionary = new Dictionary<String, String>();
		dictionary.addItem(ContextualLogFormatter.keyLevel, IntegerHelper.formatInt32(getConnectionId()));
		dictionary.addItem(ContextualLogFormatter.keyPrefix, getLogSource());
		dictionary.addItem(ContextualLogFormatter.keySuffix, received ? StringDecoder.decode(new byte[]{}) : StringDecoder.decode(new byte[]{}));
		dictionary.addItem(ContextualLogFormatter.keyCategory, DateTime.getNow().toString());
		LogEntry entry = new LogEntry(buffer, dictionary);
		logger.writeLine(entry);
	}

	protected final void logText(boolean received, String text)
	{
		if (logger == null)
		{
			return;
		}

		Dictionary<String, String> dictionary = new Dictionary<String, String>();
		dictionary.addItem(ContextualLogFormatter.keyLevel, IntegerHelper.formatInt32(getConnectionId()));
		dictionary.addItem(ContextualLogFormatter.keyPrefix, getLogSource());
		dictionary.addItem(ContextualLogFormatter.keySuffix, received ? StringDecoder.decode(new byte[]{}) : StringDecoder.decode(new byte[]{}));
		dictionary.addItem(ContextualLogFormatter.keyCategory, DateTime.getNow().toString());
		LogEntry entry = new LogEntry(text, dictionary);
		logger.writeLine(entry);
	}

	protected abstract String getLogSource();

 	/** 
 	 Clears all buffers for this stream and causes any buffered data to be written to the underlying device.
 	*/
 	public final void flush2()
 	{
 		synchronized (writeLock)
 		{
 			getInnerStream().flush();
 		}
 	}

	public abstract void executeCommand(CompletableRequest command);

	/** 
	 Releases all resources used by this connection.
	*/
	@Override
	public void dispose()
	{
		try
		{
			if (!isDisposed())
			{
				this.setDisposed(true);
				getConnection().setDisposed(true);
				try
				{
					this.dispatcher.dispose();
				}
				catch (Throwable ex)
				{
				}

				try
				{
					this.eventSink.dispose();
				}
				catch (Throwable ex2)
				{
				}

				releaseStream();
			}
			this.setDisposed(true);
		}
		catch (RuntimeException ex)
		{
		}
	}

	protected void releaseStream()
	{
		if (getInnerStream() != null)
		{
			try
			{
				getInnerStream().dispose();
			}
			catch (Throwable ex)
			{
			}

			setInnerStream(null);
		}
	}

	@Override
	public String toString()
	{
		return (getMaxSize() == -1) 
			? StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ Integer.valueOf(getConnectionId())})
			: StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[]{ Integer.valueOf(getConnectionId()), Integer.valueOf(getMaxSize())});
	}

	@Override
 	public boolean equals(Object obj)
 	{
 		ManagedConnection ic = ArrayHelper.safeCast(obj, ManagedConnection.class);
 		if (ic == null)
 		{
 			return false;
 		}
 		return ic.getConnectionId() == getConnectionId();
 	}
	

	@Override
	public int hashCode()
	{
		return IntegerHelper.getHashCode(connectionId);
	}
}
