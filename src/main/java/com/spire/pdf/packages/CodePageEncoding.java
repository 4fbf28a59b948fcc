/*
 * Converts between Java chars and single bytes using two static lookup maps shared by every
 * instance, identified to the superclass only by the number 20278. byteToUnicode is written out by
 * hand with one code point for each byte value from 0 to 255. unicodeToByte is derived from it in
 * the static initializer, so both maps are complete before encodeChar or decodeByte can run.
 * decodeByte is a single lookup of the unsigned byte. encodeChar tries the inverse map first, then
 * a switch of extra characters folded onto bytes the table already uses, and last a fixed fallback
 * byte, so it returns a byte for any char and never throws.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CodePageEncoding extends SingleByteEncoding
{
    /**
     * Keys are unsigned byte values (0 to 255, never negative) and values are code points;
     * decodeByte depends on every one of the 256 keys being present, so removing or renumbering an
     * entry would make decodeByte fail with a NullPointerException on unboxing.
     */
    public static HashMap<Integer, Integer> byteToUnicode = new HashMap<Integer, Integer>();
    /**
     * Never filled by hand: it is the exact inverse of byteToUnicode, rebuilt in the static block,
     * so an edit to the forward table automatically changes what encodeChar produces for that code
     * point.
     */
    public static HashMap<Integer, Integer> unicodeToByte = new HashMap<Integer, Integer>();

    /**
     * Runs once when the class is initialized, before any instance exists. The forward puts must
     * all come before the inversion loop, because the loop copies only what byteToUnicode holds at
     * that moment.
     */
    static
    {

        // Keys run from 0 to 255 in order with none skipped, and every value written here is at
        // most 0x00FF, so decodeByte always yields a char in the range 0x0000 to 0x00FF.
        byteToUnicode.put(0, 0x0000);
        byteToUnicode.put(1, 0x0001);
        byteToUnicode.put(2, 0x0002);
        byteToUnicode.put(3, 0x0003);
        byteToUnicode.put(4, 0x009C);
        byteToUnicode.put(5, 0x0009);
        byteToUnicode.put(6, 0x0086);
        byteToUnicode.put(7, 0x007F);
        byteToUnicode.put(8, 0x0097);
        byteToUnicode.put(9, 0x008D);
        byteToUnicode.put(10, 0x008E);
        byteToUnicode.put(11, 0x000B);
        byteToUnicode.put(12, 0x000C);
        byteToUnicode.put(13, 0x000D);
        byteToUnicode.put(14, 0x000E);
        byteToUnicode.put(15, 0x000F);
        byteToUnicode.put(16, 0x0010);
        byteToUnicode.put(17, 0x0011);
        byteToUnicode.put(18, 0x0012);
        byteToUnicode.put(19, 0x0013);
        byteToUnicode.put(20, 0x009D);
        byteToUnicode.put(21, 0x0085);
        byteToUnicode.put(22, 0x0008);
        byteToUnicode.put(23, 0x0087);
        byteToUnicode.put(24, 0x0018);
        byteToUnicode.put(25, 0x0019);
        byteToUnicode.put(26, 0x0092);
        byteToUnicode.put(27, 0x008F);
        byteToUnicode.put(28, 0x001C);
        byteToUnicode.put(29, 0x001D);
        byteToUnicode.put(30, 0x001E);
        byteToUnicode.put(31, 0x001F);
        byteToUnicode.put(32, 0x0080);
        byteToUnicode.put(33, 0x0081);
        byteToUnicode.put(34, 0x0082);
        byteToUnicode.put(35, 0x0083);
        byteToUnicode.put(36, 0x0084);
        byteToUnicode.put(37, 0x000A);
        byteToUnicode.put(38, 0x0017);
        byteToUnicode.put(39, 0x001B);
        byteToUnicode.put(40, 0x0088);
        byteToUnicode.put(41, 0x0089);
        byteToUnicode.put(42, 0x008A);
        byteToUnicode.put(43, 0x008B);
        byteToUnicode.put(44, 0x008C);
        byteToUnicode.put(45, 0x0005);
        byteToUnicode.put(46, 0x0006);
        byteToUnicode.put(47, 0x0007);
        byteToUnicode.put(48, 0x0090);
        byteToUnicode.put(49, 0x0091);
        byteToUnicode.put(50, 0x0016);
        byteToUnicode.put(51, 0x0093);
        byteToUnicode.put(52, 0x0094);
        byteToUnicode.put(53, 0x0095);
        byteToUnicode.put(54, 0x0096);
        byteToUnicode.put(55, 0x0004);
        byteToUnicode.put(56, 0x0098);
        byteToUnicode.put(57, 0x0099);
        byteToUnicode.put(58, 0x009A);
        byteToUnicode.put(59, 0x009B);
        byteToUnicode.put(60, 0x0014);
        byteToUnicode.put(61, 0x0015);
        byteToUnicode.put(62, 0x009E);
        byteToUnicode.put(63, 0x001A);
        byteToUnicode.put(64, 0x0020);
        byteToUnicode.put(65, 0x00A0);
        byteToUnicode.put(66, 0x00E2);
        byteToUnicode.put(67, 0x007B);
        byteToUnicode.put(68, 0x00E0);
        byteToUnicode.put(69, 0x00E1);
        byteToUnicode.put(70, 0x00E3);
        byteToUnicode.put(71, 0x007D);
        byteToUnicode.put(72, 0x00E7);
        byteToUnicode.put(73, 0x00F1);
        byteToUnicode.put(74, 0x00A7);
        byteToUnicode.put(75, 0x002E);
        byteToUnicode.put(76, 0x003C);
        byteToUnicode.put(77, 0x0028);
        byteToUnicode.put(78, 0x002B);
        byteToUnicode.put(79, 0x0021);
        byteToUnicode.put(80, 0x0026);
        byteToUnicode.put(81, 0x0060);
        byteToUnicode.put(82, 0x00EA);
        byteToUnicode.put(83, 0x00EB);
        byteToUnicode.put(84, 0x00E8);
        byteToUnicode.put(85, 0x00ED);
        byteToUnicode.put(86, 0x00EE);
        byteToUnicode.put(87, 0x00EF);
        byteToUnicode.put(88, 0x00EC);
        byteToUnicode.put(89, 0x00DF);
        byteToUnicode.put(90, 0x00A4);
        byteToUnicode.put(91, 0x00C5);
        byteToUnicode.put(92, 0x002A);
        byteToUnicode.put(93, 0x0029);
        byteToUnicode.put(94, 0x003B);
        byteToUnicode.put(95, 0x005E);
        byteToUnicode.put(96, 0x002D);
        byteToUnicode.put(97, 0x002F);
        byteToUnicode.put(98, 0x00C2);
        byteToUnicode.put(99, 0x0023);
        byteToUnicode.put(100, 0x00C0);
        byteToUnicode.put(101, 0x00C1);
        byteToUnicode.put(102, 0x00C3);
        byteToUnicode.put(103, 0x0024);
        byteToUnicode.put(104, 0x00C7);
        byteToUnicode.put(105, 0x00D1);
        byteToUnicode.put(106, 0x00F6);
        byteToUnicode.put(107, 0x002C);
        byteToUnicode.put(108, 0x0025);
        byteToUnicode.put(109, 0x005F);
        byteToUnicode.put(110, 0x003E);
        byteToUnicode.put(111, 0x003F);
        byteToUnicode.put(112, 0x00F8);
        byteToUnicode.put(113, 0x005C);
        byteToUnicode.put(114, 0x00CA);
        byteToUnicode.put(115, 0x00CB);
        byteToUnicode.put(116, 0x00C8);
        byteToUnicode.put(117, 0x00CD);
        byteToUnicode.put(118, 0x00CE);
        byteToUnicode.put(119, 0x00CF);
        byteToUnicode.put(120, 0x00CC);
        byteToUnicode.put(121, 0x00E9);
        byteToUnicode.put(122, 0x003A);
        byteToUnicode.put(123, 0x00C4);
        byteToUnicode.put(124, 0x00D6);
        byteToUnicode.put(125, 0x0027);
        byteToUnicode.put(126, 0x003D);
        byteToUnicode.put(127, 0x0022);
        // From here on the keys exceed 127, which a Java byte cannot hold as a positive value:
        // encodeChar turns key 128 into byte -128 through byteValue, and decodeByte's mask turns
        // -128 back into key 128.
        byteToUnicode.put(128, 0x00D8);
        byteToUnicode.put(129, 0x0061);
        byteToUnicode.put(130, 0x0062);
        byteToUnicode.put(131, 0x0063);
        byteToUnicode.put(132, 0x0064);
        byteToUnicode.put(133, 0x0065);
        byteToUnicode.put(134, 0x0066);
        byteToUnicode.put(135, 0x0067);
        byteToUnicode.put(136, 0x0068);
        byteToUnicode.put(137, 0x0069);
        byteToUnicode.put(138, 0x00AB);
        byteToUnicode.put(139, 0x00BB);
        byteToUnicode.put(140, 0x00F0);
        byteToUnicode.put(141, 0x00FD);
        byteToUnicode.put(142, 0x00FE);
        byteToUnicode.put(143, 0x00B1);
        byteToUnicode.put(144, 0x00B0);
        byteToUnicode.put(145, 0x006A);
        byteToUnicode.put(146, 0x006B);
        byteToUnicode.put(147, 0x006C);
        byteToUnicode.put(148, 0x006D);
        byteToUnicode.put(149, 0x006E);
        byteToUnicode.put(150, 0x006F);
        byteToUnicode.put(151, 0x0070);
        byteToUnicode.put(152, 0x0071);
        byteToUnicode.put(153, 0x0072);
        byteToUnicode.put(154, 0x00AA);
        byteToUnicode.put(155, 0x00BA);
        byteToUnicode.put(156, 0x00E6);
        byteToUnicode.put(157, 0x00B8);
        byteToUnicode.put(158, 0x00C6);
        byteToUnicode.put(159, 0x005D);
        byteToUnicode.put(160, 0x00B5);
        byteToUnicode.put(161, 0x00FC);
        byteToUnicode.put(162, 0x0073);
        byteToUnicode.put(163, 0x0074);
        byteToUnicode.put(164, 0x0075);
        byteToUnicode.put(165, 0x0076);
        byteToUnicode.put(166, 0x0077);
        byteToUnicode.put(167, 0x0078);
        byteToUnicode.put(168, 0x0079);
        byteToUnicode.put(169, 0x007A);
        byteToUnicode.put(170, 0x00A1);
        byteToUnicode.put(171, 0x00BF);
        byteToUnicode.put(172, 0x00D0);
        byteToUnicode.put(173, 0x00DD);
        byteToUnicode.put(174, 0x00DE);
        byteToUnicode.put(175, 0x00AE);
        byteToUnicode.put(176, 0x00A2);
        byteToUnicode.put(177, 0x00A3);
        byteToUnicode.put(178, 0x00A5);
        byteToUnicode.put(179, 0x00B7);
        byteToUnicode.put(180, 0x00A9);
        byteToUnicode.put(181, 0x005B);
        byteToUnicode.put(182, 0x00B6);
        byteToUnicode.put(183, 0x00BC);
        byteToUnicode.put(184, 0x00BD);
        byteToUnicode.put(185, 0x00BE);
        byteToUnicode.put(186, 0x00AC);
        byteToUnicode.put(187, 0x007C);
        byteToUnicode.put(188, 0x00AF);
        byteToUnicode.put(189, 0x00A8);
        byteToUnicode.put(190, 0x00B4);
        byteToUnicode.put(191, 0x00D7);
        byteToUnicode.put(192, 0x00E4);
        byteToUnicode.put(193, 0x0041);
        byteToUnicode.put(194, 0x0042);
        byteToUnicode.put(195, 0x0043);
        byteToUnicode.put(196, 0x0044);
        byteToUnicode.put(197, 0x0045);
        byteToUnicode.put(198, 0x0046);
        byteToUnicode.put(199, 0x0047);
        byteToUnicode.put(200, 0x0048);
        byteToUnicode.put(201, 0x0049);
        byteToUnicode.put(202, 0x00AD);
        byteToUnicode.put(203, 0x00F4);
        byteToUnicode.put(204, 0x00A6);
        byteToUnicode.put(205, 0x00F2);
        byteToUnicode.put(206, 0x00F3);
        byteToUnicode.put(207, 0x00F5);
        byteToUnicode.put(208, 0x00E5);
        byteToUnicode.put(209, 0x004A);
        byteToUnicode.put(210, 0x004B);
        byteToUnicode.put(211, 0x004C);
        byteToUnicode.put(212, 0x004D);
        byteToUnicode.put(213, 0x004E);
        byteToUnicode.put(214, 0x004F);
        byteToUnicode.put(215, 0x0050);
        byteToUnicode.put(216, 0x0051);
        byteToUnicode.put(217, 0x0052);
        byteToUnicode.put(218, 0x00B9);
        byteToUnicode.put(219, 0x00FB);
        byteToUnicode.put(220, 0x007E);
        byteToUnicode.put(221, 0x00F9);
        byteToUnicode.put(222, 0x00FA);
        byteToUnicode.put(223, 0x00FF);
        byteToUnicode.put(224, 0x00C9);
        byteToUnicode.put(225, 0x00F7);
        byteToUnicode.put(226, 0x0053);
        byteToUnicode.put(227, 0x0054);
        byteToUnicode.put(228, 0x0055);
        byteToUnicode.put(229, 0x0056);
        byteToUnicode.put(230, 0x0057);
        byteToUnicode.put(231, 0x0058);
        byteToUnicode.put(232, 0x0059);
        byteToUnicode.put(233, 0x005A);
        byteToUnicode.put(234, 0x00B2);
        byteToUnicode.put(235, 0x00D4);
        byteToUnicode.put(236, 0x0040);
        byteToUnicode.put(237, 0x00D2);
        byteToUnicode.put(238, 0x00D3);
        byteToUnicode.put(239, 0x00D5);
        byteToUnicode.put(240, 0x0030);
        byteToUnicode.put(241, 0x0031);
        byteToUnicode.put(242, 0x0032);
        byteToUnicode.put(243, 0x0033);
        byteToUnicode.put(244, 0x0034);
        byteToUnicode.put(245, 0x0035);
        byteToUnicode.put(246, 0x0036);
        byteToUnicode.put(247, 0x0037);
        byteToUnicode.put(248, 0x0038);
        byteToUnicode.put(249, 0x0039);
        byteToUnicode.put(250, 0x00B3);
        byteToUnicode.put(251, 0x00DB);
        byteToUnicode.put(252, 0x00DC);
        byteToUnicode.put(253, 0x00D9);
        byteToUnicode.put(254, 0x00DA);
        byteToUnicode.put(255, 0x009F);

        // Each (byte, code point) pair is flipped into the inverse map. If two bytes ever listed
        // the same code point, the pair visited later would overwrite the earlier one, and HashMap
        // visits entries in hash order, not insertion order.
        for (Map.Entry<Integer, Integer> item : byteToUnicode.entrySet())
        {
            unicodeToByte.put(item.getValue(), item.getKey());
        }
    }


    /**
     * The order of steps is significant: a char found in the table always wins, the switch is
     * consulted only on a miss, and the default byte is used only when both fail.
     */
    @Override
    public byte encodeChar(char c)
    {
        byte b;
        // The cast to int is required. The map's keys are boxed Integers, and a Character key
        // would never be equal to any of them, so without the cast every lookup would miss and
        // fall through to the switch.
        if (unicodeToByte.containsKey((int) c))
        {
            // containsKey has just succeeded, so get cannot return null here; byteValue narrows
            // the stored int, for example 240 becomes the byte -16, which is what the caller
            // writes out.
            return unicodeToByte.get((int) c).byteValue();
        }

        switch (c)
        {
            case '\uFF01':
                b = 0x4F; //0021
                break;
            case '\uFF02':
                b = 0x7F; //0022
                break;
            case '\uff03':
                b = 0x63; //0023
                break;
            case '\uff04':
                b = 0x67; //0024
                break;
            case '\uff05':
                b = 0x6c; //0025
                break;
            case '\uff06':
                b = 0x50; //0026
                break;
            case '\uff07':
                b = 0x7d; //0027
                break;
            case '\uff08':
                b = 0x4d; //0028
                break;
            case '\uff09':
                b = 0x5d; //0029
                break;
            case '\uff0a':
                b = 0x5c; //002A
                break;
            case '\uff0b':
                b = 0x4e; //002B
                break;
            case '\uff0c':
                b = 0x6b; //002C
                break;
            case '\uff0d':
                b = 0x60; //002D
                break;
            case '\uff0e':
                b = 0x4b; //002E
                break;
            case '\uff0f':
                b = 0x61; //002F
                break;
            case '\uff10':
                // The explicit (byte) cast is needed for literals above 0x7F: 0xf0 is the int 240,
                // outside the byte range, and the cast wraps it to -16. Literals such as 0x4F fit
                // in a byte and compile without the cast.
                b = (byte) 0xf0; // 0030
                break;
            case '\uff11':
                b = (byte) 0xf1; // 0031
                break;
            case '\uff12':
                b = (byte) 0xf2; // 0032
                break;
            case '\uff13':
                b = (byte) 0xf3; // 0033
                break;
            case '\uff14':
                b = (byte) 0xf4; // 0034
                break;
            case '\uff15':
                b = (byte) 0xf5; // 0035
                break;
            case '\uff16':
                b = (byte) 0xf6; // 0036
                break;
            case '\uff17':
                b = (byte) 0xf7; // 0037
                break;
            case '\uff18':
                b = (byte) 0xf8; // 0038
                break;
            case '\uff19':
                b = (byte) 0xf9; // 0039
                break;
            case '\uff1a':
                b = 0x7a; //003A
                break;
            case '\uff1b':
                b = 0x5e; //003B
                break;
            case '\uff1c':
                b = 0x4c; //003C
                break;
            case '\uff1d':
                b = 0x7e; //003D
                break;
            case '\uff1e':
                b = 0x6e; //003E
                break;
            case '\uff20':
                b = (byte) 0xec; //0040
                break;
            case '\uff21':
                b = (byte) 0xc1; //0041
                break;
            case '\uff22':
                b = (byte) 0xc2; //0042
                break;
            case '\uff23':
                b = (byte) 0xc3; //0043
                break;
            case '\uff24':
                b = (byte) 0xc4; //0044
                break;
            case '\uff25':
                b = (byte) 0xc5; //0045
                break;
            case '\uff26':
                b = (byte) 0xc6; //0046
                break;
            case '\uff27':
                b = (byte) 0xc7; //0047
                break;
            case '\uff28':
                b = (byte) 0xc8; //0048
                break;
            case '\uff29':
                b = (byte) 0xc9; //0049
                break;
            case '\uff2a':
                b = (byte) 0xd1; //004A
                break;
            case '\uff2b':
                b = (byte) 0xd2; //004B
                break;
            case '\uff2c':
                b = (byte) 0xd3; //004C
                break;
            case '\uff2d':
                b = (byte) 0xd4; //004D
                break;
            case '\uff2e':
                b = (byte) 0xd5; //004E
                break;
            case '\uff2f':
                b = (byte) 0xd6; //004F
                break;
            case '\uff30':
                b = (byte) 0xd7; //0050
                break;
            case '\uff31':
                b = (byte) 0xd8; //0051
                break;
            case '\uff32':
                b = (byte) 0xd9; //0052
                break;
            case '\uff33':
                b = (byte) 0xe2; //0053
                break;
            case '\uff34':
                b = (byte) 0xe3; //0054
                break;
            case '\uff35':
                b = (byte) 0xe4; //0055
                break;
            case '\uff36':
                b = (byte) 0xe5; //0056
                break;
            case '\uff37':
                b = (byte) 0xe6; //0057
                break;
            case '\uff38':
                b = (byte) 0xe7; //0058
                break;
            case '\uff39':
                b = (byte) 0xe8; //0059
                break;
            case '\uff3a':
                b = (byte) 0xe9; //005A
                break;
            case '\uff3b':
                b = (byte) 0xb5; //005B
                break;
            case '\uff3c':
                b = 0x71; //005C
                break;
            case '\uff3d':
                b = (byte) 0x9f; //005D
                break;
            case '\uff3e':
                b = 0x5f; //005E
                break;
            case '\uff3f':
                b = 0x6d; //005F
                break;
            case '\uff40':
                b = 0x51; //0060
                break;
            case '\uff41':
                b = (byte) 0x81; //0061
                break;
            case '\uff42':
                b = (byte) 0x82; //0062
                break;
            case '\uff43':
                b = (byte) 0x83; //0063
                break;
            case '\uff44':
                b = (byte) 0x84; //0064
                break;
            case '\uff45':
                b = (byte) 0x85; //0065
                break;
            case '\uff46':
                b = (byte) 0x86; //0066
                break;
            case '\uff47':
                b = (byte) 0x87; //0067
                break;
            case '\uff48':
                b = (byte) 0x88; //0068
                break;
            case '\uff49':
                b = (byte) 0x89; //0069
                break;
            case '\uff4a':
                b = (byte) 0x91; //006A
                break;
            case '\uff4b':
                b = (byte) 0x92; //006B
                break;
            case '\uff4c':
                b = (byte) 0x93; //006C
                break;
            case '\uff4d':
                b = (byte) 0x94; //006D
                break;
            case '\uff4e':
                b = (byte) 0x95; //006E
                break;
            case '\uff4f':
                b = (byte) 0x96; //006F
                break;
            case '\uff50':
                b = (byte) 0x97; //0070
                break;
            case '\uff51':
                b = (byte) 0x98; //0071
                break;
            case '\uff52':
                b = (byte) 0x99; //0072
                break;
            case '\uff53':
                b = (byte) 0xa2; //0073
                break;
            case '\uff54':
                b = (byte) 0xa3; //0074
                break;
            case '\uff55':
                b = (byte) 0xa4; //0075
                break;
            case '\uff56':
                b = (byte) 0xa5; //0076
                break;
            case '\uff57':
                b = (byte) 0xa6; //0077
                break;
            case '\uff58':
                b = (byte) 0xa7; //0078
                break;
            case '\uff59':
                b = (byte) 0xa8; //0079
                break;
            case '\uff5a':
                b = (byte) 0xa9; //007A
                break;
            case '\uff5b':
                b = 0x43; //007B
                break;
            case '\uff5c':
                b = (byte) 0xbb; //007C
                break;
            case '\uff5d':
                b = 0x47; //007D
                break;
            case '\uff5e':
                b = (byte) 0xdc; //007E
                break;
            case '\u203e':
                b = (byte) 0xbc; //203E
                break;
            case 0x178:
                b = (byte) 0xe8; //0178
                break;
            // Any char not in the table and not listed above becomes 0x6F. decodeByte then returns
            // whatever byteToUnicode holds for key 111, so an unmapped character loses its
            // identity rather than raising an error.
            default:
                b = 0x6F;
                break;
        }
        return b;
    }

    /**
     * Masking with 0xff converts the signed byte to its unsigned key, for example -1 becomes 255,
     * which decodes to 0x009F. Because all 256 keys exist, the lookup succeeds for every possible
     * byte.
     */
    @Override
    public char decodeByte(byte b)
    {
        return (char) byteToUnicode.get(b & 0xff).intValue();
    }

    /**
     * The instance has no state of its own; it only passes 20278 to SingleByteEncoding, and all
     * conversions go through the shared static maps.
     */
    public CodePageEncoding()
    {
        super(20278);
    }
}
