/*
 * Wraps an HttpWebResponse as a ResponseInfo, answering each query from the wrapped response's
 * status, headers, content type and streams. getHeaders copies the headers into a new Dictionary,
 * so changes to the copy do not reach the response. dispose releases the wrapped response.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.net.HeaderName;
import com.aspose.email.internal.net.WebResponse;
import com.aspose.email.internal.net.HttpWebResponse;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.io.Stream;

class DelegatingWebResponse implements IDisposable, ResponseInfo {

	private final HttpWebResponse delegate;

	public DelegatingWebResponse(WebResponse response) {
		// The cast accepts only HttpWebResponse instances; any other WebResponse fails here with
		// ClassCastException.
		delegate = (HttpWebResponse) response;
	}

	@Override
	public boolean isSecure() {
		// True only for the redirect statuses 301, 302, 303 and 307; for example, 200 or 304 give
		// false.
		return delegate.getStatusCode() == 302 || delegate.getStatusCode() == 301 || delegate.getStatusCode() == 307 || delegate.getStatusCode() == 303;
	}

	@Override
	public String getHost() {
		TextBuilder str = new TextBuilder();
		// The status line is built from the protocol version, the numeric code and the status
		// description, followed by one line per header.
		str.append(StringHelper.format(zbit.a(new byte[]{}), new Object[]{delegate.getProtocolVersion(), ArrayHelper.toString(delegate.getStatusCode()), delegate.getStatusDescription()}));
		for (String field : (Iterable<String>) delegate.getHeaders().getKeys()) {
			str.append(StringHelper.format(zbit.a(new byte[]{}), new Object[]{field, delegate.getHeaders().get(field)}));
		}
		str.append("\n");
		return str.toString();
	}

	@Override
	public boolean isConnected() {
		// False for a null or empty content type; otherwise true when it starts with either of two
		// prefixes, compared in comparison mode 5.
		return StringHelper.isNullOrEmpty(delegate.getContentType()) ? false : StringHelper.startsWith(delegate.getContentType(), zbit.a(new byte[]{}), (short) 5) || StringHelper.startsWith(delegate.getContentType(), zbit.a(new byte[]{}), (short) 5);
	}

	@Override
	public String getUser() {
		// Reads the header whose name is the HeaderName constant with value 23.
		return delegate.getHeaders().get(com.aspose.email.system.Enum.getName(HeaderName.class, 23L));
	}

	@Override
	public String getPassword() {
		return delegate.getContentEncoding();
	}

	@Override
	public Stream getStream() {
		return delegate.getResponseStream();
	}

	@Override
	public Uri getBuffer() {
		return delegate.getResponseUri();
	}

	@Override
	public IGenericDictionary<String, String> getHeaders() {
		IGenericDictionary<String, String> result = new Dictionary<String, String>();
		for (String field : delegate.getHeaders().getAllKeys()) {
			// addItem is called once per key from getAllKeys, so the dictionary gets one entry per
			// header name.
			result.addItem(field, delegate.getHeaders().get(field));
		}
		return result;

	}

	@Override
	public int getStatusCode() {
		return delegate.getStatusCode();
	}

	@Override
	public String getStatusText() {
		return delegate.getStatusDescription();
	}

	@Override
	public String getHeader(String headerName) {
		return delegate.getHeaders().get(headerName);
	}

	@Override
	public void dispose() {
		delegate.dispose();
	}
}
