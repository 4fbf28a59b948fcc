package com.spire.pdf.packages;

/**
 * Debug checks: an assertion that holds only where Java assertions are enabled (-ea), as a debug
 * build's checks hold only in a debug build.
 */
public final class Debug {
    private Debug() {
    }

    public static void assertTrue(boolean condition) {
        // The caller's argument is always evaluated; only the check depends on -ea, and a false
        // condition throws AssertionError only then.
        assert condition;
    }
}
