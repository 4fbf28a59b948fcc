package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * A font's glyphs by glyph index: GlyphRenderer fills one with the outlines its character mapper
 * gives for the characters of a text fragment and draws each from it; Type1FontInfo keeps one.
 */
public class GlyphTable extends Hashtable<Integer, Object> {

    /**
     * The entries of a character-to-glyph map (character code to glyph index, as a character
     * mapper caches them), in character code order.
     */
    public static GlyphEntry2[] createEntries(UsedCharSet usedChars) {
        // Entry i takes its glyph index from valueAt(i) and its character code from keyAt(i); the
        // middle field is always 0. The values must be Integers, or the cast throws
        // ClassCastException.
        GlyphEntry2[] entries = new GlyphEntry2[usedChars.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new GlyphEntry2(((Integer) usedChars.valueAt(i)).intValue(), 0, usedChars.keyAt(i));
        }
        return entries;
    }

    /**
     * The name a written font gives the glyph of the index: the glyph 0 is ".notdef", any other
     * "g" followed by its index.
     */
    public static String glyphNameFor(int glyphIndex) {
        // Example: index 0 gives ".notdef", index 37 gives "g37".
        return glyphIndex == 0 ? GlyphEncoding.NOTDEF_NAME : "g" + glyphIndex;
    }
}
