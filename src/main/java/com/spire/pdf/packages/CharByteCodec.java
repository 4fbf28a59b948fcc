/*
 * Converts between single bytes and Java chars using a fixed 256-entry table, with a best-effort
 * fallback for chars the table cannot hold. A static initializer fills byteToCharMap for every
 * unsigned byte value 0..255 and then inverts it into charToByteMap. Both maps are therefore ready
 * before any instance exists and are shared by every instance. decodeByte reads the first map.
 * encodeChar reads the second and, on a miss, picks a substitute byte from a switch, defaulting to
 * 63. Encoding is lossy for chars outside the table: decoding the substitute byte yields the
 * substitute, not the original char.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies the decodeByte/encodeChar pair for SingleByteEncoding. All per-byte knowledge lives in
 * the two static maps and the fallback switch, so this class adds no instance fields of its own.
 */
public class CharByteCodec extends SingleByteEncoding {

    /**
     * Keyed by the unsigned byte value 0..255, and after the static block every such key is
     * present. decodeByte relies on that, because a missing key would unbox null and throw
     * NullPointerException. Most entries map a byte to the char with the same number; eight bytes
     * between 164 and 190 map to chars above 255 instead. Being public and static, any later put
     * here changes decoding for every instance.
     */
    public static HashMap<Integer, Integer> byteToCharMap = new HashMap<Integer, Integer>();
    /**
     * Inverse of byteToCharMap, keyed by char code. It ends with exactly 256 entries because every
     * value in byteToCharMap is distinct. Chars 164, 166, 168, 180, 184, 188, 189 and 190 are
     * absent, since their bytes were reassigned, so encodeChar sends them to the fallback switch.
     */
    public static HashMap<Integer, Integer> charToByteMap = new HashMap<Integer, Integer>();

    static {

        // Entries must be put before the inversion loop at the end of this block; a put placed
        // after it would affect decoding but never encoding. Bytes 0 through 163 map to
        // themselves.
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
        // Byte 32 maps to char 32, which is also the byte that the space-like chars 0x2000..0x2006
        // are encoded to by the fallback switch.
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
        // The default fallback relies on this entry: encodeChar returns 63 for unknown chars, and
        // this entry decodes it back to char 63.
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
        // Bytes 128 to 163 also map to themselves. As Java bytes these are the values -128 to -93,
        // which decodeByte masks back into this range before the lookup.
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
        byteToCharMap.put(161, 161);
        byteToCharMap.put(162, 162);
        byteToCharMap.put(163, 163);
        // Byte 164 decodes to char 8364, not 164. For example, decodeByte((byte) -92) masks to 164
        // and returns (char) 8364. encodeChar((char) 8364) finds key 8364 in charToByteMap and
        // returns (byte) -92 through byteValue.
        byteToCharMap.put(164, 8364);
        byteToCharMap.put(165, 165);
        // Bytes 166 and 168 map to chars 352 and 353. That leaves chars 166 and 168 with no entry
        // in charToByteMap.
        byteToCharMap.put(166, 352);
        byteToCharMap.put(167, 167);
        byteToCharMap.put(168, 353);
        byteToCharMap.put(169, 169);
        byteToCharMap.put(170, 170);
        byteToCharMap.put(171, 171);
        byteToCharMap.put(172, 172);
        byteToCharMap.put(173, 173);
        byteToCharMap.put(174, 174);
        byteToCharMap.put(175, 175);
        byteToCharMap.put(176, 176);
        byteToCharMap.put(177, 177);
        byteToCharMap.put(178, 178);
        byteToCharMap.put(179, 179);
        // Bytes 180 and 184 map to chars 381 and 382; the bytes around them keep identity
        // mappings.
        byteToCharMap.put(180, 381);
        byteToCharMap.put(181, 181);
        byteToCharMap.put(182, 182);
        byteToCharMap.put(183, 183);
        byteToCharMap.put(184, 382);
        byteToCharMap.put(185, 185);
        byteToCharMap.put(186, 186);
        byteToCharMap.put(187, 187);
        // Bytes 188, 189 and 190 map to chars 338, 339 and 376. Byte 191 maps to itself again.
        byteToCharMap.put(188, 338);
        byteToCharMap.put(189, 339);
        byteToCharMap.put(190, 376);
        byteToCharMap.put(191, 191);
        // Bytes 192 to 255 are all identity entries, so any char 192..255 encodes to the byte with
        // that number. For example, char 255 gives (byte) -1.
        byteToCharMap.put(192, 192);
        byteToCharMap.put(193, 193);
        byteToCharMap.put(194, 194);
        byteToCharMap.put(195, 195);
        byteToCharMap.put(196, 196);
        byteToCharMap.put(197, 197);
        byteToCharMap.put(198, 198);
        byteToCharMap.put(199, 199);
        byteToCharMap.put(200, 200);
        byteToCharMap.put(201, 201);
        byteToCharMap.put(202, 202);
        byteToCharMap.put(203, 203);
        byteToCharMap.put(204, 204);
        byteToCharMap.put(205, 205);
        byteToCharMap.put(206, 206);
        byteToCharMap.put(207, 207);
        byteToCharMap.put(208, 208);
        byteToCharMap.put(209, 209);
        byteToCharMap.put(210, 210);
        byteToCharMap.put(211, 211);
        byteToCharMap.put(212, 212);
        byteToCharMap.put(213, 213);
        byteToCharMap.put(214, 214);
        byteToCharMap.put(215, 215);
        byteToCharMap.put(216, 216);
        byteToCharMap.put(217, 217);
        byteToCharMap.put(218, 218);
        byteToCharMap.put(219, 219);
        byteToCharMap.put(220, 220);
        byteToCharMap.put(221, 221);
        byteToCharMap.put(222, 222);
        byteToCharMap.put(223, 223);
        byteToCharMap.put(224, 224);
        byteToCharMap.put(225, 225);
        byteToCharMap.put(226, 226);
        byteToCharMap.put(227, 227);
        byteToCharMap.put(228, 228);
        byteToCharMap.put(229, 229);
        byteToCharMap.put(230, 230);
        byteToCharMap.put(231, 231);
        byteToCharMap.put(232, 232);
        byteToCharMap.put(233, 233);
        byteToCharMap.put(234, 234);
        byteToCharMap.put(235, 235);
        byteToCharMap.put(236, 236);
        byteToCharMap.put(237, 237);
        byteToCharMap.put(238, 238);
        byteToCharMap.put(239, 239);
        byteToCharMap.put(240, 240);
        byteToCharMap.put(241, 241);
        byteToCharMap.put(242, 242);
        byteToCharMap.put(243, 243);
        byteToCharMap.put(244, 244);
        byteToCharMap.put(245, 245);
        byteToCharMap.put(246, 246);
        byteToCharMap.put(247, 247);
        byteToCharMap.put(248, 248);
        byteToCharMap.put(249, 249);
        byteToCharMap.put(250, 250);
        byteToCharMap.put(251, 251);
        byteToCharMap.put(252, 252);
        byteToCharMap.put(253, 253);
        byteToCharMap.put(254, 254);
        // The last key is 255, the largest value that b & 0xff can produce in decodeByte, so every
        // possible byte has an entry.
        byteToCharMap.put(255, 255);

        // Inverts the table once, at class load. Because all 256 values are distinct, the HashMap
        // iteration order does not matter and no put overwrites an earlier one. If two bytes were
        // ever given the same char, the byte kept for encoding would depend on that order.
        for (Map.Entry<Integer, Integer> e : byteToCharMap.entrySet()) {
            // The char becomes the key and the byte the value, so charToByteMap.size() ends at
            // 256.
            charToByteMap.put(e.getValue(), e.getKey());
        }
    }

    /**
     * The tables are built once by the static initializer, not on each construction, so creating
     * instances repeats no table work.
     */
    public CharByteCodec() {
        // Passes the fixed number 28605 to the SingleByteEncoding constructor; no method in this
        // class reads it.
        super(28605);
    }

    /**
     * Decodes one byte by direct table lookup. It cannot miss for any byte, because byteToCharMap
     * covers all 256 unsigned values, and it never produces a fallback char.
     */
    @Override
    public char decodeByte(byte b) {
        // Masking with 0xff turns Java's signed byte (-128..127) into the 0..255 key; for example,
        // (byte) -2 becomes 254. Without the mask, bytes 128..255 would look up negative keys, get
        // null and throw on intValue. Narrowing to char is exact because every stored value is
        // below 65536.
        return (char) (byteToCharMap.get(b & 0xff).intValue());
    }

    /**
     * Encodes one char in two steps: an exact reverse lookup, then a substitute byte from the
     * switch for anything else. It returns a byte for every char and never throws. The result does
     * not always round-trip: char 0x0101 encodes to 97, and decodeByte(97) gives 'a'.
     */
    @Override
    public byte encodeChar(char c) {
        // The (int) cast makes the lookup use an Integer key; a Character key would never equal an
        // Integer key and would always miss. Checking containsKey first avoids unboxing null on a
        // miss. byteValue keeps only the low 8 bits, so table bytes 128..255 come back negative;
        // for example, char 233 returns (byte) -23.
        if (charToByteMap.containsKey((int) c))
            return charToByteMap.get((int) c).byteValue();

        // characters outside the table fall back to an ASCII look-alike, else '?'
        byte b;
        // Runs only for chars not in charToByteMap, and every case listed here is outside that
        // map. Each case except the first assigns b and breaks to the shared return at the end.
        switch (c) {
            // Char 166 has no table entry because byte 166 was reassigned to char 352. It is
            // mapped here to byte 124 and returned at once.
            case '\u00a6':
                return (byte) 124;
            // Latin letters from 0x0100 upward map to an unmarked ASCII letter of the same case.
            // For example, 0x0100 and 0x0102 give 65, while 0x0101 and 0x0103 give 97. Capitals
            // and small letters alternate, so each pair's bytes differ by 32.
            case '\u0100':
                b = 65;
                break;
            case '\u0101':
                b = 97;
                break;
            case '\u0102':
                b = 65;
                break;
            case '\u0103':
                b = 97;
                break;
            case '\u0104':
                b = 65;
                break;
            case '\u0105':
                b = 97;
                break;
            case '\u0106':
                b = 67;
                break;
            case '\u0107':
                b = 99;
                break;
            case '\u0108':
                b = 67;
                break;
            case '\u0109':
                b = 99;
                break;
            case '\u010a':
                b = 67;
                break;
            case '\u010b':
                b = 99;
                break;
            case '\u010c':
                b = 67;
                break;
            case '\u010d':
                b = 99;
                break;
            case '\u010e':
                b = 68;
                break;
            case '\u010f':
                b = 100;
                break;
            // 0x0110 is the only case that yields a byte above 127: byte 208, which decodeByte
            // turns back into char 208 rather than an ASCII letter. Codes skipped between cases,
            // such as 0x0111, have no case and fall to the default 63.
            case '\u0110':
                b = (byte) 208;
                break;
            case '\u0112':
                b = 69;
                break;
            case '\u0113':
                b = 101;
                break;
            case '\u0114':
                b = 69;
                break;
            case '\u0115':
                b = 101;
                break;
            case '\u0116':
                b = 69;
                break;
            case '\u0117':
                b = 101;
                break;
            case '\u0118':
                b = 69;
                break;
            case '\u0119':
                b = 101;
                break;
            case '\u011a':
                b = 69;
                break;
            case '\u011b':
                b = 101;
                break;
            case '\u011c':
                b = 71;
                break;
            case '\u011d':
                b = 103;
                break;
            case '\u011e':
                b = 71;
                break;
            case '\u011f':
                b = 103;
                break;
            case '\u0120':
                b = 71;
                break;
            case '\u0121':
                b = 103;
                break;
            case '\u0122':
                b = 71;
                break;
            case '\u0123':
                b = 103;
                break;
            case '\u0124':
                b = 72;
                break;
            case '\u0125':
                b = 104;
                break;
            case '\u0126':
                b = 72;
                break;
            case '\u0127':
                b = 104;
                break;
            case '\u0128':
                b = 73;
                break;
            case '\u0129':
                b = 105;
                break;
            case '\u012a':
                b = 73;
                break;
            case '\u012b':
                b = 105;
                break;
            case '\u012c':
                b = 73;
                break;
            case '\u012d':
                b = 105;
                break;
            case '\u012e':
                b = 73;
                break;
            case '\u012f':
                b = 105;
                break;
            // 0x0132 and 0x0133 are not listed after 0x0131, so they encode to 63. The next case
            // resumes at 0x0134.
            case '\u0130':
                b = 73;
                break;
            case '\u0131':
                b = 105;
                break;
            case '\u0134':
                b = 74;
                break;
            case '\u0135':
                b = 106;
                break;
            case '\u0136':
                b = 75;
                break;
            case '\u0137':
                b = 107;
                break;
            // 0x0138 has no capital partner among the cases and maps to 107, the same byte as
            // 0x0137.
            case '\u0138':
                b = 107;
                break;
            case '\u0139':
                b = 76;
                break;
            case '\u013a':
                b = 108;
                break;
            case '\u013b':
                b = 76;
                break;
            case '\u013c':
                b = 108;
                break;
            case '\u013d':
                b = 76;
                break;
            case '\u013e':
                b = 108;
                break;
            // 0x013f and 0x0140 are skipped here and take the default 63. The same happens to
            // 0x0149 further down.
            case '\u0141':
                b = 76;
                break;
            case '\u0142':
                b = 108;
                break;
            case '\u0143':
                b = 78;
                break;
            case '\u0144':
                b = 110;
                break;
            case '\u0145':
                b = 78;
                break;
            case '\u0146':
                b = 110;
                break;
            case '\u0147':
                b = 78;
                break;
            case '\u0148':
                b = 110;
                break;
            case '\u014a':
                b = 78;
                break;
            case '\u014b':
                b = 110;
                break;
            case '\u014c':
                b = 79;
                break;
            case '\u014d':
                b = 111;
                break;
            case '\u014e':
                b = 79;
                break;
            case '\u014f':
                b = 111;
                break;
            case '\u0150':
                b = 79;
                break;
            case '\u0151':
                b = 111;
                break;
            // 0x0152 and 0x0153 (chars 338 and 339) have no case. The exact lookup finds them in
            // charToByteMap as bytes 188 and 189 and returns before the switch.
            case '\u0154':
                b = 82;
                break;
            case '\u0155':
                b = 114;
                break;
            case '\u0156':
                b = 82;
                break;
            case '\u0157':
                b = 114;
                break;
            case '\u0158':
                b = 82;
                break;
            case '\u0159':
                b = 114;
                break;
            case '\u015a':
                b = 83;
                break;
            case '\u015b':
                b = 115;
                break;
            case '\u015c':
                b = 83;
                break;
            case '\u015d':
                b = 115;
                break;
            case '\u015e':
                b = 83;
                break;
            case '\u015f':
                b = 115;
                break;
            // 0x0160 and 0x0161 (chars 352 and 353) are skipped for the same reason: the table
            // encodes them to bytes 166 and 168.
            case '\u0162':
                b = 84;
                break;
            case '\u0163':
                b = 116;
                break;
            case '\u0164':
                b = 84;
                break;
            case '\u0165':
                b = 116;
                break;
            case '\u0166':
                b = 84;
                break;
            case '\u0167':
                b = 116;
                break;
            case '\u0168':
                b = 84;
                break;
            case '\u0169':
                b = 116;
                break;
            case '\u016a':
                b = 85;
                break;
            case '\u016b':
                b = 117;
                break;
            case '\u016c':
                b = 85;
                break;
            case '\u016d':
                b = 117;
                break;
            case '\u016e':
                b = 85;
                break;
            case '\u016f':
                b = 117;
                break;
            case '\u0170':
                b = 85;
                break;
            case '\u0171':
                b = 117;
                break;
            case '\u0172':
                b = 85;
                break;
            case '\u0173':
                b = 117;
                break;
            case '\u0174':
                b = 87;
                break;
            case '\u0175':
                b = 119;
                break;
            case '\u0176':
                b = 89;
                break;
            case '\u0177':
                b = 121;
                break;
            // 0x0178 (char 376) is absent because the table encodes it to byte 190. After 0x017c,
            // chars 0x017d and 0x017e (381 and 382) likewise encode through the table, to bytes
            // 180 and 184.
            case '\u0179':
                b = 90;
                break;
            case '\u017a':
                b = 122;
                break;
            case '\u017b':
                b = 90;
                break;
            case '\u017c':
                b = 122;
                break;
            // Beyond 0x017c the cases thin out to scattered letters up to 0x0261. Each still
            // reduces to one ASCII letter byte, and every code between them uses the default.
            case '\u0180':
                b = 98;
                break;
            case '\u0189':
                b = 68;
                break;
            case '\u0191':
                b = 70;
                break;
            case '\u0192':
                b = 102;
                break;
            case '\u0197':
                b = 73;
                break;
            case '\u019a':
                b = 108;
                break;
            case '\u019f':
                b = 79;
                break;
            case '\u01a0':
                b = 79;
                break;
            case '\u01a1':
                b = 111;
                break;
            case '\u01ab':
                b = 116;
                break;
            case '\u01ae':
                b = 84;
                break;
            case '\u01af':
                b = 85;
                break;
            case '\u01b0':
                b = 117;
                break;
            case '\u01b6':
                b = 122;
                break;
            case '\u01cd':
                b = 65;
                break;
            case '\u01ce':
                b = 97;
                break;
            case '\u01cf':
                b = 73;
                break;
            case '\u01d0':
                b = 105;
                break;
            case '\u01d1':
                b = 79;
                break;
            case '\u01d2':
                b = 111;
                break;
            case '\u01d3':
                b = 85;
                break;
            case '\u01d4':
                b = 117;
                break;
            case '\u01d5':
                b = 85;
                break;
            case '\u01d6':
                b = 117;
                break;
            case '\u01d7':
                b = 85;
                break;
            case '\u01d8':
                b = 117;
                break;
            case '\u01d9':
                b = 85;
                break;
            case '\u01da':
                b = 117;
                break;
            case '\u01db':
                b = 85;
                break;
            case '\u01dc':
                b = 117;
                break;
            case '\u01de':
                b = 65;
                break;
            case '\u01df':
                b = 97;
                break;
            case '\u01e4':
                b = 71;
                break;
            case '\u01e5':
                b = 103;
                break;
            case '\u01e6':
                b = 71;
                break;
            case '\u01e7':
                b = 103;
                break;
            case '\u01e8':
                b = 75;
                break;
            case '\u01e9':
                b = 107;
                break;
            case '\u01ea':
                b = 79;
                break;
            case '\u01eb':
                b = 111;
                break;
            case '\u01ec':
                b = 79;
                break;
            case '\u01ed':
                b = 111;
                break;
            case '\u01f0':
                b = 106;
                break;
            case '\u0261':
                b = 103;
                break;
            // Chars 0x02b9..0x0332 map to ASCII punctuation bytes. For example, 0x02dc and 0x0303
            // both give 126, and 0x0331 and 0x0332 both give 95.
            case '\u02b9':
                b = 39;
                break;
            case '\u02ba':
                b = 34;
                break;
            case '\u02bc':
                b = 39;
                break;
            case '\u02c4':
                b = 94;
                break;
            case '\u02c6':
                b = 94;
                break;
            case '\u02c8':
                b = 39;
                break;
            case '\u02cb':
                b = 96;
                break;
            case '\u02cd':
                b = 95;
                break;
            case '\u02dc':
                b = 126;
                break;
            case '\u0300':
                b = 96;
                break;
            case '\u0302':
                b = 94;
                break;
            case '\u0303':
                b = 126;
                break;
            case '\u030e':
                b = 34;
                break;
            case '\u0331':
                b = 95;
                break;
            case '\u0332':
                b = 95;
                break;
            // 0x2000 through 0x2006 all become byte 32; 0x2007 to 0x200f have no case and become
            // 63.
            case '\u2000':
                b = 32;
                break;
            case '\u2001':
                b = 32;
                break;
            case '\u2002':
                b = 32;
                break;
            case '\u2003':
                b = 32;
                break;
            case '\u2004':
                b = 32;
                break;
            case '\u2005':
                b = 32;
                break;
            case '\u2006':
                b = 32;
                break;
            // 0x2010, 0x2011, 0x2013 and 0x2014 share byte 45, while 0x2012 has no case and falls
            // to the default.
            case '\u2010':
                b = 45;
                break;
            case '\u2011':
                b = 45;
                break;
            case '\u2013':
                b = 45;
                break;
            case '\u2014':
                b = 45;
                break;
            // 0x2018, 0x2019 and 0x2032 give 39, and 0x201a gives 44. 0x201c, 0x201d and 0x201e
            // give 34.
            case '\u2018':
                b = 39;
                break;
            case '\u2019':
                b = 39;
                break;
            case '\u201a':
                b = 44;
                break;
            case '\u201c':
                b = 34;
                break;
            case '\u201d':
                b = 34;
                break;
            case '\u201e':
                b = 34;
                break;
            // 0x2022 and 0x2026 both become a single byte 46. The method returns exactly one byte
            // per char, so no char can expand to several bytes.
            case '\u2022':
                b = 46;
                break;
            case '\u2026':
                b = 46;
                break;
            case '\u2032':
                b = 39;
                break;
            case '\u2035':
                b = 96;
                break;
            case '\u2039':
                b = 60;
                break;
            case '\u203a':
                b = 62;
                break;
            // 0x2122 is reduced to the single byte 84.
            case '\u2122':
                b = 84;
                break;
            // From 0xff01 to 0xff5e each case returns c - 0xFEE0. For example, 0xff21 is 65313,
            // and 65313 - 65248 = 65; 0xff5e gives 126.
            case '\uff01':
                b = 33;
                break;
            case '\uff02':
                b = 34;
                break;
            case '\uff03':
                b = 35;
                break;
            case '\uff04':
                b = 36;
                break;
            case '\uff05':
                b = 37;
                break;
            case '\uff06':
                b = 38;
                break;
            case '\uff07':
                b = 39;
                break;
            case '\uff08':
                b = 40;
                break;
            case '\uff09':
                b = 41;
                break;
            case '\uff0a':
                b = 42;
                break;
            case '\uff0b':
                b = 43;
                break;
            case '\uff0c':
                b = 44;
                break;
            case '\uff0d':
                b = 45;
                break;
            case '\uff0e':
                b = 46;
                break;
            case '\uff0f':
                b = 47;
                break;
            case '\uff10':
                b = 48;
                break;
            case '\uff11':
                b = 49;
                break;
            case '\uff12':
                b = 50;
                break;
            case '\uff13':
                b = 51;
                break;
            case '\uff14':
                b = 52;
                break;
            case '\uff15':
                b = 53;
                break;
            case '\uff16':
                b = 54;
                break;
            case '\uff17':
                b = 55;
                break;
            case '\uff18':
                b = 56;
                break;
            case '\uff19':
                b = 57;
                break;
            case '\uff1a':
                b = 58;
                break;
            case '\uff1b':
                b = 59;
                break;
            case '\uff1c':
                b = 60;
                break;
            case '\uff1d':
                b = 61;
                break;
            case '\uff1e':
                b = 62;
                break;
            // 0xff1f has no case and falls to the default 63. That is the same value the 0xFEE0
            // offset would give, so the gap changes no result.
            case '\uff20':
                b = 64;
                break;
            case '\uff21':
                b = 65;
                break;
            case '\uff22':
                b = 66;
                break;
            case '\uff23':
                b = 67;
                break;
            case '\uff24':
                b = 68;
                break;
            case '\uff25':
                b = 69;
                break;
            case '\uff26':
                b = 70;
                break;
            case '\uff27':
                b = 71;
                break;
            case '\uff28':
                b = 72;
                break;
            case '\uff29':
                b = 73;
                break;
            case '\uff2a':
                b = 74;
                break;
            case '\uff2b':
                b = 75;
                break;
            case '\uff2c':
                b = 76;
                break;
            case '\uff2d':
                b = 77;
                break;
            case '\uff2e':
                b = 78;
                break;
            case '\uff2f':
                b = 79;
                break;
            case '\uff30':
                b = 80;
                break;
            case '\uff31':
                b = 81;
                break;
            case '\uff32':
                b = 82;
                break;
            case '\uff33':
                b = 83;
                break;
            case '\uff34':
                b = 84;
                break;
            case '\uff35':
                b = 85;
                break;
            case '\uff36':
                b = 86;
                break;
            case '\uff37':
                b = 87;
                break;
            case '\uff38':
                b = 88;
                break;
            case '\uff39':
                b = 89;
                break;
            case '\uff3a':
                b = 90;
                break;
            case '\uff3b':
                b = 91;
                break;
            case '\uff3c':
                b = 92;
                break;
            case '\uff3d':
                b = 93;
                break;
            case '\uff3e':
                b = 94;
                break;
            case '\uff3f':
                b = 95;
                break;
            case '\uff40':
                b = 96;
                break;
            case '\uff41':
                b = 97;
                break;
            case '\uff42':
                b = 98;
                break;
            case '\uff43':
                b = 99;
                break;
            case '\uff44':
                b = 100;
                break;
            case '\uff45':
                b = 101;
                break;
            case '\uff46':
                b = 102;
                break;
            case '\uff47':
                b = 103;
                break;
            case '\uff48':
                b = 104;
                break;
            case '\uff49':
                b = 105;
                break;
            case '\uff4a':
                b = 106;
                break;
            case '\uff4b':
                b = 107;
                break;
            case '\uff4c':
                b = 108;
                break;
            case '\uff4d':
                b = 109;
                break;
            case '\uff4e':
                b = 110;
                break;
            case '\uff4f':
                b = 111;
                break;
            case '\uff50':
                b = 112;
                break;
            case '\uff51':
                b = 113;
                break;
            case '\uff52':
                b = 114;
                break;
            case '\uff53':
                b = 115;
                break;
            case '\uff54':
                b = 116;
                break;
            case '\uff55':
                b = 117;
                break;
            case '\uff56':
                b = 118;
                break;
            case '\uff57':
                b = 119;
                break;
            case '\uff58':
                b = 120;
                break;
            case '\uff59':
                b = 121;
                break;
            case '\uff5a':
                b = 122;
                break;
            case '\uff5b':
                b = 123;
                break;
            case '\uff5c':
                b = 124;
                break;
            case '\uff5d':
                b = 125;
                break;
            case '\uff5e':
                b = 126;
                break;
            // Every other char becomes byte 63. This includes the reassigned-byte chars 164, 168,
            // 180, 184, 188, 189 and 190, each surrogate half of a supplementary character, and
            // any char above 0xff5e. decodeByte(63) then yields char 63.
            default:
                // 0x3f is 63, a byte that maps to itself in both tables, so the default stays
                // stable if encoded again.
                b = (byte) 0x3f;
                break;
        }
        // Reached by every case except the first, which returns on its own.
        return b;
    }
}
