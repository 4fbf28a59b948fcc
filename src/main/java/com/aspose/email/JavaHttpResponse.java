/*
 * Presents a completed HttpURLConnection as a ResponseInfo, using the status code and message that
 * JavaHttpRequest captured plus the connection's own headers. The body is read fully into memory
 * on the first getStream call and cached for later calls. When reading the normal stream fails,
 * the error stream is read instead. dispose disconnects the connection.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Uri;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericDictionary;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

class JavaHttpResponse implements IDisposable, ResponseInfo {
	private Stream responseStream;
	private String statusDescription;
	private final int statusCode;
	private final HttpURLConnection connection;

	public JavaHttpResponse(HttpURLConnection connection, int responseCode, String responseMessage) {
		this.connection = connection;
		this.statusCode = responseCode;
		this.statusDescription = responseMessage;
	}

	@Override
	public boolean isSecure() {
		// True only for the redirect statuses 301, 302, 303 and 307.
		return statusCode == 302 || statusCode == 301 || statusCode == 307 || statusCode == 303;
	}

	@Override
	public String getHost() {
		TextBuilder str = new TextBuilder();
		// The status line joins a fixed text from zbit.a with the code and the message; the header
		// lines follow.
		str.append(StringHelper.format(zbit.a(new byte[]{}), new Object[]{zbit.a(new byte[]{}), ArrayHelper.toString(statusCode), statusDescription}));
		Map<String, List<String>> headers = connection.getHeaderFields();
		for (String field : headers.keySet()) {
			str.append(StringHelper.format(zbit.a(new byte[]{}), new Object[]{field, connection.getHeaderField(field)}));
		}
		str.append("\n");
		return str.toString();
	}

	@Override
	public boolean isConnected() {
		// False for a null or empty content type; otherwise true when it starts with either of two
		// prefixes, compared in comparison mode 5.
		return StringHelper.isNullOrEmpty(connection.getContentType()) ? false : StringHelper.startsWith(connection.getContentType(), zbit.a(new byte[]{}), (short) 5) || StringHelper.startsWith(connection.getContentType(), zbit.a(new byte[]{}), (short) 5);
	}

	@Override
	public String getUser() {
		return connection.getHeaderField(zbit.a(new byte[]{}));
	}

	@Override
	public String getPassword() {
		return connection.getContentEncoding();
	}

	@Override
	public Stream getStream() {
		// The first call reads and caches the body; later calls return the same Stream object.
		if (responseStream == null) {
			responseStream = readStream(false);
			if (responseStream == null) {
				// Tried only when reading the normal stream threw IOException; responseStream
				// stays null if this read fails as well.
				responseStream = readStream(true);
			}
		}

		return responseStream;
	}

	private Stream readStream(boolean isError) {
		try {
			InputStream inputStream = null;
			if (isError) {
				inputStream = connection.getErrorStream();
			} else {
				inputStream = connection.getInputStream();
			}

			BufferedInputStream bufferedReader = new BufferedInputStream(inputStream);

			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			byte[] buffer = new byte[1024];
			int read;
			// Copies in 1024-byte chunks until read signals end of stream, so the whole body is
			// held in memory.
			while ((read = bufferedReader.read(buffer)) > 0) {
				bos.write(buffer, 0, read);
			}

			return new MemoryStream(bos.toByteArray());
		} catch (IOException e) {
			return null;
		}	
	}

	@Override
	public Uri getBuffer() {
		// Built from the URL the connection reports, not from the URL the request was created
		// with.
		return new Uri(connection.getURL().toString());
	}

	@Override
	public IGenericDictionary<String, String> getHeaders() {
		IGenericDictionary<String, String> result = new Dictionary<String, String>();
		Map<String, List<String>> headers = connection.getHeaderFields();
		for (String field : headers.keySet()) {
			String value = connection.getHeaderField(field);
			// Skips any null key, so the dictionary receives only named headers.
			if (field != null) {
				result.addItem(field, value);
			}
		}

		return result;
	}

	@Override
	public int getStatusCode() {
		return statusCode;
	}

	@Override
	public String getStatusText() {
		return statusDescription;
	}

	@Override
	public String getHeader(String headerName) {
		return connection.getHeaderField(headerName);
	}

	@Override
	public void dispose() {
		// The body is read only on the first getStream call, so read it before disposing.
		connection.disconnect();
	}

}
