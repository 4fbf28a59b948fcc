/*
 * Converts between single bytes and Java chars using two static lookup tables that are filled once
 * when the class is initialized. The static block writes a byte-to-char entry for every unsigned
 * byte value from 0 to 255 and then inverts it into the char-to-byte table. So every byte decodes,
 * and every char that some byte decodes to encodes back to that same byte. decodeByte masks the
 * signed byte into a table index and reads the forward table. encodeChar tries the inverse table
 * first and only on a miss falls back to a switch, which folds accented, fullwidth and typographic
 * characters to one printable ASCII byte and maps everything else to '?'. The methods read only
 * the shared static tables, so every instance behaves the same.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Supplies the per-character conversions for SingleByteEncoding. Encoding always yields exactly
 * one byte per char, and decoding exactly one char per byte, so text length never changes in
 * either direction.
 */
public class Iso8859_8Codec extends SingleByteEncoding
{
	/**
	 * Keyed by the unsigned byte value 0 to 255, not the signed Java byte, with the char code as
	 * value. Every key from 0 to 255 is written by the static block, and decodeByte relies on
	 * finding each one.
	 */
	public static HashMap<Integer, Integer> byteToCharMap;
	/**
	 * Inverse of byteToCharMap, keyed by char code with the unsigned byte value as value. It is
	 * built only by the static block's final loop, so a later change made to byteToCharMap alone
	 * is not reflected here.
	 */
	public static HashMap<Integer, Integer> charToByteMap;

	/**
	 * Nothing is set up per instance. Class initialization runs the static block before any
	 * constructor body, so both maps are already full when an instance method first runs.
	 */
	public Iso8859_8Codec()
	{
		super(28598);
	}

	@Override
	public char decodeByte(byte b)
	{
		// The mask turns the signed byte into 0 to 255. For byte -32 (0xE0), -32 & 255 = 224,
		// whose entry 1488 is returned as that char. Without the mask, bytes 0x80 to 0xFF would
		// arrive as -128 to -1 and match no key. get() would then return null and intValue() would
		// throw a NullPointerException.
		return (char)byteToCharMap.get(b & 255).intValue();
	}

	@Override
	public byte encodeChar(char c)
	{
		byte b = 0;
		if (charToByteMap.containsKey((int) c))
			return charToByteMap.get((int) c).byteValue();

		// Characters outside the code page fall back to a close ASCII equivalent, or '?'
		switch (c)
		{
			// U+00A1 gets no byte of its own because byte 161 decodes to a different char, not
			// 161, so this char folds to '!' (33).
			case '\u00A1':
				c = '!';
				b = (byte)c;
				break;
			case '\u00C0':
				c = 'A';
				b = (byte)c;
				break;
			case '\u00C1':
				c = 'A';
				b = (byte)c;
				break;
			case '\u00C2':
				c = 'A';
				b = (byte)c;
				break;
			case '\u00C3':
				c = 'A';
				b = (byte)c;
				break;
			case '\u00C4':
				c = 'A';
				b = (byte)c;
				break;
			case '\u00C5':
				c = 'A';
				b = (byte)c;
				break;
			case '\u00C6':
				c = 'A';
				b = (byte)c;
				break;
			case '\u00C7':
				c = 'C';
				b = (byte)c;
				break;
			case '\u00C8':
				c = 'E';
				b = (byte)c;
				break;
			case '\u00C9':
				c = 'E';
				b = (byte)c;
				break;
			case '\u00CA':
				c = 'E';
				b = (byte)c;
				break;
			case '\u00CB':
				c = 'E';
				b = (byte)c;
				break;
			case '\u00CC':
				c = 'I';
				b = (byte)c;
				break;
			case '\u00CD':
				c = 'I';
				b = (byte)c;
				break;
			case '\u00CE':
				c = 'I';
				b = (byte)c;
				break;
			case '\u00CF':
				c = 'I';
				b = (byte)c;
				break;
			case '\u00D0':
				c = 'D';
				b = (byte)c;
				break;
			case '\u00D1':
				c = 'N';
				b = (byte)c;
				break;
			case '\u00D2':
				c = 'O';
				b = (byte)c;
				break;
			case '\u00D3':
				c = 'O';
				b = (byte)c;
				break;
			case '\u00D4':
				c = 'O';
				b = (byte)c;
				break;
			case '\u00D5':
				c = 'O';
				b = (byte)c;
				break;
			case '\u00D6':
				c = 'O';
				b = (byte)c;
				break;
			case '\u00D8':
				c = 'O';
				b = (byte)c;
				break;
			case '\u00D9':
				c = 'U';
				b = (byte)c;
				break;
			case '\u00DA':
				c = 'U';
				b = (byte)c;
				break;
			case '\u00DB':
				c = 'U';
				b = (byte)c;
				break;
			case '\u00DC':
				c = 'U';
				b = (byte)c;
				break;
			case '\u00DD':
				c = 'Y';
				b = (byte)c;
				break;
			case '\u00E0':
				c = 'a';
				b = (byte)c;
				break;
			case '\u00E1':
				c = 'a';
				b = (byte)c;
				break;
			case '\u00E2':
				c = 'a';
				b = (byte)c;
				break;
			case '\u00E3':
				c = 'a';
				b = (byte)c;
				break;
			case '\u00E4':
				c = 'a';
				b = (byte)c;
				break;
			case '\u00E5':
				c = 'a';
				b = (byte)c;
				break;
			case '\u00E6':
				c = 'a';
				b = (byte)c;
				break;
			case '\u00E7':
				c = 'c';
				b = (byte)c;
				break;
			case '\u00E8':
				c = 'e';
				b = (byte)c;
				break;
			case '\u00E9':
				c = 'e';
				b = (byte)c;
				break;
			case '\u00EA':
				c = 'e';
				b = (byte)c;
				break;
			case '\u00EB':
				c = 'e';
				b = (byte)c;
				break;
			case '\u00EC':
				c = 'i';
				b = (byte)c;
				break;
			case '\u00ED':
				c = 'i';
				b = (byte)c;
				break;
			case '\u00EE':
				c = 'i';
				b = (byte)c;
				break;
			case '\u00EF':
				c = 'i';
				b = (byte)c;
				break;
			case '\u00F1':
				c = 'n';
				b = (byte)c;
				break;
			case '\u00F2':
				c = 'o';
				b = (byte)c;
				break;
			case '\u00F3':
				c = 'o';
				b = (byte)c;
				break;
			case '\u00F4':
				c = 'o';
				b = (byte)c;
				break;
			case '\u00F5':
				c = 'o';
				b = (byte)c;
				break;
			case '\u00F6':
				c = 'o';
				b = (byte)c;
				break;
			case '\u00F8':
				c = 'o';
				b = (byte)c;
				break;
			case '\u00F9':
				c = 'u';
				b = (byte)c;
				break;
			case '\u00FA':
				c = 'u';
				b = (byte)c;
				break;
			case '\u00FB':
				c = 'u';
				b = (byte)c;
				break;
			case '\u00FC':
				c = 'u';
				b = (byte)c;
				break;
			case '\u00FD':
				c = 'y';
				b = (byte)c;
				break;
			case '\u00FF':
				c = 'y';
				b = (byte)c;
				break;
			// Latin Extended-A letters keep both their base letter and their case, alternating
			// upper then lower. Gaps such as U+0132, U+0133, U+0138, U+013F, U+0140, U+0149 to
			// U+014B and U+017F have no case and give '?'.
			case '\u0100':
				c = 'A';
				b = (byte)c;
				break;
			case '\u0101':
				c = 'a';
				b = (byte)c;
				break;
			case '\u0102':
				c = 'A';
				b = (byte)c;
				break;
			case '\u0103':
				c = 'a';
				b = (byte)c;
				break;
			case '\u0104':
				c = 'A';
				b = (byte)c;
				break;
			case '\u0105':
				c = 'a';
				b = (byte)c;
				break;
			case '\u0106':
				c = 'C';
				b = (byte)c;
				break;
			case '\u0107':
				c = 'c';
				b = (byte)c;
				break;
			case '\u0108':
				c = 'C';
				b = (byte)c;
				break;
			case '\u0109':
				c = 'c';
				b = (byte)c;
				break;
			case '\u010A':
				c = 'C';
				b = (byte)c;
				break;
			case '\u010B':
				c = 'c';
				b = (byte)c;
				break;
			case '\u010C':
				c = 'C';
				b = (byte)c;
				break;
			case '\u010D':
				c = 'c';
				b = (byte)c;
				break;
			case '\u010E':
				c = 'D';
				b = (byte)c;
				break;
			case '\u010F':
				c = 'd';
				b = (byte)c;
				break;
			case '\u0110':
				c = 'D';
				b = (byte)c;
				break;
			case '\u0111':
				c = 'd';
				b = (byte)c;
				break;
			case '\u0112':
				c = 'E';
				b = (byte)c;
				break;
			case '\u0113':
				c = 'e';
				b = (byte)c;
				break;
			case '\u0114':
				c = 'E';
				b = (byte)c;
				break;
			case '\u0115':
				c = 'e';
				b = (byte)c;
				break;
			case '\u0116':
				c = 'E';
				b = (byte)c;
				break;
			case '\u0117':
				c = 'e';
				b = (byte)c;
				break;
			case '\u0118':
				c = 'E';
				b = (byte)c;
				break;
			case '\u0119':
				c = 'e';
				b = (byte)c;
				break;
			case '\u011A':
				c = 'E';
				b = (byte)c;
				break;
			case '\u011B':
				c = 'e';
				b = (byte)c;
				break;
			case '\u011C':
				c = 'G';
				b = (byte)c;
				break;
			case '\u011D':
				c = 'g';
				b = (byte)c;
				break;
			case '\u011E':
				c = 'G';
				b = (byte)c;
				break;
			case '\u011F':
				c = 'g';
				b = (byte)c;
				break;
			case '\u0120':
				c = 'G';
				b = (byte)c;
				break;
			case '\u0121':
				c = 'g';
				b = (byte)c;
				break;
			case '\u0122':
				c = 'G';
				b = (byte)c;
				break;
			case '\u0123':
				c = 'g';
				b = (byte)c;
				break;
			case '\u0124':
				c = 'H';
				b = (byte)c;
				break;
			case '\u0125':
				c = 'h';
				b = (byte)c;
				break;
			case '\u0126':
				c = 'H';
				b = (byte)c;
				break;
			case '\u0127':
				c = 'h';
				b = (byte)c;
				break;
			case '\u0128':
				c = 'I';
				b = (byte)c;
				break;
			case '\u0129':
				c = 'i';
				b = (byte)c;
				break;
			case '\u012A':
				c = 'I';
				b = (byte)c;
				break;
			case '\u012B':
				c = 'i';
				b = (byte)c;
				break;
			case '\u012C':
				c = 'I';
				b = (byte)c;
				break;
			case '\u012D':
				c = 'i';
				b = (byte)c;
				break;
			case '\u012E':
				c = 'I';
				b = (byte)c;
				break;
			case '\u012F':
				c = 'i';
				b = (byte)c;
				break;
			case '\u0130':
				c = 'I';
				b = (byte)c;
				break;
			case '\u0131':
				c = 'i';
				b = (byte)c;
				break;
			case '\u0134':
				c = 'J';
				b = (byte)c;
				break;
			case '\u0135':
				c = 'j';
				b = (byte)c;
				break;
			case '\u0136':
				c = 'K';
				b = (byte)c;
				break;
			case '\u0137':
				c = 'k';
				b = (byte)c;
				break;
			case '\u0139':
				c = 'L';
				b = (byte)c;
				break;
			case '\u013A':
				c = 'l';
				b = (byte)c;
				break;
			case '\u013B':
				c = 'L';
				b = (byte)c;
				break;
			case '\u013C':
				c = 'l';
				b = (byte)c;
				break;
			case '\u013D':
				c = 'L';
				b = (byte)c;
				break;
			case '\u013E':
				c = 'l';
				b = (byte)c;
				break;
			case '\u0141':
				c = 'L';
				b = (byte)c;
				break;
			case '\u0142':
				c = 'l';
				b = (byte)c;
				break;
			case '\u0143':
				c = 'N';
				b = (byte)c;
				break;
			case '\u0144':
				c = 'n';
				b = (byte)c;
				break;
			case '\u0145':
				c = 'N';
				b = (byte)c;
				break;
			case '\u0146':
				c = 'n';
				b = (byte)c;
				break;
			case '\u0147':
				c = 'N';
				b = (byte)c;
				break;
			case '\u0148':
				c = 'n';
				b = (byte)c;
				break;
			case '\u014C':
				c = 'O';
				b = (byte)c;
				break;
			case '\u014D':
				c = 'o';
				b = (byte)c;
				break;
			case '\u014E':
				c = 'O';
				b = (byte)c;
				break;
			case '\u014F':
				c = 'o';
				b = (byte)c;
				break;
			case '\u0150':
				c = 'O';
				b = (byte)c;
				break;
			case '\u0151':
				c = 'o';
				b = (byte)c;
				break;
			// The ligatures U+0152 and U+0153 fold to a single 'O' or 'o' rather than two letters,
			// because each char must produce exactly one byte.
			case '\u0152':
				c = 'O';
				b = (byte)c;
				break;
			case '\u0153':
				c = 'o';
				b = (byte)c;
				break;
			case '\u0154':
				c = 'R';
				b = (byte)c;
				break;
			case '\u0155':
				c = 'r';
				b = (byte)c;
				break;
			case '\u0156':
				c = 'R';
				b = (byte)c;
				break;
			case '\u0157':
				c = 'r';
				b = (byte)c;
				break;
			case '\u0158':
				c = 'R';
				b = (byte)c;
				break;
			case '\u0159':
				c = 'r';
				b = (byte)c;
				break;
			case '\u015A':
				c = 'S';
				b = (byte)c;
				break;
			case '\u015B':
				c = 's';
				b = (byte)c;
				break;
			case '\u015C':
				c = 'S';
				b = (byte)c;
				break;
			case '\u015D':
				c = 's';
				b = (byte)c;
				break;
			case '\u015E':
				c = 'S';
				b = (byte)c;
				break;
			case '\u015F':
				c = 's';
				b = (byte)c;
				break;
			case '\u0160':
				c = 'S';
				b = (byte)c;
				break;
			case '\u0161':
				c = 's';
				b = (byte)c;
				break;
			case '\u0162':
				c = 'T';
				b = (byte)c;
				break;
			case '\u0163':
				c = 't';
				b = (byte)c;
				break;
			case '\u0164':
				c = 'T';
				b = (byte)c;
				break;
			case '\u0165':
				c = 't';
				b = (byte)c;
				break;
			case '\u0166':
				c = 'T';
				b = (byte)c;
				break;
			case '\u0167':
				c = 't';
				b = (byte)c;
				break;
			case '\u0168':
				c = 'U';
				b = (byte)c;
				break;
			case '\u0169':
				c = 'u';
				b = (byte)c;
				break;
			case '\u016A':
				c = 'U';
				b = (byte)c;
				break;
			case '\u016B':
				c = 'u';
				b = (byte)c;
				break;
			case '\u016C':
				c = 'U';
				b = (byte)c;
				break;
			case '\u016D':
				c = 'u';
				b = (byte)c;
				break;
			case '\u016E':
				c = 'U';
				b = (byte)c;
				break;
			case '\u016F':
				c = 'u';
				b = (byte)c;
				break;
			case '\u0170':
				c = 'U';
				b = (byte)c;
				break;
			case '\u0171':
				c = 'u';
				b = (byte)c;
				break;
			case '\u0172':
				c = 'U';
				b = (byte)c;
				break;
			case '\u0173':
				c = 'u';
				b = (byte)c;
				break;
			case '\u0174':
				c = 'W';
				b = (byte)c;
				break;
			case '\u0175':
				c = 'w';
				b = (byte)c;
				break;
			case '\u0176':
				c = 'Y';
				b = (byte)c;
				break;
			case '\u0177':
				c = 'y';
				b = (byte)c;
				break;
			case '\u0178':
				c = 'Y';
				b = (byte)c;
				break;
			case '\u0179':
				c = 'Z';
				b = (byte)c;
				break;
			case '\u017A':
				c = 'z';
				b = (byte)c;
				break;
			case '\u017B':
				c = 'Z';
				b = (byte)c;
				break;
			case '\u017C':
				c = 'z';
				b = (byte)c;
				break;
			case '\u017D':
				c = 'Z';
				b = (byte)c;
				break;
			case '\u017E':
				c = 'z';
				b = (byte)c;
				break;
			// Only scattered Latin Extended-B letters are listed here. Any code point in that
			// range without a case falls to '?'.
			case '\u0180':
				c = 'b';
				b = (byte)c;
				break;
			case '\u0189':
				c = 'D';
				b = (byte)c;
				break;
			case '\u0191':
				c = 'F';
				b = (byte)c;
				break;
			case '\u0192':
				c = 'f';
				b = (byte)c;
				break;
			case '\u0197':
				c = 'I';
				b = (byte)c;
				break;
			case '\u019A':
				c = 'l';
				b = (byte)c;
				break;
			case '\u019F':
				c = 'O';
				b = (byte)c;
				break;
			case '\u01A0':
				c = 'O';
				b = (byte)c;
				break;
			case '\u01A1':
				c = 'o';
				b = (byte)c;
				break;
			case '\u01AB':
				c = 't';
				b = (byte)c;
				break;
			case '\u01AE':
				c = 'T';
				b = (byte)c;
				break;
			case '\u01AF':
				c = 'U';
				b = (byte)c;
				break;
			case '\u01B0':
				c = 'u';
				b = (byte)c;
				break;
			case '\u01B6':
				c = 'z';
				b = (byte)c;
				break;
			// U+01CD to U+01DC fold to their base vowel with case kept. U+01DD is skipped and
			// gives '?'.
			case '\u01CD':
				c = 'A';
				b = (byte)c;
				break;
			case '\u01CE':
				c = 'a';
				b = (byte)c;
				break;
			case '\u01CF':
				c = 'I';
				b = (byte)c;
				break;
			case '\u01D0':
				c = 'i';
				b = (byte)c;
				break;
			case '\u01D1':
				c = 'O';
				b = (byte)c;
				break;
			case '\u01D2':
				c = 'o';
				b = (byte)c;
				break;
			case '\u01D3':
				c = 'U';
				b = (byte)c;
				break;
			case '\u01D4':
				c = 'u';
				b = (byte)c;
				break;
			case '\u01D5':
				c = 'U';
				b = (byte)c;
				break;
			case '\u01D6':
				c = 'u';
				b = (byte)c;
				break;
			case '\u01D7':
				c = 'U';
				b = (byte)c;
				break;
			case '\u01D8':
				c = 'u';
				b = (byte)c;
				break;
			case '\u01D9':
				c = 'U';
				b = (byte)c;
				break;
			case '\u01DA':
				c = 'u';
				b = (byte)c;
				break;
			case '\u01DB':
				c = 'U';
				b = (byte)c;
				break;
			case '\u01DC':
				c = 'u';
				b = (byte)c;
				break;
			case '\u01DE':
				c = 'A';
				b = (byte)c;
				break;
			case '\u01DF':
				c = 'a';
				b = (byte)c;
				break;
			case '\u01E4':
				c = 'G';
				b = (byte)c;
				break;
			case '\u01E5':
				c = 'g';
				b = (byte)c;
				break;
			case '\u01E6':
				c = 'G';
				b = (byte)c;
				break;
			case '\u01E7':
				c = 'g';
				b = (byte)c;
				break;
			case '\u01E8':
				c = 'K';
				b = (byte)c;
				break;
			case '\u01E9':
				c = 'k';
				b = (byte)c;
				break;
			case '\u01EA':
				c = 'O';
				b = (byte)c;
				break;
			case '\u01EB':
				c = 'o';
				b = (byte)c;
				break;
			case '\u01EC':
				c = 'O';
				b = (byte)c;
				break;
			case '\u01ED':
				c = 'o';
				b = (byte)c;
				break;
			case '\u01F0':
				c = 'j';
				b = (byte)c;
				break;
			case '\u0261':
				c = 'g';
				b = (byte)c;
				break;
			// Spacing modifier letters and combining marks become standalone ASCII punctuation. A
			// combining mark that followed a letter now encodes as its own byte, so 'e' followed
			// by U+0300 encodes as 'e' then '`'.
			case '\u02B9':
				c = '\'';
				b = (byte)c;
				break;
			case '\u02BA':
				c = '\"';
				b = (byte)c;
				break;
			case '\u02BC':
				c = '\'';
				b = (byte)c;
				break;
			case '\u02C4':
				c = '^';
				b = (byte)c;
				break;
			case '\u02C6':
				c = '^';
				b = (byte)c;
				break;
			case '\u02C8':
				c = '\'';
				b = (byte)c;
				break;
			case '\u02CB':
				c = '`';
				b = (byte)c;
				break;
			case '\u02CD':
				c = '_';
				b = (byte)c;
				break;
			case '\u02DC':
				c = '~';
				b = (byte)c;
				break;
			case '\u0300':
				c = '`';
				b = (byte)c;
				break;
			case '\u0302':
				c = '^';
				b = (byte)c;
				break;
			case '\u0303':
				c = '~';
				b = (byte)c;
				break;
			case '\u030E':
				c = '\"';
				b = (byte)c;
				break;
			case '\u0331':
				c = '_';
				b = (byte)c;
				break;
			case '\u0332':
				c = '_';
				b = (byte)c;
				break;
			// U+2000 through U+2006 all become a plain space (32). Later space characters such as
			// U+2007 have no case and give '?'.
			case '\u2000':
				c = ' ';
				b = (byte)c;
				break;
			case '\u2001':
				c = ' ';
				b = (byte)c;
				break;
			case '\u2002':
				c = ' ';
				b = (byte)c;
				break;
			case '\u2003':
				c = ' ';
				b = (byte)c;
				break;
			case '\u2004':
				c = ' ';
				b = (byte)c;
				break;
			case '\u2005':
				c = ' ';
				b = (byte)c;
				break;
			case '\u2006':
				c = ' ';
				b = (byte)c;
				break;
			// Hyphen and dash variants become '-' (45). U+2012 and U+2015 are not listed and give
			// '?'.
			case '\u2010':
				c = '-';
				b = (byte)c;
				break;
			case '\u2011':
				c = '-';
				b = (byte)c;
				break;
			case '\u2013':
				c = '-';
				b = (byte)c;
				break;
			case '\u2014':
				c = '-';
				b = (byte)c;
				break;
			// Curly single quotes become the ASCII apostrophe, and the double-quote variants below
			// become '"'. U+201B and U+201F are not listed.
			case '\u2018':
				c = '\'';
				b = (byte)c;
				break;
			case '\u2019':
				c = '\'';
				b = (byte)c;
				break;
			case '\u201A':
				c = ',';
				b = (byte)c;
				break;
			case '\u201C':
				c = '\"';
				b = (byte)c;
				break;
			case '\u201D':
				c = '\"';
				b = (byte)c;
				break;
			case '\u201E':
				c = '\"';
				b = (byte)c;
				break;
			// The bullet and the ellipsis each become a single '.', because output is one byte per
			// char. For example, "a…" encodes to the two bytes 'a', '.'.
			case '\u2022':
				c = '.';
				b = (byte)c;
				break;
			case '\u2026':
				c = '.';
				b = (byte)c;
				break;
			// Prime and reversed prime map to the ASCII apostrophe and backtick respectively.
			case '\u2032':
				c = '\'';
				b = (byte)c;
				break;
			case '\u2035':
				c = '`';
				b = (byte)c;
				break;
			// Single angle quotation marks map to '<' and '>'.
			case '\u2039':
				c = '<';
				b = (byte)c;
				break;
			case '\u203A':
				c = '>';
				b = (byte)c;
				break;
			// These two Latin-1 chars sit out of numeric order; case order has no effect on
			// matching in a Java switch. They reach the switch because bytes 170 and 186 decode to
			// other chars, so 170 and 186 are keys in the forward table but not values.
			case '\u00AA':
				c = 'a';
				b = (byte)c;
				break;
			case '\u00BA':
				c = 'o';
				b = (byte)c;
				break;
			// Each fullwidth form from U+FF01 to U+FF5E maps to its char code minus 0xFEE0. For
			// example, U+FF21 - 0xFEE0 = 0x41 = 'A'. U+FF1F has no case, but the default produces
			// '?' (0x3F), which is the same result.
			case '\uFF01':
				c = '!';
				b = (byte)c;
				break;
			case '\uFF02':
				c = '\"';
				b = (byte)c;
				break;
			case '\uFF03':
				c = '#';
				b = (byte)c;
				break;
			case '\uFF04':
				c = '$';
				b = (byte)c;
				break;
			case '\uFF05':
				c = '%';
				b = (byte)c;
				break;
			case '\uFF06':
				c = '&';
				b = (byte)c;
				break;
			case '\uFF07':
				c = '\'';
				b = (byte)c;
				break;
			case '\uFF08':
				c = '(';
				b = (byte)c;
				break;
			case '\uFF09':
				c = ')';
				b = (byte)c;
				break;
			case '\uFF0A':
				c = '*';
				b = (byte)c;
				break;
			case '\uFF0B':
				c = '+';
				b = (byte)c;
				break;
			case '\uFF0C':
				c = ',';
				b = (byte)c;
				break;
			case '\uFF0D':
				c = '-';
				b = (byte)c;
				break;
			case '\uFF0E':
				c = '.';
				b = (byte)c;
				break;
			case '\uFF0F':
				c = '/';
				b = (byte)c;
				break;
			case '\uFF10':
				c = '0';
				b = (byte)c;
				break;
			case '\uFF11':
				c = '1';
				b = (byte)c;
				break;
			case '\uFF12':
				c = '2';
				b = (byte)c;
				break;
			case '\uFF13':
				c = '3';
				b = (byte)c;
				break;
			case '\uFF14':
				c = '4';
				b = (byte)c;
				break;
			case '\uFF15':
				c = '5';
				b = (byte)c;
				break;
			case '\uFF16':
				c = '6';
				b = (byte)c;
				break;
			case '\uFF17':
				c = '7';
				b = (byte)c;
				break;
			case '\uFF18':
				c = '8';
				b = (byte)c;
				break;
			case '\uFF19':
				c = '9';
				b = (byte)c;
				break;
			case '\uFF1A':
				c = ':';
				b = (byte)c;
				break;
			case '\uFF1B':
				c = ';';
				b = (byte)c;
				break;
			case '\uFF1C':
				c = '<';
				b = (byte)c;
				break;
			case '\uFF1D':
				c = '=';
				b = (byte)c;
				break;
			case '\uFF1E':
				c = '>';
				b = (byte)c;
				break;
			case '\uFF20':
				c = '@';
				b = (byte)c;
				break;
			case '\uFF21':
				c = 'A';
				b = (byte)c;
				break;
			case '\uFF22':
				c = 'B';
				b = (byte)c;
				break;
			case '\uFF23':
				c = 'C';
				b = (byte)c;
				break;
			case '\uFF24':
				c = 'D';
				b = (byte)c;
				break;
			case '\uFF25':
				c = 'E';
				b = (byte)c;
				break;
			case '\uFF26':
				c = 'F';
				b = (byte)c;
				break;
			case '\uFF27':
				c = 'G';
				b = (byte)c;
				break;
			case '\uFF28':
				c = 'H';
				b = (byte)c;
				break;
			case '\uFF29':
				c = 'I';
				b = (byte)c;
				break;
			case '\uFF2A':
				c = 'J';
				b = (byte)c;
				break;
			case '\uFF2B':
				c = 'K';
				b = (byte)c;
				break;
			case '\uFF2C':
				c = 'L';
				b = (byte)c;
				break;
			case '\uFF2D':
				c = 'M';
				b = (byte)c;
				break;
			case '\uFF2E':
				c = 'N';
				b = (byte)c;
				break;
			case '\uFF2F':
				c = 'O';
				b = (byte)c;
				break;
			case '\uFF30':
				c = 'P';
				b = (byte)c;
				break;
			case '\uFF31':
				c = 'Q';
				b = (byte)c;
				break;
			case '\uFF32':
				c = 'R';
				b = (byte)c;
				break;
			case '\uFF33':
				c = 'S';
				b = (byte)c;
				break;
			case '\uFF34':
				c = 'T';
				b = (byte)c;
				break;
			case '\uFF35':
				c = 'U';
				b = (byte)c;
				break;
			case '\uFF36':
				c = 'V';
				b = (byte)c;
				break;
			case '\uFF37':
				c = 'W';
				b = (byte)c;
				break;
			case '\uFF38':
				c = 'X';
				b = (byte)c;
				break;
			case '\uFF39':
				c = 'Y';
				b = (byte)c;
				break;
			case '\uFF3A':
				c = 'Z';
				b = (byte)c;
				break;
			case '\uFF3B':
				c = '[';
				b = (byte)c;
				break;
			case '\uFF3C':
				c = '\\';
				b = (byte)c;
				break;
			case '\uFF3D':
				c = ']';
				b = (byte)c;
				break;
			case '\uFF3E':
				c = '^';
				b = (byte)c;
				break;
			case '\uFF3F':
				c = '_';
				b = (byte)c;
				break;
			case '\uFF40':
				c = '`';
				b = (byte)c;
				break;
			case '\uFF41':
				c = 'a';
				b = (byte)c;
				break;
			case '\uFF42':
				c = 'b';
				b = (byte)c;
				break;
			case '\uFF43':
				c = 'c';
				b = (byte)c;
				break;
			case '\uFF44':
				c = 'd';
				b = (byte)c;
				break;
			case '\uFF45':
				c = 'e';
				b = (byte)c;
				break;
			case '\uFF46':
				c = 'f';
				b = (byte)c;
				break;
			case '\uFF47':
				c = 'g';
				b = (byte)c;
				break;
			case '\uFF48':
				c = 'h';
				b = (byte)c;
				break;
			case '\uFF49':
				c = 'i';
				b = (byte)c;
				break;
			case '\uFF4A':
				c = 'j';
				b = (byte)c;
				break;
			case '\uFF4B':
				c = 'k';
				b = (byte)c;
				break;
			case '\uFF4C':
				c = 'l';
				b = (byte)c;
				break;
			case '\uFF4D':
				c = 'm';
				b = (byte)c;
				break;
			case '\uFF4E':
				c = 'n';
				b = (byte)c;
				break;
			case '\uFF4F':
				c = 'o';
				b = (byte)c;
				break;
			case '\uFF50':
				c = 'p';
				b = (byte)c;
				break;
			case '\uFF51':
				c = 'q';
				b = (byte)c;
				break;
			case '\uFF52':
				c = 'r';
				b = (byte)c;
				break;
			case '\uFF53':
				c = 's';
				b = (byte)c;
				break;
			case '\uFF54':
				c = 't';
				b = (byte)c;
				break;
			case '\uFF55':
				c = 'u';
				b = (byte)c;
				break;
			case '\uFF56':
				c = 'v';
				b = (byte)c;
				break;
			case '\uFF57':
				c = 'w';
				b = (byte)c;
				break;
			case '\uFF58':
				c = 'x';
				b = (byte)c;
				break;
			case '\uFF59':
				c = 'y';
				b = (byte)c;
				break;
			case '\uFF5A':
				c = 'z';
				b = (byte)c;
				break;
			case '\uFF5B':
				c = '{';
				b = (byte)c;
				break;
			case '\uFF5C':
				c = '|';
				b = (byte)c;
				break;
			case '\uFF5D':
				c = '}';
				b = (byte)c;
				break;
			case '\uFF5E':
				c = '~';
				b = (byte)c;
				break;
			// U+2122 keeps only its first letter, 'T', since it must fit in one byte.
			case '\u2122':
				c = 'T';
				b = (byte)c;
				break;
			// Every other char gives '?' (63). This includes each half of a surrogate pair, so a
			// supplementary character, held as two chars, encodes as two '?' bytes.
			default:
				c = '?';
				b = (byte)c;
				break;
		}
		return b;
	}

	/**
	 * Runs once when the class is initialized. All forward entries must be in place before the
	 * inversion loop below, because that loop copies only what byteToCharMap holds at that moment.
	 */
	static
	{
		byteToCharMap = new HashMap<Integer, Integer>();
		charToByteMap = new HashMap<Integer, Integer>();

		// Bytes 0 through 160 decode to the char with the same code.
		byteToCharMap.put(0, 0);
		byteToCharMap.put(1, 1);
		byteToCharMap.put(2, 2);
		byteToCharMap.put(3, 3);
		byteToCharMap.put(4, 4);
		byteToCharMap.put(5, 5);
		byteToCharMap.put(6, 6);
		byteToCharMap.put(7, 7);
		byteToCharMap.put(8, 8);
		byteToCharMap.put(9, 9);
		byteToCharMap.put(10, 10);
		byteToCharMap.put(11, 11);
		byteToCharMap.put(12, 12);
		byteToCharMap.put(13, 13);
		byteToCharMap.put(14, 14);
		byteToCharMap.put(15, 15);
		byteToCharMap.put(16, 16);
		byteToCharMap.put(17, 17);
		byteToCharMap.put(18, 18);
		byteToCharMap.put(19, 19);
		byteToCharMap.put(20, 20);
		byteToCharMap.put(21, 21);
		byteToCharMap.put(22, 22);
		byteToCharMap.put(23, 23);
		byteToCharMap.put(24, 24);
		byteToCharMap.put(25, 25);
		byteToCharMap.put(26, 26);
		byteToCharMap.put(27, 27);
		byteToCharMap.put(28, 28);
		byteToCharMap.put(29, 29);
		byteToCharMap.put(30, 30);
		byteToCharMap.put(31, 31);
		byteToCharMap.put(32, 32);
		byteToCharMap.put(33, 33);
		byteToCharMap.put(34, 34);
		byteToCharMap.put(35, 35);
		byteToCharMap.put(36, 36);
		byteToCharMap.put(37, 37);
		byteToCharMap.put(38, 38);
		byteToCharMap.put(39, 39);
		byteToCharMap.put(40, 40);
		byteToCharMap.put(41, 41);
		byteToCharMap.put(42, 42);
		byteToCharMap.put(43, 43);
		byteToCharMap.put(44, 44);
		byteToCharMap.put(45, 45);
		byteToCharMap.put(46, 46);
		byteToCharMap.put(47, 47);
		byteToCharMap.put(48, 48);
		byteToCharMap.put(49, 49);
		byteToCharMap.put(50, 50);
		byteToCharMap.put(51, 51);
		byteToCharMap.put(52, 52);
		byteToCharMap.put(53, 53);
		byteToCharMap.put(54, 54);
		byteToCharMap.put(55, 55);
		byteToCharMap.put(56, 56);
		byteToCharMap.put(57, 57);
		byteToCharMap.put(58, 58);
		byteToCharMap.put(59, 59);
		byteToCharMap.put(60, 60);
		byteToCharMap.put(61, 61);
		byteToCharMap.put(62, 62);
		byteToCharMap.put(63, 63);
		byteToCharMap.put(64, 64);
		byteToCharMap.put(65, 65);
		byteToCharMap.put(66, 66);
		byteToCharMap.put(67, 67);
		byteToCharMap.put(68, 68);
		byteToCharMap.put(69, 69);
		byteToCharMap.put(70, 70);
		byteToCharMap.put(71, 71);
		byteToCharMap.put(72, 72);
		byteToCharMap.put(73, 73);
		byteToCharMap.put(74, 74);
		byteToCharMap.put(75, 75);
		byteToCharMap.put(76, 76);
		byteToCharMap.put(77, 77);
		byteToCharMap.put(78, 78);
		byteToCharMap.put(79, 79);
		byteToCharMap.put(80, 80);
		byteToCharMap.put(81, 81);
		byteToCharMap.put(82, 82);
		byteToCharMap.put(83, 83);
		byteToCharMap.put(84, 84);
		byteToCharMap.put(85, 85);
		byteToCharMap.put(86, 86);
		byteToCharMap.put(87, 87);
		byteToCharMap.put(88, 88);
		byteToCharMap.put(89, 89);
		byteToCharMap.put(90, 90);
		byteToCharMap.put(91, 91);
		byteToCharMap.put(92, 92);
		byteToCharMap.put(93, 93);
		byteToCharMap.put(94, 94);
		byteToCharMap.put(95, 95);
		byteToCharMap.put(96, 96);
		byteToCharMap.put(97, 97);
		byteToCharMap.put(98, 98);
		byteToCharMap.put(99, 99);
		byteToCharMap.put(100, 100);
		byteToCharMap.put(101, 101);
		byteToCharMap.put(102, 102);
		byteToCharMap.put(103, 103);
		byteToCharMap.put(104, 104);
		byteToCharMap.put(105, 105);
		byteToCharMap.put(106, 106);
		byteToCharMap.put(107, 107);
		byteToCharMap.put(108, 108);
		byteToCharMap.put(109, 109);
		byteToCharMap.put(110, 110);
		byteToCharMap.put(111, 111);
		byteToCharMap.put(112, 112);
		byteToCharMap.put(113, 113);
		byteToCharMap.put(114, 114);
		byteToCharMap.put(115, 115);
		byteToCharMap.put(116, 116);
		byteToCharMap.put(117, 117);
		byteToCharMap.put(118, 118);
		byteToCharMap.put(119, 119);
		byteToCharMap.put(120, 120);
		byteToCharMap.put(121, 121);
		byteToCharMap.put(122, 122);
		byteToCharMap.put(123, 123);
		byteToCharMap.put(124, 124);
		byteToCharMap.put(125, 125);
		byteToCharMap.put(126, 126);
		byteToCharMap.put(127, 127);
		byteToCharMap.put(128, 128);
		byteToCharMap.put(129, 129);
		byteToCharMap.put(130, 130);
		byteToCharMap.put(131, 131);
		byteToCharMap.put(132, 132);
		byteToCharMap.put(133, 133);
		byteToCharMap.put(134, 134);
		byteToCharMap.put(135, 135);
		byteToCharMap.put(136, 136);
		byteToCharMap.put(137, 137);
		byteToCharMap.put(138, 138);
		byteToCharMap.put(139, 139);
		byteToCharMap.put(140, 140);
		byteToCharMap.put(141, 141);
		byteToCharMap.put(142, 142);
		byteToCharMap.put(143, 143);
		byteToCharMap.put(144, 144);
		byteToCharMap.put(145, 145);
		byteToCharMap.put(146, 146);
		byteToCharMap.put(147, 147);
		byteToCharMap.put(148, 148);
		byteToCharMap.put(149, 149);
		byteToCharMap.put(150, 150);
		byteToCharMap.put(151, 151);
		byteToCharMap.put(152, 152);
		byteToCharMap.put(153, 153);
		byteToCharMap.put(154, 154);
		byteToCharMap.put(155, 155);
		byteToCharMap.put(156, 156);
		byteToCharMap.put(157, 157);
		byteToCharMap.put(158, 158);
		byteToCharMap.put(159, 159);
		byteToCharMap.put(160, 160);
		// Byte 161 breaks the identity run. Its value 63388 starts a run of consecutive values
		// that continues at byte 191 and again at byte 251.
		byteToCharMap.put(161, 63388);
		// Bytes 162 through 169 decode to themselves.
		byteToCharMap.put(162, 162);
		byteToCharMap.put(163, 163);
		byteToCharMap.put(164, 164);
		byteToCharMap.put(165, 165);
		byteToCharMap.put(166, 166);
		byteToCharMap.put(167, 167);
		byteToCharMap.put(168, 168);
		byteToCharMap.put(169, 169);
		byteToCharMap.put(170, 215);
		// Bytes 171 through 174 decode to themselves.
		byteToCharMap.put(171, 171);
		byteToCharMap.put(172, 172);
		byteToCharMap.put(173, 173);
		byteToCharMap.put(174, 174);
		// Byte 175 decodes to 8254, so encodeChar(175) misses the table and goes to the switch,
		// where it has no case and becomes '?'.
		byteToCharMap.put(175, 8254);
		// Bytes 176 through 185 decode to themselves.
		byteToCharMap.put(176, 176);
		byteToCharMap.put(177, 177);
		byteToCharMap.put(178, 178);
		byteToCharMap.put(179, 179);
		byteToCharMap.put(180, 180);
		byteToCharMap.put(181, 181);
		byteToCharMap.put(182, 182);
		byteToCharMap.put(183, 183);
		byteToCharMap.put(184, 184);
		byteToCharMap.put(185, 185);
		byteToCharMap.put(186, 247);
		// Bytes 187 through 190 decode to themselves.
		byteToCharMap.put(187, 187);
		byteToCharMap.put(188, 188);
		byteToCharMap.put(189, 189);
		byteToCharMap.put(190, 190);
		// Bytes 191 through 222 map to 63389 through 63420, so value = byte + 63198. For example,
		// 200 + 63198 = 63398.
		byteToCharMap.put(191, 63389);
		byteToCharMap.put(192, 63390);
		byteToCharMap.put(193, 63391);
		byteToCharMap.put(194, 63392);
		byteToCharMap.put(195, 63393);
		byteToCharMap.put(196, 63394);
		byteToCharMap.put(197, 63395);
		byteToCharMap.put(198, 63396);
		byteToCharMap.put(199, 63397);
		byteToCharMap.put(200, 63398);
		byteToCharMap.put(201, 63399);
		byteToCharMap.put(202, 63400);
		byteToCharMap.put(203, 63401);
		byteToCharMap.put(204, 63402);
		byteToCharMap.put(205, 63403);
		byteToCharMap.put(206, 63404);
		byteToCharMap.put(207, 63405);
		byteToCharMap.put(208, 63406);
		byteToCharMap.put(209, 63407);
		byteToCharMap.put(210, 63408);
		byteToCharMap.put(211, 63409);
		byteToCharMap.put(212, 63410);
		byteToCharMap.put(213, 63411);
		byteToCharMap.put(214, 63412);
		byteToCharMap.put(215, 63413);
		byteToCharMap.put(216, 63414);
		byteToCharMap.put(217, 63415);
		byteToCharMap.put(218, 63416);
		byteToCharMap.put(219, 63417);
		byteToCharMap.put(220, 63418);
		byteToCharMap.put(221, 63419);
		byteToCharMap.put(222, 63420);
		// Byte 223 decodes to 8215.
		byteToCharMap.put(223, 8215);
		// Bytes 224 through 250 map to the consecutive run 1488 through 1514, so value = byte +
		// 1264. For example, 230 + 1264 = 1494.
		byteToCharMap.put(224, 1488);
		byteToCharMap.put(225, 1489);
		byteToCharMap.put(226, 1490);
		byteToCharMap.put(227, 1491);
		byteToCharMap.put(228, 1492);
		byteToCharMap.put(229, 1493);
		byteToCharMap.put(230, 1494);
		byteToCharMap.put(231, 1495);
		byteToCharMap.put(232, 1496);
		byteToCharMap.put(233, 1497);
		byteToCharMap.put(234, 1498);
		byteToCharMap.put(235, 1499);
		byteToCharMap.put(236, 1500);
		byteToCharMap.put(237, 1501);
		byteToCharMap.put(238, 1502);
		byteToCharMap.put(239, 1503);
		byteToCharMap.put(240, 1504);
		byteToCharMap.put(241, 1505);
		byteToCharMap.put(242, 1506);
		byteToCharMap.put(243, 1507);
		byteToCharMap.put(244, 1508);
		byteToCharMap.put(245, 1509);
		byteToCharMap.put(246, 1510);
		byteToCharMap.put(247, 1511);
		byteToCharMap.put(248, 1512);
		byteToCharMap.put(249, 1513);
		byteToCharMap.put(250, 1514);
		// Bytes 251 through 255 continue the run from 63421 to 63425. The 38 values from 63388 to
		// 63425 are thus spread over byte 161, bytes 191 to 222 and bytes 251 to 255 (1 + 32 + 5 =
		// 38).
		byteToCharMap.put(251, 63421);
		byteToCharMap.put(252, 63422);
		byteToCharMap.put(253, 63423);
		byteToCharMap.put(254, 63424);
		byteToCharMap.put(255, 63425);

		// All 256 values written above are distinct, so the inverse table ends with 256 entries
		// and each byte appears once. If two bytes ever shared a value, the surviving reverse
		// entry would depend on HashMap iteration order, which is unspecified.
		for (Iterator<Map.Entry<Integer, Integer>> itr = byteToCharMap.entrySet().iterator(); itr.hasNext(); )
		{
			Map.Entry<Integer, Integer> entry = itr.next();
			// The roles swap here: the char code becomes the key and the unsigned byte becomes the
			// value. These stored values lie in 0 to 255, which is why encodeChar narrows them
			// with byteValue().
			charToByteMap.put(entry.getValue(), entry.getKey());
		}
	}
}
