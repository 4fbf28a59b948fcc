/*
 * Converts between the int styles 0, 1 and 2 and their names. styleFromName compares the argument
 * against three strings in order and throws IllegalArgumentException when none is equal, while
 * nameOfStyle and altNameOfStyle switch on the int and send any other value to their default
 * branch.
 */
package com.spire.pdf.packages;

public final class RadarStyles {

    public static final int STYLE_ONE = 1;
    public static final int STYLE_THREE = 3;

    public static final int STYLE_ZERO = 0;
    public static final int STYLE_TWO = 2;

    private RadarStyles() {
    }

    /**
     * Builds a fresh array on each call, in the order 0, 1, 2, so a caller may change it without
     * affecting later calls.
     */
    public static int[] allStyles() {
        return new int[] { STYLE_ZERO, STYLE_ONE, STYLE_TWO };
    }

    public static int styleFromName(String radarStyleName) {
        if (TextHelper.decodeText("").equals(radarStyleName)) {
            return STYLE_ZERO;
        } else if (ErrorTexts.decodeString("").equals(radarStyleName)) {
            return STYLE_ONE;
        } else if ("".equals(radarStyleName)) {
            return STYLE_TWO;
        } else {
            throw new IllegalArgumentException(TextHelper.decodeText(""));
        }
    }

    public static String nameOfStyle(int radarStyle) {
        switch (radarStyle) {
            case STYLE_ZERO:
                return TextHelper.decodeText("");
            case STYLE_ONE:
                return ErrorTexts.decodeString("");
            case STYLE_TWO:
                return "";
            default:
                return TextHelper.decodeText("");
        }
    }

    public static String altNameOfStyle(int radarStyle) {
        switch (radarStyle) {
            case STYLE_ZERO:
                return ErrorTexts.decodeString("");
            case STYLE_ONE:
                return TextHelper.decodeText("");
            case STYLE_TWO:
                return "";
            default:
                return ErrorTexts.decodeString("");
        }
    }
}
