package com.spire.ms.System;

/**
 * The base of the library's own exceptions; unchecked, as .NET exceptions are.
 * Its callers also use it as a hidden-string holder: the static decode methods below are
 * stand-ins that return the empty string.
 */
public class Exception extends RuntimeException {
    public Exception() {
        super();
    }

    public Exception(String message) {
        super(message);
    }

    public Exception(String message, Throwable innerException) {
        super(message, innerException);
    }

    public Exception(Throwable innerException) {
        super(innerException);
    }

    /**
     * The cause as getCause gives it; null when none was set.
     */
    public Throwable getInnerException() {
        return getCause();
    }

    /** The run-time class of the exception, as .NET GetType() gives it. */
    public Class<?> getType() {
        // A subclass reports its own class, not Exception.
        return getClass();
    }

    /**
     * This and the seven methods below ignore value and always return the empty string, for null
     * as well.
     */
    public static String fromEncoded(String value) {
        return "";
    }

    public static String getText(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String decodeString(String value) {
        return "";
    }

    public static String decodeText(String value) {
        return "";
    }

    public static String unscrambleText(String value) {
        return "";
    }

    public static String formatMessage(String value) {
        return "";
    }

    public static String lookup(String value) {
        return "";
    }
}
