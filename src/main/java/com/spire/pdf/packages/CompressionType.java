package com.spire.pdf.packages;

/**
 * The compression a stream encoder applies: Flate (zlib/deflate, the PDF FlateDecode filter) or
 * Lzw (the PDF LZWDecode filter), or Ascii85 (the PDF ASCII85Decode filter).
 */
public enum CompressionType {
	Flate, Lzw, Ascii85
}
