package com.aspose.email;

import com.aspose.email.internal.cms.ContentInfo;
import com.aspose.email.internal.cms.SignerInfo;
import com.aspose.email.internal.cms.SignerInfoCollection;
import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.numerics.DoubleHelper;
import com.aspose.email.internal.numerics.RandomSource;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.CryptographicException;
import com.aspose.email.system.exceptions.FileNotFoundException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.security.RSACryptoServiceProvider;

import java.io.InputStream;

public class MailMessage
		extends MailMessageBase
		implements IMessage, IPreferredTextEncodingProvider, IDisposable, IGenericEnumerable<MailMessage> {
	// Enumerates this single message once.
	private static class MessageEnumerator implements IGenericEnumerator {
		private final MailMessage owner;
		private boolean consumed;

		public MessageEnumerator(MailMessage owner) {
			this.owner = owner;
			this.consumed = false;
		}

		public final MailMessage getMessage() {
			return this.owner;
		}

		@Override
		public final boolean hasNext() {
			if (this.consumed) {
				return false;
			}

			this.consumed = true;
			return true;
		}

		@Override
		public final void reset() {
			this.consumed = false;
		}

		@Override
		public final void dispose() {
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException();
		}

		@Override
		public Object next() {
			return getMessage();
		}
	}

	// Verifies CMS signatures found in a message stream and collects the signer certificates.
	private static class SignatureVerifier {
		private com.aspose.email.system.exceptions.Exception exception;
		private com.aspose.email.internal.certificates.SignatureOptions[] signatures;

		public final com.aspose.email.system.exceptions.Exception getException() {
			return this.exception;
		}

		public final void setException(com.aspose.email.system.exceptions.Exception value) {
			this.exception = value;
		}

		public final void setSignatures(com.aspose.email.internal.certificates.SignatureOptions[] value) {
			this.signatures = value;
		}

		public final String[] getSignatureStrings() {
			if ((this.signatures == null) || (this.signatures.length == 0)) {
				return new String[0];
			}

			String[] result = new String[this.signatures.length];
			int j = 0;
			for (com.aspose.email.internal.certificates.SignatureOptions st : this.signatures) {
				if (st != null) {
					try {
						result[j] = st.toString(true);
					} catch (com.aspose.email.system.exceptions.Exception ignored) {
					}
				}

				j++;
			}

			return result;
		}

		private void collectSignatures(SignerInfoCollection signerInfos) {
			List<com.aspose.email.internal.certificates.SignatureOptions> signList = new List<com.aspose.email.internal.certificates.SignatureOptions>();
			if (signerInfos != null) {
				for (SignerInfo signerInfo : (Iterable<SignerInfo>) signerInfos) {
					if (signerInfo.getSignatureOptions() != null) {
						signList.addItem(signerInfo.getSignatureOptions());
					}
				}
			}

			setSignatures(signList.toArray(new com.aspose.email.internal.certificates.SignatureOptions[0]));
		}

		private boolean verifyEmbeddedMessage(MailMessage message) {
			MemoryStream attachStream = new MemoryStream();
			try {
				for (AttachmentBase attachment : message.getAllAttachmentBases()) {
					if (StringHelper.equals(attachment.getContentType().getMediaType(),
							MessageDecoder.decode(new byte[]{}), (short) 5) ||
							StringHelper.equals(attachment.getContentType().getMediaType(),
									MessageDecoder.decode(new byte[]{}), (short) 5)) {
						attachment.writeContent(attachStream);
						break;
					}
				}

				if (attachStream.getLength() == 0L) {
					this.setException(new InvalidOperationException(
							MessageDecoder.decode(new byte[]{})
					));

					return false;
				} else {
					this.collectSignatures(BinaryCodec.decodeBytes(attachStream.toArray(), (ContentInfo) null));
					return true;
				}
			} finally {
				if (attachStream != null) {
					attachStream.dispose();
				}
			}
		}

		public final boolean verifyStream(Stream stream) {
			if (stream == null) {
				throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
			}

			MimeMessageReader parser = new MimeMessageReader(stream);
			ContentType headerContentType = ArrayHelper.castAs(
					parser.readHeaders().getValue(HeaderNameTable.getName(8)), ContentType.class
			);

			if ((headerContentType == null) || StringHelper.isNullOrEmpty(headerContentType.getMediaType())) {
				throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
			}

			switch (headerIndexer.indexOf(StringHelper.normalize(headerContentType.getMediaType()))) {
				case 6:
				case 7: {
					stream.seek(0L, 0);
					MailMessage message = MailMessage.loadFromStreamQuiet(stream);
					try {
						return verifyEmbeddedMessage(message);
					} catch (CryptographicException cryptException) {
						setException(cryptException);
						return false;
					}
				}
				case 8: {
					if (parser.getStreamReader().hasPendingData()) {
						throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
					}

					String multipartType = headerContentType.getParameters().get_Item(MessageDecoder.decode(new byte[]{}));
					if (StringHelper.isNullOrEmpty(multipartType)) {
						throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
					}

					switch (headerIndexer.indexOf(StringHelper.normalize(multipartType))) {
						case 9:
						case 10: {
							byte[] boundary = EncodingProvider.getDefaultEncoding().getBytes(headerContentType.getBoundary());
							parser.getStreamReader().readUntil(boundary); // skip till begin boundary
							byte[] data = ((MemoryStream) parser.getStreamReader().readUntil(boundary)).toArray(); // extract data till end boundary
							byte[] signature = ((MemoryStream) ((MimeBodyPart) parser.parseEntity(boundary)).getContentStream()).toArray();

							try {
								collectSignatures(BinaryCodec.decodeBytes(signature, new ContentInfo(data)));
								return true;
							} catch (CryptographicException exception) {
								setException(exception);
								return false;
							}
						}
						default: {
							throw new NotSupportedException(
									StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{ multipartType })
							);
						}
					}
				}
				default: {
					setException(new InvalidOperationException(
							MessageDecoder.decode(new byte[]{})
					));

					return false;
				}
			}
		}
	}

	private final String uniqueId = StringHelper.concat(new String[]{
			com.aspose.email.internal.numerics.Guid.newGuid().toString(),
			MessageDecoder.decode(new byte[]{}), DateTime.getNow().toLongTimeString(), MessageDecoder.decode(new byte[]{}),
			DoubleHelper.formatGeneral(new RandomSource().nextDouble())
	});

	private static final String smimeMediaType = MessageDecoder.decode(new byte[]{});
	private static final String smimeAltMediaType = MessageDecoder.decode(new byte[]{});
	private static final String headerOnlyMediaType = MessageDecoder.decode(new byte[]{});
	private static final String signedEnvelopeContentType = MessageDecoder.decode(new byte[]{});
	private static final String encryptedContentType = MessageDecoder.decode(new byte[]{});

	AlternateViewCollection alternateViews = new AlternateViewCollection();
	AttachmentCollection attachments = new AttachmentCollection();
	LinkedResourceCollection linkedResources = new LinkedResourceCollection();
	String plainTextBody;
	String htmlBody;
	boolean bodyHtml;
	boolean disposed;
	MessageHeaderAccessor headerSet;
	private AlternateView bodyView;
	boolean headersChanged;
	List<String> boundaries = new List<String>();
	private ConversionProgressEventHandler conversionProgressHandler;

	// <summary>
	// Detects whether a file contains a signed message with attached or detached CMS signature.
	// </summary>
	// <param name="fileName">Path to the file with the signed message.</param>
	// <returns>'true' if the message is signed with a valid CMS signature.</returns>
	public static boolean checkSignature(String fileName) {
		if (StringHelper.isNullOrEmpty(fileName)) {
			throw new ArgumentException(
					MessageDecoder.decode(new byte[]{}),
					MessageDecoder.decode(new byte[]{})
			);
		}

		if (!FileUtils.exists(fileName)) {
			throw new FileNotFoundException(MessageDecoder.decode(new byte[]{}), fileName);
		}

		FileStream streamToRead = FileUtils.openRead(fileName);
		try {
			boolean result = verifySignature(streamToRead);
			if (LicenseChecker.isLicensed()) {
				Metered.reportStreamLength(streamToRead);
			}

			return result;
		} finally {
			if (streamToRead != null) {
				streamToRead.dispose();
			}
		}
	}

	// <summary>
	// Detects whether a stream contains a signed message with attached or detached CMS signature.
	// </summary>
	// <param name="stream">Input stream to read the signed message from.</param>
	// <returns>'true' if the message is signed with a valid CMS signature.</returns>
	public static boolean checkSignature(InputStream stream) {
		return verifySignature(Stream.fromJava(stream));
	}

	static boolean verifySignature(Stream stream) {
		return new SignatureVerifier().verifyStream(stream);
	}

	// <summary>
	// Returns the array with signature information if the message is digitally signed.
	// </summary>
	// <returns>Signature information as strings</returns>
	public String[] checkSignature() {
		// save message to stream
		MemoryStream attachStream = new MemoryStream();
		try {
			EmlSaveOptions options = SaveOptions.getDefaultEml();
			if (!this.getOriginalIsTnef()) {
				options.setPreserveSignedContent(true);
			}

			this.writeTo(attachStream, options);
			SignatureVerifier verifier = new SignatureVerifier();
			if (verifier.verifyStream(attachStream)) {
				return verifier.getSignatureStrings();
			} else if (verifier.getException() != null) {
				throw verifier.getException();
			} else {
				throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
			}
		} finally {
			if (attachStream != null) {
				attachStream.dispose();
			}
		}
	}

	// <summary>
	// Removes the attached digital signature from the message and returns it as unsigned message.
	// </summary>
	// <returns>Unsigned message</returns>
	public MailMessage removeSignature() {
		MemoryStream mem = new MemoryStream();
		try {
			// definite whether we have detached sign
			boolean isDetachedSign = false;
			ContentType contentType = this.getHeaders().get_Item(MessageDecoder.decode(new byte[]{})) != null
					? new ContentType(this.getHeaders().get_Item(MessageDecoder.decode(new byte[]{})))
					: new ContentType();

			if (StringHelper.equals(contentType.getMediaType(), MessageDecoder.decode(new byte[]{}), (short) 5)) {
				for (int i = 0; i < this.getAttachments().size(); i++) {
					Attachment mailAttach = this.getAttachments().get_Item(i);
					if ((StringHelper.equals(
							mailAttach.getContentType().getMediaType(),
							MessageDecoder.decode(new byte[]{}), (short) 5
					) || StringHelper.equals(
							mailAttach.getContentType().getMediaType(),
							MessageDecoder.decode(new byte[]{}), (short) 5
					)) && StringHelper.equals(mailAttach.getName(), MessageDecoder.decode(new byte[]{}), (short) 5)) {
						this.saveToStream(mem);
						MailMessage msg = loadFromStreamQuiet(mem);
						msg.getHeaders().set(MessageDecoder.decode(new byte[]{}), new ContentType());
						msg.getAttachments().removeAt(i);
						return msg;
					}
				}
			}

			for (AlternateView av : this.getAlternateViews()) {
				if ((MessageDecoder.decode(new byte[]{}).equals(av.getContentType().getMediaType()) ||
						MessageDecoder.decode(new byte[]{}).equals(av.getContentType().getMediaType())) &&
						(MessageDecoder.decode(new byte[]{}).equals(av.getContentType().getParameters().get_Item(MessageDecoder.decode(new byte[]{}))) ||
								MessageDecoder.decode(new byte[]{}).equals(av.getContentType().getName()))) {
					av.writeContent(mem);
					isDetachedSign = true;
					break;
				}
			}

			for (Attachment at : this.getAttachments()) {
				if ((MessageDecoder.decode(new byte[]{}).equals(at.getContentType().getMediaType()) ||
						MessageDecoder.decode(new byte[]{}).equals(at.getContentType().getMediaType())) &&
						(MessageDecoder.decode(new byte[]{}).equals(at.getContentType().getParameters().get_Item(MessageDecoder.decode(new byte[]{}))) ||
								MessageDecoder.decode(new byte[]{}).equals(at.getContentType().getName()))) {
					at.writeContent(mem);
					isDetachedSign = true;
					break;
				}
			}

			if (!isDetachedSign) {
				throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
			}

			byte[] messageBytes = BinaryCodec.encodeBytes(mem.toArray(), (ContentInfo) null);
			MailMessage retMessage = new MailMessage(false);
			retMessage.setHeaders(this.headerSet);
			retMessage.getHeaders().set(MessageDecoder.decode(new byte[]{}), new ContentType());
			MimeMessageReader parser = new MimeMessageReader(new MemoryStream(messageBytes));

			try {
				retMessage.loadFromEntity((MimeMessagePart) parser.parseMessage());
			} finally {
				if (parser != null) {
					parser.dispose();
				}
			}

			return retMessage;
		} finally {
			if (mem != null) {
				mem.dispose();
			}
		}
	}

	// <summary>
	// Decrypts the message.
	// </summary>
	// <returns>Decrypted message</returns>
	public MailMessage decrypt() {
		return this.decryptWith((com.aspose.email.internal.certificates.SignatureOptions) null);
	}

	// <summary>
	// Decrypts the message using the specified certificate.
	// </summary>
	// <param name="certificateRawData">The raw data of the certificate to decrypt the message with.</param>
	// <param name="certificatePassword">The certificate password.</param>
	// <returns>Decrypted message</returns>
	public MailMessage decrypt(byte[] certificateRawData, String certificatePassword) {
		return this.decryptWith(
				new com.aspose.email.internal.certificates.SignatureOptions(certificateRawData, certificatePassword)
		);
	}

	MailMessage decryptWith(com.aspose.email.internal.certificates.SignatureOptions signatureOptions) {
		byte[] messageBytes = null;
		MemoryStream mem = new MemoryStream();
		try {
			ContentType contentType = this.getHeaders().get_Item(MessageDecoder.decode(new byte[]{})) != null
					? new ContentType(this.getHeaders().get_Item(MessageDecoder.decode(new byte[]{})))
					: new ContentType();

			if ((smimeMediaType.equals(contentType.getMediaType()) || smimeAltMediaType.equals(contentType.getMediaType()) || headerOnlyMediaType.equals(contentType.getMediaType()))) {
				for (Attachment attachment : this.getAttachments()) {
					if (MessageDecoder.decode(new byte[]{}).equals(attachment.getName())) {
						attachment.writeContent(mem);
						switch (headerIndexer.indexOf(contentType.getParameters().get_Item(MessageDecoder.decode(new byte[]{})))) {
							case 11: {
								messageBytes = BinaryCodec.encodeBytes(mem.toArray(), (ContentInfo) null);
								break;
							}
							case 12: {
								messageBytes = BinaryCodec.compressBytes(mem.toArray(), signatureOptions);
								break;
							}
						}

						break;
					}
				}
			}

			if (messageBytes == null) {
				for (AttachmentBase attachment : this.getAllAttachmentBases()) {
					if (smimeMediaType.equals(attachment.getContentType().getMediaType())
							|| smimeAltMediaType.equals(attachment.getContentType().getMediaType())) {
						attachment.writeContent(mem);
						switch (headerIndexer.indexOf(attachment.getContentType().getParameters().get_Item(MessageDecoder.decode(new byte[]{})))) {
							case 11: {
								messageBytes = BinaryCodec.encodeBytes(mem.toArray(), (ContentInfo) null);
								break;
							}
							case 12: {
								messageBytes = BinaryCodec.compressBytes(mem.toArray(), signatureOptions);
								break;
							}
						}

						break;
					}
				}
			}

			if (messageBytes == null) {
				throw new InvalidOperationException(MessageDecoder.decode(new byte[]{}));
			}

			MailMessage returnMessage = new MailMessage(false);
			returnMessage.setHeaders(this.headerSet);
			returnMessage.getHeaders().remove(MessageDecoder.decode(new byte[]{}));
			MimeMessageReader parser = new MimeMessageReader(new MemoryStream(messageBytes));

			try {
				returnMessage.loadFromEntity((MimeMessagePart) parser.parseMessage());
			} finally {
				if (parser != null) {
					parser.dispose();
				}
			}

			// We have signed message within an envelope
			if (returnMessage.isSigned()) {
				this.setContentHeaders(returnMessage, signedEnvelopeContentType);
			}

			return returnMessage;
		} finally {
			if (mem != null) {
				mem.dispose();
			}
		}
	}

	// <summary>
	// Encrypts the message using the specified certificate.
	// </summary>
	// <param name="certificateRawData">The raw data of the certificate to encrypt the message with.</param>
	// <param name="certificatePassword">The certificate password.</param>
	// <returns>Encrypted message</returns>
	public MailMessage encrypt(byte[] certificateRawData, String certificatePassword) {
		return encryptWith(new com.aspose.email.internal.certificates.SignatureOptions(certificateRawData, certificatePassword));
	}

	MailMessage encryptWith(com.aspose.email.internal.certificates.SignatureOptions signatureOptions) {
		if (signatureOptions == null) {
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
		}

		Object[] outputs = {null};
		byte[] messageBytes = this.writeMessageBytes(outputs);
		List partList = (List) outputs[0];

		byte[] encryptedBytes = BinaryCodec.decompressBytes(messageBytes, signatureOptions);

		// add new part to message
		ReadOnlyMailMessage returnMessage = new ReadOnlyMailMessage();
		returnMessage.setHeaders(this.headerSet);
		setContentHeaders(returnMessage, encryptedContentType);
		returnMessage.attachments = new AttachmentCollection();
		Attachment at = new Attachment(
				new MemoryStream(encryptedBytes),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{})
		);
		returnMessage.attachments.addItem(at);
		return returnMessage;
	}

	// <summary>
	// Returns a version of the message signed with DKIM signature using the specified RSA key and signature info.
	// </summary>
	// <param name="rsa">RSA key to be used for signing.</param>
	// <param name="signatureInfo">Signature options.</param>
	// <returns>Signed message</returns>
	public MailMessage dKIMSign(RSACryptoServiceProvider rsa, DKIMSignatureInfo signatureInfo) {
		return new DkimSigner(rsa, signatureInfo).sign(this);
	}

	public BounceResult checkBounced() {
		return new BounceAnalyzer().analyze(this);
	}

	@Override
	public final IGenericEnumerator<MailMessage> iterator() {
		return new MessageEnumerator(this);
	}

	final void raiseProgress(ProgressEventHandlerInfo eventInfo) {
		ConversionProgressEventHandler handler = this.conversionProgressHandler;
		if (handler != null) {
			handler.invoke(eventInfo);
		}
	}

	final void setHeaders(MessageHeaderAccessor headerAccessor) {
		ArgumentGuard.requireNonNull(headerAccessor, MessageDecoder.decode(new byte[]{}));
		this.headerSet.copyFrom(headerAccessor);
	}

	final void loadHeaders(Stream stream) {
		MimePart message = new MimeMessageReader(stream).parseMessage();
		this.headerSet = new MessageHeaderAccessor(
				message != null ? message.getHeaders() : new HeaderCollection()
		);
	}

	// <summary>
	// Returns the string in format of MIME headers.
	// </summary>
	// <returns>String containing the headers of this message in MIME format.</returns>
	final String toHeaderString() {
		GrowableMemoryStream stream = new GrowableMemoryStream();
		try {
			MimeHeaderWriter mimewriter = new MimeHeaderWriter(stream);
			mimewriter.writeHeaders(headerSet.getExportHeaders());
			mimewriter.flushBuffer();
			mimewriter.begin();
			return stream.toString();
		} finally {
			if (stream != null) {
				stream.dispose();
			}
		}
	}

	final void noOp() {
	}
}
