package com.spire.pdf.packages;

/**
 * A 'cmap' subtable of format 10 (trimmed array): the glyphs of a range of codes. The reader
 * stands after the format and reserved words.
 */
public class Format10Subtable extends CmapTable2 {
	private long startCode;
	private int[] glyphIds = new int[0];

	public Format10Subtable(int platformId, int encodingId) {
		super(platformId, encodingId);
	}

	@Override
	public void readFrom(DataReader reader) {
		reader.readUInt32(); // length
		reader.readUInt32(); // language
		startCode = reader.readUInt32();
		int count = (int) reader.readUInt32();
		glyphIds = new int[count];
		for (int i = 0; i < count; i++) {
			glyphIds[i] = reader.readUnsignedShort();
		}
		super.readFrom(reader);
	}

	@Override
	public int getGlyphIndex(char characterCode) {
		long index = characterCode - startCode;
		// Codes below startCode give a negative index and map to 0. E.g. with startCode 32, code
		// 40 reads entry 8.
		return index >= 0 && index < glyphIds.length ? glyphIds[(int) index] : 0;
	}
}
