/*
 * Adapts an HttpRequest made by HttpRequestFactory to the SmtpConnection interface, forwarding
 * most settings straight to it. Callers set options through the setters, write a body to
 * getStream, then call getResponse. getResponse wraps the reply in a DelegatingWebResponse, or
 * turns a WebException into a DelegatingException. The connection group name and the
 * default-credential flag are kept in fields here instead of being forwarded. getHost renders the
 * request line and headers as text.
 */
package com.aspose.email;

import com.aspose.email.internal.net.ClientCertificate;
import com.aspose.email.internal.net.CookieContainer;
import com.aspose.email.system.WebProxy;
import com.aspose.email.internal.net.HttpRequest;
import com.aspose.email.internal.net.HttpRequestFactory;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.internal.security.CertificateChain;
import com.aspose.email.internal.security.SslPolicyErrors;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.ICredentials;
import com.aspose.email.system.exceptions.WebException;
import com.aspose.email.system.io.Stream;

class DelegatingWebRequest implements SmtpConnection {

	/**
	 * The wrapped request that every forwarding setter writes to, so settings must be made before
	 * getResponse sends it.
	 */
	private final HttpRequest delegate;
	private String connectionGroupName;
	private boolean useDefaultCredentials;

	/**
	 * Certificate callback that accepts a chain only when the policy reports no SSL errors;
	 * sender, chain and certType play no part in the result.
	 */
	public static boolean validateCertificate(Object sender, CertificateChain chain, SslPolicyErrors policy, int certType) {
		return policy.getValue() == SslPolicyErrors.NONE;
	}

	public DelegatingWebRequest(Uri uri) {
		// The factory result is cast to HttpRequest, so if the factory returns another type,
		// construction fails with ClassCastException.
		delegate = (HttpRequest) HttpRequestFactory.create(uri);
	}

	@Override
	public Stream getStream() {
		return delegate.getRequestStream();
	}

	@Override
	public ResponseInfo getResponse() throws DelegatingException {
		try {
			return new DelegatingWebResponse(delegate.getResponse());
		} catch (final WebException e) {
			// Wrapping the WebException gives callers a single DelegatingException type to catch.
			throw new DelegatingException(new WebErrorWrapper(e));
		}
	}

	@Override
	public void setKeepAlive(boolean value) {
		delegate.setKeepAlive(value);
	}

	@Override
	public void setTimeout(int i) {
		delegate.setTimeout(i);
	}

	@Override
	public void setMethod(String httpMethodPost) {
		delegate.setMethod(httpMethodPost);
	}

	@Override
	public void setUserAgent(String value) {
		delegate.setUserAgent(value);
	}

	@Override
	public void setFollowRedirects(boolean value) {
		delegate.setFollowRedirects(value);
	}

	@Override
	public void setPreAuthenticate(boolean value) {
		delegate.setPreAuthenticate(value);
	}

	@Override
	public void setAccept(String value) {
		delegate.setAccept(value);
	}

	@Override
	public void addDefaultHeaders() {
		delegate.setPrimaryHeader(zbit.a(new byte[]{}));
		delegate.setSecondaryHeader(zbit.a(new byte[]{}));
	}

	@Override
	public void setCredentials(ICredentials credentials) {
		delegate.setCredentials(credentials);
	}

	@Override
	public void setPipelined(boolean value) {
		delegate.setPipelined(value);
	}

	@Override
	public boolean getPipelined() {
		return delegate.isPipelined();
	}

	@Override
	public void setProxy(WebProxy proxy) {
		delegate.setProxy(proxy);
	}

	@Override
	public void setHeader(String headerName, String headerValue) {
		delegate.getHeaders().set(headerName, headerValue);
	}

	@Override
	public void setClientCertificate(ClientCertificate clientCert) {
		delegate.setClientCertificate(clientCert);	
	}

	@Override
	public void setContentType(String value) {
		delegate.setContentType(value);
	}

	@Override
	public void setCookieContainer(CookieContainer value) {
		delegate.setCookieContainer(value);
	}

	@Override
	public void setConnectionGroupName(String value) {
		// Only stored here; the wrapped request never receives this value.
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
		// The first line holds the method and request URI, formatted with a pattern obtained from
		// zbit.a.
		str.append(StringHelper.format(zbit.a(new byte[]{}), new Object[]{delegate.getMethod(), delegate.getRequestUri().getUriString()}));
		// Adds one formatted line per header key, in the order the header collection yields its
		// keys; a final newline ends the text.
		for (String field : (Iterable<String>) delegate.getHeaders().getKeys()) {
			str.append(StringHelper.format(zbit.a(new byte[]{}), new Object[]{field, delegate.getHeaders().get(field)}));
		}
		str.append("\n");
		return str.toString();
	}
}
