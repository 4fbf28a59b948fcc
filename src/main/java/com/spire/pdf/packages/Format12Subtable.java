package com.spire.pdf.packages;

/**
 * A 'cmap' subtable of format 12 (segmented coverage): sequential groups of codes mapped to
 * sequential glyphs, for fonts beyond the BMP. The reader stands after the format and reserved
 * words.
 */
public class Format12Subtable extends CmapTable2 {
	private long[] startCodes = new long[0];
	private long[] endCodes = new long[0];
	private long[] startGlyphs = new long[0];

	public Format12Subtable(int platformId, int encodingId) {
		super(platformId, encodingId);
	}

	@Override
	public void readFrom(DataReader reader) {
		reader.readUInt32(); // length
		reader.readUInt32(); // language
		int groups = (int) reader.readUInt32();
		startCodes = new long[groups];
		endCodes = new long[groups];
		startGlyphs = new long[groups];
		for (int i = 0; i < groups; i++) {
			startCodes[i] = reader.readUInt32();
			endCodes[i] = reader.readUInt32();
			startGlyphs[i] = reader.readUInt32();
		}
		super.readFrom(reader);
	}

	@Override
	public int getGlyphIndex(char characterCode) {
		// the groups are sorted by start code
		int low = 0;
		// An empty table leaves high at -1, so the loop is skipped and 0 is returned.
		int high = startCodes.length - 1;
		while (low <= high) {
			// The unsigned shift keeps the midpoint non-negative.
			int mid = (low + high) >>> 1;
			if (characterCode < startCodes[mid]) {
				high = mid - 1;
			} else if (characterCode > endCodes[mid]) {
				low = mid + 1;
			} else {
				// Codes map linearly within a group. E.g. with start 0x41 and glyph 10, code 0x43
				// gives 12.
				return (int) (startGlyphs[mid] + characterCode - startCodes[mid]);
			}
		}
		return 0;
	}
}
