package com.spire.pdf.packages;

/**
 * The numbers of a Type 1 font program as its scanners read them: which bytes belong to a
 * number, and the value of a number's text (PostScript Language Reference, 3.2.2: integers,
 * reals and radix numbers such as 8#1777).
 */
public final class NumericText {

    private NumericText() {
    }

    /** Whether the byte at {@code index} can be part of a number: a digit, a sign, a point or a radix mark. */
    public static boolean isNumeric(byte[] data, int index) {
        if (data == null || index < 0 || index >= data.length) {
            return false;
        }
        // Masks the byte to 0..255 so that bytes above 127 are not compared as negative values.
        int c = data[index] & 0xFF;
        return (c >= '0' && c <= '9') || c == '+' || c == '-' || c == '.' || c == '#';
    }

    /** The value of a number's text; throws NumberFormatException if the text is no number. */
    public static double parse(String text) {
        String s = text.trim();
        int hash = s.indexOf('#');
        // A '#' at index 0 has no radix in front of it, so the text falls through to parseDouble,
        // which refuses it.
        if (hash > 0) {
            int radix = Integer.parseInt(s.substring(0, hash));
            // 8#1777 gives 1023; a radix outside 2..36 or a bad digit throws
            // NumberFormatException.
            return Long.parseLong(s.substring(hash + 1), radix);
        }
        return Double.parseDouble(s);
    }
}
