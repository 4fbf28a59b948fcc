/*
 * Serializes an outgoing SOAP message and posts it over HTTP to the configured server address,
 * using the proxy, timeout, headers and credentials from the shared settings. The reply is parsed
 * into a new SOAP message. When a logger is set, both the request text and the response text go to
 * the log. The method also writes to the settings object: its service settings and request handler
 * are created on first use and reused by later calls.
 */
package com.aspose.email;

import com.aspose.email.system.io.StreamReader;
import com.aspose.email.internal.net.HttpRequest;
import com.aspose.email.internal.net.HttpRequestFactory;
import com.aspose.email.internal.net.HttpResponse;
import com.aspose.email.internal.net.RequestHandler;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.io.Stream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

class SoapRequestSender implements SoapMessageHandler {
	private ExchangeServiceBase settings;

	public SoapRequestSender(ExchangeServiceBase settings) {
		this.settings = settings;
	}

	@Override
	public SOAPMessage handle(SOAPMessage input) throws SOAPException, IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		input.writeTo(outputStream);

		// Write log.
		if (settings.getLogger() != null) {
			settings.writeLogEntry(new String(outputStream.toByteArray()), false);
		}

		HttpRequest request = (HttpRequest) HttpRequestFactory
				.create(settings.serverAddress);

		// Check proxy.
		if (settings.proxy != null) {
			request.setProxy(settings.proxy);
		}

		// Check timeout.
		if (settings.timeout > 0) {
			request.setTimeout(settings.timeout);
		} else {
			// A timeout of zero or below falls back to 180000.
			request.setTimeout(180000);
		}

		request.setMethod(StringDecoder.decode(new byte[] {}));
		if (settings.getHeaders() != null) {
			for (KeyValuePair header : settings.getHeaders()) {
				// Removing first makes each configured header replace any existing header with the
				// same name instead of adding it twice.
				request.getHeaders().removeHeader((String) header.getKey());
				request.getHeaders().addHeader((String) header.getKey(), (String) header.getValue());
			}
		}
		request.setCredentials(settings.credentials);

		request.setContentType(StringDecoder.decode(new byte[] {}));
		// The length is the serialized byte count, so the body written below must be exactly those
		// bytes.
		request.setContentLength((long) outputStream.size());

		if (settings.verbose) {
			request.setAuthMode(3);
			request.getHeaders().addHeader(StringDecoder.decode(new byte[] {}),
					StringDecoder.decode(new byte[] {}));
		}

		if (settings.serviceSettings == null) {
			settings.serviceSettings = new SettingsHolder();
		}
		if (settings.serviceSettings.getSettings() == null) {
			settings.serviceSettings.setSettings(new RequestHandler());
		}
		request.setHandler(settings.serviceSettings.getSettings());
		request.setBuffered(true);

		Stream outStream = request.getOutputStream();
		try {
			outStream.write(outputStream.toByteArray(), 0, outputStream.size());
		} finally {
			// Closing in finally releases the request stream even if the write fails.
			outStream.close();
		}

		HttpResponse response = (HttpResponse) request.getResponse();
		try {
			StreamReader streamReader = new StreamReader(response.getInputStream());
			streamReader.open();
			streamReader.beginRead();
			String responseString = streamReader.readToEnd().replaceAll(
					StringDecoder.decode(new byte[] {}),
					StringDecoder.decode(new byte[] {}));

			// write to log
			if (settings.getLogger() != null) {
				settings.writeLogEntry(responseString, true);
			}
			SOAPMessage message = MessageFactory.newInstance().createMessage(null,
					new ByteArrayInputStream(responseString.getBytes(StringDecoder.decode(new byte[] {}))));
			return message;
		} finally {
			response.close();
			response.dispose();
		}
	}

	@Override
	public void reset() {
		return;
	}

}
