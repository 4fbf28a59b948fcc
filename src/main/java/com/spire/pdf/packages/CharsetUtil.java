package com.spire.pdf.packages;

/**
 * UTF-16 surrogate helpers of the character encoders.
 */
public final class CharsetUtil {
    private CharsetUtil() {
    }

    public static boolean isSurrogate(char c) {
        return Character.isSurrogate(c);
    }

    public static boolean isHighSurrogate(char c) {
        return Character.isHighSurrogate(c);
    }

    public static boolean isLowSurrogate(char c) {
        return Character.isLowSurrogate(c);
    }

    /** The code point of a surrogate pair. */
    public static int toCodePoint(char high, char low) {
        // The pair is not checked. Call this only after isHighSurrogate and isLowSurrogate both
        // hold.
        return Character.toCodePoint(high, low);
    }

    /** The low (trailing) surrogate of a supplementary code point, the char paired with its high one. */
    public static char codePointToChar(int codePoint) {
        return Character.lowSurrogate(codePoint);
    }
}
