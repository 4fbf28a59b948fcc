package com.spire.pdf.packages;

/**
 * A part of a mail message body held as a stream: an alternate view or a linked resource (.NET
 * AttachmentBase). It keeps the content stream and the content type, and closes the stream when
 * it is disposed.
 */
public abstract class ContentItemBase implements Disposable {
    private StreamBase contentStream;
    private ContentType2 contentType;

    protected ContentItemBase(StreamBase contentStream) {
        this(contentStream, new ContentType2());
    }

    protected ContentItemBase(StreamBase contentStream, String mediaType) {
        this(contentStream, mediaType == null ? new ContentType2() : new ContentType2(mediaType));
    }

    protected ContentItemBase(StreamBase contentStream, ContentType2 contentType) {
        // The stream is required; a missing content type falls back to a default ContentType2
        // instead of failing.
        if (contentStream == null) {
            throw new NullArgumentException("contentStream");
        }
        this.contentStream = contentStream;
        this.contentType = contentType == null ? new ContentType2() : contentType;
    }

    /** Reads the content from the named file. */
    protected ContentItemBase(String fileName) {
        this(fileName, new ContentType2());
    }

    /** Reads the content from the named file, of the given media type. */
    protected ContentItemBase(String fileName, String mediaType) {
        this(fileName, mediaType == null ? new ContentType2() : new ContentType2(mediaType));
    }

    /** Reads the content from the named file, of the given content type. */
    protected ContentItemBase(String fileName, ContentType2 contentType) {
        // The same rule holds for files: the name is required, and the content type defaults when
        // null.
        if (fileName == null) {
            throw new NullArgumentException("fileName");
        }
        this.contentStream = new FileStream2(fileName, 3, 1);
        this.contentType = contentType == null ? new ContentType2() : contentType;
    }

    public StreamBase getContentStream() {
        return contentStream;
    }

    public ContentType2 getContentType() {
        return contentType;
    }

    /** Moves the content stream to the given position. */
    public void setPosition(long position) {
        // Moves the shared stream itself, so every holder of getContentStream sees the new
        // position.
        contentStream.setPosition(position);
    }

    /**
     * Releases the content stream.
     *
     * @param disposing Whether the part is disposed by its user, not finalized.
     */
    public void dispose2(boolean disposing) {
        // Only a call with disposing true closes the stream; with false the stream stays open.
        if (disposing && contentStream != null) {
            contentStream.close();
        }
    }

    @Override
    public void dispose() {
        dispose2(true);
    }
}
