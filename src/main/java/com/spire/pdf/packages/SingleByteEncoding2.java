/*
 * Converts between single bytes and characters using one fixed 256-entry table that every instance
 * shares through two static maps filled once when the class loads. The static block writes each
 * byte value 0 to 255 with its character into byteToCharMap, then inverts that map into
 * charToByteMap, so both maps are complete before any constructor or method runs. decodeByte masks
 * the signed byte to 0..255 and reads the character straight from the table. encodeChar first
 * tries the inverted map and only for characters absent from it falls back to a switch that maps
 * extra characters onto bytes the table already uses, ending in byte 111 for anything else.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Single byte encoding backed by a fixed table of 256 byte-to-character mappings.
 */
public class SingleByteEncoding2 extends SingleByteEncoding
{
    //FIELDS


    public static HashMap<Integer, Integer> byteToCharMap = new HashMap<Integer, Integer>();

    /**
     * Filled only by inverting byteToCharMap in the static block, so it holds one entry per
     * distinct character of the table; encodeChar consults it before falling back to its switch.
     */
    public static  HashMap<Integer, Integer> charToByteMap = new HashMap<Integer, Integer>();

    static {


        // Keys run 0 through 255 with no gaps, one put each, so decodeByte finds an entry for
        // every masked byte; keys are unsigned ints rather than Java's signed bytes, which is why
        // callers must mask before looking up.
        byteToCharMap.put(0,0x0000);
        byteToCharMap.put(1,0x0001);
        byteToCharMap.put(2,0x0002);
        byteToCharMap.put(3,0x0003);
        byteToCharMap.put(4,0x009C);
        byteToCharMap.put(5,0x0009);
        byteToCharMap.put(6,0x0086);
        byteToCharMap.put(7,0x007F);
        byteToCharMap.put(8,0x0097);
        byteToCharMap.put(9,0x008D);
        byteToCharMap.put(10,0x008E);
        byteToCharMap.put(11,0x000B);
        byteToCharMap.put(12,0x000C);
        byteToCharMap.put(13,0x000D);
        byteToCharMap.put(14,0x000E);
        byteToCharMap.put(15,0x000F);
        byteToCharMap.put(16,0x0010);
        byteToCharMap.put(17,0x0011);
        byteToCharMap.put(18,0x0012);
        byteToCharMap.put(19,0x0013);
        byteToCharMap.put(20,0x009D);
        byteToCharMap.put(21,0x0085);
        byteToCharMap.put(22,0x0008);
        byteToCharMap.put(23,0x0087);
        byteToCharMap.put(24,0x0018);
        byteToCharMap.put(25,0x0019);
        byteToCharMap.put(26,0x0092);
        byteToCharMap.put(27,0x008F);
        byteToCharMap.put(28,0x001C);
        byteToCharMap.put(29,0x001D);
        byteToCharMap.put(30,0x001E);
        byteToCharMap.put(31,0x001F);
        byteToCharMap.put(32,0x0080);
        byteToCharMap.put(33,0x0081);
        byteToCharMap.put(34,0x0082);
        byteToCharMap.put(35,0x0083);
        byteToCharMap.put(36,0x0084);
        byteToCharMap.put(37,0x000A);
        byteToCharMap.put(38,0x0017);
        byteToCharMap.put(39,0x001B);
        byteToCharMap.put(40,0x0088);
        byteToCharMap.put(41,0x0089);
        byteToCharMap.put(42,0x008A);
        byteToCharMap.put(43,0x008B);
        byteToCharMap.put(44,0x008C);
        byteToCharMap.put(45,0x0005);
        byteToCharMap.put(46,0x0006);
        byteToCharMap.put(47,0x0007);
        byteToCharMap.put(48,0x0090);
        byteToCharMap.put(49,0x0091);
        byteToCharMap.put(50,0x0016);
        byteToCharMap.put(51,0x0093);
        byteToCharMap.put(52,0x0094);
        byteToCharMap.put(53,0x0095);
        byteToCharMap.put(54,0x0096);
        byteToCharMap.put(55,0x0004);
        byteToCharMap.put(56,0x0098);
        byteToCharMap.put(57,0x0099);
        byteToCharMap.put(58,0x009A);
        byteToCharMap.put(59,0x009B);
        byteToCharMap.put(60,0x0014);
        byteToCharMap.put(61,0x0015);
        byteToCharMap.put(62,0x009E);
        byteToCharMap.put(63,0x001A);
        byteToCharMap.put(64,0x0020);
        byteToCharMap.put(65,0x00A0);
        byteToCharMap.put(66,0x00E2);
        byteToCharMap.put(67,0x00E4);
        byteToCharMap.put(68,0x00E0);
        byteToCharMap.put(69,0x00E1);
        byteToCharMap.put(70,0x00E3);
        byteToCharMap.put(71,0x007D);
        byteToCharMap.put(72,0x00E7);
        byteToCharMap.put(73,0x00F1);
        byteToCharMap.put(74,0x0023);
        byteToCharMap.put(75,0x002E);
        byteToCharMap.put(76,0x003C);
        byteToCharMap.put(77,0x0028);
        byteToCharMap.put(78,0x002B);
        byteToCharMap.put(79,0x0021);
        byteToCharMap.put(80,0x0026);
        byteToCharMap.put(81,0x00E9);
        byteToCharMap.put(82,0x00EA);
        byteToCharMap.put(83,0x00EB);
        byteToCharMap.put(84,0x00E8);
        byteToCharMap.put(85,0x00ED);
        byteToCharMap.put(86,0x00EE);
        byteToCharMap.put(87,0x00EF);
        byteToCharMap.put(88,0x00EC);
        byteToCharMap.put(89,0x00DF);
        byteToCharMap.put(90,0x20AC);
        byteToCharMap.put(91,0x00C5);
        byteToCharMap.put(92,0x002A);
        byteToCharMap.put(93,0x0029);
        byteToCharMap.put(94,0x003B);
        byteToCharMap.put(95,0x005E);
        byteToCharMap.put(96,0x002D);
        byteToCharMap.put(97,0x002F);
        byteToCharMap.put(98,0x00C2);
        byteToCharMap.put(99,0x00C4);
        byteToCharMap.put(100,0x00C0);
        byteToCharMap.put(101,0x00C1);
        byteToCharMap.put(102,0x00C3);
        byteToCharMap.put(103,0x0024);
        byteToCharMap.put(104,0x00C7);
        byteToCharMap.put(105,0x00D1);
        byteToCharMap.put(106,0x00F8);
        byteToCharMap.put(107,0x002C);
        byteToCharMap.put(108,0x0025);
        byteToCharMap.put(109,0x005F);
        byteToCharMap.put(110,0x003E);
        byteToCharMap.put(111,0x003F);
        byteToCharMap.put(112,0x00A6);
        byteToCharMap.put(113,0x00C9);
        byteToCharMap.put(114,0x00CA);
        byteToCharMap.put(115,0x00CB);
        byteToCharMap.put(116,0x00C8);
        byteToCharMap.put(117,0x00CD);
        byteToCharMap.put(118,0x00CE);
        byteToCharMap.put(119,0x00CF);
        byteToCharMap.put(120,0x00CC);
        byteToCharMap.put(121,0x0060);
        byteToCharMap.put(122,0x003A);
        byteToCharMap.put(123,0x00C6);
        byteToCharMap.put(124,0x00D8);
        byteToCharMap.put(125,0x0027);
        byteToCharMap.put(126,0x003D);
        byteToCharMap.put(127,0x0022);
        byteToCharMap.put(128,0x0040);
        byteToCharMap.put(129,0x0061);
        byteToCharMap.put(130,0x0062);
        byteToCharMap.put(131,0x0063);
        byteToCharMap.put(132,0x0064);
        byteToCharMap.put(133,0x0065);
        byteToCharMap.put(134,0x0066);
        byteToCharMap.put(135,0x0067);
        byteToCharMap.put(136,0x0068);
        byteToCharMap.put(137,0x0069);
        byteToCharMap.put(138,0x00AB);
        byteToCharMap.put(139,0x00BB);
        byteToCharMap.put(140,0x00F0);
        byteToCharMap.put(141,0x00FD);
        byteToCharMap.put(142,0x00FE);
        byteToCharMap.put(143,0x00B1);
        byteToCharMap.put(144,0x00B0);
        byteToCharMap.put(145,0x006A);
        byteToCharMap.put(146,0x006B);
        byteToCharMap.put(147,0x006C);
        byteToCharMap.put(148,0x006D);
        byteToCharMap.put(149,0x006E);
        byteToCharMap.put(150,0x006F);
        byteToCharMap.put(151,0x0070);
        byteToCharMap.put(152,0x0071);
        byteToCharMap.put(153,0x0072);
        byteToCharMap.put(154,0x00AA);
        byteToCharMap.put(155,0x00BA);
        byteToCharMap.put(156,0x007B);
        byteToCharMap.put(157,0x00B8);
        byteToCharMap.put(158,0x005B);
        byteToCharMap.put(159,0x005D);
        byteToCharMap.put(160,0x00B5);
        byteToCharMap.put(161,0x00FC);
        byteToCharMap.put(162,0x0073);
        byteToCharMap.put(163,0x0074);
        byteToCharMap.put(164,0x0075);
        byteToCharMap.put(165,0x0076);
        byteToCharMap.put(166,0x0077);
        byteToCharMap.put(167,0x0078);
        byteToCharMap.put(168,0x0079);
        byteToCharMap.put(169,0x007A);
        byteToCharMap.put(170,0x00A1);
        byteToCharMap.put(171,0x00BF);
        byteToCharMap.put(172,0x00D0);
        byteToCharMap.put(173,0x00DD);
        byteToCharMap.put(174,0x00DE);
        byteToCharMap.put(175,0x00AE);
        byteToCharMap.put(176,0x00A2);
        byteToCharMap.put(177,0x00A3);
        byteToCharMap.put(178,0x00A5);
        byteToCharMap.put(179,0x00B7);
        byteToCharMap.put(180,0x00A9);
        byteToCharMap.put(181,0x00A7);
        byteToCharMap.put(182,0x00B6);
        byteToCharMap.put(183,0x00BC);
        byteToCharMap.put(184,0x00BD);
        byteToCharMap.put(185,0x00BE);
        byteToCharMap.put(186,0x00AC);
        byteToCharMap.put(187,0x007C);
        byteToCharMap.put(188,0x00AF);
        byteToCharMap.put(189,0x00A8);
        byteToCharMap.put(190,0x00B4);
        byteToCharMap.put(191,0x00D7);
        byteToCharMap.put(192,0x00E6);
        byteToCharMap.put(193,0x0041);
        byteToCharMap.put(194,0x0042);
        byteToCharMap.put(195,0x0043);
        byteToCharMap.put(196,0x0044);
        byteToCharMap.put(197,0x0045);
        byteToCharMap.put(198,0x0046);
        byteToCharMap.put(199,0x0047);
        byteToCharMap.put(200,0x0048);
        byteToCharMap.put(201,0x0049);
        byteToCharMap.put(202,0x00AD);
        byteToCharMap.put(203,0x00F4);
        byteToCharMap.put(204,0x00F6);
        byteToCharMap.put(205,0x00F2);
        byteToCharMap.put(206,0x00F3);
        byteToCharMap.put(207,0x00F5);
        byteToCharMap.put(208,0x00E5);
        byteToCharMap.put(209,0x004A);
        byteToCharMap.put(210,0x004B);
        byteToCharMap.put(211,0x004C);
        byteToCharMap.put(212,0x004D);
        byteToCharMap.put(213,0x004E);
        byteToCharMap.put(214,0x004F);
        byteToCharMap.put(215,0x0050);
        byteToCharMap.put(216,0x0051);
        byteToCharMap.put(217,0x0052);
        byteToCharMap.put(218,0x00B9);
        byteToCharMap.put(219,0x00FB);
        byteToCharMap.put(220,0x007E);
        byteToCharMap.put(221,0x00F9);
        byteToCharMap.put(222,0x00FA);
        byteToCharMap.put(223,0x00FF);
        byteToCharMap.put(224,0x005C);
        byteToCharMap.put(225,0x00F7);
        byteToCharMap.put(226,0x0053);
        byteToCharMap.put(227,0x0054);
        byteToCharMap.put(228,0x0055);
        byteToCharMap.put(229,0x0056);
        byteToCharMap.put(230,0x0057);
        byteToCharMap.put(231,0x0058);
        byteToCharMap.put(232,0x0059);
        byteToCharMap.put(233,0x005A);
        byteToCharMap.put(234,0x00B2);
        byteToCharMap.put(235,0x00D4);
        byteToCharMap.put(236,0x00D6);
        byteToCharMap.put(237,0x00D2);
        byteToCharMap.put(238,0x00D3);
        byteToCharMap.put(239,0x00D5);
        byteToCharMap.put(240,0x0030);
        byteToCharMap.put(241,0x0031);
        byteToCharMap.put(242,0x0032);
        byteToCharMap.put(243,0x0033);
        byteToCharMap.put(244,0x0034);
        byteToCharMap.put(245,0x0035);
        byteToCharMap.put(246,0x0036);
        byteToCharMap.put(247,0x0037);
        byteToCharMap.put(248,0x0038);
        byteToCharMap.put(249,0x0039);
        byteToCharMap.put(250,0x00B3);
        byteToCharMap.put(251,0x00DB);
        byteToCharMap.put(252,0x00DC);
        byteToCharMap.put(253,0x00D9);
        byteToCharMap.put(254,0x00DA);
        byteToCharMap.put(255,0x009F);

        // Runs only after the whole table is written; if two bytes ever carried the same
        // character, only the one visited last would survive here, and HashMap iteration order is
        // not fixed, so characters in the table need to stay unique when it is edited.
        for(Map.Entry<Integer,Integer> item : byteToCharMap.entrySet())
        {
            charToByteMap.put(item.getValue(), item.getKey());
        }

    }

    //CONSTRUCTORS
    public SingleByteEncoding2()
    {
        super(1142);
    }
    //METHODS
    /**
     /// Converts a single byte to its representative character.
     /// </summary>
     /// <param name="ch">The value that should be convert to char</param>
     /// <returns>The character representing the byte. </returns>
     */
    @Override
    public char decodeByte(byte ch)
    {
        // A Java byte is signed, so the mask lifts -128..-1 to 128..255; for example byte 0xF0
        // arrives as -16 and becomes 240, a valid key. Without it every byte above 127 would look
        // up a negative key, get null, and the unboxing below would throw a NullPointerException.
        int value = ch & 0x00FF;
        // The stored Integer is narrowed to char; every value in the table is below 0x10000, so
        // nothing is lost in the narrowing.
        return (char) (byteToCharMap.get(value).intValue());

    }
    /// <summary>
    /// Convert a character to its single byte representation.
    /// Characters outside the table fall back to a few fixed mappings, otherwise to 111.
    /// </summary>
    /// <param name="ch">The character that should be convert to byte.</param>
    /// <returns>The byte representing the character.</returns>
    @Override
    public byte encodeChar(char ch)
    {
        byte result;
        // The char is widened to an int so the lookup matches the Integer keys; passing the char
        // itself would box to a Character, which never equals an Integer key, and every character
        // would miss the map.
        if(charToByteMap.containsKey((int)ch))
        {
            // Values stored here run 0..255, and narrowing to byte wraps 128..255 to negatives;
            // for example 240 becomes -16, which decodeByte masks back to 240, so encoding a table
            // character and decoding the result returns the same character.
            result = (byte)charToByteMap.get((int)ch).byteValue();
        }
        else
        {
            // Reached only for characters with no entry in the table. Each case returns a byte the
            // table already assigns to a different character, so decoding the result yields that
            // table character, not ch.
            switch (ch)
            {
                // Case order has no effect because switch labels are distinct constants. The byte
                // casts matter for values above 127: (byte)156 stores -100, the same bit pattern
                // that table key 156 produces after narrowing in the lookup branch.
                case (char)0xff5b:
                    result = (byte)156;
                    break;

                case (char)0xff5c:
                    result = (byte)187;
                    break;

                case (char)0xff5d:
                    result = 71;
                    break;

                case (char)0xff5e:
                    result = (byte)220;
                    break;

                case (char)0x0178:
                    result = (byte)232;
                    break;

                case (char)0x203e:
                    result = (byte)188;
                    break;

                case (char)0xff01:
                    result = 79;
                    break;

                case (char)0xff02:
                    result = 127;
                    break;

                case (char)0xff03:
                    result = 74;
                    break;

                case (char)0xff04:
                    result = 103;
                    break;

                case (char)0xff05:
                    result = 108;
                    break;

                case (char)0xff06:
                    result = 80;
                    break;

                case (char)0xff07:
                    result = 125;
                    break;

                case (char)0xff08:
                    result = 77;
                    break;

                case (char)0xff09:
                    result = 93;
                    break;

                case (char)0xff0a:
                    result = 92;
                    break;

                case (char)0xff0b:
                    result = 78;
                    break;

                case (char)0xff0c:
                    result = 107;
                    break;

                case (char)0xff0d:
                    result = 96;
                    break;

                case (char)0xff0e:
                    result = 75;
                    break;

                case (char)0xff0f:
                    result = 97;
                    break;

                // The ten consecutive characters 0xff10..0xff19 are listed one by one onto
                // 0xF0..0xF9 in the same order, which is the same as 0xF0 + (ch - 0xff10); each of
                // these bytes is above 127 and is stored as a negative value.
                case (char)0xff10:
                    result = (byte)0xF0;
                    break;

                case (char)0xff11:
                    result = (byte)0xF1;
                    break;

                case (char)0xff12:
                    result = (byte)0xF2;
                    break;

                case (char)0xff13:
                    result = (byte)0xF3;
                    break;

                case (char)0xff14:
                    result = (byte)0xF4;
                    break;

                case (char)0xff15:
                    result = (byte)0xF5;
                    break;

                case (char)0xff16:
                    result = (byte)0xF6;
                    break;

                case (char)0xff17:
                    result = (byte)0xF7;
                    break;

                case (char)0xff18:
                    result = (byte)0xF8;
                    break;

                case (char)0xff19:
                    result = (byte)0xF9;
                    break;

                case (char)0xff1a:
                    result = 122;
                    break;

                case (char)0xff1b:
                    result = 94;
                    break;

                case (char)0xff1c:
                    result = 76;
                    break;

                case (char)0xff1d:
                    result = 126;
                    break;

                case (char)0xff1e:
                    result = 110;
                    break;

                // 0xff20 maps onto byte 128, which the cast stores as -128, the lowest value a
                // byte can hold.
                case (char)0xff20:
                    result = (byte)128;
                    break;

                case (char)0xff21:
                case (char)0xff22:
                case (char)0xff23:
                case (char)0xff24:
                case (char)0xff25:
                case (char)0xff26:
                case (char)0xff27:
                case (char)0xff28:
                case (char)0xff29:
                    // For a run of consecutive characters the byte is the run's first byte plus
                    // the offset from the run's first character: 0xff21 gives 0xC1 (193) and
                    // 0xff29 gives 0xC1 + 8 = 0xC9 (201). Every sum stays within 0..255, and the
                    // cast folds it into a signed byte.
                    result = (byte)(0xC1 + (ch - 0xff21));
                    break;

                case (char)0xff2a:
                case (char)0xff2b:
                case (char)0xff2c:
                case (char)0xff2d:
                case (char)0xff2e:
                case (char)0xff2f:
                case (char)0xff30:
                case (char)0xff31:
                case (char)0xff32:
                    // A separate run is needed because the target bytes are not contiguous: the
                    // previous run ends at 0xC9, but the next character 0xff2a restarts at 0xD1,
                    // and 0xff32 reaches 0xD1 + 8 = 0xD9 (217).
                    result = (byte)(0xD1 + (ch - 0xff2a));
                    break;

                case (char)0xff33:
                case (char)0xff34:
                case (char)0xff35:
                case (char)0xff36:
                case (char)0xff37:
                case (char)0xff38:
                case (char)0xff39:
                case (char)0xff3a:
                    // This run has eight members and starts at 0xE2: 0xff33 gives 226 and 0xff3a
                    // gives 0xE2 + 7 = 0xE9 (233).
                    result = (byte)(0xE2 + (ch - 0xff33));
                    break;

                // Single characters between and after the runs each get a fixed byte; 0xff3c, for
                // example, maps onto 0xE0 (224), stored as -32.
                case (char)0xff3b:
                    result = (byte)0x9e;
                    break;

                case (char)0xff3c:
                    result = (byte)0xE0;
                    break;

                case (char)0xff3d:
                    result = (byte)0x9f;
                    break;

                case (char)0xff3e:
                    result = 95;
                    break;

                case (char)0xff3f:
                    result = 109;
                    break;

                case (char)0xff40:
                    result = 121;
                    break;

                case (char)0xff41:
                case (char)0xff42:
                case (char)0xff43:
                case (char)0xff44:
                case (char)0xff45:
                case (char)0xff46:
                case (char)0xff47:
                case (char)0xff48:
                case (char)0xff49:
                    // Same pattern with base 0x81: 0xff41 gives 129 and 0xff49 gives 0x89 (137);
                    // the cast makes these negative bytes, so 129 is stored as -127.
                    result = (byte)(0x81 + (ch - 0xff41));
                    break;

                case (char)0xff4a:
                case (char)0xff4b:
                case (char)0xff4c:
                case (char)0xff4d:
                case (char)0xff4e:
                case (char)0xff4f:
                case (char)0xff50:
                case (char)0xff51:
                case (char)0xff52:
                    // 0xff4a restarts at 0x91 (145) and 0xff52 ends at 0x91 + 8 = 0x99 (153), nine
                    // members like the run before it.
                    result = (byte)(0x91 + (ch - 0xff4a));
                    break;

                case (char)0xff53:
                case (char)0xff54:
                case (char)0xff55:
                case (char)0xff56:
                case (char)0xff57:
                case (char)0xff58:
                case (char)0xff59:
                case (char)0xff5a:
                    // 0xff53 starts at 0xA2 (162) and 0xff5a ends at 0xA2 + 7 = 0xA9 (169), the
                    // highest character the arithmetic runs cover; the characters after it are the
                    // single cases at the top of the switch.
                    result = (byte)(0xA2 + (ch - 0xff53));
                    break;

                default:
                    // Any character neither in the table nor listed above, including any character
                    // in the 0xff00 block with no case of its own such as 0xff1f, yields byte 111,
                    // so encodeChar never throws; a caller cannot tell this fallback from a
                    // genuine mapping to 111.
                    result = 111;
                    break;
            }
        }
        // result is assigned on every path, either from the map or by exactly one switch branch
        // including default, and the compiler's definite-assignment check requires that before
        // this return.
        return result;
    }
}
