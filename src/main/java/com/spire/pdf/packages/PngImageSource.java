package com.spire.pdf.packages;

/**
 * Where a PNG image's samples live, together with the header that gives their layout (size,
 * colour type, bit depth): an image made over it takes the header as its own.
 */
public interface PngImageSource extends SampleSink {
    /** The header of the PNG image whose samples this source holds. */
    PngImageHeader getHeader();
}
