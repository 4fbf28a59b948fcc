package com.spire.pdf.packages;

/**
 * Hidden-string holder. Stand-in: every member returns the empty string; the hidden strings are
 * not decoded.
 */
public class ErrorMessages20 {
    /**
     * The argument is ignored, so null gives the same result as any value.
     */
    public static String getMessage(String value) {
        return "";
    }

    public static String unscrambleText(String value) {
        return "";
    }
}
