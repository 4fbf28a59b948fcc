package com.spire.pdf.packages;

/**
 * Identifies a glyph of a font program, either by its code (CharCode) or by its name (NamedGlyphId).
 * Two ids are equal when they are of the same kind and name the same glyph.
 */
public abstract class CharMapping {

    /**
     * Tells whether two glyph ids stand for the same glyph (both null counts as the same).
     */
    public static boolean isSentinel(CharMapping first, CharMapping second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        // Defers to the first id's equals; CharCode's equals accepts only another CharCode.
        return first.equals(second);
    }
}
