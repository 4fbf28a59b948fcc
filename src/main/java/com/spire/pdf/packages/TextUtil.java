package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * String helpers with the .NET meaning (null counts as empty where .NET does so). Its callers also
 * use it as a hidden-string holder: {@link #decode}, {@link #getMessage}, {@link #normalize},
 * {@link #text} and {@link #xorTransform} are stand-ins that return the empty string.
 */
public final class TextUtil {
    private TextUtil() {
    }

    public static String decode(String value) {
        return "";
    }

    public static String getMessage(String value) {
        return "";
    }

    public static String normalize(String value) {
        return "";
    }

    public static String text(String value) {
        return "";
    }

    public static String xorTransform(String value) {
        return "";
    }

    public static int characterCount(String text) {
        // A null text counts as empty: 0.
        return text == null ? 0 : text.length();
    }

    public static char[] toCharArray(String text) {
        // Null gives a new empty array, never null.
        return text == null ? new char[0] : text.toCharArray();
    }

    public static String valueOfChars(char[] chars) {
        // Null gives the empty string, never null.
        return chars == null ? "" : new String(chars);
    }

    public static boolean sameOrEqual(String a, String b) {
        // True for two nulls; false when only one is null.
        return a == b || (a != null && a.equals(b));
    }

    public static String concatStrings(String a, String b) {
        // Null parts add nothing, as with .NET String.Concat; the result is never null.
        return (a == null ? "" : a) + (b == null ? "" : b);
    }

    public static String concatAll(String a, String b, String c) {
        return concatStrings(concatStrings(a, b), c);
    }

    /** The message followed by the parameter's name, as argument exceptions show them. */
    public static String combine(String message, String paramName) {
        // Without a parameter name the message comes back as given, null included.
        if (paramName == null || paramName.length() == 0) {
            return message;
        }
        // A null message becomes empty, e.g. ("Bad", "x") gives "Bad\nParameter name: x".
        return (message == null ? "" : message) + "\nParameter name: " + paramName;
    }

    public static String trim(String text) {
        // strip removes Unicode white space at both ends; a null text throws.
        return text.strip();
    }

    public static String trimWhitespace(String text) {
        return text.strip();
    }

    /** Removes the given characters from both ends. */
    public static String trimChars(String text, char... chars) {
        if (chars == null || chars.length == 0) {
            // With no characters given, white space is trimmed instead.
            return text.strip();
        }
        int start = 0;
        int end = text.length();
        while (start < end && contains(chars, text.charAt(start))) {
            start++;
        }
        // end > start stops at empty when the text is made only of trimmed characters, e.g. "xx"
        // trimmed of 'x'.
        while (end > start && contains(chars, text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }

    /** Removes the character wherever it leads the text. */
    public static String stripLeading(String text, char c) {
        int start = 0;
        // The length check stops at an all-c text, giving the empty string.
        while (start < text.length() && text.charAt(start) == c) {
            start++;
        }
        return text.substring(start);
    }

    /** Splits at each separator, keeping empty parts. */
    public static String[] split(String text, char separator) {
        return splitByChars(text, new char[] { separator });
    }

    /** Splits at each of the separators, keeping empty parts; with none, splits at white space. */
    public static String[] splitByChars(String text, char[] separators) {
        boolean whitespace = separators == null || separators.length == 0;
        List<String> parts = new ArrayList<String>();
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (whitespace ? Character.isWhitespace(c) : contains(separators, c)) {
                // Adjacent separators give an empty part between them.
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        // The part after the last separator is always added, so "a," gives ["a", ""] and "" gives
        // [""].
        parts.add(text.substring(start));
        return parts.toArray(new String[0]);
    }

    private static boolean contains(char[] chars, char c) {
        for (char x : chars) {
            if (x == c) {
                return true;
            }
        }
        return false;
    }
}
