/*
 * Maps each byte value to a character code and back for a single-byte encoding. A static block
 * fills the byte-to-code table once, when the class is first loaded. It then builds the reverse
 * table by inverting every entry. decodeByte masks the byte to 0 to 255 and looks it up.
 * encodeChar looks a character up in the reverse table and returns 63 for any character with no
 * entry.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class PdfDocEncoding3 extends SingleByteEncoding
{
    /**
     * Filled from byteToUnicode. Both maps are static and public, so all instances share them.
     */
    public static HashMap<Integer,Integer> unicodeToByte = new HashMap<Integer,Integer>();
    /**
     * Has a key for every value from 0 to 255. This is why decodeByte always finds an entry for a
     * masked byte.
     */
    public static HashMap<Integer,Integer> byteToUnicode = new HashMap<Integer,Integer>();

    static {
        // Keys 0 to 127 map to the same number, so those bytes decode to the character with the
        // equal code.
        byteToUnicode.put(0, 0);
        byteToUnicode.put(1, 1);
        byteToUnicode.put(2, 2);
        byteToUnicode.put(3, 3);
        byteToUnicode.put(4, 4);
        byteToUnicode.put(5, 5);
        byteToUnicode.put(6, 6);
        byteToUnicode.put(7, 7);
        byteToUnicode.put(8, 8);
        byteToUnicode.put(9, 9);
        byteToUnicode.put(10, 10);
        byteToUnicode.put(11, 11);
        byteToUnicode.put(12, 12);
        byteToUnicode.put(13, 13);
        byteToUnicode.put(14, 14);
        byteToUnicode.put(15, 15);
        byteToUnicode.put(16, 16);
        byteToUnicode.put(17, 17);
        byteToUnicode.put(18, 18);
        byteToUnicode.put(19, 19);
        byteToUnicode.put(20, 20);
        byteToUnicode.put(21, 21);
        byteToUnicode.put(22, 22);
        byteToUnicode.put(23, 23);
        byteToUnicode.put(24, 24);
        byteToUnicode.put(25, 25);
        byteToUnicode.put(26, 26);
        byteToUnicode.put(27, 27);
        byteToUnicode.put(28, 28);
        byteToUnicode.put(29, 29);
        byteToUnicode.put(30, 30);
        byteToUnicode.put(31, 31);
        byteToUnicode.put(32, 32);
        byteToUnicode.put(33, 33);
        byteToUnicode.put(34, 34);
        byteToUnicode.put(35, 35);
        byteToUnicode.put(36, 36);
        byteToUnicode.put(37, 37);
        byteToUnicode.put(38, 38);
        byteToUnicode.put(39, 39);
        byteToUnicode.put(40, 40);
        byteToUnicode.put(41, 41);
        byteToUnicode.put(42, 42);
        byteToUnicode.put(43, 43);
        byteToUnicode.put(44, 44);
        byteToUnicode.put(45, 45);
        byteToUnicode.put(46, 46);
        byteToUnicode.put(47, 47);
        byteToUnicode.put(48, 48);
        byteToUnicode.put(49, 49);
        byteToUnicode.put(50, 50);
        byteToUnicode.put(51, 51);
        byteToUnicode.put(52, 52);
        byteToUnicode.put(53, 53);
        byteToUnicode.put(54, 54);
        byteToUnicode.put(55, 55);
        byteToUnicode.put(56, 56);
        byteToUnicode.put(57, 57);
        byteToUnicode.put(58, 58);
        byteToUnicode.put(59, 59);
        byteToUnicode.put(60, 60);
        byteToUnicode.put(61, 61);
        byteToUnicode.put(62, 62);
        byteToUnicode.put(63, 63);
        byteToUnicode.put(64, 64);
        byteToUnicode.put(65, 65);
        byteToUnicode.put(66, 66);
        byteToUnicode.put(67, 67);
        byteToUnicode.put(68, 68);
        byteToUnicode.put(69, 69);
        byteToUnicode.put(70, 70);
        byteToUnicode.put(71, 71);
        byteToUnicode.put(72, 72);
        byteToUnicode.put(73, 73);
        byteToUnicode.put(74, 74);
        byteToUnicode.put(75, 75);
        byteToUnicode.put(76, 76);
        byteToUnicode.put(77, 77);
        byteToUnicode.put(78, 78);
        byteToUnicode.put(79, 79);
        byteToUnicode.put(80, 80);
        byteToUnicode.put(81, 81);
        byteToUnicode.put(82, 82);
        byteToUnicode.put(83, 83);
        byteToUnicode.put(84, 84);
        byteToUnicode.put(85, 85);
        byteToUnicode.put(86, 86);
        byteToUnicode.put(87, 87);
        byteToUnicode.put(88, 88);
        byteToUnicode.put(89, 89);
        byteToUnicode.put(90, 90);
        byteToUnicode.put(91, 91);
        byteToUnicode.put(92, 92);
        byteToUnicode.put(93, 93);
        byteToUnicode.put(94, 94);
        byteToUnicode.put(95, 95);
        byteToUnicode.put(96, 96);
        byteToUnicode.put(97, 97);
        byteToUnicode.put(98, 98);
        byteToUnicode.put(99, 99);
        byteToUnicode.put(100, 100);
        byteToUnicode.put(101, 101);
        byteToUnicode.put(102, 102);
        byteToUnicode.put(103, 103);
        byteToUnicode.put(104, 104);
        byteToUnicode.put(105, 105);
        byteToUnicode.put(106, 106);
        byteToUnicode.put(107, 107);
        byteToUnicode.put(108, 108);
        byteToUnicode.put(109, 109);
        byteToUnicode.put(110, 110);
        byteToUnicode.put(111, 111);
        byteToUnicode.put(112, 112);
        byteToUnicode.put(113, 113);
        byteToUnicode.put(114, 114);
        byteToUnicode.put(115, 115);
        byteToUnicode.put(116, 116);
        byteToUnicode.put(117, 117);
        byteToUnicode.put(118, 118);
        byteToUnicode.put(119, 119);
        byteToUnicode.put(120, 120);
        byteToUnicode.put(121, 121);
        byteToUnicode.put(122, 122);
        byteToUnicode.put(123, 123);
        byteToUnicode.put(124, 124);
        byteToUnicode.put(125, 125);
        byteToUnicode.put(126, 126);
        byteToUnicode.put(127, 127);
        byteToUnicode.put(128, 196);
        byteToUnicode.put(129, 197);
        byteToUnicode.put(130, 199);
        byteToUnicode.put(131, 201);
        byteToUnicode.put(132, 209);
        byteToUnicode.put(133, 214);
        byteToUnicode.put(134, 220);
        byteToUnicode.put(135, 225);
        byteToUnicode.put(136, 224);
        byteToUnicode.put(137, 226);
        byteToUnicode.put(138, 228);
        byteToUnicode.put(139, 227);
        byteToUnicode.put(140, 229);
        byteToUnicode.put(141, 231);
        byteToUnicode.put(142, 233);
        byteToUnicode.put(143, 232);
        byteToUnicode.put(144, 234);
        byteToUnicode.put(145, 235);
        byteToUnicode.put(146, 237);
        byteToUnicode.put(147, 236);
        byteToUnicode.put(148, 238);
        byteToUnicode.put(149, 239);
        byteToUnicode.put(150, 241);
        byteToUnicode.put(151, 243);
        byteToUnicode.put(152, 242);
        byteToUnicode.put(153, 244);
        byteToUnicode.put(154, 246);
        byteToUnicode.put(155, 245);
        byteToUnicode.put(156, 250);
        byteToUnicode.put(157, 249);
        byteToUnicode.put(158, 251);
        byteToUnicode.put(159, 252);
        // Values above 255 decode to characters outside the Latin-1 range. For example, byte 160
        // gives char 8224, and encodeChar((char) 8224) returns (byte) 160, which is -96.
        byteToUnicode.put(160, 8224);
        byteToUnicode.put(161, 176);
        byteToUnicode.put(162, 162);
        byteToUnicode.put(163, 163);
        byteToUnicode.put(164, 167);
        byteToUnicode.put(165, 8226);
        byteToUnicode.put(166, 182);
        byteToUnicode.put(167, 223);
        byteToUnicode.put(168, 174);
        byteToUnicode.put(169, 352);
        byteToUnicode.put(170, 8482);
        byteToUnicode.put(171, 180);
        byteToUnicode.put(172, 168);
        byteToUnicode.put(173, 8800);
        byteToUnicode.put(174, 381);
        byteToUnicode.put(175, 216);
        byteToUnicode.put(176, 8734);
        byteToUnicode.put(177, 177);
        byteToUnicode.put(178, 8804);
        byteToUnicode.put(179, 8805);
        byteToUnicode.put(180, 8710);
        byteToUnicode.put(181, 181);
        byteToUnicode.put(182, 8706);
        byteToUnicode.put(183, 8721);
        byteToUnicode.put(184, 8719);
        byteToUnicode.put(185, 353);
        byteToUnicode.put(186, 8747);
        byteToUnicode.put(187, 170);
        byteToUnicode.put(188, 186);
        byteToUnicode.put(189, 8486);
        byteToUnicode.put(190, 382);
        byteToUnicode.put(191, 248);
        byteToUnicode.put(192, 191);
        byteToUnicode.put(193, 161);
        byteToUnicode.put(194, 172);
        byteToUnicode.put(195, 8730);
        byteToUnicode.put(196, 402);
        byteToUnicode.put(197, 8776);
        byteToUnicode.put(198, 262);
        byteToUnicode.put(199, 171);
        byteToUnicode.put(200, 268);
        byteToUnicode.put(201, 8230);
        byteToUnicode.put(202, 160);
        byteToUnicode.put(203, 192);
        byteToUnicode.put(204, 195);
        byteToUnicode.put(205, 213);
        byteToUnicode.put(206, 338);
        byteToUnicode.put(207, 339);
        byteToUnicode.put(208, 272);
        byteToUnicode.put(209, 8212);
        byteToUnicode.put(210, 8220);
        byteToUnicode.put(211, 8221);
        byteToUnicode.put(212, 8216);
        byteToUnicode.put(213, 8217);
        byteToUnicode.put(214, 247);
        byteToUnicode.put(215, 9674);
        byteToUnicode.put(216, 63743);
        byteToUnicode.put(217, 169);
        byteToUnicode.put(218, 8260);
        byteToUnicode.put(219, 164);
        byteToUnicode.put(220, 8249);
        byteToUnicode.put(221, 8250);
        byteToUnicode.put(222, 198);
        byteToUnicode.put(223, 187);
        byteToUnicode.put(224, 8211);
        byteToUnicode.put(225, 183);
        byteToUnicode.put(226, 8218);
        byteToUnicode.put(227, 8222);
        byteToUnicode.put(228, 8240);
        byteToUnicode.put(229, 194);
        byteToUnicode.put(230, 263);
        byteToUnicode.put(231, 193);
        byteToUnicode.put(232, 269);
        byteToUnicode.put(233, 200);
        byteToUnicode.put(234, 205);
        byteToUnicode.put(235, 206);
        byteToUnicode.put(236, 207);
        byteToUnicode.put(237, 204);
        byteToUnicode.put(238, 211);
        byteToUnicode.put(239, 212);
        byteToUnicode.put(240, 273);
        byteToUnicode.put(241, 210);
        byteToUnicode.put(242, 218);
        byteToUnicode.put(243, 219);
        byteToUnicode.put(244, 217);
        byteToUnicode.put(245, 305);
        byteToUnicode.put(246, 710);
        byteToUnicode.put(247, 732);
        byteToUnicode.put(248, 175);
        byteToUnicode.put(249, 960);
        byteToUnicode.put(250, 203);
        byteToUnicode.put(251, 730);
        byteToUnicode.put(252, 184);
        byteToUnicode.put(253, 202);
        byteToUnicode.put(254, 230);
        byteToUnicode.put(255, 711);

        // Swaps key and value for every entry. Because no value repeats, the reverse map also
        // holds 256 entries, and encoding then decoding a mapped char returns that char.
        for (Map.Entry<Integer,Integer> item : byteToUnicode.entrySet()) {
            unicodeToByte.put(item.getValue(),item.getKey());
        }
    }

    public PdfDocEncoding3()
    {
        // The constructor passes this number to SingleByteEncoding.
        super(10082);
    }

    @Override
    public char decodeByte(byte in) {
        // Masking with 255 turns negative bytes into 128 to 255. For example, (byte) -128 becomes
        // 128, which maps to 196, so the result is (char) 196.
        return (char)(byteToUnicode.get((int)(in & 255)).intValue());
    }

    @Override
    public byte encodeChar(char in) {

        // Characters are widened to int for the lookup.
        if (this.unicodeToByte.containsKey((int)in)) {
            // byteValue narrows values above 127 to negative bytes. For example, (char) 196 maps
            // to 128 and comes back as (byte) -128.
            return this.unicodeToByte.get((int)in).byteValue();
        }
        else {
            // Any unmapped character is encoded as 63, so encoding is lossy for characters outside
            // the table.
            return 63;
        }

    }
}
