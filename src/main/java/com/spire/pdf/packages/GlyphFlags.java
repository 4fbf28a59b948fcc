package com.spire.pdf.packages;

/**
 * The flags of a component of a composite TrueType glyph (OpenType spec, 'glyf' table,
 * "Composite Glyph Description").
 */
public enum GlyphFlags {
    ARG_1_AND_2_ARE_WORDS(0x0001),
    ARGS_ARE_XY_VALUES(0x0002),
    ROUND_XY_TO_GRID(0x0004),
    WE_HAVE_A_SCALE(0x0008),
    /**
     * Bit 0x0010 has no constant here, so maskOf clears it.
     */
    MORE_COMPONENTS(0x0020),
    WE_HAVE_AN_X_AND_Y_SCALE(0x0040),
    WE_HAVE_A_TWO_BY_TWO(0x0080),
    WE_HAVE_INSTRUCTIONS(0x0100),
    USE_MY_METRICS(0x0200),
    OVERLAP_COMPOUND(0x0400),
    SCALED_COMPONENT_OFFSET(0x0800),
    UNSCALED_COMPONENT_OFFSET(0x1000);

    private final int value;

    GlyphFlags(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * The flags of the word that this enumeration names (the others are reserved).
     */
    public static int maskOf(int flags) {
        // The OR of all twelve values is 0x1FEF, so maskOf(0xFFFF) gives 0x1FEF.
        int mask = 0;
        for (GlyphFlags flag : values()) {
            mask |= flag.value;
        }
        return flags & mask;
    }
}
