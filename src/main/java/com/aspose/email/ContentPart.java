package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.Stream;

/**
 * The MIME part of an attachment or an alternate view: its content stream, its content headers
 * (type, disposition, id, location, transfer encoding) and any other headers.
 */
class ContentPart {
    private Stream contentStream;
    private ContentType contentType = new ContentType();
    private ContentDisposition contentDisposition;
    private String contentId;
    private String contentLocation;
    private int transferEncoding = TransferEncoding.Base64;
    private final HeaderCollection headers = new HeaderCollection();

    ContentPart() {
    }

    /**
     * Sets the content: the stream, the name (the name parameter of the content type, where given) and the
     * media type (application/octet-stream where none is given).
     */
    final void setContent(Stream stream, String name, String mediaType) {
        ContentType type = new ContentType(StringHelper.isNullOrEmpty(mediaType) ? MediaTypeConstants.BYTES_CONTENT : mediaType);
        if (name != null) {
            type.setName(name);
        }
        setContentWithType(stream, type);
    }

    /**
     * Sets the content: the stream and its content type.
     */
    final void setContentWithType(Stream stream, ContentType type) {
        if (stream == null) {
            throw new ArgumentNullException("contentStream");
        }
        this.contentStream = stream;
        this.contentType = type != null ? type : new ContentType(MediaTypeConstants.BYTES_CONTENT);
    }

    final Stream getContentStream() {
        return this.contentStream;
    }

    final void setContentStream(Stream value) {
        this.contentStream = value;
    }

    /**
     * Moves the content stream back to its start.
     */
    final void rewind() {
        if (this.contentStream != null && this.contentStream.canSeek()) {
            this.contentStream.seek(0L, 0);
        }
    }

    /**
     * Releases the content stream.
     */
    final void dispose() {
        if (this.contentStream != null) {
            this.contentStream.dispose();
            this.contentStream = null;
        }
    }

    final ContentType getContentType() {
        return this.contentType;
    }

    final void setContentType(ContentType value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        this.contentType = value;
    }

    final ContentDisposition getContentDisposition() {
        return this.contentDisposition;
    }

    final void setContentDisposition(ContentDisposition value) {
        this.contentDisposition = value;
    }

    final String getContentId() {
        return this.contentId;
    }

    final void setContentId(String value) {
        this.contentId = value;
    }

    final String getContentLocation() {
        return this.contentLocation;
    }

    final void setContentLocation(String value) {
        this.contentLocation = value;
    }

    /**
     * Gets the transfer encoding ({@link TransferEncoding}).
     */
    final int getTransferEncoding() {
        return this.transferEncoding;
    }

    final void setTransferEncoding(int value) {
        this.transferEncoding = value;
    }

    /**
     * Gets the headers of the part other than its content headers.
     */
    final HeaderCollection getHeaders() {
        return this.headers;
    }

    /**
     * Writes the content headers (type, transfer encoding, disposition, id, location) into the headers,
     * replacing those there; one without a value is removed.
     */
    final void updateHeaders() {
        putHeader("Content-Type", this.contentType != null ? this.contentType.toString() : null);
        putHeader("Content-Transfer-Encoding", transferEncodingName(this.transferEncoding));
        putHeader("Content-Disposition", this.contentDisposition != null ? this.contentDisposition.toString() : null);
        putHeader("Content-ID", StringHelper.isNullOrEmpty(this.contentId) ? null : "<" + this.contentId + ">");
        putHeader("Content-Location", this.contentLocation);
    }

    private void putHeader(String name, String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            this.headers.removeKey(name);
        } else {
            this.headers.set(name, value);
        }
    }

    // the RFC 2045 name of a transfer encoding; null for one that has none
    private static String transferEncodingName(int encoding) {
        switch (encoding) {
            case TransferEncoding.QuotedPrintable:
                return "quoted-printable";
            case TransferEncoding.Base64:
                return "base64";
            case TransferEncoding.SevenBit:
                return "7bit";
            case TransferEncoding.EightBit:
                return "8bit";
            case TransferEncoding.Binary:
                return "binary";
            case TransferEncoding.UUEncode:
                return "x-uuencode";
            default:
                return null;
        }
    }
}
