/*
 * Converts between single bytes and Unicode chars for the ISO 8859-3 code page named in the field
 * comments, using two static HashMaps that are filled once when the class initializes. The static
 * block first writes 256 byte-to-char entries, then inverts them into the char-to-byte map, so
 * both tables are complete before any instance method runs. decodeByte masks the signed byte to
 * 0..255 and reads the forward table. encodeChar reads the reverse table first. For a char the
 * table lacks, it walks a long chain of equality tests that swap in an ASCII look-alike, with '?'
 * as the default, so every char yields exactly one byte.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Both lookup tables are static and shared by every instance, so creating several encoders costs
 * nothing beyond the superclass constructor. The two overridden methods only read the maps,
 * through get and containsKey, and never change them.
 */
public class Latin3Encoding extends SingleByteEncoding {

    //#region Fields

    //lookup for Unicode -> ISO 8859-3
    public static HashMap<Integer, Integer> unicodeToCode;
    //lookup for ISO 8859-3 -> Unicode

    public static HashMap<Integer, Integer> codeToUnicode = new HashMap<Integer, Integer>();

    static {
        // Keys are the byte values 0x00 to 0xff, each written once, so the forward table has
        // exactly 256 entries and decodeByte never meets a missing key. Values for 0x00 to 0xa0
        // equal their keys, which keeps ASCII text unchanged in both directions: byte 0x41 decodes
        // to 'A' and 'A' encodes back to 0x41.
        codeToUnicode.put(0x00, 0x0000);
        codeToUnicode.put(0x01, 0x0001);
        codeToUnicode.put(0x02, 0x0002);
        codeToUnicode.put(0x03, 0x0003);
        codeToUnicode.put(0x04, 0x0004);
        codeToUnicode.put(0x05, 0x0005);
        codeToUnicode.put(0x06, 0x0006);
        codeToUnicode.put(0x07, 0x0007);
        codeToUnicode.put(0x08, 0x0008);
        codeToUnicode.put(0x09, 0x0009);
        codeToUnicode.put(0x0a, 0x000a);
        codeToUnicode.put(0x0b, 0x000b);
        codeToUnicode.put(0x0c, 0x000c);
        codeToUnicode.put(0x0d, 0x000d);
        codeToUnicode.put(0x0e, 0x000e);
        codeToUnicode.put(0x0f, 0x000f);
        codeToUnicode.put(0x10, 0x0010);
        codeToUnicode.put(0x11, 0x0011);
        codeToUnicode.put(0x12, 0x0012);
        codeToUnicode.put(0x13, 0x0013);
        codeToUnicode.put(0x14, 0x0014);
        codeToUnicode.put(0x15, 0x0015);
        codeToUnicode.put(0x16, 0x0016);
        codeToUnicode.put(0x17, 0x0017);
        codeToUnicode.put(0x18, 0x0018);
        codeToUnicode.put(0x19, 0x0019);
        codeToUnicode.put(0x1a, 0x001a);
        codeToUnicode.put(0x1b, 0x001b);
        codeToUnicode.put(0x1c, 0x001c);
        codeToUnicode.put(0x1d, 0x001d);
        codeToUnicode.put(0x1e, 0x001e);
        codeToUnicode.put(0x1f, 0x001f);
        codeToUnicode.put(0x20, 0x0020);
        codeToUnicode.put(0x21, 0x0021);
        codeToUnicode.put(0x22, 0x0022);
        codeToUnicode.put(0x23, 0x0023);
        codeToUnicode.put(0x24, 0x0024);
        codeToUnicode.put(0x25, 0x0025);
        codeToUnicode.put(0x26, 0x0026);
        codeToUnicode.put(0x27, 0x0027);
        codeToUnicode.put(0x28, 0x0028);
        codeToUnicode.put(0x29, 0x0029);
        codeToUnicode.put(0x2a, 0x002a);
        codeToUnicode.put(0x2b, 0x002b);
        codeToUnicode.put(0x2c, 0x002c);
        codeToUnicode.put(0x2d, 0x002d);
        codeToUnicode.put(0x2e, 0x002e);
        codeToUnicode.put(0x2f, 0x002f);
        codeToUnicode.put(0x30, 0x0030);
        codeToUnicode.put(0x31, 0x0031);
        codeToUnicode.put(0x32, 0x0032);
        codeToUnicode.put(0x33, 0x0033);
        codeToUnicode.put(0x34, 0x0034);
        codeToUnicode.put(0x35, 0x0035);
        codeToUnicode.put(0x36, 0x0036);
        codeToUnicode.put(0x37, 0x0037);
        codeToUnicode.put(0x38, 0x0038);
        codeToUnicode.put(0x39, 0x0039);
        codeToUnicode.put(0x3a, 0x003a);
        codeToUnicode.put(0x3b, 0x003b);
        codeToUnicode.put(0x3c, 0x003c);
        codeToUnicode.put(0x3d, 0x003d);
        codeToUnicode.put(0x3e, 0x003e);
        codeToUnicode.put(0x3f, 0x003f);
        codeToUnicode.put(0x40, 0x0040);
        codeToUnicode.put(0x41, 0x0041);
        codeToUnicode.put(0x42, 0x0042);
        codeToUnicode.put(0x43, 0x0043);
        codeToUnicode.put(0x44, 0x0044);
        codeToUnicode.put(0x45, 0x0045);
        codeToUnicode.put(0x46, 0x0046);
        codeToUnicode.put(0x47, 0x0047);
        codeToUnicode.put(0x48, 0x0048);
        codeToUnicode.put(0x49, 0x0049);
        codeToUnicode.put(0x4a, 0x004a);
        codeToUnicode.put(0x4b, 0x004b);
        codeToUnicode.put(0x4c, 0x004c);
        codeToUnicode.put(0x4d, 0x004d);
        codeToUnicode.put(0x4e, 0x004e);
        codeToUnicode.put(0x4f, 0x004f);
        codeToUnicode.put(0x50, 0x0050);
        codeToUnicode.put(0x51, 0x0051);
        codeToUnicode.put(0x52, 0x0052);
        codeToUnicode.put(0x53, 0x0053);
        codeToUnicode.put(0x54, 0x0054);
        codeToUnicode.put(0x55, 0x0055);
        codeToUnicode.put(0x56, 0x0056);
        codeToUnicode.put(0x57, 0x0057);
        codeToUnicode.put(0x58, 0x0058);
        codeToUnicode.put(0x59, 0x0059);
        codeToUnicode.put(0x5a, 0x005a);
        codeToUnicode.put(0x5b, 0x005b);
        codeToUnicode.put(0x5c, 0x005c);
        codeToUnicode.put(0x5d, 0x005d);
        codeToUnicode.put(0x5e, 0x005e);
        codeToUnicode.put(0x5f, 0x005f);
        codeToUnicode.put(0x60, 0x0060);
        codeToUnicode.put(0x61, 0x0061);
        codeToUnicode.put(0x62, 0x0062);
        codeToUnicode.put(0x63, 0x0063);
        codeToUnicode.put(0x64, 0x0064);
        codeToUnicode.put(0x65, 0x0065);
        codeToUnicode.put(0x66, 0x0066);
        codeToUnicode.put(0x67, 0x0067);
        codeToUnicode.put(0x68, 0x0068);
        codeToUnicode.put(0x69, 0x0069);
        codeToUnicode.put(0x6a, 0x006a);
        codeToUnicode.put(0x6b, 0x006b);
        codeToUnicode.put(0x6c, 0x006c);
        codeToUnicode.put(0x6d, 0x006d);
        codeToUnicode.put(0x6e, 0x006e);
        codeToUnicode.put(0x6f, 0x006f);
        codeToUnicode.put(0x70, 0x0070);
        codeToUnicode.put(0x71, 0x0071);
        codeToUnicode.put(0x72, 0x0072);
        codeToUnicode.put(0x73, 0x0073);
        codeToUnicode.put(0x74, 0x0074);
        codeToUnicode.put(0x75, 0x0075);
        codeToUnicode.put(0x76, 0x0076);
        codeToUnicode.put(0x77, 0x0077);
        codeToUnicode.put(0x78, 0x0078);
        codeToUnicode.put(0x79, 0x0079);
        codeToUnicode.put(0x7a, 0x007a);
        codeToUnicode.put(0x7b, 0x007b);
        codeToUnicode.put(0x7c, 0x007c);
        codeToUnicode.put(0x7d, 0x007d);
        codeToUnicode.put(0x7e, 0x007e);
        codeToUnicode.put(0x7f, 0x007f);
        // 0x80 to 0x9f map to the same-numbered C1 control chars. No byte in this range shares a
        // value with a letter, so these codes round-trip unchanged through decode and encode.
        codeToUnicode.put(0x80, 0x0080);
        codeToUnicode.put(0x81, 0x0081);
        codeToUnicode.put(0x82, 0x0082);
        codeToUnicode.put(0x83, 0x0083);
        codeToUnicode.put(0x84, 0x0084);
        codeToUnicode.put(0x85, 0x0085);
        codeToUnicode.put(0x86, 0x0086);
        codeToUnicode.put(0x87, 0x0087);
        codeToUnicode.put(0x88, 0x0088);
        codeToUnicode.put(0x89, 0x0089);
        codeToUnicode.put(0x8a, 0x008a);
        codeToUnicode.put(0x8b, 0x008b);
        codeToUnicode.put(0x8c, 0x008c);
        codeToUnicode.put(0x8d, 0x008d);
        codeToUnicode.put(0x8e, 0x008e);
        codeToUnicode.put(0x8f, 0x008f);
        codeToUnicode.put(0x90, 0x0090);
        codeToUnicode.put(0x91, 0x0091);
        codeToUnicode.put(0x92, 0x0092);
        codeToUnicode.put(0x93, 0x0093);
        codeToUnicode.put(0x94, 0x0094);
        codeToUnicode.put(0x95, 0x0095);
        codeToUnicode.put(0x96, 0x0096);
        codeToUnicode.put(0x97, 0x0097);
        codeToUnicode.put(0x98, 0x0098);
        codeToUnicode.put(0x99, 0x0099);
        codeToUnicode.put(0x9a, 0x009a);
        codeToUnicode.put(0x9b, 0x009b);
        codeToUnicode.put(0x9c, 0x009c);
        codeToUnicode.put(0x9d, 0x009d);
        codeToUnicode.put(0x9e, 0x009e);
        codeToUnicode.put(0x9f, 0x009f);
        // From 0xa1 upward the table departs from identity wherever a code holds a letter outside
        // Latin-1. The row 0x10 higher often holds the next value up: 0xa1 gives U+0126 and 0xb1
        // gives U+0127. The same pattern holds for 0xa6/0xb6, 0xa9/0xb9, 0xaa/0xba, 0xab/0xbb,
        // 0xac/0xbc and 0xaf/0xbf.
        codeToUnicode.put(0xa0, 0x00a0);
        codeToUnicode.put(0xa1, 0x0126);
        codeToUnicode.put(0xa2, 0x02d8);
        codeToUnicode.put(0xa3, 0x00a3);
        codeToUnicode.put(0xa4, 0x00a4);
        // Seven codes, 0xa5, 0xae, 0xbe, 0xc3, 0xd0, 0xe3 and 0xf0, get the values U+F7F5 through
        // U+F7FB in turn, which lie in Unicode's Private Use Area, rather than a Latin letter.
        // They still occupy keys, so decoding them returns those chars, and encoding those exact
        // chars returns the same bytes.
        codeToUnicode.put(0xa5, 0xf7f5);
        codeToUnicode.put(0xa6, 0x0124);
        codeToUnicode.put(0xa7, 0x00a7);
        codeToUnicode.put(0xa8, 0x00a8);
        codeToUnicode.put(0xa9, 0x0130);
        codeToUnicode.put(0xaa, 0x015e);
        codeToUnicode.put(0xab, 0x011e);
        codeToUnicode.put(0xac, 0x0134);
        codeToUnicode.put(0xad, 0x00ad);
        codeToUnicode.put(0xae, 0xf7f6);
        codeToUnicode.put(0xaf, 0x017b);
        codeToUnicode.put(0xb0, 0x00b0);
        codeToUnicode.put(0xb1, 0x0127);
        codeToUnicode.put(0xb2, 0x00b2);
        codeToUnicode.put(0xb3, 0x00b3);
        codeToUnicode.put(0xb4, 0x00b4);
        codeToUnicode.put(0xb5, 0x00b5);
        codeToUnicode.put(0xb6, 0x0125);
        codeToUnicode.put(0xb7, 0x00b7);
        codeToUnicode.put(0xb8, 0x00b8);
        codeToUnicode.put(0xb9, 0x0131);
        codeToUnicode.put(0xba, 0x015f);
        codeToUnicode.put(0xbb, 0x011f);
        codeToUnicode.put(0xbc, 0x0135);
        codeToUnicode.put(0xbd, 0x00bd);
        codeToUnicode.put(0xbe, 0xf7f7);
        codeToUnicode.put(0xbf, 0x017c);
        codeToUnicode.put(0xc0, 0x00c0);
        codeToUnicode.put(0xc1, 0x00c1);
        codeToUnicode.put(0xc2, 0x00c2);
        // Because 0xc3 holds U+F7F8, U+00C3 appears nowhere among the values, so encodeChar misses
        // on it and its fallback chain turns it into 'A'.
        codeToUnicode.put(0xc3, 0xf7f8);
        codeToUnicode.put(0xc4, 0x00c4);
        // 0xc5/0xc6 and 0xe5/0xe6 hold U+010A, U+0108, U+010B and U+0109. That is why the fallback
        // chain jumps from U+0107 to U+010C. U+00C5 and U+00C6 themselves are absent, so they are
        // folded to 'A' there.
        codeToUnicode.put(0xc5, 0x010a);
        codeToUnicode.put(0xc6, 0x0108);
        codeToUnicode.put(0xc7, 0x00c7);
        codeToUnicode.put(0xc8, 0x00c8);
        codeToUnicode.put(0xc9, 0x00c9);
        codeToUnicode.put(0xca, 0x00ca);
        codeToUnicode.put(0xcb, 0x00cb);
        codeToUnicode.put(0xcc, 0x00cc);
        codeToUnicode.put(0xcd, 0x00cd);
        codeToUnicode.put(0xce, 0x00ce);
        codeToUnicode.put(0xcf, 0x00cf);
        codeToUnicode.put(0xd0, 0xf7f9);
        codeToUnicode.put(0xd1, 0x00d1);
        codeToUnicode.put(0xd2, 0x00d2);
        codeToUnicode.put(0xd3, 0x00d3);
        codeToUnicode.put(0xd4, 0x00d4);
        // 0xd5/0xf5 and 0xd8/0xf8 hold U+0120/U+0121 and U+011C/U+011D. Together with 0xab/0xbb
        // they fill the run U+011C to U+0121, which the fallback chain skips between U+011B and
        // U+0122.
        codeToUnicode.put(0xd5, 0x0120);
        codeToUnicode.put(0xd6, 0x00d6);
        codeToUnicode.put(0xd7, 0x00d7);
        codeToUnicode.put(0xd8, 0x011c);
        codeToUnicode.put(0xd9, 0x00d9);
        codeToUnicode.put(0xda, 0x00da);
        codeToUnicode.put(0xdb, 0x00db);
        codeToUnicode.put(0xdc, 0x00dc);
        // 0xdd and 0xde hold U+016C and U+015C, and 0xfd and 0xfe below hold U+016D and U+015D. So
        // U+015C to U+015F and U+016C to U+016D are all direct hits that need no fallback branch.
        codeToUnicode.put(0xdd, 0x016c);
        codeToUnicode.put(0xde, 0x015c);
        codeToUnicode.put(0xdf, 0x00df);
        codeToUnicode.put(0xe0, 0x00e0);
        codeToUnicode.put(0xe1, 0x00e1);
        codeToUnicode.put(0xe2, 0x00e2);
        codeToUnicode.put(0xe3, 0xf7fa);
        codeToUnicode.put(0xe4, 0x00e4);
        codeToUnicode.put(0xe5, 0x010b);
        codeToUnicode.put(0xe6, 0x0109);
        codeToUnicode.put(0xe7, 0x00e7);
        codeToUnicode.put(0xe8, 0x00e8);
        codeToUnicode.put(0xe9, 0x00e9);
        codeToUnicode.put(0xea, 0x00ea);
        codeToUnicode.put(0xeb, 0x00eb);
        codeToUnicode.put(0xec, 0x00ec);
        codeToUnicode.put(0xed, 0x00ed);
        codeToUnicode.put(0xee, 0x00ee);
        codeToUnicode.put(0xef, 0x00ef);
        codeToUnicode.put(0xf0, 0xf7fb);
        codeToUnicode.put(0xf1, 0x00f1);
        codeToUnicode.put(0xf2, 0x00f2);
        codeToUnicode.put(0xf3, 0x00f3);
        codeToUnicode.put(0xf4, 0x00f4);
        codeToUnicode.put(0xf5, 0x0121);
        codeToUnicode.put(0xf6, 0x00f6);
        codeToUnicode.put(0xf7, 0x00f7);
        codeToUnicode.put(0xf8, 0x011d);
        codeToUnicode.put(0xf9, 0x00f9);
        codeToUnicode.put(0xfa, 0x00fa);
        codeToUnicode.put(0xfb, 0x00fb);
        codeToUnicode.put(0xfc, 0x00fc);
        codeToUnicode.put(0xfd, 0x016d);
        codeToUnicode.put(0xfe, 0x015d);
        // The last code maps to U+02D9, not U+00FF, so U+00FF cannot be encoded directly and takes
        // the 'y' fallback instead.
        codeToUnicode.put(0xff, 0x02d9);
        // Build the reverse lookup from the code table
        unicodeToCode = new HashMap<Integer, Integer>();
        // The 256 values written above are pairwise distinct, so no put overwrites an earlier one
        // and the reverse map also ends with 256 entries. HashMap iteration order therefore cannot
        // change the result. Any value from the forward table round-trips, for example U+0126 to
        // 0xa1 and back to U+0126.
        for (Map.Entry<Integer, Integer> entress : codeToUnicode.entrySet()) {
            unicodeToCode.put(entress.getValue(), entress.getKey());
        }
    }
    //#endregion

    //#region Ctor

    public Latin3Encoding() {
        // Passes the fixed code page number to SingleByteEncoding, where it is used. No
        // per-instance setup is needed, because the lookups were built during class
        // initialization.
        super(28593);
    }
    //#endregion

    //#region Methods

    /**
     * Decode a byte to a char.
     */
    @Override
    public char decodeByte(byte code) {

        // Decode
        char ch = (char) codeToUnicode.get((int) code & 0xff).intValue();
        // The & 0xff turns the signed byte into its unsigned value before the lookup. Byte 0xa1
        // arrives as -95, and -95 & 0xff is 161, the key 0xa1, which yields U+0126. Without the
        // mask, every byte from 0x80 up would miss the table and the intValue unboxing would fail
        // on null. All stored values are below 0x10000, so the cast to char keeps them intact.
        return ch;
    }

    /**
     * Encode a char to a byte.
     */
    @Override
    public byte encodeChar(char ch) {

        // A direct hit returns the stored code narrowed with byteValue, so codes from 0x80 up come
        // back negative: U+0126 gives 0xa1, returned as -95. ASCII chars, and the Latin-1 chars
        // the table keeps at their own number such as U+00E9, encode to that same number.
        if (unicodeToCode.containsKey((int) ch))
            return unicodeToCode.get((int) ch).byteValue();
        // Not in the code page: fall back to an ASCII look-alike
        else {
            // This starting value is only a placeholder; the cast after the chain always
            // overwrites it.
            byte retval = 0;
            // The do/while(true) runs its body once. Each branch breaks out as soon as it rewrites
            // ch, and the unconditional break at the end leaves when nothing matched, so the loop
            // acts as a block and never repeats. The tests are plain equality checks run in source
            // order, so a fullwidth letter near the end is compared against every earlier constant
            // first.
            do {
                if ('\u00A1' == ch) {
                    ch = '!';
                    break;
                }

                if ('\u00A2' == ch) {
                    ch = 'c';
                    break;
                }

                if ('\u00A5' == ch) {
                    ch = 'Y';
                    break;
                }

                if ('\u00A6' == ch) {
                    ch = '|';
                    break;
                }

                if ('\u00A9' == ch) {
                    ch = 'C';
                    break;
                }

                // Ordinal indicators and guillemets keep only a readable shape: U+00AA becomes
                // 'a', and U+00AB becomes '<'. U+00AE below becomes 'R'.
                if ('\u00AA' == ch) {
                    ch = 'a';
                    break;
                }

                if ('\u00AB' == ch) {
                    ch = '<';
                    break;
                }

                if ('\u00AE' == ch) {
                    ch = 'R';
                    break;
                }

                // Superscript one becomes the digit '1'. Superscripts two and three need no branch
                // because 0xb2 and 0xb3 already hold them.
                if ('\u00B9' == ch) {
                    ch = '1';
                    break;
                }

                // U+00BA becomes 'o' and U+00BB becomes '>', mirroring the U+00AA and U+00AB pair
                // above.
                if ('\u00BA' == ch) {
                    ch = 'o';
                    break;
                }

                if ('\u00BB' == ch) {
                    ch = '>';
                    break;
                }

                // Capital Latin-1 letters whose slots this table gives to other chars are stripped
                // to a base letter. U+00C3 (slot 0xc3 holds U+F7F8), U+00C5 and U+00C6 (slots hold
                // U+010A and U+0108) all become 'A'. The ligature U+00C6 keeps only its first
                // letter.
                if ('\u00C3' == ch) {
                    ch = 'A';
                    break;
                }

                if ('\u00C5' == ch) {
                    ch = 'A';
                    break;
                }

                if ('\u00C6' == ch) {
                    ch = 'A';
                    break;
                }

                // U+00D0, U+00D5 and U+00D8 lose their slots to U+F7F9, U+0120 and U+011C, so they
                // fall back to 'D', 'O' and 'O'.
                if ('\u00D0' == ch) {
                    ch = 'D';
                    break;
                }

                if ('\u00D5' == ch) {
                    ch = 'O';
                    break;
                }

                if ('\u00D8' == ch) {
                    ch = 'O';
                    break;
                }


                // Slot 0xdd holds U+016C, so U+00DD becomes plain 'Y'.
                if ('\u00DD' == ch) {
                    ch = 'Y';
                    break;
                }

                // This group mirrors the capitals above for small letters: U+00E3, U+00E5 and
                // U+00E6 become 'a', because the table uses 0xe3, 0xe5 and 0xe6 for other chars.
                if ('\u00E3' == ch) {
                    ch = 'a';
                    break;
                }

                if ('\u00E5' == ch) {
                    ch = 'a';
                    break;
                }

                if ('\u00E6' == ch) {
                    ch = 'a';
                    break;
                }


                // U+00F5 and U+00F8 become 'o', and U+00FD and U+00FF become 'y'. U+00FF needs its
                // branch because the table's 0xff holds U+02D9.
                if ('\u00F5' == ch) {
                    ch = 'o';
                    break;
                }

                if ('\u00F8' == ch) {
                    ch = 'o';
                    break;
                }

                if ('\u00FD' == ch) {
                    ch = 'y';
                    break;
                }

                if ('\u00FF' == ch) {
                    ch = 'y';
                    break;
                }
                //#region ENCODING_U_LOOKUP

                if ('\u0100' == ch) {
                    // Latin Extended-A letters from U+0100 on are folded to their unaccented ASCII
                    // base, keeping case: U+0100 becomes 'A' and U+0101 becomes 'a'. Letters the
                    // table can represent, such as U+0108 to U+010B, have no branch because
                    // containsKey caught them before the chain started.
                    ch = 'A';
                    break;
                }

                if ('\u0101' == ch) {
                    ch = 'a';
                    break;
                }

                if ('\u0102' == ch) {
                    ch = 'A';
                    break;
                }

                if ('\u0103' == ch) {
                    ch = 'a';
                    break;
                }

                if ('\u0104' == ch) {
                    ch = 'A';
                    break;
                }

                if ('\u0105' == ch) {
                    ch = 'a';
                    break;
                }

                if ('\u0106' == ch) {
                    ch = 'C';
                    break;
                }

                if ('\u0107' == ch) {
                    ch = 'c';
                    break;
                }

                if ('\u010C' == ch) {
                    ch = 'C';
                    break;
                }

                if ('\u010D' == ch) {
                    ch = 'c';
                    break;
                }

                if ('\u010E' == ch) {
                    ch = 'D';
                    break;
                }

                if ('\u010F' == ch) {
                    ch = 'd';
                    break;
                }

                // U+0110/U+0111 give 'D'/'d' just like U+010E/U+010F. Different source letters can
                // therefore collapse to the same byte, and this path cannot be reversed on decode.
                if ('\u0110' == ch) {
                    ch = 'D';
                    break;
                }

                if ('\u0111' == ch) {
                    ch = 'd';
                    break;
                }

                if ('\u0112' == ch) {
                    ch = 'E';
                    break;
                }

                if ('\u0113' == ch) {
                    ch = 'e';
                    break;
                }

                if ('\u0114' == ch) {
                    ch = 'E';
                    break;
                }

                if ('\u0115' == ch) {
                    ch = 'e';
                    break;
                }

                if ('\u0116' == ch) {
                    ch = 'E';
                    break;
                }

                if ('\u0117' == ch) {
                    ch = 'e';
                    break;
                }

                if ('\u0118' == ch) {
                    ch = 'E';
                    break;
                }

                if ('\u0119' == ch) {
                    ch = 'e';
                    break;
                }

                if ('\u011A' == ch) {
                    ch = 'E';
                    break;
                }

                if ('\u011B' == ch) {
                    ch = 'e';
                    break;
                }

                // U+0122/U+0123 become 'G'/'g'. The next branch starts at U+0128 because U+0124 to
                // U+0127 are direct hits at 0xa6, 0xb6, 0xa1 and 0xb1.
                if ('\u0122' == ch) {
                    ch = 'G';
                    break;
                }

                if ('\u0123' == ch) {
                    ch = 'g';
                    break;
                }

                if ('\u0128' == ch) {
                    ch = 'I';
                    break;
                }

                if ('\u0129' == ch) {
                    ch = 'i';
                    break;
                }

                if ('\u012A' == ch) {
                    ch = 'I';
                    break;
                }

                if ('\u012B' == ch) {
                    ch = 'i';
                    break;
                }

                if ('\u012C' == ch) {
                    ch = 'I';
                    break;
                }

                if ('\u012D' == ch) {
                    ch = 'i';
                    break;
                }

                if ('\u012E' == ch) {
                    ch = 'I';
                    break;
                }

                if ('\u012F' == ch) {
                    ch = 'i';
                    break;
                }

                // After U+012F the chain resumes at U+0136, since U+0130, U+0131, U+0134 and
                // U+0135 encode directly. U+0132, U+0133 and U+0138 have no branch, so they end up
                // as '?'.
                if ('\u0136' == ch) {
                    ch = 'K';
                    break;
                }

                if ('\u0137' == ch) {
                    ch = 'k';
                    break;
                }

                if ('\u0139' == ch) {
                    ch = 'L';
                    break;
                }

                if ('\u013A' == ch) {
                    ch = 'l';
                    break;
                }

                if ('\u013B' == ch) {
                    ch = 'L';
                    break;
                }

                if ('\u013C' == ch) {
                    ch = 'l';
                    break;
                }

                if ('\u013D' == ch) {
                    ch = 'L';
                    break;
                }

                if ('\u013E' == ch) {
                    ch = 'l';
                    break;
                }

                // U+013F and U+0140, between the L forms above and these stroked L forms, have no
                // branch and become '?'.
                if ('\u0141' == ch) {
                    ch = 'L';
                    break;
                }

                if ('\u0142' == ch) {
                    ch = 'l';
                    break;
                }

                if ('\u0143' == ch) {
                    ch = 'N';
                    break;
                }

                if ('\u0144' == ch) {
                    ch = 'n';
                    break;
                }

                if ('\u0145' == ch) {
                    ch = 'N';
                    break;
                }

                if ('\u0146' == ch) {
                    ch = 'n';
                    break;
                }

                if ('\u0147' == ch) {
                    ch = 'N';
                    break;
                }

                if ('\u0148' == ch) {
                    ch = 'n';
                    break;
                }

                // U+0149 to U+014B have no branch and become '?'. The O letters resume here at
                // U+014C.
                if ('\u014C' == ch) {
                    ch = 'O';
                    break;
                }

                if ('\u014D' == ch) {
                    ch = 'o';
                    break;
                }

                if ('\u014E' == ch) {
                    ch = 'O';
                    break;
                }

                if ('\u014F' == ch) {
                    ch = 'o';
                    break;
                }

                if ('\u0150' == ch) {
                    ch = 'O';
                    break;
                }

                if ('\u0151' == ch) {
                    ch = 'o';
                    break;
                }

                // The ligatures U+0152/U+0153 keep only 'O'/'o', so a two-letter ligature yields
                // one byte.
                if ('\u0152' == ch) {
                    ch = 'O';
                    break;
                }

                if ('\u0153' == ch) {
                    ch = 'o';
                    break;
                }

                if ('\u0154' == ch) {
                    ch = 'R';
                    break;
                }

                if ('\u0155' == ch) {
                    ch = 'r';
                    break;
                }

                if ('\u0156' == ch) {
                    ch = 'R';
                    break;
                }

                if ('\u0157' == ch) {
                    ch = 'r';
                    break;
                }

                if ('\u0158' == ch) {
                    ch = 'R';
                    break;
                }

                if ('\u0159' == ch) {
                    ch = 'r';
                    break;
                }

                // The S letters skip U+015C to U+015F, which the table holds at 0xde, 0xfe, 0xaa
                // and 0xba. Only U+015A, U+015B, U+0160 and U+0161 need a fallback.
                if ('\u015A' == ch) {
                    ch = 'S';
                    break;
                }

                if ('\u015B' == ch) {
                    ch = 's';
                    break;
                }

                if ('\u0160' == ch) {
                    ch = 'S';
                    break;
                }

                if ('\u0161' == ch) {
                    ch = 's';
                    break;
                }

                if ('\u0162' == ch) {
                    ch = 'T';
                    break;
                }

                if ('\u0163' == ch) {
                    ch = 't';
                    break;
                }

                if ('\u0164' == ch) {
                    ch = 'T';
                    break;
                }

                if ('\u0165' == ch) {
                    ch = 't';
                    break;
                }

                if ('\u0166' == ch) {
                    ch = 'T';
                    break;
                }

                if ('\u0167' == ch) {
                    ch = 't';
                    break;
                }

                // U+016C/U+016D sit at 0xdd/0xfd, so the U branches jump from U+016B to U+016E.
                if ('\u0168' == ch) {
                    ch = 'U';
                    break;
                }

                if ('\u0169' == ch) {
                    ch = 'u';
                    break;
                }

                if ('\u016A' == ch) {
                    ch = 'U';
                    break;
                }

                if ('\u016B' == ch) {
                    ch = 'u';
                    break;
                }

                if ('\u016E' == ch) {
                    ch = 'U';
                    break;
                }

                if ('\u016F' == ch) {
                    ch = 'u';
                    break;
                }

                if ('\u0170' == ch) {
                    ch = 'U';
                    break;
                }

                if ('\u0171' == ch) {
                    ch = 'u';
                    break;
                }

                if ('\u0172' == ch) {
                    ch = 'U';
                    break;
                }

                if ('\u0173' == ch) {
                    ch = 'u';
                    break;
                }

                if ('\u0174' == ch) {
                    ch = 'W';
                    break;
                }

                if ('\u0175' == ch) {
                    ch = 'w';
                    break;
                }

                if ('\u0176' == ch) {
                    ch = 'Y';
                    break;
                }

                if ('\u0177' == ch) {
                    ch = 'y';
                    break;
                }

                // U+0178 becomes 'Y'. U+017B/U+017C are direct hits at 0xaf/0xbf, which is why the
                // Z branches go from U+017A to U+017D. U+017F has no branch and yields '?'.
                if ('\u0178' == ch) {
                    ch = 'Y';
                    break;
                }

                if ('\u0179' == ch) {
                    ch = 'Z';
                    break;
                }

                if ('\u017A' == ch) {
                    ch = 'z';
                    break;
                }

                if ('\u017D' == ch) {
                    ch = 'Z';
                    break;
                }

                if ('\u017E' == ch) {
                    ch = 'z';
                    break;
                }

                // From U+0180 on, the list covers Latin Extended-B only sparsely, each letter
                // mapped by shape: U+0180 becomes 'b' and U+0192 becomes 'f'. Unlisted letters in
                // this block, for example U+0181, drop through to '?'.
                if ('\u0180' == ch) {
                    ch = 'b';
                    break;
                }

                if ('\u0189' == ch) {
                    ch = 'D';
                    break;
                }

                if ('\u0191' == ch) {
                    ch = 'F';
                    break;
                }

                if ('\u0192' == ch) {
                    ch = 'f';
                    break;
                }

                if ('\u0197' == ch) {
                    ch = 'I';
                    break;
                }

                if ('\u019A' == ch) {
                    ch = 'l';
                    break;
                }

                if ('\u019F' == ch) {
                    ch = 'O';
                    break;
                }

                if ('\u01A0' == ch) {
                    ch = 'O';
                    break;
                }

                if ('\u01A1' == ch) {
                    ch = 'o';
                    break;
                }

                if ('\u01AB' == ch) {
                    ch = 't';
                    break;
                }

                if ('\u01AE' == ch) {
                    ch = 'T';
                    break;
                }

                if ('\u01AF' == ch) {
                    ch = 'U';
                    break;
                }

                if ('\u01B0' == ch) {
                    ch = 'u';
                    break;
                }

                if ('\u01B6' == ch) {
                    ch = 'z';
                    break;
                }

                // U+01CD to U+01DC are vowels with caron or diaeresis plus a second mark, all
                // reduced to the bare vowel with case kept: U+01D7 becomes 'U' and U+01D8 becomes
                // 'u'. U+01DD has no branch and becomes '?'.
                if ('\u01CD' == ch) {
                    ch = 'A';
                    break;
                }

                if ('\u01CE' == ch) {
                    ch = 'a';
                    break;
                }

                if ('\u01CF' == ch) {
                    ch = 'I';
                    break;
                }

                if ('\u01D0' == ch) {
                    ch = 'i';
                    break;
                }

                if ('\u01D1' == ch) {
                    ch = 'O';
                    break;
                }

                if ('\u01D2' == ch) {
                    ch = 'o';
                    break;
                }

                if ('\u01D3' == ch) {
                    ch = 'U';
                    break;
                }

                if ('\u01D4' == ch) {
                    ch = 'u';
                    break;
                }

                if ('\u01D5' == ch) {
                    ch = 'U';
                    break;
                }

                if ('\u01D6' == ch) {
                    ch = 'u';
                    break;
                }

                if ('\u01D7' == ch) {
                    ch = 'U';
                    break;
                }

                if ('\u01D8' == ch) {
                    ch = 'u';
                    break;
                }

                if ('\u01D9' == ch) {
                    ch = 'U';
                    break;
                }

                if ('\u01DA' == ch) {
                    ch = 'u';
                    break;
                }

                if ('\u01DB' == ch) {
                    ch = 'U';
                    break;
                }

                if ('\u01DC' == ch) {
                    ch = 'u';
                    break;
                }

                if ('\u01DE' == ch) {
                    ch = 'A';
                    break;
                }

                if ('\u01DF' == ch) {
                    ch = 'a';
                    break;
                }

                if ('\u01E4' == ch) {
                    ch = 'G';
                    break;
                }

                if ('\u01E5' == ch) {
                    ch = 'g';
                    break;
                }

                if ('\u01E6' == ch) {
                    ch = 'G';
                    break;
                }

                if ('\u01E7' == ch) {
                    ch = 'g';
                    break;
                }

                if ('\u01E8' == ch) {
                    ch = 'K';
                    break;
                }

                if ('\u01E9' == ch) {
                    ch = 'k';
                    break;
                }

                if ('\u01EA' == ch) {
                    ch = 'O';
                    break;
                }

                if ('\u01EB' == ch) {
                    ch = 'o';
                    break;
                }

                if ('\u01EC' == ch) {
                    ch = 'O';
                    break;
                }

                if ('\u01ED' == ch) {
                    ch = 'o';
                    break;
                }

                // U+01F0 becomes 'j'. The next branch is U+0261, so everything between, such as
                // U+01F4, becomes '?'.
                if ('\u01F0' == ch) {
                    ch = 'j';
                    break;
                }


                if ('\u0261' == ch) {
                    ch = 'g';
                    break;
                }


                // Spacing modifier letters map to the ASCII punctuation they resemble: prime-like
                // marks to an apostrophe, U+02BA to a double quote, U+02C4 and U+02C6 to '^',
                // U+02DC to '~'. U+02D8 and U+02D9 have no branch because 0xa2 and 0xff encode
                // them directly.
                if ('\u02B9' == ch) {
                    ch = '\'';
                    break;
                }

                if ('\u02BA' == ch) {
                    ch = '\"';
                    break;
                }

                if ('\u02BC' == ch) {
                    ch = '\'';
                    break;
                }

                if ('\u02C4' == ch) {
                    ch = '^';
                    break;
                }

                if ('\u02C6' == ch) {
                    ch = '^';
                    break;
                }

                if ('\u02C8' == ch) {
                    ch = '\'';
                    break;
                }

                if ('\u02CB' == ch) {
                    ch = '`';
                    break;
                }

                if ('\u02CD' == ch) {
                    ch = '_';
                    break;
                }

                if ('\u02DC' == ch) {
                    ch = '~';
                    break;
                }

                // Combining marks become a standalone ASCII accent. An 'e' followed by U+0300
                // therefore encodes as the two bytes for 'e' and '`', not as one accented letter.
                if ('\u0300' == ch) {
                    ch = '`';
                    break;
                }

                if ('\u0302' == ch) {
                    ch = '^';
                    break;
                }

                if ('\u0303' == ch) {
                    ch = '~';
                    break;
                }

                if ('\u030E' == ch) {
                    ch = '"';
                    break;
                }

                if ('\u0331' == ch) {
                    ch = '_';
                    break;
                }

                if ('\u0332' == ch) {
                    ch = '_';
                    break;
                }

                // The width-specific spaces U+2000 to U+2006 all become ' ' (0x20). U+2007 to
                // U+200A have no branch and become '?'.
                if ('\u2000' == ch) {
                    ch = ' ';
                    break;
                }

                if ('\u2001' == ch) {
                    ch = ' ';
                    break;
                }

                if ('\u2002' == ch) {
                    ch = ' ';
                    break;
                }

                if ('\u2003' == ch) {
                    ch = ' ';
                    break;
                }

                if ('\u2004' == ch) {
                    ch = ' ';
                    break;
                }

                if ('\u2005' == ch) {
                    ch = ' ';
                    break;
                }

                if ('\u2006' == ch) {
                    ch = ' ';
                    break;
                }

                // U+2010, U+2011, U+2013 and U+2014 become '-'. U+2012 is not listed and yields
                // '?'.
                if ('\u2010' == ch) {
                    ch = '-';
                    break;
                }

                if ('\u2011' == ch) {
                    ch = '-';
                    break;
                }

                if ('\u2013' == ch) {
                    ch = '-';
                    break;
                }

                if ('\u2014' == ch) {
                    ch = '-';
                    break;
                }

                // Curly single quotes become an apostrophe and the low single quote U+201A becomes
                // ','. The double quotes U+201C to U+201E become '"'. U+201B and U+201F are not
                // listed and yield '?'.
                if ('\u2018' == ch) {
                    ch = '\'';
                    break;
                }

                if ('\u2019' == ch) {
                    ch = '\'';
                    break;
                }

                if ('\u201A' == ch) {
                    ch = ',';
                    break;
                }

                if ('\u201C' == ch) {
                    ch = '\"';
                    break;
                }

                if ('\u201D' == ch) {
                    ch = '\"';
                    break;
                }

                if ('\u201E' == ch) {
                    ch = '\"';
                    break;
                }

                // Bullet U+2022 and ellipsis U+2026 both become a single '.' (0x2e), so an
                // ellipsis keeps one dot, not three.
                if ('\u2022' == ch) {
                    ch = '.';
                    break;
                }

                if ('\u2026' == ch) {
                    ch = '.';
                    break;
                }

                if ('\u2032' == ch) {
                    ch = '\'';
                    break;
                }

                if ('\u2035' == ch) {
                    ch = '`';
                    break;
                }

                if ('\u2039' == ch) {
                    ch = '<';
                    break;
                }

                if ('\u203A' == ch) {
                    ch = '>';
                    break;
                }

                // U+2122 keeps only 'T'. Every look-alike here is one char in and one byte out,
                // never a multi-char spelling.
                if ('\u2122' == ch) {
                    ch = 'T';
                    break;
                }

                // The fullwidth forms U+FF01 to U+FF5E fold to the ASCII char 0xFEE0 lower: U+FF01
                // minus 0xFEE0 is 0x21, '!'. The list skips U+FF1F, yet fullwidth '?' still ends
                // as '?' through the default below.
                if ('\uFF01' == ch) {
                    ch = '!';
                    break;
                }

                if ('\uFF02' == ch) {
                    ch = '\"';
                    break;
                }

                if ('\uFF03' == ch) {
                    ch = '#';
                    break;
                }

                if ('\uFF04' == ch) {
                    ch = '$';
                    break;
                }

                if ('\uFF05' == ch) {
                    ch = '%';
                    break;
                }

                if ('\uFF06' == ch) {
                    ch = '&';
                    break;
                }

                if ('\uFF07' == ch) {
                    ch = '\'';
                    break;
                }

                if ('\uFF08' == ch) {
                    ch = '(';
                    break;
                }

                if ('\uFF09' == ch) {
                    ch = ')';
                    break;
                }

                if ('\uFF0A' == ch) {
                    ch = '*';
                    break;
                }

                if ('\uFF0B' == ch) {
                    ch = '+';
                    break;
                }

                if ('\uFF0C' == ch) {
                    ch = ',';
                    break;
                }

                if ('\uFF0D' == ch) {
                    ch = '-';
                    break;
                }

                if ('\uFF0E' == ch) {
                    ch = '.';
                    break;
                }

                if ('\uFF0F' == ch) {
                    ch = '/';
                    break;
                }

                // Fullwidth digits follow the same offset: U+FF10 minus 0xFEE0 is 0x30, the digit
                // '0', and so on up to U+FF19, which becomes '9'.
                if ('\uFF10' == ch) {
                    ch = '0';
                    break;
                }

                if ('\uFF11' == ch) {
                    ch = '1';
                    break;
                }

                if ('\uFF12' == ch) {
                    ch = '2';
                    break;
                }

                if ('\uFF13' == ch) {
                    ch = '3';
                    break;
                }

                if ('\uFF14' == ch) {
                    ch = '4';
                    break;
                }

                if ('\uFF15' == ch) {
                    ch = '5';
                    break;
                }

                if ('\uFF16' == ch) {
                    ch = '6';
                    break;
                }

                if ('\uFF17' == ch) {
                    ch = '7';
                    break;
                }

                if ('\uFF18' == ch) {
                    ch = '8';
                    break;
                }

                if ('\uFF19' == ch) {
                    ch = '9';
                    break;
                }

                if ('\uFF1A' == ch) {
                    ch = ':';
                    break;
                }

                if ('\uFF1B' == ch) {
                    ch = ';';
                    break;
                }

                if ('\uFF1C' == ch) {
                    ch = '<';
                    break;
                }

                if ('\uFF1D' == ch) {
                    ch = '=';
                    break;
                }

                if ('\uFF1E' == ch) {
                    ch = '>';
                    break;
                }

                if ('\uFF20' == ch) {
                    ch = '@';
                    break;
                }

                // Fullwidth capitals U+FF21 to U+FF3A map in order to 'A' to 'Z'; U+FF3A minus
                // 0xFEE0 is 0x5A, 'Z'.
                if ('\uFF21' == ch) {
                    ch = 'A';
                    break;
                }

                if ('\uFF22' == ch) {
                    ch = 'B';
                    break;
                }

                if ('\uFF23' == ch) {
                    ch = 'C';
                    break;
                }

                if ('\uFF24' == ch) {
                    ch = 'D';
                    break;
                }

                if ('\uFF25' == ch) {
                    ch = 'E';
                    break;
                }

                if ('\uFF26' == ch) {
                    ch = 'F';
                    break;
                }

                if ('\uFF27' == ch) {
                    ch = 'G';
                    break;
                }

                if ('\uFF28' == ch) {
                    ch = 'H';
                    break;
                }

                if ('\uFF29' == ch) {
                    ch = 'I';
                    break;
                }

                if ('\uFF2A' == ch) {
                    ch = 'J';
                    break;
                }

                if ('\uFF2B' == ch) {
                    ch = 'K';
                    break;
                }

                if ('\uFF2C' == ch) {
                    ch = 'L';
                    break;
                }

                if ('\uFF2D' == ch) {
                    ch = 'M';
                    break;
                }

                if ('\uFF2E' == ch) {
                    ch = 'N';
                    break;
                }

                if ('\uFF2F' == ch) {
                    ch = 'O';
                    break;
                }

                if ('\uFF30' == ch) {
                    ch = 'P';
                    break;
                }

                if ('\uFF31' == ch) {
                    ch = 'Q';
                    break;
                }

                if ('\uFF32' == ch) {
                    ch = 'R';
                    break;
                }

                if ('\uFF33' == ch) {
                    ch = 'S';
                    break;
                }

                if ('\uFF34' == ch) {
                    ch = 'T';
                    break;
                }

                if ('\uFF35' == ch) {
                    ch = 'U';
                    break;
                }

                if ('\uFF36' == ch) {
                    ch = 'V';
                    break;
                }

                if ('\uFF37' == ch) {
                    ch = 'W';
                    break;
                }

                if ('\uFF38' == ch) {
                    ch = 'X';
                    break;
                }

                if ('\uFF39' == ch) {
                    ch = 'Y';
                    break;
                }

                if ('\uFF3A' == ch) {
                    ch = 'Z';
                    break;
                }

                if ('\uFF3B' == ch) {
                    ch = '[';
                    break;
                }

                // The replacement is an escaped backslash, a single char 0x5c.
                if ('\uFF3C' == ch) {
                    ch = '\\';
                    break;
                }

                if ('\uFF3D' == ch) {
                    ch = ']';
                    break;
                }

                if ('\uFF3E' == ch) {
                    ch = '^';
                    break;
                }

                if ('\uFF3F' == ch) {
                    ch = '_';
                    break;
                }

                if ('\uFF40' == ch) {
                    ch = '`';
                    break;
                }

                // Fullwidth small letters U+FF41 to U+FF5A map to 'a' to 'z' with the same 0xFEE0
                // offset: U+FF41 gives 0x61.
                if ('\uFF41' == ch) {
                    ch = 'a';
                    break;
                }

                if ('\uFF42' == ch) {
                    ch = 'b';
                    break;
                }

                if ('\uFF43' == ch) {
                    ch = 'c';
                    break;
                }

                if ('\uFF44' == ch) {
                    ch = 'd';
                    break;
                }

                if ('\uFF45' == ch) {
                    ch = 'e';
                    break;
                }

                if ('\uFF46' == ch) {
                    ch = 'f';
                    break;
                }

                if ('\uFF47' == ch) {
                    ch = 'g';
                    break;
                }

                if ('\uFF48' == ch) {
                    ch = 'h';
                    break;
                }

                if ('\uFF49' == ch) {
                    ch = 'i';
                    break;
                }

                if ('\uFF4A' == ch) {
                    ch = 'j';
                    break;
                }

                if ('\uFF4B' == ch) {
                    ch = 'k';
                    break;
                }

                if ('\uFF4C' == ch) {
                    ch = 'l';
                    break;
                }

                if ('\uFF4D' == ch) {
                    ch = 'm';
                    break;
                }

                if ('\uFF4E' == ch) {
                    ch = 'n';
                    break;
                }

                if ('\uFF4F' == ch) {
                    ch = 'o';
                    break;
                }

                if ('\uFF50' == ch) {
                    ch = 'p';
                    break;
                }

                if ('\uFF51' == ch) {
                    ch = 'q';
                    break;
                }

                if ('\uFF52' == ch) {
                    ch = 'r';
                    break;
                }

                if ('\uFF53' == ch) {
                    ch = 's';
                    break;
                }

                if ('\uFF54' == ch) {
                    ch = 't';
                    break;
                }

                if ('\uFF55' == ch) {
                    ch = 'u';
                    break;
                }

                if ('\uFF56' == ch) {
                    ch = 'v';
                    break;
                }

                if ('\uFF57' == ch) {
                    ch = 'w';
                    break;
                }

                if ('\uFF58' == ch) {
                    ch = 'x';
                    break;
                }

                if ('\uFF59' == ch) {
                    ch = 'y';
                    break;
                }

                if ('\uFF5A' == ch) {
                    ch = 'z';
                    break;
                }

                if ('\uFF5B' == ch) {
                    ch = '{';
                    break;
                }

                if ('\uFF5C' == ch) {
                    ch = '|';
                    break;
                }

                if ('\uFF5D' == ch) {
                    ch = '}';
                    break;
                }

                // U+FF5E is the last branch. Any char above it, and any char outside every listed
                // value, reaches the default.
                if ('\uFF5E' == ch) {
                    ch = '~';
                    break;
                }
                //#endregion // ENCODING_U_LOOKUP

                // Question mark replace
                ch = '?';
                // A char with no table entry and no branch, such as U+4E00, ends here as '?'
                // (0x3f). That byte decodes back to '?', so the output alone does not show which
                // char was lost.
                break;
            } while (true);
            // Every char reaching this cast is below 0x80, whether a replacement or the '?'
            // default. The narrowing therefore keeps its value and the byte is never negative, so
            // this path never yields a code from 0x80 up.
            retval = (byte) ch;

            // A fallback result always decodes back to its ASCII look-alike, not to the input
            // char: U+0100 becomes 'A', byte 0x41, and decodes to 'A'.
            return retval;
        }
    }
    //#endregion
}
