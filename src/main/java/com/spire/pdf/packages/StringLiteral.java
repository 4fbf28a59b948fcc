package com.spire.pdf.packages;

/**
 * A hidden-string holder. Stand-in: every method returns the empty string.
 * (The curve-point classes also name this class for their 192-bit limb arithmetic; that is
 * another class, still to be written.)
 */
public final class StringLiteral {
    private StringLiteral() {
    }

    /**
     * Neither method reads its argument; null gives the same result as any other input.
     */
    public static String literal(String value) {
        return "";
    }

    public static String of(String value) {
        return "";
    }
}
