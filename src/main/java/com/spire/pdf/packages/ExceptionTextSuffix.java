package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 */
public final class ExceptionTextSuffix {
    /**
     * No instances: the class has only static members.
     */
    private ExceptionTextSuffix() {
    }

    /**
     * The argument is never read, so null is accepted.
     */
    public static String of(String value) {
        return "";
    }
}
