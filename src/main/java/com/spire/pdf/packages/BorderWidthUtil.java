package com.spire.pdf.packages;

/**
 * Writes the lengths of the Word-to-FO converter's attributes.
 */
public final class BorderWidthUtil {
    private BorderWidthUtil() {
    }

    /** A length in points, as XSL-FO writes it: the number and "pt". */
    public static String formatPoints(float points) {
        return points + "pt";
    }
}
