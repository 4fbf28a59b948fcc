package com.spire.pdf.packages;

import java.text.Bidi;

/**
 * The text codec for right-to-left scripts whose letters keep one form (Hebrew), the second one
 * FilterCodec.of tries after the joining scripts of ShapingTransformer: no letter forms change,
 * and the visual order is the bidirectional reordering of the text.
 */
public class SecondFilterCodec extends FilterCodec {

    public static boolean matches(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The Hebrew block and the Hebrew presentation forms; one such character anywhere is
            // enough.
            if ((c >= '\u0590' && c <= '\u05FF') || (c >= '\uFB1D' && c <= '\uFB4F')) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String transformText(String text, boolean layoutDirection, int operation) {
        // Operation 1 reorders for display with the direction flag inverted; any other operation
        // only shapes, which leaves the text unchanged.
        if (operation == 1) {
            return toVisualOrder(text, !layoutDirection);
        }
        return shapeText(text, layoutDirection);
    }

    @Override
    public String shapeText(String text, boolean layoutDirection) {
        return text;
    }

    private static String toVisualOrder(String text, boolean rightToLeft) {
        Bidi bidi = new Bidi(text, rightToLeft ? Bidi.DIRECTION_RIGHT_TO_LEFT : Bidi.DIRECTION_LEFT_TO_RIGHT);
        int runCount = bidi.getRunCount();
        byte[] levels = new byte[runCount];
        String[] runs = new String[runCount];
        for (int i = 0; i < runCount; i++) {
            String run = text.substring(bidi.getRunStart(i), bidi.getRunLimit(i));
            levels[i] = (byte) bidi.getRunLevel(i);
            // Odd levels are right-to-left runs, reversed inside before the runs are reordered,
            // e.g. an odd-level run abc becomes cba.
            runs[i] = (levels[i] & 1) != 0 ? new StringBuilder(run).reverse().toString() : run;
        }
        // Puts the runs in visual order by their levels; the text length is unchanged.
        Bidi.reorderVisually(levels, 0, runs, 0, runCount);
        StringBuilder result = new StringBuilder(text.length());
        for (String run : runs) {
            result.append(run);
        }
        return result.toString();
    }
}
