/*
 * Represents one MIME part whose body is a stream and whose disposition, transfer encoding and
 * content type are entries in the inherited header collection. setContent, setContentWithType and
 * setContentStream install a body, close any previous one, then pick a transfer encoding when the
 * header lacks a fitting one; updateHeaders repeats that choice. convertWithProgress rewinds the
 * body, writes the headers, copies the body through a wrapper picked from the transfer-encoding
 * code, then reports progress and logs the text. dispose closes the body, after which
 * getContentStream lazily supplies a new empty stream.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.Operators;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.IDisposable;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class MimeContentEntity extends MimeEntity implements IDisposable {
    protected Stream contentStream;

    MimeContentEntity() {
    }

    MimeContentEntity(HeaderCollection headers) {
        super(headers);
    }

    /**
     * Creates an empty in-memory body on first use, so callers get a zero-length stream instead of
     * null, including after dispose.
     */
    final Stream getContentStream() {
        if (contentStream == null) {
            contentStream = new MemoryStream(new byte[0]);
        }
        return contentStream;
    }

    final ContentDisposition getContentDisposition() {
        // castOrNull yields null when the header is missing or holds something other than a
        // ContentDisposition.
        return Operators.castOrNull(this.headers.getObject(ErrorCodeTable.nameAt(4)), ContentDisposition.class);
    }

    final void setContentDisposition(ContentDisposition value) {
        if (value == null) {
            getHeaders().removeObject(ErrorCodeTable.nameAt(4));
        } else {
            this.headers.setObject(ErrorCodeTable.nameAt(4), value);
        }
    }

    /**
     * Turns the header text into a code from 0 to 4 by testing it against one string per code in a
     * fixed order, so the first match wins; -1 is returned both when the header is missing and
     * when nothing matches.
     */
    final int getTransferEncoding() {
        if (getHeaders().contains(ErrorCodeTable.nameAt(7))) {
            if (StringHelper.areEqual(getHeaders().get_Item(ErrorCodeTable.nameAt(7)),
                    MessageDecoder.decode(new byte[]{}), (short) 5)) {
                return 4;
            }
            if (StringHelper.areEqual(getHeaders().get_Item(ErrorCodeTable.nameAt(7)),
                    MessageDecoder.decode(new byte[]{}), (short) 5)) {
                return 1;
            }
            if (StringHelper.areEqual(getHeaders().get_Item(ErrorCodeTable.nameAt(7)),
                    MessageDecoder.decode(new byte[]{}), (short) 5)) {
                return 0;
            }
            if (StringHelper.areEqual(getHeaders().get_Item(ErrorCodeTable.nameAt(7)),
                    MessageDecoder.decode(new byte[]{}), (short) 5)) {
                return 3;
            }
            if (StringHelper.areEqual(getHeaders().get_Item(ErrorCodeTable.nameAt(7)),
                    MessageDecoder.decode(new byte[]{}), (short) 5)) {
                return 2;
            }
            return -1;
        } else {
            return -1;
        }
    }


    /**
     * Inverse of getTransferEncoding: codes 0 to 4 write their string into the header, -1 removes
     * it, and any other code throws NotSupportedException naming the value through
     * TransferEncoding.
     */
    final void setTransferEncoding(int value) {
        switch (value) {
            case 0:
                getHeaders().set_Item(ErrorCodeTable.nameAt(7),
                        MessageDecoder.decode(new byte[]{}));
                break;
            case 1:
                getHeaders()
                        .set_Item(ErrorCodeTable.nameAt(7),
                                MessageDecoder.decode(new byte[]{}));
                break;
            case 2:
                getHeaders()
                        .set_Item(ErrorCodeTable.nameAt(7),
                                MessageDecoder.decode(new byte[]{}));
                break;
            case 3:
                getHeaders()
                        .set_Item(ErrorCodeTable.nameAt(7),
                                MessageDecoder.decode(new byte[]{}));
                break;
            case 4:
                getHeaders().set_Item(ErrorCodeTable.nameAt(7),
                        MessageDecoder.decode(new byte[]{}));
                break;
            case -1:
                getHeaders().remove(ErrorCodeTable.nameAt(7));
                break;
            default:
                throw new NotSupportedException(StringHelper.format(
                        "The MIME transfer encoding '{0}' is not supported.",
                        new Object[]{EnumExtensions.toString(TransferEncoding.class, value)}));
        }
    }

    @Override
    public final void dispose() {
        // Nulling the field makes a second dispose do nothing and lets a later getContentStream
        // create a fresh empty stream rather than return a closed one.
        if (contentStream != null) {
            contentStream.close();
            contentStream = null;
        }
    }

    /**
     * Body bytes pass through this wrapper on their way to the writer: code 0 uses Base64Encoder2
     * with the writer's buffer, 1 uses Base64Stream, 2 uses SevenBitStream, and any other code, -1
     * included, returns the stream as given.
     */
    private Stream wrapDecoder(Stream stream, byte[] buffer) {
        Stream decoder = stream;
        switch (this.getTransferEncoding()) {
            case 0:
                decoder = new Base64Encoder2(decoder, buffer);
                break;
            case 1:
                decoder = new Base64Stream(decoder);
                break;
            case 2:
                decoder = new SevenBitStream(decoder);
                break;
            default:
                break;
        }
        return decoder;
    }

    final void rewind() {
        if (this.contentStream != null) {
            // Any non-seekable body throws here, even on its first write, because each write must
            // start the body at byte zero.
            if (!contentStream.canSeek()) {
                throw new InvalidOperationException(
                        "One of the streams has already been used and can't be reset to the origin.");
            }
            this.contentStream.seek(0L, 0);
        }
    }

    /**
     * The old stream is closed before the new one is stored, so a caller must not keep using a
     * stream it has replaced.
     */
    final void setContentStream(Stream value) {
        if (this.contentStream != null) {
            this.contentStream.close();
            this.contentStream = null;
        }
        this.contentStream = value;
        chooseTransferEncoding(value);
    }

    // sets the transfer encoding where none is set, or where 7bit does not fit the content
    private void chooseTransferEncoding(Stream value) {
        switch (this.getTransferEncoding()) {
            // No header yet: code 3 when the media type is non-empty and equals the compared
            // string, otherwise code 1.
            case -1:
                if (this.getContentType() != null && !StringHelper.isNullOrEmpty(this.getContentType().getMediaType())
                        && StringHelper.areEqual(this.getContentType().getMediaType(),
                        MessageDecoder.decode(new byte[]{}), (short) 5)) {
                    this.setTransferEncoding(3);
                } else {
                    this.setTransferEncoding(1);
                }
                break;
            // Code 2 stays only if SevenBitStream.isSevenBit accepts the new content; codes 0, 1,
            // 3 and 4 are never changed here.
            case 2:
                if (!SevenBitStream.isSevenBit(value)) {
                    this.setTransferEncoding(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The type is settled first: a non-empty contentType replaces the current one, an existing
     * type is otherwise kept, and only a missing type falls back to BYTES_CONTENT. A non-empty
     * name goes on the result, and the stream is set last so the encoding choice sees the final
     * type.
     */
    final void setContent(Stream value, String name, String contentType) {
        if (!StringHelper.isNullOrEmpty(contentType)) {
            this.setContentType(new ContentType(contentType));
        } else if (this.getContentType() == null) {
            this.setContentType(new ContentType(MediaTypeConstants.BYTES_CONTENT));
        }
        if (!StringHelper.isNullOrEmpty(name)) {
            this.getContentType().setName(name);
        }
        this.setContentStream(value);
    }

    final void setContentWithType(Stream value, ContentType contentType) {
        // The header gets contentType.copy() rather than the caller's object; a null type is
        // stored as null.
        this.setContentType((contentType == null) ? null : contentType.copy());
        this.setContentStream(value);
    }

    /**
     * Headers are added into a new collection, so header changes on the result don't touch this
     * entity's collection; the result is a plain MimeContentEntity whatever subclass this is.
     */
    final MimeContentEntity copy() {
        MimeContentEntity newContent = new MimeContentEntity();
        if (this.headers != null) {
            newContent.headers = new HeaderCollection();
            newContent.headers.add(this.headers);
        }
        newContent.contentStream = StreamUtils.toMemoryStream(contentStream);
        return newContent;
    }

    @Override
    void convertWithProgress(MessagePart writerParam, boolean skipHeaders, boolean isProcessingHeaders,
                             ProgressEventHandlerInfo progressEventHandlerInfo,
                             ConversionProgressEventHandler progressEventHandler) {
        if (getContentStream() != null) {
            rewind();
            if (!skipHeaders) {
                writerParam.writeHeaders(getHeaders());
            }

            Stream decoder = wrapDecoder(writerParam.getStream(), writerParam.getBytes());
            try {
                StreamUtils.copy(getContentStream(), decoder, 3950784);
            } finally {
                if (decoder != null) {
                    decoder.dispose();
                }
            }

            // Both the info and the handler must be given; each written part sets event type 1 and
            // raises the saved-part count by one before the handler runs.
            if (progressEventHandlerInfo != null && progressEventHandler != null) {
                progressEventHandlerInfo.setEventType(1);
                progressEventHandlerInfo.setSavedMimePartCount(progressEventHandlerInfo.getSavedMimePartCount() + 1);
                progressEventHandler.invoke(progressEventHandlerInfo);
            }

            if (writerParam.getLogger() != null) {
                // The buffer is sized from the body length cast to int and filled from the
                // stream's current position; only the bytes actually read are decoded.
                byte[] buf = new byte[(int) this.getContentStream().getLength()];
                int len = this.getContentStream().read(buf, 0, (int) this.getContentStream().getLength());
                String str = EncodingProvider.getHeaderEncoding().getString(buf, 0, len);
                writerParam.getLogger().write(str);
            }
        }
    }

    final Stream getStream() {
        return getContentStream();
    }

    /**
     * Completes the headers before writing: a content without a transfer encoding gets the one that
     * setContentStream chooses for it.
     */
    final void updateHeaders() {
        chooseTransferEncoding(getContentStream());
    }

    /**
     * Gets the content as text, read in the charset of the content type (the default charset where it
     * names none, or one not known here).
     */
    final String getBodyText() {
        EncodingProvider[] encoding = {null};
        ContentType type = getContentType();
        // The one-element array receives the lookup result; the default charset is used when there
        // is no content type, the lookup fails, or it succeeds with null.
        if (type == null || !CodePageHandler.tryGetEncodingByName(type.getCharSet(), encoding) || encoding[0] == null) {
            encoding[0] = CharsetDefaults.defaultCharset;
        }
        return encoding[0].getString(StreamUtils.toMemoryStream(getContentStream()).toArray());
    }

    // the transfer encoding, 3 (none) where the header is missing
    final int getEncodingType() {
        int encoding = getTransferEncoding();
        return encoding < 0 ? 3 : encoding;
    }

    // the file name of the disposition, else the name parameter of the content type
    final String getFileName() {
        ContentDisposition disposition = getContentDisposition();
        if (disposition != null && !StringHelper.isNullOrEmpty(disposition.getFileName())) {
            return disposition.getFileName();
        }
        return getContentType() != null ? getContentType().getName() : null;
    }
}
