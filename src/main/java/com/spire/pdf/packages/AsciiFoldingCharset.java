/*
 * Converts between single bytes and Java chars for a 7-bit table in which eleven ASCII positions
 * hold Latin-1 letters or signs instead, and reduces other characters to that table when encoding.
 * A table built once at class load maps every byte value from 0x00 to 0xFF to a char, and
 * decodeByte reads from it. Bytes 0x80 and above all decode to '?'. encodeChar does not use the
 * tables: it passes most ASCII through and sends nine punctuation chars whose positions decode as
 * letters to '?'. It also maps each letter that has its own position back to that position, and
 * reduces other Latin, typographic and full-width characters to a near ASCII char. A reverse map
 * is also built from the decode table, and both maps are public static fields shared by every
 * instance.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies the one-byte decode step and the one-char encode step for SingleByteEncoding; neither
 * method keeps state between calls, so every instance behaves the same.
 */
public class AsciiFoldingCharset extends SingleByteEncoding
{
	/**
	 * Decode table keyed by the unsigned byte value 0 to 255. After static initialization every
	 * one of the 256 keys is present, and decodeByte depends on that. Because the field is public
	 * and mutable, changing or removing an entry changes decoding for all instances.
	 */
	public static HashMap<Integer, Integer> toUnicode = new HashMap<Integer, Integer>();
	/**
	 * Reverse of toUnicode, from char value to byte value, filled by the loop at the end of the
	 * static block. It has no entry whose target is '?', so neither 0x3F nor bytes 0x80 to 0xFF
	 * appear in it, leaving 127 entries; encodeChar does not read it.
	 */
	public static HashMap<Integer, Integer> fromUnicode = new HashMap<Integer, Integer>();

	/**
	 * Runs once when the class is loaded, before any instance exists, so both maps are complete by
	 * the first decodeByte call; the decode table has to be filled before the reverse loop, which
	 * only copies what is already present.
	 */
	static
	{
		// Bytes 0x00 to 0x7F decode to the same value except at 0x24, 0x40, 0x5B to 0x5E, 0x60 and
		// 0x7B to 0x7E, where the result is a Latin-1 letter or sign instead.
		toUnicode.put(0x00, 0x0000);
		toUnicode.put(0x01, 0x0001);
		toUnicode.put(0x02, 0x0002);
		toUnicode.put(0x03, 0x0003);
		toUnicode.put(0x04, 0x0004);
		toUnicode.put(0x05, 0x0005);
		toUnicode.put(0x06, 0x0006);
		toUnicode.put(0x07, 0x0007);
		toUnicode.put(0x08, 0x0008);
		toUnicode.put(0x09, 0x0009);
		toUnicode.put(0x0a, 0x000a);
		toUnicode.put(0x0b, 0x000b);
		toUnicode.put(0x0c, 0x000c);
		toUnicode.put(0x0d, 0x000d);
		toUnicode.put(0x0e, 0x000e);
		toUnicode.put(0x0f, 0x000f);
		toUnicode.put(0x10, 0x0010);
		toUnicode.put(0x11, 0x0011);
		toUnicode.put(0x12, 0x0012);
		toUnicode.put(0x13, 0x0013);
		toUnicode.put(0x14, 0x0014);
		toUnicode.put(0x15, 0x0015);
		toUnicode.put(0x16, 0x0016);
		toUnicode.put(0x17, 0x0017);
		toUnicode.put(0x18, 0x0018);
		toUnicode.put(0x19, 0x0019);
		toUnicode.put(0x1a, 0x001a);
		toUnicode.put(0x1b, 0x001b);
		toUnicode.put(0x1c, 0x001c);
		toUnicode.put(0x1d, 0x001d);
		toUnicode.put(0x1e, 0x001e);
		toUnicode.put(0x1f, 0x001f);
		toUnicode.put(0x20, 0x0020);
		toUnicode.put(0x21, 0x0021);
		toUnicode.put(0x22, 0x0022);
		toUnicode.put(0x23, 0x0023);
		// Byte 0x24 decodes to U+00A4 rather than '$'; encodeChar sends U+00A4 back to 0x24, so
		// that pair round-trips.
		toUnicode.put(0x24, 0x00a4);
		toUnicode.put(0x25, 0x0025);
		toUnicode.put(0x26, 0x0026);
		toUnicode.put(0x27, 0x0027);
		toUnicode.put(0x28, 0x0028);
		toUnicode.put(0x29, 0x0029);
		toUnicode.put(0x2a, 0x002a);
		toUnicode.put(0x2b, 0x002b);
		toUnicode.put(0x2c, 0x002c);
		toUnicode.put(0x2d, 0x002d);
		toUnicode.put(0x2e, 0x002e);
		toUnicode.put(0x2f, 0x002f);
		toUnicode.put(0x30, 0x0030);
		toUnicode.put(0x31, 0x0031);
		toUnicode.put(0x32, 0x0032);
		toUnicode.put(0x33, 0x0033);
		toUnicode.put(0x34, 0x0034);
		toUnicode.put(0x35, 0x0035);
		toUnicode.put(0x36, 0x0036);
		toUnicode.put(0x37, 0x0037);
		toUnicode.put(0x38, 0x0038);
		toUnicode.put(0x39, 0x0039);
		toUnicode.put(0x3a, 0x003a);
		toUnicode.put(0x3b, 0x003b);
		toUnicode.put(0x3c, 0x003c);
		toUnicode.put(0x3d, 0x003d);
		toUnicode.put(0x3e, 0x003e);
		toUnicode.put(0x3f, 0x003f);
		// Byte 0x40 decodes to U+00C9, not '@'; encodeChar turns U+00C9 into 0x40 and '@' into
		// '?', so no byte ever decodes to '@'.
		toUnicode.put(0x40, 0x00c9);
		toUnicode.put(0x41, 0x0041);
		toUnicode.put(0x42, 0x0042);
		toUnicode.put(0x43, 0x0043);
		toUnicode.put(0x44, 0x0044);
		toUnicode.put(0x45, 0x0045);
		toUnicode.put(0x46, 0x0046);
		toUnicode.put(0x47, 0x0047);
		toUnicode.put(0x48, 0x0048);
		toUnicode.put(0x49, 0x0049);
		toUnicode.put(0x4a, 0x004a);
		toUnicode.put(0x4b, 0x004b);
		toUnicode.put(0x4c, 0x004c);
		toUnicode.put(0x4d, 0x004d);
		toUnicode.put(0x4e, 0x004e);
		toUnicode.put(0x4f, 0x004f);
		toUnicode.put(0x50, 0x0050);
		toUnicode.put(0x51, 0x0051);
		toUnicode.put(0x52, 0x0052);
		toUnicode.put(0x53, 0x0053);
		toUnicode.put(0x54, 0x0054);
		toUnicode.put(0x55, 0x0055);
		toUnicode.put(0x56, 0x0056);
		toUnicode.put(0x57, 0x0057);
		toUnicode.put(0x58, 0x0058);
		toUnicode.put(0x59, 0x0059);
		toUnicode.put(0x5a, 0x005a);
		// Positions 0x5B to 0x5E, normally brackets, backslash and caret, decode to U+00C4,
		// U+00D6, U+00C5 and U+00DC; for example byte 0x5C decodes to U+00D6, and encodeChar maps
		// U+00D6 to the backslash, which is 0x5C again.
		toUnicode.put(0x5b, 0x00c4);
		toUnicode.put(0x5c, 0x00d6);
		toUnicode.put(0x5d, 0x00c5);
		toUnicode.put(0x5e, 0x00dc);
		toUnicode.put(0x5f, 0x005f);
		// Byte 0x60, normally the grave accent, decodes to U+00E9.
		toUnicode.put(0x60, 0x00e9);
		toUnicode.put(0x61, 0x0061);
		toUnicode.put(0x62, 0x0062);
		toUnicode.put(0x63, 0x0063);
		toUnicode.put(0x64, 0x0064);
		toUnicode.put(0x65, 0x0065);
		toUnicode.put(0x66, 0x0066);
		toUnicode.put(0x67, 0x0067);
		toUnicode.put(0x68, 0x0068);
		toUnicode.put(0x69, 0x0069);
		toUnicode.put(0x6a, 0x006a);
		toUnicode.put(0x6b, 0x006b);
		toUnicode.put(0x6c, 0x006c);
		toUnicode.put(0x6d, 0x006d);
		toUnicode.put(0x6e, 0x006e);
		toUnicode.put(0x6f, 0x006f);
		toUnicode.put(0x70, 0x0070);
		toUnicode.put(0x71, 0x0071);
		toUnicode.put(0x72, 0x0072);
		toUnicode.put(0x73, 0x0073);
		toUnicode.put(0x74, 0x0074);
		toUnicode.put(0x75, 0x0075);
		toUnicode.put(0x76, 0x0076);
		toUnicode.put(0x77, 0x0077);
		toUnicode.put(0x78, 0x0078);
		toUnicode.put(0x79, 0x0079);
		toUnicode.put(0x7a, 0x007a);
		// The lower-case counterparts of 0x5B to 0x5E sit at 0x7B to 0x7E and decode to U+00E4,
		// U+00F6, U+00E5 and U+00FC.
		toUnicode.put(0x7b, 0x00e4);
		toUnicode.put(0x7c, 0x00f6);
		toUnicode.put(0x7d, 0x00e5);
		toUnicode.put(0x7e, 0x00fc);
		// 0x7F decodes to itself and is the last byte whose result is not the '?' placeholder.
		toUnicode.put(0x7f, 0x007f);
		// Every byte from 0x80 to 0xFF decodes to '?' (0x3F), so the high bit carries no meaning;
		// for example (byte) 0xC4, which is -60 in Java, masks to 196 and decodes to '?'.
		toUnicode.put(0x80, 0x003f);
		toUnicode.put(0x81, 0x003f);
		toUnicode.put(0x82, 0x003f);
		toUnicode.put(0x83, 0x003f);
		toUnicode.put(0x84, 0x003f);
		toUnicode.put(0x85, 0x003f);
		toUnicode.put(0x86, 0x003f);
		toUnicode.put(0x87, 0x003f);
		toUnicode.put(0x88, 0x003f);
		toUnicode.put(0x89, 0x003f);
		toUnicode.put(0x8a, 0x003f);
		toUnicode.put(0x8b, 0x003f);
		toUnicode.put(0x8c, 0x003f);
		toUnicode.put(0x8d, 0x003f);
		toUnicode.put(0x8e, 0x003f);
		toUnicode.put(0x8f, 0x003f);
		toUnicode.put(0x90, 0x003f);
		toUnicode.put(0x91, 0x003f);
		toUnicode.put(0x92, 0x003f);
		toUnicode.put(0x93, 0x003f);
		toUnicode.put(0x94, 0x003f);
		toUnicode.put(0x95, 0x003f);
		toUnicode.put(0x96, 0x003f);
		toUnicode.put(0x97, 0x003f);
		toUnicode.put(0x98, 0x003f);
		toUnicode.put(0x99, 0x003f);
		toUnicode.put(0x9a, 0x003f);
		toUnicode.put(0x9b, 0x003f);
		toUnicode.put(0x9c, 0x003f);
		toUnicode.put(0x9d, 0x003f);
		toUnicode.put(0x9e, 0x003f);
		toUnicode.put(0x9f, 0x003f);
		toUnicode.put(0xa0, 0x003f);
		toUnicode.put(0xa1, 0x003f);
		toUnicode.put(0xa2, 0x003f);
		toUnicode.put(0xa3, 0x003f);
		toUnicode.put(0xa4, 0x003f);
		toUnicode.put(0xa5, 0x003f);
		toUnicode.put(0xa6, 0x003f);
		toUnicode.put(0xa7, 0x003f);
		toUnicode.put(0xa8, 0x003f);
		toUnicode.put(0xa9, 0x003f);
		toUnicode.put(0xaa, 0x003f);
		toUnicode.put(0xab, 0x003f);
		toUnicode.put(0xac, 0x003f);
		toUnicode.put(0xad, 0x003f);
		toUnicode.put(0xae, 0x003f);
		toUnicode.put(0xaf, 0x003f);
		toUnicode.put(0xb0, 0x003f);
		toUnicode.put(0xb1, 0x003f);
		toUnicode.put(0xb2, 0x003f);
		toUnicode.put(0xb3, 0x003f);
		toUnicode.put(0xb4, 0x003f);
		toUnicode.put(0xb5, 0x003f);
		toUnicode.put(0xb6, 0x003f);
		toUnicode.put(0xb7, 0x003f);
		toUnicode.put(0xb8, 0x003f);
		toUnicode.put(0xb9, 0x003f);
		toUnicode.put(0xba, 0x003f);
		toUnicode.put(0xbb, 0x003f);
		toUnicode.put(0xbc, 0x003f);
		toUnicode.put(0xbd, 0x003f);
		toUnicode.put(0xbe, 0x003f);
		toUnicode.put(0xbf, 0x003f);
		toUnicode.put(0xc0, 0x003f);
		toUnicode.put(0xc1, 0x003f);
		toUnicode.put(0xc2, 0x003f);
		toUnicode.put(0xc3, 0x003f);
		toUnicode.put(0xc4, 0x003f);
		toUnicode.put(0xc5, 0x003f);
		toUnicode.put(0xc6, 0x003f);
		toUnicode.put(0xc7, 0x003f);
		toUnicode.put(0xc8, 0x003f);
		toUnicode.put(0xc9, 0x003f);
		toUnicode.put(0xca, 0x003f);
		toUnicode.put(0xcb, 0x003f);
		toUnicode.put(0xcc, 0x003f);
		toUnicode.put(0xcd, 0x003f);
		toUnicode.put(0xce, 0x003f);
		toUnicode.put(0xcf, 0x003f);
		toUnicode.put(0xd0, 0x003f);
		toUnicode.put(0xd1, 0x003f);
		toUnicode.put(0xd2, 0x003f);
		toUnicode.put(0xd3, 0x003f);
		toUnicode.put(0xd4, 0x003f);
		toUnicode.put(0xd5, 0x003f);
		toUnicode.put(0xd6, 0x003f);
		toUnicode.put(0xd7, 0x003f);
		toUnicode.put(0xd8, 0x003f);
		toUnicode.put(0xd9, 0x003f);
		toUnicode.put(0xda, 0x003f);
		toUnicode.put(0xdb, 0x003f);
		toUnicode.put(0xdc, 0x003f);
		toUnicode.put(0xdd, 0x003f);
		toUnicode.put(0xde, 0x003f);
		toUnicode.put(0xdf, 0x003f);
		toUnicode.put(0xe0, 0x003f);
		toUnicode.put(0xe1, 0x003f);
		toUnicode.put(0xe2, 0x003f);
		toUnicode.put(0xe3, 0x003f);
		toUnicode.put(0xe4, 0x003f);
		toUnicode.put(0xe5, 0x003f);
		toUnicode.put(0xe6, 0x003f);
		toUnicode.put(0xe7, 0x003f);
		toUnicode.put(0xe8, 0x003f);
		toUnicode.put(0xe9, 0x003f);
		toUnicode.put(0xea, 0x003f);
		toUnicode.put(0xeb, 0x003f);
		toUnicode.put(0xec, 0x003f);
		toUnicode.put(0xed, 0x003f);
		toUnicode.put(0xee, 0x003f);
		toUnicode.put(0xef, 0x003f);
		toUnicode.put(0xf0, 0x003f);
		toUnicode.put(0xf1, 0x003f);
		toUnicode.put(0xf2, 0x003f);
		toUnicode.put(0xf3, 0x003f);
		toUnicode.put(0xf4, 0x003f);
		toUnicode.put(0xf5, 0x003f);
		toUnicode.put(0xf6, 0x003f);
		toUnicode.put(0xf7, 0x003f);
		toUnicode.put(0xf8, 0x003f);
		toUnicode.put(0xf9, 0x003f);
		toUnicode.put(0xfa, 0x003f);
		toUnicode.put(0xfb, 0x003f);
		toUnicode.put(0xfc, 0x003f);
		toUnicode.put(0xfd, 0x003f);
		toUnicode.put(0xfe, 0x003f);
		toUnicode.put(0xff, 0x003f);
		// build the reverse map, skipping the '?' placeholder entries
		for (Map.Entry<Integer, Integer> entry : toUnicode.entrySet()) 
		{
			// Every value equal to 0x3F is skipped, which drops the 128 high bytes together with
			// byte 0x3F itself; without the check all 129 of them would be put under key 0x3F, and
			// which one survived would depend on HashMap iteration order, which is not fixed.
			if (entry.getValue() != 0x003f)
			{
				// Each kept value is distinct, because the eleven substituted positions all decode
				// to values of 0x80 or more while the rest decode to themselves, so no put
				// replaces an earlier one.
				fromUnicode.put(entry.getValue(), entry.getKey());
			}
		}
	}

	/**
	 * Instances hold no fields of their own; the fixed value 20107 is handed to the superclass
	 * constructor, and all tables are static.
	 */
	public AsciiFoldingCharset()
	{
		super(20107);
	}
	
	/**
	 * Decodes one byte using only the static table, so the result for any byte from 0x80 to 0xFF
	 * is '?'.
	 */
	@Override
	public char decodeByte(byte b)
	{
		// Masking with 0xFF turns the signed byte into 0 to 255 to match the table keys; without
		// it bytes 0x80 to 0xFF would arrive as -128 to -1, find no entry, and intValue on the
		// null result would throw NullPointerException. Example: (byte) 0x7B masks to 123 and
		// returns U+00E4.
		return (char) toUnicode.get(b & 0xff).intValue();
	}
	
	/**
	 * Encodes one char to one byte through two switch statements and never consults fromUnicode. A
	 * char with no mapping yields '?' rather than an error, so a caller cannot tell a real '?'
	 * from a lost char.
	 */
	@Override
	public byte encodeChar(char c)
	{
		// Assigned on every path, since both switches end in a default.
		byte mapped;
		// Separates 7-bit chars from everything above; a char is unsigned, so the lower bound
		// always holds and only c < 0x80 decides the branch.
		if ((c >= 0x00) && (c < 0x80))
		{
			// The case labels are ASCII chars cast to byte; for values under 0x80 the cast keeps
			// the value, so each label matches that same char.
			switch (c)
			{
				// These nine chars get no byte of their own because their positions decode as
				// letters, so writing '[' as itself would come back as U+00C4; they become '?'
				// instead.
				case (byte) '[': case (byte) '\\': case (byte) ']':
				case (byte) '{': case (byte) '|' : case (byte) '}':
				case (byte) '^': case (byte) '`' : case (byte) '@':
					mapped = (byte) '?';
					break;
				default:
					// All other ASCII chars, control codes included, keep their value; for example
					// 'A' (0x41) encodes to 0x41 and decodes back to 'A'.
					mapped = (byte) c;
					break;
			}
		}
		else
		{
			// Chars from 0x80 upward are matched one by one: each case either returns the byte
			// that decodes back to that letter or reduces the char to a near ASCII form, and
			// anything unlisted falls to the default.
			switch (c)
			{		
				// No-break space, inverted exclamation mark and similar Latin-1 signs become plain
				// ASCII look-alikes.
				case '\u00A0': mapped = (byte) ' '; break; 
				case '\u00A1': mapped = (byte) '!'; break;
				// Targets such as 'c' can be assigned to a byte because a constant char whose
				// value fits in a byte is narrowed implicitly.
				case '\u00A2': mapped = 'c'; break;
				// U+00A4 goes to 0x24, the byte that decodes to U+00A4, so it round-trips.
				case '\u00A4': mapped = '$'; break;
				case '\u00A5': mapped = 'Y'; break;
				case '\u00A9': mapped = 'C'; break;
				case '\u00AA': mapped = 'a'; break;
				case '\u00AB': mapped = '<'; break;
				case '\u00AD': mapped = '-'; break;
				case '\u00AE': mapped = 'R'; break;
				case '\u00B2': mapped = '2'; break;
				case '\u00B3': mapped = '3'; break;
				case '\u00B7': mapped = '.'; break;
				case '\u00B8': mapped = ','; break;
				case '\u00B9': mapped = '1'; break;
				case '\u00BA': mapped = 'o'; break;
				case '\u00BB': mapped = '>'; break;
				// Accented capitals without a position of their own lose the accent, so U+00C0 to
				// U+00C3 all encode as 'A' and decode as plain 'A'; this mapping is many to one
				// and cannot be reversed.
				case '\u00C0': mapped = 'A'; break;
				case '\u00C1': mapped = 'A'; break;
				case '\u00C2': mapped = 'A'; break;
				case '\u00C3': mapped = 'A'; break;
				// U+00C4 and U+00C5 take 0x5B and 0x5D, the bytes that decode to them; decoding
				// 0x5B gives U+00C4 back.
				case '\u00C4': mapped = '['; break;
				case '\u00C5': mapped = ']'; break;
				case '\u00C6': mapped = 'A'; break;
				case '\u00C7': mapped = 'C'; break;
				case '\u00C8': mapped = 'E'; break;
				// U+00C9 takes 0x40, which decodes to U+00C9.
				case '\u00C9': mapped = '@'; break;
				case '\u00CA': mapped = 'E'; break;
				case '\u00CB': mapped = 'E'; break;
				case '\u00CC': mapped = 'I'; break;
				case '\u00CD': mapped = 'I'; break;
				case '\u00CE': mapped = 'I'; break;
				case '\u00CF': mapped = 'I'; break;
				case '\u00D0': mapped = 'D'; break;
				case '\u00D1': mapped = 'N'; break;
				case '\u00D2': mapped = 'O'; break;
				case '\u00D3': mapped = 'O'; break;
				case '\u00D4': mapped = 'O'; break;
				case '\u00D5': mapped = 'O'; break;
				// U+00D6 takes the backslash position 0x5C.
				case '\u00D6': mapped = '\\'; break;
				case '\u00D8': mapped = 'O'; break;
				case '\u00D9': mapped = 'U'; break;
				case '\u00DA': mapped = 'U'; break;
				case '\u00DB': mapped = 'U'; break;
				// U+00DC takes 0x5E, while the neighbouring U+00D8 and U+00D9 to U+00DB reduce to
				// 'O' and 'U'.
				case '\u00DC': mapped = '^'; break;
				case '\u00DD': mapped = 'Y'; break;
				case '\u00E0': mapped = 'a'; break;
				case '\u00E1': mapped = 'a'; break;
				case '\u00E2': mapped = 'a'; break;
				case '\u00E3': mapped = 'a'; break;
				// The lower-case letters that have positions take 0x7B, 0x7D, 0x60, 0x7C and 0x7E,
				// mirroring the capitals.
				case '\u00E4': mapped = '{'; break;
				case '\u00E5': mapped = '}'; break;
				case '\u00E6': mapped = 'a'; break;
				case '\u00E7': mapped = 'c'; break;
				case '\u00E8': mapped = 'e'; break;
				// U+00E9 takes 0x60, the grave-accent position, which decodes to U+00E9.
				case '\u00E9': mapped = '`'; break;
				case '\u00EA': mapped = 'e'; break;
				case '\u00EB': mapped = 'e'; break;
				case '\u00EC': mapped = 'i'; break;
				case '\u00ED': mapped = 'i'; break;
				case '\u00EE': mapped = 'i'; break;
				case '\u00EF': mapped = 'i'; break;
				case '\u00F1': mapped = 'n'; break;
				case '\u00F2': mapped = 'o'; break;
				case '\u00F3': mapped = 'o'; break;
				case '\u00F4': mapped = 'o'; break;
				case '\u00F5': mapped = 'o'; break;
				// U+00F6 takes 0x7C, which decodes to U+00F6.
				case '\u00F6': mapped = '|'; break;
				case '\u00F8': mapped = 'o'; break;
				case '\u00F9': mapped = 'u'; break;
				case '\u00FA': mapped = 'u'; break;
				case '\u00FB': mapped = 'u'; break;
				// U+00FC becomes '~', byte 0x7E, which decodes to U+00FC.
				case '\u00FC': mapped = '~'; break;
				case '\u00FD': mapped = 'y'; break;
				case '\u00FF': mapped = 'y'; break;
				// Latin Extended-A letters from U+0100 reduce to their base letter in capital and
				// small pairs, for example U+010C to 'C' and U+010D to 'c'. Codes left out of the
				// list, such as U+0132, U+0133 and U+0138, reach the default and give '?'.
				case '\u0100': mapped = 'A'; break;
				case '\u0101': mapped = 'a'; break;
				case '\u0102': mapped = 'A'; break;
				case '\u0103': mapped = 'a'; break;
				case '\u0104': mapped = 'A'; break;
				case '\u0105': mapped = 'a'; break;
				case '\u0106': mapped = 'C'; break;
				case '\u0107': mapped = 'c'; break;
				case '\u0108': mapped = 'C'; break;
				case '\u0109': mapped = 'c'; break;
				case '\u010A': mapped = 'C'; break;
				case '\u010B': mapped = 'c'; break;
				case '\u010C': mapped = 'C'; break;
				case '\u010D': mapped = 'c'; break;
				case '\u010E': mapped = 'D'; break;
				case '\u010F': mapped = 'd'; break;
				case '\u0110': mapped = 'D'; break;
				case '\u0111': mapped = 'd'; break;
				case '\u0112': mapped = 'E'; break;
				case '\u0113': mapped = 'e'; break;
				case '\u0114': mapped = 'E'; break;
				case '\u0115': mapped = 'e'; break;
				case '\u0116': mapped = 'E'; break;
				case '\u0117': mapped = 'e'; break;
				case '\u0118': mapped = 'E'; break;
				case '\u0119': mapped = 'e'; break;
				case '\u011A': mapped = 'E'; break;
				case '\u011B': mapped = 'e'; break;
				case '\u011C': mapped = 'G'; break;
				case '\u011D': mapped = 'g'; break;
				case '\u011E': mapped = 'G'; break;
				case '\u011F': mapped = 'g'; break;
				case '\u0120': mapped = 'G'; break;
				case '\u0121': mapped = 'g'; break;
				case '\u0122': mapped = 'G'; break;
				case '\u0123': mapped = 'g'; break;
				case '\u0124': mapped = 'H'; break;
				case '\u0125': mapped = 'h'; break;
				case '\u0126': mapped = 'H'; break;
				case '\u0127': mapped = 'h'; break;
				case '\u0128': mapped = 'I'; break;
				case '\u0129': mapped = 'i'; break;
				case '\u012A': mapped = 'I'; break;
				case '\u012B': mapped = 'i'; break;
				case '\u012C': mapped = 'I'; break;
				case '\u012D': mapped = 'i'; break;
				case '\u012E': mapped = 'I'; break;
				case '\u012F': mapped = 'i'; break;
				case '\u0130': mapped = 'I'; break;
				case '\u0131': mapped = 'i'; break;
				case '\u0134': mapped = 'J'; break;
				case '\u0135': mapped = 'j'; break;
				case '\u0136': mapped = 'K'; break;
				case '\u0137': mapped = 'k'; break;
				case '\u0139': mapped = 'L'; break;
				case '\u013A': mapped = 'l'; break;
				case '\u013B': mapped = 'L'; break;
				case '\u013C': mapped = 'l'; break;
				case '\u013D': mapped = 'L'; break;
				case '\u013E': mapped = 'l'; break;
				case '\u0141': mapped = 'L'; break;
				case '\u0142': mapped = 'l'; break;
				case '\u0143': mapped = 'N'; break;
				case '\u0144': mapped = 'n'; break;
				case '\u0145': mapped = 'N'; break;
				case '\u0146': mapped = 'n'; break;
				case '\u0147': mapped = 'N'; break;
				case '\u0148': mapped = 'n'; break;
				case '\u014C': mapped = 'O'; break;
				case '\u014D': mapped = 'o'; break;
				case '\u014E': mapped = 'O'; break;
				case '\u014F': mapped = 'o'; break;
				case '\u0150': mapped = 'O'; break;
				case '\u0151': mapped = 'o'; break;
				// Two-letter ligatures such as U+0152 and U+00C6 keep only their first letter,
				// because every char must yield exactly one byte.
				case '\u0152': mapped = 'O'; break;
				case '\u0153': mapped = 'o'; break;
				case '\u0154': mapped = 'R'; break;
				case '\u0155': mapped = 'r'; break;
				case '\u0156': mapped = 'R'; break;
				case '\u0157': mapped = 'r'; break;
				case '\u0158': mapped = 'R'; break;
				case '\u0159': mapped = 'r'; break;
				case '\u015A': mapped = 'S'; break;
				case '\u015B': mapped = 's'; break;
				case '\u015C': mapped = 'S'; break;
				case '\u015D': mapped = 's'; break;
				case '\u015E': mapped = 'S'; break;
				case '\u015F': mapped = 's'; break;
				case '\u0160': mapped = 'S'; break;
				case '\u0161': mapped = 's'; break;
				case '\u0162': mapped = 'T'; break;
				case '\u0163': mapped = 't'; break;
				case '\u0164': mapped = 'T'; break;
				case '\u0165': mapped = 't'; break;
				case '\u0166': mapped = 'T'; break;
				case '\u0167': mapped = 't'; break;
				case '\u0168': mapped = 'U'; break;
				case '\u0169': mapped = 'u'; break;
				case '\u016A': mapped = 'U'; break;
				case '\u016B': mapped = 'u'; break;
				case '\u016C': mapped = 'U'; break;
				case '\u016D': mapped = 'u'; break;
				case '\u016E': mapped = 'U'; break;
				case '\u016F': mapped = 'u'; break;
				case '\u0170': mapped = 'U'; break;
				case '\u0171': mapped = 'u'; break;
				case '\u0172': mapped = 'U'; break;
				case '\u0173': mapped = 'u'; break;
				case '\u0174': mapped = 'W'; break;
				case '\u0175': mapped = 'w'; break;
				case '\u0176': mapped = 'Y'; break;
				case '\u0177': mapped = 'y'; break;
				case '\u0178': mapped = 'Y'; break;
				case '\u0179': mapped = 'Z'; break;
				case '\u017A': mapped = 'z'; break;
				case '\u017B': mapped = 'Z'; break;
				case '\u017C': mapped = 'z'; break;
				case '\u017D': mapped = 'Z'; break;
				case '\u017E': mapped = 'z'; break;
				// A few Latin Extended-B letters are reduced to a base letter the same way; codes
				// in that block that are not listed encode as '?'.
				case '\u0180': mapped = 'b'; break;
				case '\u0189': mapped = 'D'; break;
				case '\u0191': mapped = 'F'; break;
				case '\u0192': mapped = 'f'; break;
				case '\u0197': mapped = 'I'; break;
				case '\u019A': mapped = 'l'; break;
				case '\u019F': mapped = 'O'; break;
				case '\u01A0': mapped = 'O'; break;
				case '\u01A1': mapped = 'o'; break;
				case '\u01AB': mapped = 't'; break;
				case '\u01AE': mapped = 'T'; break;
				case '\u01AF': mapped = 'U'; break;
				case '\u01B0': mapped = 'u'; break;
				case '\u01B6': mapped = 'z'; break;
				case '\u01CD': mapped = 'A'; break;
				case '\u01CE': mapped = 'a'; break;
				case '\u01CF': mapped = 'I'; break;
				case '\u01D0': mapped = 'i'; break;
				case '\u01D1': mapped = 'O'; break;
				case '\u01D2': mapped = 'o'; break;
				case '\u01D3': mapped = 'U'; break;
				case '\u01D4': mapped = 'u'; break;
				case '\u01D5': mapped = 'U'; break;
				case '\u01D6': mapped = 'u'; break;
				case '\u01D7': mapped = 'U'; break;
				case '\u01D8': mapped = 'u'; break;
				case '\u01D9': mapped = 'U'; break;
				case '\u01DA': mapped = 'u'; break;
				case '\u01DB': mapped = 'U'; break;
				case '\u01DC': mapped = 'u'; break;
				case '\u01DE': mapped = 'A'; break;
				case '\u01DF': mapped = 'a'; break;
				case '\u01E4': mapped = 'G'; break;
				case '\u01E5': mapped = 'g'; break;
				case '\u01E6': mapped = 'G'; break;
				case '\u01E7': mapped = 'g'; break;
				case '\u01E8': mapped = 'K'; break;
				case '\u01E9': mapped = 'k'; break;
				case '\u01EA': mapped = 'O'; break;
				case '\u01EB': mapped = 'o'; break;
				case '\u01EC': mapped = 'O'; break;
				case '\u01ED': mapped = 'o'; break;
				case '\u01F0': mapped = 'j'; break;
				case '\u0261': mapped = 'g'; break;
				// Modifier letters and combining marks that look like a quote, tilde or underscore
				// map to that ASCII char; a combining mark becomes a byte of its own and is not
				// merged with the letter before it.
				case '\u02B9': mapped = '\''; break;
				case '\u02BA': mapped = '"'; break;
				case '\u02BC': mapped = '\''; break;
				case '\u02C8': mapped = '\''; break;
				case '\u02CD': mapped = '_'; break;
				case '\u02DC': mapped = '~'; break;
				case '\u0303': mapped = '~'; break;
				case '\u030E': mapped = '\"'; break;
				case '\u0331': mapped = '_'; break;
				case '\u0332': mapped = '_'; break;
				// The spaces U+2000 to U+2006 become a plain space; U+2007 onward in that run is
				// not listed and gives '?'.
				case '\u2000': mapped = ' '; break;
				case '\u2001': mapped = ' '; break;
				case '\u2002': mapped = ' '; break;
				case '\u2003': mapped = ' '; break;
				case '\u2004': mapped = ' '; break;
				case '\u2005': mapped = ' '; break;
				case '\u2006': mapped = ' '; break;
				// Hyphen and dash forms reduce to '-'; U+2012 and U+2015 are not listed and give
				// '?'.
				case '\u2010': mapped = '-'; break;
				case '\u2011': mapped = '-'; break;
				case '\u2013': mapped = '-'; break;
				case '\u2014': mapped = '-'; break;
				// Curly single and double quotes become straight ones, and the low quotes U+201A
				// and U+201E become ',' and '"'.
				case '\u2018': mapped = '\''; break;
				case '\u2019': mapped = '\''; break;
				case '\u201A': mapped = ','; break;
				case '\u201C': mapped = '"'; break;
				case '\u201D': mapped = '"'; break;
				case '\u201E': mapped = '"'; break;
				// Bullet and ellipsis both become a single '.', since one char can only produce
				// one byte and U+2026 cannot expand to three dots.
				case '\u2022': mapped = '.'; break;
				case '\u2026': mapped = '.'; break;
				case '\u2032': mapped = '\''; break;
				case '\u2039': mapped = '<'; break;
				case '\u203A': mapped = '>'; break;
				// U+2122 keeps only 'T' for the same one-byte reason.
				case '\u2122': mapped = 'T'; break;
				// Full-width forms map to the ASCII char 0xFEE0 below them, for example U+FF21 -
				// 0xFEE0 = 0x41, 'A'. The full-width '?', '@', '[', '\', ']', '^', '`', '{', '|'
				// and '}' are not listed, so they fall to the default.
				case '\uFF01': mapped = '!'; break;
				case '\uFF02': mapped = '"'; break;
				case '\uFF03': mapped = '#'; break;
				case '\uFF04': mapped = '$'; break;
				case '\uFF05': mapped = '%'; break;
				case '\uFF06': mapped = '&'; break;
				case '\uFF07': mapped = '\''; break;
				case '\uFF08': mapped = '('; break;
				case '\uFF09': mapped = ')'; break;
				case '\uFF0A': mapped = '*'; break;
				case '\uFF0B': mapped = '+'; break;
				case '\uFF0C': mapped = ','; break;
				case '\uFF0D': mapped = '-'; break;
				case '\uFF0E': mapped = '.'; break;
				case '\uFF0F': mapped = '/'; break;
				// Full-width digits U+FF10 to U+FF19 give '0' to '9'.
				case '\uFF10': mapped = '0'; break;
				case '\uFF11': mapped = '1'; break;
				case '\uFF12': mapped = '2'; break;
				case '\uFF13': mapped = '3'; break;
				case '\uFF14': mapped = '4'; break;
				case '\uFF15': mapped = '5'; break;
				case '\uFF16': mapped = '6'; break;
				case '\uFF17': mapped = '7'; break;
				case '\uFF18': mapped = '8'; break;
				case '\uFF19': mapped = '9'; break;
				case '\uFF1A': mapped = ':'; break;
				case '\uFF1B': mapped = ';'; break;
				case '\uFF1C': mapped = '<'; break;
				case '\uFF1D': mapped = '='; break;
				case '\uFF1E': mapped = '>'; break;
				case '\uFF21': mapped = 'A'; break;
				case '\uFF22': mapped = 'B'; break;
				case '\uFF23': mapped = 'C'; break;
				case '\uFF24': mapped = 'D'; break;
				case '\uFF25': mapped = 'E'; break;
				case '\uFF26': mapped = 'F'; break;
				case '\uFF27': mapped = 'G'; break;
				case '\uFF28': mapped = 'H'; break;
				case '\uFF29': mapped = 'I'; break;
				case '\uFF2A': mapped = 'J'; break;
				case '\uFF2B': mapped = 'K'; break;
				case '\uFF2C': mapped = 'L'; break;
				case '\uFF2D': mapped = 'M'; break;
				case '\uFF2E': mapped = 'N'; break;
				case '\uFF2F': mapped = 'O'; break;
				case '\uFF30': mapped = 'P'; break;
				case '\uFF31': mapped = 'Q'; break;
				case '\uFF32': mapped = 'R'; break;
				case '\uFF33': mapped = 'S'; break;
				case '\uFF34': mapped = 'T'; break;
				case '\uFF35': mapped = 'U'; break;
				case '\uFF36': mapped = 'V'; break;
				case '\uFF37': mapped = 'W'; break;
				case '\uFF38': mapped = 'X'; break;
				case '\uFF39': mapped = 'Y'; break;
				case '\uFF3A': mapped = 'Z'; break;
				// U+FF3F gives '_'; the full-width small letters U+FF41 to U+FF5A then give 'a' to
				// 'z'.
				case '\uFF3F': mapped = '_'; break;
				case '\uFF41': mapped = 'a'; break;
				case '\uFF42': mapped = 'b'; break;
				case '\uFF43': mapped = 'c'; break;
				case '\uFF44': mapped = 'd'; break;
				case '\uFF45': mapped = 'e'; break;
				case '\uFF46': mapped = 'f'; break;
				case '\uFF47': mapped = 'g'; break;
				case '\uFF48': mapped = 'h'; break;
				case '\uFF49': mapped = 'i'; break;
				case '\uFF4A': mapped = 'j'; break;
				case '\uFF4B': mapped = 'k'; break;
				case '\uFF4C': mapped = 'l'; break;
				case '\uFF4D': mapped = 'm'; break;
				case '\uFF4E': mapped = 'n'; break;
				case '\uFF4F': mapped = 'o'; break;
				case '\uFF50': mapped = 'p'; break;
				case '\uFF51': mapped = 'q'; break;
				case '\uFF52': mapped = 'r'; break;
				case '\uFF53': mapped = 's'; break;
				case '\uFF54': mapped = 't'; break;
				case '\uFF55': mapped = 'u'; break;
				case '\uFF56': mapped = 'v'; break;
				case '\uFF57': mapped = 'w'; break;
				case '\uFF58': mapped = 'x'; break;
				case '\uFF59': mapped = 'y'; break;
				case '\uFF5A': mapped = 'z'; break;
				// U+FF5E, the last listed char, becomes '~', byte 0x7E.
				case '\uFF5E': mapped = '~'; break;	
								
				// Every other char gives '?', including each half of a surrogate pair, CJK text
				// and any Latin letter left out of the list; a supplementary character passed in
				// as its two chars therefore yields two '?' bytes.
				default: mapped = (byte) '?'; break;
			}
		}	
		// Exactly one byte comes back for each char, so a string encodes to as many bytes as it
		// has chars.
		return mapped;
	}
	
}
