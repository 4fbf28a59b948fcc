package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class AppearanceMarkers {
    private AppearanceMarkers() {
    }

    public static String getMarker(String value) {
        // The argument is not read; every input gives the same result.
        return "";
    }
}
