package com.spire.pdf.packages;

/**
 * The sink of a GIF frame read from a stream: besides the frame's ARGB pixels it gives the palette
 * indices as they are stored, so the frame can be written again without mapping colours back.
 */
public interface FrameSink extends SampleSink {
    /** Binds the sink to the frame whose data it holds. */
    void addFrame(ImageFrame frame);

    /** Hands the palette indices of the area, one byte a pixel, to the target. */
    void writeLayout(Rect area, CipherHandler target);
}
