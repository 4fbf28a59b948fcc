package com.spire.pdf.packages;

/**
 * A 'cmap' subtable of format 0 (byte encoding table): the glyph of each of the 256 one-byte
 * character codes. The reader stands after the format word.
 */
public class Format0Subtable extends CmapTable2 {
	private final int[] glyphIds = new int[256];

	public Format0Subtable(int platformId, int encodingId) {
		super(platformId, encodingId);
	}

	@Override
	public void readFrom(DataReader reader) {
		reader.readUnsignedShort(); // length
		reader.readUnsignedShort(); // language
		byte[] ids = reader.readBytes(256);
		for (int i = 0; i < 256; i++) {
			// Masking reads each byte as 0 to 255, where a signed byte 0xFF would otherwise give
			// -1.
			glyphIds[i] = ids[i] & 0xFF;
		}
		super.readFrom(reader);
	}

	@Override
	public int getGlyphIndex(char characterCode) {
		// Codes of 256 and above lie outside this table and give glyph 0, the missing glyph.
		return characterCode < 256 ? glyphIds[characterCode] : 0;
	}
}
