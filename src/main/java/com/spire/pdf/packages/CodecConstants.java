package com.spire.pdf.packages;

/**
 * Sizes of the JPEG (DCT) codec: blocks of 8 by 8 samples and 64 coefficients, up to four Huffman
 * tables of each class, and the components an image or a scan holds.
 */
public final class CodecConstants {
    /** Samples along a side of a DCT block. */
    public static final int BLOCK_SIZE = 8;
    /** Samples along a side of a block, as the decoder's tile and row sizes count them. */
    public static final int BYTES_PER_SAMPLE = BLOCK_SIZE;
    /** Samples along a side of a block, as the upsamplers count them. */
    public static final int SCALE_FACTOR = BLOCK_SIZE;
    /** Samples, and coefficients, in a block. */
    public static final int BLOCK_SIZE_SMALL = BLOCK_SIZE * BLOCK_SIZE;
    /**
     * Has the same value as BLOCK_SIZE_SMALL, 64, counted as coefficients rather than samples.
     */
    public static final int COEFFICIENT_COUNT = BLOCK_SIZE_SMALL;
    /** Huffman (and quantization) tables of a class a stream may define. */
    public static final int MAX_TABLES = 4;
    /** Components a scan holds. */
    public static final int MAX_COMPONENTS = 4;
    /** Components (planes) of an image the codec keeps. */
    public static final int PLANE_COUNT = 10;
    /**
     * An alias of PLANE_COUNT, so the two never differ. BYTES_PER_SAMPLE and SCALE_FACTOR likewise
     * always equal BLOCK_SIZE.
     */
    public static final int PLANES = PLANE_COUNT;

    private CodecConstants() {
    }
}
