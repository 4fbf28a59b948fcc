/*
 * Converts between single bytes and Unicode characters for one fixed 256-entry code page by
 * overriding encodeChar and decodeByte from SingleByteEncoding. A static initializer first fills
 * byteToUnicode with an entry for every byte value. It then derives unicodeToByte by inverting
 * that table, so both tables exist before any instance does and every instance shares them.
 * Decoding is a direct lookup of the unsigned byte. Encoding tries the inverse table first, then a
 * switch that folds extra characters onto bytes already in the table, and otherwise substitutes
 * '?'. The constructor only passes 720 to the superclass.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no instance fields, so every instance behaves the same; all lookups go through the two
 * static tables below.
 */
public class ArabicCodePageMap extends SingleByteEncoding
{
    /**
     * Byte-to-character table keyed by the unsigned byte value 0x00 to 0xFF, never by a signed
     * byte. decodeByte relies on all 256 keys being present: a missing key makes get return null,
     * and unboxing that null throws a NullPointerException.
     */
    public static HashMap<Integer, Integer> byteToUnicode = new HashMap<Integer, Integer>();
    /**
     * Inverse of byteToUnicode, keyed by the character's code point as an Integer. Only the loop
     * at the end of the static block fills it, so an entry added to byteToUnicode afterwards is
     * not reflected here. Lookups must also use an Integer key, because a Character key never
     * equals an Integer and would never match.
     */
    public static HashMap<Integer, Integer> unicodeToByte = new HashMap<Integer, Integer>();
    /**
     * Runs once when the class is initialized, so both tables are complete before any constructor
     * or method can read them.
     */
    static
    {
        // Bytes 0x00 through 0x7F decode to the identical code point, so 7-bit ASCII text
        // round-trips unchanged. For example, byte 0x41 decodes to U+0041, and U+0041 encodes back
        // to 0x41 through the inverse table.
        byteToUnicode.put(0x00, 0x0000);
        byteToUnicode.put(0x01, 0x0001);
        byteToUnicode.put(0x02, 0x0002);
        byteToUnicode.put(0x03, 0x0003);
        byteToUnicode.put(0x04, 0x0004);
        byteToUnicode.put(0x05, 0x0005);
        byteToUnicode.put(0x06, 0x0006);
        byteToUnicode.put(0x07, 0x0007);
        byteToUnicode.put(0x08, 0x0008);
        byteToUnicode.put(0x09, 0x0009);
        byteToUnicode.put(0x0a, 0x000a);
        byteToUnicode.put(0x0b, 0x000b);
        byteToUnicode.put(0x0c, 0x000c);
        byteToUnicode.put(0x0d, 0x000d);
        byteToUnicode.put(0x0e, 0x000e);
        byteToUnicode.put(0x0f, 0x000f);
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
        byteToUnicode.put(0x1a, 0x001a);
        byteToUnicode.put(0x1b, 0x001b);
        byteToUnicode.put(0x1c, 0x001c);
        byteToUnicode.put(0x1d, 0x001d);
        byteToUnicode.put(0x1e, 0x001e);
        byteToUnicode.put(0x1f, 0x001f);
        byteToUnicode.put(0x20, 0x0020);
        byteToUnicode.put(0x21, 0x0021);
        byteToUnicode.put(0x22, 0x0022);
        byteToUnicode.put(0x23, 0x0023);
        byteToUnicode.put(0x24, 0x0024);
        byteToUnicode.put(0x25, 0x0025);
        byteToUnicode.put(0x26, 0x0026);
        byteToUnicode.put(0x27, 0x0027);
        byteToUnicode.put(0x28, 0x0028);
        byteToUnicode.put(0x29, 0x0029);
        byteToUnicode.put(0x2a, 0x002a);
        byteToUnicode.put(0x2b, 0x002b);
        byteToUnicode.put(0x2c, 0x002c);
        byteToUnicode.put(0x2d, 0x002d);
        byteToUnicode.put(0x2e, 0x002e);
        byteToUnicode.put(0x2f, 0x002f);
        byteToUnicode.put(0x30, 0x0030);
        byteToUnicode.put(0x31, 0x0031);
        byteToUnicode.put(0x32, 0x0032);
        byteToUnicode.put(0x33, 0x0033);
        byteToUnicode.put(0x34, 0x0034);
        byteToUnicode.put(0x35, 0x0035);
        byteToUnicode.put(0x36, 0x0036);
        byteToUnicode.put(0x37, 0x0037);
        byteToUnicode.put(0x38, 0x0038);
        byteToUnicode.put(0x39, 0x0039);
        byteToUnicode.put(0x3a, 0x003a);
        byteToUnicode.put(0x3b, 0x003b);
        byteToUnicode.put(0x3c, 0x003c);
        byteToUnicode.put(0x3d, 0x003d);
        byteToUnicode.put(0x3e, 0x003e);
        byteToUnicode.put(0x3f, 0x003f);
        byteToUnicode.put(0x40, 0x0040);
        byteToUnicode.put(0x41, 0x0041);
        byteToUnicode.put(0x42, 0x0042);
        byteToUnicode.put(0x43, 0x0043);
        byteToUnicode.put(0x44, 0x0044);
        byteToUnicode.put(0x45, 0x0045);
        byteToUnicode.put(0x46, 0x0046);
        byteToUnicode.put(0x47, 0x0047);
        byteToUnicode.put(0x48, 0x0048);
        byteToUnicode.put(0x49, 0x0049);
        byteToUnicode.put(0x4a, 0x004a);
        byteToUnicode.put(0x4b, 0x004b);
        byteToUnicode.put(0x4c, 0x004c);
        byteToUnicode.put(0x4d, 0x004d);
        byteToUnicode.put(0x4e, 0x004e);
        byteToUnicode.put(0x4f, 0x004f);
        byteToUnicode.put(0x50, 0x0050);
        byteToUnicode.put(0x51, 0x0051);
        byteToUnicode.put(0x52, 0x0052);
        byteToUnicode.put(0x53, 0x0053);
        byteToUnicode.put(0x54, 0x0054);
        byteToUnicode.put(0x55, 0x0055);
        byteToUnicode.put(0x56, 0x0056);
        byteToUnicode.put(0x57, 0x0057);
        byteToUnicode.put(0x58, 0x0058);
        byteToUnicode.put(0x59, 0x0059);
        byteToUnicode.put(0x5a, 0x005a);
        byteToUnicode.put(0x5b, 0x005b);
        byteToUnicode.put(0x5c, 0x005c);
        byteToUnicode.put(0x5d, 0x005d);
        byteToUnicode.put(0x5e, 0x005e);
        byteToUnicode.put(0x5f, 0x005f);
        byteToUnicode.put(0x60, 0x0060);
        byteToUnicode.put(0x61, 0x0061);
        byteToUnicode.put(0x62, 0x0062);
        byteToUnicode.put(0x63, 0x0063);
        byteToUnicode.put(0x64, 0x0064);
        byteToUnicode.put(0x65, 0x0065);
        byteToUnicode.put(0x66, 0x0066);
        byteToUnicode.put(0x67, 0x0067);
        byteToUnicode.put(0x68, 0x0068);
        byteToUnicode.put(0x69, 0x0069);
        byteToUnicode.put(0x6a, 0x006a);
        byteToUnicode.put(0x6b, 0x006b);
        byteToUnicode.put(0x6c, 0x006c);
        byteToUnicode.put(0x6d, 0x006d);
        byteToUnicode.put(0x6e, 0x006e);
        byteToUnicode.put(0x6f, 0x006f);
        byteToUnicode.put(0x70, 0x0070);
        byteToUnicode.put(0x71, 0x0071);
        byteToUnicode.put(0x72, 0x0072);
        byteToUnicode.put(0x73, 0x0073);
        byteToUnicode.put(0x74, 0x0074);
        byteToUnicode.put(0x75, 0x0075);
        byteToUnicode.put(0x76, 0x0076);
        byteToUnicode.put(0x77, 0x0077);
        byteToUnicode.put(0x78, 0x0078);
        byteToUnicode.put(0x79, 0x0079);
        byteToUnicode.put(0x7a, 0x007a);
        byteToUnicode.put(0x7b, 0x007b);
        byteToUnicode.put(0x7c, 0x007c);
        byteToUnicode.put(0x7d, 0x007d);
        byteToUnicode.put(0x7e, 0x007e);
        byteToUnicode.put(0x7f, 0x007f);
        // From 0x80 up the mapping is no longer the identity throughout. Some bytes keep their own
        // value (0x80, 0x81, 0x84, 0x86 and 0x8D to 0x90), while the rest point at code points
        // elsewhere, such as 0x82 to U+00E9.
        byteToUnicode.put(0x80, 0x0080);
        byteToUnicode.put(0x81, 0x0081);
        byteToUnicode.put(0x82, 0x00e9);
        byteToUnicode.put(0x83, 0x00e2);
        byteToUnicode.put(0x84, 0x0084);
        byteToUnicode.put(0x85, 0x00e0);
        byteToUnicode.put(0x86, 0x0086);
        byteToUnicode.put(0x87, 0x00e7);
        byteToUnicode.put(0x88, 0x00ea);
        byteToUnicode.put(0x89, 0x00eb);
        byteToUnicode.put(0x8a, 0x00e8);
        byteToUnicode.put(0x8b, 0x00ef);
        byteToUnicode.put(0x8c, 0x00ee);
        byteToUnicode.put(0x8d, 0x008d);
        byteToUnicode.put(0x8e, 0x008e);
        byteToUnicode.put(0x8f, 0x008f);
        byteToUnicode.put(0x90, 0x0090);
        byteToUnicode.put(0x91, 0x0651);
        byteToUnicode.put(0x92, 0x0652);
        byteToUnicode.put(0x93, 0x00f4);
        byteToUnicode.put(0x94, 0x00a4);
        byteToUnicode.put(0x95, 0x0640);
        byteToUnicode.put(0x96, 0x00fb);
        byteToUnicode.put(0x97, 0x00f9);
        byteToUnicode.put(0x98, 0x0621);
        byteToUnicode.put(0x99, 0x0622);
        byteToUnicode.put(0x9a, 0x0623);
        byteToUnicode.put(0x9b, 0x0624);
        byteToUnicode.put(0x9c, 0x00a3);
        byteToUnicode.put(0x9d, 0x0625);
        byteToUnicode.put(0x9e, 0x0626);
        byteToUnicode.put(0x9f, 0x0627);
        byteToUnicode.put(0xa0, 0x0628);
        byteToUnicode.put(0xa1, 0x0629);
        byteToUnicode.put(0xa2, 0x062a);
        byteToUnicode.put(0xa3, 0x062b);
        byteToUnicode.put(0xa4, 0x062c);
        byteToUnicode.put(0xa5, 0x062d);
        byteToUnicode.put(0xa6, 0x062e);
        byteToUnicode.put(0xa7, 0x062f);
        byteToUnicode.put(0xa8, 0x0630);
        byteToUnicode.put(0xa9, 0x0631);
        byteToUnicode.put(0xaa, 0x0632);
        byteToUnicode.put(0xab, 0x0633);
        byteToUnicode.put(0xac, 0x0634);
        byteToUnicode.put(0xad, 0x0635);
        byteToUnicode.put(0xae, 0x00ab);
        byteToUnicode.put(0xaf, 0x00bb);
        byteToUnicode.put(0xb0, 0x2591);
        byteToUnicode.put(0xb1, 0x2592);
        byteToUnicode.put(0xb2, 0x2593);
        byteToUnicode.put(0xb3, 0x2502);
        byteToUnicode.put(0xb4, 0x2524);
        byteToUnicode.put(0xb5, 0x2561);
        byteToUnicode.put(0xb6, 0x2562);
        byteToUnicode.put(0xb7, 0x2556);
        byteToUnicode.put(0xb8, 0x2555);
        byteToUnicode.put(0xb9, 0x2563);
        byteToUnicode.put(0xba, 0x2551);
        byteToUnicode.put(0xbb, 0x2557);
        byteToUnicode.put(0xbc, 0x255d);
        byteToUnicode.put(0xbd, 0x255c);
        byteToUnicode.put(0xbe, 0x255b);
        byteToUnicode.put(0xbf, 0x2510);
        byteToUnicode.put(0xc0, 0x2514);
        byteToUnicode.put(0xc1, 0x2534);
        byteToUnicode.put(0xc2, 0x252c);
        byteToUnicode.put(0xc3, 0x251c);
        byteToUnicode.put(0xc4, 0x2500);
        byteToUnicode.put(0xc5, 0x253c);
        byteToUnicode.put(0xc6, 0x255e);
        byteToUnicode.put(0xc7, 0x255f);
        byteToUnicode.put(0xc8, 0x255a);
        byteToUnicode.put(0xc9, 0x2554);
        byteToUnicode.put(0xca, 0x2569);
        byteToUnicode.put(0xcb, 0x2566);
        byteToUnicode.put(0xcc, 0x2560);
        byteToUnicode.put(0xcd, 0x2550);
        byteToUnicode.put(0xce, 0x256c);
        byteToUnicode.put(0xcf, 0x2567);
        byteToUnicode.put(0xd0, 0x2568);
        byteToUnicode.put(0xd1, 0x2564);
        byteToUnicode.put(0xd2, 0x2565);
        byteToUnicode.put(0xd3, 0x2559);
        byteToUnicode.put(0xd4, 0x2558);
        byteToUnicode.put(0xd5, 0x2552);
        byteToUnicode.put(0xd6, 0x2553);
        byteToUnicode.put(0xd7, 0x256b);
        byteToUnicode.put(0xd8, 0x256a);
        byteToUnicode.put(0xd9, 0x2518);
        byteToUnicode.put(0xda, 0x250c);
        byteToUnicode.put(0xdb, 0x2588);
        byteToUnicode.put(0xdc, 0x2584);
        byteToUnicode.put(0xdd, 0x258c);
        byteToUnicode.put(0xde, 0x2590);
        byteToUnicode.put(0xdf, 0x2580);
        byteToUnicode.put(0xe0, 0x0636);
        byteToUnicode.put(0xe1, 0x0637);
        byteToUnicode.put(0xe2, 0x0638);
        byteToUnicode.put(0xe3, 0x0639);
        byteToUnicode.put(0xe4, 0x063a);
        byteToUnicode.put(0xe5, 0x0641);
        byteToUnicode.put(0xe6, 0x00b5);
        byteToUnicode.put(0xe7, 0x0642);
        byteToUnicode.put(0xe8, 0x0643);
        byteToUnicode.put(0xe9, 0x0644);
        byteToUnicode.put(0xea, 0x0645);
        byteToUnicode.put(0xeb, 0x0646);
        byteToUnicode.put(0xec, 0x0647);
        byteToUnicode.put(0xed, 0x0648);
        byteToUnicode.put(0xee, 0x0649);
        byteToUnicode.put(0xef, 0x064a);
        byteToUnicode.put(0xf0, 0x2261);
        byteToUnicode.put(0xf1, 0x064b);
        byteToUnicode.put(0xf2, 0x064c);
        byteToUnicode.put(0xf3, 0x064d);
        byteToUnicode.put(0xf4, 0x064e);
        byteToUnicode.put(0xf5, 0x064f);
        byteToUnicode.put(0xf6, 0x0650);
        byteToUnicode.put(0xf7, 0x2248);
        byteToUnicode.put(0xf8, 0x00b0);
        byteToUnicode.put(0xf9, 0x2219);
        byteToUnicode.put(0xfa, 0x00b7);
        byteToUnicode.put(0xfb, 0x221a);
        byteToUnicode.put(0xfc, 0x207f);
        byteToUnicode.put(0xfd, 0x00b2);
        byteToUnicode.put(0xfe, 0x25a0);
        byteToUnicode.put(0xff, 0x00a0);
        // Builds the inverse table, so this loop must stay after the last put. If two bytes ever
        // shared a code point, HashMap iteration order would decide which byte that character
        // encodes to. As written every value is distinct, so the inverse also holds exactly 256
        // entries, one per byte.
        for (Map.Entry<Integer, Integer> entry : byteToUnicode.entrySet()) {
            unicodeToByte.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Encodes one character in three stages: the inverse table, then the fallback switch, then
     * '?'. The returned byte is signed in Java, so code page values from 0x80 up come back
     * negative. For example, U+0628 is found under 0xA0 = 160 and returned as (byte) -96, and a
     * caller wanting the unsigned value must mask it with 0xFF.
     */
    @Override
    public byte encodeChar(char c)
    {
        // Widens the char to int so that the autoboxed key is an Integer, matching the map's key
        // type. Characters not in the table fall through to the switch, including every code point
        // from U+FE70 and U+FF01 up, since no table value lies that high.
        if (unicodeToByte.containsKey((int) c))
            return (byte)unicodeToByte.get((int) c).intValue();

        // Arabic presentation forms and fullwidth ASCII fall back to their base characters
        switch (c) {
            // Each case returns a byte that is already a key of byteToUnicode, so decoding it
            // gives the table's character, not the one passed in. For example, U+FE70 encodes to
            // 0xF1, which decodes to U+064B, so encode-then-decode is not an identity for these
            // characters.
            case 0xFE70: return (byte)0xF1;
            case 0xFE71: return (byte)0xF1;
            case 0xFE72: return (byte)0xF2;
            case 0xFE74: return (byte)0xF3;
            case 0xFE76: return (byte)0xF4;
            case 0xFE77: return (byte)0xF4;
            case 0xFE78: return (byte)0xF5;
            case 0xFE79: return (byte)0xF5;
            case 0xFE7A: return (byte)0xF6;
            case 0xFE7B: return (byte)0xF6;
            case 0xFE7C: return (byte)0x91;
            case 0xFE7D: return (byte)0x91;
            case 0xFE7E: return (byte)0x92;
            case 0xFE7F: return (byte)0x92;
            case 0xFE80: return (byte)0x98;
            case 0xFE81: return (byte)0x99;
            case 0xFE82: return (byte)0x99;
            case 0xFE83: return (byte)0x9a;
            case 0xFE84: return (byte)0x9a;
            case 0xFE85: return (byte)0x9b;
            case 0xFE86: return (byte)0x9b;
            case 0xFE87: return (byte)0x9d;
            case 0xFE88: return (byte)0x9d;
            case 0xFE89: return (byte)0x9e;
            case 0xFE8A: return (byte)0x9e;
            case 0xFE8B: return (byte)0x9e;
            case 0xFE8C: return (byte)0x9e;
            case 0xFE8D: return (byte)0x9f;
            case 0xFE8E: return (byte)0x9f;
            // Neighbouring code points that fold onto the same table character share one byte, in
            // runs of one, two or four. For example, U+FE8F through U+FE92 all give 0xA0, which
            // decodes to U+0628, while U+FE80 alone gives 0x98.
            case 0xFE8F: return (byte)0xa0;
            case 0xFE90: return (byte)0xa0;
            case 0xFE91: return (byte)0xa0;
            case 0xFE92: return (byte)0xa0;
            case 0xFE93: return (byte)0xa1;
            case 0xFE94: return (byte)0xa1;
            case 0xFE95: return (byte)0xa2;
            case 0xFE96: return (byte)0xa2;
            case 0xFE97: return (byte)0xa2;
            case 0xFE98: return (byte)0xa2;
            case 0xFE99: return (byte)0xa3;
            case 0xFE9A: return (byte)0xa3;
            case 0xFE9B: return (byte)0xa3;
            case 0xFE9C: return (byte)0xa3;
            case 0xFE9D: return (byte)0xa4;
            case 0xFE9E: return (byte)0xa4;
            case 0xFE9F: return (byte)0xa4;
            case 0xFEA0: return (byte)0xa4;
            case 0xFEA1: return (byte)0xa5;
            case 0xFEA2: return (byte)0xa5;
            case 0xFEA3: return (byte)0xa5;
            case 0xFEA4: return (byte)0xa5;
            case 0xFEA5: return (byte)0xa6;
            case 0xFEA6: return (byte)0xa6;
            case 0xFEA7: return (byte)0xa6;
            case 0xFEA8: return (byte)0xa6;
            case 0xFEA9: return (byte)0xa7;
            case 0xFEAA: return (byte)0xa7;
            case 0xFEAB: return (byte)0xa8;
            case 0xFEAC: return (byte)0xa8;
            case 0xFEAD: return (byte)0xa9;
            case 0xFEAE: return (byte)0xa9;
            case 0xFEAF: return (byte)0xaa;
            case 0xFEB0: return (byte)0xaa;
            case 0xFEB1: return (byte)0xab;
            case 0xFEB2: return (byte)0xab;
            case 0xFEB3: return (byte)0xab;
            case 0xFEB4: return (byte)0xab;
            case 0xFEB5: return (byte)0xac;
            case 0xFEB6: return (byte)0xac;
            case 0xFEB7: return (byte)0xac;
            case 0xFEB8: return (byte)0xac;
            case 0xFEB9: return (byte)0xad;
            case 0xFEBA: return (byte)0xad;
            case 0xFEBB: return (byte)0xad;
            case 0xFEBC: return (byte)0xad;
            case 0xFEBD: return (byte)0xe0;
            case 0xFEBE: return (byte)0xe0;
            case 0xFEBF: return (byte)0xe0;
            case 0xFEC0: return (byte)0xe0;
            case 0xFEC1: return (byte)0xe1;
            case 0xFEC2: return (byte)0xe1;
            case 0xFEC3: return (byte)0xe1;
            case 0xFEC4: return (byte)0xe1;
            case 0xFEC5: return (byte)0xe2;
            case 0xFEC6: return (byte)0xe2;
            case 0xFEC7: return (byte)0xe2;
            case 0xFEC8: return (byte)0xe2;
            case 0xFEC9: return (byte)0xe3;
            case 0xFECA: return (byte)0xe3;
            case 0xFECB: return (byte)0xe3;
            case 0xFECC: return (byte)0xe3;
            case 0xFECD: return (byte)0xe4;
            case 0xFECE: return (byte)0xe4;
            case 0xFECF: return (byte)0xe4;
            case 0xFED0: return (byte)0xe4;
            case 0xFED1: return (byte)0xe5;
            case 0xFED2: return (byte)0xe5;
            case 0xFED3: return (byte)0xe5;
            case 0xFED4: return (byte)0xe5;
            case 0xFED5: return (byte)0xe7;
            case 0xFED6: return (byte)0xe7;
            case 0xFED7: return (byte)0xe7;
            case 0xFED8: return (byte)0xe7;
            case 0xFED9: return (byte)0xe8;
            case 0xFEDA: return (byte)0xe8;
            case 0xFEDB: return (byte)0xe8;
            case 0xFEDC: return (byte)0xe8;
            case 0xFEDD: return (byte)0xe9;
            case 0xFEDE: return (byte)0xe9;
            case 0xFEDF: return (byte)0xe9;
            case 0xFEE0: return (byte)0xe9;
            case 0xFEE1: return (byte)0xea;
            case 0xFEE2: return (byte)0xea;
            case 0xFEE3: return (byte)0xea;
            case 0xFEE4: return (byte)0xea;
            case 0xFEE5: return (byte)0xeb;
            case 0xFEE6: return (byte)0xeb;
            case 0xFEE7: return (byte)0xeb;
            case 0xFEE8: return (byte)0xeb;
            case 0xFEE9: return (byte)0xec;
            case 0xFEEA: return (byte)0xec;
            case 0xFEEB: return (byte)0xec;
            case 0xFEEC: return (byte)0xec;
            case 0xFEED: return (byte)0xed;
            case 0xFEEE: return (byte)0xed;
            case 0xFEEF: return (byte)0xee;
            case 0xFEF0: return (byte)0xee;
            case 0xFEF1: return (byte)0xef;
            case 0xFEF2: return (byte)0xef;
            case 0xFEF3: return (byte)0xef;
            // Code points in this range that have no case, such as U+FE73, U+FE75 and U+FEF5
            // through U+FF00, match nothing here and end up as '?'.
            case 0xFEF4: return (byte)0xef;
            // Each code point from U+FF01 to U+FF5E maps to the byte exactly 0xFEE0 lower. For
            // example, U+FF21 - 0xFEE0 = 0x41 'A', and U+FF02 gives 34 = 0x22. The cases spell
            // this out one by one, mixing character literals with decimal codes.
            case 0xFF01: return (byte)'!';
            case 0xFF02: return (byte)34;
            case 0xFF03: return (byte)35;
            case 0xFF04: return (byte)36;
            case 0xFF05: return (byte)37;
            case 0xFF06: return (byte)38;
            case 0xFF07: return (byte)39;
            case 0xFF08: return (byte)40;
            case 0xFF09: return (byte)41;
            case 0xFF0A: return (byte)42;
            case 0xFF0B: return (byte)43;
            case 0xFF0C: return (byte)',';
            case 0xFF0D: return (byte)'-';
            case 0xFF0E: return (byte)'.';
            case 0xFF0F: return (byte)'/';
            case 0xFF10: return (byte)'0';
            case 0xFF11: return (byte)'1';
            case 0xFF12: return (byte)'2';
            case 0xFF13: return (byte)'3';
            case 0xFF14: return (byte)'4';
            case 0xFF15: return (byte)'5';
            case 0xFF16: return (byte)'6';
            case 0xFF17: return (byte)'7';
            case 0xFF18: return (byte)'8';
            case 0xFF19: return (byte)'9';
            case 0xFF1A: return (byte)':';
            case 0xFF1B: return (byte)';';
            case 0xFF1C: return (byte)'<';
            case 0xFF1D: return (byte)'=';
            case 0xFF1E: return (byte)'>';
            // U+FF1F has no case, yet it still yields 0x3F, because the default substitute below
            // is '?' as well.
            case 0xFF20: return (byte)'@';
            case 0xFF21: return (byte)'A';
            case 0xFF22: return (byte)'B';
            case 0xFF23: return (byte)'C';
            case 0xFF24: return (byte)'D';
            case 0xFF25: return (byte)'E';
            case 0xFF26: return (byte)'F';
            case 0xFF27: return (byte)'G';
            case 0xFF28: return (byte)'H';
            case 0xFF29: return (byte)'I';
            case 0xFF2A: return (byte)'J';
            case 0xFF2B: return (byte)'K';
            case 0xFF2C: return (byte)'L';
            case 0xFF2D: return (byte)'M';
            case 0xFF2E: return (byte)'N';
            case 0xFF2F: return (byte)'O';
            case 0xFF30: return (byte)'P';
            case 0xFF31: return (byte)'Q';
            case 0xFF32: return (byte)'R';
            case 0xFF33: return (byte)'S';
            case 0xFF34: return (byte)'T';
            case 0xFF35: return (byte)'U';
            case 0xFF36: return (byte)'V';
            case 0xFF37: return (byte)'W';
            case 0xFF38: return (byte)'X';
            case 0xFF39: return (byte)'Y';
            case 0xFF3A: return (byte)'Z';
            case 0xFF3B: return (byte)'[';
            case 0xFF3C: return (byte)'\\';
            case 0xFF3D: return (byte)']';
            case 0xFF3E: return (byte)'^';
            case 0xFF3F: return (byte)'_';
            case 0xFF40: return (byte)'`';
            case 0xFF41: return (byte)'a';
            case 0xFF42: return (byte)'b';
            case 0xFF43: return (byte)'c';
            case 0xFF44: return (byte)'d';
            case 0xFF45: return (byte)'e';
            case 0xFF46: return (byte)'f';
            case 0xFF47: return (byte)'g';
            case 0xFF48: return (byte)'h';
            case 0xFF49: return (byte)'i';
            case 0xFF4A: return (byte)'j';
            case 0xFF4B: return (byte)'k';
            case 0xFF4C: return (byte)'l';
            case 0xFF4D: return (byte)'m';
            case 0xFF4E: return (byte)'n';
            case 0xFF4F: return (byte)'o';
            case 0xFF50: return (byte)'p';
            case 0xFF51: return (byte)'q';
            case 0xFF52: return (byte)'r';
            case 0xFF53: return (byte)'s';
            case 0xFF54: return (byte)'t';
            case 0xFF55: return (byte)'u';
            case 0xFF56: return (byte)'v';
            case 0xFF57: return (byte)'w';
            case 0xFF58: return (byte)'x';
            case 0xFF59: return (byte)'y';
            case 0xFF5A: return (byte)'z';
            case 0xFF5B: return (byte)'{';
            case 0xFF5C: return (byte)'|';
            case 0xFF5D: return (byte)'}';
            case 0xFF5E: return (byte)'~';
        }
        // Any other character becomes 0x3F. This includes each half of a surrogate pair, since
        // only one char is seen at a time. No exception is thrown, so a caller cannot tell a
        // genuine '?' from a substituted one.
        return (byte)'?';
    }

    /**
     * Decodes one byte. Since every byte value is a key, the result is always one of the 256
     * values in byteToUnicode.
     */
    @Override
    public char decodeByte(byte b)
    {
        // Masking with 0xFF turns the signed byte into its unsigned key. For example, (byte) 0xA0
        // is -96, and -96 & 0xFF = 160 = 0xA0, which is looked up as U+0628. Without the mask,
        // every byte from 0x80 up would miss the table and throw on unboxing. The explicit
        // (Integer) cast keeps the key type equal to the map's.
        return (char) byteToUnicode.get((Integer)(((int) b) & 0xFF)).intValue();
    }

    /**
     * Does no setup of its own, because the static block has already built the tables.
     */
    public ArabicCodePageMap()
    {
        // Hands the fixed number 720 to the SingleByteEncoding constructor; nothing in this class
        // reads it back.
        super(720);
    }
}
