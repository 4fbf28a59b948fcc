package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.net.CredentialProvider;
import com.aspose.email.system.IAsyncResult;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/** 
 The abstract base class for clients for various e-mail protocols.
 
 @see Pop3Client
 @see SmtpClient
 @see ImapClient
*/
public abstract class EmailClient implements IDisposable
{
	private String logFileName;

	public static void setSocketsLayerVersion2(boolean value)
	{
		StreamFactory.useVersion2 = value;
	}

	public static void setSocketsLayerVersion2DisableSSLCertificateValidation(boolean value)
	{
		SslSettings.disableCertificateValidation = value;
	}

	/**
	 Initializes an instance of the EmailClient class for specified protocol type.
	 
	 @param type The protocol type.
	*/
	protected EmailClient(String type)
	{
		this(type, null, -1, null, null, false, 256);
	}

	/**
	 Initializes an instance of the EmailClient class for specified protocol information.
	 
	 @param type The protocol type.
	 @param host The IP address or DNS name of a host.
	 @param port The port to connect to.
	*/
	protected EmailClient(String type, String host, int port)
	{
		this(type, host, port, null, null, false, 256);
	}

	/**
	 Initializes an instance of the EmailClient class for specified protocol information.
	 
	 @param type The protocol type.
	 @param host The IP address or DNS name of a host.
	 @param port The port to connect to.
	 @param securityOptions The security options to use during the communication.
	*/
	protected EmailClient(String type, String host, int port, int securityOptions)
	{
		this(type, host, port, null, null, false, securityOptions);
	}

	/**
	 Initializes an instance of the EmailClient class for specified protocol information.
	 
	 @param type The protocol type.
	 @param host The IP address or DNS name of a host.
	 @param port The port to connect to.
	 @param username The user's name.
	 @param password Secret word associated with the user's name.
	*/
	protected EmailClient(String type, String host, int port, String username, String password)
	{
		this(type, host, port, username, password, false, 256);
	}

	/**
	 Initializes an instance of the EmailClient class for specified protocol information.
	 
	 @param type The protocol type.
	 @param host The IP address or DNS name of a host.
	 @param port The port to connect to.
	 @param username The user's name.
	 @param password Secret word associated with the user's name.
	 @param securityOptions The security options to use during the communication.
	*/
	protected EmailClient(String type, String host, int port, String username, String password, int securityOptions)
	{
		this(type, host, port, username, password, false, securityOptions);
	}

	/**
	 Initializes an instance of the EmailClient class for specified protocol information.
	 
	 @param type The protocol type.
	 @param host The IP address or DNS name of a host.
	 @param port The port to connect to.
	 @param username The user's name.
	 @param authInfo An access token or a password.
	 @param useOAuth Whether the authInfo parameter contains an access token.
	*/
	protected EmailClient(String type, String host, int port, String username, String authInfo, boolean useOAuth)
	{
		this(type, host, port, username, authInfo, useOAuth, 256);
	}

	/**
	 Initializes an instance of the EmailClient class for specified protocol information.
	 
	 @param type The protocol type.
	 @param host The IP address or DNS name of a host.
	 @param port The port to connect to.
	 @param username The user's name.
	 @param authInfo An access token or a password.
	 @param useOAuth Whether the authInfo parameter contains an access token.
	 @param securityOptions The security options to use during the communication.
	*/
	protected EmailClient(String type, String host, int port, String username, String authInfo, boolean useOAuth, int securityOptions)
	{
		this.type = type;
		initialize();
		this.username = username;
		if (useOAuth)
		{
			accessToken = authInfo;
		}
		else
		{
			password = authInfo;
		}

		String hostValue = host;
		if (hostValue == null)
		{
			hostValue = "";
		}
		if (!"".equals(StringHelper.trim(hostValue)))
		{
			setHost(host);
		}
		if (port > 0)
		{
			setPort(port);
		}
		setSecurityOptions(securityOptions);
		resetLogSettings();
		applyCredentials();
	}

	/**
	 Initializes an instance of the EmailClient class for specified protocol information.
	 
	 @param type The protocol type.
	 @param host The IP address or DNS name of a host.
	 @param port The port to connect to.
	 @param username The user's name.
	 @param tokenProvider ITokenProvider interface implementation.
	*/
	protected EmailClient(String type, String host, int port, String username, ITokenProvider tokenProvider)
	{
		this(type, host, port, username, tokenProvider, 256);
	}

	/**
	 Initializes an instance of the EmailClient class for specified protocol information.
	 
	 @param type The protocol type.
	 @param host The IP address or DNS name of a host.
	 @param port The port to connect to.
	 @param username The user's name.
	 @param tokenProvider ITokenProvider interface implementation.
	 @param securityOptions The security options to use during the communication.
	*/
	protected EmailClient(String type, String host, int port, String username, ITokenProvider tokenProvider, int securityOptions)
	{
		this.type = type;
		initialize();
		this.username = username;
		this.tokenProvider = tokenProvider;

		String hostValue = host;
		if (hostValue == null)
		{
			hostValue = "";
		}
		if (!"".equals(StringHelper.trim(hostValue)))
		{
			setHost(host);
		}
		if (port > 0)
		{
			setPort(port);
		}
		setSecurityOptions(securityOptions);
		resetLogSettings();
		applyCredentials();
	}

	abstract void initialize();

	/** 
	 Resets the log settings.
	*/
	public final void resetLogSettings()
	{
		applyLogSettings();
	}

	/** 
	 Applies log settings.
	*/
	final void applyLogSettings()
	{
		String protocolName;
		if (com.aspose.email.internal.runtime.ArrayHelper.isInstance(this, Pop3Client.class))
		{
			protocolName = MessageDecoder.decode(new byte[]{});
		}
		else if (com.aspose.email.internal.runtime.ArrayHelper.isInstance(this, SmtpClient.class))
		{
			protocolName = MessageDecoder.decode(new byte[]{});
		}
		else if (com.aspose.email.internal.runtime.ArrayHelper.isInstance(this, ImapClient.class))
		{
			protocolName = MessageDecoder.decode(new byte[]{});
		}
		else
		{
			throw new AsposeException("Unexpected value is discovered: {0}", com.aspose.email.internal.numerics.ObjectEquality.describe(this).toString());
		}
		String loggerName = StringHelper.concat(new String[]{});
		synchronized (staticLock)
		{
			synchronized (logLock)
			{
				if (logger != null)
				{
					logger.dispose();
					logger = null;
				}
			}

			if (LoggerManager.containsLogger(loggerName))
			{
				LoggerManager.removeLogger(loggerName);
			}

			String fileName = this.getLogFileName();
			if (fileName == null)
			{
				fileName = "";
			}
			if ("".equals(StringHelper.trim(fileName)) || !this.getEnableLogger())
			{
				return;
			}

			if (!StringHelper.isNullOrEmpty(logFileName))
			{
				ContextualLogFormatter formatter = new ContextualLogFormatter(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]
				{
					Markers.productName,
					"20.2",
					protocolName
				}));
				setLogger(LoggerManager.createLogger(loggerName, new FileAppender(getLogFileName(), getUseDateInLogFileName(), formatter)));
			}
			else
			{
				setLogger(LoggerManager.createLogger(loggerName, new NullAppender()));
			}
		}
	}
	private boolean useDateInLogFileName = true;
	final Object logLock = new Object();

	/** 
	 Gets value indicating whether the logging is enabled.
	*/
	public final boolean getEnableLogger()
	{
		synchronized (enableLoggerLock)
		{
			return enableLogger;
		}
	}

	/** 
	 Sets value indicating whether the logging is enabled.
	*/
	public final void setEnableLogger(boolean value)
	{
		synchronized (enableLoggerLock)
		{
			enableLogger = value;
		}
		applyLogSettings();
	}
	private boolean enableLogger = true;
	private final Object enableLoggerLock = new Object();

	public final String getLogFileName()
	{
		return logFileName;
	}

	public final void setLogFileName(String value)
	{
		if (StringHelper.equals(logFileName, value))
		{
			return;
		}
		logFileName = value;
		applyLogSettings();
	}

	public final boolean getUseDateInLogFileName()
	{
		return useDateInLogFileName;
	}

	public final void setUseDateInLogFileName(boolean value)
	{
		if (useDateInLogFileName == value)
		{
			return;
		}
		useDateInLogFileName = value;
		applyLogSettings();
	}

	Logger getLogger()
	{
		synchronized (logLock)
		{
			return logger;
		}
	}

	void setLogger(Logger logger)
	{
		synchronized (logLock)
		{
			if (this.logger != null)
			{
				this.logger.dispose();
			}
			this.logger = logger;
		}
	}

	Logger logger;
	static final Object staticLock = new Object();
	String type;
	String password;

	/** 
	 Settings that specifies the security protocol to use.
	*/
	public int getSupportedEncryption()
	{
		return getImplementation().getProtocolFlags();
	}

	public void setSupportedEncryption(int value)
	{
		getImplementation().setProtocolFlags(value);
	}

	public com.aspose.email.internal.security.CertificateCollection getClientCertificates()
	{
		return getImplementation().getConnectionState();
	}

	/** 
	 Specifies pipelining usage.
	*/
	public PipeliningStatus getUsePipelining()
	{
		if (!getImplementation().isPipeliningKnown())
		{
			getImplementation().getDefaultConnection();
		}
		return getImplementation().getPipeliningStatus();
	}

	public void setUsePipelining(PipeliningStatus value)
	{
		if (!getImplementation().isPipeliningKnown())
		{
			getImplementation().getDefaultConnection();
		}
		getImplementation().setPipeliningStatus(value);
	}

	/** 
	 The IP address or DNS name of a host.
	*/
	public String getHost()
	{
		return getImplementation().getHost();
	}

	public void setHost(String value)
	{
		if (value == null)
		{
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}), "The host was not specified.");
		}
		if (StringHelper.isNullOrEmpty(StringHelper.trim(value)))
		{
			throw new AsposeArgumentException("The host was not specified.");
		}
		getImplementation().setHost(StringHelper.trim(value));
	}

	/** 
	 The default port that is used to connect to the host by this protocol.
	*/
	public int getDefaultPort()
	{
		return getImplementation().getProtocolVersion();
	}

	/** 
	 Port to connect to.
	*/
	public int getPort()
	{
		return getImplementation().getPort();
	}

	public void setPort(int value)
	{
		if (value <= 0 || value > 65535)
		{
			throw new ArgumentOutOfRangeException(MessageDecoder.decode(new byte[]{}), "Invalid port value.");
		}
		getImplementation().setPort(value);
	}

	/** 
	 The security options to use during the communication.
	*/
	public int getSecurityOptions()
	{
		return getImplementation().getBufferSize();
	}

	public void setSecurityOptions(int value)
	{
		getImplementation().setBufferSize(value);
	}

	/** 
	 Indicates the sending authentication information to server is allowed if user name and password are provided.
	*/
	public boolean getUseAuthentication()
	{
		return getImplementation().getAutoReconnect();
	}

	public void setUseAuthentication(boolean value)
	{
		getImplementation().setAutoReconnect(value);
	}

	/** 
	 Specifies the time period between consecutive connection check attempts.
	*/
	public int getConnectionCheckupPeriod()
	{
		return getImplementation().getIdleTimeout();
	}

	public void setConnectionCheckupPeriod(int value)
	{
		getImplementation().setIdleTimeout(value);
	}

	/** 
	 Gets a value indicating whether the default credentials are sent with requests.
	*/
	public boolean getUseDefaultCredentials()
	{
		return getImplementation().getReusable();
	}

	public void setUseDefaultCredentials(boolean value)
	{
		getImplementation().setReusable(value);
	}

	public Proxy getProxy()
	{
		return getImplementation().getProxy();
	}

	public void setProxy(Proxy value)
	{
		getImplementation().setProxy(value);
	}

	/** 
	 Connect Operation Timeout.
	*/
	public final int getTimeout()
	{
		return getImplementation().getConnectTimeout();
	}

	public final void setTimeout(int value)
	{
		getImplementation().setConnectTimeout(value);
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String value)
	{
		if (value == null)
		{
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
		}
		if (value.length() == 0)
		{
			throw new AsposeArgumentException("This property cannot be set to an empty string.", MessageDecoder.decode(new byte[]{}));
		}
		password = value;
		accessToken = null;
		tokenProvider = null;
		applyCredentials();
	}
	String accessToken;

	/** 
	 Gets or sets an access token.
	*/
	public String getAccessToken()
	{
		return accessToken;
	}

	public void setAccessToken(String value)
	{
		if (value == null)
		{
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
		}
		if (value.length() == 0)
		{
			throw new AsposeArgumentException("This property cannot be set to an empty string.", MessageDecoder.decode(new byte[]{}));
		}
		password = null;
		accessToken = value;
		tokenProvider = null;
		applyCredentials();
	}
	ITokenProvider tokenProvider;

	/** 
	 Gets or sets an instance of <see cref="ITokenProvider"/> interface implementation.
	*/
	public final ITokenProvider getTokenProvider()
	{
		return tokenProvider;
	}

	public final void setTokenProvider(ITokenProvider value)
	{
		if (value == null)
		{
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
		}
		password = null;
		accessToken = null;
		tokenProvider = value;
		applyCredentials();
	}
	String username;

	public String getUsername()
	{
		return username;
	}

	public void setUsername(String value)
	{
		if (value == null)
		{
			throw new AsposeArgumentNullException(MessageDecoder.decode(new byte[]{}));
		}
		if (value.length() == 0)
		{
			throw new AsposeArgumentException("This property cannot be set to an empty string.", MessageDecoder.decode(new byte[]{}));
		}
		username = value;
		applyCredentials();
	}

	void applyCredentials()
	{
		if (username != null && password != null)
		{
			getImplementation().setEventSink(new PasswordCredential(username, password));
		}
		else if (username != null && accessToken != null)
		{
			getImplementation().setEventSink(new OAuthNetworkCredential(username, accessToken));
		}
		else if (username != null && tokenProvider != null)
		{
			getImplementation().setEventSink(new OAuthNetworkCredential(username, tokenProvider));
		}
		else
		{
			getImplementation().setEventSink((CredentialProvider)null);
		}
	}

	/** 
	 Returns the protocol extensions supported by the server.
	 
	 @return An array of extensions that is supported by the server.
	*/
	public String[] getCapabilities()
	{
		return getImplementation().getCapabilities();
	}

	/** 
	 Returns connection state for particular connection.
	*/
	public final int getConnectionState()
	{
		return getImplementation().probeConnection();
	}

	public void bindIPEndPoint(BindIPEndPointHandler handler)
	{
		getImplementation().bindHandler = handler;
	}

	public void connectIPEndPoint(BindIPEndPointHandler handler)
	{
		getImplementation().fallbackBindHandler = handler;
	}

	/** 
	 Cancels processing of asynchronous operation
	 
	 @param asyncResult The result of operation.
	*/
	public final void cancelAsyncOperation(IAsyncResult asyncResult)
	{
		final Command command = com.aspose.email.internal.runtime.ArrayHelper.as(asyncResult, Command.class);
		if (command == null)
		{
			throw new AsposeArgumentNullException("Parameter can not be null");
		}
		command.cancel();
	}

	/** 
	 Does nothing. Useful for keeping connection alive.
	*/
	public abstract void noop();

	public abstract void noop(IConnection clientConnection);

	abstract void processCommand(ManagedConnection connection, int length);

	final Object endOperation(IAsyncResult asyncResult)
	{
		final Command request = com.aspose.email.internal.runtime.ArrayHelper.as(asyncResult, Command.class);
		if (request == null)
		{
			throw new AsposeArgumentNullException("Parameter can not be null");
		}
		return request.getResult();
	}

	/** 
	 Stops the client.
	*/
	@Override
	public void dispose()
	{
		dispose(true);
	}

	/** 
	 Stops the client.
	 
	 @param disposing Disposing flag.
	*/
	protected void dispose(boolean disposing)
	{
		if (logger != null)
		{
			logger.dispose();
			logger = null;
		}

		ConnectionOptions implementation = getImplementation();
		if (implementation != null)
		{
			implementation.dispose();
		}
	}

	@Override
	protected void finalize() throws Throwable
	{
		try
		{
			dispose(false);
		}
		finally
		{
			super.finalize();
		}
	}

	/** 
	 Creates a new connection.
	 
	 @return <see cref="IConnection"/> created connection.
	*/
	public IConnection createConnection()
	{
		return getImplementation().acquireConnection(false, null).getConnection();
	}

	/** 
	 Creates a new connection.
	 
	 @param createAsDefaultConnection this parameter specifies whether the created connection must be set as current connection. if parameter is true then new connection will be current, the old one can be set again as current or inuse if it was acquired.
	 @return <see cref="IConnection"/> created connection.
	*/
	public IConnection createConnection(boolean createAsDefaultConnection)
	{
		return getImplementation().acquireConnection(createAsDefaultConnection, null).getConnection();
	}

	abstract ConnectionOptions getImplementation();

	/** 
	 Returns current connection if it was set.
	 <p>if you want to create your own connection and set it to be default then you have to call <see cref="M:com.aspose.email.EmailClient.CreateConnection"/> method.
	 
	 @return Returns current connection.
	 @see IConnection
	*/
	public IConnection getCurrentConnection()
	{
		return getImplementation().getDefaultConnection().getConnection();
	}

	/** 
	 Returns the mode of connection assignment.
	*/
	public int getConnectionAsgmtMode()
	{
		return getImplementation().getAssignmentType();
	}

	public void setConnectionAsgmtMode(int value)
	{
		getImplementation().setAssignmentType(value);
	}

	@Deprecated
	public int getUseMultyConnection()
	{
		return getUseMultiConnection();
	}
	@Deprecated
	public void setUseMultyConnection(int value)
	{
		setUseMultiConnection(value);
	}

	/** 
	 Indicates if more than one connection is allowed.
	*/
	public int getUseMultiConnection()
	{
		return getImplementation().getMinSize();
	}
	public void setUseMultiConnection(int value)
	{
		getImplementation().setMinSize(value);
	}

	/** 
	 Number of connections.
	*/
	public int getConnectionsQuantity()
	{
		return getImplementation().getRetryCount();
	}

	public void setConnectionsQuantity(int value)
	{
		getImplementation().setRetryCount(value);
	}
}
