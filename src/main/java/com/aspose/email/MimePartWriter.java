/*
 * Writes MIME parts to an output stream, gathering header and boundary lines in a byte buffer that
 * flushBuffer sends out. Writing a header or opening content first emits any pending text and,
 * when firstPart is set, a boundary line. getContentStream ends the header block and returns a
 * stream, optionally wrapped in a seven-bit or base64 encoder. When that stream raises its event,
 * the writer leaves content mode so headers may follow, and begin writes the closing delimiter and
 * closes the output.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.EventArgs;
import com.aspose.email.system.EventHandler;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.Stream;

class MimePartWriter extends MessagePart
{
	MimePartWriter(final Stream output) {
		this(output, "", null, 78);
		// With firstPart cleared, the first header goes out without a leading boundary line.
		this.firstPart = false;
	}

	MimePartWriter(final Stream output, final String boundary, final Logger logger) {
		this(output, boundary, null, 78);
		this.logger = logger;
	}

	MimePartWriter(final Stream output, final String boundary, final String parentContentType, final int maxLineLength) {
		this.firstPart = true;
		this.NEW_LINE = new byte[] { 13, 10 };
		this.buffer = new ByteBuilder();
		if (output == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (boundary == null) {
			throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}
		if (maxLineLength < 40) {
			throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), (Object)maxLineLength, "Maximum line length too small.");
		}
		this.output = output;
		this.lineLength = maxLineLength;
		// This handler is the only path by which inContent is reset, so a content stream must
		// raise its event before more headers are written.
		this.flushHandler = new EventHandler() {
			@Override
			public void invoke(final Object sender, final EventArgs args) {
				MimePartWriter.this.onContentFlushed(sender, args);
			}
		};
		final byte[] boundaryBytes = EncodingProvider.getDefaultEncoding().getBytes(boundary);
		this.boundary = boundaryBytes;
		// Kept verbatim and written once, ahead of the next header or content.
		this.pendingHeaderName = parentContentType;
	}

	@Override
	void begin() {
		this.buffer.append(this.NEW_LINE);
		this.buffer.append(MimePartWriter.DASHES);
		this.buffer.append(this.boundary);
		this.buffer.append(MimePartWriter.DASHES);
		this.buffer.append(this.NEW_LINE);
		this.flushBuffer();
		this.output.close();
	}

	final Stream getContentStream(final int contentTransferEncoding) {
		if (this.inContent) {
			throw new InvalidOperationException("This operation cannot be performed while in content.");
		}
		this.inContent = true;
		this.writeHeaderPrefix();
		// The extra line break ends the header block, and the flush puts the buffered headers on
		// the output before any content bytes.
		this.buffer.append(this.NEW_LINE);
		this.flushBuffer();
		Stream encodedOut = this.output;
		// Codes 2, 0 and 1 choose the SevenBitStream, Base64Encoder2 and Base64Stream wrappers;
		// any other code, such as the 3 from getStream, writes straight to output.
		if (contentTransferEncoding == 2) {
			encodedOut = new SevenBitStream(encodedOut);
		}
		else if (contentTransferEncoding == 0) {
			encodedOut = new Base64Encoder2(encodedOut, this.lineLength);
		}
		else if (contentTransferEncoding == 1) {
			encodedOut = new Base64Stream(encodedOut, this.lineLength);
		}
		final NotifyingStream result = new NotifyingStream(encodedOut, this.flushHandler);
		this.contentStream = result;
		return result;
	}

	@Override
	Stream getStream() {
		return this.getContentStream(3);
	}

	@Override
	void addHeader(final String name, String value) {
		Assertions.verify(name != null);
		if (value == null) {
			value = "";
		}
		if (this.inContent) {
			throw new InvalidOperationException("This operation cannot be performed while in content.");
		}
		this.writeHeaderPrefix();
		this.buffer.append(name);
		this.buffer.append(": ");
		// The starting column is the name plus the terminator's length, two with CRLF; example:
		// "Subject" starts at 9, so with length 78 the first piece may reach 69 characters before
		// folding.
		this.writeFolded(value, name.length() + this.NEW_LINE.length);
		this.buffer.append(this.NEW_LINE);
	}

	@Override
	void writeHeaders(final HeaderCollection headers) {
		Assertions.verify(headers != null);
		for (final String name : headers) {
			this.addHeader(name, headers.get_Item(name));
		}
	}

	@Override
	byte[] getBytes() {
		return this.NEW_LINE;
	}

	@Override
	void writeBytes(final byte[] value) {
		// Replaces the terminator used by later boundary lines, header ends and folds; getBytes
		// returns that same array.
		this.NEW_LINE = value;
	}

	private void onContentFlushed(final Object sender, final EventArgs args) {
		if (this.contentStream != sender) {
			return;
		}
		this.contentStream.flush();
		this.contentStream = null;
		// Setting firstPart makes the next header or content start with a new boundary line.
		this.firstPart = true;
		this.inContent = false;
	}

	private void writeHeaderPrefix() {
		if (this.pendingHeaderName != null) {
			this.buffer.append(this.pendingHeaderName);
			this.pendingHeaderName = null;
		}
		if (this.firstPart) {
			this.buffer.append(this.NEW_LINE);
			this.buffer.append(MimePartWriter.DASHES);
			this.buffer.append(this.boundary);
			this.buffer.append(this.NEW_LINE);
			this.firstPart = false;
		}
	}

	@Override
	Logger getLogger() {
		return this.logger;
	}

	final void flushBuffer() {
		if (this.buffer.getLength() > 0) {
			if (this.logger != null) {
				final String text = EncodingProvider.getLogEncoding().getString(this.buffer.getBuffer(), 0, this.buffer.getLength());
				this.logger.write(text);
			}
			this.output.write(this.buffer.getBuffer(), 0, this.buffer.getLength());
			this.buffer.clear();
		}
	}

	// Writes the value in pieces split at whitespace; a value with non-ASCII characters ends with the part's encoding.
	private void writeFolded(final String value, int startIndex) {
		boolean isEightByte = true;
		int i = 0;
		int lwsp = 0;
		int segmentStart = 0;
		while (true) {
			// Once any character above 0x7F is seen the flag stays false, and only the final piece
			// is written with the part's encoding.
			if (i < value.length() && value.charAt(i) > '\u007f') {
				isEightByte = false;
			}
			if (i == value.length()) {
				if (i - segmentStart > 0) {
					if (isEightByte) {
						this.buffer.append(value, segmentStart, i - segmentStart);
					}
					else {
						this.buffer.append(value, segmentStart, this.getEncoding());
					}
				}
				return;
			}
			if (value.charAt(i) == ' ' || value.charAt(i) == '\t') {
				// Folding only happens at a space or tab, so a run without whitespace is never
				// broken, however long.
				if (i - segmentStart >= this.lineLength - startIndex) {
					startIndex = 0;
					// With no earlier whitespace in this piece the break falls at the current one;
					// otherwise it falls at the previous one, keeping the piece within the limit.
					if (lwsp == segmentStart) {
						lwsp = i;
					}
					this.buffer.append(value, segmentStart, lwsp - segmentStart);
					this.buffer.append(this.NEW_LINE);
					// The whitespace at the break begins the next line, and startIndex was reset
					// so later lines are measured from column 0.
					segmentStart = lwsp;
				}
				lwsp = i;
			}
			i++;
		}
	}

	static final byte[] DASHES = { 45, 45 };
	private final byte[] boundary;
	private final int lineLength;
	private final EventHandler flushHandler;
	private final ByteBuilder buffer;
	private final Stream output;
	private boolean firstPart;
	private String pendingHeaderName;
	private Stream contentStream;
	private boolean inContent;
	private byte[] NEW_LINE;
	private Logger logger;
}
