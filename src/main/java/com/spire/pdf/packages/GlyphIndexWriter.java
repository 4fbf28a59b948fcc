/*
 * Gives glyphs compact new indices for a font subset and hands the collected mapping to
 * TrueTypeFontSubsetter. computeIndex fills glyphCache, numbering each original index in the order
 * it is first seen. addListener, handleEvent and getGlyphTable each pass the owner font, the
 * inherited cache and glyphCache to a new subsetter. Subsetter exceptions are printed and
 * swallowed, and on failure getGlyphTable returns null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public final class GlyphIndexWriter extends CharIndexMapper {
	private UsedCharSet glyphCache;
	/**
	 * In handleEvent, true selects subsetToBuilder with a TableWriter instead of
	 * subsetWithGlyphMap; it stays false unless set by the two-argument constructor.
	 */
	private boolean compressed;

	@Override
	public void addListener(StreamBase dstStream) {
		TrueTypeFontSubsetter subsetter = new  TrueTypeFontSubsetter();
		try {
			subsetter.subsetUsingBuilder(getOwner(), getCache(), glyphCache, dstStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public GlyphIndexWriter(Font2 owner) {
		super(owner);

		this.glyphCache = new  UsedCharSet();

		refreshCache();
	}

	// New indices are handed out in the order glyphs are first requested.
	@Override
	public int computeIndex(int oldIndex) {
		if(glyphCache.contains(oldIndex)) {
			return (Integer) glyphCache.get(oldIndex);
		} else {
			// The new index is the map size before the insert, so indices run 0, 1, 2 without
			// gaps; requests for 57, 12, 57 return 0, 1, 0.
			int idx = glyphCache.size();

			glyphCache.put(oldIndex, idx);

			return idx;
		}
	}

	@Override
	public void handleEvent(StreamBase outputStream) {
		TrueTypeFontSubsetter s = new  TrueTypeFontSubsetter();

		if(compressed) {
			try {
				s.subsetToBuilder(getOwner(), getCache(), glyphCache, outputStream, new  TableWriter(), compressed);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			s.subsetWithGlyphMap(getOwner(), getCache(), glyphCache, outputStream);
		}
	}

	@Override
	public boolean isLoaded() {
		return false;
	}

	@Override
	public Hashtable getGlyphTable() {
		TrueTypeFontSubsetter s = new  TrueTypeFontSubsetter();

		try {
			return s.getGlyphInfo(getOwner(), glyphCache, getOwner().getUnitsPerEm());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public GlyphIndexWriter(Font2 owner, boolean compressed) {
		super(owner);

		this.glyphCache = new  UsedCharSet();

		this.compressed = compressed;

		refreshCache();
	}

}
