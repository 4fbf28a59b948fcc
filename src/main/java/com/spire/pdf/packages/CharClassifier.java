package com.spire.pdf.packages;

/**
 * Character classes of XML names (XML 1.0 fifth edition). The colon is left out: these are the
 * characters of a name without a prefix (NCName), so a qualified name stops at its colon.
 */
public final class CharClassifier {
    private CharClassifier() {
    }

    /** Whether the character may begin a name. */
    public static boolean isNameStartChar(char c) {
        // Surrogates pass one char at a time, unpaired, since a char cannot hold a whole
        // supplementary code point; the ranges leave out 0xD7 and 0xF7.
        return c == '_' || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')
                || (c >= 0xC0 && c <= 0xD6) || (c >= 0xD8 && c <= 0xF6) || (c >= 0xF8 && c <= 0x2FF)
                || (c >= 0x370 && c <= 0x37D) || (c >= 0x37F && c <= 0x1FFF) || (c >= 0x200C && c <= 0x200D)
                || (c >= 0x2070 && c <= 0x218F) || (c >= 0x2C00 && c <= 0x2FEF) || (c >= 0x3001 && c <= 0xD7FF)
                || (c >= 0xF900 && c <= 0xFDCF) || (c >= 0xFDF0 && c <= 0xFFFD)
                || Character.isSurrogate(c);
    }

    /** Whether the character may stand in a name after its first character. */
    public static boolean isNameChar(char c) {
        // Digits, '-', '.', 0xB7 and combining marks may follow but never start a name.
        return isNameStartChar(c) || c == '-' || c == '.' || (c >= '0' && c <= '9') || c == 0xB7
                || (c >= 0x300 && c <= 0x36F) || (c >= 0x203F && c <= 0x2040);
    }
}
