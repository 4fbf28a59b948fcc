package com.spire.pdf.packages;

/**
 * A 32-bit ARGB bitmap that graphics draw on; the wrappers drawing on it share its guard stack.
 */
public class RasterSurface extends BitmapImage {
    private final GuardStack guardStack = new GuardStack();

    public RasterSurface(int width, int height) {
        super(width, height);
    }

    /**
     * Each call returns the same stack, so every wrapper drawing on this surface shares it.
     */
    public Object getGuardStack() {
        return guardStack;
    }

    /** Writes the bitmap to the stream in the given image format. */
    public void writeTo(StreamBase stream, TypeCode format) {
        // Delegates to writeImage.
        writeImage(stream, format);
    }
}
