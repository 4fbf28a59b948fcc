// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class SignatureInfo3 {
    private SignatureInfo3() {
    }

    /**
     * Returns the empty string for any input, null included.
     */
    public static String getString(String s) {
        return "";
    }
}
