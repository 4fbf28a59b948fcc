/*
 * Holds one record of three shorts, read from a flat array that stores these records back to back.
 */
package com.spire.pdf.packages;

public final class GlyphEntry {
	public short length, code, runlen;

	public GlyphEntry() {
	}

	public GlyphEntry(short length, short code, short runlen) {
		this.length = length;

		this.code = code;

		this.runlen = runlen;
	}

	/**
	 * The narrowing casts keep only the low 16 bits of each value.
	 */
	public GlyphEntry(int length, int code, int runlen) {
		this((short) length, (short) code, (short) runlen);
	}

	/**
	 * Record i spans indices 3*i to 3*i+2; for example, i=2 reads indices 6, 7 and 8.
	 */
	public static GlyphEntry readEntry(short[] arr, int i) {
		return new  GlyphEntry(arr[3 * i + 0], arr[3 * i + 1], arr[3 * i + 2]);
	}
}
