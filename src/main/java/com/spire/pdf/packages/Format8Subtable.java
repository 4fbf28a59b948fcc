package com.spire.pdf.packages;

/**
 * A 'cmap' subtable of format 8 (mixed 16-bit and 32-bit coverage): sequential groups of codes
 * mapped to sequential glyphs. The reader stands after the format and reserved words.
 */
public class Format8Subtable extends CmapTable2 {
	private long[] startCodes = new long[0];
	private long[] endCodes = new long[0];
	private long[] startGlyphs = new long[0];

	public Format8Subtable(int platformId, int encodingId) {
		super(platformId, encodingId);
	}

	@Override
	public void readFrom(DataReader reader) {
		reader.readUInt32(); // length
		reader.readUInt32(); // language
		reader.readBytes(8192); // is32: which 16-bit values start a 32-bit code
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
		// Groups are searched in order, and the first group that holds the code wins.
		for (int i = 0; i < startCodes.length; i++) {
			if (characterCode >= startCodes[i] && characterCode <= endCodes[i]) {
				// E.g. with group start 0x100 and glyph 20, code 0x105 gives 25.
				return (int) (startGlyphs[i] + characterCode - startCodes[i]);
			}
		}
		// A code in no group gives glyph 0.
		return 0;
	}
}
