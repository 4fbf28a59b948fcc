/*
 * Converts between single bytes and Java chars using one fixed 256-entry table, built once in a
 * static initializer. The static block fills codeToByte with a char code for each byte value from
 * 0 to 255, then inverts it into byteToCode. decodeByte reads the first map and encodeChar reads
 * the second, so both maps must be complete before any instance is used; class initialization
 * ensures this. Characters missing from the inverted table go through a switch that folds the
 * Unicode fullwidth forms and two other chars onto bytes, and every other char becomes byte 111.
 * Both maps are static, so every instance reads the same data.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Single-byte encoding for code page 1147.
 */
public class StandardEncoding2 extends SingleByteEncoding {

    /**
     * Despite its name, this map is keyed by byte value (0 to 255), and each value is the char
     * code that byte decodes to. decodeByte reads it directly.
     */
    public static HashMap<Integer, Integer> codeToByte = new HashMap<Integer, Integer>();
    /**
     * Inverse of codeToByte: keyed by char code, with the byte value as the value. Only the loop
     * at the end of the static block fills it, and encodeChar checks it before anything else.
     */
    public static HashMap<Integer, Integer> byteToCode = new HashMap<Integer, Integer>();

    static {
        // Each byte value from 0 to 255 gets exactly one entry below, in order, so decodeByte
        // never meets a missing key. Every value except one lies between 0 and 255.
        codeToByte.put(0, 0);
        codeToByte.put(1, 1);
        codeToByte.put(2, 2);
        codeToByte.put(3, 3);
        codeToByte.put(4, 156);
        codeToByte.put(5, 9);
        codeToByte.put(6, 134);
        codeToByte.put(7, 127);
        codeToByte.put(8, 151);
        codeToByte.put(9, 141);
        codeToByte.put(10, 142);
        codeToByte.put(11, 11);
        codeToByte.put(12, 12);
        codeToByte.put(13, 13);
        codeToByte.put(14, 14);
        codeToByte.put(15, 15);
        codeToByte.put(16, 16);
        codeToByte.put(17, 17);
        codeToByte.put(18, 18);
        codeToByte.put(19, 19);
        codeToByte.put(20, 157);
        codeToByte.put(21, 133);
        codeToByte.put(22, 8);
        codeToByte.put(23, 135);
        codeToByte.put(24, 24);
        codeToByte.put(25, 25);
        codeToByte.put(26, 146);
        codeToByte.put(27, 143);
        codeToByte.put(28, 28);
        codeToByte.put(29, 29);
        codeToByte.put(30, 30);
        codeToByte.put(31, 31);
        codeToByte.put(32, 128);
        codeToByte.put(33, 129);
        codeToByte.put(34, 130);
        codeToByte.put(35, 131);
        codeToByte.put(36, 132);
        codeToByte.put(37, 10);
        codeToByte.put(38, 23);
        codeToByte.put(39, 27);
        codeToByte.put(40, 136);
        codeToByte.put(41, 137);
        codeToByte.put(42, 138);
        codeToByte.put(43, 139);
        codeToByte.put(44, 140);
        codeToByte.put(45, 5);
        codeToByte.put(46, 6);
        codeToByte.put(47, 7);
        codeToByte.put(48, 144);
        codeToByte.put(49, 145);
        codeToByte.put(50, 22);
        codeToByte.put(51, 147);
        codeToByte.put(52, 148);
        codeToByte.put(53, 149);
        codeToByte.put(54, 150);
        codeToByte.put(55, 4);
        codeToByte.put(56, 152);
        codeToByte.put(57, 153);
        codeToByte.put(58, 154);
        codeToByte.put(59, 155);
        codeToByte.put(60, 20);
        codeToByte.put(61, 21);
        codeToByte.put(62, 158);
        codeToByte.put(63, 26);
        codeToByte.put(64, 32);
        codeToByte.put(65, 160);
        codeToByte.put(66, 226);
        codeToByte.put(67, 228);
        codeToByte.put(68, 64);
        codeToByte.put(69, 225);
        codeToByte.put(70, 227);
        codeToByte.put(71, 229);
        codeToByte.put(72, 92);
        codeToByte.put(73, 241);
        codeToByte.put(74, 176);
        codeToByte.put(75, 46);
        codeToByte.put(76, 60);
        codeToByte.put(77, 40);
        codeToByte.put(78, 43);
        codeToByte.put(79, 33);
        codeToByte.put(80, 38);
        codeToByte.put(81, 123);
        codeToByte.put(82, 234);
        codeToByte.put(83, 235);
        codeToByte.put(84, 125);
        codeToByte.put(85, 237);
        codeToByte.put(86, 238);
        codeToByte.put(87, 239);
        codeToByte.put(88, 236);
        codeToByte.put(89, 223);
        codeToByte.put(90, 167);
        codeToByte.put(91, 36);
        codeToByte.put(92, 42);
        codeToByte.put(93, 41);
        codeToByte.put(94, 59);
        codeToByte.put(95, 94);
        codeToByte.put(96, 45);
        codeToByte.put(97, 47);
        codeToByte.put(98, 194);
        codeToByte.put(99, 196);
        codeToByte.put(100, 192);
        codeToByte.put(101, 193);
        codeToByte.put(102, 195);
        codeToByte.put(103, 197);
        codeToByte.put(104, 199);
        codeToByte.put(105, 209);
        codeToByte.put(106, 249);
        codeToByte.put(107, 44);
        codeToByte.put(108, 37);
        codeToByte.put(109, 95);
        codeToByte.put(110, 62);
        codeToByte.put(111, 63);
        codeToByte.put(112, 248);
        codeToByte.put(113, 201);
        codeToByte.put(114, 202);
        codeToByte.put(115, 203);
        codeToByte.put(116, 200);
        codeToByte.put(117, 205);
        codeToByte.put(118, 206);
        codeToByte.put(119, 207);
        codeToByte.put(120, 204);
        codeToByte.put(121, 181);
        codeToByte.put(122, 58);
        codeToByte.put(123, 163);
        codeToByte.put(124, 224);
        codeToByte.put(125, 39);
        codeToByte.put(126, 61);
        codeToByte.put(127, 34);
        codeToByte.put(128, 216);
        codeToByte.put(129, 97);
        codeToByte.put(130, 98);
        codeToByte.put(131, 99);
        codeToByte.put(132, 100);
        codeToByte.put(133, 101);
        codeToByte.put(134, 102);
        codeToByte.put(135, 103);
        codeToByte.put(136, 104);
        codeToByte.put(137, 105);
        codeToByte.put(138, 171);
        codeToByte.put(139, 187);
        codeToByte.put(140, 240);
        codeToByte.put(141, 253);
        codeToByte.put(142, 254);
        codeToByte.put(143, 177);
        codeToByte.put(144, 91);
        codeToByte.put(145, 106);
        codeToByte.put(146, 107);
        codeToByte.put(147, 108);
        codeToByte.put(148, 109);
        codeToByte.put(149, 110);
        codeToByte.put(150, 111);
        codeToByte.put(151, 112);
        codeToByte.put(152, 113);
        codeToByte.put(153, 114);
        codeToByte.put(154, 170);
        codeToByte.put(155, 186);
        codeToByte.put(156, 230);
        codeToByte.put(157, 184);
        codeToByte.put(158, 198);
        // This is the only char code above 255 in the table. Its reverse entry lets encodeChar
        // turn char 8364 into byte 159, which byteValue then returns as -97.
        codeToByte.put(159, 8364);
        codeToByte.put(160, 96);
        codeToByte.put(161, 168);
        codeToByte.put(162, 115);
        codeToByte.put(163, 116);
        codeToByte.put(164, 117);
        codeToByte.put(165, 118);
        codeToByte.put(166, 119);
        codeToByte.put(167, 120);
        codeToByte.put(168, 121);
        codeToByte.put(169, 122);
        codeToByte.put(170, 161);
        codeToByte.put(171, 191);
        codeToByte.put(172, 208);
        codeToByte.put(173, 221);
        codeToByte.put(174, 222);
        codeToByte.put(175, 174);
        codeToByte.put(176, 162);
        codeToByte.put(177, 35);
        codeToByte.put(178, 165);
        codeToByte.put(179, 183);
        codeToByte.put(180, 169);
        codeToByte.put(181, 93);
        codeToByte.put(182, 182);
        codeToByte.put(183, 188);
        codeToByte.put(184, 189);
        codeToByte.put(185, 190);
        codeToByte.put(186, 172);
        codeToByte.put(187, 124);
        codeToByte.put(188, 175);
        codeToByte.put(189, 126);
        codeToByte.put(190, 180);
        codeToByte.put(191, 215);
        codeToByte.put(192, 233);
        codeToByte.put(193, 65);
        codeToByte.put(194, 66);
        codeToByte.put(195, 67);
        codeToByte.put(196, 68);
        codeToByte.put(197, 69);
        codeToByte.put(198, 70);
        codeToByte.put(199, 71);
        codeToByte.put(200, 72);
        codeToByte.put(201, 73);
        codeToByte.put(202, 173);
        codeToByte.put(203, 244);
        codeToByte.put(204, 246);
        codeToByte.put(205, 242);
        codeToByte.put(206, 243);
        codeToByte.put(207, 245);
        codeToByte.put(208, 232);
        codeToByte.put(209, 74);
        codeToByte.put(210, 75);
        codeToByte.put(211, 76);
        codeToByte.put(212, 77);
        codeToByte.put(213, 78);
        codeToByte.put(214, 79);
        codeToByte.put(215, 80);
        codeToByte.put(216, 81);
        codeToByte.put(217, 82);
        codeToByte.put(218, 185);
        codeToByte.put(219, 251);
        codeToByte.put(220, 252);
        codeToByte.put(221, 166);
        codeToByte.put(222, 250);
        codeToByte.put(223, 255);
        codeToByte.put(224, 231);
        codeToByte.put(225, 247);
        codeToByte.put(226, 83);
        codeToByte.put(227, 84);
        codeToByte.put(228, 85);
        codeToByte.put(229, 86);
        codeToByte.put(230, 87);
        codeToByte.put(231, 88);
        codeToByte.put(232, 89);
        codeToByte.put(233, 90);
        codeToByte.put(234, 178);
        codeToByte.put(235, 212);
        codeToByte.put(236, 214);
        codeToByte.put(237, 210);
        codeToByte.put(238, 211);
        codeToByte.put(239, 213);
        codeToByte.put(240, 48);
        codeToByte.put(241, 49);
        codeToByte.put(242, 50);
        codeToByte.put(243, 51);
        codeToByte.put(244, 52);
        codeToByte.put(245, 53);
        codeToByte.put(246, 54);
        codeToByte.put(247, 55);
        codeToByte.put(248, 56);
        codeToByte.put(249, 57);
        codeToByte.put(250, 179);
        codeToByte.put(251, 219);
        codeToByte.put(252, 220);
        codeToByte.put(253, 217);
        codeToByte.put(254, 218);
        codeToByte.put(255, 159);
        // build the reverse table
        for (Iterator iterator = codeToByte.entrySet().iterator(); iterator.hasNext();) {
            // The iterator is raw, so each entry is cast back to Integer keys and values. The cast
            // is unchecked, but only Integers are ever put into codeToByte.
            Map.Entry<Integer, Integer> entry = (Map.Entry<Integer, Integer>) iterator.next();
            // Swaps key and value. If two bytes shared a char code, the one visited last in
            // HashMap's unspecified iteration order would win. This loop has to stay after the
            // last put, or entries added later would have no reverse mapping.
            byteToCode.put(entry.getValue(), entry.getKey());
        }

    }

    /**
     * Passes 1147 to the SingleByteEncoding constructor. No per-instance table setup is needed,
     * because the static block has already filled both shared maps.
     */
    public StandardEncoding2() {
        super(1147);
    }

    /**
     * Encode the input data. If the character has no suitable encoding it is
     * converted in an undefined value for this character.
     *
     * @param chr the character to be encoded
     * @return the encoded byte
     */
    @Override
    public byte encodeChar(char chr) {
        // A hit in the reverse table covers every char that some byte decodes to. For such a char,
        // encoding and then decoding gives back the same char.
        if (byteToCode.containsKey((int) chr)) {
            // byteValue keeps only the low eight bits, so byte values 128 to 255 come back
            // negative; for example, 240 becomes -16. decodeByte undoes this with b & 255.
            return byteToCode.get((int) chr).byteValue();
        }
        // Fallback for chars that are neither in the reverse table nor listed in the switch. Byte
        // 111 decodes to char code 63 through codeToByte.
        char code = 111;
        // Cases U+FF01 to U+FF5E are the Unicode fullwidth forms of 0x21 to 0x7E. Each one is sent
        // to the byte that its narrow counterpart decodes from, so a round trip returns the narrow
        // char, not the fullwidth one. The switch has no effect on chars already found in
        // byteToCode.
        switch (chr) {
            // For example, U+FF01 gets byte 79, and codeToByte maps 79 to char code 33, which
            // equals 0xFF01 minus 0xFEE0.
            case '\uff01':
                code = 79;
                break;
            case '\uff02':
                code = 127;
                break;
            case '\uff03':
                code = 177;
                break;
            case '\uff04':
                code = 91;
                break;
            case '\uff05':
                code = 108;
                break;
            case '\uff06':
                code = 80;
                break;
            case '\uff07':
                code = 125;
                break;
            case '\uff08':
                code = 77;
                break;
            case '\uff09':
                code = 93;
                break;
            case '\uff0a':
                code = 92;
                break;
            case '\uff0b':
                code = 78;
                break;
            case '\uff0c':
                code = 107;
                break;
            case '\uff0d':
                code = 96;
                break;
            case '\uff0e':
                code = 75;
                break;
            case '\uff0f':
                code = 97;
                break;
            case '\uff10':
                code = 240;
                break;
            case '\uff11':
                code = 241;
                break;
            case '\uff12':
                code = 242;
                break;
            case '\uff13':
                code = 243;
                break;
            case '\uff14':
                code = 244;
                break;
            case '\uff15':
                code = 245;
                break;
            case '\uff16':
                code = 246;
                break;
            case '\uff17':
                code = 247;
                break;
            case '\uff18':
                code = 248;
                break;
            case '\uff19':
                code = 249;
                break;
            case '\uff1a':
                code = 122;
                break;
            case '\uff1b':
                code = 94;
                break;
            case '\uff1c':
                code = 76;
                break;
            case '\uff1d':
                code = 126;
                break;
            case '\uff1e':
                code = 110;
                break;
            // U+FF1F has no case, so it falls to the default 111. That byte decodes to char code
            // 63, the same value as 0xFF1F minus 0xFEE0, so it ends up where a listed case would
            // have put it.
            case '\uff20':
                code = 68;
                break;
            case '\uff21':
                code = 193;
                break;
            case '\uff22':
                code = 194;
                break;
            case '\uff23':
                code = 195;
                break;
            case '\uff24':
                code = 196;
                break;
            case '\uff25':
                code = 197;
                break;
            case '\uff26':
                code = 198;
                break;
            case '\uff27':
                code = 199;
                break;
            case '\uff28':
                code = 200;
                break;
            case '\uff29':
                code = 201;
                break;
            case '\uff2a':
                code = 209;
                break;
            case '\uff2b':
                code = 210;
                break;
            case '\uff2c':
                code = 211;
                break;
            case '\uff2d':
                code = 212;
                break;
            case '\uff2e':
                code = 213;
                break;
            case '\uff2f':
                code = 214;
                break;
            case '\uff30':
                code = 215;
                break;
            case '\uff31':
                code = 216;
                break;
            case '\uff32':
                code = 217;
                break;
            case '\uff33':
                code = 226;
                break;
            case '\uff34':
                code = 227;
                break;
            case '\uff35':
                code = 228;
                break;
            case '\uff36':
                code = 229;
                break;
            case '\uff37':
                code = 230;
                break;
            case '\uff38':
                code = 231;
                break;
            case '\uff39':
                code = 232;
                break;
            case '\uff3a':
                code = 233;
                break;
            case '\uff3b':
                code = 144;
                break;
            case '\uff3c':
                code = 72;
                break;
            case '\uff3d':
                code = 181;
                break;
            case '\uff3e':
                code = 95;
                break;
            case '\uff3f':
                code = 109;
                break;
            case '\uff40':
                code = 160;
                break;
            case '\uff41':
                code = 129;
                break;
            case '\uff42':
                code = 130;
                break;
            case '\uff43':
                code = 131;
                break;
            case '\uff44':
                code = 132;
                break;
            case '\uff45':
                code = 133;
                break;
            case '\uff46':
                code = 134;
                break;
            case '\uff47':
                code = 135;
                break;
            case '\uff48':
                code = 136;
                break;
            case '\uff49':
                code = 137;
                break;
            case '\uff4a':
                code = 145;
                break;
            case '\uff4b':
                code = 146;
                break;
            case '\uff4c':
                code = 147;
                break;
            case '\uff4d':
                code = 148;
                break;
            case '\uff4e':
                code = 149;
                break;
            case '\uff4f':
                code = 150;
                break;
            case '\uff50':
                code = 151;
                break;
            case '\uff51':
                code = 152;
                break;
            case '\uff52':
                code = 153;
                break;
            case '\uff53':
                code = 162;
                break;
            case '\uff54':
                code = 163;
                break;
            case '\uff55':
                code = 164;
                break;
            case '\uff56':
                code = 165;
                break;
            case '\uff57':
                code = 166;
                break;
            case '\uff58':
                code = 167;
                break;
            case '\uff59':
                code = 168;
                break;
            case '\uff5a':
                code = 169;
                break;
            case '\uff5b':
                code = 81;
                break;
            case '\uff5c':
                code = 187;
                break;
            case '\uff5d':
                code = 84;
                break;
            case '\uff5e':
                code = 189;
                break;

            // Two chars outside the fullwidth block also get fixed bytes: U+203E goes to 188 and
            // U+0178 goes to 232. codeToByte decodes these as char codes 175 and 89, so neither
            // char survives a round trip unchanged.
            case '\u203e':
                code = 188;
                break;
            case '\u0178':
                code = 232;
                break;

        }

        // code always holds a value from 0 to 255 here. The cast to byte wraps values above 127
        // into negative bytes, just as byteValue does on the table path, so both paths give
        // callers the same signed form.
        return (byte) code;
    }

    /**
     *
     * Decode the input data.
     *
     * @param b value to be decoded
     * @return resulting character
     */
    @Override
    public char decodeByte(byte b) {
        // Masking with 255 turns a signed byte such as -16 into key 240, which codeToByte maps to
        // char code 48. Every key from 0 to 255 is present, so get never returns null here and
        // unboxing the Integer cannot throw.
        return (char) (int) codeToByte.get(b & 255);
    }
}
