package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden
 * strings are not decoded.
 */
public final class DebugSupport {
    private DebugSupport() {
    }

    /**
     * The argument is never read, so every input gives the same result.
     */
    public static String getDebugPrefix(String value) {
        return "";
    }
}
