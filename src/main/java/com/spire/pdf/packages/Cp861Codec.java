package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Single-byte codec for code page 861. Bytes and chars are translated through two static lookup
 * tables that are filled once, when the class is loaded, and are shared by every instance.
 */
public class Cp861Codec extends SingleByteEncoding {


    /**
     * Holds byte value (0 to 255) to Unicode code point. There are exactly 256 entries, so every
     * possible byte has a mapping. The map is public and mutable, so any change made to it affects
     * every instance and also the encoding of later calls.
     */
    public static HashMap<Integer, Integer> decodeTable = new HashMap<Integer, Integer>();
    /**
     * Holds Unicode code point to byte value. It is the exact inverse of decodeTable and is filled
     * only at the end of the static block below.
     */
    public static HashMap<Integer, Integer> encodeTable = new HashMap<Integer, Integer>();
    static {
        // Bytes 0x00 to 0x7F map to the same code point. Control bytes are kept as control
        // characters here; they do not become the symbols that some fallbacks further down point
        // to.
        decodeTable.put(0x0000,0x0000);
        decodeTable.put(0x0001,0x0001);
        decodeTable.put(0x0002,0x0002);
        decodeTable.put(0x0003,0x0003);
        decodeTable.put(0x0004,0x0004);
        decodeTable.put(0x0005,0x0005);
        decodeTable.put(0x0006,0x0006);
        decodeTable.put(0x0007,0x0007);
        decodeTable.put(0x0008,0x0008);
        decodeTable.put(0x0009,0x0009);
        decodeTable.put(0x000a,0x000a);
        decodeTable.put(0x000b,0x000b);
        decodeTable.put(0x000c,0x000c);
        decodeTable.put(0x000d,0x000d);
        decodeTable.put(0x000e,0x000e);
        decodeTable.put(0x000f,0x000f);
        decodeTable.put(0x0010,0x0010);
        decodeTable.put(0x0011,0x0011);
        decodeTable.put(0x0012,0x0012);
        decodeTable.put(0x0013,0x0013);
        decodeTable.put(0x0014,0x0014);
        decodeTable.put(0x0015,0x0015);
        decodeTable.put(0x0016,0x0016);
        decodeTable.put(0x0017,0x0017);
        decodeTable.put(0x0018,0x0018);
        decodeTable.put(0x0019,0x0019);
        decodeTable.put(0x001a,0x001a);
        decodeTable.put(0x001b,0x001b);
        decodeTable.put(0x001c,0x001c);
        decodeTable.put(0x001d,0x001d);
        decodeTable.put(0x001e,0x001e);
        decodeTable.put(0x001f,0x001f);
        decodeTable.put(0x0020,0x0020);
        decodeTable.put(0x0021,0x0021);
        decodeTable.put(0x0022,0x0022);
        decodeTable.put(0x0023,0x0023);
        decodeTable.put(0x0024,0x0024);
        decodeTable.put(0x0025,0x0025);
        decodeTable.put(0x0026,0x0026);
        decodeTable.put(0x0027,0x0027);
        decodeTable.put(0x0028,0x0028);
        decodeTable.put(0x0029,0x0029);
        decodeTable.put(0x002a,0x002a);
        decodeTable.put(0x002b,0x002b);
        decodeTable.put(0x002c,0x002c);
        decodeTable.put(0x002d,0x002d);
        decodeTable.put(0x002e,0x002e);
        decodeTable.put(0x002f,0x002f);
        decodeTable.put(0x0030,0x0030);
        decodeTable.put(0x0031,0x0031);
        decodeTable.put(0x0032,0x0032);
        decodeTable.put(0x0033,0x0033);
        decodeTable.put(0x0034,0x0034);
        decodeTable.put(0x0035,0x0035);
        decodeTable.put(0x0036,0x0036);
        decodeTable.put(0x0037,0x0037);
        decodeTable.put(0x0038,0x0038);
        decodeTable.put(0x0039,0x0039);
        decodeTable.put(0x003a,0x003a);
        decodeTable.put(0x003b,0x003b);
        decodeTable.put(0x003c,0x003c);
        decodeTable.put(0x003d,0x003d);
        decodeTable.put(0x003e,0x003e);
        decodeTable.put(0x003f,0x003f);
        decodeTable.put(0x0040,0x0040);
        decodeTable.put(0x0041,0x0041);
        decodeTable.put(0x0042,0x0042);
        decodeTable.put(0x0043,0x0043);
        decodeTable.put(0x0044,0x0044);
        decodeTable.put(0x0045,0x0045);
        decodeTable.put(0x0046,0x0046);
        decodeTable.put(0x0047,0x0047);
        decodeTable.put(0x0048,0x0048);
        decodeTable.put(0x0049,0x0049);
        decodeTable.put(0x004a,0x004a);
        decodeTable.put(0x004b,0x004b);
        decodeTable.put(0x004c,0x004c);
        decodeTable.put(0x004d,0x004d);
        decodeTable.put(0x004e,0x004e);
        decodeTable.put(0x004f,0x004f);
        decodeTable.put(0x0050,0x0050);
        decodeTable.put(0x0051,0x0051);
        decodeTable.put(0x0052,0x0052);
        decodeTable.put(0x0053,0x0053);
        decodeTable.put(0x0054,0x0054);
        decodeTable.put(0x0055,0x0055);
        decodeTable.put(0x0056,0x0056);
        decodeTable.put(0x0057,0x0057);
        decodeTable.put(0x0058,0x0058);
        decodeTable.put(0x0059,0x0059);
        decodeTable.put(0x005a,0x005a);
        decodeTable.put(0x005b,0x005b);
        decodeTable.put(0x005c,0x005c);
        decodeTable.put(0x005d,0x005d);
        decodeTable.put(0x005e,0x005e);
        decodeTable.put(0x005f,0x005f);
        decodeTable.put(0x0060,0x0060);
        decodeTable.put(0x0061,0x0061);
        decodeTable.put(0x0062,0x0062);
        decodeTable.put(0x0063,0x0063);
        decodeTable.put(0x0064,0x0064);
        decodeTable.put(0x0065,0x0065);
        decodeTable.put(0x0066,0x0066);
        decodeTable.put(0x0067,0x0067);
        decodeTable.put(0x0068,0x0068);
        decodeTable.put(0x0069,0x0069);
        decodeTable.put(0x006a,0x006a);
        decodeTable.put(0x006b,0x006b);
        decodeTable.put(0x006c,0x006c);
        decodeTable.put(0x006d,0x006d);
        decodeTable.put(0x006e,0x006e);
        decodeTable.put(0x006f,0x006f);
        decodeTable.put(0x0070,0x0070);
        decodeTable.put(0x0071,0x0071);
        decodeTable.put(0x0072,0x0072);
        decodeTable.put(0x0073,0x0073);
        decodeTable.put(0x0074,0x0074);
        decodeTable.put(0x0075,0x0075);
        decodeTable.put(0x0076,0x0076);
        decodeTable.put(0x0077,0x0077);
        decodeTable.put(0x0078,0x0078);
        decodeTable.put(0x0079,0x0079);
        decodeTable.put(0x007a,0x007a);
        decodeTable.put(0x007b,0x007b);
        decodeTable.put(0x007c,0x007c);
        decodeTable.put(0x007d,0x007d);
        decodeTable.put(0x007e,0x007e);
        decodeTable.put(0x007f,0x007f);
        // From 0x80 upward the mapping is no longer the identity. For example, byte 0x82 decodes
        // to U+00E9, and byte 0x9E decodes to U+20A7, a value above 0xFF that still fits in a Java
        // char.
        decodeTable.put(0x0080,0x00c7);
        decodeTable.put(0x0081,0x00fc);
        decodeTable.put(0x0082,0x00e9);
        decodeTable.put(0x0083,0x00e2);
        decodeTable.put(0x0084,0x00e4);
        decodeTable.put(0x0085,0x00e0);
        decodeTable.put(0x0086,0x00e5);
        decodeTable.put(0x0087,0x00e7);
        decodeTable.put(0x0088,0x00ea);
        decodeTable.put(0x0089,0x00eb);
        decodeTable.put(0x008a,0x00e8);
        decodeTable.put(0x008b,0x00d0);
        decodeTable.put(0x008c,0x00f0);
        decodeTable.put(0x008d,0x00de);
        decodeTable.put(0x008e,0x00c4);
        decodeTable.put(0x008f,0x00c5);
        decodeTable.put(0x0090,0x00c9);
        decodeTable.put(0x0091,0x00e6);
        decodeTable.put(0x0092,0x00c6);
        decodeTable.put(0x0093,0x00f4);
        decodeTable.put(0x0094,0x00f6);
        decodeTable.put(0x0095,0x00fe);
        decodeTable.put(0x0096,0x00fb);
        decodeTable.put(0x0097,0x00dd);
        decodeTable.put(0x0098,0x00fd);
        decodeTable.put(0x0099,0x00d6);
        decodeTable.put(0x009a,0x00dc);
        decodeTable.put(0x009b,0x00f8);
        decodeTable.put(0x009c,0x00a3);
        decodeTable.put(0x009d,0x00d8);
        decodeTable.put(0x009e,0x20a7);
        decodeTable.put(0x009f,0x0192);
        decodeTable.put(0x00a0,0x00e1);
        decodeTable.put(0x00a1,0x00ed);
        decodeTable.put(0x00a2,0x00f3);
        decodeTable.put(0x00a3,0x00fa);
        decodeTable.put(0x00a4,0x00c1);
        decodeTable.put(0x00a5,0x00cd);
        decodeTable.put(0x00a6,0x00d3);
        decodeTable.put(0x00a7,0x00da);
        decodeTable.put(0x00a8,0x00bf);
        decodeTable.put(0x00a9,0x2310);
        decodeTable.put(0x00aa,0x00ac);
        decodeTable.put(0x00ab,0x00bd);
        decodeTable.put(0x00ac,0x00bc);
        decodeTable.put(0x00ad,0x00a1);
        decodeTable.put(0x00ae,0x00ab);
        decodeTable.put(0x00af,0x00bb);
        decodeTable.put(0x00b0,0x2591);
        decodeTable.put(0x00b1,0x2592);
        decodeTable.put(0x00b2,0x2593);
        decodeTable.put(0x00b3,0x2502);
        decodeTable.put(0x00b4,0x2524);
        decodeTable.put(0x00b5,0x2561);
        decodeTable.put(0x00b6,0x2562);
        decodeTable.put(0x00b7,0x2556);
        decodeTable.put(0x00b8,0x2555);
        decodeTable.put(0x00b9,0x2563);
        decodeTable.put(0x00ba,0x2551);
        decodeTable.put(0x00bb,0x2557);
        decodeTable.put(0x00bc,0x255d);
        decodeTable.put(0x00bd,0x255c);
        decodeTable.put(0x00be,0x255b);
        decodeTable.put(0x00bf,0x2510);
        decodeTable.put(0x00c0,0x2514);
        decodeTable.put(0x00c1,0x2534);
        decodeTable.put(0x00c2,0x252c);
        decodeTable.put(0x00c3,0x251c);
        decodeTable.put(0x00c4,0x2500);
        decodeTable.put(0x00c5,0x253c);
        decodeTable.put(0x00c6,0x255e);
        decodeTable.put(0x00c7,0x255f);
        decodeTable.put(0x00c8,0x255a);
        decodeTable.put(0x00c9,0x2554);
        decodeTable.put(0x00ca,0x2569);
        decodeTable.put(0x00cb,0x2566);
        decodeTable.put(0x00cc,0x2560);
        decodeTable.put(0x00cd,0x2550);
        decodeTable.put(0x00ce,0x256c);
        decodeTable.put(0x00cf,0x2567);
        decodeTable.put(0x00d0,0x2568);
        decodeTable.put(0x00d1,0x2564);
        decodeTable.put(0x00d2,0x2565);
        decodeTable.put(0x00d3,0x2559);
        decodeTable.put(0x00d4,0x2558);
        decodeTable.put(0x00d5,0x2552);
        decodeTable.put(0x00d6,0x2553);
        decodeTable.put(0x00d7,0x256b);
        decodeTable.put(0x00d8,0x256a);
        decodeTable.put(0x00d9,0x2518);
        decodeTable.put(0x00da,0x250c);
        decodeTable.put(0x00db,0x2588);
        decodeTable.put(0x00dc,0x2584);
        decodeTable.put(0x00dd,0x258c);
        decodeTable.put(0x00de,0x2590);
        decodeTable.put(0x00df,0x2580);
        decodeTable.put(0x00e0,0x03b1);
        decodeTable.put(0x00e1,0x00df);
        decodeTable.put(0x00e2,0x0393);
        decodeTable.put(0x00e3,0x03c0);
        decodeTable.put(0x00e4,0x03a3);
        decodeTable.put(0x00e5,0x03c3);
        decodeTable.put(0x00e6,0x00b5);
        decodeTable.put(0x00e7,0x03c4);
        decodeTable.put(0x00e8,0x03a6);
        decodeTable.put(0x00e9,0x0398);
        decodeTable.put(0x00ea,0x03a9);
        decodeTable.put(0x00eb,0x03b4);
        decodeTable.put(0x00ec,0x221e);
        decodeTable.put(0x00ed,0x03c6);
        decodeTable.put(0x00ee,0x03b5);
        decodeTable.put(0x00ef,0x2229);
        decodeTable.put(0x00f0,0x2261);
        decodeTable.put(0x00f1,0x00b1);
        decodeTable.put(0x00f2,0x2265);
        decodeTable.put(0x00f3,0x2264);
        decodeTable.put(0x00f4,0x2320);
        decodeTable.put(0x00f5,0x2321);
        decodeTable.put(0x00f6,0x00f7);
        decodeTable.put(0x00f7,0x2248);
        decodeTable.put(0x00f8,0x00b0);
        decodeTable.put(0x00f9,0x2219);
        decodeTable.put(0x00fa,0x00b7);
        decodeTable.put(0x00fb,0x221a);
        decodeTable.put(0x00fc,0x207f);
        decodeTable.put(0x00fd,0x00b2);
        decodeTable.put(0x00fe,0x25a0);
        decodeTable.put(0x00ff,0x00a0);
        
        // This loop must run after every decodeTable.put; if it runs earlier, encodeTable is left
        // partly or fully empty. Reversing the map is only lossless while no two bytes share a
        // code point. If two did, the entry that HashMap iteration reaches last would win, and
        // that order is not specified.
        Iterator<Map.Entry<Integer, Integer>> it = decodeTable.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Integer> entry = it.next();
        	encodeTable.put(entry.getValue(),entry.getKey());
        }
    }

    /**
     * Passes 861 to the superclass. The numbered class name and this argument should stay in
     * agreement.
     */
    public Cp861Codec()
    {
        super(861);
    }

    /**
     * Decodes one byte. The byte is masked to an unsigned value before the lookup.
     */
    @Override
    public char decodeByte(byte b) {
        // Java bytes are signed, so (byte)0x82 is -126. -126 & 0xff gives 130 (0x82), which
        // matches the table key. Without the mask, bytes 0x80 to 0xFF would miss the table, get()
        // would return null, and intValue() would throw. With the mask, every key 0 to 255 is
        // present, so the lookup always succeeds.
        return (char)decodeTable.get(b & 0xff).intValue();
    }

    /**
     * Encodes one char. An exact match in encodeTable is tried first, then an approximate
     * substitute from the switch, and otherwise '?'. This method never throws and never reports
     * that the character was lost.
     */
    @Override
    public byte encodeChar(char c) {
        // Only the 256 code points present in decodeTable can hit here. Because this check runs
        // first, a switch case for a code point already in the table would never be reached.
        if (encodeTable.containsKey((int) c)) {
            // byteValue narrows to a signed byte while keeping the low eight bits. For example,
            // U+00E9 gives 0x82, which is returned as -126.
            return encodeTable.get((int) c).byteValue();
        }
        // characters outside the code page fall back to a close substitute
        int i;
        // Each case value is a byte in this code page, not a Unicode character. Decoding the
        // result therefore need not give back the substituted glyph. For example, U+0110 gives
        // byte 0x8B, which decodes to U+00D0, and U+20A4 gives byte 0x9C, which decodes to U+00A3.
        // Such substitutions do not round-trip: decoding returns the table character, not the
        // original input.
        switch (c) {
        case 0x00a2: i = 0x0063; //  CENT SIGN
        break;
        // The target is the control byte 0x0F. decodeTable maps it back to U+000F, not to a
        // visible sign. The same holds for every case below whose target is under 0x20, such as
        // the arrows, card suits and faces.
        case 0x00a4: i = 0x000f; //  CURRENCY SIGN
        break;
        case 0x00a5: i = 0x0059; //  YEN SIGN
        break;
        case 0x00a6: i = 0x00b3; //  BROKEN BAR
        break;
        case 0x00a7: i = 0x0015; //  SECTION SIGN
        break;
        case 0x00a8: i = 0x0022; //  DIAERESIS
        break;
        case 0x00a9: i = 0x0063; //  COPYRIGHT SIGN
        break;
        case 0x00aa: i = 0x0061; //  FEMININE ORDINAL INDICATOR
        break;
        case 0x00ad: i = 0x005f; //  SOFT HYPHEN
        break;
        case 0x00ae: i = 0x0072; //  REGISTERED SIGN
        break;
        case 0x00af: i = 0x0016; //  MACRON
        break;
        case 0x00b3: i = 0x0033; //  SUPERSCRIPT THREE
        break;
        case 0x00b4: i = 0x002f; //  ACUTE ACCENT
        break;
        case 0x00b6: i = 0x0014; //  PILCROW SIGN
        break;
        case 0x00b8: i = 0x002c; //  CEDILLA
        break;
        case 0x00b9: i = 0x0031; //  SUPERSCRIPT ONE
        break;
        case 0x00ba: i = 0x006f; //  MASCULINE ORDINAL INDICATOR
        break;
        case 0x00be: i = 0x0033; //  VULGAR FRACTION THREE QUARTERS
        break;
        case 0x00c0: i = 0x0041; //  LATIN CAPITAL LETTER A WITH GRAVE
        break;
        case 0x00c2: i = 0x0041; //  LATIN CAPITAL LETTER A WITH CIRCUMFLEX
        break;
        case 0x00c3: i = 0x0041; //  LATIN CAPITAL LETTER A WITH TILDE
        break;
        case 0x00c8: i = 0x0045; //  LATIN CAPITAL LETTER E WITH GRAVE
        break;
        case 0x00ca: i = 0x0045; //  LATIN CAPITAL LETTER E WITH CIRCUMFLEX
        break;
        case 0x00cb: i = 0x0045; //  LATIN CAPITAL LETTER E WITH DIAERESIS
        break;
        case 0x00cc: i = 0x0049; //  LATIN CAPITAL LETTER I WITH GRAVE
        break;
        case 0x00ce: i = 0x0049; //  LATIN CAPITAL LETTER I WITH CIRCUMFLEX
        break;
        case 0x00cf: i = 0x0049; //  LATIN CAPITAL LETTER I WITH DIAERESIS
        break;
        case 0x00d1: i = 0x004e; //  LATIN CAPITAL LETTER N WITH TILDE
        break;
        case 0x00d2: i = 0x004f; //  LATIN CAPITAL LETTER O WITH GRAVE
        break;
        case 0x00d4: i = 0x004f; //  LATIN CAPITAL LETTER O WITH CIRCUMFLEX
        break;
        case 0x00d5: i = 0x004f; //  LATIN CAPITAL LETTER O WITH TILDE
        break;
        case 0x00d7: i = 0x0058; //  MULTIPLICATION SIGN
        break;
        case 0x00d9: i = 0x0055; //  LATIN CAPITAL LETTER U WITH GRAVE
        break;
        case 0x00db: i = 0x0055; //  LATIN CAPITAL LETTER U WITH CIRCUMFLEX
        break;
        case 0x00e3: i = 0x0061; //  LATIN SMALL LETTER A WITH TILDE
        break;
        case 0x00ec: i = 0x0069; //  LATIN SMALL LETTER I WITH GRAVE
        break;
        case 0x00ee: i = 0x0069; //  LATIN SMALL LETTER I WITH CIRCUMFLEX
        break;
        case 0x00ef: i = 0x0069; //  LATIN SMALL LETTER I WITH DIAERESIS
        break;
        case 0x00f1: i = 0x006e; //  LATIN SMALL LETTER N WITH TILDE
        break;
        case 0x00f2: i = 0x006f; //  LATIN SMALL LETTER O WITH GRAVE
        break;
        case 0x00f5: i = 0x006f; //  LATIN SMALL LETTER O WITH TILDE
        break;
        case 0x00f9: i = 0x0075; //  LATIN SMALL LETTER U WITH GRAVE
        break;
        case 0x00ff: i = 0x0079; //  LATIN SMALL LETTER Y WITH DIAERESIS
        break;
        case 0x0100: i = 0x0041; //  LATIN CAPITAL LETTER A WITH MACRON
        break;
        case 0x0101: i = 0x0061; //  LATIN SMALL LETTER A WITH MACRON
        break;
        case 0x0102: i = 0x0041; //  LATIN CAPITAL LETTER A WITH BREVE
        break;
        case 0x0103: i = 0x0061; //  LATIN SMALL LETTER A WITH BREVE
        break;
        case 0x0104: i = 0x0041; //  LATIN CAPITAL LETTER A WITH OGONEK
        break;
        case 0x0105: i = 0x0061; //  LATIN SMALL LETTER A WITH OGONEK
        break;
        case 0x0106: i = 0x0043; //  LATIN CAPITAL LETTER C WITH ACUTE
        break;
        case 0x0107: i = 0x0063; //  LATIN SMALL LETTER C WITH ACUTE
        break;
        case 0x0108: i = 0x0043; //  LATIN CAPITAL LETTER C WITH CIRCUMFLEX
        break;
        case 0x0109: i = 0x0063; //  LATIN SMALL LETTER C WITH CIRCUMFLEX
        break;
        case 0x010a: i = 0x0043; //  LATIN CAPITAL LETTER C WITH DOT ABOVE
        break;
        case 0x010b: i = 0x0063; //  LATIN SMALL LETTER C WITH DOT ABOVE
        break;
        case 0x010c: i = 0x0043; //  LATIN CAPITAL LETTER C WITH CARON
        break;
        case 0x010d: i = 0x0063; //  LATIN SMALL LETTER C WITH CARON
        break;
        case 0x010e: i = 0x0044; //  LATIN CAPITAL LETTER D WITH CARON
        break;
        case 0x010f: i = 0x0064; //  LATIN SMALL LETTER D WITH CARON
        break;
        // This targets the non-ASCII byte 0x8B instead of a plain letter, because that byte
        // decodes to a similar-looking capital letter.
        case 0x0110: i = 0x008b; //  LATIN CAPITAL LETTER D WITH STROKE
        break;
        case 0x0111: i = 0x0064; //  LATIN SMALL LETTER D WITH STROKE
        break;
        case 0x0112: i = 0x0045; //  LATIN CAPITAL LETTER E WITH MACRON
        break;
        case 0x0113: i = 0x0065; //  LATIN SMALL LETTER E WITH MACRON
        break;
        case 0x0114: i = 0x0045; //  LATIN CAPITAL LETTER E WITH BREVE
        break;
        case 0x0115: i = 0x0065; //  LATIN SMALL LETTER E WITH BREVE
        break;
        case 0x0116: i = 0x0045; //  LATIN CAPITAL LETTER E WITH DOT ABOVE
        break;
        case 0x0117: i = 0x0065; //  LATIN SMALL LETTER E WITH DOT ABOVE
        break;
        case 0x0118: i = 0x0045; //  LATIN CAPITAL LETTER E WITH OGONEK
        break;
        case 0x0119: i = 0x0065; //  LATIN SMALL LETTER E WITH OGONEK
        break;
        case 0x011a: i = 0x0045; //  LATIN CAPITAL LETTER E WITH CARON
        break;
        case 0x011b: i = 0x0065; //  LATIN SMALL LETTER E WITH CARON
        break;
        case 0x011c: i = 0x0047; //  LATIN CAPITAL LETTER G WITH CIRCUMFLEX
        break;
        case 0x011d: i = 0x0067; //  LATIN SMALL LETTER G WITH CIRCUMFLEX
        break;
        case 0x011e: i = 0x0047; //  LATIN CAPITAL LETTER G WITH BREVE
        break;
        case 0x011f: i = 0x0067; //  LATIN SMALL LETTER G WITH BREVE
        break;
        case 0x0120: i = 0x0047; //  LATIN CAPITAL LETTER G WITH DOT ABOVE
        break;
        case 0x0121: i = 0x0067; //  LATIN SMALL LETTER G WITH DOT ABOVE
        break;
        case 0x0122: i = 0x0047; //  LATIN CAPITAL LETTER G WITH CEDILLA
        break;
        case 0x0123: i = 0x0067; //  LATIN SMALL LETTER G WITH CEDILLA
        break;
        case 0x0124: i = 0x0048; //  LATIN CAPITAL LETTER H WITH CIRCUMFLEX
        break;
        case 0x0125: i = 0x0068; //  LATIN SMALL LETTER H WITH CIRCUMFLEX
        break;
        case 0x0126: i = 0x0048; //  LATIN CAPITAL LETTER H WITH STROKE
        break;
        case 0x0127: i = 0x0068; //  LATIN SMALL LETTER H WITH STROKE
        break;
        case 0x0128: i = 0x0049; //  LATIN CAPITAL LETTER I WITH TILDE
        break;
        case 0x0129: i = 0x0069; //  LATIN SMALL LETTER I WITH TILDE
        break;
        case 0x012a: i = 0x0049; //  LATIN CAPITAL LETTER I WITH MACRON
        break;
        case 0x012b: i = 0x0069; //  LATIN SMALL LETTER I WITH MACRON
        break;
        case 0x012c: i = 0x0049; //  LATIN CAPITAL LETTER I WITH BREVE
        break;
        case 0x012d: i = 0x0069; //  LATIN SMALL LETTER I WITH BREVE
        break;
        case 0x012e: i = 0x0049; //  LATIN CAPITAL LETTER I WITH OGONEK
        break;
        case 0x012f: i = 0x0069; //  LATIN SMALL LETTER I WITH OGONEK
        break;
        case 0x0130: i = 0x0049; //  LATIN CAPITAL LETTER I WITH DOT ABOVE
        break;
        case 0x0131: i = 0x0069; //  LATIN SMALL LETTER I WITHOUT DOT
        break;
        case 0x0134: i = 0x004a; //  LATIN CAPITAL LETTER J WITH CIRCUMFLEX
        break;
        case 0x0135: i = 0x006a; //  LATIN SMALL LETTER J WITH CIRCUMFLEX
        break;
        case 0x0136: i = 0x004b; //  LATIN CAPITAL LETTER K WITH CEDILLA
        break;
        case 0x0137: i = 0x006b; //  LATIN SMALL LETTER K WITH CEDILLA
        break;
        case 0x0139: i = 0x004c; //  LATIN CAPITAL LETTER L WITH ACUTE
        break;
        case 0x013a: i = 0x006c; //  LATIN SMALL LETTER L WITH ACUTE
        break;
        case 0x013b: i = 0x004c; //  LATIN CAPITAL LETTER L WITH CEDILLA
        break;
        case 0x013c: i = 0x006c; //  LATIN SMALL LETTER L WITH CEDILLA
        break;
        case 0x013d: i = 0x004c; //  LATIN CAPITAL LETTER L WITH CARON
        break;
        case 0x013e: i = 0x006c; //  LATIN SMALL LETTER L WITH CARON
        break;
        case 0x0141: i = 0x004c; //  LATIN CAPITAL LETTER L WITH STROKE
        break;
        case 0x0142: i = 0x006c; //  LATIN SMALL LETTER L WITH STROKE
        break;
        case 0x0143: i = 0x004e; //  LATIN CAPITAL LETTER N WITH ACUTE
        break;
        case 0x0144: i = 0x006e; //  LATIN SMALL LETTER N WITH ACUTE
        break;
        case 0x0145: i = 0x004e; //  LATIN CAPITAL LETTER N WITH CEDILLA
        break;
        case 0x0146: i = 0x006e; //  LATIN SMALL LETTER N WITH CEDILLA
        break;
        case 0x0147: i = 0x004e; //  LATIN CAPITAL LETTER N WITH CARON
        break;
        case 0x0148: i = 0x006e; //  LATIN SMALL LETTER N WITH CARON
        break;
        case 0x014c: i = 0x004f; //  LATIN CAPITAL LETTER O WITH MACRON
        break;
        case 0x014d: i = 0x006f; //  LATIN SMALL LETTER O WITH MACRON
        break;
        case 0x014e: i = 0x004f; //  LATIN CAPITAL LETTER O WITH BREVE
        break;
        case 0x014f: i = 0x006f; //  LATIN SMALL LETTER O WITH BREVE
        break;
        case 0x0150: i = 0x004f; //  LATIN CAPITAL LETTER O WITH DOUBLE ACUTE
        break;
        case 0x0151: i = 0x006f; //  LATIN SMALL LETTER O WITH DOUBLE ACUTE
        break;
        case 0x0152: i = 0x004f; //  LATIN CAPITAL LIGATURE OE
        break;
        case 0x0153: i = 0x006f; //  LATIN SMALL LIGATURE OE
        break;
        case 0x0154: i = 0x0052; //  LATIN CAPITAL LETTER R WITH ACUTE
        break;
        case 0x0155: i = 0x0072; //  LATIN SMALL LETTER R WITH ACUTE
        break;
        case 0x0156: i = 0x0052; //  LATIN CAPITAL LETTER R WITH CEDILLA
        break;
        case 0x0157: i = 0x0072; //  LATIN SMALL LETTER R WITH CEDILLA
        break;
        case 0x0158: i = 0x0052; //  LATIN CAPITAL LETTER R WITH CARON
        break;
        case 0x0159: i = 0x0072; //  LATIN SMALL LETTER R WITH CARON
        break;
        case 0x015a: i = 0x0053; //  LATIN CAPITAL LETTER S WITH ACUTE
        break;
        case 0x015b: i = 0x0073; //  LATIN SMALL LETTER S WITH ACUTE
        break;
        case 0x015c: i = 0x0053; //  LATIN CAPITAL LETTER S WITH CIRCUMFLEX
        break;
        case 0x015d: i = 0x0073; //  LATIN SMALL LETTER S WITH CIRCUMFLEX
        break;
        case 0x015e: i = 0x0053; //  LATIN CAPITAL LETTER S WITH CEDILLA
        break;
        case 0x015f: i = 0x0073; //  LATIN SMALL LETTER S WITH CEDILLA
        break;
        case 0x0160: i = 0x0053; //  LATIN CAPITAL LETTER S WITH CARON
        break;
        case 0x0161: i = 0x0073; //  LATIN SMALL LETTER S WITH CARON
        break;
        case 0x0162: i = 0x0054; //  LATIN CAPITAL LETTER T WITH CEDILLA
        break;
        case 0x0163: i = 0x0074; //  LATIN SMALL LETTER T WITH CEDILLA
        break;
        case 0x0164: i = 0x0054; //  LATIN CAPITAL LETTER T WITH CARON
        break;
        case 0x0165: i = 0x0074; //  LATIN SMALL LETTER T WITH CARON
        break;
        case 0x0166: i = 0x0054; //  LATIN CAPITAL LETTER T WITH STROKE
        break;
        case 0x0167: i = 0x0074; //  LATIN SMALL LETTER T WITH STROKE
        break;
        case 0x0168: i = 0x0055; //  LATIN CAPITAL LETTER U WITH TILDE
        break;
        case 0x0169: i = 0x0075; //  LATIN SMALL LETTER U WITH TILDE
        break;
        case 0x016a: i = 0x0055; //  LATIN CAPITAL LETTER U WITH MACRON
        break;
        case 0x016b: i = 0x0075; //  LATIN SMALL LETTER U WITH MACRON
        break;
        case 0x016c: i = 0x0055; //  LATIN CAPITAL LETTER U WITH BREVE
        break;
        case 0x016d: i = 0x0075; //  LATIN SMALL LETTER U WITH BREVE
        break;
        case 0x016e: i = 0x0055; //  LATIN CAPITAL LETTER U WITH RING ABOVE
        break;
        case 0x016f: i = 0x0075; //  LATIN SMALL LETTER U WITH RING ABOVE
        break;
        case 0x0170: i = 0x0055; //  LATIN CAPITAL LETTER U WITH DOUBLE ACUTE
        break;
        case 0x0171: i = 0x0075; //  LATIN SMALL LETTER U WITH DOUBLE ACUTE
        break;
        case 0x0172: i = 0x0055; //  LATIN CAPITAL LETTER U WITH OGONEK
        break;
        case 0x0173: i = 0x0075; //  LATIN SMALL LETTER U WITH OGONEK
        break;
        case 0x0174: i = 0x0057; //  LATIN CAPITAL LETTER W WITH CIRCUMFLEX
        break;
        case 0x0175: i = 0x0077; //  LATIN SMALL LETTER W WITH CIRCUMFLEX
        break;
        case 0x0176: i = 0x0059; //  LATIN CAPITAL LETTER Y WITH CIRCUMFLEX
        break;
        case 0x0177: i = 0x0079; //  LATIN SMALL LETTER Y WITH CIRCUMFLEX
        break;
        case 0x0178: i = 0x0059; //  LATIN CAPITAL LETTER Y WITH DIAERESIS
        break;
        case 0x0179: i = 0x005a; //  LATIN CAPITAL LETTER Z WITH ACUTE
        break;
        case 0x017a: i = 0x007a; //  LATIN SMALL LETTER Z WITH ACUTE
        break;
        case 0x017b: i = 0x005a; //  LATIN CAPITAL LETTER Z WITH DOT ABOVE
        break;
        case 0x017c: i = 0x007a; //  LATIN SMALL LETTER Z WITH DOT ABOVE
        break;
        case 0x017d: i = 0x005a; //  LATIN CAPITAL LETTER Z WITH CARON
        break;
        case 0x017e: i = 0x007a; //  LATIN SMALL LETTER Z WITH CARON
        break;
        case 0x0180: i = 0x0062; //  LATIN SMALL LETTER B WITH STROKE
        break;
        case 0x0189: i = 0x008b; //  LATIN CAPITAL LETTER AFRICAN D
        break;
        case 0x0191: i = 0x009f; //  LATIN CAPITAL LETTER F WITH HOOK
        break;
        case 0x0197: i = 0x0049; //  LATIN CAPITAL LETTER I WITH STROKE
        break;
        case 0x019a: i = 0x006c; //  LATIN SMALL LETTER L WITH BAR
        break;
        case 0x019f: i = 0x004f; //  LATIN CAPITAL LETTER O WITH MIDDLE TILDE
        break;
        case 0x01a0: i = 0x004f; //  LATIN CAPITAL LETTER O WITH HORN
        break;
        case 0x01a1: i = 0x006f; //  LATIN SMALL LETTER O WITH HORN
        break;
        // This targets byte 0xEF, which decodes to U+2229, a different symbol from the input.
        case 0x01a9: i = 0x00ef; //  LATIN CAPITAL LETTER ESH
        break;
        case 0x01ab: i = 0x0074; //  LATIN SMALL LETTER T WITH PALATAL HOOK
        break;
        case 0x01ae: i = 0x0054; //  LATIN CAPITAL LETTER T WITH RETROFLEX HOOK
        break;
        case 0x01af: i = 0x0055; //  LATIN CAPITAL LETTER U WITH HORN
        break;
        case 0x01b0: i = 0x0075; //  LATIN SMALL LETTER U WITH HORN
        break;
        case 0x01b6: i = 0x007a; //  LATIN SMALL LETTER Z WITH STROKE
        break;
        case 0x01c0: i = 0x00b3; //  LATIN LETTER DENTAL CLICK
        break;
        case 0x01c3: i = 0x0021; //  LATIN LETTER RETROFLEX CLICK
        break;
        case 0x01cd: i = 0x0041; //  LATIN CAPITAL LETTER A WITH CARON
        break;
        case 0x01ce: i = 0x0061; //  LATIN SMALL LETTER A WITH CARON
        break;
        case 0x01cf: i = 0x0049; //  LATIN CAPITAL LETTER I WITH CARON
        break;
        case 0x01d0: i = 0x0069; //  LATIN SMALL LETTER I WITH CARON
        break;
        case 0x01d1: i = 0x004f; //  LATIN CAPITAL LETTER O WITH CARON
        break;
        case 0x01d2: i = 0x006f; //  LATIN SMALL LETTER O WITH CARON
        break;
        case 0x01d3: i = 0x0055; //  LATIN CAPITAL LETTER U WITH CARON
        break;
        case 0x01d4: i = 0x0075; //  LATIN SMALL LETTER U WITH CARON
        break;
        case 0x01d5: i = 0x0055; //  LATIN CAPITAL LETTER U WITH DIAERESIS AND MACRON
        break;
        case 0x01d6: i = 0x0075; //  LATIN SMALL LETTER U WITH DIAERESIS AND MACRON
        break;
        case 0x01d7: i = 0x0055; //  LATIN CAPITAL LETTER U WITH DIAERESIS AND ACUTE
        break;
        case 0x01d8: i = 0x0075; //  LATIN SMALL LETTER U WITH DIAERESIS AND ACUTE
        break;
        case 0x01d9: i = 0x0055; //  LATIN CAPITAL LETTER U WITH DIAERESIS AND CARON
        break;
        case 0x01da: i = 0x0075; //  LATIN SMALL LETTER U WITH DIAERESIS AND CARON
        break;
        case 0x01db: i = 0x0055; //  LATIN CAPITAL LETTER U WITH DIAERESIS AND GRAVE
        break;
        case 0x01dc: i = 0x0075; //  LATIN SMALL LETTER U WITH DIAERESIS AND GRAVE
        break;
        case 0x01de: i = 0x0041; //  LATIN CAPITAL LETTER A WITH DIAERESIS AND MACRON
        break;
        case 0x01df: i = 0x0061; //  LATIN SMALL LETTER A WITH DIAERESIS AND MACRON
        break;
        case 0x01e4: i = 0x0047; //  LATIN CAPITAL LETTER G WITH STROKE
        break;
        case 0x01e5: i = 0x0067; //  LATIN SMALL LETTER G WITH STROKE
        break;
        case 0x01e6: i = 0x0047; //  LATIN CAPITAL LETTER G WITH CARON
        break;
        case 0x01e7: i = 0x0067; //  LATIN SMALL LETTER G WITH CARON
        break;
        case 0x01e8: i = 0x004b; //  LATIN CAPITAL LETTER K WITH CARON
        break;
        case 0x01e9: i = 0x006b; //  LATIN SMALL LETTER K WITH CARON
        break;
        case 0x01ea: i = 0x004f; //  LATIN CAPITAL LETTER O WITH OGONEK
        break;
        case 0x01eb: i = 0x006f; //  LATIN SMALL LETTER O WITH OGONEK
        break;
        case 0x01ec: i = 0x004f; //  LATIN CAPITAL LETTER O WITH OGONEK AND MACRON
        break;
        case 0x01ed: i = 0x006f; //  LATIN SMALL LETTER O WITH OGONEK AND MACRON
        break;
        case 0x01f0: i = 0x006a; //  LATIN SMALL LETTER J WITH CARON
        break;
        case 0x0261: i = 0x0067; //  LATIN SMALL LETTER SCRIPT G
        break;
        case 0x0278: i = 0x0066; //  LATIN SMALL LETTER PHI
        break;
        case 0x02b9: i = 0x0027; //  MODIFIER LETTER PRIME
        break;
        case 0x02ba: i = 0x0022; //  MODIFIER LETTER DOUBLE PRIME
        break;
        case 0x02bc: i = 0x0027; //  MODIFIER LETTER APOSTROPHE
        break;
        case 0x02c4: i = 0x005e; //  MODIFIER LETTER UP ARROWHEAD
        break;
        case 0x02c6: i = 0x005e; //  MODIFIER LETTER CIRCUMFLEX ACCENT
        break;
        case 0x02c8: i = 0x0027; //  MODIFIER LETTER VERTICAL LINE
        break;
        case 0x02c9: i = 0x0016; //  MODIFIER LETTER MACRON
        break;
        case 0x02ca: i = 0x002f; //  MODIFIER LETTER ACUTE ACCENT
        break;
        case 0x02cb: i = 0x0060; //  MODIFIER LETTER GRAVE ACCENT
        break;
        case 0x02cd: i = 0x005f; //  MODIFIER LETTER LOW MACRON
        break;
        // Byte 0xF8 decodes to U+00B0. The same target is used for the combining ring and the ring
        // operator below.
        case 0x02da: i = 0x00f8; //  RING ABOVE
        break;
        case 0x02dc: i = 0x007e; //  SMALL TILDE
        break;
        case 0x0300: i = 0x0060; //  COMBINING GRAVE ACCENT
        break;
        case 0x0301: i = 0x002f; //  COMBINING ACUTE ACCENT
        break;
        case 0x0302: i = 0x005e; //  COMBINING CIRCUMFLEX ACCENT
        break;
        case 0x0303: i = 0x007e; //  COMBINING TILDE
        break;
        case 0x0304: i = 0x0016; //  COMBINING MACRON
        break;
        case 0x0305: i = 0x0016; //  COMBINING OVERLINE
        break;
        case 0x0308: i = 0x0022; //  COMBINING DIAERESIS
        break;
        case 0x030a: i = 0x00f8; //  COMBINING RING ABOVE
        break;
        case 0x030e: i = 0x0022; //  COMBINING DOUBLE VERTICAL LINE ABOVE
        break;
        case 0x0327: i = 0x002c; //  COMBINING CEDILLA
        break;
        case 0x0331: i = 0x005f; //  COMBINING MACRON BELOW
        break;
        case 0x0332: i = 0x005f; //  COMBINING LOW LINE
        break;
        case 0x037e: i = 0x003b; //  GREEK QUESTION MARK
        break;
        case 0x0391: i = 0x00e0; //  GREEK CAPITAL LETTER ALPHA
        break;
        case 0x0394: i = 0x00eb; //  GREEK CAPITAL LETTER DELTA
        break;
        case 0x0395: i = 0x00ee; //  GREEK CAPITAL LETTER EPSILON
        break;
        case 0x03a0: i = 0x00e3; //  GREEK CAPITAL LETTER PI
        break;
        case 0x03a4: i = 0x00e7; //  GREEK CAPITAL LETTER TAU
        break;
        case 0x03b2: i = 0x00e1; //  GREEK SMALL LETTER BETA
        break;
        case 0x03bc: i = 0x00e6; //  GREEK SMALL LETTER MU
        break;
        case 0x04bb: i = 0x0068; //  CYRILLIC SMALL LETTER SHHA
        break;
        case 0x0589: i = 0x003a; //  ARMENIAN FULL STOP
        break;
        case 0x066a: i = 0x0025; //  ARABIC PERCENT SIGN
        break;
        case 0x2000: i = 0x0020; //  EN QUAD
        break;
        case 0x2001: i = 0x0020; //  EM QUAD
        break;
        case 0x2002: i = 0x0020; //  EN SPACE
        break;
        case 0x2003: i = 0x0020; //  EM SPACE
        break;
        case 0x2004: i = 0x0020; //  THREE-PER-EM SPACE
        break;
        case 0x2005: i = 0x0020; //  FOUR-PER-EM SPACE
        break;
        case 0x2006: i = 0x0020; //  SIX-PER-EM SPACE
        break;
        case 0x2010: i = 0x002d; //  HYPHEN
        break;
        case 0x2011: i = 0x002d; //  NON-BREAKING HYPHEN
        break;
        case 0x2013: i = 0x002d; //  EN DASH
        break;
        case 0x2014: i = 0x002d; //  EM DASH
        break;
        case 0x2017: i = 0x005f; //  DOUBLE LOW LINE
        break;
        case 0x2018: i = 0x0027; //  LEFT SINGLE QUOTATION MARK
        break;
        case 0x2019: i = 0x0027; //  RIGHT SINGLE QUOTATION MARK
        break;
        case 0x201a: i = 0x0027; //  SINGLE LOW-9 QUOTATION MARK
        break;
        case 0x201c: i = 0x0022; //  LEFT DOUBLE QUOTATION MARK
        break;
        case 0x201d: i = 0x0022; //  RIGHT DOUBLE QUOTATION MARK
        break;
        case 0x201e: i = 0x0022; //  DOUBLE LOW-9 QUOTATION MARK
        break;
        // Byte 0xC5 decodes to a box-drawing character (U+253C), not a dagger. Double dagger
        // likewise goes to 0xD8, which decodes to U+256A.
        case 0x2020: i = 0x00c5; //  DAGGER
        break;
        case 0x2021: i = 0x00d8; //  DOUBLE DAGGER
        break;
        // Byte 0x07 is the BEL control character in decodeTable. Bullet, leaders, ellipsis and the
        // middle dots all collapse onto it, so an ellipsis loses its length.
        case 0x2022: i = 0x0007; //  BULLET
        break;
        case 0x2024: i = 0x0007; //  ONE DOT LEADER
        break;
        case 0x2026: i = 0x0007; //  HORIZONTAL ELLIPSIS
        break;
        case 0x2030: i = 0x0025; //  PER MILLE SIGN
        break;
        case 0x2032: i = 0x0027; //  PRIME
        break;
        case 0x2035: i = 0x0027; //  REVERSED PRIME
        break;
        case 0x2039: i = 0x003c; //  SINGLE LEFT-POINTING ANGLE QUOTATION MARK
        break;
        case 0x203a: i = 0x003e; //  SINGLE RIGHT-POINTING ANGLE QUOTATION MARK
        break;
        case 0x203c: i = 0x0013; //  DOUBLE EXCLAMATION MARK
        break;
        case 0x2044: i = 0x002f; //  FRACTION SLASH
        break;
        case 0x2070: i = 0x0030; //  SUPERSCRIPT ZERO
        break;
        case 0x2074: i = 0x0034; //  SUPERSCRIPT FOUR
        break;
        case 0x2075: i = 0x0035; //  SUPERSCRIPT FIVE
        break;
        case 0x2076: i = 0x0036; //  SUPERSCRIPT SIX
        break;
        case 0x2077: i = 0x0037; //  SUPERSCRIPT SEVEN
        break;
        case 0x2078: i = 0x0038; //  SUPERSCRIPT EIGHT
        break;
        case 0x2080: i = 0x0030; //  SUBSCRIPT ZERO
        break;
        case 0x2081: i = 0x0031; //  SUBSCRIPT ONE
        break;
        // Unlike the neighbouring subscripts, which map to ASCII digits, this one targets byte
        // 0xFD, which decodes to U+00B2.
        case 0x2082: i = 0x00fd; //  SUBSCRIPT TWO
        break;
        case 0x2083: i = 0x0033; //  SUBSCRIPT THREE
        break;
        case 0x2084: i = 0x0034; //  SUBSCRIPT FOUR
        break;
        case 0x2085: i = 0x0035; //  SUBSCRIPT FIVE
        break;
        case 0x2086: i = 0x0036; //  SUBSCRIPT SIX
        break;
        case 0x2087: i = 0x0037; //  SUBSCRIPT SEVEN
        break;
        case 0x2088: i = 0x0038; //  SUBSCRIPT EIGHT
        break;
        case 0x2089: i = 0x0039; //  SUBSCRIPT NINE
        break;
        case 0x20a4: i = 0x009c; //  LIRA SIGN
        break;
        case 0x20dd: i = 0x004f; //  COMBINING ENCLOSING CIRCLE
        break;
        case 0x2102: i = 0x0043; //  DOUBLE-STRUCK CAPITAL C
        break;
        case 0x2107: i = 0x0045; //  EULER CONSTANT
        break;
        case 0x210a: i = 0x0067; //  SCRIPT SMALL G
        break;
        case 0x210b: i = 0x0048; //  SCRIPT CAPITAL H
        break;
        case 0x210c: i = 0x0048; //  BLACK-LETTER CAPITAL H
        break;
        case 0x210d: i = 0x0048; //  DOUBLE-STRUCK CAPITAL H
        break;
        case 0x210e: i = 0x0068; //  PLANCK CONSTANT
        break;
        case 0x2110: i = 0x0049; //  SCRIPT CAPITAL I
        break;
        case 0x2111: i = 0x0049; //  BLACK-LETTER CAPITAL I
        break;
        case 0x2112: i = 0x004c; //  SCRIPT CAPITAL L
        break;
        case 0x2113: i = 0x006c; //  SCRIPT SMALL L
        break;
        case 0x2115: i = 0x004e; //  DOUBLE-STRUCK CAPITAL N
        break;
        case 0x2118: i = 0x0070; //  SCRIPT CAPITAL P
        break;
        case 0x2119: i = 0x0050; //  DOUBLE-STRUCK CAPITAL P
        break;
        case 0x211a: i = 0x0051; //  DOUBLE-STRUCK CAPITAL Q
        break;
        case 0x211b: i = 0x0052; //  SCRIPT CAPITAL R
        break;
        case 0x211c: i = 0x0052; //  BLACK-LETTER CAPITAL R
        break;
        case 0x211d: i = 0x0052; //  DOUBLE-STRUCK CAPITAL R
        break;
        case 0x2122: i = 0x0074; //  TRADE MARK SIGN
        break;
        case 0x2124: i = 0x005a; //  DOUBLE-STRUCK CAPITAL Z
        break;
        case 0x2126: i = 0x00ea; //  OHM SIGN
        break;
        case 0x2128: i = 0x005a; //  BLACK-LETTER CAPITAL Z
        break;
        case 0x212a: i = 0x004b; //  KELVIN SIGN
        break;
        case 0x212b: i = 0x008f; //  ANGSTROM SIGN
        break;
        case 0x212c: i = 0x0042; //  SCRIPT CAPITAL B
        break;
        case 0x212d: i = 0x0043; //  BLACK-LETTER CAPITAL C
        break;
        case 0x212e: i = 0x0065; //  ESTIMATED SYMBOL
        break;
        case 0x212f: i = 0x0065; //  SCRIPT SMALL E
        break;
        case 0x2130: i = 0x0045; //  SCRIPT CAPITAL E
        break;
        case 0x2131: i = 0x0046; //  SCRIPT CAPITAL F
        break;
        case 0x2133: i = 0x004d; //  SCRIPT CAPITAL M
        break;
        case 0x2134: i = 0x006f; //  SCRIPT SMALL O
        break;
        case 0x2190: i = 0x001b; //  LEFTWARDS ARROW
        break;
        case 0x2191: i = 0x0018; //  UPWARDS ARROW
        break;
        case 0x2192: i = 0x001a; //  RIGHTWARDS ARROW
        break;
        case 0x2193: i = 0x0019; //  DOWNWARDS ARROW
        break;
        case 0x2194: i = 0x001d; //  LEFT RIGHT ARROW
        break;
        case 0x2195: i = 0x0012; //  UP DOWN ARROW
        break;
        case 0x21a8: i = 0x0017; //  UP DOWN ARROW WITH BASE
        break;
        case 0x2205: i = 0x004f; //  EMPTY SET
        break;
        case 0x2211: i = 0x00e4; //  N-ARY SUMMATION
        break;
        // Minus maps to '_' (0x5F) and not to '-' (0x2D). The hyphen and dash cases above use
        // 0x2D.
        case 0x2212: i = 0x005f; //  MINUS SIGN
        break;
        case 0x2213: i = 0x00f1; //  MINUS-OR-PLUS SIGN
        break;
        case 0x2215: i = 0x002f; //  DIVISION SLASH
        break;
        case 0x2216: i = 0x005c; //  SET MINUS
        break;
        case 0x2217: i = 0x002a; //  ASTERISK OPERATOR
        break;
        case 0x2218: i = 0x00f8; //  RING OPERATOR
        break;
        case 0x221f: i = 0x001c; //  RIGHT ANGLE
        break;
        case 0x2223: i = 0x007c; //  DIVIDES
        break;
        case 0x2236: i = 0x003a; //  RATIO
        break;
        case 0x223c: i = 0x007e; //  TILDE OPERATOR
        break;
        case 0x226a: i = 0x00ae; //  MUCH LESS-THAN
        break;
        case 0x226b: i = 0x00af; //  MUCH GREATER-THAN
        break;
        case 0x22c5: i = 0x0007; //  DOT OPERATOR
        break;
        case 0x2302: i = 0x007f; //  HOUSE
        break;
        case 0x2303: i = 0x005e; //  UP ARROWHEAD
        break;
        case 0x2329: i = 0x003c; //  LEFT-POINTING ANGLE BRACKET
        break;
        case 0x232a: i = 0x003e; //  RIGHT-POINTING ANGLE BRACKET
        break;
        case 0x25ac: i = 0x0016; //  BLACK RECTANGLE
        break;
        case 0x25b2: i = 0x001e; //  BLACK UP-POINTING TRIANGLE
        break;
        case 0x25ba: i = 0x0010; //  BLACK RIGHT-POINTING POINTER
        break;
        case 0x25bc: i = 0x001f; //  BLACK DOWN-POINTING TRIANGLE
        break;
        case 0x25c4: i = 0x0011; //  BLACK LEFT-POINTING POINTER
        break;
        case 0x25cb: i = 0x0009; //  WHITE CIRCLE
        break;
        case 0x25d8: i = 0x0008; //  INVERSE BULLET
        break;
        case 0x25d9: i = 0x000a; //  INVERSE WHITE CIRCLE
        break;
        case 0x263a: i = 0x0001; //  WHITE SMILING FACE
        break;
        case 0x263b: i = 0x0002; //  BLACK SMILING FACE
        break;
        case 0x263c: i = 0x000f; //  WHITE SUN WITH RAYS
        break;
        case 0x2640: i = 0x000c; //  FEMALE SIGN
        break;
        case 0x2642: i = 0x000b; //  MALE SIGN
        break;
        case 0x2660: i = 0x0006; //  BLACK SPADE SUIT
        break;
        case 0x2663: i = 0x0005; //  BLACK CLUB SUIT
        break;
        case 0x2665: i = 0x0003; //  BLACK HEART SUIT
        break;
        case 0x2666: i = 0x0004; //  BLACK DIAMOND SUIT
        break;
        case 0x266a: i = 0x000d; //  EIGHTH NOTE
        break;
        case 0x266b: i = 0x000e; //  BEAMED EIGHTH NOTES
        break;
        case 0x2713: i = 0x00fb; //  CHECK MARK
        break;
        case 0x2758: i = 0x00b3; //  LIGHT VERTICAL BAR
        break;
        case 0x3000: i = 0x0020; //  IDEOGRAPHIC SPACE
        break;
        case 0x3007: i = 0x004f; //  IDEOGRAPHIC NUMBER ZERO
        break;
        case 0x3008: i = 0x003c; //  LEFT ANGLE BRACKET
        break;
        case 0x3009: i = 0x003e; //  RIGHT ANGLE BRACKET
        break;
        case 0x300a: i = 0x00ae; //  LEFT DOUBLE ANGLE BRACKET
        break;
        case 0x300b: i = 0x00af; //  RIGHT DOUBLE ANGLE BRACKET
        break;
        case 0x301a: i = 0x005b; //  LEFT WHITE SQUARE BRACKET
        break;
        case 0x301b: i = 0x005d; //  RIGHT WHITE SQUARE BRACKET
        break;
        case 0x30fb: i = 0x0007; //  KATAKANA MIDDLE DOT
        break;
        // Every code point with no table entry and no case, including surrogate halves and any
        // character outside the Basic Multilingual Plane, encodes as '?' (0x3F). A literal '?' in
        // the input therefore cannot be told apart from a lost character after encoding.
        default: i = 0x003f; //  QUESTION MARK
        }
        // i is always between 0x00 and 0xFF here, so the cast only changes how the value is read
        // as signed. For example, 0xFD is returned as -3.
        return (byte) i;
    }
}
