/*
 * Keeps a set of glyph ids as Hashtable keys, each mapped to itself, so lookup, removal and
 * counting work through the keys. freeze and unfreeze only set a flag that callers read through
 * isFrozen.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

public class GlyphSet implements IEnumerable {
    private Hashtable glyphs;
    private boolean frozen;

    public GlyphSet() {
        this.glyphs = new Hashtable();
    }

    public void addGlyph(int glyphID) {
        this.glyphs.addItem(glyphID, glyphID);
    }

    public void freeze() {
        this.frozen = true;
    }

    public boolean containsGlyph(int glyphID) {
        return this.glyphs.containsKey(glyphID);
    }

    @Override
    public IEnumerator iterator() {
        // Keys come back in the table's order, which need not be the order they were added.
        return this.glyphs.getKeys().iterator();
    }

    public boolean isFrozen() {
        return this.frozen;
    }

    public int getCount() {
        return this.glyphs.keySet().size();
    }

    public void removeGlyph(int glyphID) {
        // The id is boxed as Integer so it matches the autoboxed keys stored by addGlyph.
        this.glyphs.remove(Integer.valueOf(glyphID));
    }

    public void clear() {
        this.glyphs.clear();
    }

    public void unfreeze() {
        this.frozen = false;
    }
}
