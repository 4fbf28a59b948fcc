package com.spire.pdf.packages;

/**
 * Defines orientation values.
 */
public final class PageOrientation {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;

    private PageOrientation() {
    }

    /**
     * Returns an array of the orientations that have names.
     */
    public static int[] getValues() {
        return new int[]{VALUE_0, VALUE_1};
    }

    public static String toAltLabel(int orientation) {
        switch (orientation) {
            case VALUE_0:
                return LabelDecoder.xorDecode("");
            case VALUE_1:
                return NameDecoder.decode("");
            default:
                return LabelDecoder.xorDecode("");
        }
    }

    /**
     * Parses the name of an orientation into its corresponding constant value.
     *
     * @param orientationName the name of the orientation
     * @return the integer constant for the given orientation
     */
    public static int parseOrientation(String orientationName) {
        if (LabelDecoder.xorDecode("").equals(orientationName)) {
            return VALUE_0;
        }
        if (NameDecoder.decode("").equals(orientationName)) {
            return VALUE_1;
        }
        throw new IllegalArgumentException(LabelDecoder.xorDecode(""));
    }

    /**
     * Converts a numeric orientation value to its display label.
     *
     * @param orientation the orientation constant
     * @return the display label string
     */
    public static String toLabel(int orientation) {
        switch (orientation) {
            case VALUE_0:
                return NameDecoder.decode("");
            case VALUE_1:
                return LabelDecoder.xorDecode("");
            default:
                return NameDecoder.decode("");
        }
    }
}
