package com.spire.pdf.packages;

/**
 * Reads an image file's structure from a stream: the image (a composite of its frames, for a TIFF
 * file's directories) whose samples are decoded as they are asked for.
 */
public interface TiffSource {
    /**
     * Samples are not read here; they are decoded later, as they are asked for.
     */
    ChildLink parse(OffsetStream stream, CodecContext info);
}
