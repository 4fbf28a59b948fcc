// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

public final class ErrorReporter3 {
    /**
     * Private constructor: only static members, never instantiated.
     */
    private ErrorReporter3() {
    }

    public static String decode(String s) {
        return "";
    }

    public static String message(String s) {
        return "";
    }
}
