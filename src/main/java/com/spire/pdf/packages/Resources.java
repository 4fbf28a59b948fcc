package com.spire.pdf.packages;

/**
 * A hidden-string holder: its callers read their messages through {@link #getString}, which is a
 * stand-in that returns the empty string.
 */
public final class Resources {
    /**
     * Only static members; the private constructor stops instances being made.
     */
    private Resources() {
    }

    public static String getString(String key) {
        return "";
    }
}
