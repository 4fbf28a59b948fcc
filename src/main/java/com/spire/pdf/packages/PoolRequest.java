package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.NameValueCollection;

import java.util.Map;

/**
 * An HTTP request submitted to a connection pool (a time stamp, OCSP or CRL request): its method and
 * body go out on one of the pool's connections, and the response, or the error that stopped it, comes
 * back through complete or fail.
 */
public abstract class PoolRequest extends ConnectionRequest
{
	private final String method;

	private final String contentType;

	private final byte[] body;

	private boolean connecting;

	private ResultCallback pendingCallback;

	private Object requestStream;

	private boolean responseDone;

	private com.spire.ms.System.Exception savedError;

	private Object savedResponse;

	private boolean sent;

	private int redirects;

	/**
	 * The default is 100000 ms, which is 100 seconds.
	 */
	private int timeout = 100000;

	private ChangeListener abortHandler;

	private String connectionGroup;

	/**
	 * Made once; getStreamHandler hands out this same collection, not a copy.
	 */
	private final NameValueCollection headers = new NameValueCollection();

	/**
	 * The body and content type may be null for a request without a body.
	 */
	public PoolRequest(Uri address, String method, String contentType, byte[] body,
			OverrideSource overrideSource, FontResolver defaultResolver, boolean optionEnabled)
	{
		super(address, overrideSource, defaultResolver, optionEnabled);
		this.method = method;
		this.contentType = contentType;
		this.body = body;
	}

	public String getMethod()
	{
		return method;
	}

	/** The media type of the body, or null where there is no body. */
	public String getContentType()
	{
		return contentType;
	}

	/** The body, or null. */
	public byte[] getBody()
	{
		return body;
	}

	/** Called with the response: its status code, header fields (names in lower case) and body. */
	public abstract void complete(int statusCode, Map<String, String> headers, byte[] content);

	/** Called when the request could not be sent or its response not read, or was aborted. */
	public abstract void fail(RuntimeException error);

	/** The address the request was made for (the host a secure connection checks its certificate against). */
	public Uri getRequestUri()
	{
		// The request address is the lookup key kept by the base class.
		return getLookupKey();
	}

	/** The service point (the connection cache of the request's host) the request goes through. */
	public CertificateSessionCache getCacheEntry()
	{
		// Looked up anew on every call rather than kept in a field.
		return ConnectionManager.getConnection(getRequestUri());
	}

	/** The header fields sent with the request besides those of its address and body (an authorization). */
	public static NameValueCollection getStreamHandler(PoolRequest request)
	{
		return request.headers;
	}

	/** Whether the request's connect step has been started (it is started once). */
	public static boolean isConnecting(PoolRequest request)
	{
		return request.connecting;
	}

	public static void setConnecting(PoolRequest request, boolean value)
	{
		// Set when the connect step begins, so that it is started only once.
		request.connecting = value;
	}

	/** Ends the request with the error that stopped its connect or send step. */
	public static void fail(PoolRequest request, RuntimeException error)
	{
		request.fail(error);
	}

	/** The time the request may take, in milliseconds. */
	public int getTimeout()
	{
		return timeout;
	}

	public static void setTimeout(PoolRequest request, int value)
	{
		request.timeout = value;
	}

	/** The begin-get-request-stream result waiting for the connection, or null. */
	public static ResultCallback getCallback(PoolRequest request)
	{
		return request.pendingCallback;
	}

	public static void setPendingCallback(PoolRequest request, ResultCallback value)
	{
		request.pendingCallback = value;
	}

	/** The stream the request's body is written to, once its connection is open. */
	public static Object getResponseKey(PoolRequest request)
	{
		return request.requestStream;
	}

	/** Whether the response, or the error that stopped the request, has come already. */
	public static boolean hasPendingError(PoolRequest request)
	{
		return request.responseDone;
	}

	/** The error kept for the response, or null. */
	public static com.spire.ms.System.Exception takeError(PoolRequest request)
	{
		return request.savedError;
	}

	/** The response kept for the caller, or null. */
	public static Object takeResult(PoolRequest request)
	{
		return request.savedResponse;
	}

	/** Marks the request as sent. */
	public static void setBusy(PoolRequest request, boolean value)
	{
		request.sent = value;
	}

	/** The number of redirects followed so far. */
	public static void setRetryCount(PoolRequest request, int value)
	{
		request.redirects = value;
	}

	/** The handler that aborts the request on its connection, as the service point's subscribe gives it. */
	public static void setHandle(PoolRequest request, ChangeListener value)
	{
		request.abortHandler = value;
	}

	/** The service point that sends the request. */
	public static CertificateSessionCache getConnector(PoolRequest request)
	{
		return request.getCacheEntry();
	}

	/** The name of the connection group the request is sent in (null for the default group). */
	public static String getSocket(PoolRequest request)
	{
		return request.connectionGroup;
	}

	/** Sends the request through its service point, then runs next with the step's result. */
	public static void startConnect(PoolRequest request, ReadCallback next)
	{
		// Subscribing comes first. The handler it returns is kept so the request can be aborted on
		// its connection.
		setHandle(request, getConnector(request).subscribe(request, getSocket(request)));
		// The result is marked not completed before it is handed to next, which gets no further
		// state.
		AsyncResult connected = new AsyncResult(null, request);
		connected.setCompleted(false);
		next.schedule(connected, null, null);
	}
}
