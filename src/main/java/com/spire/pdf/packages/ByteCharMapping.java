/*
 * Maps each byte value 0..255 to one char and back, as a single-byte encoding built on
 * SingleByteEncoding. A static initializer fills forwardTable from byte to char code and then
 * inverts it into reverseTable, so both maps are complete before any instance is used. decodeByte
 * reads forwardTable directly. encodeChar first tries reverseTable and, for chars it lacks, falls
 * back to a fixed switch over the U+FF01..U+FF5E block, with byte 111 for everything else. Both
 * maps are shared static state, so every instance reads the same entries.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Instances add no fields of their own; every lookup goes through the two static maps below.
 */
public class ByteCharMapping extends SingleByteEncoding {

    /**
     * Maps an unsigned byte value (0..255) to a char code. Values run past 255 (for example 66
     * maps to 1106), so decoded chars are not limited to the first 256 code points.
     */
    public static HashMap<Integer, Integer> forwardTable = null;
    /**
     * Inverse of forwardTable, from char code to byte value 0..255. It is filled only after every
     * forward entry exists, and encodeChar uses it for its first lookup.
     */
    public static HashMap<Integer, Integer> reverseTable = null;
    static {
        // Both maps are created before any put, because the inverting pass at the end must see the
        // complete forward table.
        reverseTable = new HashMap<>();
        forwardTable = new HashMap<>();
        // Each key from 0 to 255 is put exactly once, in ascending order, so forwardTable.get
        // never returns null for a masked byte. Some keys map to themselves (0..3 and 11..19)
        // while others are permuted, for example 4 maps to 156 and 5 maps to 9.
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
        // Keys 32..63 map mostly to 128..158 plus a few small values, for example 37 maps to 10
        // and 55 maps to 4; through reverseTable, char 10 therefore encodes as byte 37.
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
        // Key 64 maps to 32 and 65 maps to 160, so encodeChar turns char 32 into byte 64.
        forwardTable.put(64, 32);
        forwardTable.put(65, 160);
        // From key 66 onward, values above 1000 are mixed with values below 128; for example 75
        // maps to 46, so char 46 encodes as byte 75.
        forwardTable.put(66, 1106);
        forwardTable.put(67, 1107);
        forwardTable.put(68, 1105);
        forwardTable.put(69, 1108);
        forwardTable.put(70, 1109);
        forwardTable.put(71, 1110);
        forwardTable.put(72, 1111);
        forwardTable.put(73, 1112);
        forwardTable.put(74, 91);
        forwardTable.put(75, 46);
        forwardTable.put(76, 60);
        forwardTable.put(77, 40);
        forwardTable.put(78, 43);
        forwardTable.put(79, 33);
        forwardTable.put(80, 38);
        forwardTable.put(81, 1113);
        forwardTable.put(82, 1114);
        forwardTable.put(83, 1115);
        forwardTable.put(84, 1116);
        forwardTable.put(85, 1118);
        forwardTable.put(86, 1119);
        forwardTable.put(87, 1066);
        forwardTable.put(88, 8470);
        forwardTable.put(89, 1026);
        forwardTable.put(90, 93);
        forwardTable.put(91, 36);
        forwardTable.put(92, 42);
        forwardTable.put(93, 41);
        forwardTable.put(94, 59);
        forwardTable.put(95, 94);
        forwardTable.put(96, 45);
        forwardTable.put(97, 47);
        forwardTable.put(98, 1027);
        forwardTable.put(99, 1025);
        forwardTable.put(100, 1028);
        forwardTable.put(101, 1029);
        forwardTable.put(102, 1030);
        forwardTable.put(103, 1031);
        forwardTable.put(104, 1032);
        forwardTable.put(105, 1033);
        forwardTable.put(106, 124);
        forwardTable.put(107, 44);
        forwardTable.put(108, 37);
        forwardTable.put(109, 95);
        forwardTable.put(110, 62);
        forwardTable.put(111, 63);
        forwardTable.put(112, 1034);
        forwardTable.put(113, 1035);
        forwardTable.put(114, 1036);
        forwardTable.put(115, 173);
        forwardTable.put(116, 1038);
        forwardTable.put(117, 1039);
        forwardTable.put(118, 1102);
        forwardTable.put(119, 1072);
        forwardTable.put(120, 1073);
        forwardTable.put(121, 96);
        forwardTable.put(122, 58);
        forwardTable.put(123, 35);
        forwardTable.put(124, 64);
        forwardTable.put(125, 39);
        forwardTable.put(126, 61);
        forwardTable.put(127, 34);
        forwardTable.put(128, 1094);
        // Keys 129..137, 145..153 and 162..169 map to the consecutive runs 97..105, 106..114 and
        // 115..122; the switch in encodeChar reuses these same byte runs.
        forwardTable.put(129, 97);
        forwardTable.put(130, 98);
        forwardTable.put(131, 99);
        forwardTable.put(132, 100);
        forwardTable.put(133, 101);
        forwardTable.put(134, 102);
        forwardTable.put(135, 103);
        forwardTable.put(136, 104);
        forwardTable.put(137, 105);
        forwardTable.put(138, 1076);
        forwardTable.put(139, 1077);
        forwardTable.put(140, 1092);
        forwardTable.put(141, 1075);
        forwardTable.put(142, 1093);
        forwardTable.put(143, 1080);
        forwardTable.put(144, 1081);
        forwardTable.put(145, 106);
        forwardTable.put(146, 107);
        forwardTable.put(147, 108);
        forwardTable.put(148, 109);
        forwardTable.put(149, 110);
        forwardTable.put(150, 111);
        forwardTable.put(151, 112);
        forwardTable.put(152, 113);
        forwardTable.put(153, 114);
        forwardTable.put(154, 1082);
        forwardTable.put(155, 1083);
        forwardTable.put(156, 1084);
        forwardTable.put(157, 1085);
        forwardTable.put(158, 1086);
        forwardTable.put(159, 1087);
        forwardTable.put(160, 1103);
        forwardTable.put(161, 126);
        forwardTable.put(162, 115);
        forwardTable.put(163, 116);
        forwardTable.put(164, 117);
        forwardTable.put(165, 118);
        forwardTable.put(166, 119);
        forwardTable.put(167, 120);
        forwardTable.put(168, 121);
        forwardTable.put(169, 122);
        forwardTable.put(170, 1088);
        forwardTable.put(171, 1089);
        forwardTable.put(172, 1090);
        forwardTable.put(173, 1091);
        forwardTable.put(174, 1078);
        forwardTable.put(175, 1074);
        forwardTable.put(176, 1100);
        forwardTable.put(177, 1099);
        forwardTable.put(178, 1079);
        forwardTable.put(179, 1096);
        forwardTable.put(180, 1101);
        forwardTable.put(181, 1097);
        forwardTable.put(182, 1095);
        forwardTable.put(183, 1098);
        forwardTable.put(184, 1070);
        forwardTable.put(185, 1040);
        forwardTable.put(186, 1041);
        forwardTable.put(187, 1062);
        forwardTable.put(188, 1044);
        forwardTable.put(189, 1045);
        forwardTable.put(190, 1060);
        forwardTable.put(191, 1043);
        forwardTable.put(192, 123);
        // Keys 193..201, 209..217 and 226..233 map to 65..73, 74..82 and 83..90, with other keys
        // filling the gaps between the runs.
        forwardTable.put(193, 65);
        forwardTable.put(194, 66);
        forwardTable.put(195, 67);
        forwardTable.put(196, 68);
        forwardTable.put(197, 69);
        forwardTable.put(198, 70);
        forwardTable.put(199, 71);
        forwardTable.put(200, 72);
        forwardTable.put(201, 73);
        forwardTable.put(202, 1061);
        forwardTable.put(203, 1048);
        forwardTable.put(204, 1049);
        forwardTable.put(205, 1050);
        forwardTable.put(206, 1051);
        forwardTable.put(207, 1052);
        forwardTable.put(208, 125);
        forwardTable.put(209, 74);
        forwardTable.put(210, 75);
        forwardTable.put(211, 76);
        forwardTable.put(212, 77);
        forwardTable.put(213, 78);
        forwardTable.put(214, 79);
        forwardTable.put(215, 80);
        forwardTable.put(216, 81);
        forwardTable.put(217, 82);
        forwardTable.put(218, 1053);
        forwardTable.put(219, 1054);
        forwardTable.put(220, 1055);
        forwardTable.put(221, 1071);
        forwardTable.put(222, 1056);
        forwardTable.put(223, 1057);
        forwardTable.put(224, 92);
        forwardTable.put(225, 164);
        forwardTable.put(226, 83);
        forwardTable.put(227, 84);
        forwardTable.put(228, 85);
        forwardTable.put(229, 86);
        forwardTable.put(230, 87);
        forwardTable.put(231, 88);
        forwardTable.put(232, 89);
        forwardTable.put(233, 90);
        forwardTable.put(234, 1058);
        forwardTable.put(235, 1059);
        forwardTable.put(236, 1046);
        forwardTable.put(237, 1042);
        forwardTable.put(238, 1068);
        forwardTable.put(239, 1067);
        // Keys 240..249 map to 48..57, so char 48 encodes as key 240, which becomes -16 once
        // narrowed to a byte.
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
        forwardTable.put(250, 1047);
        forwardTable.put(251, 1064);
        forwardTable.put(252, 1069);
        forwardTable.put(253, 1065);
        forwardTable.put(254, 1063);
        // With this entry all 256 byte values are covered.
        forwardTable.put(255, 159);
        // The inversion must come after the last put; each char code found among the values
        // receives the byte key that produced it.
        Iterator itr = forwardTable.entrySet().iterator();
        while (itr.hasNext()) {
            // The iterator and entry are raw types, so key and value are cast back to Integer
            // before being stored swapped.
            Map.Entry entry = (Map.Entry) itr.next();
            reverseTable.put((Integer) entry.getValue(), (Integer) entry.getKey());
        }
    }

    /**
     * Passes 20880 to the SingleByteEncoding constructor; this class never reads that number
     * itself.
     */
    public ByteCharMapping() {
        super(20880);
    }

    /**
     * The byte is masked with 0xFF so a negative byte becomes its unsigned key, for example byte
     * -1 becomes 255 and decodes to char 159. Because every key 0..255 is present, the lookup
     * cannot return null and intValue cannot fail.
     */
    @Override
    public char decodeByte(byte value) {
        return (char) forwardTable.get(value & 0xFF).intValue();
    }

    /**
     * Looks up c's code unit in reverseTable first; only chars with no entry reach the switch. For
     * example char 65 is found directly and yields byte 193.
     */
    @Override
    public byte encodeChar(char c) {
        // The cast to int uses the UTF-16 code unit; every value in the table is at most 8470, so
        // surrogate units never match here and go to the switch.
        if (reverseTable.containsKey((int) c)) {
            // byteValue wraps keys above 127 to negative bytes, for example 240 becomes -16;
            // decodeByte's mask restores 240.
            return reverseTable.get((int) c).byteValue();
        }
        // Full-width forms map to the byte of their ASCII counterpart; anything else becomes '?'
        switch (c) {
            case '\uFF01':
                c = 79;
                break;
            case '\uFF02':
                c = 127;
                break;
            case '\uFF03':
                c = 123;
                break;
            case '\uFF04':
                c = 91;
                break;
            case '\uFF05':
                c = 108;
                break;
            case '\uFF06':
                c = 80;
                break;
            case '\uFF07':
                c = 125;
                break;
            case '\uFF08':
                c = 77;
                break;
            case '\uFF09':
                c = 93;
                break;
            case '\uFF0A':
                c = 92;
                break;
            case '\uFF0B':
                c = 78;
                break;
            case '\uFF0C':
                c = 107;
                break;
            case '\uFF0D':
                c = 96;
                break;
            case '\uFF0E':
                c = 75;
                break;
            case '\uFF0F':
                c = 97;
                break;
            case '\uFF10':
                c = 240;
                break;
            case '\uFF11':
                c = 241;
                break;
            case '\uFF12':
                c = 242;
                break;
            case '\uFF13':
                c = 243;
                break;
            case '\uFF14':
                c = 244;
                break;
            case '\uFF15':
                c = 245;
                break;
            case '\uFF16':
                c = 246;
                break;
            case '\uFF17':
                c = 247;
                break;
            case '\uFF18':
                c = 248;
                break;
            case '\uFF19':
                c = 249;
                break;
            case '\uFF1A':
                c = 122;
                break;
            case '\uFF1B':
                c = 94;
                break;
            case '\uFF1C':
                c = 76;
                break;
            case '\uFF1D':
                c = 126;
                break;
            case '\uFF1E':
                c = 110;
                break;
            case '\uFF20':
                c = 124;
                break;
            case '\uFF21':
                c = 193;
                break;
            case '\uFF22':
                c = 194;
                break;
            case '\uFF23':
                c = 195;
                break;
            case '\uFF24':
                c = 196;
                break;
            case '\uFF25':
                c = 197;
                break;
            case '\uFF26':
                c = 198;
                break;
            case '\uFF27':
                c = 199;
                break;
            case '\uFF28':
                c = 200;
                break;
            case '\uFF29':
                c = 201;
                break;
            case '\uFF2A':
                c = 209;
                break;
            case '\uFF2B':
                c = 210;
                break;
            case '\uFF2C':
                c = 211;
                break;
            case '\uFF2D':
                c = 212;
                break;
            case '\uFF2E':
                c = 213;
                break;
            case '\uFF2F':
                c = 214;
                break;
            case '\uFF30':
                c = 215;
                break;
            case '\uFF31':
                c = 216;
                break;
            case '\uFF32':
                c = 217;
                break;
            case '\uFF33':
                c = 226;
                break;
            case '\uFF34':
                c = 227;
                break;
            case '\uFF35':
                c = 228;
                break;
            case '\uFF36':
                c = 229;
                break;
            case '\uFF37':
                c = 230;
                break;
            case '\uFF38':
                c = 231;
                break;
            case '\uFF39':
                c = 232;
                break;
            case '\uFF3A':
                c = 233;
                break;
            case '\uFF3B':
                c = 74;
                break;
            case '\uFF3C':
                c = 224;
                break;
            case '\uFF3D':
                c = 90;
                break;
            case '\uFF3E':
                c = 95;
                break;
            case '\uFF3F':
                c = 109;
                break;
            case '\uFF40':
                c = 121;
                break;
            // Full-width lowercase letters use the keys 129..137, 145..153 and 162..169, which
            // decode to 97..122.
            case '\uFF41':
                c = 129;
                break;
            case '\uFF42':
                c = 130;
                break;
            case '\uFF43':
                c = 131;
                break;
            case '\uFF44':
                c = 132;
                break;
            case '\uFF45':
                c = 133;
                break;
            case '\uFF46':
                c = 134;
                break;
            case '\uFF47':
                c = 135;
                break;
            case '\uFF48':
                c = 136;
                break;
            case '\uFF49':
                c = 137;
                break;
            case '\uFF4A':
                c = 145;
                break;
            case '\uFF4B':
                c = 146;
                break;
            case '\uFF4C':
                c = 147;
                break;
            case '\uFF4D':
                c = 148;
                break;
            case '\uFF4E':
                c = 149;
                break;
            case '\uFF4F':
                c = 150;
                break;
            case '\uFF50':
                c = 151;
                break;
            case '\uFF51':
                c = 152;
                break;
            case '\uFF52':
                c = 153;
                break;
            case '\uFF53':
                c = 162;
                break;
            case '\uFF54':
                c = 163;
                break;
            case '\uFF55':
                c = 164;
                break;
            case '\uFF56':
                c = 165;
                break;
            case '\uFF57':
                c = 166;
                break;
            case '\uFF58':
                c = 167;
                break;
            case '\uFF59':
                c = 168;
                break;
            case '\uFF5A':
                c = 169;
                break;
            case '\uFF5B':
                c = 192;
                break;
            case '\uFF5C':
                c = 106;
                break;
            case '\uFF5D':
                c = 208;
                break;
            case '\uFF5E':
                c = 161;
                break;
            // 111 decodes to 63, so an unencodable char and a real char 63 produce the same byte
            // and cannot be told apart after decoding.
            default:
                c = 111;
                break;
        }
        // c now holds a value 0..255; the narrowing cast keeps the low 8 bits, so 240 becomes -16
        // while 111 stays 111.
        return (byte) c;
    }

}
