package com.spire.pdf.packages;

/**
 * The base of the PNG pixel readers: each turns one kind of PNG sample bytes into ARGB pixels for
 * the sink, as the image header describes them.
 */
public abstract class PixelReaderBase {
    protected final LayoutOptions dataSink;
    protected final PngImageHeader header;

    protected PixelReaderBase(LayoutOptions dataSink, PngImageHeader header) {
        this.dataSink = dataSink;
        this.header = header;
    }

    /** Decodes the sample bytes into ARGB pixels. */
    public abstract int[] decodeRgbPixels(byte[] data);

    /**
     * Decodes the sample bytes as palette indexes, as the context's mode says (a palette reader
     * overrides it); a reader of direct colours decodes them as it does without a context.
     */
    public int[] decodeIndexed(byte[] data, CodecContext context) {
        // The context is ignored here, so readers of direct colours give the same pixels either
        // way.
        return decodeRgbPixels(data);
    }
}
