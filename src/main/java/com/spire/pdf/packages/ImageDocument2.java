// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class ImageDocument2 {
    /**
     * Only static members; the private constructor keeps the class from ever being made.
     */
    private ImageDocument2() {
    }

    public static String decode(String s) {
        return "";
    }

    public static String prefix(String s) {
        return "";
    }

    public static String errorPrefix(String s) {
        return "";
    }
}
