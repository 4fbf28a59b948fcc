package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ArgumentErrorText {
    /**
     * No instances: the only member is static.
     */
    private ArgumentErrorText() {
    }

    /**
     * The argument is not read.
     */
    public static String decodeText(String value) {
        return "";
    }
}
