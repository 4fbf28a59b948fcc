package com.spire.pdf.packages;

/**
 * Appends composite-formatted text ({0}, {1}... replaced by the arguments) to a builder.
 */
public final class TextFormatting {

    private TextFormatting() {
    }

    public static StringBuilder appendFormat(StringBuilder sb, String format, Object... args) {
        return sb.append(StringFormatter.format(format, args));
    }

    public static StringBuilder appendFormatted(StringBuilder sb, String format, Object... args) {
        // Same as appendFormat; both return the builder they were given, for chaining.
        return appendFormat(sb, format, args);
    }
}
