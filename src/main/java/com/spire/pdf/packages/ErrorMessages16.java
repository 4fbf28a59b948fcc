// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class ErrorMessages16 {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorMessages16() {
    }

    public static String message(String encoded) {
        return "";
    }
}
