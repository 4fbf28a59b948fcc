package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class StyleNamespace {
    /**
     * No instances are made; use the static method.
     */
    private StyleNamespace() {
    }

    public static String qualify(String value) {
        return "";
    }
}
