/*
 * Formats booleans as True or False and parses them back. parse delegates to tryParse, which puts
 * the value in the first slot of a one-element array and returns whether the text was recognized.
 */
package com.aspose.email.internal.numerics;

/// <summary>
/// .NET Boolean text: "True" and "False", parsed without regard to case or surrounding white space.
/// </summary>
public class BoolConverter {
    /**
     * Protected so that BooleanHelper can extend the class.
     */
    protected BoolConverter() {
    }

    public static String format(boolean value) {
        return value ? "True" : "False";
    }

    public static String formatBoolean(boolean value) {
        return format(value);
    }

    public static String toBooleanString(boolean value) {
        return format(value);
    }

    public static String toText(boolean value) {
        return format(value);
    }

    public static String toString(boolean value) {
        return format(value);
    }

    public static boolean parse(String s) {
        boolean[] result = new boolean[1];
        if (s == null) {
            throw new NullPointerException("value");
        }
        if (!tryParse(s, result)) {
            throw new IllegalArgumentException("String '" + s + "' was not recognized as a valid Boolean.");
        }
        return result[0];
    }

    public static boolean tryParse(String s, boolean[] result) {
        // The slot is set to false first, so a failed parse always leaves false in it.
        result[0] = false;
        if (s == null) {
            return false;
        }
        String v = s.trim();
        if ("True".equalsIgnoreCase(v)) {
            result[0] = true;
            return true;
        }
        // When this line is reached result[0] is already false, so recognizing "False" only needs
        // to return true.
        return "False".equalsIgnoreCase(v);
    }

    public static boolean tryParseBool(String s, boolean[] result) {
        return tryParse(s, result);
    }
}
