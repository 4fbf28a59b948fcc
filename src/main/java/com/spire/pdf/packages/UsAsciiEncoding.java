/*
 * Single-byte encoding for code page 20127. Bytes and chars 0 to 127 map to themselves, and
 * anything else maps to 63, the '?' character.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public class UsAsciiEncoding extends SingleByteEncoding {
	public static final int US_ASCII_CODE_PAGE = 20127;

	/**
	 * Created lazily by getInstance, which holds the class lock.
	 */
	private static UsAsciiEncoding instance;

	/** The shared US-ASCII encoding (.NET's Encoding.ASCII). */
	public static synchronized UsAsciiEncoding getInstance() {
		if (instance == null)
			instance = new UsAsciiEncoding();
		return instance;
	}

	public UsAsciiEncoding() {
		super(US_ASCII_CODE_PAGE);
	}

	@Override
	public char decodeByte(byte b) {
		// Masking undoes sign extension: byte 0x80 reads as -128, becomes 128 after the mask, and
		// decodes to '?'.
		if ((b & 0xFF) <= 127) // Includes DEL (0x7F)
			return (char) (b & 0xFF);
		else
			return (char) 63;
	}

	@Override
	public byte encodeChar(char c) {
		if (c <= 127) // Includes DEL (0x7F)
			return (byte) c;
		else
			return (byte) 63;
	}
}
