/*
 * Subclass of IntSampleWriter that leaves codes unchanged as raw ints and splits a character's
 * code point into two bytes, low byte first.
 */
package com.spire.pdf.packages;

public abstract class DoubleByteEncoding extends IntSampleWriter {

	public DoubleByteEncoding(BitmapImage differences, ImageRequest fontDictionary) {
		super(differences, fontDictionary);
	}

	@Override
	public int toRawInt(int code) {
		return code;
	}

	// Low byte first; the high byte stays 0 for values up to 255
	public byte[] toBytes(byte charCode) {
		// Code point 0x1234 gives bytes 0x34, 0x12; bits above 16 are dropped.
		int ind = ImageCropper.toCodePoint(charCode);
		if (ind > 255) {
			byte[] currLetter = new byte[2];
			currLetter[0] = (byte) (ind & 255);
			currLetter[1] = (byte) ((ind >> 8) & 255);
			return currLetter;
		} else {
			byte[] currLetter = new byte[2];
			currLetter[0] = (byte) (ind & 255);
			currLetter[1] = 0;
			return currLetter;
		}
	}
}
