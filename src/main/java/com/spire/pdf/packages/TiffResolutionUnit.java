package com.spire.pdf.packages;

/**
 * The values of the TIFF ResolutionUnit tag (296): the unit of XResolution and YResolution, as TIFF 6.0
 * and its technical notes define them.
 */
public final class TiffResolutionUnit {

    public static final int NONE = 1;
    /**
     * Inch is what a directory without the tag implies. NONE leaves the resolutions meaning only
     * an aspect ratio.
     */
    public static final int INCH = 2;
    public static final int CENTIMETER = 3;

    private TiffResolutionUnit() {
    }

    static {
        EnumBase.register(new EnumRegistration(TiffResolutionUnit.class, Integer.class) { {
            this.add("NONE", NONE);
            this.add("INCH", INCH);
            this.add("CENTIMETER", CENTIMETER);
        } });
    }
}
