// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class TextSource2 {
    /**
     * Private so only the static load method is used.
     */
    private TextSource2() {
    }

    public static String load(String s) {
        return "";
    }
}
