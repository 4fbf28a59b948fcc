/*
 * Gmail command whose successful responses are read as XML feeds. Statuses 200 and 201 wrap the
 * body in a FeedReader that is passed to onResponseBody. Any other status becomes a
 * GoogleClientException whose message parseErrorBody extracts from the XML error document, falling
 * back to the raw text. addRequestHeaders sets a fixed header, and also a header carrying baseUrl
 * when baseUrl is not blank.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.xml.FeedReader;
import com.aspose.email.internal.xml.XmlReader;
import com.aspose.email.internal.xml.XmlDocument;
import com.aspose.email.internal.xml.XmlNamespaceManager;
import com.aspose.email.internal.xml.XmlNode;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.net.RequestHeaders;
import com.aspose.email.system.io.MemoryStream;

class GmailFeedCommand extends GmailCommand {
	public GmailFeedCommand(IBaseGmailClient client) {
		super(client);
	}

	@Override
	public String getContentType() {
		return StringDecoder.decode(new byte[]{});
	}

	@Override
	protected void handleResponse(String contentType, byte[] body, TextBuilder log) {
		// status was set by GmailCommand just before this call, so it holds this response's code.
		switch (status.getStatusCode()) {
		case 200:
		case 201:
			MemoryStream stream = new MemoryStream(body);
			FeedReader reader = new FeedReader(stream);
			try {
				onResponseBody(reader, log);
			} finally {
				// The reader is disposed even when onResponseBody throws.
				if (reader != null) {
					reader.dispose();
				}
			}
			break;
		default:
			String errorMessage = parseErrorBody(body);
			throw new GoogleClientException(status.getStatusCode(), errorMessage);
		}
	}

	protected void onResponseBody(XmlReader reader, TextBuilder log) {
	}

	protected String parseErrorBody(byte[] body) {
		// A missing or empty body gives an empty message, with no parse attempt.
		if ((body == null) || (body.length == 0)) {
			return StringHelper.EMPTY;
		}

		try {
			// Create document.
			XmlDocument doc = new XmlDocument();
			doc.load(new MemoryStream(body));

			// Create namespace manager.
			XmlNamespaceManager mgmr = new XmlNamespaceManager(doc.getNameTable());
			// The empty prefix maps to XmlSettings.defaultNamespace for the queries below.
			mgmr.addNamespace("", XmlSettings.defaultNamespace);

			// Retrieve error.
			Iterable<XmlNode> errors = doc.selectNodes(StringDecoder.decode(new byte[]{}),
					mgmr);

			// Parse error.
			TextBuilder error = new TextBuilder();
			// Each error node adds one formatted code and reason pair, and a missing child becomes
			// an empty string. With no error nodes the message is empty.
			for (XmlNode n : errors) {
				XmlNode codeNode = n.selectSingleNode(StringDecoder.decode(new byte[]{}),
						mgmr);
				XmlNode reasonNode = n.selectSingleNode(StringDecoder.decode(new byte[]{}),
						mgmr);

				String code = (codeNode != null) ? codeNode.getInnerText() : StringHelper.EMPTY;
				String reason = (reasonNode != null) ? reasonNode.getInnerText() : StringHelper.EMPTY;

				error.appendFormat(StringDecoder.decode(new byte[]{}), new Object[] { code, reason });
			}

			return error.toString();
		} catch (RuntimeException ex) {
			// Fall back to the raw body text.
			return EncodingProvider.getEncoding().getString(body);
		}
	}

	@Override
	protected void addRequestHeaders(RequestHeaders headers) {
		// Set headers
		headers.set(StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}));
		// A null baseUrl is treated as empty so that trim has a value; a blank value sends no
		// second header.
		String url = baseUrl;
		if (url == null) {
			url = "";
		}
		if (!"".equals(StringHelper.trim(url)))
			headers.set(StringDecoder.decode(new byte[]{}), baseUrl);
	}
}
