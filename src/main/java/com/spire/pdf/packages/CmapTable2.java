/*
 * Holds a platform and encoding ID pair, set through the two-argument constructor or the setters,
 * with no checks on either value.
 */
package com.spire.pdf.packages;

public class CmapTable2 {
	private int platformId;
	private int encodingId;

	public void setPlatformId(int value) {
		this.platformId = value;
	}

	public CmapTable2() {

	}

	public int getGlyphIndex(char characterCode) {
		return 0;
	}

	public void setEncodingId(int value) {
		this.encodingId = value;
	}

	public int getEncodingId() {
		return this.encodingId;
	}

	/**
	 * Both arrays act as out parameters and need at least one slot each; slot zero receives an
	 * empty byte array and an offset of zero.
	 */
	public void buildTable(byte[][] table, long[] tableOffset) {
		table[0] = new byte[0];
		tableOffset[0] = 0;
	}

	public CmapTable2(int platformId, int encodingId) {
		this.platformId = platformId;
		this.encodingId = encodingId;
	}

	public int getPlatformId() {
		return this.platformId;
	}

	public void addMapping(int charCode, int glyphIndex) {

	}

	public void readFrom(DataReader reader) {

	}
}
