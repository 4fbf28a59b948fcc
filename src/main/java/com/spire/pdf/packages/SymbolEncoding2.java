/*
 * Converts between single bytes and chars through a fixed 256-entry table, for use wherever a
 * SingleByteEncoding is expected. A static block fills byteToCode with one value for each byte 0
 * through 255 and then inverts it into codeToByte, so both maps are ready before any instance
 * exists and are shared by all instances. decodeByte reads byteToCode directly. encodeChar first
 * tries codeToByte; for a char not in it, it falls back to a switch of extra chars mapped onto
 * table bytes, and then to one default byte. Decoding therefore covers every byte, while encoding
 * is many-to-one.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds no instance state of its own; every lookup goes through the two static maps, so instances
 * differ only in what the constructor passes to the superclass.
 */
public class SymbolEncoding2 extends SingleByteEncoding {

    /**
     * Maps the unsigned byte value (0..255) to a char code. It is assigned in the static block,
     * and any change made through this public field affects decoding for every instance and is not
     * mirrored into codeToByte.
     */
    public static HashMap<Integer, Integer> byteToCode;
    /**
     * Inverse of byteToCode, from char code to byte value. Its initializer runs before the static
     * block in textual order, so the map already exists when the loop below fills it.
     */
    public static HashMap<Integer, Integer> codeToByte = new HashMap<Integer, Integer>();


    /**
     * Passes 20284 to SingleByteEncoding; neither static map reads this value.
     */
    public SymbolEncoding2() {
        super(20284);
    }

    static {
        // Keys are put once each, in increasing order from 0 through 255, so every possible result
        // of b & 0xff in decodeByte has an entry.
        byteToCode = new HashMap<Integer, Integer>();
        byteToCode.put(0, 0x0000);
        byteToCode.put(1, 0x0001);
        byteToCode.put(2, 0x0002);
        byteToCode.put(3, 0x0003);
        byteToCode.put(4, 0x009C);
        byteToCode.put(5, 0x0009);
        byteToCode.put(6, 0x0086);
        byteToCode.put(7, 0x007F);
        byteToCode.put(8, 0x0097);
        byteToCode.put(9, 0x008D);
        byteToCode.put(10, 0x008E);
        byteToCode.put(11, 0x000B);
        byteToCode.put(12, 0x000C);
        byteToCode.put(13, 0x000D);
        byteToCode.put(14, 0x000E);
        byteToCode.put(15, 0x000F);
        byteToCode.put(16, 0x0010);
        byteToCode.put(17, 0x0011);
        byteToCode.put(18, 0x0012);
        byteToCode.put(19, 0x0013);
        byteToCode.put(20, 0x009D);
        byteToCode.put(21, 0x0085);
        byteToCode.put(22, 0x0008);
        byteToCode.put(23, 0x0087);
        byteToCode.put(24, 0x0018);
        byteToCode.put(25, 0x0019);
        byteToCode.put(26, 0x0092);
        byteToCode.put(27, 0x008F);
        byteToCode.put(28, 0x001C);
        byteToCode.put(29, 0x001D);
        byteToCode.put(30, 0x001E);
        byteToCode.put(31, 0x001F);
        byteToCode.put(32, 0x0080);
        byteToCode.put(33, 0x0081);
        byteToCode.put(34, 0x0082);
        byteToCode.put(35, 0x0083);
        byteToCode.put(36, 0x0084);
        byteToCode.put(37, 0x000A);
        byteToCode.put(38, 0x0017);
        byteToCode.put(39, 0x001B);
        byteToCode.put(40, 0x0088);
        byteToCode.put(41, 0x0089);
        byteToCode.put(42, 0x008A);
        byteToCode.put(43, 0x008B);
        byteToCode.put(44, 0x008C);
        byteToCode.put(45, 0x0005);
        byteToCode.put(46, 0x0006);
        byteToCode.put(47, 0x0007);
        byteToCode.put(48, 0x0090);
        byteToCode.put(49, 0x0091);
        byteToCode.put(50, 0x0016);
        byteToCode.put(51, 0x0093);
        byteToCode.put(52, 0x0094);
        byteToCode.put(53, 0x0095);
        byteToCode.put(54, 0x0096);
        byteToCode.put(55, 0x0004);
        byteToCode.put(56, 0x0098);
        byteToCode.put(57, 0x0099);
        byteToCode.put(58, 0x009A);
        byteToCode.put(59, 0x009B);
        byteToCode.put(60, 0x0014);
        byteToCode.put(61, 0x0015);
        byteToCode.put(62, 0x009E);
        byteToCode.put(63, 0x001A);
        byteToCode.put(64, 0x0020);
        byteToCode.put(65, 0x00A0);
        byteToCode.put(66, 0x00E2);
        byteToCode.put(67, 0x00E4);
        byteToCode.put(68, 0x00E0);
        byteToCode.put(69, 0x00E1);
        byteToCode.put(70, 0x00E3);
        byteToCode.put(71, 0x00E5);
        byteToCode.put(72, 0x00E7);
        byteToCode.put(73, 0x00A6);
        byteToCode.put(74, 0x005B);
        byteToCode.put(75, 0x002E);
        byteToCode.put(76, 0x003C);
        byteToCode.put(77, 0x0028);
        byteToCode.put(78, 0x002B);
        byteToCode.put(79, 0x007C);
        byteToCode.put(80, 0x0026);
        byteToCode.put(81, 0x00E9);
        byteToCode.put(82, 0x00EA);
        byteToCode.put(83, 0x00EB);
        byteToCode.put(84, 0x00E8);
        byteToCode.put(85, 0x00ED);
        byteToCode.put(86, 0x00EE);
        byteToCode.put(87, 0x00EF);
        byteToCode.put(88, 0x00EC);
        byteToCode.put(89, 0x00DF);
        byteToCode.put(90, 0x005D);
        byteToCode.put(91, 0x0024);
        byteToCode.put(92, 0x002A);
        byteToCode.put(93, 0x0029);
        byteToCode.put(94, 0x003B);
        byteToCode.put(95, 0x00AC);
        byteToCode.put(96, 0x002D);
        byteToCode.put(97, 0x002F);
        byteToCode.put(98, 0x00C2);
        byteToCode.put(99, 0x00C4);
        byteToCode.put(100, 0x00C0);
        byteToCode.put(101, 0x00C1);
        byteToCode.put(102, 0x00C3);
        byteToCode.put(103, 0x00C5);
        byteToCode.put(104, 0x00C7);
        byteToCode.put(105, 0x0023);
        byteToCode.put(106, 0x00F1);
        byteToCode.put(107, 0x002C);
        byteToCode.put(108, 0x0025);
        byteToCode.put(109, 0x005F);
        byteToCode.put(110, 0x003E);
        byteToCode.put(111, 0x003F);
        byteToCode.put(112, 0x00F8);
        byteToCode.put(113, 0x00C9);
        byteToCode.put(114, 0x00CA);
        byteToCode.put(115, 0x00CB);
        byteToCode.put(116, 0x00C8);
        byteToCode.put(117, 0x00CD);
        byteToCode.put(118, 0x00CE);
        byteToCode.put(119, 0x00CF);
        byteToCode.put(120, 0x00CC);
        byteToCode.put(121, 0x0060);
        byteToCode.put(122, 0x003A);
        byteToCode.put(123, 0x00D1);
        byteToCode.put(124, 0x0040);
        byteToCode.put(125, 0x0027);
        byteToCode.put(126, 0x003D);
        byteToCode.put(127, 0x0022);
        byteToCode.put(128, 0x00D8);
        byteToCode.put(129, 0x0061);
        byteToCode.put(130, 0x0062);
        byteToCode.put(131, 0x0063);
        byteToCode.put(132, 0x0064);
        byteToCode.put(133, 0x0065);
        byteToCode.put(134, 0x0066);
        byteToCode.put(135, 0x0067);
        byteToCode.put(136, 0x0068);
        byteToCode.put(137, 0x0069);
        byteToCode.put(138, 0x00AB);
        byteToCode.put(139, 0x00BB);
        byteToCode.put(140, 0x00F0);
        byteToCode.put(141, 0x00FD);
        byteToCode.put(142, 0x00FE);
        byteToCode.put(143, 0x00B1);
        byteToCode.put(144, 0x00B0);
        byteToCode.put(145, 0x006A);
        byteToCode.put(146, 0x006B);
        byteToCode.put(147, 0x006C);
        byteToCode.put(148, 0x006D);
        byteToCode.put(149, 0x006E);
        byteToCode.put(150, 0x006F);
        byteToCode.put(151, 0x0070);
        byteToCode.put(152, 0x0071);
        byteToCode.put(153, 0x0072);
        byteToCode.put(154, 0x00AA);
        byteToCode.put(155, 0x00BA);
        byteToCode.put(156, 0x00E6);
        byteToCode.put(157, 0x00B8);
        byteToCode.put(158, 0x00C6);
        byteToCode.put(159, 0x00A4);
        byteToCode.put(160, 0x00B5);
        byteToCode.put(161, 0x00A8);
        byteToCode.put(162, 0x0073);
        byteToCode.put(163, 0x0074);
        byteToCode.put(164, 0x0075);
        byteToCode.put(165, 0x0076);
        byteToCode.put(166, 0x0077);
        byteToCode.put(167, 0x0078);
        byteToCode.put(168, 0x0079);
        byteToCode.put(169, 0x007A);
        byteToCode.put(170, 0x00A1);
        byteToCode.put(171, 0x00BF);
        byteToCode.put(172, 0x00D0);
        byteToCode.put(173, 0x00DD);
        byteToCode.put(174, 0x00DE);
        byteToCode.put(175, 0x00AE);
        byteToCode.put(176, 0x00A2);
        byteToCode.put(177, 0x00A3);
        byteToCode.put(178, 0x00A5);
        byteToCode.put(179, 0x00B7);
        byteToCode.put(180, 0x00A9);
        byteToCode.put(181, 0x00A7);
        byteToCode.put(182, 0x00B6);
        byteToCode.put(183, 0x00BC);
        byteToCode.put(184, 0x00BD);
        byteToCode.put(185, 0x00BE);
        byteToCode.put(186, 0x005E);
        byteToCode.put(187, 0x0021);
        byteToCode.put(188, 0x00AF);
        byteToCode.put(189, 0x007E);
        byteToCode.put(190, 0x00B4);
        byteToCode.put(191, 0x00D7);
        byteToCode.put(192, 0x007B);
        byteToCode.put(193, 0x0041);
        byteToCode.put(194, 0x0042);
        byteToCode.put(195, 0x0043);
        byteToCode.put(196, 0x0044);
        byteToCode.put(197, 0x0045);
        byteToCode.put(198, 0x0046);
        byteToCode.put(199, 0x0047);
        byteToCode.put(200, 0x0048);
        byteToCode.put(201, 0x0049);
        byteToCode.put(202, 0x00AD);
        byteToCode.put(203, 0x00F4);
        byteToCode.put(204, 0x00F6);
        byteToCode.put(205, 0x00F2);
        byteToCode.put(206, 0x00F3);
        byteToCode.put(207, 0x00F5);
        byteToCode.put(208, 0x007D);
        byteToCode.put(209, 0x004A);
        byteToCode.put(210, 0x004B);
        byteToCode.put(211, 0x004C);
        byteToCode.put(212, 0x004D);
        byteToCode.put(213, 0x004E);
        byteToCode.put(214, 0x004F);
        byteToCode.put(215, 0x0050);
        byteToCode.put(216, 0x0051);
        byteToCode.put(217, 0x0052);
        byteToCode.put(218, 0x00B9);
        byteToCode.put(219, 0x00FB);
        byteToCode.put(220, 0x00FC);
        byteToCode.put(221, 0x00F9);
        byteToCode.put(222, 0x00FA);
        byteToCode.put(223, 0x00FF);
        byteToCode.put(224, 0x005C);
        byteToCode.put(225, 0x00F7);
        byteToCode.put(226, 0x0053);
        byteToCode.put(227, 0x0054);
        byteToCode.put(228, 0x0055);
        byteToCode.put(229, 0x0056);
        byteToCode.put(230, 0x0057);
        byteToCode.put(231, 0x0058);
        byteToCode.put(232, 0x0059);
        byteToCode.put(233, 0x005A);
        byteToCode.put(234, 0x00B2);
        byteToCode.put(235, 0x00D4);
        byteToCode.put(236, 0x00D6);
        byteToCode.put(237, 0x00D2);
        byteToCode.put(238, 0x00D3);
        byteToCode.put(239, 0x00D5);
        byteToCode.put(240, 0x0030);
        byteToCode.put(241, 0x0031);
        byteToCode.put(242, 0x0032);
        byteToCode.put(243, 0x0033);
        byteToCode.put(244, 0x0034);
        byteToCode.put(245, 0x0035);
        byteToCode.put(246, 0x0036);
        byteToCode.put(247, 0x0037);
        byteToCode.put(248, 0x0038);
        byteToCode.put(249, 0x0039);
        byteToCode.put(250, 0x00B3);
        byteToCode.put(251, 0x00DB);
        byteToCode.put(252, 0x00DC);
        byteToCode.put(253, 0x00D9);
        byteToCode.put(254, 0x00DA);
        byteToCode.put(255, 0x009F);
        // Builds the reverse map from every entry of byteToCode. HashMap iteration order is
        // unspecified, so if two bytes ever held the same code, which byte codeToByte kept would
        // depend on that order.
        for (Iterator it = byteToCode.entrySet().iterator();
             it.hasNext(); )
        {
            // The raw Iterator and Map.Entry types need the casts below; they hold because
            // byteToCode is declared with Integer keys and values only.
            Map.Entry entry = (Map.Entry) it.next();
            // Value becomes key and key becomes value; for example the entry with key 193 and
            // value 0x0041 adds 0x0041 -> 193.
            codeToByte.put((Integer) entry.getValue(), (Integer) entry.getKey());
        }
    }


    /**
     * Decoding is a single table read with no fallback; it relies on the static block having
     * filled all 256 keys.
     */
    @Override
    public char decodeByte(byte b) {
        // Masking turns the signed byte into 0..255 before the lookup: byte -63 becomes 193, whose
        // entry 0x0041 is returned as a char. Without the mask, any byte above 0x7F would be a
        // negative key with no entry, and intValue() on the null result would throw.
        return (char) byteToCode.get(b & 0xff).intValue();
    }

    /**
     * Encoding tries the inverse table first, then the fixed switch of extra chars, then a default
     * byte, so each char always yields exactly one byte.
     */
    @Override
    public byte encodeChar(char ch) {
        // The cast widens the char to int so the boxed key is an Integer; a boxed Character would
        // never equal an Integer key and the lookup would always miss.
        if (codeToByte.containsKey((int) ch)) {
            // byteValue() keeps the low 8 bits, so stored values 128 through 255 come back as
            // negative bytes, e.g. 193 becomes -63, which decodeByte masks back to 193.
            return codeToByte.get((int) ch).byteValue();
        }
        // Characters outside the table fall back to the byte of a close equivalent
        // (fullwidth forms to their ASCII counterparts); anything else becomes '?'.
        switch (ch) {

            // The cases only run for chars that have no entry in codeToByte. Each returns a byte
            // that already has an entry in byteToCode, so decoding the result gives that table
            // char rather than the char that was encoded.
            case 0x0178:
                return (byte) 0xE8;
            case 0x203E:
                return (byte) 0xBC;
            case 0xFF01:
                return (byte) 0xBB;
            case 0xFF02:
                return (byte) 0x7F;
            case 0xFF03:
                return (byte) 0x69;
            case 0xFF04:
                return (byte) 0x5B;
            case 0xFF05:
                return (byte) 0x6C;
            case 0xFF06:
                return (byte) 0x50;
            case 0xFF07:
                return (byte) 0x7D;
            case 0xFF08:
                return (byte) 0x4D;
            case 0xFF09:
                return (byte) 0x5D;
            case 0xFF0A:
                return (byte) 0x5C;
            case 0xFF0B:
                return (byte) 0x4E;
            case 0xFF0C:
                return (byte) 0x6B;
            case 0xFF0D:
                return (byte) 0x60;
            case 0xFF0E:
                return (byte) 0x4B;
            case 0xFF0F:
                return (byte) 0x61;
            // 0xFF10 through 0xFF19 return the consecutive bytes 0xF0 through 0xF9, whose
            // byteToCode entries are 0x0030 through 0x0039.
            case 0xFF10:
                return (byte) 0xF0;
            case 0xFF11:
                return (byte) 0xF1;
            case 0xFF12:
                return (byte) 0xF2;
            case 0xFF13:
                return (byte) 0xF3;
            case 0xFF14:
                return (byte) 0xF4;
            case 0xFF15:
                return (byte) 0xF5;
            case 0xFF16:
                return (byte) 0xF6;
            case 0xFF17:
                return (byte) 0xF7;
            case 0xFF18:
                return (byte) 0xF8;
            case 0xFF19:
                return (byte) 0xF9;
            case 0xFF1A:
                return (byte) 0x7A;
            case 0xFF1B:
                return (byte) 0x5E;
            case 0xFF1C:
                return (byte) 0x4C;
            case 0xFF1D:
                return (byte) 0x7E;
            case 0xFF1E:
                return (byte) 0x6E;
            case 0xFF20:
                return (byte) 0x7C;
            // 0xFF21 returns 0xC1 (193), the same byte codeToByte gives for 0x0041, since
            // byteToCode maps 193 to 0x0041. The run then jumps to 0xD1 at 0xFF2A and to 0xE2 at
            // 0xFF33, because the table places the following codes 0x004A and 0x0053 at keys 209
            // and 226.
            case 0xFF21:
                return (byte) 0xC1;
            case 0xFF22:
                return (byte) 0xC2;
            case 0xFF23:
                return (byte) 0xC3;
            case 0xFF24:
                return (byte) 0xC4;
            case 0xFF25:
                return (byte) 0xC5;
            case 0xFF26:
                return (byte) 0xC6;
            case 0xFF27:
                return (byte) 0xC7;
            case 0xFF28:
                return (byte) 0xC8;
            case 0xFF29:
                return (byte) 0xC9;
            case 0xFF2A:
                return (byte) 0xD1;
            case 0xFF2B:
                return (byte) 0xD2;
            case 0xFF2C:
                return (byte) 0xD3;
            case 0xFF2D:
                return (byte) 0xD4;
            case 0xFF2E:
                return (byte) 0xD5;
            case 0xFF2F:
                return (byte) 0xD6;
            case 0xFF30:
                return (byte) 0xD7;
            case 0xFF31:
                return (byte) 0xD8;
            case 0xFF32:
                return (byte) 0xD9;
            case 0xFF33:
                return (byte) 0xE2;
            case 0xFF34:
                return (byte) 0xE3;
            case 0xFF35:
                return (byte) 0xE4;
            case 0xFF36:
                return (byte) 0xE5;
            case 0xFF37:
                return (byte) 0xE6;
            case 0xFF38:
                return (byte) 0xE7;
            case 0xFF39:
                return (byte) 0xE8;
            case 0xFF3A:
                return (byte) 0xE9;
            case 0xFF3B:
                return (byte) 0x4A;
            case 0xFF3C:
                return (byte) 0xE0;
            case 0xFF3D:
                return (byte) 0x5A;
            case 0xFF3E:
                return (byte) 0xBA;
            case 0xFF3F:
                return (byte) 0x6D;
            case 0xFF40:
                return (byte) 0x79;
            // 0xFF41 through 0xFF49 return 0x81 through 0x89, whose entries are 0x0061 through
            // 0x0069. The bytes jump to 0x91 at 0xFF4A and to 0xA2 at 0xFF53, because byteToCode
            // holds 0x006A at 145 and 0x0073 at 162.
            case 0xFF41:
                return (byte) 0x81;
            case 0xFF42:
                return (byte) 0x82;
            case 0xFF43:
                return (byte) 0x83;
            case 0xFF44:
                return (byte) 0x84;
            case 0xFF45:
                return (byte) 0x85;
            case 0xFF46:
                return (byte) 0x86;
            case 0xFF47:
                return (byte) 0x87;
            case 0xFF48:
                return (byte) 0x88;
            case 0xFF49:
                return (byte) 0x89;
            case 0xFF4A:
                return (byte) 0x91;
            case 0xFF4B:
                return (byte) 0x92;
            case 0xFF4C:
                return (byte) 0x93;
            case 0xFF4D:
                return (byte) 0x94;
            case 0xFF4E:
                return (byte) 0x95;
            case 0xFF4F:
                return (byte) 0x96;
            case 0xFF50:
                return (byte) 0x97;
            case 0xFF51:
                return (byte) 0x98;
            case 0xFF52:
                return (byte) 0x99;
            case 0xFF53:
                return (byte) 0xA2;
            case 0xFF54:
                return (byte) 0xA3;
            case 0xFF55:
                return (byte) 0xA4;
            case 0xFF56:
                return (byte) 0xA5;
            case 0xFF57:
                return (byte) 0xA6;
            case 0xFF58:
                return (byte) 0xA7;
            case 0xFF59:
                return (byte) 0xA8;
            case 0xFF5A:
                return (byte) 0xA9;
            case 0xFF5B:
                return (byte) 0xC0;
            case 0xFF5C:
                return (byte) 0x4F;
            case 0xFF5D:
                return (byte) 0xD0;
            case 0xFF5E:
                return (byte) 0xBD;
            // Any char found neither in codeToByte nor among the cases, including each half of a
            // surrogate pair, becomes byte 0x6F (key 111) without any signal that the char was
            // lost.
            default:
                return (byte) 0x6F;
        }
    }
}
