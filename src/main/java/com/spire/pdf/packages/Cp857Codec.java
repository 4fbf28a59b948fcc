package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Code page 857 single-byte codec. Every byte 0x00..0xFF decodes through byteToUnicode. Encoding
 * tries the exact reverse table first and falls back to a look-alike byte or '?'.
 */
public class Cp857Codec extends SingleByteEncoding {
    /**
     * Public and mutable: changing either map affects every instance and every caller. Both maps
     * are filled once in the static initializer.
     */
    public static HashMap<Integer, Integer> byteToUnicode = new HashMap<Integer, Integer>();
    /**
     * Reverse of byteToUnicode, built after the table is complete. The forward table is
     * one-to-one, so no key is overwritten here and all 256 bytes round-trip.
     */
    public static HashMap<Integer, Integer> unicodeToByte = new HashMap<Integer, Integer>();

    static {
        // Entries 0x00..0x7F map each byte to the same code point, so ASCII text encodes and
        // decodes unchanged.
        byteToUnicode.put(0x0000, 0x0000); // NULL (NUL)
        byteToUnicode.put(0x0001, 0x0001); // START OF HEADING (SOH)
        byteToUnicode.put(0x0002, 0x0002); // START OF TEXT (STX)
        byteToUnicode.put(0x0003, 0x0003); // END OF TEXT (ETX)
        byteToUnicode.put(0x0004, 0x0004); // END OF TRANSMISSION (EOT)
        byteToUnicode.put(0x0005, 0x0005); // ENQUIRY (ENQ)
        byteToUnicode.put(0x0006, 0x0006); // ACKNOWLEDGE (ACK)
        byteToUnicode.put(0x0007, 0x0007); // BELL (BEL)
        byteToUnicode.put(0x0008, 0x0008); // BACKSPACE (BS)
        byteToUnicode.put(0x0009, 0x0009); // CHARACTER TABULATION (HT)
        byteToUnicode.put(0x000A, 0x000A); // LINE FEED (LF)
        byteToUnicode.put(0x000B, 0x000B); // LINE TABULATION (VT)
        byteToUnicode.put(0x000C, 0x000C); // FORM FEED (FF)
        byteToUnicode.put(0x000D, 0x000D); // CARRIAGE RETURN (CR)
        byteToUnicode.put(0x000E, 0x000E); // SHIFT OUT (SO)
        byteToUnicode.put(0x000F, 0x000F); // SHIFT IN (SI)
        byteToUnicode.put(0x0010, 0x0010); // DATA LINK ESCAPE (DLE)
        byteToUnicode.put(0x0011, 0x0011); // DEVICE CONTROL ONE (DC1)
        byteToUnicode.put(0x0012, 0x0012); // DEVICE CONTROL TWO (DC2)
        byteToUnicode.put(0x0013, 0x0013); // DEVICE CONTROL THREE (DC3)
        byteToUnicode.put(0x0014, 0x0014); // DEVICE CONTROL FOUR (DC4)
        byteToUnicode.put(0x0015, 0x0015); // NEGATIVE ACKNOWLEDGE (NAK)
        byteToUnicode.put(0x0016, 0x0016); // SYNCHRONOUS IDLE (SYN)
        byteToUnicode.put(0x0017, 0x0017); // END OF TRANSMISSION BLOCK (ETB)
        byteToUnicode.put(0x0018, 0x0018); // CANCEL (CAN)
        byteToUnicode.put(0x0019, 0x0019); // END OF MEDIUM (EM)
        byteToUnicode.put(0x001A, 0x001A); // SUBSTITUTE (SUB)
        byteToUnicode.put(0x001B, 0x001B); // ESCAPE (ESC)
        byteToUnicode.put(0x001C, 0x001C); // INFORMATION SEPARATOR FOUR (FS)
        byteToUnicode.put(0x001D, 0x001D); // INFORMATION SEPARATOR THREE (GS)
        byteToUnicode.put(0x001E, 0x001E); // INFORMATION SEPARATOR TWO (RS)
        byteToUnicode.put(0x001F, 0x001F); // INFORMATION SEPARATOR ONE (US)
        byteToUnicode.put(0x0020, 0x0020); // SPACE
        byteToUnicode.put(0x0021, 0x0021); // EXCLAMATION MARK
        byteToUnicode.put(0x0022, 0x0022); // QUOTATION MARK
        byteToUnicode.put(0x0023, 0x0023); // NUMBER SIGN
        byteToUnicode.put(0x0024, 0x0024); // DOLLAR SIGN
        byteToUnicode.put(0x0025, 0x0025); // PERCENT SIGN
        byteToUnicode.put(0x0026, 0x0026); // AMPERSAND
        byteToUnicode.put(0x0027, 0x0027); // APOSTROPHE
        byteToUnicode.put(0x0028, 0x0028); // LEFT PARENTHESIS
        byteToUnicode.put(0x0029, 0x0029); // RIGHT PARENTHESIS
        byteToUnicode.put(0x002A, 0x002A); // ASTERISK
        byteToUnicode.put(0x002B, 0x002B); // PLUS SIGN
        byteToUnicode.put(0x002C, 0x002C); // COMMA
        byteToUnicode.put(0x002D, 0x002D); // HYPHEN-MINUS
        byteToUnicode.put(0x002E, 0x002E); // FULL STOP
        byteToUnicode.put(0x002F, 0x002F); // SOLIDUS
        byteToUnicode.put(0x0030, 0x0030); // DIGIT ZERO
        byteToUnicode.put(0x0031, 0x0031); // DIGIT ONE
        byteToUnicode.put(0x0032, 0x0032); // DIGIT TWO
        byteToUnicode.put(0x0033, 0x0033); // DIGIT THREE
        byteToUnicode.put(0x0034, 0x0034); // DIGIT FOUR
        byteToUnicode.put(0x0035, 0x0035); // DIGIT FIVE
        byteToUnicode.put(0x0036, 0x0036); // DIGIT SIX
        byteToUnicode.put(0x0037, 0x0037); // DIGIT SEVEN
        byteToUnicode.put(0x0038, 0x0038); // DIGIT EIGHT
        byteToUnicode.put(0x0039, 0x0039); // DIGIT NINE
        byteToUnicode.put(0x003A, 0x003A); // COLON
        byteToUnicode.put(0x003B, 0x003B); // SEMICOLON
        byteToUnicode.put(0x003C, 0x003C); // LESS-THAN SIGN
        byteToUnicode.put(0x003D, 0x003D); // EQUALS SIGN
        byteToUnicode.put(0x003E, 0x003E); // GREATER-THAN SIGN
        byteToUnicode.put(0x003F, 0x003F); // QUESTION MARK
        byteToUnicode.put(0x0040, 0x0040); // COMMERCIAL AT
        byteToUnicode.put(0x0041, 0x0041); // LATIN CAPITAL LETTER A
        byteToUnicode.put(0x0042, 0x0042); // LATIN CAPITAL LETTER B
        byteToUnicode.put(0x0043, 0x0043); // LATIN CAPITAL LETTER C
        byteToUnicode.put(0x0044, 0x0044); // LATIN CAPITAL LETTER D
        byteToUnicode.put(0x0045, 0x0045); // LATIN CAPITAL LETTER E
        byteToUnicode.put(0x0046, 0x0046); // LATIN CAPITAL LETTER F
        byteToUnicode.put(0x0047, 0x0047); // LATIN CAPITAL LETTER G
        byteToUnicode.put(0x0048, 0x0048); // LATIN CAPITAL LETTER H
        byteToUnicode.put(0x0049, 0x0049); // LATIN CAPITAL LETTER I
        byteToUnicode.put(0x004A, 0x004A); // LATIN CAPITAL LETTER J
        byteToUnicode.put(0x004B, 0x004B); // LATIN CAPITAL LETTER K
        byteToUnicode.put(0x004C, 0x004C); // LATIN CAPITAL LETTER L
        byteToUnicode.put(0x004D, 0x004D); // LATIN CAPITAL LETTER M
        byteToUnicode.put(0x004E, 0x004E); // LATIN CAPITAL LETTER N
        byteToUnicode.put(0x004F, 0x004F); // LATIN CAPITAL LETTER O
        byteToUnicode.put(0x0050, 0x0050); // LATIN CAPITAL LETTER P
        byteToUnicode.put(0x0051, 0x0051); // LATIN CAPITAL LETTER Q
        byteToUnicode.put(0x0052, 0x0052); // LATIN CAPITAL LETTER R
        byteToUnicode.put(0x0053, 0x0053); // LATIN CAPITAL LETTER S
        byteToUnicode.put(0x0054, 0x0054); // LATIN CAPITAL LETTER T
        byteToUnicode.put(0x0055, 0x0055); // LATIN CAPITAL LETTER U
        byteToUnicode.put(0x0056, 0x0056); // LATIN CAPITAL LETTER V
        byteToUnicode.put(0x0057, 0x0057); // LATIN CAPITAL LETTER W
        byteToUnicode.put(0x0058, 0x0058); // LATIN CAPITAL LETTER X
        byteToUnicode.put(0x0059, 0x0059); // LATIN CAPITAL LETTER Y
        byteToUnicode.put(0x005A, 0x005A); // LATIN CAPITAL LETTER Z
        byteToUnicode.put(0x005B, 0x005B); // LEFT SQUARE BRACKET
        byteToUnicode.put(0x005C, 0x005C); // REVERSE SOLIDUS
        byteToUnicode.put(0x005D, 0x005D); // RIGHT SQUARE BRACKET
        byteToUnicode.put(0x005E, 0x005E); // CIRCUMFLEX ACCENT
        byteToUnicode.put(0x005F, 0x005F); // LOW LINE
        byteToUnicode.put(0x0060, 0x0060); // GRAVE ACCENT
        byteToUnicode.put(0x0061, 0x0061); // LATIN SMALL LETTER A
        byteToUnicode.put(0x0062, 0x0062); // LATIN SMALL LETTER B
        byteToUnicode.put(0x0063, 0x0063); // LATIN SMALL LETTER C
        byteToUnicode.put(0x0064, 0x0064); // LATIN SMALL LETTER D
        byteToUnicode.put(0x0065, 0x0065); // LATIN SMALL LETTER E
        byteToUnicode.put(0x0066, 0x0066); // LATIN SMALL LETTER F
        byteToUnicode.put(0x0067, 0x0067); // LATIN SMALL LETTER G
        byteToUnicode.put(0x0068, 0x0068); // LATIN SMALL LETTER H
        byteToUnicode.put(0x0069, 0x0069); // LATIN SMALL LETTER I
        byteToUnicode.put(0x006A, 0x006A); // LATIN SMALL LETTER J
        byteToUnicode.put(0x006B, 0x006B); // LATIN SMALL LETTER K
        byteToUnicode.put(0x006C, 0x006C); // LATIN SMALL LETTER L
        byteToUnicode.put(0x006D, 0x006D); // LATIN SMALL LETTER M
        byteToUnicode.put(0x006E, 0x006E); // LATIN SMALL LETTER N
        byteToUnicode.put(0x006F, 0x006F); // LATIN SMALL LETTER O
        byteToUnicode.put(0x0070, 0x0070); // LATIN SMALL LETTER P
        byteToUnicode.put(0x0071, 0x0071); // LATIN SMALL LETTER Q
        byteToUnicode.put(0x0072, 0x0072); // LATIN SMALL LETTER R
        byteToUnicode.put(0x0073, 0x0073); // LATIN SMALL LETTER S
        byteToUnicode.put(0x0074, 0x0074); // LATIN SMALL LETTER T
        byteToUnicode.put(0x0075, 0x0075); // LATIN SMALL LETTER U
        byteToUnicode.put(0x0076, 0x0076); // LATIN SMALL LETTER V
        byteToUnicode.put(0x0077, 0x0077); // LATIN SMALL LETTER W
        byteToUnicode.put(0x0078, 0x0078); // LATIN SMALL LETTER X
        byteToUnicode.put(0x0079, 0x0079); // LATIN SMALL LETTER Y
        byteToUnicode.put(0x007A, 0x007A); // LATIN SMALL LETTER Z
        byteToUnicode.put(0x007B, 0x007B); // LEFT CURLY BRACKET
        byteToUnicode.put(0x007C, 0x007C); // VERTICAL LINE
        byteToUnicode.put(0x007D, 0x007D); // RIGHT CURLY BRACKET
        byteToUnicode.put(0x007E, 0x007E); // TILDE
        byteToUnicode.put(0x007F, 0x007F); // DELETE (DEL)
        byteToUnicode.put(0x0080, 0x00C7); // LATIN CAPITAL LETTER C WITH CEDILLA
        byteToUnicode.put(0x0081, 0x00FC); // LATIN SMALL LETTER U WITH DIAERESIS
        byteToUnicode.put(0x0082, 0x00E9); // LATIN SMALL LETTER E WITH ACUTE
        byteToUnicode.put(0x0083, 0x00E2); // LATIN SMALL LETTER A WITH CIRCUMFLEX
        byteToUnicode.put(0x0084, 0x00E4); // LATIN SMALL LETTER A WITH DIAERESIS
        byteToUnicode.put(0x0085, 0x00E0); // LATIN SMALL LETTER A WITH GRAVE
        byteToUnicode.put(0x0086, 0x00E5); // LATIN SMALL LETTER A WITH RING ABOVE
        byteToUnicode.put(0x0087, 0x00E7); // LATIN SMALL LETTER C WITH CEDILLA
        byteToUnicode.put(0x0088, 0x00EA); // LATIN SMALL LETTER E WITH CIRCUMFLEX
        byteToUnicode.put(0x0089, 0x00EB); // LATIN SMALL LETTER E WITH DIAERESIS
        byteToUnicode.put(0x008A, 0x00E8); // LATIN SMALL LETTER E WITH GRAVE
        byteToUnicode.put(0x008B, 0x00EF); // LATIN SMALL LETTER I WITH DIAERESIS
        byteToUnicode.put(0x008C, 0x00EE); // LATIN SMALL LETTER I WITH CIRCUMFLEX
        byteToUnicode.put(0x008D, 0x0131); // LATIN SMALL LETTER DOTLESS I
        byteToUnicode.put(0x008E, 0x00C4); // LATIN CAPITAL LETTER A WITH DIAERESIS
        byteToUnicode.put(0x008F, 0x00C5); // LATIN CAPITAL LETTER A WITH RING ABOVE
        byteToUnicode.put(0x0090, 0x00C9); // LATIN CAPITAL LETTER E WITH ACUTE
        byteToUnicode.put(0x0091, 0x00E6); // LATIN SMALL LETTER AE
        byteToUnicode.put(0x0092, 0x00C6); // LATIN CAPITAL LETTER AE
        byteToUnicode.put(0x0093, 0x00F4); // LATIN SMALL LETTER O WITH CIRCUMFLEX
        byteToUnicode.put(0x0094, 0x00F6); // LATIN SMALL LETTER O WITH DIAERESIS
        byteToUnicode.put(0x0095, 0x00F2); // LATIN SMALL LETTER O WITH GRAVE
        byteToUnicode.put(0x0096, 0x00FB); // LATIN SMALL LETTER U WITH CIRCUMFLEX
        byteToUnicode.put(0x0097, 0x00F9); // LATIN SMALL LETTER U WITH GRAVE
        byteToUnicode.put(0x0098, 0x0130); // LATIN CAPITAL LETTER I WITH DOT ABOVE
        byteToUnicode.put(0x0099, 0x00D6); // LATIN CAPITAL LETTER O WITH DIAERESIS
        byteToUnicode.put(0x009A, 0x00DC); // LATIN CAPITAL LETTER U WITH DIAERESIS
        byteToUnicode.put(0x009B, 0x00F8); // LATIN SMALL LETTER O WITH STROKE
        byteToUnicode.put(0x009C, 0x00A3); // POUND SIGN
        byteToUnicode.put(0x009D, 0x00D8); // LATIN CAPITAL LETTER O WITH STROKE
        byteToUnicode.put(0x009E, 0x015E); // LATIN CAPITAL LETTER S WITH CEDILLA
        byteToUnicode.put(0x009F, 0x015F); // LATIN SMALL LETTER S WITH CEDILLA
        byteToUnicode.put(0x00A0, 0x00E1); // LATIN SMALL LETTER A WITH ACUTE
        byteToUnicode.put(0x00A1, 0x00ED); // LATIN SMALL LETTER I WITH ACUTE
        byteToUnicode.put(0x00A2, 0x00F3); // LATIN SMALL LETTER O WITH ACUTE
        byteToUnicode.put(0x00A3, 0x00FA); // LATIN SMALL LETTER U WITH ACUTE
        byteToUnicode.put(0x00A4, 0x00F1); // LATIN SMALL LETTER N WITH TILDE
        byteToUnicode.put(0x00A5, 0x00D1); // LATIN CAPITAL LETTER N WITH TILDE
        byteToUnicode.put(0x00A6, 0x011E); // LATIN CAPITAL LETTER G WITH BREVE
        byteToUnicode.put(0x00A7, 0x011F); // LATIN SMALL LETTER G WITH BREVE
        byteToUnicode.put(0x00A8, 0x00BF); // INVERTED QUESTION MARK
        byteToUnicode.put(0x00A9, 0x00AE); // REGISTERED SIGN
        byteToUnicode.put(0x00AA, 0x00AC); // NOT SIGN
        byteToUnicode.put(0x00AB, 0x00BD); // VULGAR FRACTION ONE HALF
        byteToUnicode.put(0x00AC, 0x00BC); // VULGAR FRACTION ONE QUARTER
        byteToUnicode.put(0x00AD, 0x00A1); // INVERTED EXCLAMATION MARK
        byteToUnicode.put(0x00AE, 0x00AB); // LEFT-POINTING DOUBLE ANGLE QUOTATION MARK
        byteToUnicode.put(0x00AF, 0x00BB); // RIGHT-POINTING DOUBLE ANGLE QUOTATION MARK
        byteToUnicode.put(0x00B0, 0x2591); // LIGHT SHADE
        byteToUnicode.put(0x00B1, 0x2592); // MEDIUM SHADE
        byteToUnicode.put(0x00B2, 0x2593); // DARK SHADE
        byteToUnicode.put(0x00B3, 0x2502); // BOX DRAWINGS LIGHT VERTICAL
        byteToUnicode.put(0x00B4, 0x2524); // BOX DRAWINGS LIGHT VERTICAL AND LEFT
        byteToUnicode.put(0x00B5, 0x00C1); // LATIN CAPITAL LETTER A WITH ACUTE
        byteToUnicode.put(0x00B6, 0x00C2); // LATIN CAPITAL LETTER A WITH CIRCUMFLEX
        byteToUnicode.put(0x00B7, 0x00C0); // LATIN CAPITAL LETTER A WITH GRAVE
        byteToUnicode.put(0x00B8, 0x00A9); // COPYRIGHT SIGN
        byteToUnicode.put(0x00B9, 0x2563); // BOX DRAWINGS DOUBLE VERTICAL AND LEFT
        byteToUnicode.put(0x00BA, 0x2551); // BOX DRAWINGS DOUBLE VERTICAL
        byteToUnicode.put(0x00BB, 0x2557); // BOX DRAWINGS DOUBLE DOWN AND LEFT
        byteToUnicode.put(0x00BC, 0x255D); // BOX DRAWINGS DOUBLE UP AND LEFT
        byteToUnicode.put(0x00BD, 0x00A2); // CENT SIGN
        byteToUnicode.put(0x00BE, 0x00A5); // YEN SIGN
        byteToUnicode.put(0x00BF, 0x2510); // BOX DRAWINGS LIGHT DOWN AND LEFT
        byteToUnicode.put(0x00C0, 0x2514); // BOX DRAWINGS LIGHT UP AND RIGHT
        byteToUnicode.put(0x00C1, 0x2534); // BOX DRAWINGS LIGHT UP AND HORIZONTAL
        byteToUnicode.put(0x00C2, 0x252C); // BOX DRAWINGS LIGHT DOWN AND HORIZONTAL
        byteToUnicode.put(0x00C3, 0x251C); // BOX DRAWINGS LIGHT VERTICAL AND RIGHT
        byteToUnicode.put(0x00C4, 0x2500); // BOX DRAWINGS LIGHT HORIZONTAL
        byteToUnicode.put(0x00C5, 0x253C); // BOX DRAWINGS LIGHT VERTICAL AND HORIZONTAL
        byteToUnicode.put(0x00C6, 0x00E3); // LATIN SMALL LETTER A WITH TILDE
        byteToUnicode.put(0x00C7, 0x00C3); // LATIN CAPITAL LETTER A WITH TILDE
        byteToUnicode.put(0x00C8, 0x255A); // BOX DRAWINGS DOUBLE UP AND RIGHT
        byteToUnicode.put(0x00C9, 0x2554); // BOX DRAWINGS DOUBLE DOWN AND RIGHT
        byteToUnicode.put(0x00CA, 0x2569); // BOX DRAWINGS DOUBLE UP AND HORIZONTAL
        byteToUnicode.put(0x00CB, 0x2566); // BOX DRAWINGS DOUBLE DOWN AND HORIZONTAL
        byteToUnicode.put(0x00CC, 0x2560); // BOX DRAWINGS DOUBLE VERTICAL AND RIGHT
        byteToUnicode.put(0x00CD, 0x2550); // BOX DRAWINGS DOUBLE HORIZONTAL
        byteToUnicode.put(0x00CE, 0x256C); // BOX DRAWINGS DOUBLE VERTICAL AND HORIZONTAL
        byteToUnicode.put(0x00CF, 0x00A4); // CURRENCY SIGN
        byteToUnicode.put(0x00D0, 0x00BA); // MASCULINE ORDINAL INDICATOR
        byteToUnicode.put(0x00D1, 0x00AA); // FEMININE ORDINAL INDICATOR
        byteToUnicode.put(0x00D2, 0x00CA); // LATIN CAPITAL LETTER E WITH CIRCUMFLEX
        byteToUnicode.put(0x00D3, 0x00CB); // LATIN CAPITAL LETTER E WITH DIAERESIS
        byteToUnicode.put(0x00D4, 0x00C8); // LATIN CAPITAL LETTER E WITH GRAVE
        // The private use code points at 0xD5, 0xE7 and 0xF2 still take part in the reverse map.
        // Encoding those exact chars gives back these bytes.
        byteToUnicode.put(0x00D5, 0xF8BB); // private use area
        byteToUnicode.put(0x00D6, 0x00CD); // LATIN CAPITAL LETTER I WITH ACUTE
        byteToUnicode.put(0x00D7, 0x00CE); // LATIN CAPITAL LETTER I WITH CIRCUMFLEX
        byteToUnicode.put(0x00D8, 0x00CF); // LATIN CAPITAL LETTER I WITH DIAERESIS
        byteToUnicode.put(0x00D9, 0x2518); // BOX DRAWINGS LIGHT UP AND LEFT
        byteToUnicode.put(0x00DA, 0x250C); // BOX DRAWINGS LIGHT DOWN AND RIGHT
        byteToUnicode.put(0x00DB, 0x2588); // FULL BLOCK
        byteToUnicode.put(0x00DC, 0x2584); // LOWER HALF BLOCK
        byteToUnicode.put(0x00DD, 0x00A6); // BROKEN BAR
        byteToUnicode.put(0x00DE, 0x00CC); // LATIN CAPITAL LETTER I WITH GRAVE
        byteToUnicode.put(0x00DF, 0x2580); // UPPER HALF BLOCK
        byteToUnicode.put(0x00E0, 0x00D3); // LATIN CAPITAL LETTER O WITH ACUTE
        byteToUnicode.put(0x00E1, 0x00DF); // LATIN SMALL LETTER SHARP S
        byteToUnicode.put(0x00E2, 0x00D4); // LATIN CAPITAL LETTER O WITH CIRCUMFLEX
        byteToUnicode.put(0x00E3, 0x00D2); // LATIN CAPITAL LETTER O WITH GRAVE
        byteToUnicode.put(0x00E4, 0x00F5); // LATIN SMALL LETTER O WITH TILDE
        byteToUnicode.put(0x00E5, 0x00D5); // LATIN CAPITAL LETTER O WITH TILDE
        byteToUnicode.put(0x00E6, 0x00B5); // MICRO SIGN
        byteToUnicode.put(0x00E7, 0xF8BC); // private use area
        byteToUnicode.put(0x00E8, 0x00D7); // MULTIPLICATION SIGN
        byteToUnicode.put(0x00E9, 0x00DA); // LATIN CAPITAL LETTER U WITH ACUTE
        byteToUnicode.put(0x00EA, 0x00DB); // LATIN CAPITAL LETTER U WITH CIRCUMFLEX
        byteToUnicode.put(0x00EB, 0x00D9); // LATIN CAPITAL LETTER U WITH GRAVE
        byteToUnicode.put(0x00EC, 0x00EC); // LATIN SMALL LETTER I WITH GRAVE
        byteToUnicode.put(0x00ED, 0x00FF); // LATIN SMALL LETTER Y WITH DIAERESIS
        byteToUnicode.put(0x00EE, 0x00AF); // MACRON
        byteToUnicode.put(0x00EF, 0x00B4); // ACUTE ACCENT
        byteToUnicode.put(0x00F0, 0x00AD); // SOFT HYPHEN
        byteToUnicode.put(0x00F1, 0x00B1); // PLUS-MINUS SIGN
        byteToUnicode.put(0x00F2, 0xF8BD); // private use area
        byteToUnicode.put(0x00F3, 0x00BE); // VULGAR FRACTION THREE QUARTERS
        byteToUnicode.put(0x00F4, 0x00B6); // PILCROW SIGN
        byteToUnicode.put(0x00F5, 0x00A7); // SECTION SIGN
        byteToUnicode.put(0x00F6, 0x00F7); // DIVISION SIGN
        byteToUnicode.put(0x00F7, 0x00B8); // CEDILLA
        byteToUnicode.put(0x00F8, 0x00B0); // DEGREE SIGN
        byteToUnicode.put(0x00F9, 0x00A8); // DIAERESIS
        byteToUnicode.put(0x00FA, 0x00B7); // MIDDLE DOT
        byteToUnicode.put(0x00FB, 0x00B9); // SUPERSCRIPT ONE
        byteToUnicode.put(0x00FC, 0x00B3); // SUPERSCRIPT THREE
        byteToUnicode.put(0x00FD, 0x00B2); // SUPERSCRIPT TWO
        byteToUnicode.put(0x00FE, 0x25A0); // BLACK SQUARE
        byteToUnicode.put(0x00FF, 0x00A0); // NO-BREAK SPACE
        // Must run after every put above. An entry added after this loop would decode but not
        // encode exactly.
        for (Iterator iter = byteToUnicode.entrySet().iterator(); iter.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iter.next();
            unicodeToByte.put((Integer) entry.getValue(), (Integer) entry.getKey());
        }
    }

    public Cp857Codec()
    {
        // 857 is passed to the superclass as this codec's code page number.
        super(857);
    }

    @Override
    public char decodeByte(byte b)
    {
        // Java bytes are signed. Masking turns for example (byte)0x80, which is -128, into key 128
        // so it hits the upper half of the table.
        int unsignedB = b & 0xFF;
        // All 256 keys are present, so get never returns null here and the unboxing cannot fail.
        return (char)(int)byteToUnicode.get(unsignedB);
    }

    @Override
    public byte encodeChar(char ch)
    {
        // The exact reverse mapping wins. The switch below is reached only for chars that have no
        // byte of their own.
        if(unicodeToByte.containsKey((int)ch))
            return (byte)(int)unicodeToByte.get((int)ch);

        // Characters outside the code page are replaced by the byte value of a close look-alike
        switch (ch) {
            case '\u0100': // A
            case '\u0102': // A
            case '\u0104': // A
            case '\u01CD': // A
            case '\u01DE': // A
            // Angstrom sign, which has no byte in this code page, is folded to plain 'A'.
            case '\u212B':
                ch = 'A';
                break;
            case '\u0101': // a
            case '\u0103': // a
            case '\u0105': // a
            case '\u01CE':
            case '\u01DF':
                ch = 'a';
                break;
            case '\u0106': // C
            case '\u0108': // C
            case '\u010A': // C
            case '\u010C': // C
            case '\u2102':
            case '\u212D':
                ch = 'C';
                break;
            case '\u0107': // c
            case '\u0109': // c
            case '\u010B': // c
            case '\u010D': // c
                ch = 'c';
                break;
            case '\u010E': // D
            case '\u0110': // D
            case '\u0189': // D
                ch = 'D';
                break;
            case '\u010F': // d
            case '\u0111': // d
                ch = 'd';
                break;
            case '\u0112': // E
            case '\u0114': // E
            case '\u0116': // E
            case '\u0118': // E
            case '\u011A': // E
            case '\u2107':
            case '\u2130':
                ch = 'E';
                break;
            case '\u0113': // e
            case '\u0115': // e
            case '\u0117': // e
            case '\u0119': // e
            case '\u011B': // e
            case '\u212E':
            case '\u212F':
                ch = 'e';
                break;
            case '\u0120': // G
            case '\u011C': // G
            case '\u0122': // G
            case '\u01E4': // G
            case '\u01E6': // G
                ch = 'G';
                break;
            case '\u0121': // g
            case '\u011D': // g
            case '\u0123': // g
            case '\u01E5': // g
            case '\u01E7': // g
            case '\u0261': // g
            case '\u210A':
                ch = 'g';
                break;
            case '\u0124': // H
            case '\u0126': // H
            case '\u210B': // H
            case '\u210C': // H
            case '\u210D': // H
                ch = 'H';
                break;
            case '\u0125': // h
            case '\u0127': // h
            case '\u210E': // h
            case '\u04BB': // h
                ch = 'h';
                break;
            case '\u0128': // I
            case '\u012A': // I
            case '\u012C': // I
            case '\u012E': // I
            case '\u2111': // I
            case '\u2110': // I
            case '\u01CF': // I
            case '\u0197': // I
                ch = 'I';
                break;
            case '\u0129': // i
            case '\u012B': // i
            case '\u012D': // i
            case '\u012F': // i
            case '\u01D0': // i
                ch = 'i';
                break;
            case '\u0134': // J
                ch = 'J';
                break;
            case '\u0135': // j
            case '\u01F0': // j
                ch = 'j';
                break;
            case '\u0136': // K
            case '\u212A': // K
            case '\u01E8': // K
                ch = 'K';
                break;
            case '\u0137': // k
            case '\u01E9': // k
                ch = 'k';
                break;
            case '\u0139': // L
            case '\u013B': // L
            case '\u013D': // L
            case '\u2112': // L
            case '\u20A4': // L
            case '\u0141': // L
                ch = 'L';
                break;
            case '\u013A': // l
            case '\u013C': // l
            case '\u013E': // l
            case '\u2113': // l
            case '\u019A': // l
            case '\u0142':
                ch = 'l';
                break;
            case '\u0143': // N
            case '\u0145': // N
            case '\u0147': // N
            case '\u2115': // N
                ch = 'N';
                break;
            case '\u0144': // n
            case '\u0146': // n
            case '\u0148': // n
                ch = 'n';
                break;
            case '\u014C': // O
            case '\u014E': // O
            case '\u0150': // O
            // Ligatures OE and oe lose their second letter and become a single 'O' or 'o'.
            case '\u0152': // OE
            case '\u2205': // O
            case '\u019F': // O
            case '\u01A0': // O
            case '\u01D1': // O
            case '\u01EA': // O
            case '\u01EC': // O
                ch = 'O';
                break;
            case '\u014D': // o
            case '\u014F': // o
            case '\u0151': // o
            case '\u0153': // oe
            case '\u2134': // o
            case '\u01A1': // o
            case '\u01D2': // o
            case '\u01EB': // o
            case '\u01ED': // o
                ch = 'o';
                break;
            case '\u0154': // R
            case '\u0156': // R
            case '\u0158': // R
            case '\u211C': // R
            case '\u211B': // R
            case '\u211D': // R
                ch = 'R';
                break;
            case '\u0155': // r
            case '\u0157': // r
            case '\u0159': // r
                ch = 'r';
                break;
            case '\u015A': // S
            case '\u015C': // S
            case '\u0160': // S
                ch = 'S';
                break;
            case '\u015B': // s
            case '\u015D': // s
            case '\u0161': // s
                ch = 's';
                break;
            case '\u0162': // T
            case '\u0164': // T
            case '\u0166': // T
            case '\u01AE': // T
                ch = 'T';
                break;
            case '\u0163': // t
            case '\u0165': // t
            case '\u0167': // t
            // Trade mark sign reduces to a single 't'.
            case '\u2122': // t
            case '\u01AB': // t
                ch = 't';
                break;
            case '\u0168': // U
            case '\u016A': // U
            case '\u016C': // U
            case '\u016E': // U
            case '\u0170': // U
            case '\u0172': // U
            case '\u01AF': // U
            case '\u01D3': // U
            case '\u01D5': // U
            case '\u01D7': // U
            case '\u01D9': // U
            case '\u01DB': // U
                ch = 'U';
                break;
            case '\u0169': // u
            case '\u016B': // u
            case '\u016D': // u
            case '\u016F': // u
            case '\u0171': // u
            case '\u0173': // u
            case '\u01B0': // u
            case '\u01D4': // u
            case '\u01D6': // u
            case '\u01D8': // u
            case '\u01DA': // u
            case '\u01DC': // u
                ch = 'u';
                break;
            case '\u0174': // W
                ch = 'W';
                break;
            case '\u0175': // w
                ch = 'w';
                break;
            case '\u0176': // Y
            case '\u0178': // Y
            case '\u00DD': // Y
                ch = 'Y';
                break;
            case '\u0177': // y
            case '\u00FD': // y
                ch = 'y';
                break;
            case '\u0179': // Z
            case '\u017B': // Z
            case '\u017D': // Z
            case '\u2128': // Z
            case '\u2124': // Z
                ch = 'Z';
                break;
            case '\u017A': // z
            case '\u017C': // z
            case '\u017E': // z
            case '\u01B6': // z
                ch = 'z';
                break;
            case '\u0180':
                ch = 'b';
                break;
            case '\u0191':
            case '\u2131':
                ch = 'F';
                break;
            case '\u0192':
                ch = 'f';
                break;
            case '\u2133':
                ch = 'M';
                break;
            case '\u2118':
            case '\u2119':
                ch = 'P';
                break;
            case '\u211A':
                ch = 'Q';
                break;
            case '\u212C':
                ch = 'B';
                break;
            case '\u02B9': // '
            case '\u02BB': // '
            case '\u02BC': // '
            case '\u02C8': // '
            case '\u2019': // '
            case '\u2018': // '
            case '\u201A':
            case '\u2032':
            case '\u275B': // '
            case '\u275C': // '
                ch = '\'';
                break;
            case '\u02BA': // "
            case '\u030E': // "
            case '\u201C': // "
            case '\u201D': // "
            case '\u201E':
            case '\u2033':
            case '\u2035':
            case '\u275D': // "
            case '\u275E': // "
            case '\u301D':
            case '\u301E':
            case '\u301F':
                ch = '\"';
                break;
            case '\u01C3': // !
                ch = '!';
                break;
            case '\u02C4':
            case '\u02C6':
            case '\u02C7':
            case '\u02D8':
            case '\u0302':
            case '\u0306':
            case '\u030C':
            case '\u2303':
                ch = '^';
                break;
            case '\u02CA':
            case '\u0301':
                // Spacing and combining acute map to char 0xEF. Since the final cast writes that
                // value straight out, the byte emitted is 0xEF, which decodes as ACUTE ACCENT
                // U+00B4.
                ch = '\u00EF';
                break;
            case '\u02CB':
            case '\u0300':
                ch = '`';
                break;
            case '\u02CD':
            case '\u0331':
            case '\u0332':
            case '\u30FC':
                ch = '_';
                break;
            case '\u02D9':
            case '\u0307':
                // Dot-above marks become byte 0xFA, which decodes as MIDDLE DOT U+00B7.
                ch = '\u00FA';
                break;
            case '\u02DA':
            case '\u030A':
            case '\u2218':
                // Ring marks and the ring operator become byte 0xF8, which decodes as DEGREE SIGN
                // U+00B0.
                ch = '\u00F8';
                break;
            case '\u02DB':
            case '\u0327':
                // Ogonek and combining cedilla become byte 0xF7, which decodes as CEDILLA U+00B8.
                ch = '\u00F7';
                break;
            case '\u02DC':
            case '\u0303':
            case '\u223C':
                ch = '~';
                break;
            case '\u02DD':
            case '\u0308':
                // Double acute and combining diaeresis become byte 0xF9, which decodes as
                // DIAERESIS U+00A8.
                ch = '\u00F9';
                break;
            case '\u0304':
            case '\u0305':
                // Combining macron and overline become byte 0xC4, which decodes as BOX DRAWINGS
                // LIGHT HORIZONTAL U+2500.
                ch = '\u00C4';
                break;
            case '\u037E':
                ch = ';';
                break;
            case '\u03B2':
                // Greek small beta becomes byte 0xE1, which decodes as SHARP S U+00DF.
                ch = '\u00E1';
                break;
            case '\u03BC':
                // Greek small mu becomes byte 0xE6, which decodes as MICRO SIGN U+00B5.
                ch = '\u00E6';
                break;
            case '\u0589':
            case '\u2236':
                ch = ':';
                break;
            case '\u066A':
            case '\u2030':
                ch = '%';
                break;
            // Various-width spaces and the ideographic space all collapse to an ASCII space.
            case '\u2000':
            case '\u2001':
            case '\u2002':
            case '\u2003':
            case '\u2004':
            case '\u2005':
            case '\u2006':
            case '\u3000':
                ch = ' ';
                break;
            case '\u2020':
            case '\u2021':
                // Dagger and double dagger become byte 0xC5, which decodes as BOX DRAWINGS LIGHT
                // VERTICAL AND HORIZONTAL U+253C.
                ch = '\u00C5';
                break;
            case '\u2022':
            case '\u2024': // .
            case '\u2026': // .
            case '\u2219':
            case '\u22C5': // .
            case '\u30FB': // ・
                // Bullet-like dots become byte 0x07. It decodes as U+0007 through the identity
                // entries above.
                ch = (char) 0x07;
                break;
            case '\u301A': // [
                ch = '[';
                break;
            // U+301B is mapped to '}', not ']'.
            case '\u301B':
                ch = '}';
                break;
            case '\u2039':
            case '\u2329':
            case '\u3008':
                ch = '<';
                break;
            case '\u203A':
            case '\u232A':
            case '\u3009':
                ch = '>';
                break;
            case '\u226A':
            case '\u300A':
                // Much-less-than and the left double angle bracket become byte 0xAE, which decodes
                // as LEFT-POINTING DOUBLE ANGLE QUOTATION MARK U+00AB.
                ch = '\u00AE';
                break;
            case '\u226B':
            case '\u300B':
                // Much-greater-than and the right double angle bracket become byte 0xAF, which
                // decodes as RIGHT-POINTING DOUBLE ANGLE QUOTATION MARK U+00BB.
                ch = '\u00AF';
                break;
            case '\u2010':
            case '\u2011':
            case '\u2013':
            case '\u2014':
            case '\u2212': // −
                ch = '-';
                break;
            case '\u2213':
                // Minus-or-plus becomes byte 0xF1, which decodes as PLUS-MINUS SIGN U+00B1.
                ch = '\u00F1';
                break;
            case '\u2070': // 0
            case '\u2080': // 0
                ch = '0';
                break;
            case '\u2081': // 1
                ch = '1';
                break;
            case '\u2082': // 2
                ch = '2';
                break;
            case '\u2083': // 3
                ch = '3';
                break;
            case '\u2074':
            case '\u2084': // 4
                ch = '4';
                break;
            case '\u2075':
            case '\u2085': // 5
                ch = '5';
                break;
            case '\u2076':
            case '\u2086': // 6
                ch = '6';
                break;
            case '\u2077':
            case '\u2087': // 7
                ch = '7';
                break;
            case '\u2078':
            case '\u2088': // 8
                ch = '8';
                break;
            case '\u2089': // 9
                ch = '9';
                break;
            case '\u2217': // ∗
                ch = '*';
                break;
            case '\u2044':
            case '\u2215': // ∕
                ch = '/';
                break;
            case '\u2216':
                ch = '\\';
                break;
            case '\u01C0':
            case '\u2223': // ∣
            case '\u2758': // |
                ch = '|';
                break;
            case '\u203C':
                // From here to the default, symbols are turned into low control byte values 0x01
                // to 0x1F and 0x7F. Each one decodes back as that control character, not as the
                // symbol.
                ch = (char) 0x13;
                break;
            case '\u2302':
                ch = (char) 0x7F;
                break;
            case '\u25CB':
                ch = (char) 0x09;
                break;
            case '\u25D8':
                ch = (char) 0x08;
                break;
            case '\u25D9':
                ch = (char) 0x0A;
                break;
            case '\u263A':
                ch = (char) 0x01;
                break;
            case '\u263B':
                ch = (char) 0x02;
                break;
            case '\u263C':
                ch = (char) 0x0F;
                break;
            case '\u2640':
                ch = (char) 0x0C;
                break;
            case '\u2642':
                ch = (char) 0x0B;
                break;
            case '\u2660':
                ch = (char) 0x06;
                break;
            case '\u2663':
                ch = (char) 0x05;
                break;
            case '\u2665':
                ch = (char) 0x03;
                break;
            case '\u2666':
                ch = (char) 0x04;
                break;
            case '\u266A':
                ch = (char) 0x0D;
                break;
            case '\u266B':
                ch = (char) 0x0E;
                break;
            case '\u02C9':
            case '\u25AC':
                ch = (char) 0x16;
                break;
            case '\u25B2':
                ch = (char) 0x1E;
                break;
            case '\u25BA':
                ch = (char) 0x10;
                break;
            case '\u25BC':
                ch = (char) 0x1F;
                break;
            case '\u25C4':
                ch = (char) 0x11;
                break;
            case '\u2191':
                ch = (char) 0x18;
                break;
            case '\u2192':
                ch = (char) 0x1A;
                break;
            case '\u2193':
                ch = (char) 0x19;
                break;
            case '\u2194':
                ch = (char) 0x1D;
                break;
            case '\u2195':
                ch = (char) 0x12;
                break;
            case '\u21A8':
                ch = (char) 0x17;
                break;
            case '\u2190':
                ch = (char) 0x1B;
                break;
            case '\u221F':
                ch = (char) 0x1C;
                break;
            default:
                // Fullwidth ASCII forms map back to plain ASCII, everything else becomes '?'
                if (0xFF01 <= ch && ch  <= 0xFF5E)
                    ch = (char)(ch - 0xFEE0);
                else
                    ch = (char) 0x3F;
        }
        return (byte)ch;
    }
}
