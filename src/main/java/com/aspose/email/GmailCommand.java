/*
 * Performs one HTTP call per execution and hands the response to subclasses. executeCore builds
 * the address from getFallbackUrl plus the query string from addQueryParams. It adds a header
 * built from a prefix and the client's access token, then lets addRequestHeaders add more and
 * writes getBody. It reads the whole response into memory before calling handleResponse and
 * onResponseHeaders. Every step is written to a text log that reaches logResult in a finally
 * block, even when the call fails.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.collections.QueryParams;
import com.aspose.email.internal.logging.ResultLog;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.net.HttpMethod;
import com.aspose.email.internal.net.HttpRequest;
import com.aspose.email.internal.net.HttpRequestFactory;
import com.aspose.email.internal.net.HttpResponse;
import com.aspose.email.internal.net.HttpStatusCode;
import com.aspose.email.system.WebProxy;
import com.aspose.email.internal.net.RequestHeaders;
import com.aspose.email.system.exceptions.WebException;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayOutputStream;

abstract class GmailCommand extends CommandBase {
	/**
	 * Markers that frame each logged exchange: the first at the start, the second after the
	 * request body, the third in the finally block.
	 */
	final static String beginMarker = StringDecoder.decode(new byte[]{});
	final static String sentMarker = StringDecoder.decode(new byte[]{});
	final static String endMarker = StringDecoder.decode(new byte[]{});
	public String getBaseUrl() {
		return baseUrl;
	}

	// The address of the request: the full address a request sets (requestUri), else the address it
	// sets relative to the base (requestUrl), else the fallback address.
	public String getFallbackUrl() {
		if (requestUri != null)
			return requestUri;
		if (requestUrl != null && baseUrl != null)
			return StringHelper.concat(new String[] { StringHelper.trimEnd(baseUrl, '/'), "/", StringHelper.trimStart(requestUrl, '/') });
		if (requestUrl != null)
			return requestUrl;
		return fallbackUrl;
	}

	public final WebProxy getProxy() {
		return (client == null) ? null : client.getProxy();
	}

	public int getTimeout() {
		return (client == null) ? 0 : client.getTimeout();
	}

	protected GmailCommand(IBaseGmailClient client) {
		this.client = client;
	}

	/**
	 * Address parts that a subclass sets before executing; getFallbackUrl decides which of them
	 * wins.
	 */
	protected String baseUrl = null;
	protected String fallbackUrl = null;
	/**
	 * Passed to the request, and shown in the request line of the log.
	 */
	protected String resourceId;
	protected String requestUrl;
	protected String requestUri;
	/**
	 * HTTP method to use; when it is null, HttpMethod.DEFAULT is used.
	 */
	protected String requestMethod;
	public abstract String getContentType();

	protected IBaseGmailClient client;
	/**
	 * Status of the latest response. It is set before handleResponse runs, so subclasses can
	 * branch on the status code.
	 */
	protected CommandStatus status;

	@Override
	protected void executeCore() {
		TextBuilder log = new TextBuilder();
		try {
			// Begin log.
			log.appendLine();
			log.appendLine(beginMarker);

			// Create web request.
			HttpRequest request;
			// When the query string is empty, the address is used as is; otherwise the address and
			// the query string are combined through a format string.
			String queryString = buildQueryString();
			if (StringHelper.isNullOrEmpty(queryString))
				request = (HttpRequest) HttpRequestFactory.create(getFallbackUrl());
			else
				request = (HttpRequest) HttpRequestFactory.create(StringHelper
						.format(StringDecoder.decode(new byte[]{}),
						new Object[] { this.getFallbackUrl(), queryString }));
			if (getProxy() != null)
				request.setProxy(getProxy());
			request.setMethod(requestMethod != null ? requestMethod : HttpMethod.DEFAULT);
			request.setTimeout(getTimeout());
			request.setResourceId(this.resourceId);
			request.setKeepAlive(true);
			// The token is fetched once per execution. It is used both for the header and to mask
			// header values in the log.
			String accessToken = client.getAccessToken();
			request.getHeaders().set(StringDecoder.decode(new byte[]{}),
					StringHelper.concat(new String[] { StringDecoder.decode(new byte[]{}), accessToken }));

			// Allow to add specific headers.
			addRequestHeaders(request.getHeaders());

			// Obtain the body.
			byte[] body = this.getBody();
			// A null body is treated as empty, so the content length is always set and nothing is
			// written.
			if (body == null) {
				body = new byte[0];
			}

			// Format request.
			request.setContentLength(body.length);
			// Content type and request stream are only touched when there is a body. The stream is
			// disposed even if writing fails, and sent bytes are metered only when licensed.
			if (body.length > 0) {
				request.setContentType(this.getContentType());

				Stream requestStream = request.getRequestStream();
				try {
					requestStream.write(body, 0, body.length);
				} finally {
					if (requestStream != null) {
						requestStream.dispose();
					}
				}

				// Data out.
				if (LicenseChecker.isLicensed()) {
					Metered.reportConsumedBytes(body.length);
				}
			}

			// Execute.
			HttpResponse response = null;
			try {
				// Request headers.
				log.appendLine();
				log.appendLine(StringHelper
						.format(StringDecoder.decode(new byte[]{}), new Object[] { this.resourceId,
								request.getRequestUri() }));
				log.appendLine();
				for (String key : (Iterable<String>) request.getHeaders().getAllKeys()) {
					String value = request.getHeaders().get(key);
					// Keep the access token out of the log.
					if (value != null && accessToken != null && accessToken.length() > 0 && value.contains(accessToken)) {
						// The length check matters: an empty token is contained in every string,
						// so without it every header value would be masked.
						value = "***";
					}
					log.appendLine(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { key,
							value }));
				}

				// Request body
				log.appendLine();
				log.appendLine(EncodingProvider.getEncoding().getString(body));
				log.appendLine();
				log.appendLine(sentMarker);

				// Execute request and recover errors
				response = (HttpResponse) request.getResponse();
			} catch (WebException ex) {
				// A WebException that carries a response is not fatal. Its response is processed
				// like a normal one, so handleResponse still gets the body.
				if (ex.getResponse() == null) {
					// With no response the failure becomes a GoogleClientException; any other
					// RuntimeException raised while sending is wrapped the same way.
					String errorMessage = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { "Transport layer error", ex.getMessage() });
					throw new GoogleClientException(errorMessage);
				}
				response = (HttpResponse) ex.getResponse();
			} catch (RuntimeException ex) {
				throw new GoogleClientException(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { "Transport layer error", ex.getMessage() }));
			}

			// Status string.
			log.appendLine();
			log.appendLine(
					StringHelper.concat(new String[] { StringDecoder.decode(new byte[]{}),
							com.aspose.email.system.Enum.getName(HttpStatusCode.class, response.getStatusCode()) }));
			for (String key : (Iterable<String>) response.getHeaders().getAllKeys()) {
				log.appendLine(StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { key,
						response.getHeaders().get(key) }));
			}
			log.appendLine();

			// Setup status.
			status = new CommandStatus(response.getStatusCode(), response.getStatusDescription());

			// Handle response.
			Stream responseStream = response.getResponseStream();
			try {
				// Read stream
				byte[] buffer = new byte[1024];
				ByteArrayOutputStream result = new ByteArrayOutputStream();
				while (true) {
					// Reads 1024-byte chunks into memory until a read returns 0.
					int read = responseStream.read(buffer, 0, buffer.length);
					if (read == 0) {
						break;
					}
					result.write(buffer, 0, read);
				}

				// Get body response
				byte[] responseBody = result.toByteArray();
				// An empty body skips handleResponse and metering entirely, so any status check
				// inside handleResponse does not run for such responses.
				if ((responseBody != null) && (responseBody.length > 0)) {
					log.append(EncodingProvider.getEncoding().getString(responseBody));
					// The body is logged before it is handled, so it appears in the log even if
					// handleResponse throws.
					handleResponse(response.getContentType(), responseBody, log);

					// Data in.
					if (LicenseChecker.isLicensed()) {
						Metered.reportConsumedBytes(responseBody.length);
					}
				}
			} finally {
				if (responseStream != null) {
					responseStream.dispose();
				}
			}

			// Headers are offered only after the body was handled and the response stream
			// disposed.
			onResponseHeaders(response.getHeaders());
		} finally {
			// Log
			log.appendLine();
			// The finally block runs on success and on failure, so each execution passes exactly
			// one log string to logResult.
			log.appendLine(endMarker);
			logResult(log.toString());
		}
	}

	/**
	 * Called only for non-empty bodies, after status is set; the log is passed so the subclass can
	 * append to it.
	 */
	protected abstract void handleResponse(String contentType, byte[] body, TextBuilder log);

	protected void onResponseHeaders(RequestHeaders headers) {
	}

	/**
	 * Collects parameters through addQueryParams and joins the URL-encoded pairs with &. For
	 * example, two parameters give one & between them, and none give an empty string.
	 */
	protected String buildQueryString() {
		final TextBuilder queryString = new TextBuilder();

		QueryParams query = new QueryParams();
		addQueryParams(query);

		// Build query string.
		for (String key : (Iterable<String>) query) {
			String value = query.get(key);

			if (queryString.length() > 0) {
				queryString.append("&");
			}

			queryString.appendFormat(StringDecoder.decode(new byte[]{}),
					new Object[] { WebEncoder.urlEncode(key), WebEncoder.urlEncode(value) });
		}

		return queryString.toString();
	}

	protected void addQueryParams(QueryParams query) {
	}

	protected void addRequestHeaders(RequestHeaders headers) {
	}

	/**
	 * The default empty body means no content type is set and nothing is written.
	 */
	protected byte[] getBody() {
		return new byte[0];
	}

	/**
	 * Overridable sink for the exchange log; the default sends it to ResultLog.
	 */
	protected void logResult(String logString) {
		ResultLog.log(logString);
	}
}
