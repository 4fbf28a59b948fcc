package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * This class denotes a mapper that maps Unicode code points to glyph
 * indices.
 */
public abstract class CharIndexMapper {
	private Font2 owner;
	private UsedCharSet cache = new UsedCharSet();

	public CharIndexMapper(Font2 owner) {
		this.owner = owner;
	}

	/**
	 * Looks up the glyph index for a given Unicode value, caching the result.
	 * 
	 * @param codePoint
	 *            Unicode value whose glyph index is to be retrieved
	 * @return glyph index of the specified Unicode value.
	 */
	public int lookupIndex(int codePoint) {
		if (cache.containsKey(codePoint))
			return (Integer) cache.get(codePoint);
		else {
			GlyphInfo mapping = getOwner().getCmapTable().lookupGlyph(codePoint);
			int index = computeIndex(mapping.glyphIndex);
			cache.put(codePoint, index);
			return index;
		}
	}

	/**
	 * Gets the font the mapper is used for.
	 */
	public Font2 getOwner() {
		return owner;
	}

	public abstract int computeIndex(int value);

	/**
	 * Gets a value indicating whether the mapping table is loaded.
	 */
	public abstract boolean isLoaded();

	public abstract Hashtable getGlyphTable();

	public UsedCharSet getCache() {
		return cache;
	}

	public abstract void handleEvent(StreamBase dstStream);

	/**
	 * Makes sure the index of the default glyph is in the cache.
	 */
	public void refreshCache() {
		GlyphInfo mapping = getOwner().getCmapTable().getGlyph(0);
		lookupIndex(mapping.charCode);
	}

	public abstract void addListener(StreamBase dstStream);
}
