// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class StringResource {
    private StringResource() {
    }

    /**
     * The argument is never read, so null is accepted.
     */
    public static String decode(String s) {
        return "";
    }
}
