/*
 * Converts between color name strings and color indices from 0 to 15. indexOfColor finds a name's
 * position among the 22 strings in COLOR_NAME_INDEX and folds that position onto an index.
 * colorNameAt turns an index from 0 to 15 back into a name string.
 */
package com.spire.pdf.packages;

public class ColorNames {
    public ColorNames() {
    }

    /**
     * Holds 22 decoded strings whose order matters, because indexOfColor's switch maps each
     * position to a fixed index.
     */
    private static final StringIndex COLOR_NAME_INDEX = new StringIndex(
            ColorKeyCodec.xorDecode(""), ColorValueCodec.xorDecode(""),
            ColorKeyCodec.xorDecode(""), ColorValueCodec.xorDecode(""),
            ColorKeyCodec.xorDecode(""), ColorValueCodec.xorDecode(""),
            ColorKeyCodec.xorDecode(""), ColorValueCodec.xorDecode(""),
            ColorKeyCodec.xorDecode(""), ColorValueCodec.xorDecode(""),
            ColorKeyCodec.xorDecode(""), ColorValueCodec.xorDecode(""),
            ColorKeyCodec.xorDecode(""), ColorValueCodec.xorDecode(""),
            ColorKeyCodec.xorDecode(""), ColorValueCodec.xorDecode(""),
            ColorKeyCodec.xorDecode(""), ColorValueCodec.xorDecode(""),
            ColorKeyCodec.xorDecode(""), ColorValueCodec.xorDecode(""),
            ColorKeyCodec.xorDecode(""), ColorValueCodec.xorDecode("")
    );

    public static int indexOfColor(String color) {
        // Positions 8 and 9, 10 and 11, 14 and 15, 16 and 17, 18 and 19, and 20 and 21 each share
        // one index, so two strings give the same color; for example, position 9 yields 11 and
        // position 16 yields 13.
        switch (COLOR_NAME_INDEX.indexOf(color)) {
            case 0:
                return 4;
            case 1:
                return 5;
            case 2:
                return 6;
            case 3:
                return 7;
            case 4:
                return 8;
            case 5:
                return 9;
            case 6:
                return 0;
            case 7:
                return 2;
            case 8:
            case 9:
                return 11;
            case 10:
            case 11:
                return 10;
            case 12:
                return 1;
            case 13:
                return 3;
            case 14:
            case 15:
                return 12;
            case 16:
            case 17:
                return 13;
            case 18:
            case 19:
                return 14;
            case 20:
            case 21:
                return 15;
            // Any other result from indexOf yields 0, the same index as position 6, so a caller
            // cannot tell these cases apart by the return value alone.
            default:
                return 0;
        }
    }

    /**
     * Each index from 0 to 15 picks one decoded string from one of the two codecs.
     */
    public static String colorNameAt(int colorIndex) {
        switch (colorIndex) {
            case 0:
                return ColorKeyCodec.xorDecode("");
            case 1:
                return ColorKeyCodec.xorDecode("");
            case 2:
                return ColorValueCodec.xorDecode("");
            case 3:
                return ColorValueCodec.xorDecode("");
            case 4:
                return ColorKeyCodec.xorDecode("");
            case 5:
                return ColorValueCodec.xorDecode("");
            case 6:
                return ColorKeyCodec.xorDecode("");
            case 7:
                return ColorValueCodec.xorDecode("");
            case 8:
                return ColorKeyCodec.xorDecode("");
            case 9:
                return ColorValueCodec.xorDecode("");
            case 10:
                return ColorValueCodec.xorDecode("");
            case 11:
                return ColorKeyCodec.xorDecode("");
            case 12:
                return ColorKeyCodec.xorDecode("");
            case 13:
                return ColorValueCodec.xorDecode("");
            case 14:
                return ColorKeyCodec.xorDecode("");
            case 15:
                return ColorValueCodec.xorDecode("");
            // Indices outside 0 to 15 throw IllegalArgumentException instead of being mapped.
            default:
                throw new IllegalArgumentException(ColorKeyCodec.xorDecode(""));
        }
    }
}
