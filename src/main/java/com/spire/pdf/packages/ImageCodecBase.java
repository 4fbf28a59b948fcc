package com.spire.pdf.packages;

/**
 * Base of the image checkers that decide whether image bytes can be taken as they are: it keeps
 * the JPEG quality to re-encode with and where warnings go; a subclass says which image kinds it
 * handles and whether given bytes are a valid image of such a kind.
 */
public abstract class ImageCodecBase {
    private final int jpegQuality;
    private final RecordSink warningCallback;
    private final LogLevel warningSource;

    /**
     * All three values are fixed for the checker's life; subclasses read them through the getters.
     */
    public ImageCodecBase(int jpegQuality, RecordSink warningCallback, LogLevel warningSource) {
        this.jpegQuality = jpegQuality;
        this.warningCallback = warningCallback;
        this.warningSource = warningSource;
    }

    public int getJpegQuality() {
        return jpegQuality;
    }

    public RecordSink getWarningCallback() {
        return warningCallback;
    }

    public LogLevel getWarningSource() {
        return warningSource;
    }

    /** Whether the bytes are a well-formed image of a kind this checker handles. */
    public abstract boolean validate(byte[] imageBytes);

    /** Whether this checker handles images of the given kind. */
    public abstract boolean supportsType(ColorMode imageType);
}
