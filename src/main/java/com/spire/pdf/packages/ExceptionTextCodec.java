package com.spire.pdf.packages;

/**
 * Hidden-string stand-in: the code keeps some of its own strings encoded and reads them through
 * this holder. They stay hidden: every member returns the empty string and decodes nothing.
 */
public final class ExceptionTextCodec {
    private ExceptionTextCodec() {
    }

    /**
     * Ignores its argument, null included, and always returns the empty string.
     */
    public static String getMessage(String value) {
        return "";
    }
}
