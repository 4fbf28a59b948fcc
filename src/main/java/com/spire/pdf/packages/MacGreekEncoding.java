/*
 * Converts between single bytes and char values through a fixed 256-entry table, as a
 * SingleByteEncoding subclass. A static initializer fills byteToChar with one entry for every
 * unsigned byte value from 0 to 255, then builds charToByte by inverting it, so both maps are
 * ready before any instance exists. decodeByte masks the signed byte into 0..255 and looks it up
 * in byteToChar. encodeChar looks the char up in charToByte, then tries two fixed cases, and
 * otherwise yields byte 63. Both maps are public static fields shared by every instance, so a
 * change made through those fields alters decoding and encoding everywhere.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Instances add no fields of their own; every lookup goes through the two static maps below.
 */
public class MacGreekEncoding extends SingleByteEncoding
{

    /**
     * Passes 10006 to the SingleByteEncoding constructor and sets nothing else, because the
     * translation tables live in static fields that are filled when the class loads.
     */
    public MacGreekEncoding()
    {
        super(10006);
    }

    /**
     * Maps one byte to its char. Java bytes are signed, so the byte is widened and masked into
     * 0..255 before the lookup; without the mask, byte values from -128 to -1 would become
     * negative keys that byteToChar does not hold.
     */
    @Override
    public char decodeByte(byte input)
    {
        // Worked example: input -1 gives -1 & 255 = 255, and byteToChar maps 255 to 63648, so the
        // result is (char) 63648; input 65 stays 65 and decodes to 65. Every key from 0 to 255 is
        // present, so get always finds an entry here and intValue is never called on null.
        return (char) byteToChar.get(input & 255).intValue();
    }

    /**
     * Maps one char to a byte in three steps: the inverted table, then two fixed cases, and
     * finally 63 when neither matches. The result is a signed Java byte, so table values from 128
     * to 255 come back negative.
     */
    @Override
    public byte encodeChar(char input)
    {
        // Integer.valueOf widens the char to int and boxes it, because charToByte's keys are
        // Integer objects and a Character key would never match them. Checking containsKey first
        // keeps get from returning null that would then be unboxed.
        if(charToByte.containsKey(Integer.valueOf(input)))
            return charToByte.get(Integer.valueOf(input)).byteValue();
        // Reached only for chars that have no key in charToByte.
        switch(input)
        {
        case 933: 
            // -53 is the signed form of unsigned byte 203, since 203 - 256 = -53.
            return -53;
        case 63648: 
            // -1 is the signed form of unsigned byte 255, since 255 - 256 = -1.
            return -1;
        }
        // unmapped characters become '?'
        return 63;
    }

    /**
     * Keys are unsigned byte values from 0 to 255, and each value is the char code that byte
     * decodes to. The field is public and static, so all instances share it and other code can
     * read or change it; decodeByte relies on every key from 0 to 255 staying present.
     */
    public static HashMap<Integer, Integer> byteToChar;
    /**
     * Reverse of byteToChar, keyed by char code with the unsigned byte value as the value. It is
     * built once from byteToChar in the static initializer and never rebuilt, so later edits to
     * byteToChar do not reach it.
     */
    public static HashMap<Integer, Integer> charToByte;

    /**
     * Runs once when the class is initialized, before the constructor or either method can touch
     * the maps, so the tables are complete by the first call.
     */
    static 
    {
        // The maps are created with raw types and take their element types from the fields; every
        // put below boxes through Integer.valueOf, so both keys and values are Integer.
        byteToChar = new HashMap();
        charToByte = new HashMap();
        // Keys 0 through 127 map to the same number. Bytes in that range therefore decode to the
        // char with the same code and, after the inversion, encode back to that same byte: byte 65
        // decodes to 65, and char 65 encodes to 65.
        byteToChar.put(Integer.valueOf(0), Integer.valueOf(0));
        byteToChar.put(Integer.valueOf(1), Integer.valueOf(1));
        byteToChar.put(Integer.valueOf(2), Integer.valueOf(2));
        byteToChar.put(Integer.valueOf(3), Integer.valueOf(3));
        byteToChar.put(Integer.valueOf(4), Integer.valueOf(4));
        byteToChar.put(Integer.valueOf(5), Integer.valueOf(5));
        byteToChar.put(Integer.valueOf(6), Integer.valueOf(6));
        byteToChar.put(Integer.valueOf(7), Integer.valueOf(7));
        byteToChar.put(Integer.valueOf(8), Integer.valueOf(8));
        byteToChar.put(Integer.valueOf(9), Integer.valueOf(9));
        byteToChar.put(Integer.valueOf(10), Integer.valueOf(10));
        byteToChar.put(Integer.valueOf(11), Integer.valueOf(11));
        byteToChar.put(Integer.valueOf(12), Integer.valueOf(12));
        byteToChar.put(Integer.valueOf(13), Integer.valueOf(13));
        byteToChar.put(Integer.valueOf(14), Integer.valueOf(14));
        byteToChar.put(Integer.valueOf(15), Integer.valueOf(15));
        byteToChar.put(Integer.valueOf(16), Integer.valueOf(16));
        byteToChar.put(Integer.valueOf(17), Integer.valueOf(17));
        byteToChar.put(Integer.valueOf(18), Integer.valueOf(18));
        byteToChar.put(Integer.valueOf(19), Integer.valueOf(19));
        byteToChar.put(Integer.valueOf(20), Integer.valueOf(20));
        byteToChar.put(Integer.valueOf(21), Integer.valueOf(21));
        byteToChar.put(Integer.valueOf(22), Integer.valueOf(22));
        byteToChar.put(Integer.valueOf(23), Integer.valueOf(23));
        byteToChar.put(Integer.valueOf(24), Integer.valueOf(24));
        byteToChar.put(Integer.valueOf(25), Integer.valueOf(25));
        byteToChar.put(Integer.valueOf(26), Integer.valueOf(26));
        byteToChar.put(Integer.valueOf(27), Integer.valueOf(27));
        byteToChar.put(Integer.valueOf(28), Integer.valueOf(28));
        byteToChar.put(Integer.valueOf(29), Integer.valueOf(29));
        byteToChar.put(Integer.valueOf(30), Integer.valueOf(30));
        byteToChar.put(Integer.valueOf(31), Integer.valueOf(31));
        byteToChar.put(Integer.valueOf(32), Integer.valueOf(32));
        byteToChar.put(Integer.valueOf(33), Integer.valueOf(33));
        byteToChar.put(Integer.valueOf(34), Integer.valueOf(34));
        byteToChar.put(Integer.valueOf(35), Integer.valueOf(35));
        byteToChar.put(Integer.valueOf(36), Integer.valueOf(36));
        byteToChar.put(Integer.valueOf(37), Integer.valueOf(37));
        byteToChar.put(Integer.valueOf(38), Integer.valueOf(38));
        byteToChar.put(Integer.valueOf(39), Integer.valueOf(39));
        byteToChar.put(Integer.valueOf(40), Integer.valueOf(40));
        byteToChar.put(Integer.valueOf(41), Integer.valueOf(41));
        byteToChar.put(Integer.valueOf(42), Integer.valueOf(42));
        byteToChar.put(Integer.valueOf(43), Integer.valueOf(43));
        byteToChar.put(Integer.valueOf(44), Integer.valueOf(44));
        byteToChar.put(Integer.valueOf(45), Integer.valueOf(45));
        byteToChar.put(Integer.valueOf(46), Integer.valueOf(46));
        byteToChar.put(Integer.valueOf(47), Integer.valueOf(47));
        byteToChar.put(Integer.valueOf(48), Integer.valueOf(48));
        byteToChar.put(Integer.valueOf(49), Integer.valueOf(49));
        byteToChar.put(Integer.valueOf(50), Integer.valueOf(50));
        byteToChar.put(Integer.valueOf(51), Integer.valueOf(51));
        byteToChar.put(Integer.valueOf(52), Integer.valueOf(52));
        byteToChar.put(Integer.valueOf(53), Integer.valueOf(53));
        byteToChar.put(Integer.valueOf(54), Integer.valueOf(54));
        byteToChar.put(Integer.valueOf(55), Integer.valueOf(55));
        byteToChar.put(Integer.valueOf(56), Integer.valueOf(56));
        byteToChar.put(Integer.valueOf(57), Integer.valueOf(57));
        byteToChar.put(Integer.valueOf(58), Integer.valueOf(58));
        byteToChar.put(Integer.valueOf(59), Integer.valueOf(59));
        byteToChar.put(Integer.valueOf(60), Integer.valueOf(60));
        byteToChar.put(Integer.valueOf(61), Integer.valueOf(61));
        byteToChar.put(Integer.valueOf(62), Integer.valueOf(62));
        byteToChar.put(Integer.valueOf(63), Integer.valueOf(63));
        byteToChar.put(Integer.valueOf(64), Integer.valueOf(64));
        byteToChar.put(Integer.valueOf(65), Integer.valueOf(65));
        byteToChar.put(Integer.valueOf(66), Integer.valueOf(66));
        byteToChar.put(Integer.valueOf(67), Integer.valueOf(67));
        byteToChar.put(Integer.valueOf(68), Integer.valueOf(68));
        byteToChar.put(Integer.valueOf(69), Integer.valueOf(69));
        byteToChar.put(Integer.valueOf(70), Integer.valueOf(70));
        byteToChar.put(Integer.valueOf(71), Integer.valueOf(71));
        byteToChar.put(Integer.valueOf(72), Integer.valueOf(72));
        byteToChar.put(Integer.valueOf(73), Integer.valueOf(73));
        byteToChar.put(Integer.valueOf(74), Integer.valueOf(74));
        byteToChar.put(Integer.valueOf(75), Integer.valueOf(75));
        byteToChar.put(Integer.valueOf(76), Integer.valueOf(76));
        byteToChar.put(Integer.valueOf(77), Integer.valueOf(77));
        byteToChar.put(Integer.valueOf(78), Integer.valueOf(78));
        byteToChar.put(Integer.valueOf(79), Integer.valueOf(79));
        byteToChar.put(Integer.valueOf(80), Integer.valueOf(80));
        byteToChar.put(Integer.valueOf(81), Integer.valueOf(81));
        byteToChar.put(Integer.valueOf(82), Integer.valueOf(82));
        byteToChar.put(Integer.valueOf(83), Integer.valueOf(83));
        byteToChar.put(Integer.valueOf(84), Integer.valueOf(84));
        byteToChar.put(Integer.valueOf(85), Integer.valueOf(85));
        byteToChar.put(Integer.valueOf(86), Integer.valueOf(86));
        byteToChar.put(Integer.valueOf(87), Integer.valueOf(87));
        byteToChar.put(Integer.valueOf(88), Integer.valueOf(88));
        byteToChar.put(Integer.valueOf(89), Integer.valueOf(89));
        byteToChar.put(Integer.valueOf(90), Integer.valueOf(90));
        byteToChar.put(Integer.valueOf(91), Integer.valueOf(91));
        byteToChar.put(Integer.valueOf(92), Integer.valueOf(92));
        byteToChar.put(Integer.valueOf(93), Integer.valueOf(93));
        byteToChar.put(Integer.valueOf(94), Integer.valueOf(94));
        byteToChar.put(Integer.valueOf(95), Integer.valueOf(95));
        byteToChar.put(Integer.valueOf(96), Integer.valueOf(96));
        byteToChar.put(Integer.valueOf(97), Integer.valueOf(97));
        byteToChar.put(Integer.valueOf(98), Integer.valueOf(98));
        byteToChar.put(Integer.valueOf(99), Integer.valueOf(99));
        byteToChar.put(Integer.valueOf(100), Integer.valueOf(100));
        byteToChar.put(Integer.valueOf(101), Integer.valueOf(101));
        byteToChar.put(Integer.valueOf(102), Integer.valueOf(102));
        byteToChar.put(Integer.valueOf(103), Integer.valueOf(103));
        byteToChar.put(Integer.valueOf(104), Integer.valueOf(104));
        byteToChar.put(Integer.valueOf(105), Integer.valueOf(105));
        byteToChar.put(Integer.valueOf(106), Integer.valueOf(106));
        byteToChar.put(Integer.valueOf(107), Integer.valueOf(107));
        byteToChar.put(Integer.valueOf(108), Integer.valueOf(108));
        byteToChar.put(Integer.valueOf(109), Integer.valueOf(109));
        byteToChar.put(Integer.valueOf(110), Integer.valueOf(110));
        byteToChar.put(Integer.valueOf(111), Integer.valueOf(111));
        byteToChar.put(Integer.valueOf(112), Integer.valueOf(112));
        byteToChar.put(Integer.valueOf(113), Integer.valueOf(113));
        byteToChar.put(Integer.valueOf(114), Integer.valueOf(114));
        byteToChar.put(Integer.valueOf(115), Integer.valueOf(115));
        byteToChar.put(Integer.valueOf(116), Integer.valueOf(116));
        byteToChar.put(Integer.valueOf(117), Integer.valueOf(117));
        byteToChar.put(Integer.valueOf(118), Integer.valueOf(118));
        byteToChar.put(Integer.valueOf(119), Integer.valueOf(119));
        byteToChar.put(Integer.valueOf(120), Integer.valueOf(120));
        byteToChar.put(Integer.valueOf(121), Integer.valueOf(121));
        byteToChar.put(Integer.valueOf(122), Integer.valueOf(122));
        byteToChar.put(Integer.valueOf(123), Integer.valueOf(123));
        byteToChar.put(Integer.valueOf(124), Integer.valueOf(124));
        byteToChar.put(Integer.valueOf(125), Integer.valueOf(125));
        byteToChar.put(Integer.valueOf(126), Integer.valueOf(126));
        byteToChar.put(Integer.valueOf(127), Integer.valueOf(127));
        // From key 128 upward the values differ from the keys, and several exceed 255, so a plain
        // cast of the byte cannot produce these chars and each needs this table in both
        // directions. Example: byte 128 decodes to 196, and encodeChar((char) 196) returns (byte)
        // 128, which is -128.
        byteToChar.put(Integer.valueOf(128), Integer.valueOf(196));
        byteToChar.put(Integer.valueOf(129), Integer.valueOf(185));
        byteToChar.put(Integer.valueOf(130), Integer.valueOf(178));
        byteToChar.put(Integer.valueOf(131), Integer.valueOf(201));
        byteToChar.put(Integer.valueOf(132), Integer.valueOf(179));
        byteToChar.put(Integer.valueOf(133), Integer.valueOf(214));
        byteToChar.put(Integer.valueOf(134), Integer.valueOf(220));
        byteToChar.put(Integer.valueOf(135), Integer.valueOf(901));
        byteToChar.put(Integer.valueOf(136), Integer.valueOf(224));
        byteToChar.put(Integer.valueOf(137), Integer.valueOf(226));
        byteToChar.put(Integer.valueOf(138), Integer.valueOf(228));
        byteToChar.put(Integer.valueOf(139), Integer.valueOf(900));
        byteToChar.put(Integer.valueOf(140), Integer.valueOf(168));
        byteToChar.put(Integer.valueOf(141), Integer.valueOf(231));
        byteToChar.put(Integer.valueOf(142), Integer.valueOf(233));
        byteToChar.put(Integer.valueOf(143), Integer.valueOf(232));
        byteToChar.put(Integer.valueOf(144), Integer.valueOf(234));
        byteToChar.put(Integer.valueOf(145), Integer.valueOf(235));
        byteToChar.put(Integer.valueOf(146), Integer.valueOf(163));
        byteToChar.put(Integer.valueOf(147), Integer.valueOf(8482));
        byteToChar.put(Integer.valueOf(148), Integer.valueOf(238));
        byteToChar.put(Integer.valueOf(149), Integer.valueOf(239));
        byteToChar.put(Integer.valueOf(150), Integer.valueOf(8226));
        byteToChar.put(Integer.valueOf(151), Integer.valueOf(189));
        byteToChar.put(Integer.valueOf(152), Integer.valueOf(8240));
        byteToChar.put(Integer.valueOf(153), Integer.valueOf(244));
        byteToChar.put(Integer.valueOf(154), Integer.valueOf(246));
        byteToChar.put(Integer.valueOf(155), Integer.valueOf(166));
        byteToChar.put(Integer.valueOf(156), Integer.valueOf(173));
        byteToChar.put(Integer.valueOf(157), Integer.valueOf(249));
        byteToChar.put(Integer.valueOf(158), Integer.valueOf(251));
        byteToChar.put(Integer.valueOf(159), Integer.valueOf(252));
        byteToChar.put(Integer.valueOf(160), Integer.valueOf(8224));
        byteToChar.put(Integer.valueOf(161), Integer.valueOf(915));
        byteToChar.put(Integer.valueOf(162), Integer.valueOf(916));
        byteToChar.put(Integer.valueOf(163), Integer.valueOf(920));
        byteToChar.put(Integer.valueOf(164), Integer.valueOf(923));
        byteToChar.put(Integer.valueOf(165), Integer.valueOf(926));
        byteToChar.put(Integer.valueOf(166), Integer.valueOf(928));
        byteToChar.put(Integer.valueOf(167), Integer.valueOf(223));
        byteToChar.put(Integer.valueOf(168), Integer.valueOf(174));
        byteToChar.put(Integer.valueOf(169), Integer.valueOf(169));
        byteToChar.put(Integer.valueOf(170), Integer.valueOf(931));
        byteToChar.put(Integer.valueOf(171), Integer.valueOf(938));
        byteToChar.put(Integer.valueOf(172), Integer.valueOf(167));
        byteToChar.put(Integer.valueOf(173), Integer.valueOf(8800));
        byteToChar.put(Integer.valueOf(174), Integer.valueOf(176));
        byteToChar.put(Integer.valueOf(175), Integer.valueOf(903));
        byteToChar.put(Integer.valueOf(176), Integer.valueOf(913));
        byteToChar.put(Integer.valueOf(177), Integer.valueOf(177));
        byteToChar.put(Integer.valueOf(178), Integer.valueOf(8804));
        byteToChar.put(Integer.valueOf(179), Integer.valueOf(8805));
        byteToChar.put(Integer.valueOf(180), Integer.valueOf(165));
        byteToChar.put(Integer.valueOf(181), Integer.valueOf(914));
        byteToChar.put(Integer.valueOf(182), Integer.valueOf(917));
        byteToChar.put(Integer.valueOf(183), Integer.valueOf(918));
        byteToChar.put(Integer.valueOf(184), Integer.valueOf(919));
        byteToChar.put(Integer.valueOf(185), Integer.valueOf(921));
        byteToChar.put(Integer.valueOf(186), Integer.valueOf(922));
        byteToChar.put(Integer.valueOf(187), Integer.valueOf(924));
        byteToChar.put(Integer.valueOf(188), Integer.valueOf(934));
        byteToChar.put(Integer.valueOf(189), Integer.valueOf(939));
        byteToChar.put(Integer.valueOf(190), Integer.valueOf(936));
        byteToChar.put(Integer.valueOf(191), Integer.valueOf(937));
        byteToChar.put(Integer.valueOf(192), Integer.valueOf(940));
        byteToChar.put(Integer.valueOf(193), Integer.valueOf(925));
        byteToChar.put(Integer.valueOf(194), Integer.valueOf(172));
        byteToChar.put(Integer.valueOf(195), Integer.valueOf(927));
        byteToChar.put(Integer.valueOf(196), Integer.valueOf(929));
        byteToChar.put(Integer.valueOf(197), Integer.valueOf(8776));
        byteToChar.put(Integer.valueOf(198), Integer.valueOf(932));
        byteToChar.put(Integer.valueOf(199), Integer.valueOf(171));
        byteToChar.put(Integer.valueOf(200), Integer.valueOf(187));
        byteToChar.put(Integer.valueOf(201), Integer.valueOf(8230));
        byteToChar.put(Integer.valueOf(202), Integer.valueOf(160));
        byteToChar.put(Integer.valueOf(203), Integer.valueOf(933));
        byteToChar.put(Integer.valueOf(204), Integer.valueOf(935));
        byteToChar.put(Integer.valueOf(205), Integer.valueOf(902));
        byteToChar.put(Integer.valueOf(206), Integer.valueOf(904));
        byteToChar.put(Integer.valueOf(207), Integer.valueOf(339));
        byteToChar.put(Integer.valueOf(208), Integer.valueOf(8211));
        byteToChar.put(Integer.valueOf(209), Integer.valueOf(8213));
        byteToChar.put(Integer.valueOf(210), Integer.valueOf(8220));
        byteToChar.put(Integer.valueOf(211), Integer.valueOf(8221));
        byteToChar.put(Integer.valueOf(212), Integer.valueOf(8216));
        byteToChar.put(Integer.valueOf(213), Integer.valueOf(8217));
        byteToChar.put(Integer.valueOf(214), Integer.valueOf(247));
        byteToChar.put(Integer.valueOf(215), Integer.valueOf(905));
        byteToChar.put(Integer.valueOf(216), Integer.valueOf(906));
        byteToChar.put(Integer.valueOf(217), Integer.valueOf(908));
        byteToChar.put(Integer.valueOf(218), Integer.valueOf(910));
        byteToChar.put(Integer.valueOf(219), Integer.valueOf(941));
        byteToChar.put(Integer.valueOf(220), Integer.valueOf(942));
        byteToChar.put(Integer.valueOf(221), Integer.valueOf(943));
        byteToChar.put(Integer.valueOf(222), Integer.valueOf(972));
        byteToChar.put(Integer.valueOf(223), Integer.valueOf(911));
        byteToChar.put(Integer.valueOf(224), Integer.valueOf(973));
        byteToChar.put(Integer.valueOf(225), Integer.valueOf(945));
        byteToChar.put(Integer.valueOf(226), Integer.valueOf(946));
        byteToChar.put(Integer.valueOf(227), Integer.valueOf(968));
        byteToChar.put(Integer.valueOf(228), Integer.valueOf(948));
        byteToChar.put(Integer.valueOf(229), Integer.valueOf(949));
        byteToChar.put(Integer.valueOf(230), Integer.valueOf(966));
        byteToChar.put(Integer.valueOf(231), Integer.valueOf(947));
        byteToChar.put(Integer.valueOf(232), Integer.valueOf(951));
        byteToChar.put(Integer.valueOf(233), Integer.valueOf(953));
        byteToChar.put(Integer.valueOf(234), Integer.valueOf(958));
        byteToChar.put(Integer.valueOf(235), Integer.valueOf(954));
        byteToChar.put(Integer.valueOf(236), Integer.valueOf(955));
        byteToChar.put(Integer.valueOf(237), Integer.valueOf(956));
        byteToChar.put(Integer.valueOf(238), Integer.valueOf(957));
        byteToChar.put(Integer.valueOf(239), Integer.valueOf(959));
        byteToChar.put(Integer.valueOf(240), Integer.valueOf(960));
        byteToChar.put(Integer.valueOf(241), Integer.valueOf(974));
        byteToChar.put(Integer.valueOf(242), Integer.valueOf(961));
        byteToChar.put(Integer.valueOf(243), Integer.valueOf(963));
        byteToChar.put(Integer.valueOf(244), Integer.valueOf(964));
        byteToChar.put(Integer.valueOf(245), Integer.valueOf(952));
        byteToChar.put(Integer.valueOf(246), Integer.valueOf(969));
        byteToChar.put(Integer.valueOf(247), Integer.valueOf(962));
        byteToChar.put(Integer.valueOf(248), Integer.valueOf(967));
        byteToChar.put(Integer.valueOf(249), Integer.valueOf(965));
        byteToChar.put(Integer.valueOf(250), Integer.valueOf(950));
        byteToChar.put(Integer.valueOf(251), Integer.valueOf(970));
        byteToChar.put(Integer.valueOf(252), Integer.valueOf(971));
        byteToChar.put(Integer.valueOf(253), Integer.valueOf(912));
        byteToChar.put(Integer.valueOf(254), Integer.valueOf(944));
        // Key 255 is the last entry, so after this line byteToChar holds exactly 256 keys, 0
        // through 255, one for each possible masked byte in decodeByte.
        byteToChar.put(Integer.valueOf(255), Integer.valueOf(63648));
        // Inverts byteToChar into charToByte. It must run after every put above, because an entry
        // added later would never reach the reverse map. Raw Iterator and Map.Entry types make the
        // casts to Integer on the next line necessary.
        for(Iterator iterator = byteToChar.entrySet().iterator(); iterator.hasNext();)
        {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Each value becomes a key. If two bytes ever shared a value, the one visited last
            // would overwrite the other, and encodeChar would return that byte; HashMap does not
            // specify its iteration order.
            charToByte.put((Integer)entry.getValue(), (Integer)entry.getKey());
        }

    }
}
