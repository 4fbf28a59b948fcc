/*
 * Converts between single bytes and chars using two static tables that a static block fills once:
 * byteToCharMap holds all 256 byte values, and charToByteMap is built as its inverse. decodeByte
 * is a single lookup in the first table. encodeChar first tries the inverse table, then falls back
 * to a switch that places extra chars on existing bytes, and sends everything else to 0x6F. The
 * tables are static and public, so every instance shares them, and any change to them affects all
 * instances.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/** 
	Single-byte codec for code page 1143.
*/
public class StandardEncoding  extends SingleByteEncoding
{
    /**
     * Keys run 0 to 255 and are unsigned, so callers must mask a signed Java byte before looking
     * one up, as decodeByte does.
     */
    public static HashMap<Integer, Integer> byteToCharMap = new HashMap<Integer, Integer>();
    /**
     * This map is empty until the static block below finishes its inversion loop; because class
     * initialisation runs that block first, encodeChar always sees it filled.
     */
    public static HashMap<Integer, Integer> charToByteMap = new HashMap<Integer, Integer>();

    static {
        // Each of the 256 keys from 0 to 255 gets exactly one entry here, so every possible byte
        // has a char to decode to.
        byteToCharMap.put(0, 0x0000);
        byteToCharMap.put(1, 0x0001);
        byteToCharMap.put(2, 0x0002);
        byteToCharMap.put(3, 0x0003);
        byteToCharMap.put(4, 0x009C);
        byteToCharMap.put(5, 0x0009);
        byteToCharMap.put(6, 0x0086);
        byteToCharMap.put(7, 0x007F);
        byteToCharMap.put(8, 0x0097);
        byteToCharMap.put(9, 0x008D);
        byteToCharMap.put(10, 0x008E);
        byteToCharMap.put(11, 0x000B);
        byteToCharMap.put(12, 0x000C);
        byteToCharMap.put(13, 0x000D);
        byteToCharMap.put(14, 0x000E);
        byteToCharMap.put(15, 0x000F);
        byteToCharMap.put(16, 0x0010);
        byteToCharMap.put(17, 0x0011);
        byteToCharMap.put(18, 0x0012);
        byteToCharMap.put(19, 0x0013);
        byteToCharMap.put(20, 0x009D);
        byteToCharMap.put(21, 0x0085);
        byteToCharMap.put(22, 0x0008);
        byteToCharMap.put(23, 0x0087);
        byteToCharMap.put(24, 0x0018);
        byteToCharMap.put(25, 0x0019);
        byteToCharMap.put(26, 0x0092);
        byteToCharMap.put(27, 0x008F);
        byteToCharMap.put(28, 0x001C);
        byteToCharMap.put(29, 0x001D);
        byteToCharMap.put(30, 0x001E);
        byteToCharMap.put(31, 0x001F);
        byteToCharMap.put(32, 0x0080);
        byteToCharMap.put(33, 0x0081);
        byteToCharMap.put(34, 0x0082);
        byteToCharMap.put(35, 0x0083);
        byteToCharMap.put(36, 0x0084);
        byteToCharMap.put(37, 0x000A);
        byteToCharMap.put(38, 0x0017);
        byteToCharMap.put(39, 0x001B);
        byteToCharMap.put(40, 0x0088);
        byteToCharMap.put(41, 0x0089);
        byteToCharMap.put(42, 0x008A);
        byteToCharMap.put(43, 0x008B);
        byteToCharMap.put(44, 0x008C);
        byteToCharMap.put(45, 0x0005);
        byteToCharMap.put(46, 0x0006);
        byteToCharMap.put(47, 0x0007);
        byteToCharMap.put(48, 0x0090);
        byteToCharMap.put(49, 0x0091);
        byteToCharMap.put(50, 0x0016);
        byteToCharMap.put(51, 0x0093);
        byteToCharMap.put(52, 0x0094);
        byteToCharMap.put(53, 0x0095);
        byteToCharMap.put(54, 0x0096);
        byteToCharMap.put(55, 0x0004);
        byteToCharMap.put(56, 0x0098);
        byteToCharMap.put(57, 0x0099);
        byteToCharMap.put(58, 0x009A);
        byteToCharMap.put(59, 0x009B);
        byteToCharMap.put(60, 0x0014);
        byteToCharMap.put(61, 0x0015);
        byteToCharMap.put(62, 0x009E);
        byteToCharMap.put(63, 0x001A);
        byteToCharMap.put(64, 0x0020);
        byteToCharMap.put(65, 0x00A0);
        byteToCharMap.put(66, 0x00E2);
        byteToCharMap.put(67, 0x007B);
        byteToCharMap.put(68, 0x00E0);
        byteToCharMap.put(69, 0x00E1);
        byteToCharMap.put(70, 0x00E3);
        byteToCharMap.put(71, 0x007D);
        byteToCharMap.put(72, 0x00E7);
        byteToCharMap.put(73, 0x00F1);
        byteToCharMap.put(74, 0x00A7);
        byteToCharMap.put(75, 0x002E);
        byteToCharMap.put(76, 0x003C);
        byteToCharMap.put(77, 0x0028);
        byteToCharMap.put(78, 0x002B);
        byteToCharMap.put(79, 0x0021);
        byteToCharMap.put(80, 0x0026);
        byteToCharMap.put(81, 0x0060);
        byteToCharMap.put(82, 0x00EA);
        byteToCharMap.put(83, 0x00EB);
        byteToCharMap.put(84, 0x00E8);
        byteToCharMap.put(85, 0x00ED);
        byteToCharMap.put(86, 0x00EE);
        byteToCharMap.put(87, 0x00EF);
        byteToCharMap.put(88, 0x00EC);
        byteToCharMap.put(89, 0x00DF);
        byteToCharMap.put(90, 0x20AC);
        byteToCharMap.put(91, 0x00C5);
        byteToCharMap.put(92, 0x002A);
        byteToCharMap.put(93, 0x0029);
        byteToCharMap.put(94, 0x003B);
        byteToCharMap.put(95, 0x005E);
        byteToCharMap.put(96, 0x002D);
        byteToCharMap.put(97, 0x002F);
        byteToCharMap.put(98, 0x00C2);
        byteToCharMap.put(99, 0x0023);
        byteToCharMap.put(100, 0x00C0);
        byteToCharMap.put(101, 0x00C1);
        byteToCharMap.put(102, 0x00C3);
        byteToCharMap.put(103, 0x0024);
        byteToCharMap.put(104, 0x00C7);
        byteToCharMap.put(105, 0x00D1);
        byteToCharMap.put(106, 0x00F6);
        byteToCharMap.put(107, 0x002C);
        byteToCharMap.put(108, 0x0025);
        byteToCharMap.put(109, 0x005F);
        byteToCharMap.put(110, 0x003E);
        byteToCharMap.put(111, 0x003F);
        byteToCharMap.put(112, 0x00F8);
        byteToCharMap.put(113, 0x005C);
        byteToCharMap.put(114, 0x00CA);
        byteToCharMap.put(115, 0x00CB);
        byteToCharMap.put(116, 0x00C8);
        byteToCharMap.put(117, 0x00CD);
        byteToCharMap.put(118, 0x00CE);
        byteToCharMap.put(119, 0x00CF);
        byteToCharMap.put(120, 0x00CC);
        byteToCharMap.put(121, 0x00E9);
        byteToCharMap.put(122, 0x003A);
        byteToCharMap.put(123, 0x00C4);
        byteToCharMap.put(124, 0x00D6);
        byteToCharMap.put(125, 0x0027);
        byteToCharMap.put(126, 0x003D);
        byteToCharMap.put(127, 0x0022);
        byteToCharMap.put(128, 0x00D8);
        byteToCharMap.put(129, 0x0061);
        byteToCharMap.put(130, 0x0062);
        byteToCharMap.put(131, 0x0063);
        byteToCharMap.put(132, 0x0064);
        byteToCharMap.put(133, 0x0065);
        byteToCharMap.put(134, 0x0066);
        byteToCharMap.put(135, 0x0067);
        byteToCharMap.put(136, 0x0068);
        byteToCharMap.put(137, 0x0069);
        byteToCharMap.put(138, 0x00AB);
        byteToCharMap.put(139, 0x00BB);
        byteToCharMap.put(140, 0x00F0);
        byteToCharMap.put(141, 0x00FD);
        byteToCharMap.put(142, 0x00FE);
        byteToCharMap.put(143, 0x00B1);
        byteToCharMap.put(144, 0x00B0);
        byteToCharMap.put(145, 0x006A);
        byteToCharMap.put(146, 0x006B);
        byteToCharMap.put(147, 0x006C);
        byteToCharMap.put(148, 0x006D);
        byteToCharMap.put(149, 0x006E);
        byteToCharMap.put(150, 0x006F);
        byteToCharMap.put(151, 0x0070);
        byteToCharMap.put(152, 0x0071);
        byteToCharMap.put(153, 0x0072);
        byteToCharMap.put(154, 0x00AA);
        byteToCharMap.put(155, 0x00BA);
        byteToCharMap.put(156, 0x00E6);
        byteToCharMap.put(157, 0x00B8);
        byteToCharMap.put(158, 0x00C6);
        byteToCharMap.put(159, 0x005D);
        byteToCharMap.put(160, 0x00B5);
        byteToCharMap.put(161, 0x00FC);
        byteToCharMap.put(162, 0x0073);
        byteToCharMap.put(163, 0x0074);
        byteToCharMap.put(164, 0x0075);
        byteToCharMap.put(165, 0x0076);
        byteToCharMap.put(166, 0x0077);
        byteToCharMap.put(167, 0x0078);
        byteToCharMap.put(168, 0x0079);
        byteToCharMap.put(169, 0x007A);
        byteToCharMap.put(170, 0x00A1);
        byteToCharMap.put(171, 0x00BF);
        byteToCharMap.put(172, 0x00D0);
        byteToCharMap.put(173, 0x00DD);
        byteToCharMap.put(174, 0x00DE);
        byteToCharMap.put(175, 0x00AE);
        byteToCharMap.put(176, 0x00A2);
        byteToCharMap.put(177, 0x00A3);
        byteToCharMap.put(178, 0x00A5);
        byteToCharMap.put(179, 0x00B7);
        byteToCharMap.put(180, 0x00A9);
        byteToCharMap.put(181, 0x005B);
        byteToCharMap.put(182, 0x00B6);
        byteToCharMap.put(183, 0x00BC);
        byteToCharMap.put(184, 0x00BD);
        byteToCharMap.put(185, 0x00BE);
        byteToCharMap.put(186, 0x00AC);
        byteToCharMap.put(187, 0x007C);
        byteToCharMap.put(188, 0x00AF);
        byteToCharMap.put(189, 0x00A8);
        byteToCharMap.put(190, 0x00B4);
        byteToCharMap.put(191, 0x00D7);
        byteToCharMap.put(192, 0x00E4);
        byteToCharMap.put(193, 0x0041);
        byteToCharMap.put(194, 0x0042);
        byteToCharMap.put(195, 0x0043);
        byteToCharMap.put(196, 0x0044);
        byteToCharMap.put(197, 0x0045);
        byteToCharMap.put(198, 0x0046);
        byteToCharMap.put(199, 0x0047);
        byteToCharMap.put(200, 0x0048);
        byteToCharMap.put(201, 0x0049);
        byteToCharMap.put(202, 0x00AD);
        byteToCharMap.put(203, 0x00F4);
        byteToCharMap.put(204, 0x00A6);
        byteToCharMap.put(205, 0x00F2);
        byteToCharMap.put(206, 0x00F3);
        byteToCharMap.put(207, 0x00F5);
        byteToCharMap.put(208, 0x00E5);
        byteToCharMap.put(209, 0x004A);
        byteToCharMap.put(210, 0x004B);
        byteToCharMap.put(211, 0x004C);
        byteToCharMap.put(212, 0x004D);
        byteToCharMap.put(213, 0x004E);
        byteToCharMap.put(214, 0x004F);
        byteToCharMap.put(215, 0x0050);
        byteToCharMap.put(216, 0x0051);
        byteToCharMap.put(217, 0x0052);
        byteToCharMap.put(218, 0x00B9);
        byteToCharMap.put(219, 0x00FB);
        byteToCharMap.put(220, 0x007E);
        byteToCharMap.put(221, 0x00F9);
        byteToCharMap.put(222, 0x00FA);
        byteToCharMap.put(223, 0x00FF);
        byteToCharMap.put(224, 0x00C9);
        byteToCharMap.put(225, 0x00F7);
        byteToCharMap.put(226, 0x0053);
        byteToCharMap.put(227, 0x0054);
        byteToCharMap.put(228, 0x0055);
        byteToCharMap.put(229, 0x0056);
        byteToCharMap.put(230, 0x0057);
        byteToCharMap.put(231, 0x0058);
        byteToCharMap.put(232, 0x0059);
        byteToCharMap.put(233, 0x005A);
        byteToCharMap.put(234, 0x00B2);
        byteToCharMap.put(235, 0x00D4);
        byteToCharMap.put(236, 0x0040);
        byteToCharMap.put(237, 0x00D2);
        byteToCharMap.put(238, 0x00D3);
        byteToCharMap.put(239, 0x00D5);
        byteToCharMap.put(240, 0x0030);
        byteToCharMap.put(241, 0x0031);
        byteToCharMap.put(242, 0x0032);
        byteToCharMap.put(243, 0x0033);
        byteToCharMap.put(244, 0x0034);
        byteToCharMap.put(245, 0x0035);
        byteToCharMap.put(246, 0x0036);
        byteToCharMap.put(247, 0x0037);
        byteToCharMap.put(248, 0x0038);
        byteToCharMap.put(249, 0x0039);
        byteToCharMap.put(250, 0x00B3);
        byteToCharMap.put(251, 0x00DB);
        byteToCharMap.put(252, 0x00DC);
        byteToCharMap.put(253, 0x00D9);
        byteToCharMap.put(254, 0x00DA);
        byteToCharMap.put(255, 0x009F);

        // Inverts the table so that encoding is one lookup. If two bytes ever shared a char value,
        // the byte kept would be the one visited last in HashMap iteration order. Every char
        // stored as a value here encodes back to the byte it came from.
        for (Map.Entry<Integer, Integer> map: byteToCharMap.entrySet()) {
            charToByteMap.put(map.getValue(), map.getKey());
        }
    }

    /**
     * The fixed number 1143 is passed to SingleByteEncoding, matching the code page named in the
     * class comment.
     */
    public StandardEncoding() {
        super(1143);
    }

    /**
     * Returns a Java byte, which is signed, so results above 0x7F come out negative; for example
     * byte 0xF0 is returned as -16.
     */
    @Override
    public byte encodeChar(char ch) {
        // This is the fallback result. The table maps byte 0x6F (111) to 0x003F, so a char with no
        // mapping decodes back as that value.
        int b = 0x006F;

        // The (int) cast is needed because the map keys are Integer. A char boxed as Character
        // would never equal an Integer key, so without the cast every lookup would miss.
        // containsKey runs first so that get never returns null here and the unboxing cannot
        // throw.
        if (charToByteMap.containsKey((int)ch)) {
            b = charToByteMap.get((int)ch);
            return (byte) b;
        }

        // This is only reached when the direct table has no entry. Each case stores the output
        // byte value itself in ch, and that value is then cast to a byte below. A case added for a
        // char that the table already maps would never run.
        switch (ch) {
            // Trace: 0xFF01 gives 0x4F, which is 79, and the table decodes 79 as 0x0021. So this
            // char is written with the same byte as its plain counterpart.
            case 0xFF01:    //      Full width ascii
                ch = 0x004F;
                break;
            case 0xFF02:    //  0x0022
                ch = 0x007F;
                break;
            case 0xFF03:    //  0x0023
                ch = 0x0063;
                break;
            case 0xFF04:    //  0x0024
                ch = 0x0067;
                break;
            case 0xFF05:    //  0x0025
                ch = 0x006C;
                break;
            case 0xFF06:    //  0x0026
                ch = 0x0050;
                break;
            case 0xFF07:    //  0x0027
                ch = 0x007D;
                break;
            case 0xFF08:    //  0x0028
                ch = 0x004D;
                break;
            case 0xFF09:    //  0x0029
                ch = 0x005D;
                break;
            case 0xFF0A:    //  0x002A
                ch = 0x005C;
                break;
            case 0xFF0B:    //  0x002B
                ch = 0x004E;
                break;
            case 0xFF0C:    //  0x002C
                ch = 0x006B;
                break;
            case 0xFF0D:    //  0x002D
                ch = 0x0060;
                break;
            case 0xFF0E:    //  0x002E
                ch = 0x004B;
                break;
            case 0xFF0F:    //  0x002F
                ch = 0x0061;
                break;
            // Trace: 0xFF10 gives 0xF0, which is 240, and the table decodes 240 as 0x0030.
            // Decoding therefore returns the plain char, not the original 0xFF10, so this is a
            // one-way, lossy path.
            case 0xFF10:    //  0x0030
                ch = 0x00F0;
                break;
            case 0xFF11:    //  0x0031
                ch = 0x00F1;
                break;
            case 0xFF12:    //  0x0032
                ch = 0x00F2;
                break;
            case 0xFF13:    //  0x0033
                ch = 0x00F3;
                break;
            case 0xFF14:    //  0x0034
                ch = 0x00F4;
                break;
            case 0xFF15:    //  0x0035
                ch = 0x00F5;
                break;
            case 0xFF16:    //  0x0036
                ch = 0x00F6;
                break;
            case 0xFF17:    //  0x0037
                ch = 0x00F7;
                break;
            case 0xFF18:    //  0x0038
                ch = 0x00F8;
                break;
            case 0xFF19:    //  0x0039
                ch = 0x00F9;
                break;
            case 0xFF1A:    //  0x003A
                ch = 0x007A;
                break;
            case 0xFF1B:    //  0x003B
                ch = 0x005E;
                break;
            case 0xFF1C:    //  0x003C
                ch = 0x004C;
                break;
            case 0xFF1D:    //  0x003D
                ch = 0x007E;
                break;
            case 0xFF1E:    //  0x003E
                ch = 0x006E;
                break;
            case 0xFF20:    //  0x0040
                ch = 0x00EC;
                break;
            // Trace: 0xFF21 gives 0xC1, which is 193, and the table decodes 193 as 0x0041. This is
            // the same byte that charToByteMap gives for 0x0041 directly.
            case 0xFF21:    //  0x0041
                ch = 0x00C1;
                break;
            case 0xFF22:    //  0x0042
                ch = 0x00C2;
                break;
            case 0xFF23:    //  0x0043
                ch = 0x00C3;
                break;
            case 0xFF24:    //  0x0044
                ch = 0x00C4;
                break;
            case 0xFF25:    //  0x0045
                ch = 0x00C5;
                break;
            case 0xFF26:    //  0x0046
                ch = 0x00C6;
                break;
            case 0xFF27:    //  0x0047
                ch = 0x00C7;
                break;
            case 0xFF28:    //  0x0048
                ch = 0x00C8;
                break;
            case 0xFF29:    //  0x0049
                ch = 0x00C9;
                break;
            case 0xFF2A:    //  0x004A
                ch = 0x00D1;
                break;
            case 0xFF2B:    //  0x004B
                ch = 0x00D2;
                break;
            case 0xFF2C:    //  0x004C
                ch = 0x00D3;
                break;
            case 0xFF2D:    //  0x004D
                ch = 0x00D4;
                break;
            case 0xFF2E:    //  0x004E
                ch = 0x00D5;
                break;
            case 0xFF2F:    //  0x004F
                ch = 0x00D6;
                break;
            case 0xFF30:    //  0x0050
                ch = 0x00D7;
                break;
            case 0xFF31:    //  0x0051
                ch = 0x00D8;
                break;
            case 0xFF32:    //  0x0052
                ch = 0x00D9;
                break;
            case 0xFF33:    //  0x0053
                ch = 0x00E2;
                break;
            case 0xFF34:    //  0x0054
                ch = 0x00E3;
                break;
            case 0xFF35:    //  0x0055
                ch = 0x00E4;
                break;
            case 0xFF36:    //  0x0056
                ch = 0x00E5;
                break;
            case 0xFF37:    //  0x0057
                ch = 0x00E6;
                break;
            case 0xFF38:    //  0x0058
                ch = 0x00E7;
                break;
            case 0xFF39:    //  0x0059
                ch = 0x00E8;
                break;
            case 0xFF3A:    //  0x005A
                ch = 0x00E9;
                break;
            // Trace: 0xFF3B gives 0xB5, which is 181, and the table decodes 181 as 0x005B.
            case 0xFF3B:    //  0x005B
                ch = 0x00B5;
                break;
            case 0xFF3C:    //  0x005C
                ch = 0x0071;
                break;
            case 0xFF3D:    //  0x005D
                ch = 0x009F;
                break;
            case 0xFF3E:    //  0x005E
                ch = 0x005F;
                break;
            case 0xFF3F:    //  0x005F
                ch = 0x006D;
                break;
            case 0xFF40:    //  0x0060
                ch = 0x0051;
                break;
            // Lowercase cases start at 0x81, which is above 0x7F, so these outputs become negative
            // once cast to byte; for example 0x81 is returned as -127.
            case 0xFF41:    //  0x0061
                ch = 0x0081;
                break;
            case 0xFF42:    //  0x0062
                ch = 0x0082;
                break;
            case 0xFF43:    //  0x0063
                ch = 0x0083;
                break;
            case 0xFF44:    //  0x0064
                ch = 0x0084;
                break;
            case 0xFF45:    //  0x0065
                ch = 0x0085;
                break;
            case 0xFF46:    //  0x0066
                ch = 0x0086;
                break;
            case 0xFF47:    //  0x0067
                ch = 0x0087;
                break;
            case 0xFF48:    //  0x0068
                ch = 0x0088;
                break;
            case 0xFF49:    //  0x0069
                ch = 0x0089;
                break;
            case 0xFF4A:    //  0x006A
                ch = 0x0091;
                break;
            case 0xFF4B:    //  0x006B
                ch = 0x0092;
                break;
            case 0xFF4C:    //  0x006C
                ch = 0x0093;
                break;
            case 0xFF4D:    //  0x006D
                ch = 0x0094;
                break;
            case 0xFF4E:    //  0x006E
                ch = 0x0095;
                break;
            case 0xFF4F:    //  0x006F
                ch = 0x0096;
                break;
            case 0xFF50:    //  0x0070
                ch = 0x0097;
                break;
            case 0xFF51:    //  0x0071
                ch = 0x0098;
                break;
            case 0xFF52:    //  0x0072
                ch = 0x0099;
                break;
            case 0xFF53:    //  0x0073
                ch = 0x00A2;
                break;
            case 0xFF54:    //  0x0074
                ch = 0x00A3;
                break;
            case 0xFF55:    //  0x0075
                ch = 0x00A4;
                break;
            case 0xFF56:    //  0x0076
                ch = 0x00A5;
                break;
            case 0xFF57:    //  0x0077
                ch = 0x00A6;
                break;
            case 0xFF58:    //  0x0078
                ch = 0x00A7;
                break;
            case 0xFF59:    //  0x0079
                ch = 0x00A8;
                break;
            case 0xFF5A:    //  0x007A
                ch = 0x00A9;
                break;
            case 0xFF5B:    //  0x007B
                ch = 0x0043;
                break;
            case 0xFF5C:    //  0x007C
                ch = 0x00BB;
                break;
            case 0xFF5D:    //  0x007D
                ch = 0x0047;
                break;
            // Trace: 0xFF5E gives 0xDC, which is 220, and the table decodes 220 as 0x007E.
            case 0xFF5E:    //  0x007E
                ch = 0x00DC;
                break;
            // Trace: 0x203E gives 0xBC, which is 188, and the table decodes 188 as 0x00AF. This is
            // not the same char, so it does not survive a round trip.
            case 0x203E:
                ch = 0x00BC;
                break;
            // Trace: 0x0178 gives 0xE8, which is 232, and the table decodes 232 as 0x0059.
            case 0x0178:
                ch = 0x00E8;
                break;
            // Any char that is in neither the table nor the cases above ends here, including any
            // char outside the fullwidth range 0xFF01 to 0xFF5E apart from the two single cases.
            // Encoding never fails or throws; it falls back to byte 0x6F.
            default:        //  unmapped characters become '?'
                ch = 0x006F;
                break;
        }

        // Every value assigned in the switch fits in 0 to 0xFF, so the cast to byte keeps its low
        // 8 bits unchanged, and only its sign as seen by Java differs.
        b = (int)ch;
        return (byte) b;
    }

    /**
     * decodeByte and encodeChar are not inverse for every input: switch-mapped chars and chars
     * that fall back to 0x6F decode to a different char.
     */
    @Override
    public char decodeByte(byte b) {
        // Masking with 0xFF turns the signed byte into the unsigned key range 0 to 255; for
        // example -16 becomes 240, which the table maps to 0x0030. Because every key from 0 to 255
        // is present, get never returns null here and the unboxing cannot throw, as long as
        // nothing else has removed entries from the public map.
        return (char)(int)(byteToCharMap.get(b & 0x00FF)) ;
    }
}
