package com.spire.pdf.packages;

/**
 * The values of the TIFF T4Options tag (292): the CCITT Group 3 coding options (bit flags), as TIFF 6.0
 * and its technical notes define them.
 */
public final class TiffT4Options {

    public static final int NONE = 0;
    /**
     * Bit 0 selects 2-D coding, bit 1 allows uncompressed mode, and bit 2 pads each EOL to a byte
     * boundary.
     */
    public static final int ENCODING_2D = 1;
    public static final int UNCOMPRESSED = 2;
    public static final int FILL_BITS = 4;

    private TiffT4Options() {
    }

    static {
        EnumBase.register(new EnumRegistration(TiffT4Options.class, Integer.class) { {
            this.add("NONE", NONE);
            this.add("ENCODING_2D", ENCODING_2D);
            this.add("UNCOMPRESSED", UNCOMPRESSED);
            this.add("FILL_BITS", FILL_BITS);
        } });
    }
}
