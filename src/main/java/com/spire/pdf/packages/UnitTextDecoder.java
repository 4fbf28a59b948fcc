package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class UnitTextDecoder {
    private UnitTextDecoder() {
    }

    public static String getText(String value) {
        return "";
    }
}
