package com.spire.pdf.packages;

/**
 * The options of a string of a metafile text record (the fOptions of EMRTEXT, ETO_ flags).
 */
public final class RegionFlags {
    /** ETO_OPAQUE: the clipping rectangle is filled with the background colour. */
    public static final int OPAQUE = 0x0002;
    /** ETO_CLIPPED: the text is clipped to the rectangle. */
    public static final int CLIPPED = 0x0004;
    /** ETO_GLYPH_INDEX: the characters are glyph indices, not code points. */
    public static final int GLYPH_INDEX = 0x0010;
    /** ETO_PDY: the spacing array holds x and y advances. */
    public static final int PDY = 0x2000;

    /**
     * Each value is a single bit, so options combine with OR and are tested with AND.
     */
    private RegionFlags() {
    }
}
