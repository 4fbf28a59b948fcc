package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string; the strings stay hidden.
 */
public final class SwapHelper {
    private SwapHelper() {
    }

    /**
     * Always returns the empty string; the argument is never read.
     */
    public static String swapCharPairs(String value) {
        return "";
    }
}
