package com.spire.pdf.packages;

/**
 * The base of a server's response to a request (.NET WebResponse), which PdfFormField extends: its
 * content length, content type, headers, address and content stream, released when it is disposed
 * or closed, and written into serialization info. Not ObjectDisposedException, the exception that
 * keeps that name.
 */
public abstract class PdfFormFieldBase implements Disposable {
    /**
     * Only subclasses construct it; each supplies the headers and content and the release of the
     * content stream.
     */
    protected PdfFormFieldBase() {
    }

    public abstract boolean canWrite();

    /** The content type. */
    public abstract String getValue();

    /** The address the response came from. */
    public abstract Uri getDocument();

    /** The content length, or -1 where the response gives none. */
    public abstract long getSize();

    /** The response headers. */
    public abstract PdfStreamHandler getEntries();

    /** The stream the content is read from. */
    public abstract StreamBase getAction();

    /** Closes the content stream. */
    public abstract void clearAction();

    /** Writes the response into serialization info. */
    public abstract void serializeTo(MessageCatalogKeys info, StreamingContext context);
}
