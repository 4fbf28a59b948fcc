/*
 * Converts between single bytes and characters for code page 1148, the number the constructor
 * hands to SingleByteEncoding. A static table, filled once when the class is initialized, maps
 * each of the 256 byte values to one character code. The same pass builds the reverse table, so
 * decodeByte is a single lookup and encodeChar tries the reverse table first. Characters the
 * reverse table lacks fall into a switch that sends full-width forms and a few look-alikes to the
 * byte of their ordinary counterpart, and sends everything else to byte 111. Both tables are
 * static and shared by every instance.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds no per-instance state: an instance only carries the code page number to the superclass,
 * while both lookup tables live in static fields.
 */
public class CodePage1148Converter extends SingleByteEncoding
{
    /**
     * Masking with 255 turns Java's signed byte into a key from 0 to 255. For example, byte -16
     * becomes 240, which the table maps to 0x30, the digit zero. The static block fills every key
     * in that range, so while the table holds those 256 entries the lookup cannot miss and the
     * Integer unboxing in the cast cannot meet null.
     */
    @Override
    public char decodeByte(byte b)
    {
        return (char)(int)byteToChar.get(b & 255);
    }

    /**
     * Decoding table: the key is the unsigned byte value 0–255 and the value is the character
     * code. It is static and public, so any change to it alters every converter. It is declared
     * above the static block, so it is already a live map when that block runs in textual order.
     */
    public static HashMap<Integer, Integer> byteToChar = new HashMap<Integer, Integer>();
    /**
     * Encoding table, the inverse of byteToChar, filled only by the loop at the end of the static
     * block. Its values are byte values 0–255 held as Integers, so callers must narrow them to a
     * byte.
     */
    public static HashMap<Integer, Integer> charToByte = new HashMap<Integer, Integer>();

    /**
     * The tables need no per-instance setup because class initialization, including the static
     * block, completes before any constructor runs.
     */
    public CodePage1148Converter()
    {
        super(1148);
    }

    /**
     * Resolves a character in up to two steps: the reverse table first, then the switch for
     * characters not in it. The result is an unsigned value 0–255 narrowed to a byte, so values
     * above 127 come back negative; for example, 240 returns -16.
     */
    @Override
    public byte encodeChar(char c)
    {
        int idx;
        // The containsKey check is needed because get returns null for an unmapped character, and
        // calling byteValue on that null would throw.
        if(charToByte.containsKey((int)c))
        {
            // byteValue keeps only the low eight bits, so a stored 193 becomes byte -63;
            // decodeByte undoes this with its mask.
            return charToByte.get((int) c).byteValue();
        }


        // Reached only for characters absent from charToByte. Most full-width forms from U+FF01 to
        // U+FF5E have a case that yields the byte which decodes to their ordinary ASCII
        // counterpart. For example, '！' (U+FF01) gives 79, and byteToChar maps 79 to 0x21, '!'.
        switch (c)
        {
            case '！':
                idx = 79;
                break;

            case '＂':
                idx = 127;
                break;

            case '＃':
                idx = 123;
                break;

            case '＄':
                idx = 91;
                break;

            case '％':
                idx = 108;
                break;

            case '＆':
                idx = 80;
                break;

            case '＇':
                idx = 125;
                break;

            case '（':
                idx = 77;

                break;

            case '）':
                idx = 93;
                break;

            case '＊':
                idx = 92;
                break;

            case '＋':
                idx = 78;
                break;

            case '，':
                idx = 107;
                break;

            case '－':
                idx = 96;
                break;

            case '．':
                idx = 75;
                break;

            case '／':
                idx = 97;
                break;

            // Full-width digits map to 240–249, which decode to 0x30–0x39, so '５' gives 245 and
            // comes back as '5'.
            case '０':
                idx = 240;
                break;

            case '１':
                idx = 241;
                break;

            case '２':
                idx = 242;
                break;

            case '３':
                idx = 243;
                break;

            case '４':
                idx = 244;
                break;

            case '５':
                idx = 245;
                break;

            case '６':
                idx = 246;
                break;

            case '７':
                idx = 247;
                break;

            case '８':
                idx = 248;
                break;

            case '９':
                idx = 249;
                break;

            case '：':
                idx = 122;
                break;

            case '；':
                idx = 94;
                break;

            case '＜':
                idx = 76;
                break;

            case '＝':
                idx = 126;
                break;

            case '＞':
                idx = 110;
                break;


            case '＠':
                idx = 124;
                break;

            case '［':
                idx = 74;
                break;

            case '＼':
                idx = 224;
                break;

            case '］':
                idx = 90;
                break;

            case '＾':
                idx = 95;
                break;

            case '＿':
                idx = 109;
                break;

            case '｀':
                idx = 121;
                break;

            case 'Ａ':
                idx = 193;
                break;

            case 'Ｂ':
                idx = 194;
                break;

            case 'Ｃ':
                idx = 195;
                break;

            case 'Ｄ':
                idx = 196;
                break;

            case 'Ｅ':
                idx = 197;
                break;

            case 'Ｆ':
                idx = 198;
                break;

            case 'Ｇ':
                idx = 199;
                break;

            case 'Ｈ':
                idx = 200;
                break;

            case 'Ｉ':
                idx = 201;
                break;

            case 'Ｊ':
                idx = 209;
                break;

            case 'Ｋ':
                idx = 210;
                break;

            case 'Ｌ':
                idx = 211;
                break;

            case 'Ｍ':
                idx = 212;
                break;

            case 'Ｎ':
                idx = 213;
                break;

            case 'Ｏ':
                idx = 214;
                break;

            case 'Ｐ':
                idx = 215;
                break;

            case 'Ｑ':
                idx = 216;
                break;

            case 'Ｒ':
                idx = 217;
                break;

            case 'Ｓ':
                idx = 226;
                break;

            case 'Ｔ':
                idx = 227;
                break;

            case 'Ｕ':
                idx = 228;
                break;

            case 'Ｖ':
                idx = 229;
                break;

            case 'Ｗ':
                idx = 230;
                break;

            case 'Ｘ':
                idx = 231;
                break;

            case 'Ｙ':
                idx = 232;
                break;

            case 'Ｚ':
                idx = 233;
                break;

            // Lower case splits the same way: a–i use 129–137, j–r use 145–153 and s–z use
            // 162–169. For example, 'ｓ' gives 162, which byteToChar turns into 0x73.
            case 'ａ':
                idx = 129;
                break;

            case 'ｂ':
                idx = 130;
                break;

            case 'ｃ':
                idx = 131;
                break;

            case 'ｄ':
                idx = 132;
                break;

            case 'ｅ':
                idx = 133;
                break;

            case 'ｆ':
                idx = 134;
                break;

            case 'ｇ':
                idx = 135;
                break;

            case 'ｈ':
                idx = 136;
                break;

            case 'ｉ':
                idx = 137;
                break;

            case 'ｊ':
                idx = 145;
                break;

            case 'ｋ':
                idx = 146;
                break;

            case 'ｌ':
                idx = 147;
                break;

            case 'ｍ':
                idx = 148;
                break;

            case 'ｎ':
                idx = 149;
                break;

            case 'ｏ':
                idx = 150;
                break;

            case 'ｐ':
                idx = 151;
                break;

            case 'ｑ':
                idx = 152;
                break;

            case 'ｒ':
                idx = 153;
                break;

            case 'ｓ':
                idx = 162;
                break;

            case 'ｔ':
                idx = 163;
                break;

            case 'ｕ':
                idx = 164;
                break;

            case 'ｖ':
                idx = 165;
                break;

            case 'ｗ':
                idx = 166;
                break;

            case 'ｘ':
                idx = 167;
                break;

            case 'ｙ':
                idx = 168;
                break;

            case 'ｚ':
                idx = 169;
                break;

            // The full-width braces, bar and tilde follow the same rule: '｛' gives 192 (0x7B), '｜'
            // gives 187 (0x7C), '｝' gives 208 (0x7D) and '～' gives 161 (0x7E).
            case '｛':
                idx = 192;
                break;

            case '｜':
                idx = 187;
                break;

            case '｝':
                idx = 208;
                break;

            case '～':
                idx = 161;
                break;

            // '‾' (U+203E) is sent to 188, which decodes to 0xAF, so decoding yields a different
            // character from the one encoded.
            case '‾':
                idx = 188;
                break;
            // 'Ÿ' (U+0178) shares byte 232 with 'Ｙ'; decoding 232 gives 0x59, a plain 'Y', so the
            // diaeresis is lost on a round trip.
            case 'Ÿ':
                idx = 232;
                break;

            // Any other character the table lacks becomes 111, which byteToChar maps to 0x3F, '?'.
            // This also covers full-width '？', which has no case of its own but still decodes to
            // '?'.
            default:
                idx = 111;
                break;
        }
        // idx is at most 249 here, so the cast wraps values above 127 to negatives exactly as
        // byteValue does above.
        return (byte)idx;
    }

    /**
     * Runs once when the class is initialized, before any constructor finishes. Because static
     * initializers run in textual order, the two map fields above already exist when it runs. It
     * puts every byte value from 0 to 255, and every mapped value except the one at 159 (0x20AC)
     * lies within 0x00–0xFF.
     */
    static
    {
        // Bytes 0 to 3 map to themselves, while many other control bytes are reordered; for
        // example, 37 maps to 0x0A and 21 maps to 0x85.
        byteToChar.put(0, 0x0);
        byteToChar.put(1, 0x1);
        byteToChar.put(2, 0x2);
        byteToChar.put(3, 0x3);
        byteToChar.put(4, 0x9C);
        byteToChar.put(5, 0x9);
        byteToChar.put(6, 0x86);
        byteToChar.put(7, 0x7F);
        byteToChar.put(8, 0x97);
        byteToChar.put(9, 0x8D);
        byteToChar.put(10, 0x8E);
        byteToChar.put(11, 0xB);
        byteToChar.put(12, 0xC);
        byteToChar.put(13, 0xD);
        byteToChar.put(14, 0xE);
        byteToChar.put(15, 0xF);
        byteToChar.put(16, 0x10);
        byteToChar.put(17, 0x11);
        byteToChar.put(18, 0x12);
        byteToChar.put(19, 0x13);
        byteToChar.put(20, 0x9D);
        byteToChar.put(21, 0x85);
        byteToChar.put(22, 0x8);
        byteToChar.put(23, 0x87);
        byteToChar.put(24, 0x18);
        byteToChar.put(25, 0x19);
        byteToChar.put(26, 0x92);
        byteToChar.put(27, 0x8F);
        byteToChar.put(28, 0x1C);
        byteToChar.put(29, 0x1D);
        byteToChar.put(30, 0x1E);
        byteToChar.put(31, 0x1F);
        byteToChar.put(32, 0x80);
        byteToChar.put(33, 0x81);
        byteToChar.put(34, 0x82);
        byteToChar.put(35, 0x83);
        byteToChar.put(36, 0x84);
        byteToChar.put(37, 0xA);
        byteToChar.put(38, 0x17);
        byteToChar.put(39, 0x1B);
        byteToChar.put(40, 0x88);
        byteToChar.put(41, 0x89);
        byteToChar.put(42, 0x8A);
        byteToChar.put(43, 0x8B);
        byteToChar.put(44, 0x8C);
        byteToChar.put(45, 0x5);
        byteToChar.put(46, 0x6);
        byteToChar.put(47, 0x7);
        byteToChar.put(48, 0x90);
        byteToChar.put(49, 0x91);
        byteToChar.put(50, 0x16);
        byteToChar.put(51, 0x93);
        byteToChar.put(52, 0x94);
        byteToChar.put(53, 0x95);
        byteToChar.put(54, 0x96);
        byteToChar.put(55, 0x4);
        byteToChar.put(56, 0x98);
        byteToChar.put(57, 0x99);
        byteToChar.put(58, 0x9A);
        byteToChar.put(59, 0x9B);
        byteToChar.put(60, 0x14);
        byteToChar.put(61, 0x15);
        byteToChar.put(62, 0x9E);
        byteToChar.put(63, 0x1A);
        byteToChar.put(64, 0x20);
        byteToChar.put(65, 0xA0);
        byteToChar.put(66, 0xE2);
        byteToChar.put(67, 0xE4);
        byteToChar.put(68, 0xE0);
        byteToChar.put(69, 0xE1);
        byteToChar.put(70, 0xE3);
        byteToChar.put(71, 0xE5);
        byteToChar.put(72, 0xE7);
        byteToChar.put(73, 0xF1);
        byteToChar.put(74, 0x5B);
        byteToChar.put(75, 0x2E);
        byteToChar.put(76, 0x3C);
        byteToChar.put(77, 0x28);
        byteToChar.put(78, 0x2B);
        byteToChar.put(79, 0x21);
        byteToChar.put(80, 0x26);
        byteToChar.put(81, 0xE9);
        byteToChar.put(82, 0xEA);
        byteToChar.put(83, 0xEB);
        byteToChar.put(84, 0xE8);
        byteToChar.put(85, 0xED);
        byteToChar.put(86, 0xEE);
        byteToChar.put(87, 0xEF);
        byteToChar.put(88, 0xEC);
        byteToChar.put(89, 0xDF);
        byteToChar.put(90, 0x5D);
        byteToChar.put(91, 0x24);
        byteToChar.put(92, 0x2A);
        byteToChar.put(93, 0x29);
        byteToChar.put(94, 0x3B);
        byteToChar.put(95, 0x5E);
        byteToChar.put(96, 0x2D);
        byteToChar.put(97, 0x2F);
        byteToChar.put(98, 0xC2);
        byteToChar.put(99, 0xC4);
        byteToChar.put(100, 0xC0);
        byteToChar.put(101, 0xC1);
        byteToChar.put(102, 0xC3);
        byteToChar.put(103, 0xC5);
        byteToChar.put(104, 0xC7);
        byteToChar.put(105, 0xD1);
        byteToChar.put(106, 0xA6);
        byteToChar.put(107, 0x2C);
        byteToChar.put(108, 0x25);
        byteToChar.put(109, 0x5F);
        byteToChar.put(110, 0x3E);
        byteToChar.put(111, 0x3F);
        byteToChar.put(112, 0xF8);
        byteToChar.put(113, 0xC9);
        byteToChar.put(114, 0xCA);
        byteToChar.put(115, 0xCB);
        byteToChar.put(116, 0xC8);
        byteToChar.put(117, 0xCD);
        byteToChar.put(118, 0xCE);
        byteToChar.put(119, 0xCF);
        byteToChar.put(120, 0xCC);
        byteToChar.put(121, 0x60);
        byteToChar.put(122, 0x3A);
        byteToChar.put(123, 0x23);
        byteToChar.put(124, 0x40);
        byteToChar.put(125, 0x27);
        byteToChar.put(126, 0x3D);
        byteToChar.put(127, 0x22);
        byteToChar.put(128, 0xD8);
        byteToChar.put(129, 0x61);
        byteToChar.put(130, 0x62);
        byteToChar.put(131, 0x63);
        byteToChar.put(132, 0x64);
        byteToChar.put(133, 0x65);
        byteToChar.put(134, 0x66);
        byteToChar.put(135, 0x67);
        byteToChar.put(136, 0x68);
        byteToChar.put(137, 0x69);
        byteToChar.put(138, 0xAB);
        byteToChar.put(139, 0xBB);
        byteToChar.put(140, 0xF0);
        byteToChar.put(141, 0xFD);
        byteToChar.put(142, 0xFE);
        byteToChar.put(143, 0xB1);
        byteToChar.put(144, 0xB0);
        byteToChar.put(145, 0x6A);
        byteToChar.put(146, 0x6B);
        byteToChar.put(147, 0x6C);
        byteToChar.put(148, 0x6D);
        byteToChar.put(149, 0x6E);
        byteToChar.put(150, 0x6F);
        byteToChar.put(151, 0x70);
        byteToChar.put(152, 0x71);
        byteToChar.put(153, 0x72);
        byteToChar.put(154, 0xAA);
        byteToChar.put(155, 0xBA);
        byteToChar.put(156, 0xE6);
        byteToChar.put(157, 0xB8);
        byteToChar.put(158, 0xC6);
        byteToChar.put(159, 0x20AC);
        byteToChar.put(160, 0xB5);
        byteToChar.put(161, 0x7E);
        byteToChar.put(162, 0x73);
        byteToChar.put(163, 0x74);
        byteToChar.put(164, 0x75);
        byteToChar.put(165, 0x76);
        byteToChar.put(166, 0x77);
        byteToChar.put(167, 0x78);
        byteToChar.put(168, 0x79);
        byteToChar.put(169, 0x7A);
        byteToChar.put(170, 0xA1);
        byteToChar.put(171, 0xBF);
        byteToChar.put(172, 0xD0);
        byteToChar.put(173, 0xDD);
        byteToChar.put(174, 0xDE);
        byteToChar.put(175, 0xAE);
        byteToChar.put(176, 0xA2);
        byteToChar.put(177, 0xA3);
        byteToChar.put(178, 0xA5);
        byteToChar.put(179, 0xB7);
        byteToChar.put(180, 0xA9);
        byteToChar.put(181, 0xA7);
        byteToChar.put(182, 0xB6);
        byteToChar.put(183, 0xBC);
        byteToChar.put(184, 0xBD);
        byteToChar.put(185, 0xBE);
        byteToChar.put(186, 0xAC);
        byteToChar.put(187, 0x7C);
        byteToChar.put(188, 0xAF);
        byteToChar.put(189, 0xA8);
        byteToChar.put(190, 0xB4);
        byteToChar.put(191, 0xD7);
        byteToChar.put(192, 0x7B);
        byteToChar.put(193, 0x41);
        byteToChar.put(194, 0x42);
        byteToChar.put(195, 0x43);
        byteToChar.put(196, 0x44);
        byteToChar.put(197, 0x45);
        byteToChar.put(198, 0x46);
        byteToChar.put(199, 0x47);
        byteToChar.put(200, 0x48);
        byteToChar.put(201, 0x49);
        byteToChar.put(202, 0xAD);
        byteToChar.put(203, 0xF4);
        byteToChar.put(204, 0xF6);
        byteToChar.put(205, 0xF2);
        byteToChar.put(206, 0xF3);
        byteToChar.put(207, 0xF5);
        byteToChar.put(208, 0x7D);
        byteToChar.put(209, 0x4A);
        byteToChar.put(210, 0x4B);
        byteToChar.put(211, 0x4C);
        byteToChar.put(212, 0x4D);
        byteToChar.put(213, 0x4E);
        byteToChar.put(214, 0x4F);
        byteToChar.put(215, 0x50);
        byteToChar.put(216, 0x51);
        byteToChar.put(217, 0x52);
        byteToChar.put(218, 0xB9);
        byteToChar.put(219, 0xFB);
        byteToChar.put(220, 0xFC);
        byteToChar.put(221, 0xF9);
        byteToChar.put(222, 0xFA);
        byteToChar.put(223, 0xFF);
        byteToChar.put(224, 0x5C);
        byteToChar.put(225, 0xF7);
        byteToChar.put(226, 0x53);
        byteToChar.put(227, 0x54);
        byteToChar.put(228, 0x55);
        byteToChar.put(229, 0x56);
        byteToChar.put(230, 0x57);
        byteToChar.put(231, 0x58);
        byteToChar.put(232, 0x59);
        byteToChar.put(233, 0x5A);
        byteToChar.put(234, 0xB2);
        byteToChar.put(235, 0xD4);
        byteToChar.put(236, 0xD6);
        byteToChar.put(237, 0xD2);
        byteToChar.put(238, 0xD3);
        byteToChar.put(239, 0xD5);
        // The switch in encodeChar depends on the digits sitting at 240–249 here.
        byteToChar.put(240, 0x30);
        byteToChar.put(241, 0x31);
        byteToChar.put(242, 0x32);
        byteToChar.put(243, 0x33);
        byteToChar.put(244, 0x34);
        byteToChar.put(245, 0x35);
        byteToChar.put(246, 0x36);
        byteToChar.put(247, 0x37);
        byteToChar.put(248, 0x38);
        byteToChar.put(249, 0x39);
        byteToChar.put(250, 0xB3);
        byteToChar.put(251, 0xDB);
        byteToChar.put(252, 0xDC);
        byteToChar.put(253, 0xD9);
        byteToChar.put(254, 0xDA);
        byteToChar.put(255, 0x9F);

        //we start an iterator over this map to get key/value pairs
        for (Iterator<Map.Entry<Integer, Integer>> iter = byteToChar.entrySet().iterator(); iter.hasNext();)
        {
            //entry points to a key/value pair in the map
            Map.Entry<Integer, Integer> entry = iter.next();
            // Inverts each entry, so decodeByte(encodeChar(c)) returns c for every character the
            // table holds. If two bytes held the same character, the one the HashMap iterates last
            // would win, since put overwrites.
            charToByte.put(entry.getValue(), entry.getKey());
        }
    }
}
