// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class FormatStrings {
    /**
     * Holds static members only; the private constructor stops instances.
     */
    private FormatStrings() {
    }

    public static String getFormat(String s) {
        return "";
    }
}
