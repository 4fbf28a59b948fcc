package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.DoubleHelper;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.RandomSource;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.Array;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.InvalidDataException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

import java.io.InputStream;
import java.util.Arrays;

/**
 * Represents an email message.
 */
public class MailMessage extends MessageBase implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage> {
	private final String uniqueId = StringHelper.concat(new String[] { Guid.newGuid().toString(), StringDecoder.decode(new byte[] {}),
			DateTime.getNow().toLongTimeString(), StringDecoder.decode(new byte[] {}), DoubleHelper.formatGeneral(new RandomSource().nextValue()) });
	private Object syncRoot = new ChecksummedRecord();
	AlternateViewCollection alternateViews = new AlternateViewCollection();
	AttachmentCollection attachments = new AttachmentCollection();
	LinkedResourceCollection linkedResources = new LinkedResourceCollection();
	String plainTextBody;
	String htmlBody;
	EncodingProvider bodyEncoding;
	boolean bodyHtml;
	boolean disposed;
	MessageHeaderAccessor headerSet;
	int deliveryNotificationFlags = 0;
	boolean headersChanged;
	private TnefDocument bodyStore;
	List<String> boundaries = new List<String>();
	private static final String baseHrefTag = StringDecoder.decode(new byte[] {});
	Stream rawStream;
	private MailAddress sender;
	private static final String blankValue = StringDecoder.decode(new byte[] {});
	private static final String contentIdPrefix = StringDecoder.decode(new byte[] {});
	private static final String boundaryMarker = StringDecoder.decode(new byte[] {});
	private static final String endMarker = StringDecoder.decode(new byte[] {});

	private static class MessageEnumerator implements IGenericEnumerator {
		private boolean consumed;
		private final MailMessage owner;

		public MessageEnumerator(MailMessage owner) {
			this.owner = owner;
			consumed = false;
		}

		public final MailMessage getMessage() {
			return owner;
		}

		@Override
		public final boolean hasNext() {
			if (consumed) {
				return false;
			}
			consumed = true;
			return true;
		}

		@Override
		public final void reset() {
			consumed = false;
		}

		@Override
		public final void dispose() {
		}

		@Override
		public Object next() {
			return getMessage();
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}
	}

	private static MailMessage loadMessage(Stream stream, LoadOptions loadOptions) {
		MailMessage message = null;

		LoadOptions[] optionsHolder = { loadOptions };
		checkLoadOptions(stream, optionsHolder);
		loadOptions = optionsHolder[0];

		switch (messageFormatIndexer.indexOf(loadOptions.getMessageFormat().toString())) {
			case 0:
				message = loadEml(stream, com.aspose.email.internal.runtime.ArrayHelper.cast(loadOptions, EmlLoadOptions.class));
				break;
			case 1:
				message = loadMsg(stream, com.aspose.email.internal.runtime.ArrayHelper.cast(loadOptions, MsgLoadOptions.class));
				break;
			case 2:
				message = loadMhtml(stream, com.aspose.email.internal.runtime.ArrayHelper.cast(loadOptions, MhtmlLoadOptions.class));
				break;
			case 3:
				message = loadEmlx(stream);
				break;
			case 4:
				message = loadHtml(stream, com.aspose.email.internal.runtime.ArrayHelper.cast(loadOptions, HtmlLoadOptions.class));
				break;
			case 5:
				message = loadTnef(stream);
				break;
			default:
				throw new FormatNotSupportedException(StringDecoder.decode(new byte[] {}));
		}
		message.setHeaders(loadOptions.getSettings());

		if (loadOptions.encodingOverride && LicenseChecker.isLicensed()) {
			Metered.reportOperation();
		}
		if (message.getAlternateViews().findByKey(AmpMessage.ampViewKey) != null) {
			return message.toAmpMessage();
		}
		return message;
	}

	private static void checkLoadOptions(Stream stream, LoadOptions[] loadOptions) {
		if (stream == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		} else if (!stream.canRead()) {
			throw new NotSupportedException(StringDecoder.decode(new byte[] {}));
		}

		boolean isMsg = com.aspose.email.MapiMessage.isMsgStream(stream);

		if (loadOptions[0] == null && isMsg) {
			loadOptions[0] = new MsgLoadOptions();
		} else if (loadOptions[0] == null) {
			loadOptions[0] = new EmlLoadOptions();
		}

		if (loadOptions[0].getMessageFormat() != MessageFormat.getEml() && loadOptions[0].getMessageFormat() != MessageFormat.getMht() && loadOptions[0].getMessageFormat() != MessageFormat.getEmlx()
				&& loadOptions[0].getMessageFormat() != MessageFormat.getMsg() && loadOptions[0].getMessageFormat() != MessageFormat.getHtml() && loadOptions[0].getMessageFormat() != MessageFormat.getTnef()) {
			throw new FormatNotSupportedException(StringDecoder.decode(new byte[] {}));
		}

		if (isMsg && loadOptions[0].getMessageFormat() != MessageFormat.getMsg() || !isMsg && loadOptions[0].getMessageFormat() == MessageFormat.getMsg()) {
			throw new InvalidOperationException(StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { loadOptions[0].getMessageFormat() }));
		}
	}

	private static MailMessage loadEml(Stream stream, EmlLoadOptions emlLoadOptions) {
		MimeEntity mime = parseEml(stream, emlLoadOptions);

		MailMessage message = new MailMessage(mime, emlLoadOptions.getPreserveTnefAttachments(), false, emlLoadOptions.getPreserveEmbeddedMessageFormat());

		if (stream.canSeek() && message.isSigned()) {
			message.rawStream = new MemoryStream();
			stream.setPosition(0L);
			StreamUtils.copyStream(stream, message.rawStream);
		}

		if (emlLoadOptions.getEncodingValue() != null) {
			message.setEncoding(emlLoadOptions.getEncodingValue());
		}
		return message;
	}

	private static MimeEntity parseEml(Stream stream, EmlLoadOptions emlLoadOptions) {
		CodePageUtils.touch(StringDecoder.decode(new byte[] {}));
		MimeParser parser = new MimeParser(stream, (emlLoadOptions != null ? emlLoadOptions.getEncodingValue() : null));

		MimeEntity mime = parser.parseMessage();
		return mime;
	}

	private static MailMessage loadMsg(Stream stream, MsgLoadOptions msgLoadOptions) {
		MapiMessage map = null;
		MapiMessageReader reader = new MapiMessageReader(stream);

		try {
			reader.setPropertyStore(msgLoadOptions.getSettings());

			map = reader.readMessage();
			if (map.codePage == 20127) {
				map.applyCodePage();
			}
			if (msgLoadOptions.getEncodingValue() != null) {
				map.codePage = msgLoadOptions.getEncodingValue().getCodePage();
			}
		} finally {
			if (reader != null) {
				reader.dispose();
			}
		}

		MapiMessageConverter converter = MimeEncodingRegistry.getInstance().getEncoder(map.getMessageClass());
		converter.setEmbedMessageAsMsg(msgLoadOptions.getPreserveEmbeddedMessageFormat());
		converter.setKeepHeaderRecipients(msgLoadOptions.getKeepOriginalEmailAddresses());
		MailMessage message = msgLoadOptions.getPreserveTnefAttachments() ? converter.convertWithEmlBody(map) : converter.convert(map);

		map.dispose();
		return message;
	}

	private static MailMessage loadMhtml(Stream stream, MhtmlLoadOptions mhtmlLoadOptions) {
		EmlLoadOptions loadOptions = new EmlLoadOptions();
		loadOptions.setEncodingValue(mhtmlLoadOptions.getEncodingValue());
		loadOptions.setPreserveTnefAttachments(mhtmlLoadOptions.getPreserveTnefAttachments());
		MailMessage message = loadEml(stream, loadOptions);
		MailMessage[] messageHolder = new MailMessage[1];
		messageHolder[0] = message;
		linkResourcesInHtml(messageHolder);
		message = messageHolder[0];
		return message;
	}

	private static MailMessage loadHtml(Stream stream, HtmlLoadOptions loadOptions) {
		if (stream == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		String htmlContent = new StreamReader(stream).readToEnd();
		MailMessage message = new MailMessage(false);
		String[] resources = null;
		if (!StringHelper.isNullOrEmpty(loadOptions.getPathToResources())) {
			if (com.aspose.email.internal.io.DirectoryHelper.exists(loadOptions.getPathToResources())) {
				resources = com.aspose.email.internal.io.DirectoryHelper.getFiles(loadOptions.getPathToResources());
			}
		}

		if (resources != null) {
			for (String resourceFile : resources) {
				String fileName = com.aspose.email.internal.io.PathHelper.getFileName(resourceFile);
				if (StringDecoder.decode(new byte[] {}).equals(com.aspose.email.internal.io.PathHelper.getExtension(fileName)) || StringDecoder.decode(new byte[] {}).equals(com.aspose.email.internal.io.PathHelper.getExtension(fileName)) || StringDecoder.decode(new byte[] {}).equals(com.aspose.email.internal.io.PathHelper.getExtension(fileName))) {
					continue;
				}
				if (StringDecoder.decode(new byte[] {}).equals(com.aspose.email.internal.io.PathHelper.getExtension(fileName)) || StringDecoder.decode(new byte[] {}).equals(fileName)) {
					// inline the file's text in place of its reference
					String fileContent = com.aspose.email.internal.io.FileUtils.readAllText(resourceFile);
					String escapedName = escapeRegexSpecials(fileName);
					htmlContent = com.aspose.email.internal.regex.PathSplitter.replace(htmlContent, StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { escapedName }), StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { fileContent }), 66);
					continue;
				}

				LinkedResource resource = new LinkedResource(resourceFile);
                ContentDisposition cd = new ContentDisposition(StringDecoder.decode(new byte[] {}));
                cd.setFileName(fileName);
                resource.getContentPart().headers.addHeader(StringDecoder.decode(new byte[] {}), cd);
				resource.setContentId(StringHelper.concat(new String[] { StringDecoder.decode(new byte[] {}), Guid.newGuid().format("") }));
				boolean[] replaced = { false };
				htmlContent = replaceWithContext(htmlContent, fileName, resource.getContentId(), replaced);
                if (replaced[0]) {
                    message.getLinkedResources().addItem(resource);
                }
			}
		}

		message.setHtmlBody(extractInlineImages(htmlContent, message));
		message.isBodyHtml(true);
		if (loadOptions.shouldAddPlainTextView()) {
			message.setBody(message.getHtmlBodyText());
		}
		message.applyContentMetadata();
		return message;
	}

	/**
	 * Loads a TNEF message from a stream.
	 * 
	 * @param stream
	 *            TNEF input stream
	 * @return MailMessage object
	 */
	private static MailMessage loadTnef(Stream stream) {
		TnefDocument document = new TnefDocument(stream);

		MapiMessage mapiMessage = document.toMapiMessage();
		MailMessage result = MimeEncodingRegistry.getInstance().getEncoder(mapiMessage.getMessageClass()).convert(mapiMessage);
		return result;
	}

	/**
	 * Loads an EMLX message from a stream.
	 * 
	 * @param emlxStream The EMLX input stream.
	 * @return Returns a MailMessage object that has been loaded.
	 */
	private static MailMessage loadEmlx(Stream emlxStream) {
		int len = -1;
		List<Byte> lenBytes = new List<Byte>();
		// the first line holds the message length
		while ((len = emlxStream.readByte()) != -1 && len != (int) '\n') {
			lenBytes.addItem((byte) len);
		}

		int[] parsedLength = new int[1];
		byte[] tempLenBytes = new byte[lenBytes.size()];
		Byte[] boxedBytes = lenBytes.toArray(new Byte[0]);
		Array.copy(Array.boxing(boxedBytes), 0, Array.boxing(tempLenBytes), 0, boxedBytes.length);
		com.aspose.email.internal.numerics.IntegerHelper.tryParseInt32(EncodingProvider.getUtf8().getString(tempLenBytes), parsedLength);
		int lenInBytes = parsedLength[0];

		if (lenInBytes == 0) {
			throw new InvalidDataException(StringDecoder.decode(new byte[] {}));
		}

		MemoryStream memory = StreamUtils.readToMemory(emlxStream);

		int trailerLength = findTrailerOffset(memory);
		memory.setLength(memory.getLength() - trailerLength);

		memory.seek(lenBytes.size(), 0);
		MimeEntity mime = parseEml(memory, null);

		MailMessage message = new MailMessage(mime, false);

		if (emlxStream.canSeek() && message.isSigned()) {
			message.rawStream = new MemoryStream();
			emlxStream.setPosition(0L);
			StreamUtils.copyStream(emlxStream, message.rawStream);
		}

		return message;
	}

	/**
	 * Returns the length of the trailer at the end of the stream, or 0 if none is found.
	 * The stream is read backwards line by line until the trailer's bounds are met.
	 */
	private static int findTrailerOffset(MemoryStream memory) {
		int length = 0;
		byte[] stream = memory.toArray();
		Array.reverse(Array.boxing(stream));
		StreamReader reader = new StreamReader(new MemoryStream(stream), EncodingProvider.getDefault());
		try {
			String line;
			boolean foundPlistEnd = false;
			while ((line = reader.readLine()) != null) {
				length += line.length() + 1;
				if (StringHelper.equalsIgnoreCase(line, StringDecoder.decode(new byte[] {}))) {
					foundPlistEnd = true;
				}
				if ((foundPlistEnd && StringHelper.equalsIgnoreCase(line, StringDecoder.decode(new byte[] {}))) || (StringHelper.startsWith(line, "--") && StringHelper.endsWith(line, "--"))) {
					break;
				}
			}

			if (!foundPlistEnd) {
				length = 0;
			}
		} finally {
			if (reader != null) {
				reader.dispose();
			}
		}
		return length;
	}

	/// <summary>
	/// Handles embedded inline base64-encoded images in HTML body of the message object.
	/// </summary>
	/// <param name="body">Message body.</param>
	/// <param name="message">Message object.</param>
	/// <returns>Message body.</returns>
	private static String extractInlineImages(String body, MailMessage message) {
		com.aspose.email.internal.regex.ParseResult match;

		String encoding = null;

		if (StringHelper.containsText(body, StringDecoder.decode(new byte[] {}))) {
			match = com.aspose.email.internal.regex.PathSplitter.match(body, StringDecoder.decode(new byte[] {}));

			if (match.hasMatch()) {
				encoding = match.getGroups().getGroup(1).getValue();
				body = com.aspose.email.internal.regex.PathSplitter.replace(body, StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
			}

			// find embedded images
			String pattern = StringDecoder.decode(new byte[] {});
			com.aspose.email.internal.regex.PathSplitter findImage = new com.aspose.email.internal.regex.PathSplitter(pattern, 0);
			for (com.aspose.email.internal.regex.ParseResult result : findImage.findAll(body)) {
				String contentType = result.getGroups().getGroup(2).getValue();
				String name = result.getGroups().getGroup(3).getValue();
				String file = result.getGroups().getGroup(4).getValue();
				String content = result.getGroups().getGroup(5).getValue();
				if (!StringHelper.isNullOrEmpty(contentType) && !StringHelper.isNullOrEmpty(name) && !StringHelper.isNullOrEmpty(file) && !StringHelper.isNullOrEmpty(content)) {
					// found inline embedded image
					byte[] bytes = Base64Utils.fromBase64(content);

					// convert to LinkedResource and replace with the resource
					// tag
					LinkedResource resource = new LinkedResource(new MemoryStream(bytes), StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { contentType, name }));
					resource.setContentId(StringHelper.concat(new String[] { StringDecoder.decode(new byte[] {}), Guid.newGuid().format("") }));
					message.getLinkedResources().addItem(resource);
					body = HtmlNames.replaceText(body, result.toString(), StringHelper.concat(new String[] { StringDecoder.decode(new byte[] {}), resource.getContentId() }));

					// find attachments to clean
					int att = -1;
					for (Attachment attachment : message.getAttachments()) {
						if (attachment.getContentType() != null && StringHelper.equalsIgnoreCase(attachment.getContentType().getMediaType(),

								resource.getContentType().getMediaType())) {
							if (attachment.getContentPart().getContentStream() != null && resource.getContentPart().getContentStream() != null) {
								if (attachment.getContentPart().getContentStream().getLength() == resource.getContentPart().getContentStream().getLength()) {
									if (Arrays.equals(com.aspose.email.internal.runtime.ArrayHelper.cast(attachment.getContentPart().getContentStream(), MemoryStream.class).toArray(), com.aspose.email.internal.runtime.ArrayHelper.cast(resource.getContentPart().getContentStream(), MemoryStream.class).toArray())) {
										att = message.getAttachments().indexOfItem(attachment);
									}
								}
							}
						}
					}
					if (att >= 0) {
						message.getAttachments().removeAt(att);
					}
				}
			}

			if (encoding != null) {
				body = com.aspose.email.internal.regex.PathSplitter.replace(body, StringDecoder.decode(new byte[] {}), StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] { encoding }));
			}
		}

		return body;
	}

	/**
	 * Validates EML file format
	 * 
	 * @param fileName
	 * 			
	 * @return List of errornous lines
	 */
	public static EmlValidationErrorCollection validateMessage(String fileName) {
		if (StringHelper.isNullOrEmpty(fileName)) {
			throw new ArgumentException(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}));
		} else if (!com.aspose.email.internal.io.FileUtils.exists(fileName)) {
			throw new FileNotFoundException(StringDecoder.decode(new byte[] {}), fileName);
		}

		FileStream fileStream = com.aspose.email.internal.io.FileUtils.openRead(fileName);
		try {
			EmlValidationErrorCollection collection = validateStream(fileStream);
			if (LicenseChecker.isLicensed()) {
				Metered.reportStreamLength(fileStream);
			}
			return collection;
		} finally {
			if (fileStream != null) {
				fileStream.dispose();
			}
		}
	}

	/**
	 * Validates EML in a stream.
	 * 
	 * @param stream The stream.
	 * @return List of errornous lines.
	 */
	public static EmlValidationErrorCollection validateMessage(InputStream stream) {
		return validateStream(Stream.fromJava(stream));
	}

	/**
	 * Validates EML in a stream.
	 * 
	 * @param stream The stream.
	 * @return List of errornous lines.
	 */
	static EmlValidationErrorCollection validateStream(Stream stream) {
		if (stream == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		EmlValidatingReader reader = new EmlValidatingReader(stream);
		return reader.validate();
	}

	/**
	 * Loads EML content from a stream.
	 * 
	 * @param inputStream The input stream.
	 */
	public void importMessage(InputStream inputStream) {
		importStream(Stream.fromJava(inputStream));
	}

	/**
	 * Loads EML content from a stream.
	 * 
	 * @param inputStream The input stream.
	 */
	void importStream(Stream inputStream) {
		if (inputStream == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
		}

		resetContent();
		MimeEntity mime = parseEml(inputStream, null);

		headerSet = new MessageHeaderAccessor();
		loadFromEntity(mime);
		applyContentMetadata();
	}

	/**
	 * Makes a deep clone of MailMessage object
	 * 
	 * @return Returns newly created clone object
	 */
	public MailMessage deepClone() {
		MailMessage message = new MailMessage(false);
		message.unSubscribeFromEvents();

		message.setHeaders(headerSet);
		if (plainTextBody != null) {
			message.plainTextBody = StringHelper.copyString(plainTextBody);
		}
		if (htmlBody != null) {
			message.htmlBody = StringHelper.copyString(htmlBody);
		}
		if (rawStream != null) {
			rawStream.setPosition(0L);
			message.rawStream = new MemoryStream();
			StreamUtils.copyStream(rawStream, message.rawStream);
		}
		message.bodyHtml = this.bodyHtml;
		message.bodyEncoding = bodyEncoding;
		message.deliveryNotificationFlags = deliveryNotificationFlags;
		message.setMimeDirty(isMimeDirty());
		message.setEncoding(getEncoding());
		message.syncRoot = syncRoot;
		message.sender = sender;

		if (alternateViews.size() > 0) {
			int i = 0;
			while (i < alternateViews.size()) {
				message.alternateViews.addItem(alternateViews.get_Item(i).deepCopy());
				++i;
			}
		}
		if (linkedResources.size() > 0) {
			int i = 0;
			while (i < linkedResources.size()) {
				message.linkedResources.addItem(linkedResources.get_Item(i).deepCopy());
				++i;
			}
		}
		if (attachments.size() > 0) {
			int i = 0;
			while (i < attachments.size()) {
				message.attachments.addItem(attachments.get_Item(i).deepCopy());
				++i;
			}
		}
		if (bodyStore != null) {
			message.bodyStore = bodyStore;
		}
		message.boundaries.addRange(boundaries);
		return message;
	}

	/**
	 * Recomposes message's TNEF data of all contained TNEF attachments.
	 */
	public final void recomposeTnefContent() {
		if (!isMimeDirty() && this.getTnefData() != null) {
			packAttachments();
		}
	}
}
