package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden
 * strings are not decoded.
 */
public final class CallbackMessages {
    /**
     * No instances; the class has only a static member.
     */
    private CallbackMessages() {
    }

    /**
     * Ignores its argument and always returns the empty string.
     */
    public static String text(String value) {
        return "";
    }
}
