package com.spire.pdf.packages;

/**
 * What loading a resource an SVG document refers to (an image or a font, by URI, file or data
 * URI) gave: its bytes and MIME type, or the error that stopped it.
 */
public class ResourceResult {
    private final byte[] data;
    /**
     * The data is fixed at construction, but the MIME type and the error can be set later; setting
     * an error leaves the data as it is.
     */
    private String mimeType;
    private Throwable error;

    public ResourceResult(byte[] data) {
        // The MIME type starts unknown.
        this(data, null);
    }

    public ResourceResult(byte[] data, String mimeType) {
        this.data = data;
        this.mimeType = mimeType;
    }

    /** The resource's bytes; null when it could not be loaded. */
    public byte[] getData() {
        return data;
    }

    /** The resource's MIME type; null when unknown. */
    public String getMimeType() {
        return mimeType;
    }

    /** Records the MIME type the source gave (an HTTP Content-Type). */
    public void setContentType(String contentType) {
        this.mimeType = contentType;
    }

    /** Records why the resource could not be loaded, or loaded only in part. */
    public void setError(Throwable error) {
        this.error = error;
    }
}
