package com.spire.pdf.packages;

/**
 * A 'cmap' subtable of format 2 (high-byte mapping through table), for the mixed one- and
 * two-byte encodings of CJK fonts: the high byte of a code picks a subheader (subheader 0 for
 * the one-byte codes), whose range of low bytes maps through the glyph index array, shifted by
 * its delta. The reader stands after the format word.
 */
public class Format2Subtable extends CmapTable2 {
	private final int[] subHeaderKeys = new int[256];
	private int[] firstCodes;
	private int[] entryCounts;
	private int[] idDeltas;
	// for each subheader, the index in glyphIds of its first entry
	private int[] firstIndexes;
	private int[] glyphIds;

	public Format2Subtable(int platformId, int encodingId) {
		super(platformId, encodingId);
	}

	@Override
	public void readFrom(DataReader reader) {
		int length = reader.readUnsignedShort();
		reader.readUnsignedShort(); // language
		int subHeaderCount = 0;
		for (int i = 0; i < 256; i++) {
			// Keys are byte offsets into the subheaders, 8 bytes each, so dividing by 8 gives the
			// subheader index.
			subHeaderKeys[i] = reader.readUnsignedShort() / 8;
			// The table stores no count of subheaders, so the count is the highest key used plus
			// one.
			subHeaderCount = Math.max(subHeaderCount, subHeaderKeys[i] + 1);
		}
		firstCodes = new int[subHeaderCount];
		entryCounts = new int[subHeaderCount];
		idDeltas = new int[subHeaderCount];
		firstIndexes = new int[subHeaderCount];
		// the subheaders start at byte 518 of the subtable
		for (int i = 0; i < subHeaderCount; i++) {
			firstCodes[i] = reader.readUnsignedShort();
			entryCounts[i] = reader.readUnsignedShort();
			idDeltas[i] = reader.readShort();
			int rangeOffset = reader.readUnsignedShort();
			// idRangeOffset counts from the word it is stored in (byte 518 + 8i + 6) to the
			// first glyph entry; the glyph array starts right after the subheaders
			int rangeOffsetAt = 518 + 8 * i + 6;
			int arrayStart = 518 + 8 * subHeaderCount;
			// E.g. with 2 subheaders, subheader 0 stores its offset at 524 and the array starts at
			// 534, so an offset of 10 gives index 0.
			firstIndexes[i] = (rangeOffsetAt + rangeOffset - arrayStart) / 2;
		}
		// Whatever the length leaves after the subheaders is the glyph array; a length that is too
		// short gives none.
		int glyphCount = Math.max(0, (length - 518 - 8 * subHeaderCount) / 2);
		glyphIds = new int[glyphCount];
		for (int i = 0; i < glyphCount; i++) {
			glyphIds[i] = reader.readUnsignedShort();
		}
		super.readFrom(reader);
	}

	@Override
	public int getGlyphIndex(char characterCode) {
		// Before readFrom there are no subheaders, so every code gives 0.
		if (firstCodes == null) {
			return 0;
		}
		int high = characterCode >> 8;
		int low = characterCode & 0xFF;
		int subHeader;
		if (high == 0) {
			subHeader = 0;
			if (subHeaderKeys[low] != 0) {
				// the byte starts a two-byte code: it has no glyph of its own
				return 0;
			}
		} else {
			subHeader = subHeaderKeys[high];
			if (subHeader == 0) {
				return 0;
			}
		}
		int offset = low - firstCodes[subHeader];
		if (offset < 0 || offset >= entryCounts[subHeader]) {
			return 0;
		}
		int index = firstIndexes[subHeader] + offset;
		// A glyph entry of 0 stays 0, because the delta is added only to glyphs that are found.
		if (index < 0 || index >= glyphIds.length || glyphIds[index] == 0) {
			return 0;
		}
		// The sum is kept to 16 bits, so a negative delta wraps: 5 + (-10) gives 65531.
		return (glyphIds[index] + idDeltas[subHeader]) & 0xFFFF;
	}
}
