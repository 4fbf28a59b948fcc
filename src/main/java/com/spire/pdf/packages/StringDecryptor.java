package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    /**
     * Returns the empty string for any argument, null included; the argument is never read.
     */
    public static String decrypt(String value) {
        return "";
    }
}
