/*
 * Maps between integer layout modes and decoded names. parseLayoutMode compares a name against
 * decoded strings in turn, and the two getters map an index back to a decoded string, with a
 * default branch for any other index. getLayoutModes lists modes 0 and 1.
 */
package com.spire.pdf.packages;

public final class LayoutModes {
    public static final int LAYOUT_MODE_ZERO = 0;
    public static final int LAYOUT_MODE_ONE = 1;
    public static final int LAYOUT_MODE_TWO = 2;

    public static int parseLayoutMode(String name) {
        if (LayoutNameAliases.decode("").equals(name)) {
            return LAYOUT_MODE_ZERO;
        }

        if (CollectionUtils.xorDecode("").equals(name)) {
            return LAYOUT_MODE_ONE;
        }

        // A name matching neither check ends here, so parseLayoutMode returns only 0 or 1.
        throw new IllegalArgumentException(
                LayoutNameAliases.decode(""));
    }

    public static String getLayoutModeName(int index) {
        switch (index) {
        case LAYOUT_MODE_ZERO:
            return CollectionUtils.xorDecode("");
        case LAYOUT_MODE_ONE:
            return LayoutNameAliases.decode("");
        // LAYOUT_MODE_TWO and any unknown index, negative ones included, reach this default
        // instead of throwing.
        default:
            return CollectionUtils.xorDecode("");
        }
    }

    public static String getLayoutModeLabel(int index) {
        switch (index) {
        case LAYOUT_MODE_ZERO:
            return CollectionUtils.xorDecode("");
        case LAYOUT_MODE_ONE:
            return LayoutNameAliases.decode("");
        default:
            return CollectionUtils.xorDecode("");
        }
    }

    private LayoutModes() {}

    public static int[] getLayoutModes() {
        return new int[] {LAYOUT_MODE_ZERO, LAYOUT_MODE_ONE};
    }
}
