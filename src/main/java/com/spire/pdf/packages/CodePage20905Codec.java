/*
 * Converts between single bytes and chars for the codec whose base class is built with the number
 * 20905. A static block fills forwardTable with one char code for each of the 256 byte values and
 * then inverts it into reverseTable, skipping entries whose char code is 63. decodeByte reads
 * forwardTable directly. encodeChar first tries reverseTable and falls back to a switch of fixed
 * byte values only for chars the inverted table lacks. Both tables are static, are built once when
 * the class loads, and are shared by every instance.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Overrides decodeByte and encodeChar and adds a constructor; all per-character work goes through
 * the two static maps declared below.
 */
public class CodePage20905Codec extends SingleByteEncoding
{
    /**
     * Keyed by unsigned byte value 0 to 255 and valued by a char code. Several values exceed 255
     * (key 71 maps to 267, key 128 to 728), so this is not a byte-to-byte permutation. The table
     * is public, static and mutable, so a change made after loading is seen by every instance, but
     * reverseTable is not rebuilt to match.
     */
    public static HashMap<Integer, Integer> forwardTable;
    /**
     * Inverse of forwardTable, keyed by char code and valued by a byte 0 to 255. It never holds
     * key 63 because the static block skips those entries, so '?' and every char that no byte
     * decodes to reach the switch in encodeChar.
     */
    public static HashMap<Integer, Integer> reverseTable;
    
    static
    {
        // Both maps exist before any put, so the inversion loop at the end of this block sees a
        // complete forwardTable.
        forwardTable = new HashMap<Integer, Integer>();
        reverseTable = new HashMap<Integer, Integer>();
        // Keys go from 0 to 255 in order, one put each, so decodeByte finds a mapping for every
        // possible byte and never unboxes a null. Keys 70, 102, 111, 112, 142, 158, 174 and 223
        // all map to 63.
        forwardTable.put(0, 0);
        forwardTable.put(1, 1);
        forwardTable.put(2, 2);
        forwardTable.put(3, 3);
        forwardTable.put(4, 156);
        forwardTable.put(5, 9);
        forwardTable.put(6, 134);
        forwardTable.put(7, 127);
        forwardTable.put(8, 151);
        forwardTable.put(9, 141);
        forwardTable.put(10, 142);
        forwardTable.put(11, 11);
        forwardTable.put(12, 12);
        forwardTable.put(13, 13);
        forwardTable.put(14, 14);
        forwardTable.put(15, 15);
        forwardTable.put(16, 16);
        forwardTable.put(17, 17);
        forwardTable.put(18, 18);
        forwardTable.put(19, 19);
        forwardTable.put(20, 157);
        forwardTable.put(21, 133);
        forwardTable.put(22, 8);
        forwardTable.put(23, 135);
        forwardTable.put(24, 24);
        forwardTable.put(25, 25);
        forwardTable.put(26, 146);
        forwardTable.put(27, 143);
        forwardTable.put(28, 28);
        forwardTable.put(29, 29);
        forwardTable.put(30, 30);
        forwardTable.put(31, 31);
        forwardTable.put(32, 128);
        forwardTable.put(33, 129);
        forwardTable.put(34, 130);
        forwardTable.put(35, 131);
        forwardTable.put(36, 132);
        forwardTable.put(37, 10);
        forwardTable.put(38, 23);
        forwardTable.put(39, 27);
        forwardTable.put(40, 136);
        forwardTable.put(41, 137);
        forwardTable.put(42, 138);
        forwardTable.put(43, 139);
        forwardTable.put(44, 140);
        forwardTable.put(45, 5);
        forwardTable.put(46, 6);
        forwardTable.put(47, 7);
        forwardTable.put(48, 144);
        forwardTable.put(49, 145);
        forwardTable.put(50, 22);
        forwardTable.put(51, 147);
        forwardTable.put(52, 148);
        forwardTable.put(53, 149);
        forwardTable.put(54, 150);
        forwardTable.put(55, 4);
        forwardTable.put(56, 152);
        forwardTable.put(57, 153);
        forwardTable.put(58, 154);
        forwardTable.put(59, 155);
        forwardTable.put(60, 20);
        forwardTable.put(61, 21);
        forwardTable.put(62, 158);
        forwardTable.put(63, 26);
        forwardTable.put(64, 32);
        forwardTable.put(65, 160);
        forwardTable.put(66, 226);
        forwardTable.put(67, 228);
        forwardTable.put(68, 224);
        forwardTable.put(69, 225);
        forwardTable.put(70, 63);
        // From here on some values exceed 255; decodeByte returns them as chars outside the
        // single-byte range, and reverseTable sends them back to their keys, e.g. char 267 encodes
        // to byte 71.
        forwardTable.put(71, 267);
        forwardTable.put(72, 123);
        forwardTable.put(73, 241);
        forwardTable.put(74, 199);
        forwardTable.put(75, 46);
        forwardTable.put(76, 60);
        forwardTable.put(77, 40);
        forwardTable.put(78, 43);
        forwardTable.put(79, 33);
        forwardTable.put(80, 38);
        forwardTable.put(81, 233);
        forwardTable.put(82, 234);
        forwardTable.put(83, 235);
        forwardTable.put(84, 232);
        forwardTable.put(85, 237);
        forwardTable.put(86, 238);
        forwardTable.put(87, 239);
        forwardTable.put(88, 236);
        forwardTable.put(89, 223);
        forwardTable.put(90, 286);
        forwardTable.put(91, 304);
        forwardTable.put(92, 42);
        forwardTable.put(93, 41);
        forwardTable.put(94, 59);
        forwardTable.put(95, 94);
        forwardTable.put(96, 45);
        forwardTable.put(97, 47);
        forwardTable.put(98, 194);
        forwardTable.put(99, 196);
        forwardTable.put(100, 192);
        forwardTable.put(101, 193);
        forwardTable.put(102, 63);
        forwardTable.put(103, 266);
        forwardTable.put(104, 91);
        forwardTable.put(105, 209);
        forwardTable.put(106, 351);
        forwardTable.put(107, 44);
        forwardTable.put(108, 37);
        forwardTable.put(109, 95);
        forwardTable.put(110, 62);
        forwardTable.put(111, 63);
        forwardTable.put(112, 63);
        forwardTable.put(113, 201);
        forwardTable.put(114, 202);
        forwardTable.put(115, 203);
        forwardTable.put(116, 200);
        forwardTable.put(117, 205);
        forwardTable.put(118, 206);
        forwardTable.put(119, 207);
        forwardTable.put(120, 204);
        forwardTable.put(121, 305);
        forwardTable.put(122, 58);
        forwardTable.put(123, 214);
        forwardTable.put(124, 350);
        forwardTable.put(125, 39);
        forwardTable.put(126, 61);
        forwardTable.put(127, 220);
        forwardTable.put(128, 728);
        forwardTable.put(129, 97);
        forwardTable.put(130, 98);
        forwardTable.put(131, 99);
        forwardTable.put(132, 100);
        forwardTable.put(133, 101);
        forwardTable.put(134, 102);
        forwardTable.put(135, 103);
        forwardTable.put(136, 104);
        forwardTable.put(137, 105);
        forwardTable.put(138, 295);
        forwardTable.put(139, 265);
        forwardTable.put(140, 349);
        forwardTable.put(141, 365);
        forwardTable.put(142, 63);
        forwardTable.put(143, 124);
        forwardTable.put(144, 176);
        forwardTable.put(145, 106);
        forwardTable.put(146, 107);
        forwardTable.put(147, 108);
        forwardTable.put(148, 109);
        forwardTable.put(149, 110);
        forwardTable.put(150, 111);
        forwardTable.put(151, 112);
        forwardTable.put(152, 113);
        forwardTable.put(153, 114);
        forwardTable.put(154, 293);
        forwardTable.put(155, 285);
        forwardTable.put(156, 309);
        forwardTable.put(157, 184);
        forwardTable.put(158, 63);
        forwardTable.put(159, 164);
        forwardTable.put(160, 181);
        forwardTable.put(161, 246);
        forwardTable.put(162, 115);
        forwardTable.put(163, 116);
        forwardTable.put(164, 117);
        forwardTable.put(165, 118);
        forwardTable.put(166, 119);
        forwardTable.put(167, 120);
        forwardTable.put(168, 121);
        forwardTable.put(169, 122);
        forwardTable.put(170, 294);
        forwardTable.put(171, 264);
        forwardTable.put(172, 348);
        forwardTable.put(173, 364);
        forwardTable.put(174, 63);
        forwardTable.put(175, 64);
        forwardTable.put(176, 729);
        forwardTable.put(177, 163);
        forwardTable.put(178, 380);
        forwardTable.put(179, 125);
        forwardTable.put(180, 379);
        forwardTable.put(181, 167);
        forwardTable.put(182, 93);
        forwardTable.put(183, 183);
        forwardTable.put(184, 189);
        forwardTable.put(185, 36);
        forwardTable.put(186, 292);
        forwardTable.put(187, 284);
        forwardTable.put(188, 308);
        forwardTable.put(189, 168);
        forwardTable.put(190, 180);
        forwardTable.put(191, 215);
        forwardTable.put(192, 231);
        forwardTable.put(193, 65);
        forwardTable.put(194, 66);
        forwardTable.put(195, 67);
        forwardTable.put(196, 68);
        forwardTable.put(197, 69);
        forwardTable.put(198, 70);
        forwardTable.put(199, 71);
        forwardTable.put(200, 72);
        forwardTable.put(201, 73);
        forwardTable.put(202, 173);
        forwardTable.put(203, 244);
        forwardTable.put(204, 126);
        forwardTable.put(205, 242);
        forwardTable.put(206, 243);
        forwardTable.put(207, 289);
        forwardTable.put(208, 287);
        forwardTable.put(209, 74);
        forwardTable.put(210, 75);
        forwardTable.put(211, 76);
        forwardTable.put(212, 77);
        forwardTable.put(213, 78);
        forwardTable.put(214, 79);
        forwardTable.put(215, 80);
        forwardTable.put(216, 81);
        forwardTable.put(217, 82);
        forwardTable.put(218, 96);
        forwardTable.put(219, 251);
        forwardTable.put(220, 92);
        forwardTable.put(221, 249);
        forwardTable.put(222, 250);
        forwardTable.put(223, 63);
        forwardTable.put(224, 252);
        forwardTable.put(225, 247);
        forwardTable.put(226, 83);
        forwardTable.put(227, 84);
        forwardTable.put(228, 85);
        forwardTable.put(229, 86);
        forwardTable.put(230, 87);
        forwardTable.put(231, 88);
        forwardTable.put(232, 89);
        forwardTable.put(233, 90);
        forwardTable.put(234, 178);
        forwardTable.put(235, 212);
        forwardTable.put(236, 35);
        forwardTable.put(237, 210);
        forwardTable.put(238, 211);
        forwardTable.put(239, 288);
        forwardTable.put(240, 48);
        forwardTable.put(241, 49);
        forwardTable.put(242, 50);
        forwardTable.put(243, 51);
        forwardTable.put(244, 52);
        forwardTable.put(245, 53);
        forwardTable.put(246, 54);
        forwardTable.put(247, 55);
        forwardTable.put(248, 56);
        forwardTable.put(249, 57);
        forwardTable.put(250, 179);
        forwardTable.put(251, 219);
        forwardTable.put(252, 34);
        forwardTable.put(253, 217);
        forwardTable.put(254, 218);
        // Byte 255 decodes to char 159; in the other direction char 159 finds key 255 in
        // reverseTable, and byteValue turns that into -1.
        forwardTable.put(255, 159);
        // Inverts the completed forward table. HashMap iteration order is unspecified, so if two
        // keys ever shared a value other than 63, which reverse entry survives would depend on
        // that order.
        for (final Map.Entry<Integer, Integer> entry : CodePage20905Codec.forwardTable.entrySet()) {
            // Skipping 63 stops the eight keys that share it from overwriting one another.
            // Decoding any of those bytes gives char 63, while encoding char 63 gives 111 from the
            // switch; e.g. byte 70 decodes to 63 and re-encodes as 111.
            if (entry.getValue() != 63) {
                CodePage20905Codec.reverseTable.put(entry.getValue(), entry.getKey());
            }
        }
    }
    
    /**
     * Passes 20905 to the SingleByteEncoding constructor; the tables need no per-instance setup
     * because the static block runs before any constructor.
     */
    public CodePage20905Codec() {
        super(20905);
    }
    
    /**
     * Maps one byte to one char with a single table lookup and no fallback.
     */
    @Override
    public char decodeByte(final byte b) {
        // Masking with 0xFF turns negative Java bytes into 128 to 255, so byte -1 looks up key 255
        // and returns char 159, and byte 65 returns char 160. The (int) cast unboxes the Integer;
        // while the table is unaltered every key from 0 to 255 is present, so the lookup cannot
        // yield null.
        return (char)(int)CodePage20905Codec.forwardTable.get(b & 0xFF);
    }
    
    /**
     * Maps one char to one byte. Chars that some byte decodes to, other than 63, return that byte;
     * every other char gets a fixed byte from the switch. No input throws.
     */
    @Override
    public byte encodeChar(char ch) {
        // Every path below reassigns b, because the switch ends in a default.
        byte b = 0;
        // Casting ch to int makes it box as an Integer, matching the key type; a boxed Character
        // would never equal an Integer key.
        if (CodePage20905Codec.reverseTable.containsKey((int)ch)) {
            // byteValue keeps keys 0 to 127 as they are and makes 128 to 255 negative, e.g. char
            // 32 gives key 64 and byte 64, while char 159 gives key 255 and byte -1.
            b = CodePage20905Codec.reverseTable.get((int)ch).byteValue();
        }
        else {
            // Fullwidth forms fall back to their ASCII counterparts
            switch (ch) {
                // Each case sets a fixed byte, and negative literals need a cast because Java
                // bytes are signed, so (byte)-4 is unsigned 252. Traced back through forwardTable:
                // '！' gives 79, which decodes to 33; '＂' gives 252, which decodes to 34; '＋' gives
                // 78, which decodes to 43.
                case '！': {
                    b = 79;
                    ch = (char)b;
                    break;
                }
                case '＂': {
                    b = (byte)-4;
                    ch = (char)b;
                    break;
                }
                case '＃': {
                    b = (byte)-20;
                    ch = (char)b;
                    break;
                }
                // '＄' gives -71, unsigned 185, which forwardTable decodes to 36; '％' gives 108,
                // which decodes to 37.
                case '＄': {
                    b = (byte)-71;
                    ch = (char)b;
                    break;
                }
                case '％': {
                    b = 108;
                    ch = (char)b;
                    break;
                }
                case '＆': {
                    b = 80;
                    ch = (char)b;
                    break;
                }
                case '＇': {
                    b = 125;
                    ch = (char)b;
                    break;
                }
                case '（': {
                    b = 77;
                    ch = (char)b;
                    break;
                }
                case '）': {
                    b = 93;
                    ch = (char)b;
                    break;
                }
                case '＊': {
                    b = 92;
                    ch = (char)b;
                    break;
                }
                case '＋': {
                    b = 78;
                    ch = (char)b;
                    break;
                }
                case '，': {
                    b = 107;
                    ch = (char)b;
                    break;
                }
                case '－': {
                    b = 96;
                    ch = (char)b;
                    break;
                }
                case '．': {
                    b = 75;
                    ch = (char)b;
                    break;
                }
                case '／': {
                    b = 97;
                    ch = (char)b;
                    break;
                }
                // '０' to '９' give -16 to -7, unsigned 240 to 249, the keys that forwardTable maps
                // to 48 to 57 in order.
                case '０': {
                    b = (byte)-16;
                    ch = (char)b;
                    break;
                }
                case '１': {
                    b = (byte)-15;
                    ch = (char)b;
                    break;
                }
                case '２': {
                    b = (byte)-14;
                    ch = (char)b;
                    break;
                }
                case '３': {
                    b = (byte)-13;
                    ch = (char)b;
                    break;
                }
                case '４': {
                    b = (byte)-12;
                    ch = (char)b;
                    break;
                }
                case '５': {
                    b = (byte)-11;
                    ch = (char)b;
                    break;
                }
                case '６': {
                    b = (byte)-10;
                    ch = (char)b;
                    break;
                }
                case '７': {
                    b = (byte)-9;
                    ch = (char)b;
                    break;
                }
                case '８': {
                    b = (byte)-8;
                    ch = (char)b;
                    break;
                }
                case '９': {
                    b = (byte)-7;
                    ch = (char)b;
                    break;
                }
                case '：': {
                    b = 122;
                    ch = (char)b;
                    break;
                }
                case '；': {
                    b = 94;
                    ch = (char)b;
                    break;
                }
                case '＜': {
                    b = 76;
                    ch = (char)b;
                    break;
                }
                case '＝': {
                    b = 126;
                    ch = (char)b;
                    break;
                }
                case '＞': {
                    b = 110;
                    ch = (char)b;
                    break;
                }
                // This label is the plain char 63, not a wide form. It is reached because 63 is
                // never a reverseTable key, and it yields 111, the same byte as the default.
                case '?': {
                    b = 111;
                    ch = (char)b;
                    break;
                }
                // '＠' gives -81, unsigned 175, which decodes to 64; '＼' gives -36 (220, decoding
                // to 92) and '｀' gives -38 (218, decoding to 96).
                case '＠': {
                    b = (byte)-81;
                    ch = (char)b;
                    break;
                }
                case '［': {
                    b = 104;
                    ch = (char)b;
                    break;
                }
                case '＼': {
                    b = (byte)-36;
                    ch = (char)b;
                    break;
                }
                case '］': {
                    b = (byte)-74;
                    ch = (char)b;
                    break;
                }
                case '＾': {
                    b = 95;
                    ch = (char)b;
                    break;
                }
                case '＿': {
                    b = 109;
                    ch = (char)b;
                    break;
                }
                case '｀': {
                    b = (byte)-38;
                    ch = (char)b;
                    break;
                }
                // 'Ａ' to 'Ｚ' fall in three runs, -63 to -55, -47 to -39 and -30 to -23, i.e.
                // unsigned 193 to 201, 209 to 217 and 226 to 233, which forwardTable maps to 65
                // through 90.
                case 'Ａ': {
                    b = (byte)-63;
                    ch = (char)b;
                    break;
                }
                case 'Ｂ': {
                    b = (byte)-62;
                    ch = (char)b;
                    break;
                }
                case 'Ｃ': {
                    b = (byte)-61;
                    ch = (char)b;
                    break;
                }
                case 'Ｄ': {
                    b = (byte)-60;
                    ch = (char)b;
                    break;
                }
                case 'Ｅ': {
                    b = (byte)-59;
                    ch = (char)b;
                    break;
                }
                case 'Ｆ': {
                    b = (byte)-58;
                    ch = (char)b;
                    break;
                }
                case 'Ｇ': {
                    b = (byte)-57;
                    ch = (char)b;
                    break;
                }
                case 'Ｈ': {
                    b = (byte)-56;
                    ch = (char)b;
                    break;
                }
                case 'Ｉ': {
                    b = (byte)-55;
                    ch = (char)b;
                    break;
                }
                case 'Ｊ': {
                    b = (byte)-47;
                    ch = (char)b;
                    break;
                }
                case 'Ｋ': {
                    b = (byte)-46;
                    ch = (char)b;
                    break;
                }
                case 'Ｌ': {
                    b = (byte)-45;
                    ch = (char)b;
                    break;
                }
                case 'Ｍ': {
                    b = (byte)-44;
                    ch = (char)b;
                    break;
                }
                case 'Ｎ': {
                    b = (byte)-43;
                    ch = (char)b;
                    break;
                }
                case 'Ｏ': {
                    b = (byte)-42;
                    ch = (char)b;
                    break;
                }
                case 'Ｐ': {
                    b = (byte)-41;
                    ch = (char)b;
                    break;
                }
                case 'Ｑ': {
                    b = (byte)-40;
                    ch = (char)b;
                    break;
                }
                case 'Ｒ': {
                    b = (byte)-39;
                    ch = (char)b;
                    break;
                }
                case 'Ｓ': {
                    b = (byte)-30;
                    ch = (char)b;
                    break;
                }
                case 'Ｔ': {
                    b = (byte)-29;
                    ch = (char)b;
                    break;
                }
                case 'Ｕ': {
                    b = (byte)-28;
                    ch = (char)b;
                    break;
                }
                case 'Ｖ': {
                    b = (byte)-27;
                    ch = (char)b;
                    break;
                }
                case 'Ｗ': {
                    b = (byte)-26;
                    ch = (char)b;
                    break;
                }
                case 'Ｘ': {
                    b = (byte)-25;
                    ch = (char)b;
                    break;
                }
                case 'Ｙ': {
                    b = (byte)-24;
                    ch = (char)b;
                    break;
                }
                case 'Ｚ': {
                    b = (byte)-23;
                    ch = (char)b;
                    break;
                }
                // 'ａ' to 'ｚ' follow the same three-run pattern at unsigned 129 to 137, 145 to 153
                // and 162 to 169, which forwardTable maps to 97 through 122.
                case 'ａ': {
                    b = (byte)-127;
                    ch = (char)b;
                    break;
                }
                case 'ｂ': {
                    b = (byte)-126;
                    ch = (char)b;
                    break;
                }
                case 'ｃ': {
                    b = (byte)-125;
                    ch = (char)b;
                    break;
                }
                case 'ｄ': {
                    b = (byte)-124;
                    ch = (char)b;
                    break;
                }
                case 'ｅ': {
                    b = (byte)-123;
                    ch = (char)b;
                    break;
                }
                case 'ｆ': {
                    b = (byte)-122;
                    ch = (char)b;
                    break;
                }
                case 'ｇ': {
                    b = (byte)-121;
                    ch = (char)b;
                    break;
                }
                case 'ｈ': {
                    b = (byte)-120;
                    ch = (char)b;
                    break;
                }
                case 'ｉ': {
                    b = (byte)-119;
                    ch = (char)b;
                    break;
                }
                case 'ｊ': {
                    b = (byte)-111;
                    ch = (char)b;
                    break;
                }
                case 'ｋ': {
                    b = (byte)-110;
                    ch = (char)b;
                    break;
                }
                case 'ｌ': {
                    b = (byte)-109;
                    ch = (char)b;
                    break;
                }
                case 'ｍ': {
                    b = (byte)-108;
                    ch = (char)b;
                    break;
                }
                case 'ｎ': {
                    b = (byte)-107;
                    ch = (char)b;
                    break;
                }
                case 'ｏ': {
                    b = (byte)-106;
                    ch = (char)b;
                    break;
                }
                case 'ｐ': {
                    b = (byte)-105;
                    ch = (char)b;
                    break;
                }
                case 'ｑ': {
                    b = (byte)-104;
                    ch = (char)b;
                    break;
                }
                case 'ｒ': {
                    b = (byte)-103;
                    ch = (char)b;
                    break;
                }
                case 'ｓ': {
                    b = (byte)-94;
                    ch = (char)b;
                    break;
                }
                case 'ｔ': {
                    b = (byte)-93;
                    ch = (char)b;
                    break;
                }
                case 'ｕ': {
                    b = (byte)-92;
                    ch = (char)b;
                    break;
                }
                case 'ｖ': {
                    b = (byte)-91;
                    ch = (char)b;
                    break;
                }
                case 'ｗ': {
                    b = (byte)-90;
                    ch = (char)b;
                    break;
                }
                case 'ｘ': {
                    b = (byte)-89;
                    ch = (char)b;
                    break;
                }
                case 'ｙ': {
                    b = (byte)-88;
                    ch = (char)b;
                    break;
                }
                case 'ｚ': {
                    b = (byte)-87;
                    ch = (char)b;
                    break;
                }
                // '｛' gives 72 (decodes to 123), '｜' gives -113 (143, decodes to 124), '｝' gives
                // -77 (179, decodes to 125) and '～' gives -52 (204, decodes to 126).
                case '｛': {
                    b = 72;
                    ch = (char)b;
                    break;
                }
                case '｜': {
                    b = (byte)-113;
                    ch = (char)b;
                    break;
                }
                case '｝': {
                    b = (byte)-77;
                    ch = (char)b;
                    break;
                }
                case '～': {
                    b = (byte)-52;
                    ch = (char)b;
                    break;
                }
                // Any other char with no reverseTable entry, such as a CJK ideograph or a wide
                // form not listed above, encodes as 111, which forwardTable decodes to 63, so such
                // a char comes back as '?' after a round trip instead of raising an error.
                default: {
                    b = 111;
                    ch = (char)b;
                    break;
                }
            }
        }
        // The result is a signed byte; a caller that needs 0 to 255 must mask it with 0xFF, as
        // decodeByte does.
        return b;
    }
}
