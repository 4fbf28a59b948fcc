/*
 * Holds the HTTP settings shared by autodiscover requests and turns them into a configured
 * SmtpConnection. createRequest reads the timeout, credentials, proxy, cookies, custom headers and
 * client request id set through the accessors, then clears the stored response headers so
 * addHttpResponseHeaders can refill them from the next reply. handleErrorResponse records those
 * headers, logs the response and turns status 456 into an account-locked exception. Logging goes
 * through a Logger that resetLogger rebuilds whenever the log file name or date flag changes, and
 * custom SOAP headers are written by the handler installed through OnSerializeCustomSoapHeaders.
 */
package com.aspose.email;

import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.system.WebProxy;
import com.aspose.email.internal.net.CookieContainer;
import com.aspose.email.internal.cryptography.RandomNumberGenerator;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ServerVersionInfo;
import com.aspose.email.system.Event;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.MulticastDelegate;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;

public abstract class AutodiscoverServiceBase
{
	abstract static class SerializeCustomSoapHeadersHandler extends MulticastDelegate
	{
		public abstract void invoke(XmlWriter writer);
	}

	/**
	 * Does nothing when no handler is installed; the writer must be non-null either way.
	 */
	final void fireSerializeCustomSoapHeaders(XmlWriter writer)
	{
		ValueFormatter.checkArgument(writer != null,
		zbit.a(new byte[]{}),
		zbit.a(new byte[]{}));

		if (serializeHandler != null)
			serializeHandler.invoke(writer);
	}

	/**
	 * Builds a connection for one request; only http and https URIs are accepted, and any other
	 * scheme throws before a connection is created. The last flag controls automatic redirects.
	 */
	final SmtpConnection createRequest(Uri request, boolean setupConnection, boolean scope)
	{
		if (!StringHelper.areEqual(request.getScheme(), Uri.SCHEME_HTTP) && !StringHelper.areEqual(request.getScheme(), Uri.SCHEME_HTTPS))
			throw new ErrorInfoException(StringHelper.format("Protocol {0} isn't supported for service requests.", new Object[] { request.getScheme() }));

		SmtpConnection connection = ProtocolSelector.createWriter(request);

		connection.setPreAuthenticate(getPreAuthenticate());
		connection.setTimeout(getTimeout());
		connection.initializeRequest();
		connection.setContentType(zbit.a(new byte[]{}));
		connection.setUserAgent(getUserAgent());
		connection.setAllowAutoRedirect(scope);
		connection.setCookieContainer(getCookieContainer());
		connection.setKeepAlive(keepAlive);
		connection.setConnectionGroupName(connectionGroupName);

		if (setupConnection)
      connection.addHeader(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		
		// The client request id header is sent only when an id is set, and the second header is
		// added only alongside it.
		if (!StringHelper.isNullOrEmpty(clientRequestId))
		{
			connection.addHeader(zbit.a(new byte[]{}), clientRequestId);
			if (returnClientRequestId)
				connection.addHeader(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		}

		// A null proxy leaves the connection's own proxy setting untouched.
		if (webProxy != null)
			connection.setProxy(webProxy);

		if (getHttpHeaders().size() > 0)
		{
			for (KeyValuePair<String, String> header : getHttpHeaders())
			{
				connection.addHeader(header.getKey(), header.getValue());
			}
		}

		connection.setUseDefaultCredentials(getUseDefaultCredentials());
		// Without default credentials, explicit credentials are required, so a service that never
		// called setCredentials or setUseDefaultCredentials(true) fails here.
		if (!connection.getUseDefaultCredentials())
		{
			if (getCredentials() == null)
				throw new ErrorInfoException("Credentials are required to make a service request.");

			connection.setCredentials(getCredentials());
		}

		// Drops the previous reply's headers so they can't be mistaken for this request's.
		httpResponseHeaders.clear();

		return connection;
	}

	/**
	 * Replaces the stored headers with the given ones; a name already stored gets the new value
	 * appended after a comma, so "a" then "b" becomes "a,b".
	 */
	final void addHttpResponseHeaders(IGenericDictionary<String, String> responseHeaders)
	{
		httpResponseHeaders.clear();

		for (String headerName : responseHeaders.getKeys())
		{
			String[] originalValueRef = { null };
			boolean found = httpResponseHeaders.tryGetValue(headerName, originalValueRef);
			String originalValue = originalValueRef[0];
			if (found)
			{
				httpResponseHeaders.set_Item(headerName, StringHelper.concat(new String[] { originalValue, ",", responseHeaders.get_Item(headerName) }));
			}
			else
			{
				httpResponseHeaders.addItem(headerName, responseHeaders.get_Item(headerName));
			}
		}
	}

	final void handleErrorResponse(ResponseInfo response, DelegatingException innerException)
	{
		Verifier.verifyWithMessages(response.getStatusCode() != 500,
		zbit.a(new byte[]{}),
		zbit.a(new byte[]{}));

		// Headers are recorded and the response logged before any exception, so they stay readable
		// after a 456 failure.
		addHttpResponseHeaders(response.getHeaders());

		writeLogLine(ValueFormatter.getValue(response));

		if (response.getStatusCode() == 456)
		{
			String location = response.getRedirectLocation();

			Uri autodiscoverUrl = null;

			// A missing or malformed redirect location leaves the URL null rather than throwing
			// while the error is being built.
			if (Uri.isWellFormedUriString(location, 1))
            autodiscoverUrl = new Uri(location);

			writeLogLine(StringHelper.format(zbit.a(new byte[]{}), new Object[] { autodiscoverUrl }));

			throw new ErrorInfoException(StringHelper.format("This account is locked. Visit {0} to unlock it.", new Object[] { autodiscoverUrl }), innerException);
		}
	}

	private static final Object lock = new Object();

	private static byte[] randomKey;

	// Lazily creates a 32-byte random key shared by all instances.
	static byte[] getRandomKey()
	{
		// The lock makes concurrent first calls create one key only; every later call returns that
		// same array.
		synchronized (lock)
		{
			if (randomKey == null)
			{
				RandomNumberGenerator random = RandomNumberGenerator.create();
				randomKey = new byte[32];
				random.getBytes(randomKey);
			}

			return randomKey;
		}
	}



	/**
	 * Silently does nothing while no logger exists, which is the case after the no-argument
	 * constructor until a log setting changes.
	 */
	final void writeLogLine(String line)
	{
		if (getLogger() == null)
			return;

		getLogger().writeLine(line);
	}

	final void logRequest(SmtpConnection request)
	{
		if (getLogger() == null)
			return;
		// Request text is formatted only at trace level, so the cost is skipped at other levels.
		if (getLogger().isEnabled(LogLevel.Trace))
		{
			writeLogLine(ValueFormatter.getText(request));
		}
	}

	/**
	 * Stays 5 unless the constructor receives a non-null value; no setter changes it later.
	 */
	private int requestedServerVersion = 5;

	/**
	 * Unlike the other constructor, this one does not call resetLogger, so the logger stays null.
	 */
	protected AutodiscoverServiceBase()
	{
		randomGenerator = DefaultTimeZone.getLocalZone();
	}

	protected AutodiscoverServiceBase(Integer requestedServerVersion)
	{
		randomGenerator = DefaultTimeZone.getLocalZone();
		if (requestedServerVersion != null)
			this.requestedServerVersion = requestedServerVersion;
		
		resetLogger();
	}

	private String logFileName;
	private boolean useDateInLogFileName;
	private final Object loggerLock = new Object();
	private Logger logger;

	/**
	 * Disposes the current logger, removes any registered logger with the same name, then
	 * registers a file logger when a log file name is set, or a null-appender logger otherwise.
	 */
	final void resetLogger()
	{
		String loggerName = zbit.a(new byte[]{});

		synchronized (loggerLock)
		{
			if (logger != null)
			{
				logger.dispose();
				logger = null;
			}
		}

		String name = StringHelper.concat(new String[] { });
		if (LoggerManager.containsLogger(name))
			LoggerManager.removeLogger(name);
		
		if (!StringHelper.isNullOrEmpty(logFileName))
		{
			ContextualLogFormatter loggerFormatter = new ContextualLogFormatter(StringHelper.format(zbit.a(new byte[]{}), new Object[] { Markers.productName, "20.2", loggerName }));
			setLogger(LoggerManager.createLogger(name, new FileAppender(getLogFileName(), getUseDateInLogFileName(), loggerFormatter)));
		}
		else
			setLogger(LoggerManager.createLogger(name, new NullAppender()));
	}

	public final String getLogFileName()
	{
		return logFileName;
	}

	public final void setLogFileName(String value)
	{
		// Unchanged values return early, avoiding a needless logger rebuild.
		if (StringHelper.areEqual(logFileName, value))
			return;

		logFileName = value;
		resetLogger();
	}

	public final boolean getUseDateInLogFileName()
	{
		return useDateInLogFileName;
	}

	public final void setUseDateInLogFileName(boolean value)
	{
		if (useDateInLogFileName == value)
			return;

		useDateInLogFileName = value;
		resetLogger();
	}

	final Logger getLogger()
	{
		synchronized (loggerLock)
		{
			return logger;
		}
	}

	/**
	 * Disposes any previous logger before replacing it, so at most one logger is held open.
	 */
	private void setLogger(Logger value)
	{
		synchronized (loggerLock)
		{
			if (logger != null)
				logger.dispose();

			logger = value;
		}
	}

	private CookieContainer cookieContainer = new CookieContainer();

	public final CookieContainer getCookieContainer()
	{
		return cookieContainer;
	}

	public final void setCookieContainer(CookieContainer value)
	{
		cookieContainer = value;
	}

	/**
	 * Holds the local time zone captured once at construction.
	 */
	private final DateTimeConverter randomGenerator;

	final DateTimeConverter getRandomGenerator()
	{
		return randomGenerator;
	}

	private boolean sendClientLatencies = true;

	public final boolean getSendClientLatencies()
	{
		return sendClientLatencies;
	}

	public final void setSendClientLatencies(boolean value)
	{
		sendClientLatencies = value;
	}

	private ICredentials credentials;
	private boolean useDefaultCredentials;

	public final ICredentials getCredentials()
	{
		return credentials;
	}

	/**
	 * Switching to explicit credentials turns off default credentials and starts a fresh cookie
	 * container, so cookies gathered under the earlier identity are not sent.
	 */
	public final void setCredentials(ICredentials value)
	{
		credentials = value;
		useDefaultCredentials = false;
		cookieContainer = new CookieContainer();
	}

	public final boolean getUseDefaultCredentials()
	{
		return useDefaultCredentials;
	}

	/**
	 * Turning default credentials on discards explicit credentials and cookies; turning them off
	 * keeps both unchanged.
	 */
	public final void setUseDefaultCredentials(boolean value)
	{
		useDefaultCredentials = value;
		if (useDefaultCredentials)
		{
			credentials = null;
			cookieContainer = new CookieContainer();
		}
	}

	private int timeout = 15000;

	public final int getTimeout()
	{
		return timeout;
	}

	public final void setTimeout(int value)
	{
		// Zero and negative values are rejected and the previous timeout is kept.
		if (value < 1)
		{
			throw new AsposeArgumentException("Timeout must be greater than zero.");
		}
		timeout = value;
	}

	private boolean preAuthenticate;

	public final boolean getPreAuthenticate()
	{
		return preAuthenticate;
	}

	public final void setPreAuthenticate(boolean value)
	{
		preAuthenticate = value;
	}

	private boolean acceptGzipEncoding = true;

	public final boolean getAcceptGzipEncoding()
	{
		return acceptGzipEncoding;
	}

	public final void setAcceptGzipEncoding(boolean value)
	{
		acceptGzipEncoding = value;
	}

	public final int getRequestedServerVersion()
	{
		return requestedServerVersion;
	}

	private String userAgent = zbit.a(new byte[]{});

	public final String getUserAgent()
	{
		return userAgent;
	}

	public final void setUserAgent(String value)
	{
		userAgent = value;
	}

	private ServerVersionInfo serverInfo;

	public final ServerVersionInfo getServerInfo()
	{
		return serverInfo;
	}

	final void setServerInfo(ServerVersionInfo value)
	{
		serverInfo = value;
	}

	private boolean keepAlive = true;

	private WebProxy webProxy;

	public final WebProxy getWebProxy()
	{
		return webProxy;
	}

	public final void setWebProxy(WebProxy value)
	{
		webProxy = value;
	}

	public final boolean getKeepAlive()
	{
		return keepAlive;
	}

	public final void setKeepAlive(boolean value)
	{
		keepAlive = value;
	}

	private String connectionGroupName;

	public final String getConnectionGroupName()
	{
		return connectionGroupName;
	}

	public final void setConnectionGroupName(String value)
	{
		connectionGroupName = value;
	}

	private String clientRequestId;

	public final String getClientRequestId()
	{
		return clientRequestId;
	}

	public final void setClientRequestId(String value)
	{
		clientRequestId = value;
	}

	private boolean returnClientRequestId;

	public final boolean getReturnClientRequestId()
	{
		return returnClientRequestId;
	}

	public final void setReturnClientRequestId(boolean value)
	{
		returnClientRequestId = value;
	}

	private final IGenericDictionary<String, String> httpHeaders = new Dictionary<String, String>();

	/**
	 * The live dictionary is returned, and createRequest copies its entries onto every new
	 * connection.
	 */
	public final IGenericDictionary<String, String> getHttpHeaders()
	{
		return httpHeaders;
	}

	private final IGenericDictionary<String, String> httpResponseHeaders = new Dictionary<String, String>();

	/**
	 * Cleared by createRequest and refilled from each reply, so it reflects only the latest
	 * response.
	 */
	public final IGenericDictionary<String, String> getHttpResponseHeaders()
	{
		return httpResponseHeaders;
	}

	/**
	 * Constructing this event sets serializeHandler; because serializeHandler is declared below
	 * without an initializer, that assignment is not overwritten. Adding an initializer to it
	 * would silently drop the forwarder.
	 */
	public final Event<SerializeCustomSoapHeadersHandler> OnSerializeCustomSoapHeaders = new AutodiscoverServiceBase$1(this);

	SerializeCustomSoapHeadersHandler serializeHandler;
}
