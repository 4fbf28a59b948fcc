package com.spire.pdf.packages;

/**
 * The values of the TIFF NewSubfileType tag (254): what kind of image a subfile holds (bit flags), as TIFF 6.0
 * and its technical notes define them.
 */
public final class TiffNewSubfileType {

    public static final int DEFAULT = 0;
    public static final int REDUCED_RESOLUTION = 1;
    public static final int PAGE = 2;
    public static final int TRANSPARENCY_MASK = 4;

    private TiffNewSubfileType() {
    }

    static {
        // Registers each name with its value in EnumBase. The values are bit flags and may
        // combine, e.g. 1 | 4 = 5.
        EnumBase.register(new EnumRegistration(TiffNewSubfileType.class, Integer.class) { {
            this.add("DEFAULT", DEFAULT);
            this.add("REDUCED_RESOLUTION", REDUCED_RESOLUTION);
            this.add("PAGE", PAGE);
            this.add("TRANSPARENCY_MASK", TRANSPARENCY_MASK);
        } });
    }
}
