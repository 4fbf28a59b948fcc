/*
 * Converts between single bytes and char values for code page 20423 through two static lookup
 * tables that are built once when the class loads. decodeTable gives a char value for every byte
 * from 0 to 255. encodeTable is its inverse, built from it in the static block but leaving out
 * entries whose value is 63. decodeByte is a single table lookup, while encodeChar tries
 * encodeTable first, then a fixed switch of extra chars, and falls back to byte 111 for anything
 * else. Both tables are shared by all instances, so the constructor only passes the code page
 * number to SingleByteEncoding.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class CodePage20423Encoding extends SingleByteEncoding {
    /**
     * Maps a byte value (0 to 255) to a char value; the static block fills it with one entry per
     * byte, so a lookup for any masked byte finds a key.
     */
    public static HashMap<Integer, Integer> decodeTable;
    /**
     * Maps a char value to a byte value (0 to 255). It is created at its declaration, which runs
     * before the static block below, so the loop there can fill it; a char missing here goes to
     * the switch in encodeChar.
     */
    public static HashMap<Integer, Integer> encodeTable = new HashMap<Integer, Integer>();

    public CodePage20423Encoding() {
        // The number 20423 is handed to SingleByteEncoding; no per-instance state is set here.
        super(20423);
    }

    static {
        // Keys are written in order from 0 to 255 with none skipped; decodeByte relies on this,
        // because a missing key would make get return null and the unboxing there would throw.
        decodeTable = new HashMap<Integer, Integer>();
        decodeTable.put(0, 0);
        decodeTable.put(1, 1);
        decodeTable.put(2, 2);
        decodeTable.put(3, 3);
        decodeTable.put(4, 156);
        decodeTable.put(5, 9);
        decodeTable.put(6, 134);
        decodeTable.put(7, 127);
        decodeTable.put(8, 151);
        decodeTable.put(9, 141);
        decodeTable.put(10, 142);
        decodeTable.put(11, 11);
        decodeTable.put(12, 12);
        decodeTable.put(13, 13);
        decodeTable.put(14, 14);
        decodeTable.put(15, 15);
        decodeTable.put(16, 16);
        decodeTable.put(17, 17);
        decodeTable.put(18, 18);
        decodeTable.put(19, 19);
        decodeTable.put(20, 157);
        decodeTable.put(21, 133);
        decodeTable.put(22, 8);
        decodeTable.put(23, 135);
        decodeTable.put(24, 24);
        decodeTable.put(25, 25);
        decodeTable.put(26, 146);
        decodeTable.put(27, 143);
        decodeTable.put(28, 28);
        decodeTable.put(29, 29);
        decodeTable.put(30, 30);
        decodeTable.put(31, 31);
        decodeTable.put(32, 128);
        decodeTable.put(33, 129);
        decodeTable.put(34, 130);
        decodeTable.put(35, 131);
        decodeTable.put(36, 132);
        decodeTable.put(37, 10);
        decodeTable.put(38, 23);
        decodeTable.put(39, 27);
        decodeTable.put(40, 136);
        decodeTable.put(41, 137);
        decodeTable.put(42, 138);
        decodeTable.put(43, 139);
        decodeTable.put(44, 140);
        decodeTable.put(45, 5);
        decodeTable.put(46, 6);
        decodeTable.put(47, 7);
        decodeTable.put(48, 144);
        decodeTable.put(49, 145);
        decodeTable.put(50, 22);
        decodeTable.put(51, 147);
        decodeTable.put(52, 148);
        decodeTable.put(53, 149);
        decodeTable.put(54, 150);
        decodeTable.put(55, 4);
        decodeTable.put(56, 152);
        decodeTable.put(57, 153);
        decodeTable.put(58, 154);
        decodeTable.put(59, 155);
        decodeTable.put(60, 20);
        decodeTable.put(61, 21);
        decodeTable.put(62, 158);
        decodeTable.put(63, 26);
        decodeTable.put(64, 32);
        // Values can exceed 255, e.g. byte 65 decodes to 913; a char holds them, and encodeChar
        // reaches them only through encodeTable.
        decodeTable.put(65, 913);
        decodeTable.put(66, 914);
        decodeTable.put(67, 915);
        decodeTable.put(68, 916);
        decodeTable.put(69, 917);
        decodeTable.put(70, 918);
        decodeTable.put(71, 919);
        decodeTable.put(72, 920);
        decodeTable.put(73, 921);
        decodeTable.put(74, 91);
        decodeTable.put(75, 46);
        decodeTable.put(76, 60);
        decodeTable.put(77, 40);
        decodeTable.put(78, 43);
        decodeTable.put(79, 33);
        decodeTable.put(80, 38);
        decodeTable.put(81, 922);
        decodeTable.put(82, 923);
        decodeTable.put(83, 924);
        decodeTable.put(84, 925);
        decodeTable.put(85, 926);
        decodeTable.put(86, 927);
        decodeTable.put(87, 928);
        decodeTable.put(88, 929);
        decodeTable.put(89, 931);
        decodeTable.put(90, 93);
        decodeTable.put(91, 36);
        decodeTable.put(92, 42);
        decodeTable.put(93, 41);
        decodeTable.put(94, 59);
        decodeTable.put(95, 94);
        decodeTable.put(96, 45);
        decodeTable.put(97, 47);
        decodeTable.put(98, 932);
        decodeTable.put(99, 933);
        decodeTable.put(100, 934);
        decodeTable.put(101, 935);
        decodeTable.put(102, 936);
        decodeTable.put(103, 937);
        // Bytes 104 and 105 both decode to 63; every entry with that value is left out of
        // encodeTable, so 63 never competes for a reverse entry there.
        decodeTable.put(104, 63);
        decodeTable.put(105, 63);
        decodeTable.put(106, 124);
        decodeTable.put(107, 44);
        decodeTable.put(108, 37);
        decodeTable.put(109, 95);
        decodeTable.put(110, 62);
        decodeTable.put(111, 63);
        decodeTable.put(112, 63);
        decodeTable.put(113, 902);
        decodeTable.put(114, 904);
        decodeTable.put(115, 905);
        decodeTable.put(116, 160);
        decodeTable.put(117, 906);
        decodeTable.put(118, 908);
        decodeTable.put(119, 910);
        decodeTable.put(120, 911);
        decodeTable.put(121, 96);
        decodeTable.put(122, 58);
        decodeTable.put(123, 163);
        decodeTable.put(124, 167);
        decodeTable.put(125, 39);
        decodeTable.put(126, 61);
        decodeTable.put(127, 34);
        decodeTable.put(128, 196);
        decodeTable.put(129, 97);
        decodeTable.put(130, 98);
        decodeTable.put(131, 99);
        decodeTable.put(132, 100);
        decodeTable.put(133, 101);
        decodeTable.put(134, 102);
        decodeTable.put(135, 103);
        decodeTable.put(136, 104);
        decodeTable.put(137, 105);
        decodeTable.put(138, 945);
        decodeTable.put(139, 946);
        decodeTable.put(140, 947);
        decodeTable.put(141, 948);
        decodeTable.put(142, 949);
        decodeTable.put(143, 950);
        decodeTable.put(144, 214);
        decodeTable.put(145, 106);
        decodeTable.put(146, 107);
        decodeTable.put(147, 108);
        decodeTable.put(148, 109);
        decodeTable.put(149, 110);
        decodeTable.put(150, 111);
        decodeTable.put(151, 112);
        decodeTable.put(152, 113);
        decodeTable.put(153, 114);
        decodeTable.put(154, 951);
        decodeTable.put(155, 952);
        decodeTable.put(156, 953);
        decodeTable.put(157, 954);
        decodeTable.put(158, 955);
        decodeTable.put(159, 956);
        decodeTable.put(160, 220);
        decodeTable.put(161, 168);
        decodeTable.put(162, 115);
        decodeTable.put(163, 116);
        decodeTable.put(164, 117);
        decodeTable.put(165, 118);
        decodeTable.put(166, 119);
        decodeTable.put(167, 120);
        decodeTable.put(168, 121);
        decodeTable.put(169, 122);
        decodeTable.put(170, 957);
        decodeTable.put(171, 958);
        decodeTable.put(172, 959);
        decodeTable.put(173, 960);
        decodeTable.put(174, 961);
        decodeTable.put(175, 963);
        decodeTable.put(176, 63);
        decodeTable.put(177, 940);
        decodeTable.put(178, 941);
        decodeTable.put(179, 942);
        decodeTable.put(180, 970);
        decodeTable.put(181, 943);
        decodeTable.put(182, 972);
        decodeTable.put(183, 973);
        decodeTable.put(184, 971);
        decodeTable.put(185, 974);
        decodeTable.put(186, 962);
        decodeTable.put(187, 964);
        decodeTable.put(188, 965);
        decodeTable.put(189, 966);
        decodeTable.put(190, 967);
        decodeTable.put(191, 968);
        decodeTable.put(192, 184);
        decodeTable.put(193, 65);
        decodeTable.put(194, 66);
        decodeTable.put(195, 67);
        decodeTable.put(196, 68);
        decodeTable.put(197, 69);
        decodeTable.put(198, 70);
        decodeTable.put(199, 71);
        decodeTable.put(200, 72);
        decodeTable.put(201, 73);
        decodeTable.put(202, 173);
        decodeTable.put(203, 969);
        decodeTable.put(204, 226);
        decodeTable.put(205, 224);
        decodeTable.put(206, 228);
        decodeTable.put(207, 234);
        decodeTable.put(208, 180);
        decodeTable.put(209, 74);
        decodeTable.put(210, 75);
        decodeTable.put(211, 76);
        decodeTable.put(212, 77);
        decodeTable.put(213, 78);
        decodeTable.put(214, 79);
        decodeTable.put(215, 80);
        decodeTable.put(216, 81);
        decodeTable.put(217, 82);
        decodeTable.put(218, 177);
        decodeTable.put(219, 233);
        decodeTable.put(220, 232);
        decodeTable.put(221, 235);
        decodeTable.put(222, 238);
        decodeTable.put(223, 239);
        decodeTable.put(224, 176);
        decodeTable.put(225, 63);
        decodeTable.put(226, 83);
        decodeTable.put(227, 84);
        decodeTable.put(228, 85);
        decodeTable.put(229, 86);
        decodeTable.put(230, 87);
        decodeTable.put(231, 88);
        decodeTable.put(232, 89);
        decodeTable.put(233, 90);
        decodeTable.put(234, 189);
        decodeTable.put(235, 246);
        decodeTable.put(236, 244);
        decodeTable.put(237, 251);
        decodeTable.put(238, 249);
        decodeTable.put(239, 252);
        decodeTable.put(240, 48);
        decodeTable.put(241, 49);
        decodeTable.put(242, 50);
        decodeTable.put(243, 51);
        decodeTable.put(244, 52);
        decodeTable.put(245, 53);
        decodeTable.put(246, 54);
        decodeTable.put(247, 55);
        decodeTable.put(248, 56);
        decodeTable.put(249, 57);
        decodeTable.put(250, 255);
        decodeTable.put(251, 231);
        decodeTable.put(252, 199);
        // Bytes 253 and 254 also decode to 63 and, like the others, get no reverse entry.
        decodeTable.put(253, 63);
        decodeTable.put(254, 63);
        decodeTable.put(255, 159);

        // Builds the reverse map by swapping each key and value. HashMap iteration order is
        // unspecified, so if two bytes shared a value, the reverse entry that survived would
        // depend on that order; the 63 filter keeps the value repeated in the table out entirely.
        for (Map.Entry<Integer, Integer> entry : decodeTable.entrySet()) {
            // Since char 63 gets no entry, encoding it falls to the switch default and yields byte
            // 111, which decodeTable maps back to 63.
            if (entry.getValue().intValue() != 63) {
                // The value becomes the key and the key the value: decodeTable's 193 to 65 gives
                // 65 to 193 here.
                encodeTable.put(entry.getValue(), entry.getKey());
            }
        }
    }

    @Override
    public char decodeByte(byte inputByte) {
        // Masking with 255 turns the signed byte into the range 0 to 255: byte -63 becomes 193,
        // which looks up 65 and is returned as char 65. As filled in the static block, every such
        // key exists, so the unboxing meets no null.
        int cpValue = decodeTable.get((inputByte & 255));
        // Narrowing int to char keeps the value because every table value is below 65536 (the
        // largest is 974).
        char unicodeValue = (char) cpValue;
        return unicodeValue;
    }

    /**
     * The table is checked first, so only chars without a table entry reach the switch; a table
     * hit returns at once.
     */
    @Override
    public byte encodeChar(char unicodeValue) {
        // Widening the char to int makes the boxed key an Integer, matching the map's keys; a
        // boxed Character would never be equal to them.
        if (encodeTable.containsKey((int) unicodeValue)) {
            int cpValue = encodeTable.get((int) unicodeValue);
            // Casting a value from 128 to 255 to byte wraps it to a negative value, e.g. 193
            // becomes -63; the mask in decodeByte reverses this.
            return (byte) cpValue;
        }

        byte cpValue;
        // These are chars absent from encodeTable. Each case gives a byte that decodeTable already
        // assigns to another char, so these encodings are one way: decoding returns the table's
        // char, not the input.
        switch (unicodeValue) {
            case '\u03d5':
                cpValue = (byte) 189;
                break;
            // Fullwidth punctuation takes the byte whose table value is the corresponding narrow
            // char, e.g. '！' gives 79, which decodes to 33, and '（' gives 77, which decodes to 40.
            case '！':
                cpValue = (byte) 79;
                break;
            case '＂':
                cpValue = (byte) 127;
                break;
            case '＄':
                cpValue = (byte) 91;
                break;
            case '％':
                cpValue = (byte) 108;
                break;
            case '＆':
                cpValue = (byte) 80;
                break;
            case '＇':
                cpValue = (byte) 125;
                break;
            case '（':
                cpValue = (byte) 77;
                break;
            case '）':
                cpValue = (byte) 93;
                break;
            case '＊':
                cpValue = (byte) 92;
                break;
            case '＋':
                cpValue = (byte) 78;
                break;
            case '，':
                cpValue = (byte) 107;
                break;
            case '－':
                cpValue = (byte) 96;
                break;
            case '．':
                cpValue = (byte) 75;
                break;
            case '／':
                cpValue = (byte) 97;
                break;
            // Digits '０' to '９' take bytes 240 to 249, which decode to 48 to 57.
            case '０':
                cpValue = (byte) 240;
                break;
            case '１':
                cpValue = (byte) 241;
                break;
            case '２':
                cpValue = (byte) 242;
                break;
            case '３':
                cpValue = (byte) 243;
                break;
            case '４':
                cpValue = (byte) 244;
                break;
            case '５':
                cpValue = (byte) 245;
                break;
            case '６':
                cpValue = (byte) 246;
                break;
            case '７':
                cpValue = (byte) 247;
                break;
            case '８':
                cpValue = (byte) 248;
                break;
            case '９':
                cpValue = (byte) 249;
                break;
            // '：' gives 122, '；' 94, '＜' 76, '＝' 126 and '＞' 110; these decode to 58, 59, 60, 61
            // and 62.
            case '：':
                cpValue = (byte) 122;
                break;
            case '；':
                cpValue = (byte) 94;
                break;
            case '＜':
                cpValue = (byte) 76;
                break;
            case '＝':
                cpValue = (byte) 126;
                break;
            case '＞':
                cpValue = (byte) 110;
                break;
            // Uppercase letters follow the table's three runs, with gaps between them: 'Ａ' to 'Ｉ'
            // use 193 to 201, which decode to 65 to 73.
            case 'Ａ':
                cpValue = (byte) 193;
                break;
            case 'Ｂ':
                cpValue = (byte) 194;
                break;
            case 'Ｃ':
                cpValue = (byte) 195;
                break;
            case 'Ｄ':
                cpValue = (byte) 196;
                break;
            case 'Ｅ':
                cpValue = (byte) 197;
                break;
            case 'Ｆ':
                cpValue = (byte) 198;
                break;
            case 'Ｇ':
                cpValue = (byte) 199;
                break;
            case 'Ｈ':
                cpValue = (byte) 200;
                break;
            case 'Ｉ':
                cpValue = (byte) 201;
                break;
            // 'Ｊ' to 'Ｒ' jump to 209 to 217, which decode to 74 to 82; bytes 202 to 208 between
            // the runs hold other values.
            case 'Ｊ':
                cpValue = (byte) 209;
                break;
            case 'Ｋ':
                cpValue = (byte) 210;
                break;
            case 'Ｌ':
                cpValue = (byte) 211;
                break;
            case 'Ｍ':
                cpValue = (byte) 212;
                break;
            case 'Ｎ':
                cpValue = (byte) 213;
                break;
            case 'Ｏ':
                cpValue = (byte) 214;
                break;
            case 'Ｐ':
                cpValue = (byte) 215;
                break;
            case 'Ｑ':
                cpValue = (byte) 216;
                break;
            case 'Ｒ':
                cpValue = (byte) 217;
                break;
            // 'Ｓ' to 'Ｚ' use 226 to 233, which decode to 83 to 90.
            case 'Ｓ':
                cpValue = (byte) 226;
                break;
            case 'Ｔ':
                cpValue = (byte) 227;
                break;
            case 'Ｕ':
                cpValue = (byte) 228;
                break;
            case 'Ｖ':
                cpValue = (byte) 229;
                break;
            case 'Ｗ':
                cpValue = (byte) 230;
                break;
            case 'Ｘ':
                cpValue = (byte) 231;
                break;
            case 'Ｙ':
                cpValue = (byte) 232;
                break;
            case 'Ｚ':
                cpValue = (byte) 233;
                break;
            // '［' gives 74 and '］' gives 90, which decode to 91 and 93; likewise '＾' gives 95
            // (decoding to 94), '＿' 109 (95) and '｀' 121 (96).
            case '［':
                cpValue = (byte) 74;
                break;
            case '］':
                cpValue = (byte) 90;
                break;
            case '＾':
                cpValue = (byte) 95;
                break;
            case '＿':
                cpValue = (byte) 109;
                break;
            case '｀':
                cpValue = (byte) 121;
                break;
            // Lowercase follows the same three-run pattern: 'ａ' to 'ｉ' use 129 to 137 (decoding to
            // 97 to 105), 'ｊ' to 'ｒ' use 145 to 153 (106 to 114), and 'ｓ' to 'ｚ' use 162 to 169
            // (115 to 122).
            case 'ａ':
                cpValue = (byte) 129;
                break;
            case 'ｂ':
                cpValue = (byte) 130;
                break;
            case 'ｃ':
                cpValue = (byte) 131;
                break;
            case 'ｄ':
                cpValue = (byte) 132;
                break;
            case 'ｅ':
                cpValue = (byte) 133;
                break;
            case 'ｆ':
                cpValue = (byte) 134;
                break;
            case 'ｇ':
                cpValue = (byte) 135;
                break;
            case 'ｈ':
                cpValue = (byte) 136;
                break;
            case 'ｉ':
                cpValue = (byte) 137;
                break;
            case 'ｊ':
                cpValue = (byte) 145;
                break;
            case 'ｋ':
                cpValue = (byte) 146;
                break;
            case 'ｌ':
                cpValue = (byte) 147;
                break;
            case 'ｍ':
                cpValue = (byte) 148;
                break;
            case 'ｎ':
                cpValue = (byte) 149;
                break;
            case 'ｏ':
                cpValue = (byte) 150;
                break;
            case 'ｐ':
                cpValue = (byte) 151;
                break;
            case 'ｑ':
                cpValue = (byte) 152;
                break;
            case 'ｒ':
                cpValue = (byte) 153;
                break;
            case 'ｓ':
                cpValue = (byte) 162;
                break;
            case 'ｔ':
                cpValue = (byte) 163;
                break;
            case 'ｕ':
                cpValue = (byte) 164;
                break;
            case 'ｖ':
                cpValue = (byte) 165;
                break;
            case 'ｗ':
                cpValue = (byte) 166;
                break;
            case 'ｘ':
                cpValue = (byte) 167;
                break;
            case 'ｙ':
                cpValue = (byte) 168;
                break;
            case 'ｚ':
                cpValue = (byte) 169;
                break;
            // '｜' gives 106, which decodes to 124.
            case '｜':
                cpValue = (byte) 106;
                break;
            // Any other char becomes 111; decodeTable maps 111 to 63, so a char with no mapping
            // reads back as char 63 and no exception is raised.
            default:
                cpValue = (byte) 111;
                break;
        }
        return cpValue;
    }
}
