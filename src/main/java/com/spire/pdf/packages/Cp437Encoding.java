package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Single-byte encoding for code page 437. Each byte 0x00..0xFF decodes through a fixed table, and
 * encoding first uses the exact reverse of that table, then a list of approximations, then '?' for
 * anything else.
 */
public class Cp437Encoding extends SingleByteEncoding
{
	/**
	 * Table from byte code (0..255) to a Unicode value. It is public, static and mutable, so every
	 * instance shares it, and any change made through it affects all encoders and decoders. It is
	 * filled once in the static block below.
	 */
	public static HashMap<Integer, Integer> unicodeByCode = new HashMap<Integer, Integer>();
	/**
	 * Reverse of unicodeByCode, from Unicode value to byte code. It is derived entirely from
	 * unicodeByCode in the static block and holds no entries of its own. If a code is added to or
	 * changed in unicodeByCode after class loading, this map is not rebuilt and the two go out of
	 * step.
	 */
	public static HashMap<Integer, Integer> codeByUnicode = new HashMap<Integer, Integer>();
	/**
	 * Runs once when the class loads, before any constructor or method can use the maps. This is
	 * why getChar and getByte can assume both maps are complete.
	 */
	static
	{
		// Codes 0x00..0x7F map to the same Unicode value, so ASCII text passes through both
		// directions unchanged. For example, 0x41 decodes to U+0041 and U+0041 encodes back to
		// 0x41.
		unicodeByCode.put(0x00, 0x0000);
		unicodeByCode.put(0x01, 0x0001);
		unicodeByCode.put(0x02, 0x0002);
		unicodeByCode.put(0x03, 0x0003);
		unicodeByCode.put(0x04, 0x0004);
		unicodeByCode.put(0x05, 0x0005);
		unicodeByCode.put(0x06, 0x0006);
		unicodeByCode.put(0x07, 0x0007);
		unicodeByCode.put(0x08, 0x0008);
		unicodeByCode.put(0x09, 0x0009);
		unicodeByCode.put(0x0A, 0x000A);
		unicodeByCode.put(0x0B, 0x000B);
		unicodeByCode.put(0x0C, 0x000C);
		unicodeByCode.put(0x0D, 0x000D);
		unicodeByCode.put(0x0E, 0x000E);
		unicodeByCode.put(0x0F, 0x000F);
		unicodeByCode.put(0x10, 0x0010);
		unicodeByCode.put(0x11, 0x0011);
		unicodeByCode.put(0x12, 0x0012);
		unicodeByCode.put(0x13, 0x0013);
		unicodeByCode.put(0x14, 0x0014);
		unicodeByCode.put(0x15, 0x0015);
		unicodeByCode.put(0x16, 0x0016);
		unicodeByCode.put(0x17, 0x0017);
		unicodeByCode.put(0x18, 0x0018);
		unicodeByCode.put(0x19, 0x0019);
		unicodeByCode.put(0x1A, 0x001A);
		unicodeByCode.put(0x1B, 0x001B);
		unicodeByCode.put(0x1C, 0x001C);
		unicodeByCode.put(0x1D, 0x001D);
		unicodeByCode.put(0x1E, 0x001E);
		unicodeByCode.put(0x1F, 0x001F);
		unicodeByCode.put(0x20, 0x0020);
		unicodeByCode.put(0x21, 0x0021);
		unicodeByCode.put(0x22, 0x0022);
		unicodeByCode.put(0x23, 0x0023);
		unicodeByCode.put(0x24, 0x0024);
		unicodeByCode.put(0x25, 0x0025);
		unicodeByCode.put(0x26, 0x0026);
		unicodeByCode.put(0x27, 0x0027);
		unicodeByCode.put(0x28, 0x0028);
		unicodeByCode.put(0x29, 0x0029);
		unicodeByCode.put(0x2A, 0x002A);
		unicodeByCode.put(0x2B, 0x002B);
		unicodeByCode.put(0x2C, 0x002C);
		unicodeByCode.put(0x2D, 0x002D);
		unicodeByCode.put(0x2E, 0x002E);
		unicodeByCode.put(0x2F, 0x002F);
		unicodeByCode.put(0x30, 0x0030);
		unicodeByCode.put(0x31, 0x0031);
		unicodeByCode.put(0x32, 0x0032);
		unicodeByCode.put(0x33, 0x0033);
		unicodeByCode.put(0x34, 0x0034);
		unicodeByCode.put(0x35, 0x0035);
		unicodeByCode.put(0x36, 0x0036);
		unicodeByCode.put(0x37, 0x0037);
		unicodeByCode.put(0x38, 0x0038);
		unicodeByCode.put(0x39, 0x0039);
		unicodeByCode.put(0x3A, 0x003A);
		unicodeByCode.put(0x3B, 0x003B);
		unicodeByCode.put(0x3C, 0x003C);
		unicodeByCode.put(0x3D, 0x003D);
		unicodeByCode.put(0x3E, 0x003E);
		unicodeByCode.put(0x3F, 0x003F);
		unicodeByCode.put(0x40, 0x0040);
		unicodeByCode.put(0x41, 0x0041);
		unicodeByCode.put(0x42, 0x0042);
		unicodeByCode.put(0x43, 0x0043);
		unicodeByCode.put(0x44, 0x0044);
		unicodeByCode.put(0x45, 0x0045);
		unicodeByCode.put(0x46, 0x0046);
		unicodeByCode.put(0x47, 0x0047);
		unicodeByCode.put(0x48, 0x0048);
		unicodeByCode.put(0x49, 0x0049);
		unicodeByCode.put(0x4A, 0x004A);
		unicodeByCode.put(0x4B, 0x004B);
		unicodeByCode.put(0x4C, 0x004C);
		unicodeByCode.put(0x4D, 0x004D);
		unicodeByCode.put(0x4E, 0x004E);
		unicodeByCode.put(0x4F, 0x004F);
		unicodeByCode.put(0x50, 0x0050);
		unicodeByCode.put(0x51, 0x0051);
		unicodeByCode.put(0x52, 0x0052);
		unicodeByCode.put(0x53, 0x0053);
		unicodeByCode.put(0x54, 0x0054);
		unicodeByCode.put(0x55, 0x0055);
		unicodeByCode.put(0x56, 0x0056);
		unicodeByCode.put(0x57, 0x0057);
		unicodeByCode.put(0x58, 0x0058);
		unicodeByCode.put(0x59, 0x0059);
		unicodeByCode.put(0x5A, 0x005A);
		unicodeByCode.put(0x5B, 0x005B);
		unicodeByCode.put(0x5C, 0x005C);
		unicodeByCode.put(0x5D, 0x005D);
		unicodeByCode.put(0x5E, 0x005E);
		unicodeByCode.put(0x5F, 0x005F);
		unicodeByCode.put(0x60, 0x0060);
		unicodeByCode.put(0x61, 0x0061);
		unicodeByCode.put(0x62, 0x0062);
		unicodeByCode.put(0x63, 0x0063);
		unicodeByCode.put(0x64, 0x0064);
		unicodeByCode.put(0x65, 0x0065);
		unicodeByCode.put(0x66, 0x0066);
		unicodeByCode.put(0x67, 0x0067);
		unicodeByCode.put(0x68, 0x0068);
		unicodeByCode.put(0x69, 0x0069);
		unicodeByCode.put(0x6A, 0x006A);
		unicodeByCode.put(0x6B, 0x006B);
		unicodeByCode.put(0x6C, 0x006C);
		unicodeByCode.put(0x6D, 0x006D);
		unicodeByCode.put(0x6E, 0x006E);
		unicodeByCode.put(0x6F, 0x006F);
		unicodeByCode.put(0x70, 0x0070);
		unicodeByCode.put(0x71, 0x0071);
		unicodeByCode.put(0x72, 0x0072);
		unicodeByCode.put(0x73, 0x0073);
		unicodeByCode.put(0x74, 0x0074);
		unicodeByCode.put(0x75, 0x0075);
		unicodeByCode.put(0x76, 0x0076);
		unicodeByCode.put(0x77, 0x0077);
		unicodeByCode.put(0x78, 0x0078);
		unicodeByCode.put(0x79, 0x0079);
		unicodeByCode.put(0x7A, 0x007A);
		unicodeByCode.put(0x7B, 0x007B);
		unicodeByCode.put(0x7C, 0x007C);
		unicodeByCode.put(0x7D, 0x007D);
		unicodeByCode.put(0x7E, 0x007E);
		unicodeByCode.put(0x7F, 0x007F);
		// From 0x80 up, codes map to characters from many Unicode blocks. These values are above
		// 127, so getByte returns them as negative Java bytes. For example, U+00C7 encodes to
		// 0x80, which is (byte) -128.
		unicodeByCode.put(0x80, 0x00C7);
		unicodeByCode.put(0x81, 0x00FC);
		unicodeByCode.put(0x82, 0x00E9);
		unicodeByCode.put(0x83, 0x00E2);
		unicodeByCode.put(0x84, 0x00E4);
		unicodeByCode.put(0x85, 0x00E0);
		unicodeByCode.put(0x86, 0x00E5);
		unicodeByCode.put(0x87, 0x00E7);
		unicodeByCode.put(0x88, 0x00EA);
		unicodeByCode.put(0x89, 0x00EB);
		unicodeByCode.put(0x8A, 0x00E8);
		unicodeByCode.put(0x8B, 0x00EF);
		unicodeByCode.put(0x8C, 0x00EE);
		unicodeByCode.put(0x8D, 0x00EC);
		unicodeByCode.put(0x8E, 0x00C4);
		unicodeByCode.put(0x8F, 0x00C5);
		unicodeByCode.put(0x90, 0x00C9);
		unicodeByCode.put(0x91, 0x00E6);
		unicodeByCode.put(0x92, 0x00C6);
		unicodeByCode.put(0x93, 0x00F4);
		unicodeByCode.put(0x94, 0x00F6);
		unicodeByCode.put(0x95, 0x00F2);
		unicodeByCode.put(0x96, 0x00FB);
		unicodeByCode.put(0x97, 0x00F9);
		unicodeByCode.put(0x98, 0x00FF);
		unicodeByCode.put(0x99, 0x00D6);
		unicodeByCode.put(0x9A, 0x00DC);
		unicodeByCode.put(0x9B, 0x00A2);
		unicodeByCode.put(0x9C, 0x00A3);
		unicodeByCode.put(0x9D, 0x00A5);
		unicodeByCode.put(0x9E, 0x20A7);
		unicodeByCode.put(0x9F, 0x0192);
		unicodeByCode.put(0xA0, 0x00E1);
		unicodeByCode.put(0xA1, 0x00ED);
		unicodeByCode.put(0xA2, 0x00F3);
		unicodeByCode.put(0xA3, 0x00FA);
		unicodeByCode.put(0xA4, 0x00F1);
		unicodeByCode.put(0xA5, 0x00D1);
		unicodeByCode.put(0xA6, 0x00AA);
		unicodeByCode.put(0xA7, 0x00BA);
		unicodeByCode.put(0xA8, 0x00BF);
		unicodeByCode.put(0xA9, 0x2310);
		unicodeByCode.put(0xAA, 0x00AC);
		unicodeByCode.put(0xAB, 0x00BD);
		unicodeByCode.put(0xAC, 0x00BC);
		unicodeByCode.put(0xAD, 0x00A1);
		unicodeByCode.put(0xAE, 0x00AB);
		unicodeByCode.put(0xAF, 0x00BB);
		unicodeByCode.put(0xB0, 0x2591);
		unicodeByCode.put(0xB1, 0x2592);
		unicodeByCode.put(0xB2, 0x2593);
		unicodeByCode.put(0xB3, 0x2502);
		unicodeByCode.put(0xB4, 0x2524);
		unicodeByCode.put(0xB5, 0x2561);
		unicodeByCode.put(0xB6, 0x2562);
		unicodeByCode.put(0xB7, 0x2556);
		unicodeByCode.put(0xB8, 0x2555);
		unicodeByCode.put(0xB9, 0x2563);
		unicodeByCode.put(0xBA, 0x2551);
		unicodeByCode.put(0xBB, 0x2557);
		unicodeByCode.put(0xBC, 0x255D);
		unicodeByCode.put(0xBD, 0x255C);
		unicodeByCode.put(0xBE, 0x255B);
		unicodeByCode.put(0xBF, 0x2510);
		unicodeByCode.put(0xC0, 0x2514);
		unicodeByCode.put(0xC1, 0x2534);
		unicodeByCode.put(0xC2, 0x252C);
		unicodeByCode.put(0xC3, 0x251C);
		unicodeByCode.put(0xC4, 0x2500);
		unicodeByCode.put(0xC5, 0x253C);
		unicodeByCode.put(0xC6, 0x255E);
		unicodeByCode.put(0xC7, 0x255F);
		unicodeByCode.put(0xC8, 0x255A);
		unicodeByCode.put(0xC9, 0x2554);
		unicodeByCode.put(0xCA, 0x2569);
		unicodeByCode.put(0xCB, 0x2566);
		unicodeByCode.put(0xCC, 0x2560);
		unicodeByCode.put(0xCD, 0x2550);
		unicodeByCode.put(0xCE, 0x256C);
		unicodeByCode.put(0xCF, 0x2567);
		unicodeByCode.put(0xD0, 0x2568);
		unicodeByCode.put(0xD1, 0x2564);
		unicodeByCode.put(0xD2, 0x2565);
		unicodeByCode.put(0xD3, 0x2559);
		unicodeByCode.put(0xD4, 0x2558);
		unicodeByCode.put(0xD5, 0x2552);
		unicodeByCode.put(0xD6, 0x2553);
		unicodeByCode.put(0xD7, 0x256B);
		unicodeByCode.put(0xD8, 0x256A);
		unicodeByCode.put(0xD9, 0x2518);
		unicodeByCode.put(0xDA, 0x250C);
		unicodeByCode.put(0xDB, 0x2588);
		unicodeByCode.put(0xDC, 0x2584);
		unicodeByCode.put(0xDD, 0x258C);
		unicodeByCode.put(0xDE, 0x2590);
		unicodeByCode.put(0xDF, 0x2580);
		unicodeByCode.put(0xE0, 0x03B1);
		unicodeByCode.put(0xE1, 0x00DF);
		unicodeByCode.put(0xE2, 0x0393);
		unicodeByCode.put(0xE3, 0x03C0);
		unicodeByCode.put(0xE4, 0x03A3);
		unicodeByCode.put(0xE5, 0x03C3);
		unicodeByCode.put(0xE6, 0x00B5);
		unicodeByCode.put(0xE7, 0x03C4);
		unicodeByCode.put(0xE8, 0x03A6);
		unicodeByCode.put(0xE9, 0x0398);
		unicodeByCode.put(0xEA, 0x03A9);
		unicodeByCode.put(0xEB, 0x03B4);
		unicodeByCode.put(0xEC, 0x221E);
		unicodeByCode.put(0xED, 0x03C6);
		unicodeByCode.put(0xEE, 0x03B5);
		unicodeByCode.put(0xEF, 0x2229);
		unicodeByCode.put(0xF0, 0x2261);
		unicodeByCode.put(0xF1, 0x00B1);
		unicodeByCode.put(0xF2, 0x2265);
		unicodeByCode.put(0xF3, 0x2264);
		unicodeByCode.put(0xF4, 0x2320);
		unicodeByCode.put(0xF5, 0x2321);
		unicodeByCode.put(0xF6, 0x00F7);
		unicodeByCode.put(0xF7, 0x2248);
		unicodeByCode.put(0xF8, 0x00B0);
		unicodeByCode.put(0xF9, 0x2219);
		unicodeByCode.put(0xFA, 0x00B7);
		unicodeByCode.put(0xFB, 0x221A);
		unicodeByCode.put(0xFC, 0x207F);
		unicodeByCode.put(0xFD, 0x00B2);
		unicodeByCode.put(0xFE, 0x25A0);
		unicodeByCode.put(0xFF, 0x00A0);
		// This must come after every put above, because the reverse map only holds what
		// unicodeByCode holds at this point. Every one of the 256 Unicode values in the table is
		// distinct, so each reverse entry is unique. If two codes were ever given the same Unicode
		// value, the code kept here would depend on HashMap iteration order, which is unspecified.
		for (Map.Entry<Integer, Integer> pair :unicodeByCode.entrySet())
		{
			// The Integer key here is the Unicode value and the stored value is the byte code.
			// getByte therefore looks up with an int key, not a Character.
			codeByUnicode.put(pair.getValue(), pair.getKey());
		}
	}
	@Override
	public char decodeByte(byte code)
	{
		// Java bytes are signed, and the mask turns them into 0..255 before the lookup. For
		// example, (byte) -128 becomes 128 (0x80), which decodes to U+00C7. Without the mask, any
		// code at or above 0x80 would look up a negative key that the table does not contain.
		// Every key from 0 to 255 is present, so after masking the lookup always finds an entry.
		return (char)unicodeByCode.get((int)(code & 0xFF)).intValue();
	}
	public Cp437Encoding() {
		// Passes the code page number 437 to SingleByteEncoding.
		super(437);
	}

	@Override
	public byte encodeChar(char ch)
	{
		// The char is widened to int because the map keys are Integer. A boxed Character key would
		// never equal an Integer key, so the lookup would always miss. Exact matches are checked
		// first, so no case in the switch below can override a character that the table already
		// maps. A switch case for such a character would never be reached.
		if (codeByUnicode.containsKey((int)ch))
		{
			// byteValue keeps the low 8 bits, so codes 0x80..0xFF come back negative. For example,
			// U+00A0 maps to 0xFF, which is returned as -1. Callers that need 0..255 must mask the
			// result with 0xFF.
			return codeByUnicode.get((int)ch).byteValue();
		}
		else
		{
				// characters outside the code page are approximated, anything else becomes '?'
				switch (ch)
				{
			case (char)0x00A4: // 00A4 is mapped to 000F
				return 15;
			case (char)0x00A6: // 00A6 is mapped to 00DD
				// Results above 127 are written as (byte) casts because Java byte literals stop at
				// 127. For example, (byte) 221 is -35, which is code 0xDD after masking.
				return (byte) 221;
			case (char)0x00A7: // 00A7 is mapped to 0015
				return 21;
			case (char)0x00A8: // 00A8 is mapped to 0022
				return 34;
			case (char)0x00A9: // 00A9 is mapped to 0063
				return 99;
			case (char)0x00AD: // 00AD is mapped to 002D
				return 45;
			case (char)0x00AE: // 00AE is mapped to 0072
				return 114;
			case (char)0x00AF: // 00AF is mapped to 005F
				return 95;
			case (char)0x00B3: // 00B3 is mapped to 0033
				return 51;
			case (char)0x00B4: // 00B4 is mapped to 0027
				return 39;
			case (char)0x00B6: // 00B6 is mapped to 0014
				return 20;
			case (char)0x00B8: // 00B8 is mapped to 002C
				return 44;
			case (char)0x00B9: // 00B9 is mapped to 0031
				return 49;
			case (char)0x00BE: // 00BE is mapped to 005F
				return 95;
			// Several accented capitals share one byte. U+00C0..U+00C3 all encode to 65 ('A'), so
			// encoding then decoding gives plain 'A'.
			case (char)0x00C0: // 00C0 is mapped to 0041
				return 65;
			case (char)0x00C1: // 00C1 is mapped to 0041
				return 65;
			case (char)0x00C2: // 00C2 is mapped to 0041
				return 65;
			case (char)0x00C3: // 00C3 is mapped to 0041
				return 65;
			case (char)0x00C8: // 00C8 is mapped to 0045
				return 69;
			case (char)0x00CA: // 00CA is mapped to 0045
				return 69;
			case (char)0x00CB: // 00CB is mapped to 0045
				return 69;
			case (char)0x00CC: // 00CC is mapped to 0049
				return 73;
			case (char)0x00CD: // 00CD is mapped to 0049
				return 73;
			case (char)0x00CE: // 00CE is mapped to 0049
				return 73;
			case (char)0x00CF: // 00CF is mapped to 0049
				return 73;
			case (char)0x00D0: // 00D0 is mapped to 0044
				return 68;
			case (char)0x00D2: // 00D2 is mapped to 004F
				return 79;
			case (char)0x00D3: // 00D3 is mapped to 004F
				return 79;
			case (char)0x00D4: // 00D4 is mapped to 004F
				return 79;
			case (char)0x00D5: // 00D5 is mapped to 004F
				return 79;
			case (char)0x00D7: // 00D7 is mapped to 0078
				return 120;
			case (char)0x00D8: // 00D8 is mapped to 004F
				return 79;
			case (char)0x00D9: // 00D9 is mapped to 0055
				return 85;
			case (char)0x00DA: // 00DA is mapped to 0055
				return 85;
			case (char)0x00DB: // 00DB is mapped to 0055
				return 85;
			case (char)0x00DD: // 00DD is mapped to 0059
				return 89;
			case (char)0x00DE: // 00DE is mapped to 005F
				return 95;
			case (char)0x00E3: // 00E3 is mapped to 0061
				return 97;
			case (char)0x00F0: // 00F0 is mapped to 0064
				return 100;
			case (char)0x00F5: // 00F5 is mapped to 006F
				return 111;
			case (char)0x00F8: // 00F8 is mapped to 006F
				return 111;
			case (char)0x00FD: // 00FD is mapped to 0079
				return 121;
			case (char)0x00FE: // 00FE is mapped to 005F
				return 95;
			// In the Latin Extended range, capitals and lowercase letters alternate. Each capital
			// maps to its ASCII base capital (for example, U+0100 to 65) and the next char maps to
			// the lowercase base (for example, U+0101 to 97).
			case (char)0x0100: // 0100 is mapped to 0041
				return 65;
			case (char)0x0101: // 0101 is mapped to 0061
				return 97;
			case (char)0x0102: // 0102 is mapped to 0041
				return 65;
			case (char)0x0103: // 0103 is mapped to 0061
				return 97;
			case (char)0x0104: // 0104 is mapped to 0041
				return 65;
			case (char)0x0105: // 0105 is mapped to 0061
				return 97;
			case (char)0x0106: // 0106 is mapped to 0043
				return 67;
			case (char)0x0107: // 0107 is mapped to 0063
				return 99;
			case (char)0x0108: // 0108 is mapped to 0043
				return 67;
			case (char)0x0109: // 0109 is mapped to 0063
				return 99;
			case (char)0x010A: // 010A is mapped to 0043
				return 67;
			case (char)0x010B: // 010B is mapped to 0063
				return 99;
			case (char)0x010C: // 010C is mapped to 0043
				return 67;
			case (char)0x010D: // 010D is mapped to 0063
				return 99;
			case (char)0x010E: // 010E is mapped to 0044
				return 68;
			case (char)0x010F: // 010F is mapped to 0064
				return 100;
			case (char)0x0110: // 0110 is mapped to 0044
				return 68;
			case (char)0x0111: // 0111 is mapped to 0064
				return 100;
			case (char)0x0112: // 0112 is mapped to 0045
				return 69;
			case (char)0x0113: // 0113 is mapped to 0065
				return 101;
			case (char)0x0114: // 0114 is mapped to 0045
				return 69;
			case (char)0x0115: // 0115 is mapped to 0065
				return 101;
			case (char)0x0116: // 0116 is mapped to 0045
				return 69;
			case (char)0x0117: // 0117 is mapped to 0065
				return 101;
			case (char)0x0118: // 0118 is mapped to 0045
				return 69;
			case (char)0x0119: // 0119 is mapped to 0065
				return 101;
			case (char)0x011A: // 011A is mapped to 0045
				return 69;
			case (char)0x011B: // 011B is mapped to 0065
				return 101;
			case (char)0x011C: // 011C is mapped to 0047
				return 71;
			case (char)0x011D: // 011D is mapped to 0067
				return 103;
			case (char)0x011E: // 011E is mapped to 0047
				return 71;
			case (char)0x011F: // 011F is mapped to 0067
				return 103;
			case (char)0x0120: // 0120 is mapped to 0047
				return 71;
			case (char)0x0121: // 0121 is mapped to 0067
				return 103;
			case (char)0x0122: // 0122 is mapped to 0047
				return 71;
			case (char)0x0123: // 0123 is mapped to 0067
				return 103;
			case (char)0x0124: // 0124 is mapped to 0048
				return 72;
			case (char)0x0125: // 0125 is mapped to 0068
				return 104;
			case (char)0x0126: // 0126 is mapped to 0048
				return 72;
			case (char)0x0127: // 0127 is mapped to 0068
				return 104;
			case (char)0x0128: // 0128 is mapped to 0049
				return 73;
			case (char)0x0129: // 0129 is mapped to 0069
				return 105;
			case (char)0x012A: // 012A is mapped to 0049
				return 73;
			case (char)0x012B: // 012B is mapped to 0069
				return 105;
			case (char)0x012C: // 012C is mapped to 0049
				return 73;
			case (char)0x012D: // 012D is mapped to 0069
				return 105;
			case (char)0x012E: // 012E is mapped to 0049
				return 73;
			case (char)0x012F: // 012F is mapped to 0069
				return 105;
			case (char)0x0130: // 0130 is mapped to 0049
				return 73;
			case (char)0x0131: // 0131 is mapped to 0069
				return 105;
			case (char)0x0134: // 0134 is mapped to 004A
				return 74;
			case (char)0x0135: // 0135 is mapped to 006A
				return 106;
			case (char)0x0136: // 0136 is mapped to 004B
				return 75;
			case (char)0x0137: // 0137 is mapped to 006B
				return 107;
			case (char)0x0139: // 0139 is mapped to 004C
				return 76;
			case (char)0x013A: // 013A is mapped to 006C
				return 108;
			case (char)0x013B: // 013B is mapped to 004C
				return 76;
			case (char)0x013C: // 013C is mapped to 006C
				return 108;
			case (char)0x013D: // 013D is mapped to 004C
				return 76;
			case (char)0x013E: // 013E is mapped to 006C
				return 108;
			case (char)0x0141: // 0141 is mapped to 004C
				return 76;
			case (char)0x0142: // 0142 is mapped to 006C
				return 108;
			case (char)0x0143: // 0143 is mapped to 004E
				return 78;
			case (char)0x0144: // 0144 is mapped to 006E
				return 110;
			case (char)0x0145: // 0145 is mapped to 004E
				return 78;
			case (char)0x0146: // 0146 is mapped to 006E
				return 110;
			case (char)0x0147: // 0147 is mapped to 004E
				return 78;
			case (char)0x0148: // 0148 is mapped to 006E
				return 110;
			case (char)0x014C: // 014C is mapped to 004F
				return 79;
			case (char)0x014D: // 014D is mapped to 006F
				return 111;
			case (char)0x014E: // 014E is mapped to 004F
				return 79;
			case (char)0x014F: // 014F is mapped to 006F
				return 111;
			case (char)0x0150: // 0150 is mapped to 004F
				return 79;
			case (char)0x0151: // 0151 is mapped to 006F
				return 111;
			case (char)0x0152: // 0152 is mapped to 004F
				return 79;
			case (char)0x0153: // 0153 is mapped to 006F
				return 111;
			case (char)0x0154: // 0154 is mapped to 0052
				return 82;
			case (char)0x0155: // 0155 is mapped to 0072
				return 114;
			case (char)0x0156: // 0156 is mapped to 0052
				return 82;
			case (char)0x0157: // 0157 is mapped to 0072
				return 114;
			case (char)0x0158: // 0158 is mapped to 0052
				return 82;
			case (char)0x0159: // 0159 is mapped to 0072
				return 114;
			case (char)0x015A: // 015A is mapped to 0053
				return 83;
			case (char)0x015B: // 015B is mapped to 0073
				return 115;
			case (char)0x015C: // 015C is mapped to 0053
				return 83;
			case (char)0x015D: // 015D is mapped to 0073
				return 115;
			case (char)0x015E: // 015E is mapped to 0053
				return 83;
			case (char)0x015F: // 015F is mapped to 0073
				return 115;
			case (char)0x0160: // 0160 is mapped to 0053
				return 83;
			case (char)0x0161: // 0161 is mapped to 0073
				return 115;
			case (char)0x0162: // 0162 is mapped to 0054
				return 84;
			case (char)0x0163: // 0163 is mapped to 0074
				return 116;
			case (char)0x0164: // 0164 is mapped to 0054
				return 84;
			case (char)0x0165: // 0165 is mapped to 0074
				return 116;
			case (char)0x0166: // 0166 is mapped to 0054
				return 84;
			case (char)0x0167: // 0167 is mapped to 0074
				return 116;
			case (char)0x0168: // 0168 is mapped to 0055
				return 85;
			case (char)0x0169: // 0169 is mapped to 0075
				return 117;
			case (char)0x016A: // 016A is mapped to 0055
				return 85;
			case (char)0x016B: // 016B is mapped to 0075
				return 117;
			case (char)0x016C: // 016C is mapped to 0055
				return 85;
			case (char)0x016D: // 016D is mapped to 0075
				return 117;
			case (char)0x016E: // 016E is mapped to 0055
				return 85;
			case (char)0x016F: // 016F is mapped to 0075
				return 117;
			case (char)0x0170: // 0170 is mapped to 0055
				return 85;
			case (char)0x0171: // 0171 is mapped to 0075
				return 117;
			case (char)0x0172: // 0172 is mapped to 0055
				return 85;
			case (char)0x0173: // 0173 is mapped to 0075
				return 117;
			case (char)0x0174: // 0174 is mapped to 0057
				return 87;
			case (char)0x0175: // 0175 is mapped to 0077
				return 119;
			case (char)0x0176: // 0176 is mapped to 0059
				return 89;
			case (char)0x0177: // 0177 is mapped to 0079
				return 121;
			case (char)0x0178: // 0178 is mapped to 0059
				return 89;
			case (char)0x0179: // 0179 is mapped to 005A
				return 90;
			case (char)0x017A: // 017A is mapped to 007A
				return 122;
			case (char)0x017B: // 017B is mapped to 005A
				return 90;
			case (char)0x017C: // 017C is mapped to 007A
				return 122;
			case (char)0x017D: // 017D is mapped to 005A
				return 90;
			case (char)0x017E: // 017E is mapped to 007A
				return 122;
			case (char)0x0180: // 0180 is mapped to 0062
				return 98;
			case (char)0x0189: // 0189 is mapped to 0044
				return 68;
			// U+0191 encodes to 159 (0x9F), which the table decodes to U+0192. The approximation
			// goes to a neighbouring character, not back to U+0191.
			case (char)0x0191: // 0191 is mapped to 009F
				return (byte) 159;
			case (char)0x0197: // 0197 is mapped to 0049
				return 73;
			case (char)0x019A: // 019A is mapped to 006C
				return 108;
			case (char)0x019F: // 019F is mapped to 004F
				return 79;
			case (char)0x01A0: // 01A0 is mapped to 004F
				return 79;
			case (char)0x01A1: // 01A1 is mapped to 006F
				return 111;
			case (char)0x01A9: // 01A9 is mapped to 00E4
				return (byte) 228;
			case (char)0x01AB: // 01AB is mapped to 0074
				return 116;
			case (char)0x01AE: // 01AE is mapped to 0054
				return 84;
			case (char)0x01AF: // 01AF is mapped to 0055
				return 85;
			case (char)0x01B0: // 01B0 is mapped to 0075
				return 117;
			case (char)0x01B6: // 01B6 is mapped to 007A
				return 122;
			case (char)0x01C0: // 01C0 is mapped to 007C
				return 124;
			case (char)0x01C3: // 01C3 is mapped to 0021
				return 33;
			case (char)0x01CD: // 01CD is mapped to 0041
				return 65;
			case (char)0x01CE: // 01CE is mapped to 0061
				return 97;
			case (char)0x01CF: // 01CF is mapped to 0049
				return 73;
			case (char)0x01D0: // 01D0 is mapped to 0069
				return 105;
			case (char)0x01D1: // 01D1 is mapped to 004F
				return 79;
			case (char)0x01D2: // 01D2 is mapped to 006F
				return 111;
			case (char)0x01D3: // 01D3 is mapped to 0055
				return 85;
			case (char)0x01D4: // 01D4 is mapped to 0075
				return 117;
			case (char)0x01D5: // 01D5 is mapped to 0055
				return 85;
			case (char)0x01D6: // 01D6 is mapped to 0075
				return 117;
			case (char)0x01D7: // 01D7 is mapped to 0055
				return 85;
			case (char)0x01D8: // 01D8 is mapped to 0075
				return 117;
			case (char)0x01D9: // 01D9 is mapped to 0055
				return 85;
			case (char)0x01DA: // 01DA is mapped to 0075
				return 117;
			case (char)0x01DB: // 01DB is mapped to 0055
				return 85;
			case (char)0x01DC: // 01DC is mapped to 0075
				return 117;
			case (char)0x01DE: // 01DE is mapped to 0041
				return 65;
			case (char)0x01DF: // 01DF is mapped to 0061
				return 97;
			case (char)0x01E4: // 01E4 is mapped to 0047
				return 71;
			case (char)0x01E5: // 01E5 is mapped to 0067
				return 103;
			case (char)0x01E6: // 01E6 is mapped to 0047
				return 71;
			case (char)0x01E7: // 01E7 is mapped to 0067
				return 103;
			case (char)0x01E8: // 01E8 is mapped to 004B
				return 75;
			case (char)0x01E9: // 01E9 is mapped to 006B
				return 107;
			case (char)0x01EA: // 01EA is mapped to 004F
				return 79;
			case (char)0x01EB: // 01EB is mapped to 006F
				return 111;
			case (char)0x01EC: // 01EC is mapped to 004F
				return 79;
			case (char)0x01ED: // 01ED is mapped to 006F
				return 111;
			case (char)0x01F0: // 01F0 is mapped to 006A
				return 106;
			case (char)0x0261: // 0261 is mapped to 0067
				return 103;
			case (char)0x0278: // 0278 is mapped to 00ED
				return (byte) 237;
			case (char)0x02B9: // 02B9 is mapped to 0027
				return 39;
			case (char)0x02BA: // 02BA is mapped to 0022
				return 34;
			case (char)0x02BC: // 02BC is mapped to 0027
				return 39;
			case (char)0x02C4: // 02C4 is mapped to 005E
				return 94;
			case (char)0x02C6: // 02C6 is mapped to 005E
				return 94;
			case (char)0x02C8: // 02C8 is mapped to 0027
				return 39;
			case (char)0x02C9: // 02C9 is mapped to 00C4
				return (byte) 196;
			case (char)0x02CA: // 02CA is mapped to 0027
				return 39;
			case (char)0x02CB: // 02CB is mapped to 0060
				return 96;
			case (char)0x02CD: // 02CD is mapped to 005F
				return 95;
			case (char)0x02DA: // 02DA is mapped to 00F8
				return (byte) 248;
			case (char)0x02DC: // 02DC is mapped to 007E
				return 126;
			// Combining marks from U+0300 are encoded as standalone spacing symbols. For example,
			// U+0301 encodes to 39 ('\''). A base letter followed by a combining mark therefore
			// encodes to two bytes: the letter, then the symbol.
			case (char)0x0300: // 0300 is mapped to 0060
				return 96;
			case (char)0x0301: // 0301 is mapped to 0027
				return 39;
			case (char)0x0302: // 0302 is mapped to 005E
				return 94;
			case (char)0x0303: // 0303 is mapped to 007E
				return 126;
			case (char)0x0304: // 0304 is mapped to 00C4
				return (byte) 196;
			case (char)0x0308: // 0308 is mapped to 0022
				return 34;
			case (char)0x030A: // 030A is mapped to 00F8
				return (byte) 248;
			case (char)0x030E: // 030E is mapped to 0022
				return 34;
			case (char)0x0327: // 0327 is mapped to 002C
				return 44;
			case (char)0x0331: // 0331 is mapped to 005F
				return 95;
			case (char)0x0332: // 0332 is mapped to 005F
				return 95;
			case (char)0x037E: // 037E is mapped to 003B
				return 59;
			case (char)0x0391: // 0391 is mapped to 00E0
				return (byte) 224;
			case (char)0x0394: // 0394 is mapped to 00EB
				return (byte) 235;
			case (char)0x0395: // 0395 is mapped to 00EE
				return (byte) 238;
			case (char)0x03A0: // 03A0 is mapped to 00E3
				return (byte) 227;
			case (char)0x03A4: // 03A4 is mapped to 00E7
				return (byte) 231;
			case (char)0x03B2: // 03B2 is mapped to 00E1
				return (byte) 225;
			case (char)0x03BC: // 03BC is mapped to 00E6
				return (byte) 230;
			case (char)0x04BB: // 04BB is mapped to 0068
				return 104;
			case (char)0x0589: // 0589 is mapped to 003A
				return 58;
			case (char)0x066A: // 066A is mapped to 0025
				return 37;
			// Typographic spaces U+2000..U+2006 all collapse to 32 (' '). U+3000 below does the
			// same.
			case (char)0x2000: // 2000 is mapped to 0020
				return 32;
			case (char)0x2001: // 2001 is mapped to 0020
				return 32;
			case (char)0x2002: // 2002 is mapped to 0020
				return 32;
			case (char)0x2003: // 2003 is mapped to 0020
				return 32;
			case (char)0x2004: // 2004 is mapped to 0020
				return 32;
			case (char)0x2005: // 2005 is mapped to 0020
				return 32;
			case (char)0x2006: // 2006 is mapped to 0020
				return 32;
			// Hyphen and dash variants U+2010, U+2011, U+2013 and U+2014 all encode to 45 ('-').
			// Decoding cannot tell them apart again.
			case (char)0x2010: // 2010 is mapped to 002D
				return 45;
			case (char)0x2011: // 2011 is mapped to 002D
				return 45;
			case (char)0x2013: // 2013 is mapped to 002D
				return 45;
			case (char)0x2014: // 2014 is mapped to 002D
				return 45;
			case (char)0x2017: // 2017 is mapped to 005F
				return 95;
			case (char)0x2018: // 2018 is mapped to 0060
				return 96;
			case (char)0x2019: // 2019 is mapped to 0027
				return 39;
			case (char)0x201A: // 201A is mapped to 002C
				return 44;
			case (char)0x201C: // 201C is mapped to 0022
				return 34;
			case (char)0x201D: // 201D is mapped to 0022
				return 34;
			case (char)0x201E: // 201E is mapped to 002C
				return 44;
			case (char)0x2020: // 2020 is mapped to 002B
				return 43;
			case (char)0x2021: // 2021 is mapped to 00D8
				return (byte) 216;
			case (char)0x2022: // 2022 is mapped to 0007
				return 7;
			case (char)0x2024: // 2024 is mapped to 00FA
				return (byte) 250;
			case (char)0x2026: // 2026 is mapped to 002E
				return 46;
			case (char)0x2030: // 2030 is mapped to 0025
				return 37;
			case (char)0x2032: // 2032 is mapped to 0027
				return 39;
			case (char)0x2035: // 2035 is mapped to 0060
				return 96;
			case (char)0x2039: // 2039 is mapped to 003C
				return 60;
			case (char)0x203A: // 203A is mapped to 003E
				return 62;
			case (char)0x203C: // 203C is mapped to 0013
				return 19;
			case (char)0x2044: // 2044 is mapped to 002F
				return 47;
			case (char)0x2070: // 2070 is mapped to 00F8
				return (byte) 248;
			// Superscript and subscript digits encode to the plain ASCII digit. For example,
			// U+2074 becomes 52 ('4') and U+2080 becomes 48 ('0'). U+00B9 and U+00B3 above follow
			// the same rule. U+2070 instead becomes 248 (0xF8), which decodes to U+00B0.
			case (char)0x2074: // 2074 is mapped to 0034
				return 52;
			case (char)0x2075: // 2075 is mapped to 0035
				return 53;
			case (char)0x2076: // 2076 is mapped to 0036
				return 54;
			case (char)0x2077: // 2077 is mapped to 0037
				return 55;
			case (char)0x2078: // 2078 is mapped to 0038
				return 56;
			case (char)0x2080: // 2080 is mapped to 0030
				return 48;
			case (char)0x2081: // 2081 is mapped to 0031
				return 49;
			case (char)0x2082: // 2082 is mapped to 0032
				return 50;
			case (char)0x2083: // 2083 is mapped to 0033
				return 51;
			case (char)0x2084: // 2084 is mapped to 0034
				return 52;
			case (char)0x2085: // 2085 is mapped to 0035
				return 53;
			case (char)0x2086: // 2086 is mapped to 0036
				return 54;
			case (char)0x2087: // 2087 is mapped to 0037
				return 55;
			case (char)0x2088: // 2088 is mapped to 0038
				return 56;
			case (char)0x2089: // 2089 is mapped to 0039
				return 57;
			case (char)0x20A4: // 20A4 is mapped to 009C
				return (byte) 156;
			case (char)0x20DD: // 20DD is mapped to 0009
				return 9;
			case (char)0x2102: // 2102 is mapped to 0043
				return 67;
			case (char)0x2107: // 2107 is mapped to 0045
				return 69;
			case (char)0x210A: // 210A is mapped to 0067
				return 103;
			case (char)0x210B: // 210B is mapped to 0048
				return 72;
			case (char)0x210C: // 210C is mapped to 0048
				return 72;
			case (char)0x210D: // 210D is mapped to 0048
				return 72;
			case (char)0x210E: // 210E is mapped to 0068
				return 104;
			case (char)0x2110: // 2110 is mapped to 0049
				return 73;
			case (char)0x2111: // 2111 is mapped to 0049
				return 73;
			case (char)0x2112: // 2112 is mapped to 004C
				return 76;
			case (char)0x2113: // 2113 is mapped to 006C
				return 108;
			case (char)0x2115: // 2115 is mapped to 004E
				return 78;
			case (char)0x2118: // 2118 is mapped to 0050
				return 80;
			case (char)0x2119: // 2119 is mapped to 0050
				return 80;
			case (char)0x211A: // 211A is mapped to 0051
				return 81;
			case (char)0x211B: // 211B is mapped to 0052
				return 82;
			case (char)0x211C: // 211C is mapped to 0052
				return 82;
			case (char)0x211D: // 211D is mapped to 0052
				return 82;
			case (char)0x2122: // 2122 is mapped to 0054
				return 84;
			case (char)0x2124: // 2124 is mapped to 005A
				return 90;
			case (char)0x2126: // 2126 is mapped to 00EA
				return (byte) 234;
			case (char)0x2128: // 2128 is mapped to 005A
				return 90;
			case (char)0x212A: // 212A is mapped to 004B
				return 75;
			case (char)0x212B: // 212B is mapped to 008F
				return (byte) 143;
			case (char)0x212C: // 212C is mapped to 0042
				return 66;
			case (char)0x212D: // 212D is mapped to 0043
				return 67;
			case (char)0x212E: // 212E is mapped to 0065
				return 101;
			case (char)0x212F: // 212F is mapped to 0065
				return 101;
			case (char)0x2130: // 2130 is mapped to 0045
				return 69;
			case (char)0x2131: // 2131 is mapped to 0046
				return 70;
			case (char)0x2133: // 2133 is mapped to 004D
				return 77;
			case (char)0x2134: // 2134 is mapped to 006F
				return 111;
			// Arrow characters encode into the control range below 32. For example, U+2190 becomes
			// 27 and U+2191 becomes 24. getChar maps those bytes to the control characters U+001B
			// and U+0018, not back to the arrows.
			case (char)0x2190: // 2190 is mapped to 001B
				return 27;
			case (char)0x2191: // 2191 is mapped to 0018
				return 24;
			case (char)0x2192: // 2192 is mapped to 001A
				return 26;
			case (char)0x2193: // 2193 is mapped to 0019
				return 25;
			case (char)0x2194: // 2194 is mapped to 001D
				return 29;
			case (char)0x2195: // 2195 is mapped to 0012
				return 18;
			case (char)0x21A8: // 21A8 is mapped to 0017
				return 23;
			case (char)0x2205: // 2205 is mapped to 00ED
				return (byte) 237;
			case (char)0x2211: // 2211 is mapped to 00E4
				return (byte) 228;
			case (char)0x2212: // 2212 is mapped to 002D
				return 45;
			case (char)0x2213: // 2213 is mapped to 00F1
				return (byte) 241;
			case (char)0x2215: // 2215 is mapped to 002F
				return 47;
			case (char)0x2216: // 2216 is mapped to 005C
				return 92;
			case (char)0x2217: // 2217 is mapped to 002A
				return 42;
			case (char)0x2218: // 2218 is mapped to 00F8
				return (byte) 248;
			case (char)0x221F: // 221F is mapped to 001C
				return 28;
			case (char)0x2223: // 2223 is mapped to 007C
				return 124;
			case (char)0x2236: // 2236 is mapped to 003A
				return 58;
			case (char)0x223C: // 223C is mapped to 007E
				return 126;
			case (char)0x226A: // 226A is mapped to 00AE
				return (byte) 174;
			case (char)0x226B: // 226B is mapped to 00AF
				return (byte) 175;
			case (char)0x22C5: // 22C5 is mapped to 00FA
				return (byte) 250;
			case (char)0x2302: // 2302 is mapped to 007F
				return 127;
			case (char)0x2303: // 2303 is mapped to 005E
				return 94;
			case (char)0x2329: // 2329 is mapped to 003C
				return 60;
			case (char)0x232A: // 232A is mapped to 003E
				return 62;
			case (char)0x25AC: // 25AC is mapped to 0016
				return 22;
			case (char)0x25B2: // 25B2 is mapped to 001E
				return 30;
			case (char)0x25BA: // 25BA is mapped to 0010
				return 16;
			case (char)0x25BC: // 25BC is mapped to 001F
				return 31;
			case (char)0x25C4: // 25C4 is mapped to 0011
				return 17;
			case (char)0x25CB: // 25CB is mapped to 0009
				return 9;
			case (char)0x25D8: // 25D8 is mapped to 0008
				return 8;
			case (char)0x25D9: // 25D9 is mapped to 000A
				return 10;
			// These symbols also encode to control codes 1..15. For example, U+263A becomes 1, and
			// decodeByte(1) returns U+0001. A round trip through this class turns them into control
			// characters.
			case (char)0x263A: // 263A is mapped to 0001
				return 1;
			case (char)0x263B: // 263B is mapped to 0002
				return 2;
			case (char)0x263C: // 263C is mapped to 000F
				return 15;
			case (char)0x2640: // 2640 is mapped to 000C
				return 12;
			case (char)0x2642: // 2642 is mapped to 000B
				return 11;
			case (char)0x2660: // 2660 is mapped to 0006
				return 6;
			case (char)0x2663: // 2663 is mapped to 0005
				return 5;
			case (char)0x2665: // 2665 is mapped to 0003
				return 3;
			case (char)0x2666: // 2666 is mapped to 0004
				return 4;
			case (char)0x266A: // 266A is mapped to 000D
				return 13;
			case (char)0x266B: // 266B is mapped to 000E
				return 14;
			case (char)0x2713: // 2713 is mapped to 00FB
				return (byte) 251;
			case (char)0x2758: // 2758 is mapped to 007C
				return 124;
			case (char)0x3000: // 3000 is mapped to 0020
				return 32;
			case (char)0x3007: // 3007 is mapped to 0009
				return 9;
			case (char)0x3008: // 3008 is mapped to 003C
				return 60;
			case (char)0x3009: // 3009 is mapped to 003E
				return 62;
			case (char)0x300A: // 300A is mapped to 00AE
				return (byte) 174;
			case (char)0x300B: // 300B is mapped to 00AF
				return (byte) 175;
			case (char)0x301A: // 301A is mapped to 005B
				return 91;
			case (char)0x301B: // 301B is mapped to 005D
				return 93;
			case (char)0x30FB: // 30FB is mapped to 00FA
				return (byte) 250;
			// Fullwidth forms map to their ASCII counterparts by subtracting 0xFEE0. For example,
			// U+FF21 - 0xFEE0 = 0x41 ('A'), and U+FF5E - 0xFEE0 = 0x7E. U+FF1F has no case of its
			// own, but it reaches the default and gets 63, the same value the subtraction would
			// give. U+FF00 is not listed and also gets 63.
			case (char)0xFF01: // FF01 is mapped to 0021
				return 33;
			case (char)0xFF02: // FF02 is mapped to 0022
				return 34;
			case (char)0xFF03: // FF03 is mapped to 0023
				return 35;
			case (char)0xFF04: // FF04 is mapped to 0024
				return 36;
			case (char)0xFF05: // FF05 is mapped to 0025
				return 37;
			case (char)0xFF06: // FF06 is mapped to 0026
				return 38;
			case (char)0xFF07: // FF07 is mapped to 0027
				return 39;
			case (char)0xFF08: // FF08 is mapped to 0028
				return 40;
			case (char)0xFF09: // FF09 is mapped to 0029
				return 41;
			case (char)0xFF0A: // FF0A is mapped to 002A
				return 42;
			case (char)0xFF0B: // FF0B is mapped to 002B
				return 43;
			case (char)0xFF0C: // FF0C is mapped to 002C
				return 44;
			case (char)0xFF0D: // FF0D is mapped to 002D
				return 45;
			case (char)0xFF0E: // FF0E is mapped to 002E
				return 46;
			case (char)0xFF0F: // FF0F is mapped to 002F
				return 47;
			case (char)0xFF10: // FF10 is mapped to 0030
				return 48;
			case (char)0xFF11: // FF11 is mapped to 0031
				return 49;
			case (char)0xFF12: // FF12 is mapped to 0032
				return 50;
			case (char)0xFF13: // FF13 is mapped to 0033
				return 51;
			case (char)0xFF14: // FF14 is mapped to 0034
				return 52;
			case (char)0xFF15: // FF15 is mapped to 0035
				return 53;
			case (char)0xFF16: // FF16 is mapped to 0036
				return 54;
			case (char)0xFF17: // FF17 is mapped to 0037
				return 55;
			case (char)0xFF18: // FF18 is mapped to 0038
				return 56;
			case (char)0xFF19: // FF19 is mapped to 0039
				return 57;
			case (char)0xFF1A: // FF1A is mapped to 003A
				return 58;
			case (char)0xFF1B: // FF1B is mapped to 003B
				return 59;
			case (char)0xFF1C: // FF1C is mapped to 003C
				return 60;
			case (char)0xFF1D: // FF1D is mapped to 003D
				return 61;
			case (char)0xFF1E: // FF1E is mapped to 003E
				return 62;
			case (char)0xFF20: // FF20 is mapped to 0040
				return 64;
			case (char)0xFF21: // FF21 is mapped to 0041
				return 65;
			case (char)0xFF22: // FF22 is mapped to 0042
				return 66;
			case (char)0xFF23: // FF23 is mapped to 0043
				return 67;
			case (char)0xFF24: // FF24 is mapped to 0044
				return 68;
			case (char)0xFF25: // FF25 is mapped to 0045
				return 69;
			case (char)0xFF26: // FF26 is mapped to 0046
				return 70;
			case (char)0xFF27: // FF27 is mapped to 0047
				return 71;
			case (char)0xFF28: // FF28 is mapped to 0048
				return 72;
			case (char)0xFF29: // FF29 is mapped to 0049
				return 73;
			case (char)0xFF2A: // FF2A is mapped to 004A
				return 74;
			case (char)0xFF2B: // FF2B is mapped to 004B
				return 75;
			case (char)0xFF2C: // FF2C is mapped to 004C
				return 76;
			case (char)0xFF2D: // FF2D is mapped to 004D
				return 77;
			case (char)0xFF2E: // FF2E is mapped to 004E
				return 78;
			case (char)0xFF2F: // FF2F is mapped to 004F
				return 79;
			case (char)0xFF30: // FF30 is mapped to 0050
				return 80;
			case (char)0xFF31: // FF31 is mapped to 0051
				return 81;
			case (char)0xFF32: // FF32 is mapped to 0052
				return 82;
			case (char)0xFF33: // FF33 is mapped to 0053
				return 83;
			case (char)0xFF34: // FF34 is mapped to 0054
				return 84;
			case (char)0xFF35: // FF35 is mapped to 0055
				return 85;
			case (char)0xFF36: // FF36 is mapped to 0056
				return 86;
			case (char)0xFF37: // FF37 is mapped to 0057
				return 87;
			case (char)0xFF38: // FF38 is mapped to 0058
				return 88;
			case (char)0xFF39: // FF39 is mapped to 0059
				return 89;
			case (char)0xFF3A: // FF3A is mapped to 005A
				return 90;
			case (char)0xFF3B: // FF3B is mapped to 005B
				return 91;
			case (char)0xFF3C: // FF3C is mapped to 005C
				return 92;
			case (char)0xFF3D: // FF3D is mapped to 005D
				return 93;
			case (char)0xFF3E: // FF3E is mapped to 005E
				return 94;
			case (char)0xFF3F: // FF3F is mapped to 005F
				return 95;
			case (char)0xFF40: // FF40 is mapped to 0060
				return 96;
			case (char)0xFF41: // FF41 is mapped to 0061
				return 97;
			case (char)0xFF42: // FF42 is mapped to 0062
				return 98;
			case (char)0xFF43: // FF43 is mapped to 0063
				return 99;
			case (char)0xFF44: // FF44 is mapped to 0064
				return 100;
			case (char)0xFF45: // FF45 is mapped to 0065
				return 101;
			case (char)0xFF46: // FF46 is mapped to 0066
				return 102;
			case (char)0xFF47: // FF47 is mapped to 0067
				return 103;
			case (char)0xFF48: // FF48 is mapped to 0068
				return 104;
			case (char)0xFF49: // FF49 is mapped to 0069
				return 105;
			case (char)0xFF4A: // FF4A is mapped to 006A
				return 106;
			case (char)0xFF4B: // FF4B is mapped to 006B
				return 107;
			case (char)0xFF4C: // FF4C is mapped to 006C
				return 108;
			case (char)0xFF4D: // FF4D is mapped to 006D
				return 109;
			case (char)0xFF4E: // FF4E is mapped to 006E
				return 110;
			case (char)0xFF4F: // FF4F is mapped to 006F
				return 111;
			case (char)0xFF50: // FF50 is mapped to 0070
				return 112;
			case (char)0xFF51: // FF51 is mapped to 0071
				return 113;
			case (char)0xFF52: // FF52 is mapped to 0072
				return 114;
			case (char)0xFF53: // FF53 is mapped to 0073
				return 115;
			case (char)0xFF54: // FF54 is mapped to 0074
				return 116;
			case (char)0xFF55: // FF55 is mapped to 0075
				return 117;
			case (char)0xFF56: // FF56 is mapped to 0076
				return 118;
			case (char)0xFF57: // FF57 is mapped to 0077
				return 119;
			case (char)0xFF58: // FF58 is mapped to 0078
				return 120;
			case (char)0xFF59: // FF59 is mapped to 0079
				return 121;
			case (char)0xFF5A: // FF5A is mapped to 007A
				return 122;
			case (char)0xFF5B: // FF5B is mapped to 007B
				return 123;
			case (char)0xFF5C: // FF5C is mapped to 007C
				return 124;
			case (char)0xFF5D: // FF5D is mapped to 007D
				return 125;
			case (char)0xFF5E: // FF5E is mapped to 007E
				return 126;
					// Every char not in the table and not listed above encodes to 63 ('?'). This
					// includes each half of a surrogate pair, since the method works on one UTF-16
					// char at a time. A character outside the BMP therefore becomes two '?' bytes.
					// Because '?' is itself a valid code, the output cannot show whether a 63 was
					// a real question mark or a replaced character.
					default:
						return 63; // '?'
				}
		}
	}
}
