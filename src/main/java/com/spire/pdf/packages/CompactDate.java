/*
 * Holds a date as an array of single decimal digits. The Date constructors format the date with a
 * fixed pattern in a zero-offset time zone and keep the first six characters as digit values.
 * toString rebuilds the digit text, and toDate parses that text back. Equality and hashing depend
 * only on the digit array.
 */
package com.spire.pdf.packages;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class CompactDate {
	private byte[] digits;

	/**
	 * Parses the digit text from toString. The pattern here is a different decoded string from the
	 * one the constructors format with.
	 */
	public Date toDate() throws ParseException {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				EncodedStrings.decode(""));

		return dateFormat.parse("" + toString());
	}

	public CompactDate(Date d) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				XorStrings.xorString(""));

		// A zero-offset zone makes the stored digits independent of the JVM's default time zone.
		dateFormat.setTimeZone(new SimpleTimeZone(0,
				EncodedStrings.decode("")));

		this.digits = toDigits(dateFormat.format(d));
	}

	/**
	 * Keeps exactly six characters and maps each to its value by subtracting '0'; for example,
	 * "123456" gives {1,2,3,4,5,6}. Extra characters are ignored, and fewer than six throw
	 * ArrayIndexOutOfBoundsException.
	 */
	private byte[] toDigits(String d) {
		char[] cs = d.toCharArray();
		byte[] bs = new byte[6];
		int i = 0;
		int i2 = i;
		while (i2 != bs.length) {
			bs[(i++)] = ((byte) (cs[(i2++)] - 48));
		}
		return bs;
	}

	public CompactDate(Date d, Locale l) {
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				XorStrings.xorString(""), l);

		dateFormat.setTimeZone(new SimpleTimeZone(0,
				EncodedStrings.decode("")));

		this.digits = toDigits(dateFormat.format(d));
	}

	public byte[] getDigits() {
		return this.digits;
	}

	/**
	 * Stores the given array itself, so later changes to it change this date and its hash.
	 */
	public CompactDate(byte[] digits) {
		this.digits = digits;
	}

	public CompactDate(String digits) {
		this.digits = toDigits(digits);
	}

	@Override
	public boolean equals(Object arg0) {
		if (!(arg0 instanceof CompactDate)) {
			return false;
		}

		CompactDate other = (CompactDate) arg0;

		return ByteArrays.areEqual(this.digits, other.digits);
	}

	@Override
	public int hashCode() {
		return ByteArrays.hashCode(this.digits);
	}

	@Override
	public String toString() {
		// Reverses toDigits: each byte is read as unsigned and '0' is added, so {1,2,3} gives
		// "123".
		char[] cs = new char[this.digits.length];
		int i = 0;
		int j = i;
		while (j != cs.length) {
			cs[(i++)] = ((char) ((this.digits[(j++)] & 0xff) + 48));
		}
		return new String(cs);
	}
}
