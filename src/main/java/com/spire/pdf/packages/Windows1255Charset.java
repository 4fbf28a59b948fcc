/*
 * Converts between single bytes and Unicode characters for the 1255 code page, using two static
 * lookup tables filled once when the class loads. The static block writes all 256
 * byte-to-code-point pairs into byteToUnicode and then inverts them into unicodeToByte, so
 * encoding and decoding agree on every code point in the table. decodeByte reads the first map
 * after widening the signed byte to 0..255. encodeChar reads the second map and, for characters it
 * lacks, falls back to a fixed switch that maps some extra characters to bytes and all others to
 * 0x3f.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A SingleByteEncoding subclass that supplies the two per-character conversion methods. It keeps
 * no instance state, so every instance shares the same tables and behaves the same way.
 */
public class Windows1255Charset extends SingleByteEncoding{
    /**
     * Maps each byte value 0..255, as an unsigned int, to the code point it decodes to. It holds
     * exactly 256 keys once the static block finishes, which is why decodeByte never misses. It is
     * public, static and mutable, so a later put here changes decoding for every instance and does
     * not update unicodeToByte.
     */
    public static HashMap<Integer,Integer> byteToUnicode= new HashMap<Integer,Integer>();
    /**
     * The inverse of byteToUnicode, keyed by code point and holding the byte value 0..255 as an
     * Integer. Only the loop at the end of the static block fills it, so that loop must stay after
     * the byteToUnicode puts. If it ran earlier, this map would stay empty and every character
     * would drop to the switch fallback.
     */
    public static HashMap<Integer,Integer> unicodeToByte= new HashMap<Integer,Integer>();

    /**
     * Runs once at class initialisation, before any constructor or method of the class can be
     * used, so both maps are complete whenever decodeByte or encodeChar runs.
     */
    static
    {
        // Bytes 0 through 127 decode to the same number, so seven-bit text passes through
        // unchanged in both directions. For example, byte 65 decodes to code point 65 and encodes
        // back to 65.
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
        // From 128 upward the table mixes identity entries, such as 129 -> 129, with entries that
        // jump to higher code points, such as 128 -> 8364. Any change belongs only in this table,
        // because the inverse is derived from it.
        byteToUnicode.put(128, 8364);
        byteToUnicode.put(129, 129);
        byteToUnicode.put(130, 8218);
        byteToUnicode.put(131, 402);
        byteToUnicode.put(132, 8222);
        byteToUnicode.put(133, 8230);
        byteToUnicode.put(134, 8224);
        byteToUnicode.put(135, 8225);
        byteToUnicode.put(136, 710);
        byteToUnicode.put(137, 8240);
        byteToUnicode.put(138, 138);
        byteToUnicode.put(139, 8249);
        byteToUnicode.put(140, 140);
        byteToUnicode.put(141, 141);
        byteToUnicode.put(142, 142);
        byteToUnicode.put(143, 143);
        byteToUnicode.put(144, 144);
        byteToUnicode.put(145, 8216);
        byteToUnicode.put(146, 8217);
        byteToUnicode.put(147, 8220);
        byteToUnicode.put(148, 8221);
        byteToUnicode.put(149, 8226);
        byteToUnicode.put(150, 8211);
        byteToUnicode.put(151, 8212);
        byteToUnicode.put(152, 732);
        byteToUnicode.put(153, 8482);
        byteToUnicode.put(154, 154);
        byteToUnicode.put(155, 8250);
        byteToUnicode.put(156, 156);
        byteToUnicode.put(157, 157);
        byteToUnicode.put(158, 158);
        byteToUnicode.put(159, 159);
        byteToUnicode.put(160, 160);
        byteToUnicode.put(161, 161);
        byteToUnicode.put(162, 162);
        byteToUnicode.put(163, 163);
        byteToUnicode.put(164, 8362);
        byteToUnicode.put(165, 165);
        byteToUnicode.put(166, 166);
        byteToUnicode.put(167, 167);
        byteToUnicode.put(168, 168);
        byteToUnicode.put(169, 169);
        byteToUnicode.put(170, 215);
        byteToUnicode.put(171, 171);
        byteToUnicode.put(172, 172);
        byteToUnicode.put(173, 173);
        byteToUnicode.put(174, 174);
        byteToUnicode.put(175, 175);
        byteToUnicode.put(176, 176);
        byteToUnicode.put(177, 177);
        byteToUnicode.put(178, 178);
        byteToUnicode.put(179, 179);
        byteToUnicode.put(180, 180);
        byteToUnicode.put(181, 181);
        byteToUnicode.put(182, 182);
        byteToUnicode.put(183, 183);
        byteToUnicode.put(184, 184);
        byteToUnicode.put(185, 185);
        byteToUnicode.put(186, 247);
        byteToUnicode.put(187, 187);
        byteToUnicode.put(188, 188);
        byteToUnicode.put(189, 189);
        byteToUnicode.put(190, 190);
        byteToUnicode.put(191, 191);
        // Bytes 192 through 211 map to consecutive code points; the value is always the byte plus
        // 1264, so 200 -> 1464.
        byteToUnicode.put(192, 1456);
        byteToUnicode.put(193, 1457);
        byteToUnicode.put(194, 1458);
        byteToUnicode.put(195, 1459);
        byteToUnicode.put(196, 1460);
        byteToUnicode.put(197, 1461);
        byteToUnicode.put(198, 1462);
        byteToUnicode.put(199, 1463);
        byteToUnicode.put(200, 1464);
        byteToUnicode.put(201, 1465);
        byteToUnicode.put(202, 1466);
        byteToUnicode.put(203, 1467);
        byteToUnicode.put(204, 1468);
        byteToUnicode.put(205, 1469);
        byteToUnicode.put(206, 1470);
        byteToUnicode.put(207, 1471);
        byteToUnicode.put(208, 1472);
        byteToUnicode.put(209, 1473);
        byteToUnicode.put(210, 1474);
        byteToUnicode.put(211, 1475);
        // Bytes 212 through 216 follow a second run with offset 1308 (214 -> 1522). Bytes 217
        // through 223 follow a third run with offset 63412 (217 -> 63629).
        byteToUnicode.put(212, 1520);
        byteToUnicode.put(213, 1521);
        byteToUnicode.put(214, 1522);
        byteToUnicode.put(215, 1523);
        byteToUnicode.put(216, 1524);
        byteToUnicode.put(217, 63629);
        byteToUnicode.put(218, 63630);
        byteToUnicode.put(219, 63631);
        byteToUnicode.put(220, 63632);
        byteToUnicode.put(221, 63633);
        byteToUnicode.put(222, 63634);
        byteToUnicode.put(223, 63635);
        // Bytes 224 through 250 use the same offset of 1264 as bytes 192 to 211, so 224 -> 1488
        // and 250 -> 1514. The two runs do not overlap, which keeps every value distinct.
        byteToUnicode.put(224, 1488);
        byteToUnicode.put(225, 1489);
        byteToUnicode.put(226, 1490);
        byteToUnicode.put(227, 1491);
        byteToUnicode.put(228, 1492);
        byteToUnicode.put(229, 1493);
        byteToUnicode.put(230, 1494);
        byteToUnicode.put(231, 1495);
        byteToUnicode.put(232, 1496);
        byteToUnicode.put(233, 1497);
        byteToUnicode.put(234, 1498);
        byteToUnicode.put(235, 1499);
        byteToUnicode.put(236, 1500);
        byteToUnicode.put(237, 1501);
        byteToUnicode.put(238, 1502);
        byteToUnicode.put(239, 1503);
        byteToUnicode.put(240, 1504);
        byteToUnicode.put(241, 1505);
        byteToUnicode.put(242, 1506);
        byteToUnicode.put(243, 1507);
        byteToUnicode.put(244, 1508);
        byteToUnicode.put(245, 1509);
        byteToUnicode.put(246, 1510);
        byteToUnicode.put(247, 1511);
        byteToUnicode.put(248, 1512);
        byteToUnicode.put(249, 1513);
        byteToUnicode.put(250, 1514);
        // Bytes 251, 252 and 255 continue the run that starts at 217, with values 63636 to 63638.
        // Bytes 253 and 254 take 8206 and 8207, which no other byte uses.
        byteToUnicode.put(251, 63636);
        byteToUnicode.put(252, 63637);
        byteToUnicode.put(253, 8206);
        byteToUnicode.put(254, 8207);
        byteToUnicode.put(255, 63638);
        // Builds the reverse map by swapping each pair. The 256 values written above are all
        // distinct, so unicodeToByte ends with 256 entries and encoding any decoded character
        // gives back its byte. If two bytes ever shared a value, HashMap's unspecified iteration
        // order would decide which byte wins.
        for (Map.Entry<Integer, Integer> kvp : byteToUnicode.entrySet())
        {
            unicodeToByte.put(kvp.getValue(), kvp.getKey());
        }
    }

    /**
     * Holds no state of its own. The static block has already built the tables when this runs, so
     * instances can be created freely and all share them.
     */
    public Windows1255Charset() {
        super(1255);
    }

    @Override
    public char decodeByte(byte b)
    {
        // The mask turns Java's signed byte into 0..255 before the lookup; for example, (byte)0xE0
        // is -32, masks to 224 and yields 1488. Without the mask, a byte above 127 would look up a
        // negative key, get null and throw on intValue. Every value in the table is below 65536,
        // so the cast to char keeps it intact.
        return (char)byteToUnicode.get(b & 0xff).intValue();
    }

    @Override
    public byte encodeChar(char ch) {
        // Looks the character up by its numeric value first, so every code point the table can
        // decode encodes straight back; for example, 1488 gives 224.
        if (unicodeToByte.containsKey((int)ch)){
            // byteValue narrows the stored 0..255 to a signed byte, so 224 comes back as -32. That
            // is the bit pattern decodeByte masks back to 224.
            return (byte)unicodeToByte.get((int)ch).byteValue();
        }
        // Fallbacks for characters outside the code page: fullwidth forms map to ASCII, anything else to '?'
        int s =0x3f;
        // Each case returns at once, so the order of the cases does not matter and none falls
        // through to another.
        switch (ch) {
            // The first two cases are not fullwidth forms. U+00A4 encodes to byte 0xa4, but
            // decoding 0xa4 gives 8362, so this pairing holds in one direction only. U+0191
            // encodes to 0x46.
            case '\u00a4':
                s=0xa4;
                return (byte) s;
            case '\u0191':
                s=0x46;
                return (byte) s;
            case '\uff1c':
                s=0x3c;
                return (byte) s;
            case '\uff0e':
                s=0x2e;
                return (byte) s;
            case '\uff1d':
                s=0x3d;
                return (byte) s;
            case '\uff20':
                s=0x40;
                return (byte) s;
            case '\uff21':
                s=0x41;
                return (byte) s;
            case '\uff22':
                s=0x42;
                return (byte) s;
            case '\uff23':
                s=0x43;
                return (byte) s;
            case '\uff24':
                s=0x44;
                return (byte) s;
            case '\uff25':
                s=0x45;
                return (byte) s;
            case '\uff26':
                s=0x46;
                return (byte) s;
            case '\uff27':
                s=0x47;
                return (byte) s;
            case '\uff28':
                s=0x48;
                return (byte) s;
            case '\uff29':
                s=0x49;
                return (byte) s;
            case '\uff2a':
                s=0x4a;
                return (byte) s;
            case '\uff2b':
                s=0x4b;
                return (byte) s;
            case '\uff2c':
                s=0x4c;
                return (byte) s;
            case '\uff2d':
                s=0x4d;
                return (byte) s;
            case '\uff2e':
                s=0x4e;
                return (byte) s;
            case '\uff2f':
                s=0x4f;
                return (byte) s;
            case '\uff30':
                s=0x50;
                return (byte) s;
            case '\uff31':
                s=0x51;
                return (byte) s;
            case '\uff32':
                s=0x52;
                return (byte) s;
            case '\uff33':
                s=0x53;
                return (byte) s;
            case '\uff34':
                s=0x54;
                return (byte) s;
            case '\uff35':
                s=0x55;
                return (byte) s;
            case '\uff36':
                s=0x56;
                return (byte) s;
            case '\uff37':
                s=0x57;
                return (byte) s;
            case '\uff38':
                s=0x58;
                return (byte) s;
            case '\uff39':
                s=0x59;
                return (byte) s;
            case '\uff3a':
                s=0x5a;
                return (byte) s;
            case '\uff3b':
                s=0x5b;
                return (byte) s;
            case '\uff3c':
                s=0x5c;
                return (byte) s;
            case '\uff3d':
                s=0x5d;
                return (byte) s;
            case '\uff3e':
                s=0x5e;
                return (byte) s;
            case '\uff3f':
                s=0x5f;
                return (byte) s;
            case '\uff40':
                s=0x60;
                return (byte) s;
            case '\uff41':
                s=0x61;
                return (byte) s;
            case '\uff42':
                s=0x62;
                return (byte) s;
            case '\uff43':
                s=0x63;
                return (byte) s;
            case '\uff44':
                s=0x64;
                return (byte) s;
            case '\uff45':
                s=0x65;
                return (byte) s;
            case '\uff46':
                s=0x66;
                return (byte) s;
            case '\uff47':
                s=0x67;
                return (byte) s;
            case '\uff48':
                s=0x68;
                return (byte) s;
            case '\uff49':
                s=0x69;
                return (byte) s;
            case '\uff4a':
                s=0x6a;
                return (byte) s;
            case '\uff4b':
                s=0x6b;
                return (byte) s;
            case '\uff4c':
                s=0x6c;
                return (byte) s;
            case '\uff4e':
                s=0x6e;
                return (byte) s;
            case '\uff4d':
                s=0x6d;
                return (byte) s;
            case '\uff4f':
                s=0x6f;
                return (byte) s;
            case '\uff50':
                s=0x70;
                return (byte) s;
            case '\uff52':
                s=0x72;
                return (byte) s;
            case '\uff51':
                s=0x71;
                return (byte) s;
            case '\uff53':
                s=0x73;
                return (byte) s;
            case '\uff54':
                s=0x74;
                return (byte) s;
            case '\uff55':
                s=0x75;
                return (byte) s;
            case '\uff56':
                s=0x76;
                return (byte) s;
            case '\uff57':
                s=0x77;
                return (byte) s;
            case '\uff58':
                s=0x78;
                return (byte) s;
            case '\uff59':
                s=0x79;
                return (byte) s;
            case '\uff5a':
                s=0x7a;
                return (byte) s;
            case '\uff5b':
                s=0x7b;
                return (byte) s;
            case '\uff5c':
                s=0x7c;
                return (byte) s;
            case '\uff5d':
                s=0x7d;
                return (byte) s;
            case '\uff5e':
                s=0x7e;
                return (byte) s;
            case '\uff01':
                s=0x21;
                return (byte) s;
            case '\uff07':
                s=0x27;
                return (byte) s;
            case '\uff06':
                s=0x26;
                return (byte) s;
            case '\uff09':
                s=0x29;
                return (byte) s;
            case '\uff08':
                s=0x28;
                return (byte) s;
            case '\uff0b':
                s=0x2b;
                return (byte) s;
            case '\uff0a':
                s=0x2a;
                return (byte) s;
            case '\uff0d':
                s=0x2d;
                return (byte) s;
            case '\uff0c':
                s=0x2c;
                return (byte) s;
            case '\uff1b':
                s=0x3b;
                return (byte) s;
            case '\uff1a':
                s=0x3a;
                return (byte) s;
            case '\uff0f':
                s=0x2f;
                return (byte) s;
            case '\uff14':
                s=0x34;
                return (byte) s;
            case '\uff15':
                s=0x35;
                return (byte) s;
            case '\uff16':
                s=0x36;
                return (byte) s;
            case '\uff17':
                s=0x37;
                return (byte) s;
            case '\uff10':
                s=0x30;
                return (byte) s;
            case '\uff11':
                s=0x31;
                return (byte) s;
            case '\uff12':
                s=0x32;
                return (byte) s;
            case '\uff13':
                s=0x33;
                return (byte) s;
            case '\uff02':
                s=0x22;
                return (byte) s;
            case '\uff03':
                s=0x23;
                return (byte) s;
            case '\uff18':
                s=0x38;
                return (byte) s;
            case '\uff19':
                s=0x39;
                return (byte) s;
            case '\uff1e':
                s=0x3e;
                return (byte) s;
            case '\uff04':
                s=0x24;
                return (byte) s;
            case '\uff05':
                s=0x25;
                return (byte) s;
        }
        // Reached for any character found in neither the map nor a case, such as U+4E00, which
        // therefore encodes to 0x3f. Nothing tells the caller that a substitution happened.
        return (byte) s;
    }
}
