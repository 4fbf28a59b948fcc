package com.spire.pdf.packages;

/**
 * A hidden-string holder for reflection messages. Stand-in: getMessage returns the empty string;
 * the strings stay hidden.
 */
public final class ReflectionMessages {
    /**
     * Static access only; the class is not instantiated.
     */
    private ReflectionMessages() {
    }

    public static String getMessage(String value) {
        return "";
    }
}
