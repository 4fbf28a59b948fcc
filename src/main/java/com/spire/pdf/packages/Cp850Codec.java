package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Single-byte codec for code page 850. It decodes through a fixed table of 256 entries and encodes
 * through the inverse of that table. Characters missing from the table go through a fallback
 * switch that substitutes a look-alike byte, or '?' when no look-alike is listed.
 */
public class Cp850Codec extends SingleByteEncoding {
	public Cp850Codec()
	{
		// Passes 850 to the base class as this encoding's number.
		super(850);
	}
	
	/**
	 * Holds one entry for every byte 0x00 to 0xFF, so a decode lookup never misses. Both maps are
	 * static and public, so any change made to them is seen by every instance and by every caller.
	 */
	public static HashMap<Integer, Integer> byteToUnicode = new HashMap<Integer, Integer>();
	/**
	 * Filled from byteToUnicode in the static block below, never by hand. Every value in
	 * byteToUnicode is distinct, so this map also ends up with exactly 256 entries and nothing is
	 * overwritten.
	 */
	public static HashMap<Integer, Integer> unicodeToByte = new HashMap<Integer, Integer>();
	static
	{
		// Bytes 0x00 to 0x7F map to the same code point, so every ASCII character encodes as
		// itself through the direct lookup. The fallback switch therefore only ever sees
		// characters at U+0080 or above.
		byteToUnicode.put(0x00, 0x0000); // NULL
		byteToUnicode.put(0x01, 0x0001); // START OF HEADING
		byteToUnicode.put(0x02, 0x0002); // START OF TEXT
		byteToUnicode.put(0x03, 0x0003); // END OF TEXT
		byteToUnicode.put(0x04, 0x0004); // END OF TRANSMISSION
		byteToUnicode.put(0x05, 0x0005); // ENQUIRY
		byteToUnicode.put(0x06, 0x0006); // ACKNOWLEDGE
		byteToUnicode.put(0x07, 0x0007); // BELL
		byteToUnicode.put(0x08, 0x0008); // BACKSPACE
		byteToUnicode.put(0x09, 0x0009); // HORIZONTAL TABULATION
		byteToUnicode.put(0x0A, 0x000A); // LINE FEED
		byteToUnicode.put(0x0B, 0x000B); // VERTICAL TABULATION
		byteToUnicode.put(0x0C, 0x000C); // FORM FEED
		byteToUnicode.put(0x0D, 0x000D); // CARRIAGE RETURN
		byteToUnicode.put(0x0E, 0x000E); // SHIFT OUT
		byteToUnicode.put(0x0F, 0x000F); // SHIFT IN
		byteToUnicode.put(0x10, 0x0010);
		byteToUnicode.put(0x11, 0x0011);
		byteToUnicode.put(0x12, 0x0012);
		byteToUnicode.put(0x13, 0x0013);
		byteToUnicode.put(0x14, 0x0014);
		byteToUnicode.put(0x15, 0x0015);
		byteToUnicode.put(0x16, 0x0016);
		byteToUnicode.put(0x17, 0x0017);
		byteToUnicode.put(0x18, 0x0018);
		byteToUnicode.put(0x19, 0x0019);
		byteToUnicode.put(0x1A, 0x001A); // SUBSTITUTE
		byteToUnicode.put(0x1B, 0x001B); // ESCAPE
		byteToUnicode.put(0x1C, 0x001C); // FILE SEPARATOR
		byteToUnicode.put(0x1D, 0x001D); // GROUP SEPARATOR
		byteToUnicode.put(0x1E, 0x001E); // RECORD SEPARATOR
		byteToUnicode.put(0x1F, 0x001F); // UNIT SEPARATOR
		byteToUnicode.put(0x20, 0x0020); // SPACE
		byteToUnicode.put(0x21, 0x0021); // EXCLAMATION MARK
		byteToUnicode.put(0x22, 0x0022); // QUOTATION MARK
		byteToUnicode.put(0x23, 0x0023); // NUMBER SIGN
		byteToUnicode.put(0x24, 0x0024); // DOLLAR SIGN
		byteToUnicode.put(0x25, 0x0025); // PERCENT SIGN
		byteToUnicode.put(0x26, 0x0026); // AMPERSAND
		byteToUnicode.put(0x27, 0x0027); // APOSTROPHE
		byteToUnicode.put(0x28, 0x0028); // LEFT PARENTHESIS
		byteToUnicode.put(0x29, 0x0029); // RIGHT PARENTHESIS
		byteToUnicode.put(0x2A, 0x002A); // ASTERISK
		byteToUnicode.put(0x2B, 0x002B); // PLUS SIGN
		byteToUnicode.put(0x2C, 0x002C); // COMMA
		byteToUnicode.put(0x2D, 0x002D); // HYPHEN-MINUS
		byteToUnicode.put(0x2E, 0x002E); // FULL STOP
		byteToUnicode.put(0x2F, 0x002F); // SOLIDUS
		byteToUnicode.put(0x30, 0x0030); // DIGIT ZERO
		byteToUnicode.put(0x31, 0x0031); // DIGIT ONE
		byteToUnicode.put(0x32, 0x0032); // DIGIT TWO
		byteToUnicode.put(0x33, 0x0033); // DIGIT THREE
		byteToUnicode.put(0x34, 0x0034); // DIGIT FOUR
		byteToUnicode.put(0x35, 0x0035); // DIGIT FIVE
		byteToUnicode.put(0x36, 0x0036); // DIGIT SIX
		byteToUnicode.put(0x37, 0x0037); // DIGIT SEVEN
		byteToUnicode.put(0x38, 0x0038); // DIGIT EIGHT
		byteToUnicode.put(0x39, 0x0039); // DIGIT NINE
		byteToUnicode.put(0x3A, 0x003A); // COLON
		byteToUnicode.put(0x3B, 0x003B); // SEMICOLON
		byteToUnicode.put(0x3C, 0x003C); // LESS-THAN SIGN
		byteToUnicode.put(0x3D, 0x003D); // EQUALS SIGN
		byteToUnicode.put(0x3E, 0x003E); // GREATER-THAN SIGN
		byteToUnicode.put(0x3F, 0x003F); // QUESTION MARK
		byteToUnicode.put(0x40, 0x0040); // COMMERCIAL AT
		byteToUnicode.put(0x41, 0x0041); // LATIN CAPITAL LETTER A
		byteToUnicode.put(0x42, 0x0042); // LATIN CAPITAL LETTER B
		byteToUnicode.put(0x43, 0x0043); // LATIN CAPITAL LETTER C
		byteToUnicode.put(0x44, 0x0044); // LATIN CAPITAL LETTER D
		byteToUnicode.put(0x45, 0x0045); // LATIN CAPITAL LETTER E
		byteToUnicode.put(0x46, 0x0046); // LATIN CAPITAL LETTER F
		byteToUnicode.put(0x47, 0x0047); // LATIN CAPITAL LETTER G
		byteToUnicode.put(0x48, 0x0048); // LATIN CAPITAL LETTER H
		byteToUnicode.put(0x49, 0x0049); // LATIN CAPITAL LETTER I
		byteToUnicode.put(0x4A, 0x004A); // LATIN CAPITAL LETTER J
		byteToUnicode.put(0x4B, 0x004B); // LATIN CAPITAL LETTER K
		byteToUnicode.put(0x4C, 0x004C); // LATIN CAPITAL LETTER L
		byteToUnicode.put(0x4D, 0x004D); // LATIN CAPITAL LETTER M
		byteToUnicode.put(0x4E, 0x004E); // LATIN CAPITAL LETTER N
		byteToUnicode.put(0x4F, 0x004F); // LATIN CAPITAL LETTER O
		byteToUnicode.put(0x50, 0x0050); // LATIN CAPITAL LETTER P
		byteToUnicode.put(0x51, 0x0051); // LATIN CAPITAL LETTER Q
		byteToUnicode.put(0x52, 0x0052); // LATIN CAPITAL LETTER R
		byteToUnicode.put(0x53, 0x0053); // LATIN CAPITAL LETTER S
		byteToUnicode.put(0x54, 0x0054); // LATIN CAPITAL LETTER T
		byteToUnicode.put(0x55, 0x0055); // LATIN CAPITAL LETTER U
		byteToUnicode.put(0x56, 0x0056); // LATIN CAPITAL LETTER V
		byteToUnicode.put(0x57, 0x0057); // LATIN CAPITAL LETTER W
		byteToUnicode.put(0x58, 0x0058); // LATIN CAPITAL LETTER X
		byteToUnicode.put(0x59, 0x0059); // LATIN CAPITAL LETTER Y
		byteToUnicode.put(0x5A, 0x005A); // LATIN CAPITAL LETTER Z
		byteToUnicode.put(0x5B, 0x005B); // LEFT SQUARE BRACKET
		byteToUnicode.put(0x5C, 0x005C); // REVERSE SOLIDUS
		byteToUnicode.put(0x5D, 0x005D); // RIGHT SQUARE BRACKET
		byteToUnicode.put(0x5E, 0x005E); // CIRCUMFLEX ACCENT
		byteToUnicode.put(0x5F, 0x005F); // LOW LINE
		byteToUnicode.put(0x60, 0x0060); // GRAVE ACCENT
		byteToUnicode.put(0x61, 0x0061); // LATIN SMALL LETTER A
		byteToUnicode.put(0x62, 0x0062); // LATIN SMALL LETTER B
		byteToUnicode.put(0x63, 0x0063); // LATIN SMALL LETTER C
		byteToUnicode.put(0x64, 0x0064); // LATIN SMALL LETTER D
		byteToUnicode.put(0x65, 0x0065); // LATIN SMALL LETTER E
		byteToUnicode.put(0x66, 0x0066); // LATIN SMALL LETTER F
		byteToUnicode.put(0x67, 0x0067); // LATIN SMALL LETTER G
		byteToUnicode.put(0x68, 0x0068); // LATIN SMALL LETTER H
		byteToUnicode.put(0x69, 0x0069); // LATIN SMALL LETTER I
		byteToUnicode.put(0x6A, 0x006A); // LATIN SMALL LETTER J
		byteToUnicode.put(0x6B, 0x006B); // LATIN SMALL LETTER K
		byteToUnicode.put(0x6C, 0x006C); // LATIN SMALL LETTER L
		byteToUnicode.put(0x6D, 0x006D); // LATIN SMALL LETTER M
		byteToUnicode.put(0x6E, 0x006E); // LATIN SMALL LETTER N
		byteToUnicode.put(0x6F, 0x006F); // LATIN SMALL LETTER O
		byteToUnicode.put(0x70, 0x0070); // LATIN SMALL LETTER P
		byteToUnicode.put(0x71, 0x0071); // LATIN SMALL LETTER Q
		byteToUnicode.put(0x72, 0x0072); // LATIN SMALL LETTER R
		byteToUnicode.put(0x73, 0x0073); // LATIN SMALL LETTER S
		byteToUnicode.put(0x74, 0x0074); // LATIN SMALL LETTER T
		byteToUnicode.put(0x75, 0x0075); // LATIN SMALL LETTER U
		byteToUnicode.put(0x76, 0x0076); // LATIN SMALL LETTER V
		byteToUnicode.put(0x77, 0x0077); // LATIN SMALL LETTER W
		byteToUnicode.put(0x78, 0x0078); // LATIN SMALL LETTER X
		byteToUnicode.put(0x79, 0x0079); // LATIN SMALL LETTER Y
		byteToUnicode.put(0x7A, 0x007A); // LATIN SMALL LETTER Z
		byteToUnicode.put(0x7B, 0x007B); // LEFT CURLY BRACKET
		byteToUnicode.put(0x7C, 0x007C); // VERTICAL LINE
		byteToUnicode.put(0x7D, 0x007D); // RIGHT CURLY BRACKET
		byteToUnicode.put(0x7E, 0x007E); // TILDE
		byteToUnicode.put(0x7F, 0x007F);
		// From here on the upper half mixes accented letters, symbols and box drawing characters
		// in no numeric order. Each key needs its own line, and no key may be repeated, or the
		// inverse map would lose a character.
		byteToUnicode.put(0x80, 0x00C7); // LATIN CAPITAL LETTER C WITH CEDILLA
		byteToUnicode.put(0x81, 0x00FC); // LATIN SMALL LETTER U WITH DIAERESIS
		byteToUnicode.put(0x82, 0x00E9); // LATIN SMALL LETTER E WITH ACUTE
		byteToUnicode.put(0x83, 0x00E2); // LATIN SMALL LETTER A WITH CIRCUMFLEX
		byteToUnicode.put(0x84, 0x00E4); // LATIN SMALL LETTER A WITH DIAERESIS
		byteToUnicode.put(0x85, 0x00E0); // LATIN SMALL LETTER A WITH GRAVE
		byteToUnicode.put(0x86, 0x00E5); // LATIN SMALL LETTER A WITH RING ABOVE
		byteToUnicode.put(0x87, 0x00E7); // LATIN SMALL LETTER C WITH CEDILLA
		byteToUnicode.put(0x88, 0x00EA); // LATIN SMALL LETTER E WITH CIRCUMFLEX
		byteToUnicode.put(0x89, 0x00EB); // LATIN SMALL LETTER E WITH DIAERESIS
		byteToUnicode.put(0x8A, 0x00E8); // LATIN SMALL LETTER E WITH GRAVE
		byteToUnicode.put(0x8B, 0x00EF); // LATIN SMALL LETTER I WITH DIAERESIS
		byteToUnicode.put(0x8C, 0x00EE); // LATIN SMALL LETTER I WITH CIRCUMFLEX
		byteToUnicode.put(0x8D, 0x00EC); // LATIN SMALL LETTER I WITH GRAVE
		byteToUnicode.put(0x8E, 0x00C4); // LATIN CAPITAL LETTER A WITH DIAERESIS
		byteToUnicode.put(0x8F, 0x00C5); // LATIN CAPITAL LETTER A WITH RING ABOVE
		byteToUnicode.put(0x90, 0x00C9); // LATIN CAPITAL LETTER E WITH ACUTE
		byteToUnicode.put(0x91, 0x00E6); // LATIN SMALL LETTER AE
		byteToUnicode.put(0x92, 0x00C6); // LATIN CAPITAL LETTER AE
		byteToUnicode.put(0x93, 0x00F4); // LATIN SMALL LETTER O WITH CIRCUMFLEX
		byteToUnicode.put(0x94, 0x00F6); // LATIN SMALL LETTER O WITH DIAERESIS
		byteToUnicode.put(0x95, 0x00F2); // LATIN SMALL LETTER O WITH GRAVE
		byteToUnicode.put(0x96, 0x00FB); // LATIN SMALL LETTER U WITH CIRCUMFLEX
		byteToUnicode.put(0x97, 0x00F9); // LATIN SMALL LETTER U WITH GRAVE
		byteToUnicode.put(0x98, 0x00FF); // LATIN SMALL LETTER Y WITH DIAERESIS
		byteToUnicode.put(0x99, 0x00D6); // LATIN CAPITAL LETTER O WITH DIAERESIS
		byteToUnicode.put(0x9A, 0x00DC); // LATIN CAPITAL LETTER U WITH DIAERESIS
		byteToUnicode.put(0x9B, 0x00F8); // LATIN SMALL LETTER O WITH STROKE
		byteToUnicode.put(0x9C, 0x00A3); // POUND SIGN
		byteToUnicode.put(0x9D, 0x00D8); // LATIN CAPITAL LETTER O WITH STROKE
		byteToUnicode.put(0x9E, 0x00D7); // MULTIPLICATION SIGN
		byteToUnicode.put(0x9F, 0x0192); // LATIN SMALL LETTER F WITH HOOK
		byteToUnicode.put(0xA0, 0x00E1); // LATIN SMALL LETTER A WITH ACUTE
		byteToUnicode.put(0xA1, 0x00ED); // LATIN SMALL LETTER I WITH ACUTE
		byteToUnicode.put(0xA2, 0x00F3); // LATIN SMALL LETTER O WITH ACUTE
		byteToUnicode.put(0xA3, 0x00FA); // LATIN SMALL LETTER U WITH ACUTE
		byteToUnicode.put(0xA4, 0x00F1); // LATIN SMALL LETTER N WITH TILDE
		byteToUnicode.put(0xA5, 0x00D1); // LATIN CAPITAL LETTER N WITH TILDE
		byteToUnicode.put(0xA6, 0x00AA); // FEMININE ORDINAL INDICATOR
		byteToUnicode.put(0xA7, 0x00BA); // MASCULINE ORDINAL INDICATOR
		byteToUnicode.put(0xA8, 0x00BF); // INVERTED QUESTION MARK
		byteToUnicode.put(0xA9, 0x00AE); // REGISTERED SIGN
		byteToUnicode.put(0xAA, 0x00AC); // NOT SIGN
		byteToUnicode.put(0xAB, 0x00BD); // VULGAR FRACTION ONE HALF
		byteToUnicode.put(0xAC, 0x00BC); // VULGAR FRACTION ONE QUARTER
		byteToUnicode.put(0xAD, 0x00A1); // INVERTED EXCLAMATION MARK
		byteToUnicode.put(0xAE, 0x00AB); // LEFT-POINTING DOUBLE ANGLE QUOTATION MARK
		byteToUnicode.put(0xAF, 0x00BB); // RIGHT-POINTING DOUBLE ANGLE QUOTATION MARK
		byteToUnicode.put(0xB0, 0x2591); // LIGHT SHADE
		byteToUnicode.put(0xB1, 0x2592); // MEDIUM SHADE
		byteToUnicode.put(0xB2, 0x2593); // DARK SHADE
		byteToUnicode.put(0xB3, 0x2502); // BOX DRAWINGS LIGHT VERTICAL
		byteToUnicode.put(0xB4, 0x2524); // BOX DRAWINGS LIGHT VERTICAL AND LEFT
		byteToUnicode.put(0xB5, 0x00C1); // LATIN CAPITAL LETTER A WITH ACUTE
		byteToUnicode.put(0xB6, 0x00C2); // LATIN CAPITAL LETTER A WITH CIRCUMFLEX
		byteToUnicode.put(0xB7, 0x00C0); // LATIN CAPITAL LETTER A WITH GRAVE
		byteToUnicode.put(0xB8, 0x00A9); // COPYRIGHT SIGN
		byteToUnicode.put(0xB9, 0x2563); // BOX DRAWINGS DOUBLE VERTICAL AND LEFT
		byteToUnicode.put(0xBA, 0x2551); // BOX DRAWINGS DOUBLE VERTICAL
		byteToUnicode.put(0xBB, 0x2557); // BOX DRAWINGS DOUBLE DOWN AND LEFT
		byteToUnicode.put(0xBC, 0x255D); // BOX DRAWINGS DOUBLE UP AND LEFT
		byteToUnicode.put(0xBD, 0x00A2); // CENT SIGN
		byteToUnicode.put(0xBE, 0x00A5); // YEN SIGN
		byteToUnicode.put(0xBF, 0x2510); // BOX DRAWINGS LIGHT DOWN AND LEFT
		byteToUnicode.put(0xC0, 0x2514); // BOX DRAWINGS LIGHT UP AND RIGHT
		byteToUnicode.put(0xC1, 0x2534); // BOX DRAWINGS LIGHT UP AND HORIZONTAL
		byteToUnicode.put(0xC2, 0x252C); // BOX DRAWINGS LIGHT DOWN AND HORIZONTAL
		byteToUnicode.put(0xC3, 0x251C); // BOX DRAWINGS LIGHT VERTICAL AND RIGHT
		byteToUnicode.put(0xC4, 0x2500); // BOX DRAWINGS LIGHT HORIZONTAL
		byteToUnicode.put(0xC5, 0x253C); // BOX DRAWINGS LIGHT VERTICAL AND HORIZONTAL
		byteToUnicode.put(0xC6, 0x00E3); // LATIN SMALL LETTER A WITH TILDE
		byteToUnicode.put(0xC7, 0x00C3); // LATIN CAPITAL LETTER A WITH TILDE
		byteToUnicode.put(0xC8, 0x255A); // BOX DRAWINGS DOUBLE UP AND RIGHT
		byteToUnicode.put(0xC9, 0x2554); // BOX DRAWINGS DOUBLE DOWN AND RIGHT
		byteToUnicode.put(0xCA, 0x2569); // BOX DRAWINGS DOUBLE UP AND HORIZONTAL
		byteToUnicode.put(0xCB, 0x2566); // BOX DRAWINGS DOUBLE DOWN AND HORIZONTAL
		byteToUnicode.put(0xCC, 0x2560); // BOX DRAWINGS DOUBLE VERTICAL AND RIGHT
		byteToUnicode.put(0xCD, 0x2550); // BOX DRAWINGS DOUBLE HORIZONTAL
		byteToUnicode.put(0xCE, 0x256C); // BOX DRAWINGS DOUBLE VERTICAL AND HORIZONTAL
		byteToUnicode.put(0xCF, 0x00A4); // CURRENCY SIGN
		byteToUnicode.put(0xD0, 0x00F0); // LATIN SMALL LETTER ETH
		byteToUnicode.put(0xD1, 0x00D0); // LATIN CAPITAL LETTER ETH
		byteToUnicode.put(0xD2, 0x00CA); // LATIN CAPITAL LETTER E WITH CIRCUMFLEX
		byteToUnicode.put(0xD3, 0x00CB); // LATIN CAPITAL LETTER E WITH DIAERESIS
		byteToUnicode.put(0xD4, 0x00C8); // LATIN CAPITAL LETTER E WITH GRAVE
		byteToUnicode.put(0xD5, 0x0131); // LATIN SMALL LETTER DOTLESS I
		byteToUnicode.put(0xD6, 0x00CD); // LATIN CAPITAL LETTER I WITH ACUTE
		byteToUnicode.put(0xD7, 0x00CE); // LATIN CAPITAL LETTER I WITH CIRCUMFLEX
		byteToUnicode.put(0xD8, 0x00CF); // LATIN CAPITAL LETTER I WITH DIAERESIS
		byteToUnicode.put(0xD9, 0x2518); // BOX DRAWINGS LIGHT UP AND LEFT
		byteToUnicode.put(0xDA, 0x250C); // BOX DRAWINGS LIGHT DOWN AND RIGHT
		byteToUnicode.put(0xDB, 0x2588); // FULL BLOCK
		byteToUnicode.put(0xDC, 0x2584); // LOWER HALF BLOCK
		byteToUnicode.put(0xDD, 0x00A6); // BROKEN BAR
		byteToUnicode.put(0xDE, 0x00CC); // LATIN CAPITAL LETTER I WITH GRAVE
		byteToUnicode.put(0xDF, 0x2580); // UPPER HALF BLOCK
		byteToUnicode.put(0xE0, 0x00D3); // LATIN CAPITAL LETTER O WITH ACUTE
		byteToUnicode.put(0xE1, 0x00DF); // LATIN SMALL LETTER SHARP S
		byteToUnicode.put(0xE2, 0x00D4); // LATIN CAPITAL LETTER O WITH CIRCUMFLEX
		byteToUnicode.put(0xE3, 0x00D2); // LATIN CAPITAL LETTER O WITH GRAVE
		byteToUnicode.put(0xE4, 0x00F5); // LATIN SMALL LETTER O WITH TILDE
		byteToUnicode.put(0xE5, 0x00D5); // LATIN CAPITAL LETTER O WITH TILDE
		byteToUnicode.put(0xE6, 0x00B5); // MICRO SIGN
		byteToUnicode.put(0xE7, 0x00FE); // LATIN SMALL LETTER THORN
		byteToUnicode.put(0xE8, 0x00DE); // LATIN CAPITAL LETTER THORN
		byteToUnicode.put(0xE9, 0x00DA); // LATIN CAPITAL LETTER U WITH ACUTE
		byteToUnicode.put(0xEA, 0x00DB); // LATIN CAPITAL LETTER U WITH CIRCUMFLEX
		byteToUnicode.put(0xEB, 0x00D9); // LATIN CAPITAL LETTER U WITH GRAVE
		byteToUnicode.put(0xEC, 0x00FD); // LATIN SMALL LETTER Y WITH ACUTE
		byteToUnicode.put(0xED, 0x00DD); // LATIN CAPITAL LETTER Y WITH ACUTE
		byteToUnicode.put(0xEE, 0x00AF); // MACRON
		byteToUnicode.put(0xEF, 0x00B4); // ACUTE ACCENT
		byteToUnicode.put(0xF0, 0x00AD); // SOFT HYPHEN
		byteToUnicode.put(0xF1, 0x00B1); // PLUS-MINUS SIGN
		byteToUnicode.put(0xF2, 0x2017); // DOUBLE LOW LINE
		byteToUnicode.put(0xF3, 0x00BE); // VULGAR FRACTION THREE QUARTERS
		byteToUnicode.put(0xF4, 0x00B6); // PILCROW SIGN
		byteToUnicode.put(0xF5, 0x00A7); // SECTION SIGN
		byteToUnicode.put(0xF6, 0x00F7); // DIVISION SIGN
		byteToUnicode.put(0xF7, 0x00B8); // CEDILLA
		byteToUnicode.put(0xF8, 0x00B0); // DEGREE SIGN
		byteToUnicode.put(0xF9, 0x00A8); // DIAERESIS
		byteToUnicode.put(0xFA, 0x00B7); // MIDDLE DOT
		byteToUnicode.put(0xFB, 0x00B9); // SUPERSCRIPT ONE
		byteToUnicode.put(0xFC, 0x00B3); // SUPERSCRIPT THREE
		byteToUnicode.put(0xFD, 0x00B2); // SUPERSCRIPT TWO
		byteToUnicode.put(0xFE, 0x25A0); // BLACK SQUARE
		byteToUnicode.put(0xFF, 0x00A0); // NO-BREAK SPACE

		// Builds the reverse map. This must run after the whole table is filled, because any byte
		// added later would decode but never encode.
		Iterator<Map.Entry<Integer, Integer>> iter = byteToUnicode.entrySet()
				.iterator();
		while (iter.hasNext()) {
			Map.Entry<Integer, Integer> entry = iter.next();
			unicodeToByte.put(entry.getValue(), entry.getKey());
		}
	}

	@Override
	public char decodeByte(byte arg0)
	{
		// The mask turns a signed byte into 0..255 before the lookup. For example, (byte)0x80 is
		// -128, which masks to 128 and yields U+00C7; without the mask the lookup would miss and
		// unboxing null would throw.
		return (char)(int)byteToUnicode.get(arg0 & 0xFF);
	}

	@Override
	public byte encodeChar(char c)
	{
		// The direct table hit is checked first, so the switch below never overrides a character
		// the code page really contains.
		if (unicodeToByte.containsKey((int)c))
		{return (byte)(int)unicodeToByte.get((int)c);}
		else{

		// Only code decides the result. The assignments to c in each case are never read after the
		// switch.
		int code;

		// Case labels are UTF-16 code units, so characters outside the Basic Multilingual Plane
		// arrive as surrogate halves. They match no case and encode as '?'.
		switch (c){
		// Latin Extended letters lose their marks and map to the plain ASCII letter of the same
		// case. For example, U+0141 becomes 0x4C ('L').
		case 0x0100: 
			code = 0x41;
			c = (char) code;
			break;// LATIN CAPITAL LETTER A WITH MACRON TO LATIN CAPITAL LETTER A
		case 0x0101: 
			code = 0x61;
			c = (char) code;
			break;// LATIN SMALL LETTER A WITH MACRON TO LATIN SMALL LETTER A
		case 0x0102: 
			code = 0x41;
			c = (char) code;
			break;// LATIN CAPITAL LETTER A WITH BREVE TO LATIN CAPITAL LETTER A
		case 0x0103: 
			code = 0x61;
			c = (char) code;
			break;// LATIN SMALL LETTER A WITH BREVE TO LATIN SMALL LETTER A
		case 0x0104: 
			code = 0x41;
			c = (char) code;
			break;// LATIN CAPITAL LETTER A WITH OGONEK TO LATIN CAPITAL LETTER A
		case 0x0105: 
			code = 0x61;
			c = (char) code;
			break;// LATIN SMALL LETTER A WITH OGONEK TO LATIN SMALL LETTER A
		case 0x0106: 
			code = 0x43;
			c = (char) code;
			break;// LATIN CAPITAL LETTER C WITH ACUTE TO LATIN CAPITAL LETTER C
		case 0x0107: 
			code = 0x63;
			c = (char) code;
			break;// LATIN SMALL LETTER C WITH ACUTE TO LATIN SMALL LETTER C
		case 0x0108:
			code = 0x43;
			c = (char) code;
			break;// LATIN CAPITAL LETTER C WITH CIRCUMFLEX TO LATIN CAPITAL LETTER C
		case 0x0109: 
			code = 0x63;
			c = (char) code;
			break;// LATIN SMALL LETTER C WITH CIRCUMFLEX TO LATIN SMALL LETTER C
		case 0x010A: 
			code = 0x43;
			c = (char) code;
			break;// LATIN CAPITAL LETTER C WITH DOT ABOVE TO LATIN CAPITAL LETTER C
		case 0x010B: 
			code = 0x63;
			c = (char) code;
			break;// LATIN SMALL LETTER C WITH DOT ABOVE TO LATIN SMALL LETTER C
		case 0x010C: 
			code = 0x43;
			c = (char) code;
			break;// LATIN CAPITAL LETTER C WITH CARON TO LATIN CAPITAL LETTER C
		case 0x010D: 
			code = 0x63;
			c = (char) code;
			break;// LATIN SMALL LETTER C WITH CARON TO LATIN SMALL LETTER C
		case 0x010E: 
			code = 0x44;
			c = (char) code;
			break; // LATIN CAPITAL LETTER D WITH CARON TO LATIN CAPITAL LETTER D
		case 0x010F: 
			code = 0x64;
			c = (char) code;
			break; // LATIN SMALL LETTER D WITH CARON TO LATIN SMALL LETTER D
		case 0x0110: 
			code = 0x44;
			c = (char) code;
			break; // LATIN CAPITAL LETTER D WITH STROKE TO LATIN CAPITAL LETTER D
		case 0x0111: 
			code = 0x64;
			c = (char) code;
			break; // LATIN SMALL LETTER D WITH STROKE TO LATIN SMALL LETTER D
		case 0x0112: 
			code = 0x45;
			c = (char) code;
			break;// LATIN CAPITAL LETTER E WITH MACRON TO LATIN CAPITAL LETTER E
		case 0x0113: 
			code = 0x65;
			c = (char) code;
			break;// LATIN SMALL LETTER E WITH MACRON TO LATIN SMALL LETTER E
		case 0x0114: 
			code = 0x45;
			c = (char) code;
			break;// LATIN CAPITAL LETTER E WITH BREVE TO LATIN CAPITAL LETTER E
		case 0x0115: 
			code = 0x65;
			c = (char) code;
			break;// LATIN SMALL LETTER E WITH BREVE TO LATIN SMALL LETTER E
		case 0x0116: 
			code = 0x45;
			c = (char) code;
			break;// LATIN CAPITAL LETTER E WITH DOT ABOVE TO LATIN CAPITAL LETTER E
		case 0x0117: 
			code = 0x65;
			c = (char) code;
			break;// LATIN SMALL LETTER E WITH DOT ABOVE TO LATIN SMALL LETTER E
		case 0x0118: 
			code = 0x45;
			c = (char) code;
			break;// LATIN CAPITAL LETTER E WITH OGONEK TO LATIN CAPITAL LETTER E
		case 0x0119: 
			code = 0x65;
			c = (char) code;
			break;// LATIN SMALL LETTER E WITH OGONEK TO LATIN SMALL LETTER E
		case 0x011A: 
			code = 0x45;
			c = (char) code;
			break;// LATIN CAPITAL LETTER E WITH CARON TO LATIN CAPITAL LETTER E
		case 0x011B: 
			code = 0x65;
			c = (char) code;
			break;// LATIN SMALL LETTER E WITH CARON TO LATIN SMALL LETTER E
		case 0x011C: 
			code = 0x47;
			c = (char) code;
			break;// LATIN CAPITAL LETTER G WITH CIRCUMFLEX TO LATIN CAPITAL LETTER G
		case 0x011D: 
			code = 0x67;
			c = (char) code;
			break;// LATIN SMALL LETTER G WITH CIRCUMFLEX TO LATIN SMALL LETTER G
		case 0x011E: 
			code = 0x47;
			c = (char) code;
			break;// LATIN CAPITAL LETTER G WITH BREVE TO LATIN CAPITAL LETTER G
		case 0x011F: 
			code = 0x67;
			c = (char) code;
			break;// LATIN SMALL LETTER G WITH BREVE TO LATIN SMALL LETTER G
		case 0x0120: 
			code = 0x47;
			c = (char) code;
			break;// LATIN CAPITAL LETTER G WITH DOT ABOVE TO LATIN CAPITAL LETTER G
		case 0x0121: 
			code = 0x67;
			c = (char) code;
			break;// LATIN SMALL LETTER G WITH DOT ABOVE TO LATIN SMALL LETTER G
		case 0x0122: 
			code = 0x47;
			c = (char) code;
			break;// LATIN CAPITAL LETTER G WITH CEDILLA TO LATIN CAPITAL LETTER G
		case 0x0123: 
			code = 0x67;
			c = (char) code;
			break;// LATIN SMALL LETTER G WITH CEDILLA TO LATIN SMALL LETTER G
		case 0x0124: 
			code = 0x48;
			c = (char) code;
			break;// LATIN CAPITAL LETTER H WITH CIRCUMFLEX TO LATIN CAPITAL LETTER H
		case 0x0125: 
			code = 0x68;
			c = (char) code;
			break;// LATIN SMALL LETTER H WITH CIRCUMFLEX TO LATIN SMALL LETTER H
		case 0x0126: 
			code = 0x48;
			c = (char) code;
			break;// LATIN CAPITAL LETTER H WITH STROKE TO LATIN CAPITAL LETTER H
		case 0x0127: 
			code = 0x68;
			c = (char) code;
			break;// LATIN SMALL LETTER H WITH STROKE TO LATIN SMALL LETTER H
		case 0x0128: 
			code = 0x49;
			c = (char) code;
			break;// LATIN CAPITAL LETTER I WITH TILDE TO LATIN CAPITAL LETTER I
		case 0x0129:
			code = 0x69;
			c = (char) code;
			break;	// LATIN SMALL LETTER I WITH TILDE TO LATIN SMALL LETTER I
		case 0x012A: 
			code = 0x49;
			c = (char) code;
			break;// LATIN CAPITAL LETTER I WITH MACRON TO LATIN CAPITAL LETTER I
		case 0x012B: 
			code = 0x69;
			c = (char) code;
			break;// LATIN SMALL LETTER I WITH MACRON TO LATIN SMALL LETTER I
		case 0x012C: 
			code = 0x49;
			c = (char) code;
			break;// LATIN CAPITAL LETTER I WITH BREVE TO LATIN CAPITAL LETTER I
		case 0x012D: 
			code = 0x69;
			c = (char) code;
			break;// LATIN SMALL LETTER I WITH BREVE TO LATIN SMALL LETTER I
		case 0x012E:
			code = 0x49;
			c = (char) code;
			break; // LATIN CAPITAL LETTER I WITH OGONEK TO LATIN CAPITAL LETTER I
		case 0x012F: 
			code = 0x69;
			c = (char) code;
			break; // LATIN SMALL LETTER I WITH OGONEK TO LATIN SMALL LETTER I
		case 0x0130:
			code = 0x49;
			c = (char) code;
			break; // LATIN CAPITAL LETTER I WITH DOT ABOVE TO LATIN CAPITAL LETTER I
		case 0x0134: 
			code = 0x4A;
			c = (char) code;
			break;// LATIN CAPITAL LETTER J WITH CIRCUMFLEX TO LATIN CAPITAL LETTER J
		case 0x0135: 
			code = 0x6A;
			c = (char) code;
			break;// LATIN SMALL LETTER J WITH CIRCUMFLEX TO LATIN SMALL LETTER J
		case 0x0136: 
			code = 0x4B;
			c = (char) code;
			break;// LATIN CAPITAL LETTER K WITH CEDILLA TO LATIN CAPITAL LETTER K
		case 0x0137: 
			code = 0x6B;
			c = (char) code;
			break;// LATIN SMALL LETTER K WITH CEDILLA TO LATIN SMALL LETTER K
		case 0x0139: 
			code = 0x4C;
			c = (char) code;
			break;// LATIN CAPITAL LETTER L WITH ACUTE TO LATIN CAPITAL LETTER L
		case 0x013A:
			code = 0x6C;
			c = (char) code;
			break;// LATIN SMALL LETTER L WITH ACUTE TO LATIN SMALL LETTER L
		case 0x013B: 
			code = 0x4C;
			c = (char) code;
			break;// LATIN CAPITAL LETTER L WITH CEDILLA TO LATIN CAPITAL LETTER L
		case 0x013C: 
			code = 0x6C;
			c = (char) code;
			break;// LATIN SMALL LETTER L WITH CEDILLA TO LATIN SMALL LETTER L
		case 0x013D: 
			code = 0x4C;
			c = (char) code;
			break;// LATIN CAPITAL LETTER L WITH CARON TO LATIN CAPITAL LETTER L
		case 0x013E: 
			code = 0x6C;
			c = (char) code;
			break;// LATIN SMALL LETTER L WITH CARON TO LATIN SMALL LETTER L
		case 0x0141: 
			code = 0x4C;
			c = (char) code;
			break;// LATIN CAPITAL LETTER L WITH STROKE TO LATIN CAPITAL LETTER L
		case 0x0142: 
			code = 0x6C;
			c = (char) code;
			break; // LATIN SMALL LETTER L WITH STROKE TO LATIN SMALL LETTER L
		case 0x0143:
			code = 0x4E;
			c = (char) code;
			break;// LATIN CAPITAL LETTER N WITH ACUTE TO LATIN CAPITAL LETTER N
		case 0x0144:
			code = 0x6E;
			c = (char) code;
			break;// LATIN SMALL LETTER N WITH ACUTE TO LATIN SMALL LETTER N
		case 0x0145:
			code = 0x4E;
			c = (char) code;
			break;// LATIN CAPITAL LETTER N WITH CEDILLA TO LATIN CAPITAL LETTER N
		case 0x0146: 
			code = 0x6E;
			c = (char) code;
			break;// LATIN SMALL LETTER N WITH CEDILLA TO LATIN SMALL LETTER N
		case 0x0147: 
			code = 0x4E;
			c = (char) code;
			break;// LATIN CAPITAL LETTER N WITH CARON TO LATIN CAPITAL LETTER N
		case 0x0148:
			code = 0x6E;
			c = (char) code;
			break;// LATIN SMALL LETTER N WITH CARON TO LATIN SMALL LETTER N
		case 0x014C: 
			code = 0x4F;
			c = (char) code;
			break;// LATIN CAPITAL LETTER O WITH MACRON TO LATIN CAPITAL LETTER O
		case 0x014D: 
			code = 0x6F;
			c = (char) code;
			break;// LATIN SMALL LETTER O WITH MACRON TO LATIN SMALL LETTER O
		case 0x014E: 
			code = 0x4F;
			c = (char) code;
			break;// LATIN CAPITAL LETTER O WITH BREVE TO LATIN CAPITAL LETTER O
		case 0x014F: 
			code = 0x6F;
			c = (char) code;
			break;// LATIN SMALL LETTER O WITH BREVE TO LATIN SMALL LETTER O
		case 0x0150: 
			code = 0x4F;
			c = (char) code;
			break;// LATIN CAPITAL LETTER O WITH DOUBLE ACUTE TO LATIN CAPITAL LETTER O
		case 0x0151: 
			code = 0x6F;
			c = (char) code;
			break;// LATIN SMALL LETTER O WITH DOUBLE ACUTE TO LATIN SMALL LETTER O
		case 0x0152:
			code = 0x4F;
			c = (char) code;
			break;// LATIN CAPITAL LIGATURE OE TO LATIN CAPITAL LETTER O
		case 0x0153: 
			code = 0x6F;
			c = (char) code;
			break;// LATIN SMALL LIGATURE OE TO LATIN SMALL LETTER O
		case 0x0154: 
			code = 0x52;
			c = (char) code;
			break;// LATIN CAPITAL LETTER R WITH ACUTE TO LATIN CAPITAL LETTER R
		case 0x0155:
			code = 0x72;
			c = (char) code;
			break;// LATIN SMALL LETTER R WITH ACUTE TO LATIN SMALL LETTER R
		case 0x0156:
			code = 0x52;
			c = (char) code;
			break;// LATIN CAPITAL LETTER R WITH CEDILLA TO LATIN CAPITAL LETTER R
		case 0x0157: 
			code = 0x72;
			c = (char) code;
			break;// LATIN SMALL LETTER R WITH CEDILLA TO LATIN SMALL LETTER R
		case 0x0158:
			code = 0x52;
			c = (char) code;
			break;// LATIN CAPITAL LETTER R WITH CARON TO LATIN CAPITAL LETTER R
		case 0x0159: 
			code = 0x72;
			c = (char) code;
			break;// LATIN SMALL LETTER R WITH CARON TO LATIN SMALL LETTER R
		case 0x015A:
			code = 0x53;
			c = (char) code;
			break;// LATIN CAPITAL LETTER S WITH ACUTE TO LATIN CAPITAL LETTER S
		case 0x015B: 
			code = 0x73;
			c = (char) code;
			break;// LATIN SMALL LETTER S WITH ACUTE TO LATIN SMALL LETTER S
		case 0x015C: 
			code = 0x53;
			c = (char) code;
			break;// LATIN CAPITAL LETTER S WITH CIRCUMFLEX TO LATIN CAPITAL LETTER S
		case 0x015D: 
			code = 0x73;
			c = (char) code;
			break;// LATIN SMALL LETTER S WITH CIRCUMFLEX TO LATIN SMALL LETTER S
		case 0x015E: 
			code = 0x53;
			c = (char) code;
			break;// LATIN CAPITAL LETTER S WITH CEDILLA TO LATIN CAPITAL LETTER S
		case 0x015F: 
			code = 0x73;
			c = (char) code;
			break;// LATIN SMALL LETTER S WITH CEDILLA TO LATIN SMALL LETTER S
		case 0x0160: 
			code = 0x53;
			c = (char) code;
			break; // LATIN CAPITAL LETTER S WITH CARON TO LATIN CAPITAL LETTER S
		case 0x0161: 
			code = 0x73;
			c = (char) code;
			break; // LATIN SMALL LETTER S WITH CARON TO LATIN SMALL LETTER S
		case 0x0162: 
			code = 0x54;
			c = (char) code;
			break;// LATIN CAPITAL LETTER T WITH CEDILLA TO LATIN CAPITAL LETTER T
		case 0x0163: 
			code = 0x74;
			c = (char) code;
			break;// LATIN SMALL LETTER T WITH CEDILLA TO LATIN SMALL LETTER T
		case 0x0164: 
			code = 0x54;
			c = (char) code;
			break;// LATIN CAPITAL LETTER T WITH CARON TO LATIN CAPITAL LETTER T
		case 0x0165:
			code = 0x74;
			c = (char) code;
			break;// LATIN SMALL LETTER T WITH CARON TO LATIN SMALL LETTER T
		case 0x0166:
			code = 0x54;
			c = (char) code;
			break;// LATIN CAPITAL LETTER T WITH STROKE TO LATIN CAPITAL LETTER T
		case 0x0167:
			code = 0x74;
			c = (char) code;
			break;// LATIN SMALL LETTER T WITH STROKE TO LATIN SMALL LETTER T
		case 0x0168:
			code = 0x55;
			c = (char) code;
			break;// LATIN CAPITAL LETTER U WITH TILDE TO LATIN CAPITAL LETTER U
		case 0x0169:
			code = 0x75;
			c = (char) code;
			break;// LATIN SMALL LETTER U WITH TILDE TO LATIN SMALL LETTER U
		case 0x016A:
			code = 0x55;
			c = (char) code;
			break;// LATIN CAPITAL LETTER U WITH MACRON TO LATIN CAPITAL LETTER U
		case 0x016B: 
			code = 0x75;
			c = (char) code;
			break;// LATIN SMALL LETTER U WITH MACRON TO LATIN SMALL LETTER U
		case 0x016C:
			code = 0x55;
			c = (char) code;
			break;// LATIN CAPITAL LETTER U WITH BREVE TO LATIN CAPITAL LETTER U
		case 0x016D: 
			code = 0x75;
			c = (char) code;
			break;// LATIN SMALL LETTER U WITH BREVE TO LATIN SMALL LETTER U
		case 0x016E: 
			code = 0x55;
			c = (char) code;
			break;// LATIN CAPITAL LETTER U WITH RING ABOVE TO LATIN CAPITAL LETTER U
		case 0x016F: 
			code = 0x75;
			c = (char) code;
			break;// LATIN SMALL LETTER U WITH RING ABOVE TO LATIN SMALL LETTER U
		case 0x0170: 
			code = 0x55;
			c = (char) code;
			break;// LATIN CAPITAL LETTER U WITH DOUBLE ACUTE TO LATIN CAPITAL LETTER U
		case 0x0171: 
			code = 0x75;
			c = (char) code;
			break;// LATIN SMALL LETTER U WITH DOUBLE ACUTE TO LATIN SMALL LETTER U
		case 0x0172:
			code = 0x55;
			c = (char) code;
			break;// LATIN CAPITAL LETTER U WITH OGONEK TO LATIN CAPITAL LETTER U
		case 0x0173: 
			code = 0x75;
			c = (char) code;
			break;// LATIN SMALL LETTER U WITH OGONEK TO LATIN SMALL LETTER U
		case 0x0174: 
			code = 0x57;
			c = (char) code;
			break;// LATIN CAPITAL LETTER W WITH CIRCUMFLEX TO LATIN CAPITAL LETTER W
		case 0x0175: 
			code = 0x77;
			c = (char) code;
			break;// LATIN SMALL LETTER W WITH CIRCUMFLEX TO LATIN SMALL LETTER W
		case 0x0176: 
			code = 0x59;
			c = (char) code;
			break;// LATIN CAPITAL LETTER Y WITH CIRCUMFLEX TO LATIN CAPITAL LETTER Y
		case 0x0177: 
			code = 0x79;
			c = (char) code;
			break;// LATIN SMALL LETTER Y WITH CIRCUMFLEX TO LATIN SMALL LETTER Y
		case 0x0178: 
			code = 0x59;
			c = (char) code;
			break;// LATIN CAPITAL LETTER Y WITH DIAERESIS TO LATIN CAPITAL LETTER Y
		case 0x0179:
			code = 0x5A;
			c = (char) code;
			break; // LATIN CAPITAL LETTER Z WITH ACUTE TO LATIN CAPITAL LETTER Z
		case 0x017A:
			code = 0x7A;
			c = (char) code;
			break; // LATIN SMALL LETTER Z WITH ACUTE TO LATIN SMALL LETTER Z
		case 0x017B: 
			code = 0x5A;
			c = (char) code;
			break;// LATIN CAPITAL LETTER Z WITH DOT ABOVE TO LATIN CAPITAL LETTER Z
		case 0x017C: 
			code = 0x7A;
			c = (char) code;
			break;// LATIN SMALL LETTER Z WITH DOT ABOVE TO LATIN SMALL LETTER Z
		case 0x017D: 
			code = 0x5A;
			c = (char) code;
			break;// LATIN CAPITAL LETTER Z WITH CARON TO LATIN CAPITAL LETTER Z
		case 0x017E: 
			code = 0x7A;
			c = (char) code;
			break;// LATIN SMALL LETTER Z WITH CARON TO LATIN SMALL LETTER Z
		case 0x0180: 
			code = 0x62;
			c = (char) code;
			break;// LATIN SMALL LETTER B WITH STROKE TO LATIN SMALL LETTER B
		case 0x0189:
			code = 0x44;
			c = (char) code;
			break;// LATIN CAPITAL LETTER AFRICAN D TO LATIN CAPITAL LETTER D
		// This is the one Latin Extended case that targets a high byte. 0x9F decodes as U+0192, so
		// U+0191 comes back lowercase.
		case 0x0191:
			code = 0x9F;
			c = (char) code;
			break;// LATIN CAPITAL LETTER F WITH HOOK TO LATIN SMALL LETTER F WITH HOOK
		case 0x0197: 
			code = 0x49;
			c = (char) code;
			break;// LATIN CAPITAL LETTER I WITH STROKE TO LATIN CAPITAL LETTER I
		case 0x019A:
			code = 0x6C;
			c = (char) code;
			break;// LATIN SMALL LETTER L WITH BAR TO LATIN SMALL LETTER L
		case 0x019F:
			code = 0x4F;
			c = (char) code;
			break;// LATIN CAPITAL LETTER O WITH MIDDLE TILDE TO LATIN CAPITAL LETTER O
		case 0x01A0: 
			code = 0x4F;
			c = (char) code;
			break;// LATIN CAPITAL LETTER O WITH HORN TO LATIN CAPITAL LETTER O
		case 0x01A1: 
			code = 0x6F;
			c = (char) code;
			break;// LATIN SMALL LETTER O WITH HORN TO LATIN SMALL LETTER O
		case 0x01A9: 
			code = 0x53;
			c = (char) code;
			break;// LATIN CAPITAL LETTER ESH TO LATIN CAPITAL LETTER S
		case 0x01AB: 
			code = 0x74;
			c = (char) code;
			break;// LATIN SMALL LETTER T WITH PALATAL HOOK TO LATIN SMALL LETTER T
		case 0x01AE: 
			code = 0x54;
			c = (char) code;
			break;// LATIN CAPITAL LETTER T WITH RETROFLEX HOOK TO LATIN CAPITAL LETTER T
		case 0x01AF:
			code = 0x55;
			c = (char) code;
			break;// LATIN CAPITAL LETTER U WITH HORN TO LATIN CAPITAL LETTER U
		case 0x01B0:
			code = 0x75;
			c = (char) code;
			break;// LATIN SMALL LETTER U WITH HORN TO LATIN SMALL LETTER U
		case 0x01B6: 
			code = 0x5A;
			c = (char) code;
			break;// LATIN CAPITAL LETTER Z WITH STROKE TO LATIN CAPITAL LETTER Z
		// Several cases in this switch target bytes from the upper half of the table by number.
		// Such a case depends on the static table keeping that byte at its current place. Here
		// 0xB3 decodes as U+2502.
		case 0x01C0: 
			code = 0xB3;
			c = (char) code;
			break;// LATIN LETTER DENTAL CLICK TO BOX DRAWINGS LIGHT VERTICAL
		case 0x01C3: 
			code = 0x21;
			c = (char) code;
			break;// LATIN LETTER RETROFLEX CLICK TO EXCLAMATION MARK
		case 0x01CD: 
			code = 0x41;
			c = (char) code;
			break;// LATIN CAPITAL LETTER A WITH CARON TO LATIN CAPITAL LETTER A
		case 0x01CE: 
			code = 0x61;
			c = (char) code;
			break;// LATIN SMALL LETTER A WITH CARON TO LATIN SMALL LETTER A
		case 0x01CF: 
			code = 0x49;
			c = (char) code;
			break;// LATIN CAPITAL LETTER I WITH CARON TO LATIN CAPITAL LETTER I
		case 0x01D0:
			code = 0x69;
			c = (char) code;
			break;// LATIN SMALL LETTER I WITH CARON TO LATIN SMALL LETTER I
		case 0x01D1: 
			code = 0x4F;
			c = (char) code;
			break;// LATIN CAPITAL LETTER O WITH CARON TO LATIN CAPITAL LETTER O
		case 0x01D2: 
			code = 0x6F;
			c = (char) code;
			break;// LATIN SMALL LETTER O WITH CARON TO LATIN SMALL LETTER O
		case 0x01D3: 
			code = 0x55;
			c = (char) code;
			break;// LATIN CAPITAL LETTER U WITH CARON TO LATIN CAPITAL LETTER U
		case 0x01D4: 
			code = 0x75;
			c = (char) code;
			break;// LATIN SMALL LETTER U WITH CARON TO LATIN SMALL LETTER U
		case 0x01D5: 
			code = 0x55;
			c = (char) code;
			break;// LATIN CAPITAL LETTER U WITH DIAERESIS AND MACRON TO LATIN CAPITAL LETTER U
		case 0x01D6: 
			code = 0x75;
			c = (char) code;
			break;// LATIN SMALL LETTER U WITH DIAERESIS AND MACRON TO LATIN SMALL LETTER U
		case 0x01D7:
			code = 0x55;
			c = (char) code;
			break;// LATIN CAPITAL LETTER U WITH DIAERESIS AND ACUTE TO LATIN CAPITAL LETTER U
		case 0x01D8: 
			code = 0x75;
			c = (char) code;
			break;// LATIN SMALL LETTER U WITH DIAERESIS AND ACUTE TO LATIN SMALL LETTER U
		case 0x01D9: 
			code = 0x55;
			c = (char) code;
			break;// LATIN CAPITAL LETTER U WITH DIAERESIS AND CARON TO LATIN CAPITAL LETTER U
		case 0x01DA:
			code = 0x75;
			c = (char) code;
			break;// LATIN SMALL LETTER U WITH DIAERESIS AND CARON TO LATIN SMALL LETTER U
		case 0x01DB: 
			code = 0x55;
			c = (char) code;
			break;// LATIN CAPITAL LETTER U WITH DIAERESIS AND GRAVE TO LATIN CAPITAL LETTER U
		case 0x01DC: 
			code = 0x75;
			c = (char) code;
			break;// LATIN SMALL LETTER U WITH DIAERESIS AND GRAVE TO LATIN SMALL LETTER U
		case 0x01DE: 
			code = 0x41;
			c = (char) code;
			break;// LATIN CAPITAL LETTER A WITH DIAERESIS AND MACRON TO LATIN CAPITAL LETTER A
		case 0x01DF: 
			code = 0x61;
			c = (char) code;
			break;// LATIN SMALL LETTER A WITH DIAERESIS AND MACRON TO LATIN SMALL LETTER A
		case 0x01E4:
			code = 0x47;
			c = (char) code;
			break;// LATIN CAPITAL LETTER G WITH STROKE TO LATIN CAPITAL LETTER G
		case 0x01E5: 
			code = 0x67;
			c = (char) code;
			break;// LATIN SMALL LETTER G WITH STROKE TO LATIN SMALL LETTER G
		case 0x01E6: 
			code = 0x47;
			c = (char) code;
			break;// LATIN CAPITAL LETTER G WITH CARON TO LATIN CAPITAL LETTER G
		case 0x01E7:
			code = 0x67;
			c = (char) code;
			break;// LATIN SMALL LETTER G WITH CARON TO LATIN SMALL LETTER G
		case 0x01E8:
			code = 0x4B;
			c = (char) code;
			break;// LATIN CAPITAL LETTER K WITH CARON TO LATIN CAPITAL LETTER K
		// The assignment to c has no effect on the result, since only code is returned. 0x6B
		// decodes as 'k'.
		case 0x01E9: // LATIN SMALL LETTER K WITH CARON			
			code = 0x6B;
			c = (char) 'k';
			break;
		case 0x01EA:
			code = 0x4F;
			c = (char) code;
			break;// LATIN CAPITAL LETTER O WITH OGONEK TO LATIN CAPITAL LETTER O
		case 0x01EB:
			code = 0x6F;
			c = (char) code;
			break;// LATIN SMALL LETTER O WITH OGONEK TO LATIN SMALL LETTER O
		case 0x01EC: 
			code = 0x4F;
			c = (char) code;
			break;// LATIN CAPITAL LETTER O WITH OGONEK AND MACRON TO LATIN CAPITAL LETTER O
		case 0x01ED: 
			code = 0x6F;
			c = (char) code;
			break;// LATIN SMALL LETTER O WITH OGONEK AND MACRON TO LATIN SMALL LETTER O
		case 0x01F0: 
			code = 0x6A;
			c = (char) code;
			break; // LATIN SMALL LETTER J WITH CARON TO LATIN SMALL LETTER J
		case 0x0261:
			code = 0x67;
			c = (char) code;
			break;// LATIN SMALL LETTER SCRIPT G TO LATIN SMALL LETTER G
		// 0x9B decodes as U+00F8 through the table.
		case 0x0278:
			code = 0x9B;
			c = (char) code;
			break;// LATIN SMALL LETTER PHI TO LATIN SMALL LETTER O WITH STROKE
		// 0xEF decodes as U+00B4, the acute accent in this table.
		case 0x02B9:
			code = 0xEF;
			c = (char) code;
			break;// MODIFIER LETTER PRIME TO ACUTE ACCENT
		case 0x02BA: 
			code = 0x22;
			c = (char) code;
			break; // MODIFIER LETTER DOUBLE PRIME TO QUOTATION MARK
		case 0x02BC:
			code = 0x27;
			c = (char) code;
			break;// MODIFIER LETTER APOSTROPHE TO APOSTROPHE
		case 0x02C4:
			code = 0x5E;
			c = (char) code;
			break;// MODIFIER LETTER UP ARROWHEAD TO CIRCUMFLEX ACCENT
		case 0x02C6:
			code = 0x5E;
			c = (char) code;
			break;// MODIFIER LETTER CIRCUMFLEX ACCENT TO CIRCUMFLEX ACCENT
		case 0x02C8: 
			code = 0x27;
			c = (char) code;
			break; // MODIFIER LETTER VERTICAL LINE TO APOSTROPHE
		// 0xC4 decodes as U+2500, a horizontal box line, which is used here as a flat bar.
		case 0x02C9: 
			code = 0xC4;
			c = (char) code;
			break; // MODIFIER LETTER MACRON TO BOX DRAWINGS LIGHT HORIZONTAL
		case 0x02CA:
			code = 0xEF;
			c = (char) code;
			break;// MODIFIER LETTER ACUTE ACCENT TO ACUTE ACCENT
		case 0x02CB:
			code = 0x27;
			c = (char) code;
			break;// MODIFIER LETTER GRAVE ACCENT TO APOSTROPHE
		case 0x02CD: 
			code = 0x5F;
			c = (char) code;
			break;// MODIFIER LETTER LOW MACRON TO LOW LINE
		// 0xF8 decodes as U+00B0, the degree sign.
		case 0x02DA:
			code = 0xF8;
			c = (char) code;
			break;// RING ABOVE TO DEGREE SIGN
		case 0x02DC:
			code = 0x7E;
			c = (char) code;
			break;// SMALL TILDE TO TILDE
		// Combining marks are emitted as standalone spacing characters. A base letter followed by
		// a combining mark therefore produces two bytes in total, not one.
		case 0x0300:// COMBINING GRAVE ACCENT TO APOSTROPHE		
			code = 0x27;
			c = (char) 0x27;
			break;
		case 0x0301:
			code = 0xEF;
			c = (char) code;
			break; // COMBINING ACUTE ACCENT TO ACUTE ACCENT
		case 0x0302: 
			code = 0x5E;
			c = (char) code;
			break;// COMBINING CIRCUMFLEX ACCENT TO CIRCUMFLEX ACCENT
		case 0x0303:
			code = 0x7E;
			c = (char) code;
			break; // COMBINING TILDE TO TILDE
		case 0x0304: 
			code = 0xEE;
			c = (char) code;
			break;// COMBINING MACRON TO MACRON
		case 0x0305:
			code = 0xEE;
			c = (char) code;
			break;// COMBINING OVERLINE TO MACRON
		case 0x0308:
			code = 0xF9;
			c = (char) code;
			break;// COMBINING DIAERESIS TO DIAERESIS
		case 0x030A: 
			code = 0xF8;
			c = (char) code;
			break;// COMBINING RING ABOVE TO DEGREE SIGN
		case 0x030E:
			code = 0x22;
			c = (char) code;
			break; // COMBINING DOUBLE VERTICAL LINE ABOVE TO QUOTATION MARK
		case 0x0327:
			code = 0xF7;
			c = (char) code;
			break; // COMBINING CEDILLA TO CEDILLA
		case 0x0331:// COMBINING MACRON BELOW TO LOW LINE		
			code = 0x5F;
			c = (char) 0x5F;
			break;
		case 0x0332:
			code = 0x5F;
			c = (char) code;
			break;// COMBINING LOW LINE TO LOW LINE
		case 0x037E: // GREEK QUESTION MARK     
			code = 0x3B;
			c = (char) 0x3b;
			break; // as Semicolon
		case 0x0393:
			code = 0x47;
			c = (char) code;
			break;// GREEK CAPITAL LETTER GAMMA TO LATIN CAPITAL LETTER G
		case 0x0398:
			code = 0x9D;
			c = (char) code;
			break;// GREEK CAPITAL LETTER THETA TO LATIN CAPITAL LETTER O WITH STROKE
		case 0x03A3: 
			code = 0x53;
			c = (char) code;
			break;// GREEK CAPITAL LETTER SIGMA TO LATIN CAPITAL LETTER S
		case 0x03A6:
			code = 0x46;
			c = (char) code;
			break;// GREEK CAPITAL LETTER PHI TO LATIN CAPITAL LETTER F
		case 0x03A9: 
			code = 0x4F;
			c = (char) code;
			break;// GREEK CAPITAL LETTER OMEGA TO LATIN CAPITAL LETTER O
		case 0x03B1: 
			code = 0x61;
			c = (char) code;
			break;// GREEK SMALL LETTER ALPHA TO LATIN SMALL LETTER A
		case 0x03B2:
			code = 0xE1;
			c = (char) code;
			break;// GREEK SMALL LETTER BETA TO LATIN SMALL LETTER SHARP S
		case 0x03B4:
			code = 0x64;
			c = (char) code;
			break;// GREEK SMALL LETTER DELTA TO LATIN SMALL LETTER D
		case 0x03B5: // GREEK SMALL LETTER EPSILON TO LATIN SMALL LETTER E
			code = 0x65;
			c = (char) code;
			break;
		case 0x03BC:
			code = 0xE6;
			c = (char) code;
			break;// GREEK SMALL LETTER MU TO MICRO SIGN
		case 0x03C0:
			code = 0x70;
			c = (char) code;
			break;// GREEK SMALL LETTER PI TO LATIN SMALL LETTER P
		case 0x03C3: 
			code = 0x73;
			c = (char) code;
			break;// GREEK SMALL LETTER SIGMA TO LATIN SMALL LETTER S
		case 0x03C4:
			code = 0x74;
			c = (char) code;
			break;// GREEK SMALL LETTER TAU TO LATIN SMALL LETTER T
		case 0x03C6: 
			code = 0x66;
			c = (char) code;
			break;// GREEK SMALL LETTER PHI TO LATIN SMALL LETTER F
		case 0x04BB: 
			code = 0x68;
			c = (char) code;
			break; // CYRILLIC SMALL LETTER SHHA TO LATIN SMALL LETTER H
		case 0x0589: // ARMENIAN FULL STOP        
			code = 0x3A;
			c = (char) 0x3a;
			break; // as Colon
		case 0x066A: 
			code = 0x25;
			c = (char) code;
			break;// ARABIC PERCENT SIGN TO PERCENT SIGN
		// Space variants collapse to 0x20, so their width differences are lost.
		case 0x2000:
			code = 0x20;
			c = (char) code;
			break;// EN QUAD TO SPACE
		case 0x2001:
			code = 0x20;
			c = (char) code;
			break;// EM QUAD TO SPACE
		case 0x2002: 
			code = 0x20;
			c = (char) code;
			break;// EN SPACE TO SPACE
		case 0x2003: 
			code = 0x20;
			c = (char) code;
			break;// EM SPACE TO SPACE
		case 0x2004: 
			code = 0x20;
			c = (char) code;
			break;// THREE-PER-EM SPACE TO SPACE
		case 0x2005: 
			code = 0x20;
			c = (char) code;
			break;// FOUR-PER-EM SPACE TO SPACE
		case 0x2006: 
			code = 0x20;
			c = (char) code;
			break;// SIX-PER-EM SPACE TO SPACE
		case 0x2010: 
			code = 0x2D;
			c = (char) code;
			break;// HYPHEN TO HYPHEN-MINUS
		case 0x2011: 
			code = 0x2D;
			c = (char) code;
			break;// NON-BREAKING HYPHEN TO HYPHEN-MINUS
		case 0x2013: 
			code = 0x2D;
			c = (char) code;
			break;// EN DASH TO HYPHEN-MINUS
		case 0x2014: 
			code = 0x2D;
			c = (char) code;
			break;// EM DASH TO HYPHEN-MINUS
		case 0x2018:
			code = 0x27;
			c = (char) code;
			break;// LEFT SINGLE QUOTATION MARK TO APOSTROPHE
		case 0x2019:
			code = 0x27;
			c = (char) code;
			break;// RIGHT SINGLE QUOTATION MARK TO APOSTROPHE
		case 0x201A:
			code = 0x27;
			c = (char) code;
			break; // SINGLE LOW-9 QUOTATION MARK TO APOSTROPHE
		case 0x201C:
			code = 0x22;
			c = (char) code;
			break;// LEFT DOUBLE QUOTATION MARK TO QUOTATION MARK
		case 0x201D: 
			code = 0x22;
			c = (char) code;
			break;// RIGHT DOUBLE QUOTATION MARK TO QUOTATION MARK
		case 0x201E:
			code = 0x22;
			c = (char) code;
			break; // DOUBLE LOW-9 QUOTATION MARK TO QUOTATION MARK
		case 0x2020:
			code = 0xC5;
			c = (char) code;
			break;// DAGGER TO BOX DRAWINGS LIGHT VERTICAL AND HORIZONTAL
		case 0x2021:
			code = 0xCE;
			c = (char) code;
			break;// DOUBLE DAGGER TO BOX DRAWINGS DOUBLE VERTICAL AND HORIZONTAL
		// These symbols map to control bytes 0x01 to 0x1F. Decoding goes through the same table,
		// which returns those bytes as the control code points U+0001 to U+001F, not as the
		// original symbols. For example, U+2022 encodes as 0x07 and decodes as U+0007.
		case 0x2022:
			code = 0x07;
			c = (char) code;
			break;// BULLET TO BULLET
		case 0x2024: // ONE DOT LEADER
			code = 0x07;
			c = (char) 0x07;
			break; // asBullet
		case 0x2026: // HORIZONTAL ELLIPSIS                        
			code = 0x2E;
			c = (char) 0x2e;
			break; // asFullStop
		case 0x2030:
			code = 0x25;
			c = (char) code;
			break;// PER MILLE SIGN TO PERCENT SIGN
		case 0x2032:
			code = 0xEF;
			c = (char) code;
			break;// PRIME TO ACUTE ACCENT
		case 0x2035:
			code = 0xEF;
			c = (char) code;
			break;// REVERSED PRIME TO ACUTE ACCENT
		case 0x2039:
			code = 0x3C;
			c = (char) code;
			break;// SINGLE LEFT-POINTING ANGLE QUOTATION MARK TO LESS-THAN SIGN
		case 0x203A: 
			code = 0x3E;
			c = (char) code;
			break; // SINGLE RIGHT-POINTING ANGLE QUOTATION MARK TO GREATER-THAN SIGN
		case 0x203C:
			code = 0x13;
			c = (char) code;
			break;// DOUBLE EXCLAMATION MARK TO DEVICE CONTROL THREE
		case 0x2044:
			code = 0x2F;
			c = (char) code;
			break;// FRACTION SLASH TO SOLIDUS
		case 0x2070:
			code = 0x30;
			c = (char) code;
			break;// SUPERSCRIPT ZERO TO DIGIT ZERO
		case 0x2074:
			code = 0x34;
			c = (char) code;
			break;// SUPERSCRIPT FOUR TO DIGIT FOUR
		case 0x2075:
			code = 0x35;
			c = (char) code;
			break;// SUPERSCRIPT FIVE TO DIGIT FIVE
		case 0x2076:
			code = 0x36;
			c = (char) code;
			break;// SUPERSCRIPT SIX TO DIGIT SIX
		case 0x2077:
			code = 0x37;
			c = (char) code;
			break;// SUPERSCRIPT SEVEN TO DIGIT SEVEN
		case 0x2078: 
			code = 0x38;
			c = (char) code;
			break;// SUPERSCRIPT EIGHT TO DIGIT EIGHT
		case 0x207F:
			code = 0x6E;
			c = (char) code;
			break;// SUPERSCRIPT LATIN SMALL LETTER N TO LATIN SMALL LETTER N
		case 0x2080:
			code = 0x30;
			c = (char) code;
			break;// SUBSCRIPT ZERO TO DIGIT ZERO
		// Subscripts one to three reuse the superscript bytes 0xFB, 0xFD and 0xFC, while the other
		// subscripts fall back to plain ASCII digits.
		case 0x2081:
			code = 0xFB;
			c = (char) code;
			break;// SUBSCRIPT ONE TO SUPERSCRIPT ONE
		case 0x2082:
			code = 0xFD;
			c = (char) code;
			break;// SUBSCRIPT TWO TO SUPERSCRIPT TWO
		case 0x2083:
			code = 0xFC;
			c = (char) code;
			break;// SUBSCRIPT THREE TO SUPERSCRIPT THREE
		case 0x2084:
			code = 0x34;
			c = (char) code;
			break;// SUBSCRIPT FOUR TO DIGIT FOUR
		case 0x2085:
			code = 0x35;
			c = (char) code;
			break;// SUBSCRIPT FIVE TO DIGIT FIVE
		case 0x2086:
			code = 0x36;
			c = (char) code;
			break;// SUBSCRIPT SIX TO DIGIT SIX
		case 0x2087: 
			code = 0x37;
			c = (char) code;
			break;// SUBSCRIPT SEVEN TO DIGIT SEVEN
		case 0x2088: 
			code = 0x38;
			c = (char) code;
			break;// SUBSCRIPT EIGHT TO DIGIT EIGHT
		case 0x2089:
			code = 0x39;
			c = (char) code;
			break;// SUBSCRIPT NINE TO DIGIT NINE
		// 0x9C decodes as U+00A3.
		case 0x20A4:
			code = 0x9C;
			c = (char) code;
			break;// LIRA SIGN TO POUND SIGN
		case 0x20A7:
			code = 0x50;
			c = (char) code;
			break;// PESETA SIGN TO LATIN CAPITAL LETTER P
		case 0x20DD:
			code = 0x4F;
			c = (char) code;
			break;// COMBINING ENCLOSING CIRCLE TO LATIN CAPITAL LETTER O
		case 0x2102:
			code = 0x43;
			c = (char) code;
			break;// DOUBLE-STRUCK CAPITAL C TO LATIN CAPITAL LETTER C
		case 0x2107:
			code = 0x45;
			c = (char) code;
			break;// EULER CONSTANT TO LATIN CAPITAL LETTER E
		case 0x210A: 
			code = 0x67;
			c = (char) code;
			break;// SCRIPT SMALL G TO LATIN SMALL LETTER G
		case 0x210B: 
			code = 0x48;
			c = (char) code;
			break;// SCRIPT CAPITAL H TO LATIN CAPITAL LETTER H
		case 0x210C: 
			code = 0x48;
			c = (char) code;
			break;// BLACK-LETTER CAPITAL H TO LATIN CAPITAL LETTER H
		case 0x210D:
			code = 0x48;
			c = (char) code;
			break;// DOUBLE-STRUCK CAPITAL H TO LATIN CAPITAL LETTER H
		case 0x210E: 
			code = 0x68;
			c = (char) code;
			break;// PLANCK CONSTANT TO LATIN SMALL LETTER H
		case 0x2110: 
			code = 0x49;
			c = (char) code;
			break;// SCRIPT CAPITAL I TO LATIN CAPITAL LETTER I
		case 0x2111: 
			code = 0x49;
			c = (char) code;
			break;// BLACK-LETTER CAPITAL I TO LATIN CAPITAL LETTER I
		case 0x2112: 
			code = 0x4C;
			c = (char) code;
			break;// SCRIPT CAPITAL L TO LATIN CAPITAL LETTER L
		case 0x2113:
			code = 0x6C;
			c = (char) code;
			break;// SCRIPT SMALL L TO LATIN SMALL LETTER L
		case 0x2115:
			code = 0x4E;
			c = (char) code;
			break;// DOUBLE-STRUCK CAPITAL N TO LATIN CAPITAL LETTER N
		case 0x2118:
			code = 0x50;
			c = (char) code;
			break;// SCRIPT CAPITAL P TO LATIN CAPITAL LETTER P
		case 0x2119: 
			code = 0x50;
			c = (char) code;
			break;// DOUBLE-STRUCK CAPITAL P TO LATIN CAPITAL LETTER P
		case 0x211A: 
			code = 0x51;
			c = (char) code;
			break;// DOUBLE-STRUCK CAPITAL Q TO LATIN CAPITAL LETTER Q
		case 0x211B: 
			code = 0x52;
			c = (char) code;
			break;// SCRIPT CAPITAL R TO LATIN CAPITAL LETTER R
		case 0x211C: 
			code = 0x52;
			c = (char) code;
			break;// BLACK-LETTER CAPITAL R TO LATIN CAPITAL LETTER R
		case 0x211D: 
			code = 0x52;
			c = (char) code;
			break;// DOUBLE-STRUCK CAPITAL R TO LATIN CAPITAL LETTER R
		case 0x2122:
			code = 0x54;
			c = (char) code;
			break;// TRADE MARK SIGN TO LATIN CAPITAL LETTER T
		case 0x2124:
			code = 0x5A;
			c = (char) code;
			break;// DOUBLE-STRUCK CAPITAL Z TO LATIN CAPITAL LETTER Z
		case 0x2126: 
			code = 0x4F;
			c = (char) code;
			break;// OHM SIGN TO LATIN CAPITAL LETTER O
		case 0x2128: 
			code = 0x5A;
			c = (char) code;
			break; // BLACK-LETTER CAPITAL Z TO LATIN CAPITAL LETTER Z
		case 0x212A: 
			code = 0x4B;
			c = (char) code;
			break;// KELVIN SIGN TO LATIN CAPITAL LETTER K
		// 0x8F decodes as U+00C5, the same letter without the separate sign code point.
		case 0x212B: 
			code = 0x8F;
			c = (char) code;
			break;// ANGSTROM SIGN TO LATIN CAPITAL LETTER A WITH RING ABOVE
		case 0x212C: 
			code = 0x42;
			c = (char) code;
			break;// SCRIPT CAPITAL B TO LATIN CAPITAL LETTER B
		case 0x212D:
			code = 0x43;
			c = (char) code;
			break;// BLACK-LETTER CAPITAL C TO LATIN CAPITAL LETTER C
		case 0x212E:
			code = 0x65;
			c = (char) code;
			break;// ESTIMATED SYMBOL TO LATIN SMALL LETTER E
		case 0x212F:
			code = 0x65;
			c = (char) code;
			break;// SCRIPT SMALL E TO LATIN SMALL LETTER E
		case 0x2130: 
			code = 0x45;
			c = (char) code;
			break;// SCRIPT CAPITAL E TO LATIN CAPITAL LETTER E
		case 0x2131: 
			code = 0x46;
			c = (char) code;
			break;// SCRIPT CAPITAL F TO LATIN CAPITAL LETTER F		
		case 0x2133: 
			code = 0x4D;
			c = (char) code;
			break;// SCRIPT CAPITAL M TO LATIN CAPITAL LETTER M	
		case 0x2134: 
			code = 0x6F;
			c = (char) code;
			break;// SCRIPT SMALL O TO LATIN SMALL LETTER O
		// The arrows map to control bytes, so they are emitted as the control codes named in each
		// line's comment.
		case 0x2190: 
			code = 0x1B;
			c = (char) code;
			break;// LEFTWARDS ARROW TO ESCAPE
		case 0x2191: 
			code = 0x18;
			c = (char) code;
			break;// UPWARDS ARROW TO CANCEL
		case 0x2192: 
			code = 0x1A;
			c = (char) code;
			break;// RIGHTWARDS ARROW TO SUBSTITUTE
		case 0x2193: 
			code = 0x19;
			c = (char) code;
			break;// DOWNWARDS ARROW TO END OF MEDIUM
		case 0x2194: 
			code = 0x1D;
			c = (char) code;
			break;// LEFT RIGHT ARROW TO GROUP SEPARATOR
		case 0x2195: 
			code = 0x12;
			c = (char) code;
			break;// UP DOWN ARROW TO DEVICE CONTROL TWO
		case 0x21A8: 
			code = 0x17;
			c = (char) code;
			break;// UP DOWN ARROW WITH BASE TO END OF TRANSMISSION BLOCK
		case 0x2205: 
			code = 0x9D;
			c = (char) code;
			break;// EMPTY SET TO LATIN CAPITAL LETTER O WITH STROKE
		case 0x2211: 
			code = 0x53;
			c = (char) code;
			break;// N-ARY SUMMATION TO LATIN CAPITAL LETTER S
		case 0x2212:
			code = 0x2D;
			c = (char) code;
			break;// MINUS SIGN TO HYPHEN-MINUS
		case 0x2213:
			code = 0xF1;
			c = (char) code;
			break;// MINUS-OR-PLUS SIGN TO PLUS-MINUS SIGN
		case 0x2215:
			code = 0x2F;
			c = (char) code;
			break;// DIVISION SLASH TO SOLIDUS
		case 0x2216:
			code = 0x2F;
			c = (char) code;
			break;// SET MINUS TO SOLIDUS
		case 0x2217:
			code = 0x2A;
			c = (char) code;
			break;// ASTERISK OPERATOR TO ASTERISK
		case 0x2218:
			code = 0xF8;
			c = (char) code;
			break;// RING OPERATOR TO DEGREE SIGN
		case 0x2219:
			code = 0x07;
			c = (char) code;
			break;// BULLET OPERATOR TO BULLET
		case 0x221A:
			code = 0x56;
			c = (char) code;
			break;// SQUARE ROOT TO LATIN CAPITAL LETTER V
		case 0x221E:
			code = 0x38;
			c = (char) code;
			break;// INFINITY TO DIGIT EIGHT
		case 0x221F:
			code = 0x1C;
			c = (char) code;
			break;// RIGHT ANGLE TO FILE SEPARATOR
		case 0x2223: 
			code = 0xB3;
			c = (char) code;
			break;// DIVIDES TO BOX DRAWINGS LIGHT VERTICAL
		case 0x2229:
			code = 0x6E;
			c = (char) code;
			break;// INTERSECTION TO LATIN SMALL LETTER N
		case 0x2236:
			code = 0x3A;
			c = (char) code;
			break;// RATIO TO COLON
		case 0x223C: // as Tilde
			code = 0x7E;
			c = (char) 0x7e;
			break;
		case 0x2248: // as Tilde                        
			code = 0x7E;
			c = (char) 0x7e;
			break;
		case 0x2261: // as Equal
			code = 0x3D;
			c = (char) 0x3d;
			break;
		case 0x2264:
			code = 0x3D;
			c = (char) code;
			break;// LESS-THAN OR EQUAL TO TO EQUALS SIGN
		case 0x2265:
			code = 0x3D;
			c = (char) code;
			break;// GREATER-THAN OR EQUAL TO TO EQUALS SIGN
		case 0x226A:
			code = 0xAE;
			c = (char) code;
			break;// MUCH LESS-THAN TO LEFT-POINTING DOUBLE ANGLE QUOTATION MARK
		case 0x226B:
			code = 0xAF;
			c = (char) code;
			break;// MUCH GREATER-THAN TO RIGHT-POINTING DOUBLE ANGLE QUOTATION MARK
		case 0x22C5: 
			code = 0xFA;
			c = (char) code;
			break;// DOT OPERATOR TO MIDDLE DOT
		// 0x7F decodes as U+007F, the same code point that 0x7F encodes from in byteToUnicode.
		case 0x2302: 
			code = 0x7F;
			c = (char) code;
			break;// HOUSE TO DELETE
		case 0x2303: 
			code = 0x5E;
			c = (char) code;
			break;// UP ARROWHEAD TO CIRCUMFLEX ACCENT
		case 0x2310: 
			code = 0xAA;
			c = (char) code;
			break;// REVERSED NOT SIGN TO NOT SIGN
		case 0x2320: 
			code = 0x28;
			c = (char) code;
			break;// TOP HALF INTEGRAL TO LEFT PARENTHESIS
		case 0x2321:
			code = 0x29;
			c = (char) code;
			break;// BOTTOM HALF INTEGRAL TO RIGHT PARENTHESIS
		case 0x2329: 
			code = 0x3C;
			c = (char) code;
			break; // LEFT-POINTING ANGLE BRACKET TO LESS-THAN SIGN
		case 0x232A:
			code = 0x3E;
			c = (char) code;
			break;// RIGHT-POINTING ANGLE BRACKET TO GREATER-THAN SIGN
		// Mixed single/double box corners and junctions have no byte in this table, so each is
		// folded onto the all-double form with the same shape.
		case 0x2552: // as BoxDrawingsDoubleDownAndRight                        
			code = 0xC9;
			c = (char) 0xc9;
			break;
		case 0x2553: // as BoxDrawingsDoubleDownAndRight            
			code = 0xC9;
			c = (char) 0xc9;
			break;
		case 0x2555: // as BoxDrawingsDoubleDownAndLeft                        
			code = 0xBB;
			c = (char) 0xbb;
			break;
		case 0x2556: // as BoxDrawingsDoubleDownAndLeft            
			code = 0xBB;
			c = (char) 0xbb;
			break;
		case 0x2558: // as BoxDrawingsDoubleUpAndRight                        
			code = 0xC8;
			c = (char) 0xc8;
			break;
		case 0x2559: // as BoxDrawingsDoubleUpAndRight            
			code = 0xC8;
			c = (char) 0xc8;
			break;
		case 0x255B: // as BoxDrawingsDoubleUpAndLeft                        
			code = 0xBC;
			c = (char) 0xbc;
			break;
		case 0x255C: // as BoxDrawingsDoubleUpAndLeft            
			code = 0xBC;
			c = (char) 0xbc;
			break;
		case 0x255E: // as BoxDrawingsDoubleVerticalAndRight                        
			code = 0xCC;
			c = (char) 0xcc;
			break;
		case 0x255F: // as BoxDrawingsDoubleVerticalAndRight            
			code = 0xCC;
			c = (char) 0xcc;
			break;
		case 0x2561: // as BoxDrawingsDoubleVerticalAndLeft                        
			code = 0xB9;
			c = (char) 0xb9;
			break;
		case 0x2562: // as BoxDrawingsDoubleVerticalAndLeft            
			code = 0xB9;
			c = (char) 0xb9;
			break;
		case 0x2564: // as BoxDrawingsDoubleDownAndHorizontal                        
			code = 0xCB;
			c = (char) 0xcb;
			break;
		case 0x2565: // as BoxDrawingsDoubleDownAndHorizontal            
			code = 0xCB;
			c = (char) 0xcb;
			break;
		case 0x2567: // as BoxDrawingsDoubleUpAndHorizontal
			code = 0xCA;
			c = (char) 0xca;
			break;
		case 0x2568: // as BoxDrawingsDoubleUpAndHorizontal
			code = 0xCA;
			c = (char) 0xca;
			break;
		case 0x256A: // as BoxDrawingsDoubleVerticalAndHorizontal                        
			code = 0xCE;
			c = (char) 0xce;
			break;
		case 0x256B: // as BoxDrawingsDoubleVerticalAndHorizontal            
			code = 0xCE;
			c = (char) 0xce;
			break;
		// Left and right half blocks both widen to 0xDB, the full block.
		case 0x258C: // as FullBlock                        
			code = 0xDB;
			c = (char) 0xdb;
			break;
		case 0x2590: // as FullBlock            
			code = 0xDB;
			c = (char) 0xdb;
			break;
		case 0x25AC:
			code = 0x16;
			c = (char) 0x16;
			break; // asSynchronousIdle
		case 0x25B2:
			code = 0x1E;
			c = (char) 0x1e;
			break; // asRecordSeparator
		case 0x25BA:
			code = 0x10;
			c = (char) 0x10;
			break; // asDataLinkEscape
		case 0x25BC:
			code = 0x1F;
			c = (char) 0x1f;
			break; // asUnitSeparator
		case 0x25C4:
			code = 0x11;
			c = (char) 0x11;
			break; // asDeviceControlOne
		case 0x25CB:
			code = 0x09;
			c = (char) 0x09;
			break; // asHorizontalTabulation
		case 0x25D8:
			code = 0x08;
			c = (char) 0x08;
			break; // asBackspace
		case 0x25D9:
			code = 0x0A;
			c = (char) 0x0a;
			break; // asLineFeed
			
		case 0x263A:
			code = 0x01;
			c = (char) 0x01;
			break; // asStartofHeading
		case 0x263B:
			code = 0x02;
			c = (char) 0x02;
			break; // asStartofText
		case 0x263C:
			code = 0x0F;
			c = (char) 0x0F;
			break; // asShiftIn
		case 0x2640:
			code = 0x0C;
			c = (char) 0x0C;
			break; // asFormFeed
		case 0x2642:
			code = 0x0B;
			c = (char) 0x0B;
			break; // asLineTabulation
		case 0x2660:
			code = 0x06;
			c = (char) 0x06;
			break; // asAcknowledge
		case 0x2663:
			code = 0x05;
			c = (char) 0x05;
			break; // asEnquiry
		case 0x2665:
			code = 0x03;
			c = (char) 0x03;
			break; // asEndofText
		case 0x2666:
			code = 0x04;
			c = (char) 0x04;
			break; // asEndofTransmission
		case 0x266A:
			code = 0x0D;
			c = (char) 0x0D;
			break; // asCarriageReturn
		case 0x266B:
			code = 0x0E;
			c = (char) 0x0E;
			break; // asShiftOut
			
		case 0x2713:
			code = 0x56;
			c = (char) 0x56;
			break; // asLatinCapitalLetterV
		case 0x2758:
			code = 0xB3;
			c = (char) 0xb3;
			break; // asBoxDrawingsLightVertical
		case 0x3000: // ideographic space            
			code = 0x20;
			c = (char) 0x20;
			break;
		case 0x3007: // asIdeographicNumberZero                        
			code = 0x4F;
			c = (char) 0x4f;
			break; // asLatinCapitalLetterO
		case 0x3008: // asLessthan                        
			code = 0x3C;
			c = (char) 0x3c;
			break; // asLessthan
		case 0x3009:
			code = 0x3E;
			c = (char) 0x3e;
			break; // asGreaterthan
		case 0x300a:
			code = 0xAE;
			c = (char) 0xae;
			break; // asLeftPointingDoubleAngleQuotation
		case 0x300b:
			code = 0xAF;
			c = (char) 0xaf;
			break; // asRightPointingDoubleAngleQuotation
		case 0x301a:
			code = 0x5B;
			c = (char) 0x5b;
			break; // asLeftSquareBracket
		case 0x301b:
			code = 0x5D;
			c = (char) 0x5d;
			break; // asRightSquareBracket
		case 0x30fb:// KATAKANAMIDDLE      
			code = 0xFA;
			c = (char) 0xfA;
			break; // as MiddleDot
			
		// Fullwidth forms U+FF01 to U+FF5E map one to one onto ASCII 0x21 to 0x7E. The offset is
		// 0xFEE0; for example, U+FF21 minus 0xFEE0 gives 0x41 ('A'). U+FF1F has no case here, so
		// it falls to the default, which also yields '?'.
		case 0xfF01: // as ExclamationMark              
			code = 0x21;
			c = (char) 0x21;
			break;
		case 0xfF02: // as quotationmark             
			code = 0x22;
			c = (char) 0x22;
			break;
		case 0xfF03: // asNumberSign                   
			code = 0x23;
			c = (char) 0x23;
			break;
		case 0xfF04: // asDollarSign                
			code = 0x24;
			c = (char) 0x24;
			break;
		case 0xfF05: // as PercentSign               
			code = 0x25;
			c = (char) 0x25;
			break;
		case 0xfF06: // as Ampersand                
			code = 0x26;
			c = (char) 0x26;
			break;
		case 0xfF07: // as Apostrophe                     
			code = 0x27;
			c = (char) 0x27;
			break;
		case 0xfF08: // as left parenthesis                         
			code = 0x28;
			c = (char) 0x28;
			break;
		case 0xfF09: // as right parenthesis                         
			code = 0x29;
			c = (char) 0x29;
			break;
		case 0xfF0A: // as asterisk                       
			code = 0x2A;
			c = (char) 0x2A;
			break;
		case 0xfF0B: // as Plus Sign                       
			code = 0x2B;
			c = (char) 0x2B;
			break;
		case 0xfF0C: // as comma                    
			code = 0x2C;
			c = (char) 0x2C;
			break;
		case 0xfF0D: // as hyphen                  
			code = 0x2D;
			c = (char) 0x2D;
			break;
		case 0xfF0E: // as full stop                
			code = 0x2E;
			c = (char) 0x2E;
			break;
		case 0xfF0F: // as Slash            
			code = 0x2F;
			c = (char) 0x2F;
			break;
		case 0xfF10: // as digit zero                
			code = 0x30;
			c = (char) 0x30;
			break;
		case 0xfF11: // as digit one                
			code = 0x31;
			c = (char) 0x31;
			break;
		case 0xfF12: // as digit two                
			code = 0x32;
			c = (char) 0x32;
			break;
		case 0xfF13: // as digit three                     
			code = 0x33;
			c = (char) 0x33;
			break;
		case 0xfF14: // as Digit FOUR                  
			code = 0x34;
			c = (char) 0x34;
			break;
		case 0xfF15: // as Digit Five                 
			code = 0x35;
			c = (char) 0x35;
			break;
		case 0xfF16: // as Digit Six                
			code = 0x36;
			c = (char) 0x36;
			break;
		case 0xfF17: // as DigitSeven            
			code = 0x37;
			c = (char) 0x37;
			break;
		case 0xfF18: // as Eight
			code = 0x38;
			c = (char) 0x38;
			break;
		case 0xfF19: // as Nine 
			code = 0x39;
			c = (char) 0x39;
			break;
		case 0xfF1A: // as COLON                 
			code = 0x3A;
			c = (char) 0x3A;
			break;
		case 0xfF1B: // as SemiColon                
			code = 0x3B;
			c = (char) 0x3B;
			break;
		case 0xfF1C: // as LESSTHAN                  
			code = 0x3C;
			c = (char) 0x3C;
			break;
		case 0xfF1D: // as Equal                
			code = 0x3D;
			c = (char) 0x3D;
			break;
		case 0xfF1E: // as GreaterThan                
			code = 0x3E;
			c = (char) 0x3E;
			break;
		case 0xfF20: // as At           
			code = 0x40;
			c = (char) 0x40;
			break;
		case 0xfF21: // as FULLWIDTHLATINCAPITALLETTERA                     
			code = 0x41;
			c = (char) 0x41;
			break;
		case 0xfF22: // asFULLWIDTHLATINCAPITALLETTERB                     
			code = 0x42;
			c = (char) 0x42;
			break;
		case 0xfF23: // asFULLWIDTHLATINCAPITALLETTERC                     
			code = 0x43;
			c = (char) 0x43;
			break;
			
		case 0xfF24: // as FULLWIDTH LATIN CAPITAL LETTER D
			code = 0x44;
			c = (char) 0x44;
			break;
		case 0xfF25: // as FULLWIDTH LATIN CAPITAL LETTER E                     
			code = 0x45;
			c = (char) 0x45;
			break;
		case 0xfF26: // as FULLWIDTH LATIN CAPITAL LETTER F                     
			code = 0x46;
			c = (char) 0x46;
			break;
		case 0xfF27: // as FULLWIDTH LATIN CAPITAL LETTER G                     
			code = 0x47;
			c = (char) 0x47;
			break;
			
		case 0xfF28: // as FULLWIDTH LATIN CAPITAL LETTER H
			code = 0x48;
			c = (char) 0x48;
			break;
		case 0xfF29: // as FULLWIDTH LATIN CAPITAL LETTER I                     
			code = 0x49;
			c = (char) 0x49;
			break;
		case 0xfF2A: // as FULLWIDTH LATIN CAPITAL LETTER J                     
			code = 0x4A;
			c = (char) 0x4A;
			break;
		case 0xfF2B: // as FULLWIDTH LATIN CAPITAL LETTER K                     
			code = 0x4B;
			c = (char) 0x4B;
			break;
			
		case 0xfF2C: // as FULLWIDTH LATIN CAPITAL LETTER L
			code = 0x4C;
			c = (char) 0x4C;
			break;
		case 0xfF2D: // as FULLWIDTH LATIN CAPITAL LETTER M                     
			code = 0x4D;
			c = (char) 0x4D;
			break;
		case 0xfF2E: // as FULLWIDTH LATIN CAPITAL LETTER N                     
			code = 0x4E;
			c = (char) 0x4E;
			break;
		case 0xfF2F: // as FULLWIDTH LATIN CAPITAL LETTER O                     
			code = 0x4F;
			c = (char) 0x4F;
			break;
		case 0xfF30: // as FULLWIDTH LATIN CAPITAL LETTER P                     
			code = 0x50;
			c = (char) 0x50;
			break;
		case 0xfF31: // as FULLWIDTH LATIN CAPITAL LETTER Q                     
			code = 0x51;
			c = (char) 0x51;
			break;
		case 0xfF32: // as FULLWIDTH LATIN CAPITAL LETTER R                     
			code = 0x52;
			c = (char) 0x52;
			break;
		case 0xfF33: // as FULLWIDTH LATIN CAPITAL LETTER S                     
			code = 0x53;
			c = (char) 0x53;
			break;
			
		case 0xfF34: // as FULLWIDTH LATIN CAPITAL LETTER T
			code = 0x54;
			c = (char) 0x54;
			break;
		case 0xfF35: // as FULLWIDTH LATIN CAPITAL LETTER U                     
			code = 0x55;
			c = (char) 0x55;
			break;
		case 0xfF36: // as FULLWIDTH LATIN CAPITAL LETTER V                     
			code = 0x56;
			c = (char) 0x56;
			break;
		case 0xfF37: // as FULLWIDTH LATIN CAPITAL LETTER W                     
			code = 0x57;
			c = (char) 0x57;
			break;
		case 0xfF38: // as FULLWIDTH LATIN CAPITAL LETTER X                     
			code = 0x58;
			c = (char) 0x58;
			break;
		case 0xfF39: // as FULLWIDTH LATIN CAPITAL LETTER Y                     
			code = 0x59;
			c = (char) 0x59;
			break;
		case 0xfF3A: // as FULLWIDTH LATIN CAPITAL LETTER Z                     
			code = 0x5A;
			c = (char) 0x5A;
			break;
			
		case 0xfF3B: // as FULLWIDTH LEFT SQUARE BRACKET                            
			code = 0x5B;
			c = (char) 0x5B;
			break;
		case 0xfF3C: // as FULLWIDTH REVERSE SOLIDUS                        
			code = 0x5C;
			c = (char) 0x5C;
			break;
		case 0xfF3D: // as FULLWIDTH RIGHT SQUARE BRACKET                           
			code = 0x5D;
			c = (char) 0x5D;
			break;
		case 0xfF3E: // as FULLWIDTH CIRCUMFLEX ACCENT                      
			code = 0x5E;
			c = (char) 0x5E;
			break;
		case 0xfF3F: // as FULLWIDTH LOW LINE                 
			code = 0x5F;
			c = (char) 0x5F;
			break;
		case 0xfF40: // as FULLWIDTH GRAVE ACCENT                     
			code = 0x60;
			c = (char) 0x60;
			break;
		case 0xfF41: // as FULLWIDTH LATIN SMALL LETTER a                      
			code = 0x61;
			c = (char) 0x61;
			break;
		case 0xfF42: // as FULLWIDTH LATIN SMALL LETTER b                      
			code = 0x62;
			c = (char) 0x62;
			break;
		case 0xfF43: // as FULLWIDTH LATIN SMALL LETTER c                     
			code = 0x63;
			c = (char) 0x63;
			break;
		case 0xfF44: // as FULLWIDTH LATIN SMALL LETTER d                      
			code = 0x64;
			c = (char) 0x64;
			break;
		case 0xfF45: // as FULLWIDTH LATIN SMALL LETTER e                      
			code = 0x65;
			c = (char) 0x65;
			break;
		case 0xfF46: // as FULLWIDTH LATIN SMALL LETTER f                      
			code = 0x66;
			c = (char) 0x66;
			break;
		case 0xfF47: // as FULLWIDTH LATIN SMALL LETTER g                      
			code = 0x67;
			c = (char) 0x67;
			break;
		case 0xfF48: // as FULLWIDTH LATIN SMALL LETTER h                      
			code = 0x68;
			c = (char) 0x68;
			break;
		case 0xfF49: // as FULLWIDTH LATIN SMALL LETTER i                        
			code = 0x69;
			c = (char) 0x69;
			break;
		case 0xfF4A: // as FULLWIDTH LATIN SMALL LETTER j                      
			code = 0x6A;
			c = (char) 0x6A;
			break;
		case 0xfF4B: // as FULLWIDTH LATIN SMALL LETTER k                      
			code = 0x6B;
			c = (char) 0x6B;
			break;
		case 0xfF4C: // as FULLWIDTH LATIN SMALL LETTER l                      
			code = 0x6C;
			c = (char) 0x6C;
			break;
		case 0xfF4D: // as FULLWIDTH LATIN SMALL LETTER m                      
			code = 0x6D;
			c = (char) 0x6D;
			break;
		case 0xfF4E: // as FULLWIDTH LATIN SMALL LETTER n                      
			code = 0x6E;
			c = (char) 0x6E;
			break;
		case 0xfF4F: // as FULLWIDTH LATIN SMALL LETTER o                      
			code = 0x6F;
			c = (char) 0x6F;
			break;
		case 0xfF50: // as FULLWIDTH LATIN SMALL LETTER p                      
			code = 0x70;
			c = (char) 0x70;
			break;
		case 0xfF51: // as FULLWIDTH LATIN SMALL LETTER q                      
			code = 0x71;
			c = (char) 0x71;
			break;
		case 0xfF52: // as FULLWIDTH LATIN SMALL LETTER r                      
			code = 0x72;
			c = (char) 0x72;
			break;
		case 0xfF53: // as FULLWIDTH LATIN SMALL LETTER s                      
			code = 0x73;
			c = (char) 0x73;
			break;
		case 0xfF54: // as FULLWIDTH LATIN SMALL LETTER t                      
			code = 0x74;
			c = (char) 0x74;
			break;
			
		case 0xfF55: // as FULLWIDTH LATIN SMALL LETTER u                     
			code = 0x75;
			c = (char) 0x75;
			break;
			
		case 0xfF56: // as FULLWIDTH LATIN SMALL LETTER v                      
			code = 0x76;
			c = (char) 0x76;
			break;
		case 0xfF57: // as FULLWIDTH LATIN SMALL LETTER w                     
			code = 0x77;
			c = (char) 0x77;
			break;
		case 0xfF58: // as FULLWIDTH LATIN SMALL LETTER x                      
			code = 0x78;
			c = (char) 0x78;
			break;
		case 0xfF59: // as FULLWIDTH LATIN SMALL LETTER y                   
			code = 0x79;
			c = (char) 0x79;
			break;
		case 0xfF5A: // as FULLWIDTH LATIN SMALL LETTER z                      
			code = 0x7A;
			c = (char) 0x7A;
			break;
		case 0xfF5B: // as FULLWIDTH LEFT CURLY BRACKET                     
			code = 0x7B;
			c = (char) 0x7B;
			break;
		case 0xfF5C: // as FULLWIDTH VERTICAL LINE                      
			code = 0x7C;
			c = (char) 0x7C;
			break;
		case 0xfF5D: // as FULLWIDTH RIGHT CURLY BRACKET                     
			code = 0x7D;
			c = (char) 0x7D;
			break;
		case 0xfF5E: // as FULLWIDTH TILDE      
			code = 0x7E;
			c = (char) 0x7E;
			break;
		// Any other character, including U+FFFD and unpaired surrogates, encodes as 0x3F. The
		// output always has exactly one byte per input char and never throws, but a '?' in the
		// output cannot be told apart from a real question mark.
		default:
		{
			code = 0x3f;
			c = (char) code;
		}
			break;
		}

		// The narrowing cast wraps codes above 0x7F to negative bytes, for example 0xAE becomes
		// -82. Every value assigned to code fits in 0x00..0xFF, so no information is lost.
		return (byte) code;
	}
	}
	
}
