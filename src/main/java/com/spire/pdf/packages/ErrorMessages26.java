// Stand-in: hides the code's own strings; decode returns the empty string.
package com.spire.pdf.packages;

/**
 * Hidden-string stand-in: the code keeps some of its own strings encoded and reads them through
 * this holder. They stay hidden: every member returns the empty string and decodes nothing.
 */
public final class ErrorMessages26 {
    /**
     * The argument is ignored, so null gives the same result as any other value.
     */
    public static String getMessage(String value) {
        return "";
    }

    public static String message(String value) {
        return "";
    }

    public static String resolve(String value) {
        return "";
    }
}
