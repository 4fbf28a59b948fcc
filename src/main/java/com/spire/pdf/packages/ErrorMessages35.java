package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden strings are
 * not decoded. (The CSS property registry its callers once named by it is TokenDefinition.)
 */
public class ErrorMessages35 {
    /**
     * Every member ignores its argument, so a null argument gives the same result as any other.
     */
    public static String getErrorMessage(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }

    public static String unscramble(String value) {
        return "";
    }
}
