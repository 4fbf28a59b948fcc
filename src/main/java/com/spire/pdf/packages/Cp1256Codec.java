/*
 * Converts between Java chars and the single bytes of code page 1256, using a fixed 256-entry
 * table that is filled once when the class loads. Decoding reads the table by unsigned byte value.
 * Encoding first uses the inverted table. For chars the table does not cover, it falls back to a
 * hand-written switch that folds related forms onto the byte of their base character: accented
 * capitals, Arabic-Indic digits, Arabic presentation forms and fullwidth ASCII. Both maps are
 * static and shared by every instance, so they are complete before any constructor or method runs.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Supplies the two per-unit conversions, decodeByte and encodeChar, with the code page number
 * passed up to the parent at construction.
 */
public class Cp1256Codec extends com.spire.pdf.packages.SingleByteEncoding {

    /**
     * Keys are unsigned byte values 0..255 and values are UTF-16 code units. Every key from 0 to
     * 255 is filled in the static block, so a lookup with a masked byte always finds an entry.
     */
    public static HashMap<Integer, Integer> byteToChar = new HashMap<Integer,Integer>();
    /**
     * Holds the inverse of byteToChar and is derived from it, never edited on its own. The 256
     * values placed in byteToChar are all distinct, so this map also ends up with 256 entries and
     * round trips exactly. If a future edit gave two bytes the same char, only one of them would
     * survive here, and which one would depend on HashMap iteration order.
     */
    public static HashMap<Integer, Integer> charToByte = new HashMap<Integer,Integer>();

    static {
        // Bytes 0 through 127 map to the identical code point, so the ASCII range passes through
        // unchanged in both directions.
        byteToChar.put(0, 0);
        byteToChar.put(1, 1);
        byteToChar.put(2, 2);
        byteToChar.put(3, 3);
        byteToChar.put(4, 4);
        byteToChar.put(5, 5);
        byteToChar.put(6, 6);
        byteToChar.put(7, 7);
        byteToChar.put(8, 8);
        byteToChar.put(9, 9);
        byteToChar.put(10, 10);
        byteToChar.put(11, 11);
        byteToChar.put(12,12);
        byteToChar.put(13, 13);
        byteToChar.put(14, 14);
        byteToChar.put(15, 15);
        byteToChar.put(16, 16);
        byteToChar.put(17, 17);
        byteToChar.put(18, 18);
        byteToChar.put(19, 19);
        byteToChar.put(20, 20);
        byteToChar.put(21, 21);
        byteToChar.put(22, 22);
        byteToChar.put(23, 23);
        byteToChar.put(24, 24);
        byteToChar.put(25, 25);
        byteToChar.put(26, 26);
        byteToChar.put(27, 27);
        byteToChar.put(28, 28);
        byteToChar.put(29, 29);
        byteToChar.put(30, 30);
        byteToChar.put(31, 31);
        byteToChar.put(32, 32);
        byteToChar.put(33, 33);
        byteToChar.put(34, 34);
        byteToChar.put(35, 35);
        byteToChar.put(36, 36);
        byteToChar.put(37, 37);
        byteToChar.put(38, 38);
        byteToChar.put(39, 39);
        byteToChar.put(40, 40);
        byteToChar.put(41, 41);
        byteToChar.put(42, 42);
        byteToChar.put(43, 43);
        byteToChar.put(44, 44);
        byteToChar.put(45, 45);
        byteToChar.put(46, 46);
        byteToChar.put(47, 47);
        byteToChar.put(48, 48);
        byteToChar.put(49, 49);
        byteToChar.put(50, 50);
        byteToChar.put(51, 51);
        byteToChar.put(52, 52);
        byteToChar.put(53, 53);
        byteToChar.put(54, 54);
        byteToChar.put(55, 55);
        byteToChar.put(56, 56);
        byteToChar.put(57, 57);
        byteToChar.put(58, 58);
        byteToChar.put(59, 59);
        byteToChar.put(60, 60);
        byteToChar.put(61, 61);
        byteToChar.put(62, 62);
        byteToChar.put(63, 63);
        byteToChar.put(64, 64);
        byteToChar.put(65, 65);
        byteToChar.put(66, 66);
        byteToChar.put(67, 67);
        byteToChar.put(68, 68);
        byteToChar.put(69, 69);
        byteToChar.put(70, 70);
        byteToChar.put(71, 71);
        byteToChar.put(72, 72);
        byteToChar.put(73, 73);
        byteToChar.put(74, 74);
        byteToChar.put(75, 75);
        byteToChar.put(76, 76);
        byteToChar.put(77, 77);
        byteToChar.put(78, 78);
        byteToChar.put(79, 79);
        byteToChar.put(80, 80);
        byteToChar.put(81, 81);
        byteToChar.put(82, 82);
        byteToChar.put(83, 83);
        byteToChar.put(84, 84);
        byteToChar.put(85, 85);
        byteToChar.put(86, 86);
        byteToChar.put(87, 87);
        byteToChar.put(88, 88);
        byteToChar.put(89, 89);
        byteToChar.put(90, 90);
        byteToChar.put(91, 91);
        byteToChar.put(92, 92);
        byteToChar.put(93, 93);
        byteToChar.put(94, 94);
        byteToChar.put(95, 95);
        byteToChar.put(96, 96);
        byteToChar.put(97, 97);
        byteToChar.put(98, 98);
        byteToChar.put(99, 99);
        byteToChar.put(100, 100);
        byteToChar.put(101, 101);
        byteToChar.put(102, 102);
        byteToChar.put(103, 103);
        byteToChar.put(104, 104);
        byteToChar.put(105, 105);
        byteToChar.put(106, 106);
        byteToChar.put(107, 107);
        byteToChar.put(108, 108);
        byteToChar.put(109, 109);
        byteToChar.put(110, 110);
        byteToChar.put(111, 111);
        byteToChar.put(112, 112);
        byteToChar.put(113, 113);
        byteToChar.put(114, 114);
        byteToChar.put(115, 115);
        byteToChar.put(116, 116);
        byteToChar.put(117, 117);
        byteToChar.put(118, 118);
        byteToChar.put(119, 119);
        byteToChar.put(120, 120);
        byteToChar.put(121, 121);
        byteToChar.put(122, 122);
        byteToChar.put(123, 123);
        byteToChar.put(124, 124);
        byteToChar.put(125, 125);
        byteToChar.put(126, 126);
        byteToChar.put(127, 127);
        // From 128 upward the table departs from Latin-1. The values mix Latin-1 symbols,
        // typographic punctuation from the U+2000 block and letters from the Arabic block
        // U+0600–U+06FF. For example, byte 128 decodes to U+20AC and byte 129 to U+067E.
        byteToChar.put(128, 0x20AC);
        byteToChar.put(129, 0x067E);
        byteToChar.put(130, 0x201A);
        byteToChar.put(131, 0x0192);
        byteToChar.put(132, 0x201E);
        byteToChar.put(133, 0x2026);
        byteToChar.put(134, 0x2020);
        byteToChar.put(135, 0x2021);
        byteToChar.put(136, 0x02C6);
        byteToChar.put(137, 0x2030);
        byteToChar.put(138, 0x0679);
        byteToChar.put(139, 0x2039);
        byteToChar.put(140, 0x0152);
        byteToChar.put(141, 0x0686);
        byteToChar.put(142, 0x0698);
        // Bytes 157 and 158, and later 253 and 254, decode to format characters from the U+200x
        // block rather than visible glyphs. Removing them would leave those bytes without a
        // mapping.
        byteToChar.put(143, 0x0688);
        byteToChar.put(144, 0x06AF);
        byteToChar.put(145, 0x2018);
        byteToChar.put(146, 0x2019);
        byteToChar.put(147, 0x201C);
        byteToChar.put(148, 0x201D);
        byteToChar.put(149, 0x2022);
        byteToChar.put(150, 0x2013);
        byteToChar.put(151, 0x2014);
        byteToChar.put(152, 0x06A9);
        byteToChar.put(153, 0x2122);
        byteToChar.put(154, 0x0691);
        byteToChar.put(155, 0x203A);
        byteToChar.put(156, 0x0153);
        byteToChar.put(157, 0x200C);
        byteToChar.put(158, 0x200D);
        byteToChar.put(159, 0x06BA);
        // Some Latin-1 code points keep their own byte number in the upper half, here 160 to
        // U+00A0. Others in the same run are replaced by Arabic characters, such as 161 to U+060C.
        // Each entry therefore has to be checked on its own, not assumed to follow the byte
        // number.
        byteToChar.put(160, 0x00A0);
        byteToChar.put(161, 0x060C);
        byteToChar.put(162, 0x00A2);
        byteToChar.put(163, 0x00A3);
        byteToChar.put(164, 0x00A4);
        byteToChar.put(165, 0x00A5);
        byteToChar.put(166, 0x00A6);
        byteToChar.put(167, 0x00A7);
        byteToChar.put(168, 0x00A8);
        byteToChar.put(169, 0x00A9);
        byteToChar.put(170, 0x06BE);
        byteToChar.put(171, 0x00AB);
        byteToChar.put(172, 0x00AC);
        byteToChar.put(173, 0x00AD);
        byteToChar.put(174, 0x00AE);
        byteToChar.put(175, 0x00AF);
        byteToChar.put(176, 0x00B0);
        byteToChar.put(177, 0x00B1);
        byteToChar.put(178, 0x00B2);
        byteToChar.put(179, 0x00B3);
        byteToChar.put(180, 0x00B4);
        byteToChar.put(181, 0x00B5);
        byteToChar.put(182, 0x00B6);
        byteToChar.put(183, 0x00B7);
        byteToChar.put(184, 0x00B8);
        byteToChar.put(185, 0x00B9);
        byteToChar.put(186, 0x061B);
        byteToChar.put(187, 0x00BB);
        byteToChar.put(188, 0x00BC);
        byteToChar.put(189, 0x00BD);
        byteToChar.put(190, 0x00BE);
        byteToChar.put(191, 0x061F);
        byteToChar.put(192, 0x06C1);
        byteToChar.put(193, 0x0621);
        byteToChar.put(194, 0x0622);
        byteToChar.put(195, 0x0623);
        byteToChar.put(196, 0x0624);
        byteToChar.put(197, 0x0625);
        byteToChar.put(198, 0x0626);
        byteToChar.put(199, 0x0627);
        byteToChar.put(200, 0x0628);
        byteToChar.put(201, 0x0629);
        byteToChar.put(202, 0x062A);
        byteToChar.put(203, 0x062B);
        byteToChar.put(204, 0x062C);
        byteToChar.put(205, 0x062D);
        byteToChar.put(206, 0x062E);
        byteToChar.put(207, 0x062F);
        byteToChar.put(208, 0x0630);
        byteToChar.put(209, 0x0631);
        byteToChar.put(210, 0x0632);
        byteToChar.put(211, 0x0633);
        byteToChar.put(212, 0x0634);
        byteToChar.put(213, 0x0635);
        byteToChar.put(214, 0x0636);
        // Byte 215 keeps U+00D7 in the middle of the run of Arabic letters, which is why the next
        // letter moves to byte 216 instead of 215.
        byteToChar.put(215, 0x00D7);
        byteToChar.put(216, 0x0637);
        byteToChar.put(217, 0x0638);
        byteToChar.put(218, 0x0639);
        byteToChar.put(219, 0x063A);
        byteToChar.put(220, 0x0640);
        byteToChar.put(221, 0x0641);
        byteToChar.put(222, 0x0642);
        byteToChar.put(223, 0x0643);
        // In this stretch, single bytes alternate between Latin-1 accented lowercase letters (for
        // example 224 to U+00E0) and Arabic letters (225 to U+0644). This interleaving is why the
        // fallback switch later maps only the capital forms of these Latin letters.
        byteToChar.put(224, 0x00E0);
        byteToChar.put(225, 0x0644);
        byteToChar.put(226, 0x00E2);
        byteToChar.put(227, 0x0645);
        byteToChar.put(228, 0x0646);
        byteToChar.put(229, 0x0647);
        byteToChar.put(230, 0x0648);
        byteToChar.put(231, 0x00E7);
        byteToChar.put(232, 0x00E8);
        byteToChar.put(233, 0x00E9);
        byteToChar.put(234, 0x00EA);
        byteToChar.put(235, 0x00EB);
        byteToChar.put(236, 0x0649);
        byteToChar.put(237, 0x064A);
        byteToChar.put(238, 0x00EE);
        byteToChar.put(239, 0x00EF);
        byteToChar.put(240, 0x064B);
        byteToChar.put(241, 0x064C);
        byteToChar.put(242, 0x064D);
        byteToChar.put(243, 0x064E);
        byteToChar.put(244, 0x00F4);
        byteToChar.put(245, 0x064F);
        byteToChar.put(246, 0x0650);
        byteToChar.put(247, 0x00F7);
        byteToChar.put(248, 0x0651);
        byteToChar.put(249, 0x00F9);
        byteToChar.put(250, 0x0652);
        byteToChar.put(251, 0x00FB);
        byteToChar.put(252, 0x00FC);
        byteToChar.put(253, 0x200E);
        byteToChar.put(254, 0x200F);
        // This is the last of the 256 entries. decodeByte depends on the table having no gap
        // between 0 and 255, so any entry removed here would make that byte fail to decode.
        byteToChar.put(255, 0x06D2);

        // Build the reverse (char -> byte) table
        Iterator<Map.Entry<Integer,Integer>> it = byteToChar.entrySet().iterator();
        // The loop runs after every byteToChar entry has been added. charToByte is built from the
        // finished table, so this pass has to stay below the last put.
        while (it.hasNext()) {
            Map.Entry<Integer,Integer> pair = (Map.Entry<Integer,Integer>)it.next();
            // Inverts each pair, for example (128, 0x20AC) becomes (0x20AC, 128).
            charToByte.put((Integer)pair.getValue(), (Integer)pair.getKey());
        }
    }

    /**
     * Holds no per-instance state. All lookups go through the static maps, so creating many
     * instances costs nothing extra.
     */
    public Cp1256Codec() {
        // Passes the code page number to the parent constructor.
        super(1256);
    }

    @Override
    public char decodeByte(byte b) {
		// Masking with 0xFF turns Java's signed byte into 0..255, for example byte -128 becomes
		// 128 and decodes to U+20AC. Without the mask, negative keys would miss the map, and
		// intValue would be called on null. Every masked value is present, so no byte fails to
		// decode.
		return (char)byteToChar.get(b & 0xFF).intValue();
	}

    @Override
    public byte encodeChar(char c) {
        // Returns one byte per char. A supplementary character arrives as two surrogate code
        // units, and neither unit is in the table or the switch, so each becomes byte 63.
        if (charToByte.containsKey((int)c)) {
            // The stored Integer lies in 0..255, and byteValue narrows it to a signed byte, for
            // example 237 returns -19. Callers reading the result as a number must mask it with
            // 0xFF, as decodeByte does.
            return charToByte.get((Integer)(int)c).byteValue();

        }
        else
        {
            // Map characters outside the code page to a close substitute, '?' otherwise
            int b;
            // Each substitute byte is one that decodeByte maps back to a related character, so
            // encoding then decoding yields the base form rather than the original char.
            switch (c) {
                // Accented Latin capitals absent from the table fall back to the plain ASCII
                // letter: U+00C0 and U+00C2 give 65 ('A'), and U+00C8..U+00CB give 69 ('E'). Their
                // lowercase counterparts such as U+00E0 are in the table and keep their accents.
                case 0x00C0: b = 65; break;
                case 0x00C2: b = 65; break;
                case 0x00C7: b = 67; break;
                case 0x00C8: b = 69; break;
                case 0x00C9: b = 69; break;
                case 0x00CA: b = 69; break;
                case 0x00CB: b = 69; break;
                case 0x00CE: b = 73; break;
                case 0x00CF: b = 73; break;
                case 0x00D4: b = 79; break;
                case 0x00D9: b = 85; break;
                case 0x00DB: b = 85; break;
                case 0x00DC: b = 85; break;
                // U+0191 has no byte of its own, so it becomes 70 ('F'). Its lowercase form U+0192
                // is mapped directly at byte 131.
                case 0x0191: b = 70; break;
                // Arabic-Indic digits U+0660..U+0669 map onto ASCII '0'..'9' (48..57), for example
                // U+0663 gives 51 ('3').
                case 0x0660: b = 48; break;
                case 0x0661: b = 49; break;
                case 0x0662: b = 50; break;
                case 0x0663: b = 51; break;
                case 0x0664: b = 52; break;
                case 0x0665: b = 53; break;
                case 0x0666: b = 54; break;
                case 0x0667: b = 55; break;
                case 0x0668: b = 56; break;
                case 0x0669: b = 57; break;
                // U+06CC is encoded as byte 237, which decodes to U+064A, so this char does not
                // survive a round trip unchanged.
                case 0x06CC: b = 237; break;
                // Codes from U+FB56 onward are Arabic presentation forms. Each group of positional
                // variants collapses to the byte of its base letter: U+FB56..U+FB59 all give 129,
                // which decodes to U+067E. Groups have two or four members depending on how many
                // positional forms the letter has.
                case 0xFB56: b = 129; break;
                case 0xFB57: b = 129; break;
                case 0xFB58: b = 129; break;
                case 0xFB59: b = 129; break;
                case 0xFB66: b = 138; break;
                case 0xFB67: b = 138; break;
                case 0xFB68: b = 138; break;
                case 0xFB69: b = 138; break;
                case 0xFB7A: b = 141; break;
                case 0xFB7B: b = 141; break;
                case 0xFB7C: b = 141; break;
                case 0xFB7D: b = 141; break;
                case 0xFB88: b = 143; break;
                case 0xFB89: b = 143; break;
                case 0xFB8A: b = 142; break;
                case 0xFB8B: b = 142; break;
                case 0xFB8C: b = 154; break;
                case 0xFB8D: b = 154; break;
                case 0xFB8E: b = 152; break;
                case 0xFB8F: b = 152; break;
                case 0xFB90: b = 152; break;
                case 0xFB91: b = 152; break;
                case 0xFB92: b = 144; break;
                case 0xFB93: b = 144; break;
                case 0xFB94: b = 144; break;
                case 0xFB95: b = 144; break;
                case 0xFB9E: b = 159; break;
                case 0xFB9F: b = 159; break;
                case 0xFBA6: b = 192; break;
                case 0xFBA7: b = 192; break;
                case 0xFBA8: b = 192; break;
                case 0xFBA9: b = 192; break;
                case 0xFBAA: b = 170; break;
                case 0xFBAB: b = 170; break;
                case 0xFBAC: b = 170; break;
                case 0xFBAD: b = 170; break;
                case 0xFBAE: b = 255; break;
                case 0xFBAF: b = 255; break;
                // The U+FE70 range repeats the scheme for harakat and letters. In some pairs only
                // one code is listed: U+FE73 and U+FE75 have no case, so they fall to the default.
                case 0xFE70: b = 240; break;
                case 0xFE71: b = 240; break;
                case 0xFE72: b = 241; break;
                case 0xFE74: b = 242; break;
                case 0xFE76: b = 243; break;
                case 0xFE77: b = 243; break;
                case 0xFE78: b = 245; break;
                case 0xFE79: b = 245; break;
                case 0xFE7A: b = 246; break;
                case 0xFE7B: b = 246; break;
                case 0xFE7C: b = 248; break;
                case 0xFE7D: b = 248; break;
                case 0xFE7E: b = 250; break;
                case 0xFE7F: b = 250; break;
                // U+FE80 maps alone to 193 (U+0621), while the next letters come in pairs or
                // fours. For example U+FE8F..U+FE92 all give 200, which decodes to U+0628.
                case 0xFE80: b = 193; break;
                case 0xFE81: b = 194; break;
                case 0xFE82: b = 194; break;
                case 0xFE83: b = 195; break;
                case 0xFE84: b = 195; break;
                case 0xFE85: b = 196; break;
                case 0xFE86: b = 196; break;
                case 0xFE87: b = 197; break;
                case 0xFE88: b = 197; break;
                case 0xFE89: b = 198; break;
                case 0xFE8A: b = 198; break;
                case 0xFE8B: b = 198; break;
                case 0xFE8C: b = 198; break;
                case 0xFE8D: b = 199; break;
                case 0xFE8E: b = 199; break;
                case 0xFE8F: b = 200; break;
                case 0xFE90: b = 200; break;
                case 0xFE91: b = 200; break;
                case 0xFE92: b = 200; break;
                case 0xFE93: b = 201; break;
                case 0xFE94: b = 201; break;
                case 0xFE95: b = 202; break;
                case 0xFE96: b = 202; break;
                case 0xFE97: b = 202; break;
                case 0xFE98: b = 202; break;
                case 0xFE99: b = 203; break;
                case 0xFE9A: b = 203; break;
                case 0xFE9B: b = 203; break;
                case 0xFE9C: b = 203; break;
                case 0xFE9D: b = 204; break;
                case 0xFE9E: b = 204; break;
                case 0xFE9F: b = 204; break;
                case 0xFEA0: b = 204; break;
                case 0xFEA1: b = 205; break;
                case 0xFEA2: b = 205; break;
                case 0xFEA3: b = 205; break;
                case 0xFEA4: b = 205; break;
                case 0xFEA5: b = 206; break;
                case 0xFEA6: b = 206; break;
                case 0xFEA7: b = 206; break;
                case 0xFEA8: b = 206; break;
                case 0xFEA9: b = 207; break;
                case 0xFEAA: b = 207; break;
                case 0xFEAB: b = 208; break;
                case 0xFEAC: b = 208; break;
                case 0xFEAD: b = 209; break;
                case 0xFEAE: b = 209; break;
                case 0xFEAF: b = 210; break;
                case 0xFEB0: b = 210; break;
                case 0xFEB1: b = 211; break;
                case 0xFEB2: b = 211; break;
                case 0xFEB3: b = 211; break;
                case 0xFEB4: b = 211; break;
                case 0xFEB5: b = 212; break;
                case 0xFEB6: b = 212; break;
                case 0xFEB7: b = 212; break;
                case 0xFEB8: b = 212; break;
                case 0xFEB9: b = 213; break;
                case 0xFEBA: b = 213; break;
                case 0xFEBB: b = 213; break;
                case 0xFEBC: b = 213; break;
                case 0xFEBD: b = 214; break;
                case 0xFEBE: b = 214; break;
                case 0xFEBF: b = 214; break;
                case 0xFEC0: b = 214; break;
                case 0xFEC1: b = 216; break;
                case 0xFEC2: b = 216; break;
                case 0xFEC3: b = 216; break;
                case 0xFEC4: b = 216; break;
                case 0xFEC5: b = 217; break;
                case 0xFEC6: b = 217; break;
                case 0xFEC7: b = 217; break;
                case 0xFEC8: b = 217; break;
                case 0xFEC9: b = 218; break;
                case 0xFECA: b = 218; break;
                case 0xFECB: b = 218; break;
                case 0xFECC: b = 218; break;
                case 0xFECD: b = 219; break;
                case 0xFECE: b = 219; break;
                case 0xFECF: b = 219; break;
                case 0xFED0: b = 219; break;
                case 0xFED1: b = 221; break;
                case 0xFED2: b = 221; break;
                case 0xFED3: b = 221; break;
                case 0xFED4: b = 221; break;
                case 0xFED5: b = 222; break;
                case 0xFED6: b = 222; break;
                case 0xFED7: b = 222; break;
                case 0xFED8: b = 222; break;
                case 0xFED9: b = 223; break;
                case 0xFEDA: b = 223; break;
                case 0xFEDB: b = 223; break;
                case 0xFEDC: b = 223; break;
                case 0xFEDD: b = 225; break;
                case 0xFEDE: b = 225; break;
                case 0xFEDF: b = 225; break;
                case 0xFEE0: b = 225; break;
                case 0xFEE1: b = 227; break;
                case 0xFEE2: b = 227; break;
                case 0xFEE3: b = 227; break;
                case 0xFEE4: b = 227; break;
                case 0xFEE5: b = 228; break;
                case 0xFEE6: b = 228; break;
                case 0xFEE7: b = 228; break;
                case 0xFEE8: b = 228; break;
                case 0xFEE9: b = 229; break;
                case 0xFEEA: b = 229; break;
                case 0xFEEB: b = 229; break;
                case 0xFEEC: b = 229; break;
                case 0xFEED: b = 230; break;
                case 0xFEEE: b = 230; break;
                // U+FEEF/U+FEF0 give 236 (U+0649), and U+FEF1..U+FEF4 give 237 (U+064A). These are
                // two different bytes even though the codes sit side by side.
                case 0xFEEF: b = 236; break;
                case 0xFEF0: b = 236; break;
                case 0xFEF1: b = 237; break;
                case 0xFEF2: b = 237; break;
                case 0xFEF3: b = 237; break;
                case 0xFEF4: b = 237; break;
                // Fullwidth ASCII U+FF01..U+FF5E maps to the ordinary character by subtracting
                // 0xFEE0, for example U+FF21 − 0xFEE0 = 65 ('A').
                case 0xFF01: b = 33; break;
                case 0xFF02: b = 34; break;
                case 0xFF03: b = 35; break;
                case 0xFF04: b = 36; break;
                case 0xFF05: b = 37; break;
                case 0xFF06: b = 38; break;
                case 0xFF07: b = 39; break;
                case 0xFF08: b = 40; break;
                case 0xFF09: b = 41; break;
                case 0xFF0A: b = 42; break;
                case 0xFF0B: b = 43; break;
                case 0xFF0C: b = 44; break;
                case 0xFF0D: b = 45; break;
                case 0xFF0E: b = 46; break;
                case 0xFF0F: b = 47; break;
                case 0xFF10: b = 48; break;
                case 0xFF11: b = 49; break;
                case 0xFF12: b = 50; break;
                case 0xFF13: b = 51; break;
                case 0xFF14: b = 52; break;
                case 0xFF15: b = 53; break;
                case 0xFF16: b = 54; break;
                case 0xFF17: b = 55; break;
                case 0xFF18: b = 56; break;
                case 0xFF19: b = 57; break;
                case 0xFF1A: b = 58; break;
                case 0xFF1B: b = 59; break;
                case 0xFF1C: b = 60; break;
                case 0xFF1D: b = 61; break;
                case 0xFF1E: b = 62; break;
                // U+FF1F has no case and falls to the default of 63, which happens to equal '?'
                // (U+FF1F − 0xFEE0). U+FF20 resumes the pattern at 64.
                case 0xFF20: b = 64; break;
                case 0xFF21: b = 65; break;
                case 0xFF22: b = 66; break;
                case 0xFF23: b = 67; break;
                case 0xFF24: b = 68; break;
                case 0xFF25: b = 69; break;
                case 0xFF26: b = 70; break;
                case 0xFF27: b = 71; break;
                case 0xFF28: b = 72; break;
                case 0xFF29: b = 73; break;
                case 0xFF2A: b = 74; break;
                case 0xFF2B: b = 75; break;
                case 0xFF2C: b = 76; break;
                case 0xFF2D: b = 77; break;
                case 0xFF2E: b = 78; break;
                case 0xFF2F: b = 79; break;
                case 0xFF30: b = 80; break;
                case 0xFF31: b = 81; break;
                case 0xFF32: b = 82; break;
                case 0xFF33: b = 83; break;
                case 0xFF34: b = 84; break;
                case 0xFF35: b = 85; break;
                case 0xFF36: b = 86; break;
                case 0xFF37: b = 87; break;
                case 0xFF38: b = 88; break;
                case 0xFF39: b = 89; break;
                case 0xFF3A: b = 90; break;
                case 0xFF3B: b = 91; break;
                case 0xFF3C: b = 92; break;
                case 0xFF3D: b = 93; break;
                case 0xFF3E: b = 94; break;
                case 0xFF3F: b = 95; break;
                case 0xFF40: b = 96; break;
                case 0xFF41: b = 97; break;
                case 0xFF42: b = 98; break;
                case 0xFF43: b = 99; break;
                case 0xFF44: b = 100; break;
                case 0xFF45: b = 101; break;
                case 0xFF46: b = 102; break;
                case 0xFF47: b = 103; break;
                case 0xFF48: b = 104; break;
                case 0xFF49: b = 105; break;
                case 0xFF4A: b = 106; break;
                case 0xFF4B: b = 107; break;
                case 0xFF4C: b = 108; break;
                case 0xFF4D: b = 109; break;
                case 0xFF4E: b = 110; break;
                case 0xFF4F: b = 111; break;
                case 0xFF50: b = 112; break;
                case 0xFF51: b = 113; break;
                case 0xFF52: b = 114; break;
                case 0xFF53: b = 115; break;
                case 0xFF54: b = 116; break;
                case 0xFF55: b = 117; break;
                case 0xFF56: b = 118; break;
                case 0xFF57: b = 119; break;
                case 0xFF58: b = 120; break;
                case 0xFF59: b = 121; break;
                case 0xFF5A: b = 122; break;
                case 0xFF5B: b = 123; break;
                case 0xFF5C: b = 124; break;
                case 0xFF5D: b = 125; break;
                case 0xFF5E: b = 126; break;
                // Any char not in the table and not listed above, including unpaired surrogates,
                // encodes as 63 ('?'). Unknown input is never rejected and never throws here.
                default: b = 63;  break;
            }
            // Every substitute byte lies in 33..255, so this cast has the same wrapping as the
            // table path, for example 255 becomes -1.
            return (byte)b;
        }
    }

}
