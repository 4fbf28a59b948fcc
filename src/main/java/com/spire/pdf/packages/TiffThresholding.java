package com.spire.pdf.packages;

/**
 * The values of the TIFF Thresholding tag (263): the technique used to turn gray into black and white, as TIFF 6.0
 * and its technical notes define them.
 */
public final class TiffThresholding {

    /**
     * 1 means no dithering or halftoning was applied; it is what a directory without the tag
     * implies.
     */
    public static final int NO_DITHERING = 1;
    public static final int HALFTONE_OR_DITHER = 2;
    public static final int ERROR_DIFFUSE = 3;

    private TiffThresholding() {
    }

    static {
        EnumBase.register(new EnumRegistration(TiffThresholding.class, Integer.class) { {
            this.add("NO_DITHERING", NO_DITHERING);
            this.add("HALFTONE_OR_DITHER", HALFTONE_OR_DITHER);
            this.add("ERROR_DIFFUSE", ERROR_DIFFUSE);
        } });
    }
}
