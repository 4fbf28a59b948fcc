/*
 * Holds one Huffman code as its bit length and code value, together with the JpegTables instance
 * it was built with.
 */
package com.spire.pdf.packages;

public final class HuffmanCode {
	public final JpegTables tables;
	public byte length;
	public int code;
	public HuffmanCode(JpegTables tables, byte len, int code) {
		this.tables = tables;
		this.length = len;
		this.code = code;
	}
	public HuffmanCode(JpegTables tables) {
		this.tables = tables;
    }
}
