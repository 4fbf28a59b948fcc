/*
 * Constant holder for four transform modes numbered 1 to 4, with MODE_DEFAULT equal to MODE_FLIP.
 * parseMode maps a name to its constant and getModeName and getModeLabel map a constant back to a
 * string. Unknown names throw from parseMode, while unknown numbers give a fallback string instead
 * of failing.
 */
package com.spire.pdf.packages;

@KeepMember
public final class GdiTransformMode {
    public static final int MODE_NONE = 1;
    public static final int MODE_ROTATE = 2;
    public static final int MODE_SCALE = 3;
    public static final int MODE_FLIP = 4;
    public static final int MODE_DEFAULT = MODE_FLIP;

    /**
     * Only static members are used, so the private constructor blocks instantiation.
     */
    private GdiTransformMode() {
    }

    public static int parseMode(String gdiTransformModeName) {
        // Names are compared with equals in the order none, rotate, scale, flip, so matching is
        // exact and case-sensitive.
        if ("".equals(gdiTransformModeName))
            return MODE_NONE;
        else if (EncodedStrings.decode("").equals(gdiTransformModeName))
            return MODE_ROTATE;
        else if (TextResolver.resolve("").equals(gdiTransformModeName))
            return MODE_SCALE;
        else if (EncodedStrings.decode("").equals(gdiTransformModeName))
            return MODE_FLIP;
        throw new IllegalArgumentException(TextResolver.resolve(""));
    }

    public static String getModeName(int gdiTransformMode) {
        switch (gdiTransformMode) {
            case MODE_NONE:
                return "";
            case MODE_ROTATE:
                return EncodedStrings.decode("");
            case MODE_SCALE:
                return TextResolver.resolve("");
            case MODE_FLIP:
                return EncodedStrings.decode("");
            default:
                // Values outside 1 to 4, such as 0, fall through to this fallback string.
                return TextResolver.resolve("");
        }
    }

    public static int[] getAllModes() {
        // A new array is built on each call, in ascending order 1, 2, 3, 4.
        return new int[]{MODE_NONE, MODE_ROTATE, MODE_SCALE, MODE_FLIP};
    }

    public static String getModeLabel(int gdiTransformMode) {
        switch (gdiTransformMode) {
            case MODE_NONE:
                return "";
            case MODE_ROTATE:
                return EncodedStrings.decode("");
            case MODE_SCALE:
                return TextResolver.resolve("");
            case MODE_FLIP:
                return EncodedStrings.decode("");
            default:
                return TextResolver.resolve("");
        }
    }
}
