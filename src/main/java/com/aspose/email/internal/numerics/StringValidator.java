package com.aspose.email.internal.numerics;

/**
 * String checks.
 */
public final class StringValidator {
    private StringValidator() {
    }

    /**
     * Whether the string has at least the given number of characters.
     */
    public static boolean hasLength(String value, int minLength) {
        // A null string fails every length check, even a minimum of zero.
        return value != null && value.length() >= minLength;
    }
}
