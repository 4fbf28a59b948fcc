package com.spire.pdf.packages;

/**
 * Where a bitmap surface's samples live: it describes their layout, takes blocks of samples
 * written to the surface (when {@link #isReady} says it can) and reads blocks of pixels back to a
 * {@link LayoutOptions} consumer.
 */
public interface SampleSink {
    /** The layout of the samples: data type, row length and so on. */
    TextState createInfo();

    /** Whether samples can be written through this sink. */
    boolean isReady();

    /**
     * Writes a block of samples laid out as info. Call it only while isReady is true.
     */
    void writeSamples(Rect block, TextState info, CipherHandler callback);

    /**
     * Reads the pixels of the block and hands them to the callback.
     */
    void readInto(Rect block, LayoutOptions callback);
}
