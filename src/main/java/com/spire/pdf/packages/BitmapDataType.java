/*
 * Converts between bitmap data type names and the integer constants DATA_TYPE_0 and DATA_TYPE_1,
 * and gives each constant a display name and a label. parseBitmapDataType compares the name with
 * two unscrambled strings, in order, and throws IllegalArgumentException when neither matches. The
 * two text lookups switch on the constant and treat any value they do not know as DATA_TYPE_0.
 */
package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfListWidgetItem;

@FeatureToggle
public final class BitmapDataType {
    public static int parseBitmapDataType(String emfPlusBitmapDataTypeName) {
        if (TextUnscrambler.unscrambleText("").equals(emfPlusBitmapDataTypeName)) {
            return DATA_TYPE_0;
        } else {
            if (PdfListWidgetItem.unscrambleText("").equals(emfPlusBitmapDataTypeName)) {
                return DATA_TYPE_1;
            } else {
                throw new IllegalArgumentException(
                        TextUnscrambler.unscrambleText(""));
            }
        }
    }

    public static int[] values() {
        return new int[] {DATA_TYPE_0, DATA_TYPE_1};
    }

    public static String getDisplayName(int emfPlusBitmapDataType) {
        switch (emfPlusBitmapDataType) {
            case DATA_TYPE_1:
                return TextUnscrambler.unscrambleText("");
            // Because default shares the DATA_TYPE_0 branch, any value other than 1, such as 2 or
            // -1, gets the DATA_TYPE_0 text.
            default:
            case DATA_TYPE_0:
                return PdfListWidgetItem.unscrambleText("");
        }
    }

    public static String getLabel(int emfPlusBitmapDataType) {
        switch (emfPlusBitmapDataType) {
            case DATA_TYPE_1:
                return PdfListWidgetItem.unscrambleText("");
            default:
            case DATA_TYPE_0:
                return TextUnscrambler.unscrambleText("");
        }
    }

    public static final int DATA_TYPE_0 = 0;

    public static final int DATA_TYPE_1 = 1;

    public static final int DATA_TYPE_2 = 2;

    private BitmapDataType() {}
}
