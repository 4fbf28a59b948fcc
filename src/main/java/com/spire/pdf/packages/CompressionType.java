package com.spire.pdf.packages;

/**
 * The compression a stream encoder applies: Flate (zlib/deflate, the PDF FlateDecode filter),
 * Lzw (the PDF LZWDecode filter), Ascii85 (the PDF ASCII85Decode filter) or AsciiHex (the PDF
 * ASCIIHexDecode filter).
 */
public enum CompressionType {
	/**
	 * Ascii85 and AsciiHex only turn data into ASCII text; AsciiHex doubles its size and Ascii85
	 * adds a quarter.
	 */
	Flate, Lzw, Ascii85, AsciiHex
}
