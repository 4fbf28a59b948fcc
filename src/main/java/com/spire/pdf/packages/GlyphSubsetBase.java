package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * The base of a font's glyph subsetters: it keeps the font the subset is made from and the set
 * of glyphs used so far; a subclass numbers the glyphs of the subset and writes it.
 */
public abstract class GlyphSubsetBase {
    private final Font2 owner;
    private GlyphSet cache;

    protected GlyphSubsetBase(Font2 owner) {
        this.owner = owner;
        this.cache = new GlyphSet();
    }

    /** The font the subset is made from. */
    public Font2 getOwner() {
        return owner;
    }

    /** The glyphs used so far. */
    public GlyphSet getCache() {
        return cache;
    }

    /** Starts a new, empty set of used glyphs. */
    public void refreshCache() {
        cache = new GlyphSet();
    }

    /** Writes the subset font to the stream. */
    public abstract void addListener(OutputBuffer dstStream);

    /** The index in the subset of the glyph with the given index in the font. */
    public abstract int computeIndex(int oldIndex);

    /** Writes the subset font to the stream, compressed when the subsetter is set so. */
    public abstract void handleEvent(OutputBuffer outputStream);

    public abstract boolean isLoaded();

    /** The metrics of the subset's glyphs by glyph index. */
    public abstract Hashtable getGlyphTable();
}
