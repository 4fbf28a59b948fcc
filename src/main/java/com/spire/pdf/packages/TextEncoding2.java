// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class TextEncoding2 {
    private TextEncoding2() {
    }

    /**
     * The argument is never read; every input, null included, gives the same result.
     */
    public static String getText(String s) {
        return "";
    }
}
