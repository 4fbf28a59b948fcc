/*
 * Converts between single bytes and chars using two static lookup tables. A static initializer
 * fills byteToCharTable with one entry for each byte 0 through 255, then builds charToByteTable by
 * inverting it, so both tables are ready before any instance exists. decodeByte masks the signed
 * byte and reads the forward table. encodeChar tries the reverse table first; for chars not found
 * there, it falls back to a switch that sends full-width forms and one other char to fixed bytes,
 * with 111 as the default. The constructor only passes 20871 to SingleByteEncoding.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Instances hold no state of their own and all read the same static tables, so changing an entry
 * changes encoding and decoding for every instance at once.
 */
public class Ebcdic20871Codec extends SingleByteEncoding {
    /**
     * Keyed by the unsigned byte value 0 to 255, with the char code stored as an Integer.
     * decodeByte needs a key for every value it can receive after masking, because a missing key
     * makes get return null and intValue then throws NullPointerException.
     */
    public static HashMap<Integer, Integer> byteToCharTable = new HashMap<Integer, Integer>();
    /**
     * The reverse of byteToCharTable, keyed by char code as an Integer. It stays empty until the
     * loop at the end of the static initializer runs, and lookups must pass an int rather than a
     * char to match these Integer keys.
     */
    public static HashMap<Integer, Integer> charToByteTable = new HashMap<Integer, Integer>();

    static {
        // Entries are added in key order from 0 to 255, one put per byte with no gaps, so the
        // table has exactly 256 keys. A dropped put would not fail here; it would show up later as
        // a NullPointerException in decodeByte for that byte.
        byteToCharTable.put(0, 0);
        byteToCharTable.put(1, 1);
        byteToCharTable.put(2, 2);
        byteToCharTable.put(3, 3);
        // Low bytes do not all decode to themselves: bytes 4 to 10 decode to 156, 9, 134, 127,
        // 151, 141 and 142. Code working on this table cannot assume that a byte below 64 maps to
        // its own value.
        byteToCharTable.put(4, 156);
        byteToCharTable.put(5, 9);
        byteToCharTable.put(6, 134);
        byteToCharTable.put(7, 127);
        byteToCharTable.put(8, 151);
        byteToCharTable.put(9, 141);
        byteToCharTable.put(10, 142);
        byteToCharTable.put(11, 11);
        byteToCharTable.put(12, 12);
        byteToCharTable.put(13, 13);
        byteToCharTable.put(14, 14);
        byteToCharTable.put(15, 15);
        byteToCharTable.put(16, 16);
        byteToCharTable.put(17, 17);
        byteToCharTable.put(18, 18);
        byteToCharTable.put(19, 19);
        byteToCharTable.put(20, 157);
        byteToCharTable.put(21, 133);
        byteToCharTable.put(22, 8);
        byteToCharTable.put(23, 135);
        byteToCharTable.put(24, 24);
        byteToCharTable.put(25, 25);
        byteToCharTable.put(26, 146);
        byteToCharTable.put(27, 143);
        byteToCharTable.put(28, 28);
        byteToCharTable.put(29, 29);
        byteToCharTable.put(30, 30);
        byteToCharTable.put(31, 31);
        byteToCharTable.put(32, 128);
        byteToCharTable.put(33, 129);
        byteToCharTable.put(34, 130);
        byteToCharTable.put(35, 131);
        byteToCharTable.put(36, 132);
        byteToCharTable.put(37, 10);
        byteToCharTable.put(38, 23);
        byteToCharTable.put(39, 27);
        byteToCharTable.put(40, 136);
        byteToCharTable.put(41, 137);
        byteToCharTable.put(42, 138);
        byteToCharTable.put(43, 139);
        byteToCharTable.put(44, 140);
        byteToCharTable.put(45, 5);
        byteToCharTable.put(46, 6);
        byteToCharTable.put(47, 7);
        byteToCharTable.put(48, 144);
        byteToCharTable.put(49, 145);
        byteToCharTable.put(50, 22);
        byteToCharTable.put(51, 147);
        byteToCharTable.put(52, 148);
        byteToCharTable.put(53, 149);
        byteToCharTable.put(54, 150);
        byteToCharTable.put(55, 4);
        byteToCharTable.put(56, 152);
        byteToCharTable.put(57, 153);
        byteToCharTable.put(58, 154);
        byteToCharTable.put(59, 155);
        byteToCharTable.put(60, 20);
        byteToCharTable.put(61, 21);
        byteToCharTable.put(62, 158);
        byteToCharTable.put(63, 26);
        byteToCharTable.put(64, 32);
        byteToCharTable.put(65, 160);
        byteToCharTable.put(66, 226);
        byteToCharTable.put(67, 228);
        byteToCharTable.put(68, 224);
        byteToCharTable.put(69, 225);
        byteToCharTable.put(70, 227);
        byteToCharTable.put(71, 229);
        byteToCharTable.put(72, 231);
        byteToCharTable.put(73, 241);
        byteToCharTable.put(74, 222);
        byteToCharTable.put(75, 46);
        byteToCharTable.put(76, 60);
        byteToCharTable.put(77, 40);
        byteToCharTable.put(78, 43);
        byteToCharTable.put(79, 33);
        byteToCharTable.put(80, 38);
        byteToCharTable.put(81, 233);
        byteToCharTable.put(82, 234);
        byteToCharTable.put(83, 235);
        byteToCharTable.put(84, 232);
        byteToCharTable.put(85, 237);
        byteToCharTable.put(86, 238);
        byteToCharTable.put(87, 239);
        byteToCharTable.put(88, 236);
        byteToCharTable.put(89, 223);
        byteToCharTable.put(90, 198);
        byteToCharTable.put(91, 36);
        byteToCharTable.put(92, 42);
        byteToCharTable.put(93, 41);
        byteToCharTable.put(94, 59);
        byteToCharTable.put(95, 214);
        byteToCharTable.put(96, 45);
        byteToCharTable.put(97, 47);
        byteToCharTable.put(98, 194);
        byteToCharTable.put(99, 196);
        byteToCharTable.put(100, 192);
        byteToCharTable.put(101, 193);
        byteToCharTable.put(102, 195);
        byteToCharTable.put(103, 197);
        byteToCharTable.put(104, 199);
        byteToCharTable.put(105, 209);
        byteToCharTable.put(106, 166);
        byteToCharTable.put(107, 44);
        byteToCharTable.put(108, 37);
        byteToCharTable.put(109, 95);
        byteToCharTable.put(110, 62);
        // Byte 111 is also encodeChar's default. Any char found in neither the reverse table nor
        // the switch therefore encodes to 111 and decodes back as 63, not as the original char.
        byteToCharTable.put(111, 63);
        byteToCharTable.put(112, 248);
        byteToCharTable.put(113, 201);
        byteToCharTable.put(114, 202);
        byteToCharTable.put(115, 203);
        byteToCharTable.put(116, 200);
        byteToCharTable.put(117, 205);
        byteToCharTable.put(118, 206);
        byteToCharTable.put(119, 207);
        byteToCharTable.put(120, 204);
        byteToCharTable.put(121, 240);
        byteToCharTable.put(122, 58);
        byteToCharTable.put(123, 35);
        byteToCharTable.put(124, 208);
        byteToCharTable.put(125, 39);
        byteToCharTable.put(126, 61);
        byteToCharTable.put(127, 34);
        byteToCharTable.put(128, 216);
        byteToCharTable.put(129, 97);
        byteToCharTable.put(130, 98);
        byteToCharTable.put(131, 99);
        byteToCharTable.put(132, 100);
        byteToCharTable.put(133, 101);
        byteToCharTable.put(134, 102);
        byteToCharTable.put(135, 103);
        byteToCharTable.put(136, 104);
        byteToCharTable.put(137, 105);
        byteToCharTable.put(138, 171);
        byteToCharTable.put(139, 187);
        byteToCharTable.put(140, 96);
        byteToCharTable.put(141, 253);
        byteToCharTable.put(142, 123);
        byteToCharTable.put(143, 177);
        byteToCharTable.put(144, 176);
        byteToCharTable.put(145, 106);
        byteToCharTable.put(146, 107);
        byteToCharTable.put(147, 108);
        byteToCharTable.put(148, 109);
        byteToCharTable.put(149, 110);
        byteToCharTable.put(150, 111);
        byteToCharTable.put(151, 112);
        byteToCharTable.put(152, 113);
        byteToCharTable.put(153, 114);
        byteToCharTable.put(154, 170);
        byteToCharTable.put(155, 186);
        byteToCharTable.put(156, 125);
        byteToCharTable.put(157, 184);
        byteToCharTable.put(158, 93);
        byteToCharTable.put(159, 164);
        byteToCharTable.put(160, 181);
        byteToCharTable.put(161, 246);
        byteToCharTable.put(162, 115);
        byteToCharTable.put(163, 116);
        byteToCharTable.put(164, 117);
        byteToCharTable.put(165, 118);
        byteToCharTable.put(166, 119);
        byteToCharTable.put(167, 120);
        byteToCharTable.put(168, 121);
        byteToCharTable.put(169, 122);
        byteToCharTable.put(170, 161);
        byteToCharTable.put(171, 191);
        byteToCharTable.put(172, 64);
        byteToCharTable.put(173, 221);
        byteToCharTable.put(174, 91);
        byteToCharTable.put(175, 174);
        byteToCharTable.put(176, 162);
        byteToCharTable.put(177, 163);
        byteToCharTable.put(178, 165);
        byteToCharTable.put(179, 183);
        byteToCharTable.put(180, 169);
        byteToCharTable.put(181, 167);
        byteToCharTable.put(182, 182);
        byteToCharTable.put(183, 188);
        byteToCharTable.put(184, 189);
        byteToCharTable.put(185, 190);
        byteToCharTable.put(186, 172);
        byteToCharTable.put(187, 124);
        byteToCharTable.put(188, 175);
        byteToCharTable.put(189, 168);
        byteToCharTable.put(190, 92);
        byteToCharTable.put(191, 215);
        byteToCharTable.put(192, 254);
        byteToCharTable.put(193, 65);
        byteToCharTable.put(194, 66);
        byteToCharTable.put(195, 67);
        byteToCharTable.put(196, 68);
        byteToCharTable.put(197, 69);
        byteToCharTable.put(198, 70);
        byteToCharTable.put(199, 71);
        byteToCharTable.put(200, 72);
        byteToCharTable.put(201, 73);
        byteToCharTable.put(202, 173);
        byteToCharTable.put(203, 244);
        byteToCharTable.put(204, 126);
        byteToCharTable.put(205, 242);
        byteToCharTable.put(206, 243);
        byteToCharTable.put(207, 245);
        byteToCharTable.put(208, 230);
        byteToCharTable.put(209, 74);
        byteToCharTable.put(210, 75);
        byteToCharTable.put(211, 76);
        byteToCharTable.put(212, 77);
        byteToCharTable.put(213, 78);
        byteToCharTable.put(214, 79);
        byteToCharTable.put(215, 80);
        byteToCharTable.put(216, 81);
        byteToCharTable.put(217, 82);
        byteToCharTable.put(218, 185);
        byteToCharTable.put(219, 251);
        byteToCharTable.put(220, 252);
        byteToCharTable.put(221, 249);
        byteToCharTable.put(222, 250);
        byteToCharTable.put(223, 255);
        byteToCharTable.put(224, 180);
        byteToCharTable.put(225, 247);
        byteToCharTable.put(226, 83);
        byteToCharTable.put(227, 84);
        byteToCharTable.put(228, 85);
        byteToCharTable.put(229, 86);
        byteToCharTable.put(230, 87);
        byteToCharTable.put(231, 88);
        byteToCharTable.put(232, 89);
        byteToCharTable.put(233, 90);
        byteToCharTable.put(234, 178);
        byteToCharTable.put(235, 212);
        byteToCharTable.put(236, 94);
        byteToCharTable.put(237, 210);
        byteToCharTable.put(238, 211);
        byteToCharTable.put(239, 213);
        byteToCharTable.put(240, 48);
        byteToCharTable.put(241, 49);
        byteToCharTable.put(242, 50);
        byteToCharTable.put(243, 51);
        byteToCharTable.put(244, 52);
        byteToCharTable.put(245, 53);
        byteToCharTable.put(246, 54);
        byteToCharTable.put(247, 55);
        byteToCharTable.put(248, 56);
        byteToCharTable.put(249, 57);
        byteToCharTable.put(250, 179);
        byteToCharTable.put(251, 219);
        byteToCharTable.put(252, 220);
        byteToCharTable.put(253, 217);
        byteToCharTable.put(254, 218);
        byteToCharTable.put(255, 159);

        // Build the reverse (char -> byte) table from the forward table
        Iterator iterator = byteToCharTable.entrySet().iterator();
        // Each forward entry becomes a reverse entry with key and value swapped. HashMap iteration
        // order is unspecified, so if two bytes ever held the same char value, the reverse entry
        // that survives would be whichever came last in iteration.
        while (iterator.hasNext()) {
            // The raw Map.Entry yields Object key and value, but both are the Integer objects put
            // above. The reverse map therefore ends up with Integer keys and Integer values
            // despite the raw casts.
            Map.Entry item = (Map.Entry) iterator.next();
            ((HashMap) charToByteTable).put(item.getValue(), item.getKey());
        }
    }

    @Override
    public char decodeByte(byte b) {
        // Java bytes are signed, so b & 0xFF turns (byte) 0xC1, which is -63, into 193; the lookup
        // then yields 65, and the cast returns char 65. Without the mask, any byte at or above 128
        // would look up a negative key, find nothing, and throw NullPointerException on intValue.
        return (char) byteToCharTable.get(b & 0xFF).intValue();
    }

    public Ebcdic20871Codec() {
        // Only the superclass gets a value here; the tables need no per-instance setup because the
        // static initializer has already run by the time any constructor executes.
        super(20871);
    }

    @Override
    public byte encodeChar(char c) {
        // Every branch below assigns this variable, so the initial 0 is never returned unchanged.
        // A char whose table entry is 0 still returns 0, through the table branch.
        byte encodebyte = 0;

        // The (int) cast is required: containsKey and get take Object, so a bare char would box to
        // Character. A Character never equals the Integer keys, so every lookup would miss and
        // fall into the switch.
        if (charToByteTable.containsKey((int) c)) {
            // byteValue narrows the stored 0 to 255 value to a signed byte, so a char mapped to
            // 193 comes back as -63. Callers that need the unsigned value must mask it with 0xFF.
            encodebyte = charToByteTable.get((int) c).byteValue();
        } else {
            // Full-width forms and overline map onto their single-byte equivalents; anything else becomes 111
            switch (c) {
                case '\uff20':
                    encodebyte = (byte) 172;
                    break;
                case '\uff21':
                    encodebyte = (byte) 193;
                    break;
                case '\uff22':
                    encodebyte = (byte) 194;
                    break;
                case '\uff23':
                    encodebyte = (byte) 195;
                    break;
                case '\uff24':
                    encodebyte = (byte) 196;
                    break;
                case '\uff25':
                    encodebyte = (byte) 197;
                    break;
                case '\uff26':
                    encodebyte = (byte) 198;
                    break;
                case '\uff27':
                    encodebyte = (byte) 199;
                    break;
                case '\uff28':
                    encodebyte = (byte) 200;
                    break;
                case '\uff29':
                    encodebyte = (byte) 201;
                    break;
                case '\uff2a':
                    encodebyte = (byte) 209;
                    break;
                case '\uff2b':
                    encodebyte = (byte) 210;
                    break;
                case '\uff2c':
                    encodebyte = (byte) 211;
                    break;
                case '\uff2d':
                    encodebyte = (byte) 212;
                    break;
                case '\uff2e':
                    encodebyte = (byte) 213;
                    break;
                case '\uff2f':
                    encodebyte = (byte) 214;
                    break;
                case '\uff30':
                    encodebyte = (byte) 215;
                    break;
                case '\uff31':
                    encodebyte = (byte) 216;
                    break;
                case '\uff32':
                    encodebyte = (byte) 217;
                    break;
                case '\uff33':
                    encodebyte = (byte) 226;
                    break;
                case '\uff34':
                    encodebyte = (byte) 227;
                    break;
                case '\uff35':
                    encodebyte = (byte) 228;
                    break;
                case '\uff36':
                    encodebyte = (byte) 229;
                    break;
                case '\uff37':
                    encodebyte = (byte) 230;
                    break;
                case '\uff38':
                    encodebyte = (byte) 231;
                    break;
                case '\uff39':
                    encodebyte = (byte) 232;
                    break;
                case '\uff3a':
                    encodebyte = (byte) 233;
                    break;
                case '\uff3b':
                    encodebyte = (byte) 174;
                    break;
                case '\uff3c':
                    encodebyte = (byte) 190;
                    break;
                case '\uff3d':
                    encodebyte = (byte) 158;
                    break;
                case '\uff3e':
                    encodebyte = (byte) 236;
                    break;
                case '\uff3f':
                    encodebyte = (byte) 109;
                    break;
                case '\uff40':
                    encodebyte = (byte) 140;
                    break;
                case '\uff41':
                    encodebyte = (byte) 129;
                    break;
                case '\uff42':
                    encodebyte = (byte) 130;
                    break;
                case '\uff43':
                    encodebyte = (byte) 131;
                    break;
                case '\uff44':
                    encodebyte = (byte) 132;
                    break;
                case '\uff45':
                    encodebyte = (byte) 133;
                    break;
                case '\uff46':
                    encodebyte = (byte) 134;
                    break;
                case '\uff47':
                    encodebyte = (byte) 135;
                    break;
                case '\uff48':
                    encodebyte = (byte) 136;
                    break;
                case '\uff49':
                    encodebyte = (byte) 137;
                    break;
                case '\uff4a':
                    encodebyte = (byte) 145;
                    break;
                case '\uff4b':
                    encodebyte = (byte) 146;
                    break;
                case '\uff4c':
                    encodebyte = (byte) 147;
                    break;
                case '\uff4d':
                    encodebyte = (byte) 148;
                    break;
                case '\uff4e':
                    encodebyte = (byte) 149;
                    break;
                case '\uff4f':
                    encodebyte = (byte) 150;
                    break;
                case '\uff50':
                    encodebyte = (byte) 151;
                    break;
                case '\uff51':
                    encodebyte = (byte) 152;
                    break;
                case '\uff52':
                    encodebyte = (byte) 153;
                    break;
                case '\uff53':
                    encodebyte = (byte) 162;
                    break;
                case '\uff54':
                    encodebyte = (byte) 163;
                    break;
                case '\uff55':
                    encodebyte = (byte) 164;
                    break;
                case '\uff56':
                    encodebyte = (byte) 165;
                    break;
                case '\uff57':
                    encodebyte = (byte) 166;
                    break;
                case '\uff58':
                    encodebyte = (byte) 167;
                    break;
                case '\uff59':
                    encodebyte = (byte) 168;
                    break;
                case '\uff5a':
                    encodebyte = (byte) 169;
                    break;
                case '\uff5b':
                    encodebyte = (byte) 142;
                    break;
                case '\uff5c':
                    encodebyte = (byte) 187;
                    break;
                case '\uff5d':
                    encodebyte = (byte) 156;
                    break;
                case '\uff5e':
                    encodebyte = (byte) 204;
                    break;
                case '\uff01':
                    encodebyte = (byte) 79;
                    break;
                case '\uff02':
                    encodebyte = (byte) 127;
                    break;
                case '\uff03':
                    encodebyte = (byte) 123;
                    break;
                case '\uff04':
                    encodebyte = (byte) 91;
                    break;
                case '\uff05':
                    encodebyte = (byte) 108;
                    break;
                case '\uff06':
                    encodebyte = (byte) 80;
                    break;
                case '\uff07':
                    encodebyte = (byte) 125;
                    break;
                case '\uff08':
                    encodebyte = (byte) 77;
                    break;
                case '\uff09':
                    encodebyte = (byte) 93;
                    break;
                case '\uff0a':
                    encodebyte = (byte) 92;
                    break;
                case '\uff0b':
                    encodebyte = (byte) 78;
                    break;
                case '\uff0c':
                    encodebyte = (byte) 107;
                    break;
                case '\uff0d':
                    encodebyte = (byte) 96;
                    break;
                case '\uff0e':
                    encodebyte = (byte) 75;
                    break;
                case '\uff0f':
                    encodebyte = (byte) 97;
                    break;
                case '\uff10':
                    encodebyte = (byte) 240;
                    break;
                case '\uff11':
                    encodebyte = (byte) 241;
                    break;
                case '\uff12':
                    encodebyte = (byte) 242;
                    break;
                case '\uff13':
                    encodebyte = (byte) 243;
                    break;
                case '\uff14':
                    encodebyte = (byte) 244;
                    break;
                case '\uff15':
                    encodebyte = (byte) 245;
                    break;
                case '\uff16':
                    encodebyte = (byte) 246;
                    break;
                case '\uff17':
                    encodebyte = (byte) 247;
                    break;
                case '\uff18':
                    encodebyte = (byte) 248;
                    break;
                case '\uff19':
                    encodebyte = (byte) 249;
                    break;
                case '\uff1a':
                    encodebyte = (byte) 122;
                    break;
                case '\uff1b':
                    encodebyte = (byte) 94;
                    break;
                case '\uff1c':
                    encodebyte = (byte) 76;
                    break;
                case '\uff1d':
                    encodebyte = (byte) 126;
                    break;
                case '\uff1e':
                    encodebyte = (byte) 110;
                    break;
                case '\u203e':
                    encodebyte = (byte) 188;
                    break;
                default:
                    encodebyte = (byte) 111;
                    break;
            }
        }
        return encodebyte;
    }
}
