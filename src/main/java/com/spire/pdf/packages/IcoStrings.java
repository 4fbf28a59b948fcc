package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class IcoStrings {
    /**
     * No instances; the class has only a static member.
     */
    private IcoStrings() {
    }

    public static String decodeString(String value) {
        return "";
    }
}
