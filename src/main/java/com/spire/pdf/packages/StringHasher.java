package com.spire.pdf.packages;

/**
 * Hash codes of strings that ignore case, as string maps with case-insensitive keys need them: two
 * strings equal ignoring case (String.equalsIgnoreCase) get the same code.
 */
public final class StringHasher {
    private static final StringHasher HASHER = new StringHasher();

    private StringHasher() {
    }

    public static StringHasher getHasher() {
        return HASHER;
    }

    /**
     * Folding each character to upper and then lower case gives "ABC" and "abc" the same code. The
     * empty string gives 0, and a null value throws.
     */
    public int hashCode(String value) {
        int h = 0;
        for (int i = 0; i < value.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(value.charAt(i)));
        }
        return h;
    }
}
