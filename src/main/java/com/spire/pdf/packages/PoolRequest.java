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

	private final NameValueCollection headers = new NameValueCollection();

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
		return getLookupKey();
	}

	/** The service point (the connection cache of the request's host) the request goes through. */
	public CertificateSessionCache getCacheEntry()
	{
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
		request.connecting = value;
	}

	/** Ends the request with the error that stopped its connect or send step. */
	public static void fail(PoolRequest request, RuntimeException error)
	{
		request.fail(error);
	}
}
