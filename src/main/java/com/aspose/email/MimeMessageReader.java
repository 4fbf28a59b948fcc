/*
 * Parses a MIME message from a stream into a tree of entities. parseMessage arms the capture of
 * the outermost boundary and calls parseEntity. parseEntity reads headers through readHeaders and
 * picks a boundary from the parsed content type. It reads the body through the MimeScanner up to
 * that boundary, decodes it with decodeContent, and recurses once per child part. A top-level body
 * without parts goes through readParts and splitParts, which cut line-delimited blocks out of
 * plain text and decode them with UuDecoder. headerCharset persists across readHeaders calls, and
 * release drops the scanner so that later parses fail.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.numerics.ConsoleRegistry;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.Newline;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.FormatException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.exceptions.ObjectDisposedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;
import com.aspose.email.system.io.StreamReader;

class MimeMessageReader implements IDisposable {

	/**
	 * Owns the read position for the whole parse; release sets it to null, and isAtEnd treats null
	 * as end of data.
	 */
	private MimeScanner streamReader;
	/**
	 * Default encoding, used to turn content-type header bytes into text and a boundary string
	 * into bytes.
	 */
	static final EncodingProvider defaultCharset;
	/**
	 * Caller's charset, used for header text only while headerCharset is still null.
	 */
	private EncodingProvider userCharset;
	/**
	 * Charset from the last content-type header that named a known encoding; it is never reset, so
	 * later parts whose headers give none reuse it.
	 */
	private EncodingProvider headerCharset;
	private boolean disposed;
	/**
	 * Set by parseMessage so that only the first parseEntity call records its boundary into
	 * savedBoundary.
	 */
	private boolean boundaryPending;
	/**
	 * Outermost entity's boundary; a child loop that hits a boundary matching this one stops
	 * instead of searching for further parts.
	 */
	private byte[] savedBoundary;
	static {
		defaultCharset = EncodingProvider.getDefault();
	}

	/**
	 * A stream whose position already equals its length is rewound to 0, so a stream that was just
	 * filled can be parsed without the caller seeking.
	 */
	public MimeMessageReader(Stream stream) {
		if (stream == null) {
			throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
		}
		if (!stream.canRead()) {
			throw new NotSupportedException(MessageDecoder.decode(new byte[]{}));
		}
		if (stream.getPosition() == stream.getLength()) {
			stream.seek(0, 0);
		}
		this.streamReader = new MimeScanner(stream);
	}

	/**
	 * A null charset leaves userCharset unset, so header decoding depends only on charsets
	 * declared in the headers.
	 */
	public MimeMessageReader(Stream stream, EncodingProvider charset) {
		this(stream);
		if (charset != null) {
			setUserCharset(charset);
		}
	}

	final MimeScanner getStreamReader() {
		return this.streamReader;
	}

	final void setUserCharset(EncodingProvider value) {
		this.userCharset = value;
	}

	private boolean isAtEnd() {
		return this.streamReader == null || this.streamReader.isEndOfData();
	}

	@Override
	public final void dispose() {
		release(true);
		ConsoleRegistry.suppressFinalize(this);
	}

	/**
	 * Fails once disposed; returns null when the stream is already at its end, since parseEntity
	 * then returns null before building anything.
	 */
	public final MimeMessage parseMessage() {
		if (this.disposed) {
			throw new ObjectDisposedException(MessageDecoder.decode(new byte[]{}));
		}
		boundaryPending = true;
		return (MimeMessage) parseEntity(null);
	}

	final HeaderCollection readHeaders() {
		List<NamedBlob> blobs = new List<NamedBlob>();
		// Kept so that a part with no header lines can be rewound and its whole text read as body.
		int startPos = streamReader.getPosition();
		while (!streamReader.isEndOfData()) {
			NamedBlob blob = streamReader.readHeader();
			if (blob == null) {
				break;
			}
			blobs.addItem(blob);
		}
		if (blobs.size() == 0) {
			//Rewind to the start position
			streamReader.setPosition(startPos);
		}

		HeaderCollection headers = new HeaderCollection();
		// The first blob that NamedBlob.hasValidName accepts is parsed as a ContentType, and its
		// charset parameter is looked up.
		NamedBlob contentType = blobs.find(blob -> {
			return NamedBlob.hasValidName(blob);
		});
		EncodingProvider[] charset = new EncodingProvider[1];
		if (contentType != null) {
			String content_type = MimeMessageReader.defaultCharset.getString(contentType.getData());
			ContentType c = new ContentType(content_type);
			// Only a recognised charset replaces headerCharset; a missing or unknown name keeps
			// the earlier value.
			boolean isValidEnc = CodePageHandler.tryGetEncodingByName(c.getCharSet(), charset);
			if (isValidEnc) {
				headerCharset = charset[0];
			}
		}
		for (NamedBlob blob:blobs) {
			try {
				// A header that throws FormatException is dropped and the remaining headers are
				// still added.
				headers.addHeader(blob,(headerCharset == null)? userCharset: headerCharset);
			} catch(FormatException ex) {
				//Ignore invalid headers
			}
		}
		return headers;
	}

	/**
	 * boundary is the enclosing multipart's delimiter, or null at top level. Returns null at end
	 * of data, when the enclosing boundary is hit right after skipping it, or for an empty child
	 * matched by the check below.
	 */
	final MimeEntity parseEntity(byte[] boundary) {
		if (isAtEnd()) {
			return null;
		}
		MimeContentEntity entity = null;
		byte[] currentBoundary = null;
		Stream buf = null;

		// special case where an initial boundary is provided,
		// e.g. when reading a multipart within a multipart.
		if (boundary != null) {
			streamReader.skipBoundary(boundary);
			// Reaching the boundary straight after skipping it means no further part follows, so
			// the caller's loop receives null.
			if (streamReader.isBoundaryReached()) {
				return null;
			}
		}

		HeaderCollection headers = readHeaders();
		ContentType cType = ArrayHelper.tryCast(headers.getParsedValue(ErrorCodeTable.nameAt(8)), ContentType.class);
		// The entity's own boundary is used only when its media type starts with the decoded
		// prefix; otherwise it inherits the enclosing boundary and its body runs up to the
		// parent's next delimiter.
		if (cType != null && !StringHelper.isNullOrEmpty(cType.getBoundary())
				&& StringHelper.startsWith(cType.getMediaType(), MessageDecoder.decode(new byte[]{}), (short) 5)) {
			currentBoundary = MimeMessageReader.defaultCharset.getBytes(cType.getBoundary());
		} else {
			currentBoundary = boundary;
		}

		// Runs on the first call only, so savedBoundary holds the top-level boundary, which may be
		// null.
		if (boundaryPending) {
			savedBoundary = currentBoundary;
			boundaryPending = false;
		}
		//If both currentBoundary and boundary are null
		//(meaning, the message is at the level of top most message in the file)
		//read lastChunk of the input stream.

		if ((cType != null) && MessageDecoder.decode(new byte[]{}).equals(cType.getMediaType())) {
			// For this one media type at top level, with no boundary from either source, a chunk
			// read from the scanner becomes the boundary.
			if ((boundary == null) && (currentBoundary == null)) {
				currentBoundary = streamReader.readChunk();
			}
		}
		buf = streamReader.readPartContent(currentBoundary);
		// The body is replaced by its transfer-decoded form; a null buf stays null.
		buf = decodeContent(buf, headers);
		boolean isMultiPart = cType != null
				&& StringHelper.startsWith(cType.getMediaType(), MessageDecoder.decode(new byte[]{}), (short) 5);

		boolean cTypeNotEmpty = true;
		// cTypeNotEmpty turns false only for this media type when it has no boundary parameter,
		// which keeps a prefix-matching type without parts out of the child loop.
		if ((cType != null) && MessageDecoder.decode(new byte[]{}).equals(cType.getMediaType())) {
			if (StringHelper.isNullOrEmpty(cType.getBoundary())) {
				cTypeNotEmpty = false;
			}
		}
		boolean singlePartMessage = false;
		//Check whether no boundary was passed to the func and
		//currentBoundary is not empty.
		if ((cType != null) && MessageDecoder.decode(new byte[]{}).equals(cType.getMediaType())) {
			// A top-level entity of this media type with a non-empty boundary, from its header or
			// from readChunk, is parsed as having children even if the prefix test failed.
			if ((boundary == null) && (currentBoundary != null)) {
				if (currentBoundary.length > 0) {
					singlePartMessage = true;
				}
			}
		}

		if ((isMultiPart && cTypeNotEmpty) || singlePartMessage) {

			List<MimeEntity> entities = new List<MimeEntity>();

			// Each pass parses one child against currentBoundary; null children are not added.
			while (!isAtEnd() && !streamReader.isBoundaryReached()) {
				MimeEntity entity1 = parseEntity(currentBoundary);

				String nextBoundary = null;

				if (entity1 != null && entity1.getContentType() != null) {
					nextBoundary = entity1.getContentType().getBoundary();
				}

				if (entity1 != null) {
					entities.addItem(entity1);
				}

				// When the scanner stopped on a boundary, a match with the outermost one ends this
				// loop; otherwise the flag becomes true only if no next part follows, which ends
				// the loop on the last part.
				if (streamReader.isBoundaryReached()) {
					if (currentBoundary != null && savedBoundary != null
							&& (StreamUtil.regionMatches(currentBoundary, 0, savedBoundary))) {
						break;
					}
					streamReader.setBoundaryReached(!streamReader.hasNextPart(currentBoundary));
				}
			}
			// Cleared so the enclosing loop does not treat this child's final boundary as its own.
			streamReader.setBoundaryReached(false);

			// A nested entity becomes MultipartContent; the top-level one becomes a MimeMessage,
			// whose stream is replaced only by a non-empty decoded body.
			if (boundary != null) {
				return new MultipartContent(headers, entities);
			} else {
				MimeMessage message = new MimeMessage(headers, entities);

				if (buf != null && buf.getLength() > 0) {
					message.replaceStream(buf);
				}

				return message;
			}
		} else {
			entity = null;
			if (boundary == null) {
				// readParts returns null or an empty list unless the text holds at least one
				// closed encoded block, and then a plain MimeMessage is built.
				List<MimeEntity> parts = readParts(buf, headers);
				if (parts == null || parts.size() == 0) {
					entity = new MimeMessage(headers);
				} else {
					//Its a UUEncoded Message
					headers.set_Item(MessageDecoder.decode(new byte[]{}),
							MessageDecoder.decode(new byte[]{}));

					MimeMessage mMessage = new MimeMessage(headers, parts);
					return mMessage;
				}
			} else {
				// A child with neither headers nor body is left null and returned as null.
				if (headers.size() > 0 || (buf != null && buf.getLength() > 0)) {
					entity = new MimeContentEntity(headers);
				}
			}

			if (entity == null
					|| buf == null
					|| buf.getLength() <= 0) {
				// An empty child of this media type that lacks the header read by decodeContent is
				// dropped by returning null.
				if (entity != null 
						&& boundary != null 
						&& cType != null 
						&& MessageDecoder.decode(new byte[]{}).equals(cType.getMediaType()) 
						&& !entity.getHeaders().contains(ErrorCodeTable.nameAt(7))) {
					return null;
				}
			} else {
				entity.setContentStream(buf);
			}

			return entity;
		}
	}

	/**
	 * Disposes the scanner only when disposing is true, but always drops the reference; once
	 * disposed, repeated calls leave the scanner alone.
	 */
	protected void release(boolean disposing) {
		if (!this.disposed) {
			if (disposing) {
				streamReader.dispose();
			}
			streamReader = null;
		}
		disposed = true;
	}

	private static Stream decodeContent(Stream original, HeaderCollection header) {
		// getEncodingId turns the header text into a codec id; when TransformFactory gives no
		// codec or the body is null, the original stream is returned unchanged.
		int enc = getEncodingId(header.get_Item(ErrorCodeTable.nameAt(7)));
		ByteTransform decoder = TransformFactory.createCodec(enc);
		if (decoder != null && original != null) {
			MemoryStream dest = new MemoryStream();
			Stream src = original;
			try {
				decoder.decode(src, dest);
			} catch (CodecException ex) {
				// A CodecException for id 5 is ignored, so whatever was decoded before the failure
				// is kept; other ids rethrow it.
				if (enc != 5) {
					throw ex;
				}
			} finally {
				if (src != null) {
					// The source is disposed whether or not decoding succeeded, so callers must
					// use only the returned stream.
					src.dispose();
				}
			}
			dest.seek(0, 0);
			return dest;
		}
		return original;
	}

	// write string line to stream
	private static void writeLine(Stream s, String line) {
		// Each line is stored as UTF-8 followed by the platform line separator.
		byte[] bytes = EncodingProvider.getUtf8().getBytes(StringHelper.concat(new String[]{line, Newline.lineSeparator()}));

		s.write(bytes, 0, bytes.length);
	}

	// split the content into single parts
	static Dictionary<String, Stream> splitParts(Stream multipartMixed) {

		// Reads text lines and routes each into the open plain-text stream, attachment block or
		// embedded block. Reading stops at the first line that fails isSevenBitClean. After the
		// first marker line no plain text is collected again. A block still open when input ends
		// is discarded.
		char[] TRIMSTART = {};
		List<Stream> extraParts = new List<Stream>();
		MemoryStream uuPart = null;
		List<Stream> boundaryParts = new List<Stream>();
		Stream normalPart = new MemoryStream();
		List<Stream> embeddedParts = new List<Stream>();
		MemoryStream uuEmbedded = null;
		String oldLine = StringHelper.EMPTY;

		StreamReader sr = new StreamReader(multipartMixed);
		while (!sr.getEndOfStream()) {
			// read line
			String newLine = sr.readLine();
			if (!MailAddressParser.isSevenBitClean(newLine, true)) {
				break;
			}
			if (newLine == null) {
				continue;
			}
			// A marker line closes the current plain part and opens a block; the text after the
			// marker picks an embedded block or an attachment block.
			if (PathSplitter.startsWith(newLine,
					MessageDecoder.decode(new byte[]{}), 66)) {

				if (normalPart != null && normalPart.getLength() > 0) {
					// finish plain text part
					boundaryParts.addItem(normalPart);
				}
				normalPart = null;

				// start next part
				if (StringHelper.equalsIgnoreCase(StringHelper.substring(newLine,
						MessageDecoder.decode(new byte[]{}).length()), MessageDecoder.decode(new byte[]{}))) {
					uuPart = null;
					uuEmbedded = new MemoryStream();
				} else {
					uuEmbedded = null;
					uuPart = new MemoryStream();
				}
			}

			if (normalPart != null) {
				writeLine(normalPart, newLine);
			} else if (uuPart != null) {
				writeLine(uuPart, newLine);
			} else if (uuEmbedded != null) {
				writeLine(uuEmbedded, newLine);
			}

			// close the current part once its last line is reached
			if (StringHelper.equals(StringHelper.trim(newLine, TRIMSTART), MessageDecoder.decode(new byte[]{}), (short) 5)
					&& StringHelper.equals(StringHelper.trim(oldLine, TRIMSTART), "`")) {
				if (uuPart != null) {
					extraParts.addItem(uuPart);
					uuPart = null;
				}
				if (uuEmbedded != null) {
					embeddedParts.addItem(uuEmbedded);
					uuEmbedded = null;
				}
			}
			oldLine = newLine;
		}

		// build dictionary of parts
		Dictionary<String, Stream> contentParts = new Dictionary<String, Stream>();
		// The dictionary is filled only if at least one block closed; only the first plain part
		// and the first embedded block are kept, under fixed keys.
		if (extraParts.size() > 0 || embeddedParts.size() > 0) {
			if (boundaryParts.size() > 0) {
				boundaryParts.get_Item(0).seek(0, 0);
				contentParts.addItem(MessageDecoder.decode(new byte[]{}), 
						boundaryParts.get_Item(0));
			}

			if (embeddedParts.size() > 0) {
				embeddedParts.get_Item(0).seek(0, 0);
				UuDecoder uuDecoder = new UuDecoder();
				MemoryStream decodedStream = new MemoryStream();
				uuDecoder.decode(embeddedParts.get_Item(0), decodedStream);

				embeddedParts.get_Item(0).close();

				decodedStream.seek(0, 0);
				contentParts.addItem(MessageDecoder.decode(new byte[]{}), decodedStream);
			}

			for (Stream item:extraParts) {					
				item.seek(0, 0);
				UuDecoder uuDecoder = new UuDecoder();
				MemoryStream decodedStream = new MemoryStream();
				uuDecoder.decode(item, decodedStream);

				item.dispose();

				decodedStream.seek(0, 0);

				// get filename
				String filename = uuDecoder.getFileName();

				// avoid duplicate filenames;
				//  there may be multiple parts with same filename
				int fileCount = 0;
				// Suffixes restart from the decoder's name, so three blocks named a.txt become
				// a.txt, a.txt(1) and a.txt(2).
				while (contentParts.containsKey(filename)) {
					fileCount++;
					filename = StringHelper.concat(new String[]{uuDecoder.getFileName(), "(", IntegerHelper.formatInt32(fileCount), ")"});
				}
				contentParts.addItem(filename, decodedStream);
			}
		}
		return contentParts;
	}

	/**
	 * Returns null for a null body, when the header read by decodeContent is present, or when
	 * splitParts finds nothing. Otherwise it returns the file-named blocks in dictionary order,
	 * then the plain text, then the embedded block.
	 */
	static List<MimeEntity> readParts(Stream content, HeaderCollection headers) {
		if (content == null) {
			return null;
		}

		String contentType = null;
		if (headers != null) {
			contentType = headers.get_Item(ErrorCodeTable.nameAt(7));
		}

		if (contentType != null) {
			return null;
		}

		Dictionary<String, Stream> contentParts = splitParts(content);

		if (contentParts.size() == 0) {
			return null;
		}

		// make single part mime messages of it
		Stream firstBody = null;
		Stream secondBody = null;
		List<MimeEntity> mParts = new List<MimeEntity>();

		for (KeyValuePair<String, Stream> part:contentParts) {
			if (StringHelper.equals(part.getKey(), MessageDecoder.decode(new byte[]{}))) {
				firstBody = part.getValue();
			} else if (StringHelper.equals(part.getKey(), 
					MessageDecoder.decode(new byte[]{}))) {
				secondBody = part.getValue();
			} else {
				MimeContentEntity newPart = new MimeContentEntity();
				newPart.setContent(part.getValue(), part.getKey(), MessageDecoder.decode(new byte[]{}));
				mParts.addItem(newPart);
			}
		}

		if (firstBody != null && firstBody.getLength() > 0) {
			MimeContentEntity newPart = new MimeContentEntity();
			// The plain part's content type and name depend on whether a non-empty embedded body
			// is also present.
			if (secondBody != null && secondBody.getLength() > 0) {
				newPart.setContent(firstBody, MessageDecoder.decode(new byte[]{}), 
						MessageDecoder.decode(new byte[]{}));
			} else {
				newPart.setContent(firstBody, "", MessageDecoder.decode(new byte[]{}));
			}
			mParts.addItem(newPart);
		}

		if (secondBody != null && secondBody.getLength() > 0) {
			MimeContentEntity newPart = new MimeContentEntity();
			newPart.setContent(secondBody, "", MessageDecoder.decode(new byte[]{}));
			mParts.addItem(newPart);
		}

		return mParts;
	}

	/**
	 * Maps the trimmed, lower-cased name's position in encodingNames to a codec id; for example
	 * position 4 gives 0, and positions 6, 7 and 8 all give 5. A null or unlisted name gives -1.
	 */
	private static int getEncodingId(String encoding) {
		if (encoding == null) {
			return -1;
		}

		switch (encodingNames.indexOf(StringHelper.trim(StringHelper.toLowerCase(encoding)))) {
		case 0:
			return 1;
		case 1:
			return 4;
		case 2:
			return 6;
		case 3:
			return 3;
		case 4:
			return 0;
		case 5:
			return 2;
		case 6:
		case 7:
		case 8:
			return 5;
		default:
			return -1;
		}
	}

	/**
	 * The order of these nine names fixes the positions that getEncodingId switches on, so
	 * reordering them changes which codec is chosen.
	 */
	private static final NameTable encodingNames = new NameTable(
			MessageDecoder.decode(new byte[]{}), 
			MessageDecoder.decode(new byte[]{}), 
			MessageDecoder.decode(new byte[]{}), 
			MessageDecoder.decode(new byte[]{}), 
			MessageDecoder.decode(new byte[]{}), 
			MessageDecoder.decode(new byte[]{}), 
			MessageDecoder.decode(new byte[]{}), 
			MessageDecoder.decode(new byte[]{}), 
			MessageDecoder.decode(new byte[]{}));
}
