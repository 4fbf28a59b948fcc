package com.spire.pdf.packages;

/**
 * The values of the TIFF Orientation tag (274): where row 0 and column 0 of the image lie, as TIFF 6.0
 * and its technical notes define them.
 */
public final class TiffOrientation {

    /**
     * 1 puts row 0 at the top and column 0 at the left. Values 5 to 8 swap the roles of rows and
     * columns.
     */
    public static final int TOP_LEFT = 1;
    public static final int TOP_RIGHT = 2;
    public static final int BOTTOM_RIGHT = 3;
    public static final int BOTTOM_LEFT = 4;
    public static final int LEFT_TOP = 5;
    public static final int RIGHT_TOP = 6;
    public static final int RIGHT_BOTTOM = 7;
    public static final int LEFT_BOTTOM = 8;

    private TiffOrientation() {
    }

    static {
        // Registers each constant's name with its value in EnumBase.
        EnumBase.register(new EnumRegistration(TiffOrientation.class, Integer.class) { {
            this.add("TOP_LEFT", TOP_LEFT);
            this.add("TOP_RIGHT", TOP_RIGHT);
            this.add("BOTTOM_RIGHT", BOTTOM_RIGHT);
            this.add("BOTTOM_LEFT", BOTTOM_LEFT);
            this.add("LEFT_TOP", LEFT_TOP);
            this.add("RIGHT_TOP", RIGHT_TOP);
            this.add("RIGHT_BOTTOM", RIGHT_BOTTOM);
            this.add("LEFT_BOTTOM", LEFT_BOTTOM);
        } });
    }
}
