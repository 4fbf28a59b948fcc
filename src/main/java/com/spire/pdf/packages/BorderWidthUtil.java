package com.spire.pdf.packages;

/**
 * Writes the table measurements of a converted Word document as attribute values in points:
 * widths and distances its callers have already scaled to points, and row heights and cell
 * sizes still in twips (twentieths of a point), which it divides by 20.
 */
public final class BorderWidthUtil {

    private BorderWidthUtil() {
    }

    /** A border or line width in points. */
    public static String formatWidth(float points) {
        return Escape.formatWidth(points);
    }

    /** A distance in points. */
    public static String formatPoints(float points) {
        return Escape.formatLength(points);
    }

    /** A cell size given in twips, written in points. */
    public static String toLengthString(long twips) {
        // There are 20 twips to a point: 300 twips give 15. Float division keeps halves, so 30
        // twips give 1.5.
        return Escape.formatLength(twips / 20.0f);
    }

    /** A row height given in twips, written in points. */
    public static String convert(long twips) {
        // Same conversion as toLengthString: 240 twips give 12 points.
        return Escape.formatLength(twips / 20.0f);
    }
}
