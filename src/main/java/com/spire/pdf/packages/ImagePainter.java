package com.spire.pdf.packages;

/**
 * Writes the pixels of a locked region back into its image when the lock ends
 * (made by {@link ErrorStrings#createPainter} for the region's pixel format).
 */
public interface ImagePainter {
    void reset();
}
