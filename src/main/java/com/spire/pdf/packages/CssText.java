// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class CssText {
    private CssText() {
    }

    public static String decodeText(String encoded) {
        return "";
    }

    public static String formatPattern(String encoded) {
        return "";
    }
}
