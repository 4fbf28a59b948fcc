package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Single-byte code page 860 encoding. Each of the 256 byte values decodes to exactly one char
 * through a fixed table. Encoding first tries the exact inverse of that table, then a list of
 * look-alike substitutes, and otherwise writes '?'.
 */
public class Cp860Encoding extends SingleByteEncoding
{

	/**
	 * Filled in the static block below with one entry for every byte value 0x00 to 0xFF.
	 * byteToUnicode depends on that full coverage, because a missing key would make get return
	 * null and the unboxing would throw. The map is public, static and shared by every instance,
	 * so a change made here affects all encoders.
	 */
	public static HashMap<Integer,Integer>  byteToUnicodeMap=new HashMap<Integer,Integer>();
	/**
	 * Built once, as the inverse of byteToUnicodeMap, at the end of the static block. Changes made
	 * to byteToUnicodeMap after class loading are not reflected here. Keys are Unicode code points
	 * held as ints, and values are byte values from 0 to 255 held as ints.
	 */
	public static HashMap<Integer,Integer> unicodeToByteMap;
	
	/**
	 * Runs once when the class loads. byteToUnicodeMap is already constructed by its field
	 * initializer, which comes earlier in the source, so the puts below can use it directly.
	 */
	static
	{
		
		unicodeToByteMap = new HashMap<Integer,Integer>();
		
		// Bytes 0x00 to 0x7F map to the same code point, so the lower half of this table is
		// identical to ASCII. Every fallback below that returns a value of 127 or less therefore
		// writes a plain ASCII character.
		byteToUnicodeMap.put(0x00,0x0000);
		byteToUnicodeMap.put(0x01,0x0001);
		byteToUnicodeMap.put(0x02,0x0002);
		byteToUnicodeMap.put(0x03,0x0003);
		byteToUnicodeMap.put(0x04,0x0004);
		byteToUnicodeMap.put(0x05,0x0005);
		byteToUnicodeMap.put(0x06,0x0006);
		byteToUnicodeMap.put(0x07,0x0007);
		byteToUnicodeMap.put(0x08,0x0008);
		byteToUnicodeMap.put(0x09,0x0009);
		byteToUnicodeMap.put(0x0A,0x000A);
		byteToUnicodeMap.put(0x0B,0x000B);
		byteToUnicodeMap.put(0x0C,0x000C);
		byteToUnicodeMap.put(0x0D,0x000D);
		byteToUnicodeMap.put(0x0E,0x000E);
		byteToUnicodeMap.put(0x0F,0x000F);
		byteToUnicodeMap.put(0x10,0x0010);
		byteToUnicodeMap.put(0x11,0x0011);
		byteToUnicodeMap.put(0x12,0x0012);
		byteToUnicodeMap.put(0x13,0x0013);
		byteToUnicodeMap.put(0x14,0x0014);
		byteToUnicodeMap.put(0x15,0x0015);
		byteToUnicodeMap.put(0x16,0x0016);
		byteToUnicodeMap.put(0x17,0x0017);
		byteToUnicodeMap.put(0x18,0x0018);
		byteToUnicodeMap.put(0x19,0x0019);
		byteToUnicodeMap.put(0x1A,0x001A);
		byteToUnicodeMap.put(0x1B,0x001B);
		byteToUnicodeMap.put(0x1C,0x001C);
		byteToUnicodeMap.put(0x1D,0x001D);
		byteToUnicodeMap.put(0x1E,0x001E);
		byteToUnicodeMap.put(0x1F,0x001F);
		byteToUnicodeMap.put(0x20,0x0020);
		byteToUnicodeMap.put(0x21,0x0021);
		byteToUnicodeMap.put(0x22,0x0022);
		byteToUnicodeMap.put(0x23,0x0023);
		byteToUnicodeMap.put(0x24,0x0024);
		byteToUnicodeMap.put(0x25,0x0025);
		byteToUnicodeMap.put(0x26,0x0026);
		byteToUnicodeMap.put(0x27,0x0027);
		byteToUnicodeMap.put(0x28,0x0028);
		byteToUnicodeMap.put(0x29,0x0029);
		byteToUnicodeMap.put(0x2A,0x002A);
		byteToUnicodeMap.put(0x2B,0x002B);
		byteToUnicodeMap.put(0x2C,0x002C);
		byteToUnicodeMap.put(0x2D,0x002D);
		byteToUnicodeMap.put(0x2E,0x002E);
		byteToUnicodeMap.put(0x2F,0x002F);
		byteToUnicodeMap.put(0x30,0x0030);
		byteToUnicodeMap.put(0x31,0x0031);
		byteToUnicodeMap.put(0x32,0x0032);
		byteToUnicodeMap.put(0x33,0x0033);
		byteToUnicodeMap.put(0x34,0x0034);
		byteToUnicodeMap.put(0x35,0x0035);
		byteToUnicodeMap.put(0x36,0x0036);
		byteToUnicodeMap.put(0x37,0x0037);
		byteToUnicodeMap.put(0x38,0x0038);
		byteToUnicodeMap.put(0x39,0x0039);
		byteToUnicodeMap.put(0x3A,0x003A);
		byteToUnicodeMap.put(0x3B,0x003B);
		byteToUnicodeMap.put(0x3C,0x003C);
		byteToUnicodeMap.put(0x3D,0x003D);
		byteToUnicodeMap.put(0x3E,0x003E);
		byteToUnicodeMap.put(0x3F,0x003F);
		byteToUnicodeMap.put(0x40,0x0040);
		byteToUnicodeMap.put(0x41,0x0041);
		byteToUnicodeMap.put(0x42,0x0042);
		byteToUnicodeMap.put(0x43,0x0043);
		byteToUnicodeMap.put(0x44,0x0044);
		byteToUnicodeMap.put(0x45,0x0045);
		byteToUnicodeMap.put(0x46,0x0046);
		byteToUnicodeMap.put(0x47,0x0047);
		byteToUnicodeMap.put(0x48,0x0048);
		byteToUnicodeMap.put(0x49,0x0049);
		byteToUnicodeMap.put(0x4A,0x004A);
		byteToUnicodeMap.put(0x4B,0x004B);
		byteToUnicodeMap.put(0x4C,0x004C);
		byteToUnicodeMap.put(0x4D,0x004D);
		byteToUnicodeMap.put(0x4E,0x004E);
		byteToUnicodeMap.put(0x4F,0x004F);
		byteToUnicodeMap.put(0x50,0x0050);
		byteToUnicodeMap.put(0x51,0x0051);
		byteToUnicodeMap.put(0x52,0x0052);
		byteToUnicodeMap.put(0x53,0x0053);
		byteToUnicodeMap.put(0x54,0x0054);
		byteToUnicodeMap.put(0x55,0x0055);
		byteToUnicodeMap.put(0x56,0x0056);
		byteToUnicodeMap.put(0x57,0x0057);
		byteToUnicodeMap.put(0x58,0x0058);
		byteToUnicodeMap.put(0x59,0x0059);
		byteToUnicodeMap.put(0x5A,0x005A);
		byteToUnicodeMap.put(0x5B,0x005B);
		byteToUnicodeMap.put(0x5C,0x005C);
		byteToUnicodeMap.put(0x5D,0x005D);
		byteToUnicodeMap.put(0x5E,0x005E);
		byteToUnicodeMap.put(0x5F,0x005F);
		byteToUnicodeMap.put(0x60,0x0060);
		byteToUnicodeMap.put(0x61,0x0061);
		byteToUnicodeMap.put(0x62,0x0062);
		byteToUnicodeMap.put(0x63,0x0063);
		byteToUnicodeMap.put(0x64,0x0064);
		byteToUnicodeMap.put(0x65,0x0065);
		byteToUnicodeMap.put(0x66,0x0066);
		byteToUnicodeMap.put(0x67,0x0067);
		byteToUnicodeMap.put(0x68,0x0068);
		byteToUnicodeMap.put(0x69,0x0069);
		byteToUnicodeMap.put(0x6A,0x006A);
		byteToUnicodeMap.put(0x6B,0x006B);
		byteToUnicodeMap.put(0x6C,0x006C);
		byteToUnicodeMap.put(0x6D,0x006D);
		byteToUnicodeMap.put(0x6E,0x006E);
		byteToUnicodeMap.put(0x6F,0x006F);
		byteToUnicodeMap.put(0x70,0x0070);
		byteToUnicodeMap.put(0x71,0x0071);
		byteToUnicodeMap.put(0x72,0x0072);
		byteToUnicodeMap.put(0x73,0x0073);
		byteToUnicodeMap.put(0x74,0x0074);
		byteToUnicodeMap.put(0x75,0x0075);
		byteToUnicodeMap.put(0x76,0x0076);
		byteToUnicodeMap.put(0x77,0x0077);
		byteToUnicodeMap.put(0x78,0x0078);
		byteToUnicodeMap.put(0x79,0x0079);
		byteToUnicodeMap.put(0x7A,0x007A);
		byteToUnicodeMap.put(0x7B,0x007B);
		byteToUnicodeMap.put(0x7C,0x007C);
		byteToUnicodeMap.put(0x7D,0x007D);
		byteToUnicodeMap.put(0x7E,0x007E);
		byteToUnicodeMap.put(0x7F,0x007F);
		// From 0x80 on, bytes map to accented letters, symbols, box-drawing characters and Greek
		// letters rather than to their own values. For example, byte 0x80 decodes to U+00C7, and
		// U+00C7 encodes back to 0x80.
		byteToUnicodeMap.put(0x80,0x00C7);
		byteToUnicodeMap.put(0x81,0x00FC);
		byteToUnicodeMap.put(0x82,0x00E9);
		byteToUnicodeMap.put(0x83,0x00E2);
		byteToUnicodeMap.put(0x84,0x00E3);
		byteToUnicodeMap.put(0x85,0x00E0);
		byteToUnicodeMap.put(0x86,0x00C1);
		byteToUnicodeMap.put(0x87,0x00E7);
		byteToUnicodeMap.put(0x88,0x00EA);
		byteToUnicodeMap.put(0x89,0x00CA);
		byteToUnicodeMap.put(0x8A,0x00E8);
		byteToUnicodeMap.put(0x8B,0x00CD);
		byteToUnicodeMap.put(0x8C,0x00D4);
		byteToUnicodeMap.put(0x8D,0x00EC);
		byteToUnicodeMap.put(0x8E,0x00C3);
		byteToUnicodeMap.put(0x8F,0x00C2);
		byteToUnicodeMap.put(0x90,0x00C9);
		byteToUnicodeMap.put(0x91,0x00C0);
		byteToUnicodeMap.put(0x92,0x00C8);
		byteToUnicodeMap.put(0x93,0x00F4);
		byteToUnicodeMap.put(0x94,0x00F5);
		byteToUnicodeMap.put(0x95,0x00F2);
		byteToUnicodeMap.put(0x96,0x00DA);
		byteToUnicodeMap.put(0x97,0x00F9);
		byteToUnicodeMap.put(0x98,0x00CC);
		byteToUnicodeMap.put(0x99,0x00D5);
		byteToUnicodeMap.put(0x9A,0x00DC);
		byteToUnicodeMap.put(0x9B,0x00A2);
		byteToUnicodeMap.put(0x9C,0x00A3);
		byteToUnicodeMap.put(0x9D,0x00D9);
		byteToUnicodeMap.put(0x9E,0x20A7);
		byteToUnicodeMap.put(0x9F,0x00D3);
		byteToUnicodeMap.put(0xA0,0x00E1);
		byteToUnicodeMap.put(0xA1,0x00ED);
		byteToUnicodeMap.put(0xA2,0x00F3);
		byteToUnicodeMap.put(0xA3,0x00FA);
		byteToUnicodeMap.put(0xA4,0x00F1);
		byteToUnicodeMap.put(0xA5,0x00D1);
		byteToUnicodeMap.put(0xA6,0x00AA);
		byteToUnicodeMap.put(0xA7,0x00BA);
		byteToUnicodeMap.put(0xA8,0x00BF);
		byteToUnicodeMap.put(0xA9,0x00D2);
		byteToUnicodeMap.put(0xAA,0x00AC);
		byteToUnicodeMap.put(0xAB,0x00BD);
		byteToUnicodeMap.put(0xAC,0x00BC);
		byteToUnicodeMap.put(0xAD,0x00A1);
		byteToUnicodeMap.put(0xAE,0x00AB);
		byteToUnicodeMap.put(0xAF,0x00BB);
		byteToUnicodeMap.put(0xB0,0x2591);
		byteToUnicodeMap.put(0xB1,0x2592);
		byteToUnicodeMap.put(0xB2,0x2593);
		byteToUnicodeMap.put(0xB3,0x2502);
		byteToUnicodeMap.put(0xB4,0x2524);
		byteToUnicodeMap.put(0xB5,0x2561);
		byteToUnicodeMap.put(0xB6,0x2562);
		byteToUnicodeMap.put(0xB7,0x2556);
		byteToUnicodeMap.put(0xB8,0x2555);
		byteToUnicodeMap.put(0xB9,0x2563);
		byteToUnicodeMap.put(0xBA,0x2551);
		byteToUnicodeMap.put(0xBB,0x2557);
		byteToUnicodeMap.put(0xBC,0x255D);
		byteToUnicodeMap.put(0xBD,0x255C);
		byteToUnicodeMap.put(0xBE,0x255B);
		byteToUnicodeMap.put(0xBF,0x2510);
		byteToUnicodeMap.put(0xC0,0x2514);
		byteToUnicodeMap.put(0xC1,0x2534);
		byteToUnicodeMap.put(0xC2,0x252C);
		byteToUnicodeMap.put(0xC3,0x251C);
		byteToUnicodeMap.put(0xC4,0x2500);
		byteToUnicodeMap.put(0xC5,0x253C);
		byteToUnicodeMap.put(0xC6,0x255E);
		byteToUnicodeMap.put(0xC7,0x255F);
		byteToUnicodeMap.put(0xC8,0x255A);
		byteToUnicodeMap.put(0xC9,0x2554);
		byteToUnicodeMap.put(0xCA,0x2569);
		byteToUnicodeMap.put(0xCB,0x2566);
		byteToUnicodeMap.put(0xCC,0x2560);
		byteToUnicodeMap.put(0xCD,0x2550);
		byteToUnicodeMap.put(0xCE,0x256C);
		byteToUnicodeMap.put(0xCF,0x2567);
		byteToUnicodeMap.put(0xD0,0x2568);
		byteToUnicodeMap.put(0xD1,0x2564);
		byteToUnicodeMap.put(0xD2,0x2565);
		byteToUnicodeMap.put(0xD3,0x2559);
		byteToUnicodeMap.put(0xD4,0x2558);
		byteToUnicodeMap.put(0xD5,0x2552);
		byteToUnicodeMap.put(0xD6,0x2553);
		byteToUnicodeMap.put(0xD7,0x256B);
		byteToUnicodeMap.put(0xD8,0x256A);
		byteToUnicodeMap.put(0xD9,0x2518);
		byteToUnicodeMap.put(0xDA,0x250C);
		byteToUnicodeMap.put(0xDB,0x2588);
		byteToUnicodeMap.put(0xDC,0x2584);
		byteToUnicodeMap.put(0xDD,0x258C);
		byteToUnicodeMap.put(0xDE,0x2590);
		byteToUnicodeMap.put(0xDF,0x2580);
		byteToUnicodeMap.put(0xE0,0x03B1);
		byteToUnicodeMap.put(0xE1,0x00DF);
		byteToUnicodeMap.put(0xE2,0x0393);
		byteToUnicodeMap.put(0xE3,0x03C0);
		byteToUnicodeMap.put(0xE4,0x03A3);
		byteToUnicodeMap.put(0xE5,0x03C3);
		byteToUnicodeMap.put(0xE6,0x00B5);
		byteToUnicodeMap.put(0xE7,0x03C4);
		byteToUnicodeMap.put(0xE8,0x03A6);
		byteToUnicodeMap.put(0xE9,0x0398);
		byteToUnicodeMap.put(0xEA,0x03A9);
		byteToUnicodeMap.put(0xEB,0x03B4);
		byteToUnicodeMap.put(0xEC,0x221E);
		byteToUnicodeMap.put(0xED,0x03C6);
		byteToUnicodeMap.put(0xEE,0x03B5);
		byteToUnicodeMap.put(0xEF,0x2229);
		byteToUnicodeMap.put(0xF0,0x2261);
		byteToUnicodeMap.put(0xF1,0x00B1);
		byteToUnicodeMap.put(0xF2,0x2265);
		byteToUnicodeMap.put(0xF3,0x2264);
		byteToUnicodeMap.put(0xF4,0x2320);
		byteToUnicodeMap.put(0xF5,0x2321);
		byteToUnicodeMap.put(0xF6,0x00F7);
		byteToUnicodeMap.put(0xF7,0x2248);
		byteToUnicodeMap.put(0xF8,0x00B0);
		byteToUnicodeMap.put(0xF9,0x2219);
		byteToUnicodeMap.put(0xFA,0x00B7);
		byteToUnicodeMap.put(0xFB,0x221A);
		byteToUnicodeMap.put(0xFC,0x207F);
		byteToUnicodeMap.put(0xFD,0x00B2);
		byteToUnicodeMap.put(0xFE,0x25A0);
		byteToUnicodeMap.put(0xFF,0x00A0);
		
		// Inverts the table. Each Unicode value in the table appears once, so every code point
		// gets a single byte and every byte survives a round trip. If the same Unicode value were
		// added under two bytes, the byte kept would depend on HashMap iteration order.
		for( Map.Entry<Integer, Integer> entry  :byteToUnicodeMap.entrySet())
		{
			unicodeToByteMap.put(entry.getValue(), entry.getKey());
		}
	}
	
	/**
	 * The code page number 860 is passed to the SingleByteEncoding constructor. Instances keep no
	 * state of their own, because both tables are static.
	 */
	public Cp860Encoding()
	{
		super(860);
	}

	/**
	 * Decodes one byte. Masking with 0xFF turns Java's signed byte, from -128 to 127, into a key
	 * from 0 to 255. For example, byte -128 becomes key 0x80 and decodes to U+00C7. Without the
	 * mask, every byte at or above 0x80 would miss the map and throw.
	 */
	@Override
	public char decodeByte(byte b)
	{
		// The map covers all 256 keys, so get never returns null here as long as the table stays
		// complete.
		return  (char) byteToUnicodeMap.get((b&0xFF)).intValue();
	}

	/**
	 * Encodes one char to one byte in three tiers, tried in this order: the exact table, then the
	 * substitution switch, then '?'. The exact lookup must come first so that a char with a real
	 * code page 860 byte is never replaced by a look-alike. This method never throws for an
	 * unmapped char. It returns byte 63 instead, so callers cannot tell a real '?' from a lost
	 * character.
	 */
	@Override
	public byte encodeChar(char ch)
	{
		// The char is widened to int so that it matches the Integer keys. Boxing a char directly
		// would produce a Character and never match.
		if ( unicodeToByteMap.containsKey((int)ch) )
			{
			    // byteValue narrows the stored 0 to 255 value to a signed byte. For example, 0x80
			    // becomes -128 and 0xFF becomes -1. The bit pattern is unchanged, and that pattern
			    // is what gets written out.
			    return unicodeToByteMap.get((int)ch).byteValue();
			}
	    // characters without an exact code point fall back to a similar-looking one
	    switch (ch)
	    {
	        // Each substitute below must be a byte that exists in this code page. Values above 127
	        // wrap when cast, for example (byte)179 is -77, which is bit pattern 0xB3, and the
	        // table decodes that as U+2502. So a substitute does not survive a round trip:
	        // decoding the byte gives the table's char, not the original one.
	        case '\u00A4': return (byte)15; //CURRENCY SIGN
	        case '\u00A5': return (byte)89; //YEN SIGN
	        // 179 is 0xB3, which the table decodes to U+2502, a vertical line.
	        case '\u00A6': return (byte)179; //BROKEN BAR
	        case '\u00A7': return (byte)21; //SECTION SIGN
	        case '\u00A8': return (byte)34; //DIAERESIS
	        case '\u00A9': return (byte)99; //COPYRIGHT SIGN
	        case '\u00AD': return (byte)95; //SOFT HYPHEN
	        case '\u00AE': return (byte)114; //REGISTERED SIGN
	        case '\u00AF': return (byte)22; //MACRON
	        case '\u00B3': return (byte)51; //SUPERSCRIPT THREE
	        case '\u00B4': return (byte)47; //ACUTE ACCENT
	        case '\u00B6': return (byte)20; //PILCROW SIGN
	        case '\u00B8': return (byte)44; //CEDILLA
	        case '\u00B9': return (byte)49; //SUPERSCRIPT ONE
	        // This maps to 51, the digit '3', the same byte as SUPERSCRIPT THREE. Several
	        // unrelated chars share one substitute, so encoding is many-to-one here.
	        case '\u00BE': return (byte)51; //VULGAR FRACTION THREE QUARTERS
	        // Letters with no exact byte in this code page fall back to their unaccented ASCII
	        // base letter. For example, U+00C4 becomes 65, 'A'.
	        case '\u00C4': return (byte)65; //LATIN CAPITAL LETTER A WITH DIAERESIS
	        case '\u00C5': return (byte)65; //LATIN CAPITAL LETTER A WITH RING ABOVE
	        case '\u00C6': return (byte)65; //LATIN CAPITAL LETTER AE
	        case '\u00CB': return (byte)69; //LATIN CAPITAL LETTER E WITH DIAERESIS
	        case '\u00CE': return (byte)73; //LATIN CAPITAL LETTER I WITH CIRCUMFLEX
	        case '\u00CF': return (byte)73; //LATIN CAPITAL LETTER I WITH DIAERESIS
	        case '\u00D0': return (byte)68; //LATIN CAPITAL LETTER ETH
	        case '\u00D6': return (byte)79; //LATIN CAPITAL LETTER O WITH DIAERESIS
	        case '\u00D7': return (byte)88; //MULTIPLICATION SIGN
	        case '\u00D8': return (byte)79; //LATIN CAPITAL LETTER O WITH STROKE
	        case '\u00DB': return (byte)85; //LATIN CAPITAL LETTER U WITH CIRCUMFLEX
	        case '\u00DD': return (byte)89; //LATIN CAPITAL LETTER Y WITH ACUTE
	        case '\u00DE': return (byte)84; //LATIN CAPITAL LETTER THORN
	        case '\u00E4': return (byte)97; //LATIN SMALL LETTER A WITH DIAERESIS
	        case '\u00E5': return (byte)97; //LATIN SMALL LETTER A WITH RING ABOVE
	        case '\u00E6': return (byte)97; //LATIN SMALL LETTER AE
	        case '\u00EB': return (byte)101; //LATIN SMALL LETTER E WITH DIAERESIS
	        case '\u00EE': return (byte)105; //LATIN SMALL LETTER I WITH CIRCUMFLEX
	        case '\u00EF': return (byte)105; //LATIN SMALL LETTER I WITH DIAERESIS
	        case '\u00F0': return (byte)100; //LATIN SMALL LETTER ETH
	        case '\u00F6': return (byte)111; //LATIN SMALL LETTER O WITH DIAERESIS
	        case '\u00F8': return (byte)111; //LATIN SMALL LETTER O WITH STROKE
	        case '\u00FB': return (byte)117; //LATIN SMALL LETTER U WITH CIRCUMFLEX
	        case '\u00FD': return (byte)121; //LATIN SMALL LETTER Y WITH ACUTE
	        case '\u00FE': return (byte)116; //LATIN SMALL LETTER THORN
	        case '\u00FF': return (byte)121; //LATIN SMALL LETTER Y WITH DIAERESIS
	        case '\u0100': return (byte)65; //LATIN CAPITAL LETTER A WITH MACRON
	        case '\u0101': return (byte)97; //LATIN SMALL LETTER A WITH MACRON
	        case '\u0102': return (byte)65; //LATIN CAPITAL LETTER A WITH BREVE
	        case '\u0103': return (byte)97; //LATIN SMALL LETTER A WITH BREVE
	        case '\u0104': return (byte)65; //LATIN CAPITAL LETTER A WITH OGONEK
	        case '\u0105': return (byte)97; //LATIN SMALL LETTER A WITH OGONEK
	        case '\u0106': return (byte)67; //LATIN CAPITAL LETTER C WITH ACUTE
	        case '\u0107': return (byte)99; //LATIN SMALL LETTER C WITH ACUTE
	        case '\u0108': return (byte)67; //LATIN CAPITAL LETTER C WITH CIRCUMFLEX
	        case '\u0109': return (byte)99; //LATIN SMALL LETTER C WITH CIRCUMFLEX
	        case '\u010A': return (byte)67; //LATIN CAPITAL LETTER C WITH DOT ABOVE
	        case '\u010B': return (byte)99; //LATIN SMALL LETTER C WITH DOT ABOVE
	        case '\u010C': return (byte)67; //LATIN CAPITAL LETTER C WITH CARON
	        case '\u010D': return (byte)99; //LATIN SMALL LETTER C WITH CARON
	        case '\u010E': return (byte)68; //LATIN CAPITAL LETTER D WITH CARON
	        case '\u010F': return (byte)100; //LATIN SMALL LETTER D WITH CARON
	        case '\u0110': return (byte)68; //LATIN CAPITAL LETTER D WITH STROKE
	        case '\u0111': return (byte)100; //LATIN SMALL LETTER D WITH STROKE
	        case '\u0112': return (byte)69; //LATIN CAPITAL LETTER E WITH MACRON
	        case '\u0113': return (byte)101; //LATIN SMALL LETTER E WITH MACRON
	        case '\u0114': return (byte)69; //LATIN CAPITAL LETTER E WITH BREVE
	        case '\u0115': return (byte)101; //LATIN SMALL LETTER E WITH BREVE
	        case '\u0116': return (byte)69; //LATIN CAPITAL LETTER E WITH DOT ABOVE 
	        case '\u0117': return (byte)101; //LATIN SMALL LETTER E WITH DOT ABOVE
	        case '\u0118': return (byte)69; //LATIN CAPITAL LETTER E WITH OGONEK
	        case '\u0119': return (byte)101; //LATIN SMALL LETTER E WITH OGONEK
	        case '\u011A': return (byte)69; //LATIN CAPITAL LETTER E WITH CARON
	        case '\u011B': return (byte)101; //LATIN SMALL LETTER E WITH CARON
	        case '\u011C': return (byte)71; //LATIN CAPITAL LETTER G WITH CIRCUMFLEX
	        case '\u011D': return (byte)103; //LATIN SMALL LETTER G WITH CIRCUMFLEX
	        case '\u011E': return (byte)71; //LATIN CAPITAL LETTER G WITH BREVE
	        case '\u011F': return (byte)103; //LATIN SMALL LETTER G WITH BREVE
	        case '\u0120': return (byte)71; //LATIN CAPITAL LETTER G WITH DOT ABOVE 
	        case '\u0121': return (byte)103; //LATIN SMALL LETTER G WITH DOT ABOVE
	        case '\u0122': return (byte)71; //LATIN CAPITAL LETTER G WITH CEDILLA
	        case '\u0123': return (byte)103; //LATIN SMALL LETTER G WITH CEDILLA
	        case '\u0124': return (byte)72; //LATIN CAPITAL LETTER H WITH CIRCUMFLEX
	        case '\u0125': return (byte)104; //LATIN SMALL LETTER H WITH CIRCUMFLEX
	        case '\u0126': return (byte)72; //LATIN CAPITAL LETTER H WITH STROKE
	        case '\u0127': return (byte)104; //LATIN SMALL LETTER H WITH STROKE
	        case '\u0128': return (byte)73; //LATIN CAPITAL LETTER I WITH TILDE
	        case '\u0129': return (byte)105; //LATIN SMALL LETTER I WITH TILDE
	        case '\u012A': return (byte)73; //LATIN CAPITAL LETTER I WITH MACRON
	        case '\u012B': return (byte)105; //LATIN SMALL LETTER I WITH MACRON
	        case '\u012C': return (byte)73; //LATIN CAPITAL LETTER I WITH BREVE
	        case '\u012D': return (byte)105; //LATIN SMALL LETTER I WITH BREVE
	        case '\u012E': return (byte)73; //LATIN CAPITAL LETTER I WITH OGONEK
	        case '\u012F': return (byte)105; //LATIN SMALL LETTER I WITH OGONEK
	        case '\u0130': return (byte)73; //LATIN CAPITAL LETTER I WITH DOT ABOVE
	        case '\u0131': return (byte)105; //LATIN SMALL LETTER DOTLESS I
	        case '\u0134': return (byte)74; //LATIN CAPITAL LETTER J WITH CIRCUMFLEX
	        case '\u0135': return (byte)106; //LATIN SMALL LETTER J WITH CIRCUMFLEX
	        case '\u0136': return (byte)75; //LATIN CAPITAL LETTER K WITH CEDILLA
	        case '\u0137': return (byte)107; //LATIN SMALL LETTER K WITH CEDILLA
	        case '\u0139': return (byte)76; //LATIN CAPITAL LETTER L WITH ACUTE 
	        case '\u013A': return (byte)108; //LATIN SMALL LETTER L WITH ACUTE
	        case '\u013B': return (byte)76; //LATIN CAPITAL LETTER L WITH CEDILLA
	        case '\u013C': return (byte)108; //LATIN SMALL LETTER L WITH CEDILLA
	        case '\u013D': return (byte)76; //LATIN CAPITAL LETTER L WITH CARON
	        case '\u013E': return (byte)108; //LATIN SMALL LETTER L WITH CARON
	        case '\u0141': return (byte)76; //LATIN CAPITAL LETTER L WITH STROKE
	        case '\u0142': return (byte)108; //LATIN SMALL LETTER L WITH STROKE
	        case '\u0143': return (byte)78; //LATIN CAPITAL LETTER N WITH ACUTE
	        case '\u0144': return (byte)110; //LATIN SMALL LETTER N WITH ACUTE
	        case '\u0145': return (byte)78; //LATIN CAPITAL LETTER N WITH CEDILLA
	        case '\u0146': return (byte)110; //LATIN SMALL LETTER N WITH CEDILLA
	        case '\u0147': return (byte)78; //LATIN CAPITAL LETTER N WITH CARON
	        case '\u0148': return (byte)110; //LATIN SMALL LETTER N WITH CARON
	        case '\u014C': return (byte)79; //LATIN CAPITAL LETTER O WITH MACRON
	        case '\u014D': return (byte)111; //LATIN SMALL LETTER O WITH MACRON
	        case '\u014E': return (byte)79; //LATIN CAPITAL LETTER O WITH BREVE
	        case '\u014F': return (byte)111; //LATIN SMALL LETTER O WITH BREVE
	        case '\u0150': return (byte)79; //LATIN CAPITAL LETTER O WITH DOUBLE ACUTE
	        case '\u0151': return (byte)111; //LATIN SMALL LETTER O WITH DOUBLE ACUTE
	        case '\u0152': return (byte)79; //LATIN CAPITAL LIGATURE OE
	        case '\u0153': return (byte)111; //LATIN SMALL LIGATURE OE
	        case '\u0154': return (byte)82; //LATIN CAPITAL LETTER R WITH ACUTE 
	        case '\u0155': return (byte)114; //LATIN SMALL LETTER R WITH ACUTE
	        case '\u0156': return (byte)82; //LATIN CAPITAL LETTER R WITH CEDILLA
	        case '\u0157': return (byte)114; //LATIN SMALL LETTER R WITH CEDILLA
	        case '\u0158': return (byte)82; //LATIN CAPITAL LETTER R WITH CARON
	        case '\u0159': return (byte)114; //LATIN SMALL LETTER R WITH CARON
	        case '\u015A': return (byte)83; //LATIN CAPITAL LETTER S WITH ACUTE
	        case '\u015B': return (byte)115; //LATIN SMALL LETTER S WITH ACUTE
	        case '\u015C': return (byte)83; //LATIN CAPITAL LETTER S WITH CIRCUMFLEX
	        case '\u015D': return (byte)115; //LATIN SMALL LETTER S WITH CIRCUMFLEX
	        case '\u015E': return (byte)83; //LATIN CAPITAL LETTER S WITH CEDILLA
	        case '\u015F': return (byte)115; //LATIN SMALL LETTER S WITH CEDILLA
	        // This substitute and the one for U+0161 are not the base letter. 92 is '\' and 124 is
	        // '|'. Decoding them gives those ASCII characters.
	        case '\u0160': return (byte)92; //LATIN CAPITAL LETTER S WITH CARON
	        case '\u0161': return (byte)124; //LATIN SMALL LETTER S WITH CARON
	        case '\u0162': return (byte)84; //LATIN CAPITAL LETTER T WITH CEDILLA
	        case '\u0163': return (byte)116; //LATIN SMALL LETTER T WITH CEDILLA
	        case '\u0164': return (byte)84; //LATIN CAPITAL LETTER T WITH CARON
	        case '\u0165': return (byte)116; //LATIN SMALL LETTER T WITH CARON
	        case '\u0166': return (byte)84; //LATIN CAPITAL LETTER T WITH STROKE
	        case '\u0167': return (byte)116; //LATIN SMALL LETTER T WITH STROKE
	        case '\u0168': return (byte)85; //LATIN CAPITAL LETTER U WITH TILDE
	        case '\u0169': return (byte)117; //LATIN SMALL LETTER U WITH TILDE
	        case '\u016A': return (byte)85; //LATIN CAPITAL LETTER U WITH MACRON
	        case '\u016B': return (byte)117; //LATIN SMALL LETTER U WITH MACRON
	        case '\u016C': return (byte)85; //LATIN CAPITAL LETTER U WITH BREVE
	        case '\u016D': return (byte)117; //LATIN SMALL LETTER U WITH BREVE
	        case '\u016E': return (byte)85; //LATIN CAPITAL LETTER U WITH RING ABOVE
	        case '\u016F': return (byte)117; //LATIN SMALL LETTER U WITH RING ABOVE
	        case '\u0170': return (byte)85; //LATIN CAPITAL LETTER U WITH DOUBLE ACUTE
	        case '\u0171': return (byte)117; //LATIN SMALL LETTER U WITH DOUBLE ACUTE
	        case '\u0172': return (byte)85; //LATIN CAPITAL LETTER U WITH OGONEK
	        case '\u0173': return (byte)117; //LATIN SMALL LETTER U WITH OGONEK
	        case '\u0174': return (byte)87; //LATIN CAPITAL LETTER W WITH CIRCUMFLEX
	        case '\u0175': return (byte)119; //LATIN SMALL LETTER W WITH CIRCUMFLEX
	        case '\u0176': return (byte)89; //LATIN CAPITAL LETTER Y WITH CIRCUMFLEX
	        case '\u0177': return (byte)121; //LATIN SMALL LETTER Y WITH CIRCUMFLEX
	        case '\u0178': return (byte)89; //LATIN CAPITAL LETTER Y WITH DIAERESIS 
	        case '\u0179': return (byte)90; //LATIN CAPITAL LETTER Z WITH ACUTE 
	        case '\u017A': return (byte)122; //LATIN SMALL LETTER Z WITH ACUTE 
	        case '\u017B': return (byte)90; //LATIN CAPITAL LETTER Z WITH DOT ABOVE
	        case '\u017C': return (byte)122; //LATIN SMALL LETTER Z WITH DOT ABOVE
	        case '\u017D': return (byte)90; //LATIN CAPITAL LETTER Z WITH CARON
	        case '\u017E': return (byte)122; //LATIN SMALL LETTER Z WITH CARON
	        case '\u0180': return (byte)98; //LATIN SMALL LETTER B WITH STROKE 
	        case '\u0189': return (byte)68; //LATIN CAPITAL LETTER AFRICAN D 
	        case '\u0191': return (byte)70; //LATIN CAPITAL LETTER F WITH HOOK
	        case '\u0192': return (byte)102; //LATIN SMALL LETTER F WITH HOOK
	        case '\u0197': return (byte)73; //LATIN CAPITAL LETTER I WITH STROKE
	        case '\u019A': return (byte)108; //LATIN SMALL LETTER L WITH BAR
	        case '\u019F': return (byte)79; //LATIN CAPITAL LETTER O WITH MIDDLE TILDE 
	        case '\u01A0': return (byte)79; //LATIN CAPITAL LETTER O WITH HORN 
	        case '\u01A1': return (byte)111; //LATIN SMALL LETTER O WITH HORN 
	        // 228 is 0xE4, which the table decodes to U+03A3. The same byte is used for N-ARY
	        // SUMMATION further down.
	        case '\u01A9': return (byte)228; //LATIN CAPITAL LETTER ESH 
	        case '\u01AB': return (byte)116; //LATIN SMALL LETTER T WITH PALATAL HOOK
	        case '\u01AE': return (byte)84; //LATIN CAPITAL LETTER T WITH RETROFLEX HOOK
	        case '\u01AF': return (byte)85; //LATIN CAPITAL LETTER U WITH HORN
	        case '\u01B0': return (byte)117; //LATIN SMALL LETTER U WITH HORN 
	        case '\u01B6': return (byte)122; //LATIN SMALL LETTER Z WITH STROKE
	        case '\u01C0': return (byte)124; //LATIN LETTER DENTAL CLICK 
	        case '\u01C3': return (byte)33; //LATIN LETTER RETROFLEX CLICK 
	        case '\u01CD': return (byte)65; //LATIN CAPITAL LETTER A WITH CARON 
	        case '\u01CE': return (byte)97; //LATIN SMALL LETTER A WITH CARON 
	        case '\u01CF': return (byte)73; //LATIN CAPITAL LETTER I WITH CARON 
	        case '\u01D0': return (byte)105; //LATIN SMALL LETTER I WITH CARON 
	        case '\u01D1': return (byte)79; //LATIN CAPITAL LETTER O WITH CARON 
	        case '\u01D2': return (byte)111; //LATIN SMALL LETTER O WITH CARON 
	        case '\u01D3': return (byte)85; //LATIN CAPITAL LETTER U WITH CARON 
	        case '\u01D4': return (byte)117; //LATIN SMALL LETTER U WITH CARON 
	        case '\u01D5': return (byte)85; //LATIN CAPITAL LETTER U WITH DIAERESIS AND MACRON
	        case '\u01D6': return (byte)117; //LATIN SMALL LETTER U WITH DIAERESIS AND MACRON 
	        case '\u01D7': return (byte)85; //LATIN CAPITAL LETTER U WITH DIAERESIS AND ACUTE
	        case '\u01D8': return (byte)117; //LATIN SMALL LETTER U WITH DIAERESIS AND ACUTE
	        case '\u01D9': return (byte)85; //LATIN CAPITAL LETTER U WITH DIAERESIS AND CARON
	        case '\u01DA': return (byte)117; //LATIN SMALL LETTER U WITH DIAERESIS AND CARON 
	        case '\u01DB': return (byte)85; //LATIN CAPITAL LETTER U WITH DIAERESIS AND GRAVE
	        case '\u01DC': return (byte)117; //LATIN SMALL LETTER U WITH DIAERESIS AND GRAVE 
	        case '\u01DE': return (byte)65; //LATIN CAPITAL LETTER A WITH DIAERESIS AND MACRON
	        case '\u01DF': return (byte)97; //LATIN SMALL LETTER A WITH DIAERESIS AND MACRON
	        case '\u01E4': return (byte)71; //LATIN CAPITAL LETTER G WITH STROKE 
	        case '\u01E5': return (byte)103; //LATIN SMALL LETTER G WITH STROKE 
	        case '\u01E6': return (byte)71; //LATIN CAPITAL LETTER G WITH CARON 
	        case '\u01E7': return (byte)103; //LATIN SMALL LETTER G WITH CARON 
	        case '\u01E8': return (byte)75; //LATIN CAPITAL LETTER K WITH CARON 
	        case '\u01E9': return (byte)107; //LATIN SMALL LETTER K WITH CARON 
	        case '\u01EA': return (byte)79; //LATIN CAPITAL LETTER O WITH OGONEK
	        case '\u01EB': return (byte)111; //LATIN SMALL LETTER O WITH OGONEK
	        case '\u01EC': return (byte)79; //LATIN CAPITAL LETTER O WITH OGONEK AND MACRON
	        case '\u01ED': return (byte)111; //LATIN SMALL LETTER O WITH OGONEK AND MACRON
	        case '\u01F0': return (byte)106; //LATIN SMALL LETTER J WITH CARON 
	        case '\u0261': return (byte)103; //LATIN SMALL LETTER SCRIPT G 
	        case '\u0278': return (byte)102; //LATIN SMALL LETTER PHI 
	        case '\u02B9': return (byte)39; //MODIFIER LETTER PRIME
	        case '\u02BA': return (byte)34; //MODIFIER LETTER DOUBLE PRIME
	        case '\u02BC': return (byte)39; //MODIFIER LETTER APOSTROPHE
	        case '\u02C4': return (byte)94; //MODIFIER LETTER UP ARROWHEAD
	        case '\u02C6': return (byte)94; //MODIFIER LETTER CIRCUMFLEX ACCENT 
	        case '\u02C8': return (byte)39; //MODIFIER LETTER VERTICAL LINE
	        case '\u02C9': return (byte)22; //MODIFIER LETTER MACRON
	        case '\u02CA': return (byte)47; //MODIFIER LETTER ACUTE ACCENT
	        case '\u02CB': return (byte)96; //MODIFIER LETTER GRAVE ACCENT
	        case '\u02CD': return (byte)95; //MODIFIER LETTER LOW MACRON 
	        // 248 is 0xF8, which the table decodes to U+00B0. RING OPERATOR and COMBINING RING
	        // ABOVE reuse it.
	        case '\u02DA': return (byte)248; //RING ABOVE 
	        case '\u02DC': return (byte)126; //SMALL TILDE 
	        // A combining mark is encoded as a standalone spacing character. It no longer attaches
	        // to the previous letter, so the letter and the accent come out as two separate bytes.
	        case '\u0300': return (byte)96; //COMBINING GRAVE ACCENT
	        case '\u0301': return (byte)47; //COMBINING ACUTE ACCENT
	        case '\u0302': return (byte)94; //COMBINING CIRCUMFLEX ACCENT
	        case '\u0303': return (byte)126; //COMBINING TILDE
	        case '\u0304': return (byte)22; //COMBINING MACRON
	        case '\u0305': return (byte)22; //COMBINING OVERLINE
	        case '\u0308': return (byte)34; //COMBINING DIAERESIS
	        case '\u030A': return (byte)248; //COMBINING RING ABOVE 
	        case '\u030E': return (byte)34; //COMBINING DOUBLE VERTICAL LINE ABOVE
	        case '\u0327': return (byte)44; //COMBINING CEDILLA
	        case '\u0331': return (byte)95; //COMBINING MACRON BELOW
	        case '\u0332': return (byte)95; //COMBINING LOW LINE
	        case '\u037E': return (byte)59; //GREEK QUESTION MARK 
	        // Greek letters with no exact byte reuse visually close entries from the 0xE0 to 0xEF
	        // range. For example, 224 is 0xE0, which decodes to U+03B1.
	        case '\u0391': return (byte)224; //GREEK CAPITAL LETTER ALPHA
	        case '\u0394': return (byte)235; //GREEK CAPITAL LETTER DELTA
	        case '\u0395': return (byte)238; //GREEK CAPITAL LETTER EPSILON
	        case '\u03A0': return (byte)227; //GREEK CAPITAL LETTER PI
	        case '\u03A4': return (byte)231; //GREEK CAPITAL LETTER TAU
	        case '\u03B2': return (byte)225; //GREEK SMALL LETTER BETA
	        case '\u03BC': return (byte)230; //GREEK SMALL LETTER MU
	        case '\u04BB': return (byte)104; //CYRILLIC SMALL LETTER SHHA 
	        case '\u0589': return (byte)58; //ARMENIAN FULL STOP 
	        case '\u066A': return (byte)37; //ARABIC PERCENT SIGN 
	        // All the typographic space characters collapse to byte 32, the ASCII space.
	        case '\u2000': return (byte)32; //EN QUAD
	        case '\u2001': return (byte)32; //EM QUAD
	        case '\u2002': return (byte)32; //EN SPACE
	        case '\u2003': return (byte)32; //EM SPACE
	        case '\u2004': return (byte)32; //THREE-PER-EM SPACE
	        case '\u2005': return (byte)32; //FOUR-PER-EM SPACE
	        case '\u2006': return (byte)32; //SIX-PER-EM SPACE
	        // All hyphens and dashes map to 95, '_', and not to '-'. Decoding gives U+005F.
	        case '\u2010': return (byte)95; //HYPHEN
	        case '\u2011': return (byte)95; //NON-BREAKING HYPHEN
	        case '\u2013': return (byte)95; //EN DASH 
	        case '\u2014': return (byte)95; //EM DASH 
	        case '\u2017': return (byte)95; //DOUBLE LOW LINE
	        case '\u2018': return (byte)39; //LEFT SINGLE QUOTATION MARK
	        case '\u2019': return (byte)39; //RIGHT SINGLE QUOTATION MARK
	        case '\u201A': return (byte)44; //SINGLE LOW-9 QUOTATION MARK 
	        case '\u201C': return (byte)34; //LEFT DOUBLE QUOTATION MARK
	        case '\u201D': return (byte)34; //RIGHT DOUBLE QUOTATION MARK
	        case '\u201E': return (byte)34; //DOUBLE LOW-9 QUOTATION MARK 
	        // 197 is 0xC5, which the table decodes to U+253C. 216, on the next line, is 0xD8 and
	        // decodes to U+256A.
	        case '\u2020': return (byte)197; //DAGGER
	        case '\u2021': return (byte)216; //DOUBLE DAGGER
	        // Byte 7 is in the control range. The table decodes it to U+0007, not back to a
	        // bullet. The same applies to the other substitutes below 32.
	        case '\u2022': return (byte)7; //BULLET
	        case '\u2024': return (byte)7; //ONE DOT LEADER
	        case '\u2026': return (byte)46; //HORIZONTAL ELLIPSIS
	        case '\u2030': return (byte)37; //PER MILLE SIGN
	        case '\u2032': return (byte)39; //PRIME
	        case '\u2035': return (byte)96; //REVERSED PRIME 
	        case '\u2039': return (byte)60; //SINGLE LEFT-POINTING ANGLE QUOTATION MARK 
	        case '\u203A': return (byte)62; //SINGLE RIGHT-POINTING ANGLE QUOTATION 
	        case '\u203C': return (byte)19; //DOUBLE EXCLAMATION MARK
	        case '\u2044': return (byte)47; //FRACTION SLASH 
	        case '\u2070': return (byte)48; //SUPERSCRIPT ZERO 
	        case '\u2074': return (byte)52; //SUPERSCRIPT FOUR 
	        case '\u2075': return (byte)53; //SUPERSCRIPT FIVE 
	        case '\u2076': return (byte)54; //SUPERSCRIPT SIX 
	        case '\u2077': return (byte)55; //SUPERSCRIPT SEVEN 
	        case '\u2078': return (byte)56; //SUPERSCRIPT EIGHT 
	        case '\u2080': return (byte)48; //SUBSCRIPT ZERO 
	        case '\u2081': return (byte)49; //SUBSCRIPT ONE 
	        // 253 is 0xFD, which the table decodes to U+00B2.
	        case '\u2082': return (byte)253; 
	        case '\u2083': return (byte)51; //SUBSCRIPT THREE 
	        case '\u2084': return (byte)52; //SUBSCRIPT FOUR 
	        case '\u2085': return (byte)53; //SUBSCRIPT FIVE 
	        case '\u2086': return (byte)54; //SUBSCRIPT SIX 
	        case '\u2087': return (byte)55; //SUBSCRIPT SEVEN 
	        case '\u2088': return (byte)56; //SUBSCRIPT EIGHT 
	        case '\u2089': return (byte)57; //SUBSCRIPT NINE
	        // 156 is 0x9C, which the table decodes to U+00A3.
	        case '\u20A4': return (byte)156; 
	        case '\u20DD': return (byte)79; //COMBINING ENCLOSING CIRCLE 
	        case '\u2102': return (byte)67; //DOUBLE-STRUCK CAPITAL C 
	        case '\u2107': return (byte)69; //EULER CONSTANT 
	        case '\u210A': return (byte)103; //SCRIPT SMALL G 
	        case '\u210B': return (byte)72; //SCRIPT CAPITAL H 
	        case '\u210C': return (byte)72; //BLACK-LETTER CAPITAL H 
	        case '\u210D': return (byte)72; //DOUBLE-STRUCK CAPITAL H 
	        case '\u210E': return (byte)104; //PLANCK CONSTANT
	        case '\u2110': return (byte)73; //SCRIPT CAPITAL I 
	        case '\u2111': return (byte)73; //BLACK-LETTER CAPITAL I 
	        case '\u2112': return (byte)76; //SCRIPT CAPITAL L 
	        case '\u2113': return (byte)108; //SCRIPT SMALL L 
	        case '\u2115': return (byte)78; //DOUBLE-STRUCK CAPITAL N 
	        case '\u2118': return (byte)112; //SCRIPT CAPITAL P 
	        case '\u2119': return (byte)80; //DOUBLE-STRUCK CAPITAL P 
	        case '\u211A': return (byte)81; //DOUBLE-STRUCK CAPITAL Q 
	        case '\u211B': return (byte)82; //SCRIPT CAPITAL R 
	        case '\u211C': return (byte)82; //BLACK-LETTER CAPITAL R 
	        case '\u211D': return (byte)82; //DOUBLE-STRUCK CAPITAL R 
	        // TRADE MARK SIGN becomes the single letter 't'. Only one byte can be returned, so
	        // multi-letter substitutes are not possible here.
	        case '\u2122': return (byte)116; //TRADE MARK SIGN 
	        case '\u2124': return (byte)90; //DOUBLE-STRUCK CAPITAL Z 
	        // 234 is 0xEA, which the table decodes to U+03A9.
	        case '\u2126': return (byte)234; //OHM SIGN
	        case '\u2128': return (byte)90; //BLACK-LETTER CAPITAL Z 
	        case '\u212A': return (byte)75; //KELVIN SIGN
	        case '\u212B': return (byte)65; //ANGSTROM SIGN
	        case '\u212C': return (byte)66; //SCRIPT CAPITAL B 
	        case '\u212D': return (byte)67; //BLACK-LETTER CAPITAL C 
	        case '\u212E': return (byte)101; //ESTIMATED SYMBOL 
	        case '\u212F': return (byte)101; //SCRIPT SMALL E 
	        case '\u2130': return (byte)69; //SCRIPT CAPITAL E 
	        case '\u2131': return (byte)70; //SCRIPT CAPITAL F 
	        case '\u2133': return (byte)77; //SCRIPT CAPITAL M
	        case '\u2134': return (byte)111; //SCRIPT SMALL O 
	        // The arrows, card suits and faces from here on map to bytes 1 to 31. The table
	        // decodes these as control characters U+0001 to U+001F, so the symbol is lost on
	        // decoding.
	        case '\u2190': return (byte)27; //LEFTWARDS ARROW
	        case '\u2191': return (byte)24; //UPWARDS ARROW
	        case '\u2192': return (byte)26; //RIGHTWARDS ARROW
	        case '\u2193': return (byte)25; //DOWNWARDS ARROW
	        case '\u2194': return (byte)29; //LEFT RIGHT ARROW
	        case '\u2195': return (byte)18; //UP DOWN ARROW
	        case '\u21A8': return (byte)23; //UP DOWN ARROW WITH BASE 
	        case '\u2205': return (byte)79; //EMPTY SET 
	        case '\u2211': return (byte)228; //N-ARY SUMMATION 
	        case '\u2212': return (byte)95; //MINUS SIGN
	        case '\u2213': return (byte)241; //MINUS-OR-PLUS SIGN 
	        case '\u2215': return (byte)47; //DIVISION SLASH
	        case '\u2216': return (byte)92; //SET MINUS
	        case '\u2217': return (byte)42; //ASTERISK OPERATOR
	        case '\u2218': return (byte)248; //RING OPERATOR
	        case '\u221F': return (byte)28; //RIGHT ANGLE
	        case '\u2223': return (byte)124; //DIVIDES 
	        case '\u2236': return (byte)58; //RATIO 
	        case '\u223C': return (byte)126; //TILDE OPERATOR 
	        // 174 and 175 are 0xAE and 0xAF, which the table decodes to U+00AB and U+00BB.
	        case '\u226A': return (byte)174; //MUCH LESS-THAN 
	        case '\u226B': return (byte)175; //MUCH GREATER-THAN 
	        case '\u22C5': return (byte)7; //DOT OPERATOR
	        // 127 is 0x7F, which the table decodes to U+007F.
	        case '\u2302': return (byte)127; 
	        case '\u2303': return (byte)94; //UP ARROWHEAD
	        // 170 is 0xAA, which the table decodes to U+00AC.
	        case '\u2310': return (byte)170; //REVERSED NOT SIGN 
	        case '\u2329': return (byte)60; //LEFT-POINTING ANGLE BRACKET
	        case '\u232A': return (byte)62; //RIGHT-POINTING ANGLE BRACKET
	        case '\u25AC': return (byte)22; //BLACK RECTANGLE 
	        case '\u25B2': return (byte)30; //BLACK UP-POINTING TRIANGLE
	        case '\u25BA': return (byte)16; //BLACK RIGHT-POINTING POINTER
	        case '\u25BC': return (byte)31; //BLACK DOWN-POINTING TRIANGLE 
	        case '\u25C4': return (byte)17; //BLACK LEFT-POINTING POINTER
	        case '\u25CB': return (byte)9; //WHITE CIRCLE
	        case '\u25D8': return (byte)8; //INVERSE BULLET 
	        case '\u25D9': return (byte)10; //INVERSE WHITE CIRCLE 
	        case '\u263A': return (byte)1; //WHITE SMILING FACE
	        case '\u263B': return (byte)2; //BLACK SMILING FACE 
	        case '\u263C': return (byte)15; //WHITE SUN WITH RAYS 
	        case '\u2640': return (byte)12; //FEMALE SIGN
	        case '\u2642': return (byte)11; //MALE SIGN
	        case '\u2660': return (byte)6; //BLACK SPADE SUIT 
	        case '\u2663': return (byte)5; //BLACK CLUB SUIT
	        case '\u2665': return (byte)3; //BLACK HEART SUIT
	        case '\u2666': return (byte)4; //BLACK DIAMOND SUIT
	        case '\u266A': return (byte)13; //EIGHTH NOTE 
	        case '\u266B': return (byte)14; //BEAMED EIGHTH NOTES
	        // 251 is 0xFB, which the table decodes to U+221A.
	        case '\u2713': return (byte)251; //CHECK MARK
	        case '\u2758': return (byte)179; //LIGHT VERTICAL BAR 
	        case '\u3000': return (byte)32; //IDEOGRAPHIC SPACE
	        case '\u3007': return (byte)79; //IDEOGRAPHIC NUMBER ZERO
	        case '\u3008': return (byte)60; //LEFT ANGLE BRACKET
	        case '\u3009': return (byte)62; //RIGHT ANGLE BRACKET
	        case '\u300A': return (byte)174; //LEFT DOUBLE ANGLE BRACKET 
	        case '\u300B': return (byte)175; //RIGHT DOUBLE ANGLE BRACKET 
	        case '\u301A': return (byte)91; //LEFT WHITE SQUARE BRACKET 
	        case '\u301B': return (byte)93; //RIGHT WHITE SQUARE BRACKET 
	        case '\u30FB': return (byte)7; //KATAKANA MIDDLE DOT

	        // Any char that is neither in the table nor listed above, including surrogate halves,
	        // encodes as 63, '?'.
	        default:
	        	return (byte)63;
	    }
	}

}
