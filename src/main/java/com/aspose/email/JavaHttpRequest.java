/*
 * Implements SmtpConnection directly on java.net.HttpURLConnection. Most setters only record
 * values in fields, and getResponse applies them in one pass before reading the status: method,
 * optional credential header, timeouts, redirects, cookies, then the buffered body. A status of
 * 400 or above, or any I/O failure, becomes a DelegatingException carrying the connection and the
 * code. Success yields a JavaHttpResponse over the same connection. The user agent,
 * pre-authentication, accept, proxy and client certificate setters have empty bodies.
 */
package com.aspose.email;

import com.aspose.email.internal.net.ClientCertificate;
import com.aspose.email.internal.net.CookieContainer;
import com.aspose.email.system.WebProxy;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.NetworkCredential;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

class JavaHttpRequest implements SmtpConnection {

	private final HttpURLConnection connection;
	private boolean followRedirects;
	/**
	 * Used for both the connect and the read timeout, in milliseconds; 30000 is 30 seconds unless
	 * setTimeout changes it.
	 */
	private int timeout = 30000;
	/**
	 * Created on the first getStream call; while it is null or empty, getResponse opens no output
	 * stream.
	 */
	private MemoryStream requestBody;
	private String method;
	private ICredentials credentials;
	private boolean pipelined;
	private boolean keepAlive;
	private CookieContainer cookieContainer;
	private String connectionGroupName;
	private boolean useDefaultCredentials;

	public JavaHttpRequest(final Uri uri) {
		try {
			// This only creates the connection object; no request is sent until getResponse. A URL
			// whose connection is not an HttpURLConnection fails the cast.
			connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
		} catch (final MalformedURLException e) {
			throw new ErrorInfoException(e.getMessage());
		} catch (final IOException e) {
			throw new ErrorInfoException(e.getMessage());
		}
	}

	@Override
	public Stream getStream() {
		if (requestBody == null) {
			// Repeated calls return the same buffer, so separate writes add up to one body.
			requestBody = new BufferStream();
		}

		return requestBody;
	}

	// Request body buffer that stays usable after callers dispose it.
	class BufferStream extends MemoryStream {
		@Override
		protected void dispose(boolean b) {
		}

		@Override
		public void dispose() {
		}
	}

	/**
	 * Null credentials, or a null or empty user name, count as anonymous. Non-null credentials
	 * must be a NetworkCredential, or the cast throws ClassCastException.
	 */
	private boolean isAnonymous(final ICredentials credentials) {
		if (credentials == null) {
			return true;
		}

		final NetworkCredential nc = (NetworkCredential) credentials;
		return nc.getUserName() == null || nc.getUserName().equals("");
	}

	@Override
	public ResponseInfo getResponse() throws DelegatingException {
		// Declared outside the try so the catch can report the code when the failure is the status
		// check below; it stays 0 if the failure comes before any response.
		int responseCode = 0;
		try {
			connection.setUseCaches(false);
			connection.setRequestMethod(method);
			// A credential header is added only for one specific method and only when the
			// credentials are not anonymous.
			if (method.equals(zbit.a(new byte[]{})) && !isAnonymous(credentials)) {
				NetworkCredential nc = (NetworkCredential) credentials;
				String userName = nc.getDomain() == null ? "" : nc.getDomain();
				// For example, domain "CORP" and user "bob" give "CORP\bob"; with no domain the
				// name is just "bob".
				userName = userName.equals("") ? "" : userName + "\\";
				userName += nc.getUserName();
				String password = nc.getPassword();

				// The text "name:password" is turned into bytes with a charset named through
				// zbit.a, Base64-encoded, and set after a prefix as a request property.
				final byte[] token = (userName + ":" + password).getBytes(zbit.a(new byte[]{}));
				final String encoding = Base64Codec.encodeToString(token);
				connection.setRequestProperty(zbit.a(new byte[]{}), zbit.a(new byte[]{}) + encoding);
			}

			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setInstanceFollowRedirects(followRedirects);
			if (cookieContainer != null) {
				// The cookies the manager holds for this URI are added before sending, with one
				// request property per value.
				for (Map.Entry<String, List<String>> e : cookieContainer.getCookieManager().get(toUri(), connection.getRequestProperties()).entrySet()) {
					for (String value : e.getValue()) {
						connection.addRequestProperty(e.getKey(), value);
					}
				}
			}
			// A body is sent only when it is non-empty; output is then enabled, and the whole
			// buffer is written and flushed.
			if (requestBody != null && requestBody.getLength() > 0) {
				connection.setDoInput(true);
				connection.setDoOutput(true);
				final BufferedOutputStream wr = new BufferedOutputStream(connection.getOutputStream());
				final byte[] data = requestBody.toArray();
				wr.write(data, 0, data.length);
				wr.flush();
			}

			// getResponseCode sends the request if it has not gone yet and blocks until the status
			// arrives.
			responseCode = connection.getResponseCode();
			final String responseMessage = connection.getResponseMessage();
			if (cookieContainer != null) {
				// Response cookies are stored even for failing statuses, because this runs before
				// the 400 check.
				cookieContainer.getCookieManager().put(toUri(), connection.getHeaderFields());
			}
			if (responseCode >= 400) {
				// Raising an IOException here lets the catch below wrap failing statuses the same
				// way as transport failures, with responseCode already set.
				throw new IOException(zbit.a(new byte[]{}) + responseCode + ") " + responseMessage);
			}

			return new JavaHttpResponse(connection, responseCode, responseMessage);
		} catch (final IOException e) {
			// IoErrorWrapper gets the connection and the code, so the error response stays
			// reachable through the exception.
			throw new DelegatingException(new IoErrorWrapper(e, connection, responseCode));
		}

	}

	@Override
	public void setKeepAlive(boolean value) {
		// Only stored; the HttpURLConnection is not configured with this value, nor with the
		// pipelined flag or the group name.
		keepAlive = value;
	}

	@Override
	public void setTimeout(int value) {
		this.timeout = value;
	}

	@Override
	public void setMethod(String _httpMethodPost) {
		method = _httpMethodPost;
	}

	@Override
	public void setUserAgent(String value) {
	}

	@Override
	public void setFollowRedirects(boolean value) {
		followRedirects = value;
	}

	@Override
	public void setPreAuthenticate(boolean value) {
	}

	@Override
	public void setAccept(String value) {
	}

	@Override
	public void addDefaultHeaders() {
		connection.setRequestProperty(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
		connection.setRequestProperty(zbit.a(new byte[]{}), zbit.a(new byte[]{}));
	}

	@Override
	public void setCredentials(ICredentials credentials) {
		this.credentials = credentials;
	}

	@Override
	public void setPipelined(boolean value) {
		pipelined = value;
	}

	@Override
	public boolean getPipelined() {
		return pipelined;
	}

	@Override
	public void setProxy(WebProxy proxy) {
	}

	@Override
	public void setHeader(String headerName, String headerValue) {
		// Unlike most setters here, this writes to the connection at once, so it must be called
		// before getResponse.
		connection.setRequestProperty(headerName, headerValue);
	}

	@Override
	public void setClientCertificate(ClientCertificate clientCert) {
		
	}

	/**
	 * Converts the connection URL for the cookie manager; a URISyntaxException becomes an
	 * IOException so that getResponse's catch handles it.
	 */
	private java.net.URI toUri() throws IOException {
		try {
			return connection.getURL().toURI();
		} catch (java.net.URISyntaxException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	@Override
	public void setCookieContainer(CookieContainer value) {
		cookieContainer = value;
	}

	@Override
	public void setConnectionGroupName(String value) {
		connectionGroupName = value;
	}

	@Override
	public void setUseDefaultCredentials(boolean value) {
		useDefaultCredentials = value;
	}

	@Override
	public boolean getUseDefaultCredentials() {
		return useDefaultCredentials;
	}

	@Override
	public String getHost() {
		TextBuilder str = new TextBuilder();
		// The request line comes from the connection's method and URL, followed by one line per
		// request property key.
		str.append(StringHelper.format(zbit.a(new byte[]{}), new Object[]{connection.getRequestMethod(), connection.getURL().toString()}));
		Map<String, List<String>> headers = connection.getRequestProperties();
		for (String field : headers.keySet()) {
			str.append(StringHelper.format(zbit.a(new byte[]{}), new Object[]{field, connection.getRequestProperty(field)}));
		}
		str.append("\n");
		return str.toString();
	}
}
