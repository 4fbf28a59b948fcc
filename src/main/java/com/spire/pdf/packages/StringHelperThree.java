package com.spire.pdf.packages;

/**
 * Formatting of messages with numbered placeholders ("{0}"), as StringHelper does it.
 *
 * The decode, decodeLabel and getParamName members are hidden-string stand-ins: the code keeps
 * some of its strings encoded, and these return the empty string instead of decoding anything.
 */
public final class StringHelperThree {
    private StringHelperThree() {
    }

    /**
     * Delegates to StringHelper, so placeholder parsing and null handling are whatever
     * StringHelper does.
     */
    public static String formatObjects(String format, Object... args) {
        return StringHelper.formatObjects(format, args);
    }

    /**
     * None of the three methods reads its argument, so null is accepted.
     */
    public static String decode(String value) {
        return "";
    }

    public static String decodeLabel(String value) {
        return "";
    }

    public static String getParamName(String value) {
        return "";
    }
}
