package com.spire.pdf.packages;

/**
 * Appends text and values to a StringBuilder and hands the builder back, so that calls can be chained.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static StringBuilder append(StringBuilder builder, String text) {
        // A null text appends the four letters "null", as StringBuilder does; appendValue skips
        // null instead.
        return builder.append(text);
    }

    public static StringBuilder appendText(StringBuilder builder, String text) {
        return builder.append(text);
    }

    /** Appends the value's text (nothing for null). */
    public static StringBuilder appendValue(StringBuilder builder, Object value) {
        return value == null ? builder : builder.append(value.toString());
    }
}
