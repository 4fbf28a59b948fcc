/*
 * Maps between one-byte character codes and Unicode code points through two static tables that are
 * filled once when the class loads. codeToUnicode is written out entry by entry for codes 0 to
 * 255, and unicodeToCode is then built as its inverse. decodeByte looks a byte up in the first
 * table; encodeChar looks a character up in the second and falls back to '?' when the character is
 * absent. Codes 0 to 127 map to the same numbers, and codes 128 to 255 map to code points above
 * 127. Both tables are shared by every instance, and an instance adds no state of its own.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/// Encodes PDF text from Unicode to a single-byte encoding.
public class ExtendedCharCodec extends SingleByteEncoding
{
    /**
     * Inverse of codeToUnicode, keyed by Unicode code point with the one-byte code as value; only
     * encodeChar reads it, and the static block derives it from the forward table.
     */
    public static HashMap<Integer,Integer> unicodeToCode;
    /**
     * Keyed by code 0 to 255 and valued by Unicode code point; decodeByte reads it, and the static
     * block fills it completely before building unicodeToCode from it.
     */
    public static HashMap<Integer, Integer> codeToUnicode;
    static {
        // The forward table must be filled first, because the loop at the end of this block builds
        // unicodeToCode from the entries present at that point; an entry added after that loop
        // would decode but never encode.
        codeToUnicode = new HashMap<Integer, Integer>();
        // Control codes 0 to 31 are included and map to themselves, so decodeByte returns the same
        // control character for them rather than meeting a missing key, and they encode back to
        // the same byte.
        codeToUnicode.put((int) (0),0x0000);
        codeToUnicode.put((int) (1),0x0001);
        codeToUnicode.put((int) (2),0x0002);
        codeToUnicode.put((int) (3),0x0003);
        codeToUnicode.put((int) (4),0x0004);
        codeToUnicode.put((int) (5),0x0005);
        codeToUnicode.put((int) (6),0x0006);
        codeToUnicode.put((int) (7),0x0007);
        codeToUnicode.put((int) (8),0x0008);
        codeToUnicode.put((int) (9),0x0009);
        codeToUnicode.put((int) (10),0x000a);
        codeToUnicode.put((int) (11),0x000b);
        codeToUnicode.put((int) (12),0x000c);
        codeToUnicode.put((int) (13),0x000d);
        codeToUnicode.put((int) (14),0x000e);
        codeToUnicode.put((int) (15),0x000f);

        codeToUnicode.put((int) (16),0x0010);
        codeToUnicode.put((int) (17),0x0011);
        codeToUnicode.put((int) (18),0x0012);
        codeToUnicode.put((int) (19),0x0013);
        codeToUnicode.put((int) (20),0x0014);
        codeToUnicode.put((int) (21),0x0015);
        codeToUnicode.put((int) (22),0x0016);
        codeToUnicode.put((int) (23),0x0017);
        codeToUnicode.put((int) (24),0x0018);
        codeToUnicode.put((int) (25),0x0019);
        codeToUnicode.put((int) (26),0x001a);
        codeToUnicode.put((int) (27),0x001b);
        codeToUnicode.put((int) (28),0x001c);
        codeToUnicode.put((int) (29),0x001d);
        codeToUnicode.put((int) (30),0x001e);
        codeToUnicode.put((int) (31),0x001f);

        // From code 32 through 127 the identity mapping continues: code 65 decodes to U+0041 and
        // U+0041 encodes back to 65, so ASCII text round-trips unchanged.
        codeToUnicode.put((int) (32),0x0020);
        codeToUnicode.put((int) (33),0x0021);
        codeToUnicode.put((int) (34),0x0022);
        codeToUnicode.put((int) (35),0x0023);
        codeToUnicode.put((int) (36),0x0024);
        codeToUnicode.put((int) (37),0x0025);
        codeToUnicode.put((int) (38),0x0026);
        codeToUnicode.put((int) (39),0x0027);
        codeToUnicode.put((int) (40),0x0028);
        codeToUnicode.put((int) (41),0x0029);
        codeToUnicode.put((int) (42),0x002a);
        codeToUnicode.put((int) (43),0x002b);
        codeToUnicode.put((int) (44),0x002c);
        codeToUnicode.put((int) (45),0x002d);
        codeToUnicode.put((int) (46),0x002e);
        codeToUnicode.put((int) (47),0x002f);

        codeToUnicode.put((int) (48),0x0030);
        codeToUnicode.put((int) (49),0x0031);
        codeToUnicode.put((int) (50),0x0032);
        codeToUnicode.put((int) (51),0x0033);
        codeToUnicode.put((int) (52),0x0034);
        codeToUnicode.put((int) (53),0x0035);
        codeToUnicode.put((int) (54),0x0036);
        codeToUnicode.put((int) (55),0x0037);
        codeToUnicode.put((int) (56),0x0038);
        codeToUnicode.put((int) (57),0x0039);
        codeToUnicode.put((int) (58),0x003a);
        codeToUnicode.put((int) (59),0x003b);
        codeToUnicode.put((int) (60),0x003c);
        codeToUnicode.put((int) (61),0x003d);
        codeToUnicode.put((int) (62),0x003e);
        codeToUnicode.put((int) (63),0x003f);

        codeToUnicode.put((int) (64),0x0040);
        codeToUnicode.put((int) (65),0x0041);
        codeToUnicode.put((int) (66),0x0042);
        codeToUnicode.put((int) (67),0x0043);
        codeToUnicode.put((int) (68),0x0044);
        codeToUnicode.put((int) (69),0x0045);
        codeToUnicode.put((int) (70),0x0046);
        codeToUnicode.put((int) (71),0x0047);
        codeToUnicode.put((int) (72),0x0048);
        codeToUnicode.put((int) (73),0x0049);
        codeToUnicode.put((int) (74),0x004a);
        codeToUnicode.put((int) (75),0x004b);
        codeToUnicode.put((int) (76),0x004c);
        codeToUnicode.put((int) (77),0x004d);
        codeToUnicode.put((int) (78),0x004e);
        codeToUnicode.put((int) (79),0x004f);

        codeToUnicode.put((int) (80),0x0050);
        codeToUnicode.put((int) (81),0x0051);
        codeToUnicode.put((int) (82),0x0052);
        codeToUnicode.put((int) (83),0x0053);
        codeToUnicode.put((int) (84),0x0054);
        codeToUnicode.put((int) (85),0x0055);
        codeToUnicode.put((int) (86),0x0056);
        codeToUnicode.put((int) (87),0x0057);
        codeToUnicode.put((int) (88),0x0058);
        codeToUnicode.put((int) (89),0x0059);
        codeToUnicode.put((int) (90),0x005a);
        codeToUnicode.put((int) (91),0x005b);
        codeToUnicode.put((int) (92),0x005c);
        codeToUnicode.put((int) (93),0x005d);
        codeToUnicode.put((int) (94),0x005e);
        codeToUnicode.put((int) (95),0x005f);

        codeToUnicode.put((int) (96),0x0060);
        codeToUnicode.put((int) (97),0x0061);
        codeToUnicode.put((int) (98),0x0062);
        codeToUnicode.put((int) (99),0x0063);
        codeToUnicode.put((int) (100),0x0064);
        codeToUnicode.put((int) (101),0x0065);
        codeToUnicode.put((int) (102),0x0066);
        codeToUnicode.put((int) (103),0x0067);
        codeToUnicode.put((int) (104),0x0068);
        codeToUnicode.put((int) (105),0x0069);
        codeToUnicode.put((int) (106),0x006a);
        codeToUnicode.put((int) (107),0x006b);
        codeToUnicode.put((int) (108),0x006c);
        codeToUnicode.put((int) (109),0x006d);
        codeToUnicode.put((int) (110),0x006e);
        codeToUnicode.put((int) (111),0x006f);

        codeToUnicode.put((int) (112),0x0070);
        codeToUnicode.put((int) (113),0x0071);
        codeToUnicode.put((int) (114),0x0072);
        codeToUnicode.put((int) (115),0x0073);
        codeToUnicode.put((int) (116),0x0074);
        codeToUnicode.put((int) (117),0x0075);
        codeToUnicode.put((int) (118),0x0076);
        codeToUnicode.put((int) (119),0x0077);
        codeToUnicode.put((int) (120),0x0078);
        codeToUnicode.put((int) (121),0x0079);
        codeToUnicode.put((int) (122),0x007a);
        codeToUnicode.put((int) (123),0x007b);
        codeToUnicode.put((int) (124),0x007c);
        codeToUnicode.put((int) (125),0x007d);
        codeToUnicode.put((int) (126),0x007e);
        codeToUnicode.put((int) (127),0x007f);

        // From code 128 on, the mapping is no longer the identity, and every target code point
        // lies above 127, so a byte with its high bit set never decodes to an ASCII character.
        // Each entry here also feeds unicodeToCode, so changing a value changes both directions.
        codeToUnicode.put((int) (128),0x00c4);
        // Code 129 maps to U+0100, outside the range a byte value can reach, so decoding cannot be
        // a plain cast from byte to char and the table lookup is required.
        codeToUnicode.put((int) (129),0x0100);
        codeToUnicode.put((int) (130),0x0101);
        codeToUnicode.put((int) (131),0x00c9);
        codeToUnicode.put((int) (132),0x0104);
        codeToUnicode.put((int) (133),0x00d6);
        codeToUnicode.put((int) (134),0x00dc);
        codeToUnicode.put((int) (135),0x00e1);
        codeToUnicode.put((int) (136),0x0105);
        codeToUnicode.put((int) (137),0x010c);
        codeToUnicode.put((int) (138),0x00e4);
        codeToUnicode.put((int) (139),0x010d);
        codeToUnicode.put((int) (140),0x0106);
        codeToUnicode.put((int) (141),0x0107);
        codeToUnicode.put((int) (142),0x00e9);
        codeToUnicode.put((int) (143),0x0179);

        codeToUnicode.put((int) (144),0x017a);
        codeToUnicode.put((int) (145),0x010e);
        codeToUnicode.put((int) (146),0x00ed);
        codeToUnicode.put((int) (147),0x010f);
        codeToUnicode.put((int) (148),0x0112);
        codeToUnicode.put((int) (149),0x0113);
        codeToUnicode.put((int) (150),0x0116);
        codeToUnicode.put((int) (151),0x00f3);
        codeToUnicode.put((int) (152),0x0117);
        codeToUnicode.put((int) (153),0x00f4);
        codeToUnicode.put((int) (154),0x00f6);
        codeToUnicode.put((int) (155),0x00f5);
        codeToUnicode.put((int) (156),0x00fa);
        codeToUnicode.put((int) (157),0x011a);
        codeToUnicode.put((int) (158),0x011b);
        codeToUnicode.put((int) (159),0x00fc);

        codeToUnicode.put((int) (160),0x2020);
        codeToUnicode.put((int) (161),0x00b0);
        codeToUnicode.put((int) (162),0x0118);
        codeToUnicode.put((int) (163),0x00a3);
        codeToUnicode.put((int) (164),0x00a7);
        codeToUnicode.put((int) (165),0x2022);
        codeToUnicode.put((int) (166),0x00b6);
        codeToUnicode.put((int) (167),0x00df);
        codeToUnicode.put((int) (168),0x00ae);
        codeToUnicode.put((int) (169),0x00a9);
        codeToUnicode.put((int) (170),0x2122);
        codeToUnicode.put((int) (171),0x0119);
        codeToUnicode.put((int) (172),0x00a8);
        codeToUnicode.put((int) (173),0x2260);
        codeToUnicode.put((int) (174),0x0123);
        codeToUnicode.put((int) (175),0x012e);

        codeToUnicode.put((int) (176),0x012f);
        codeToUnicode.put((int) (177),0x012a);
        codeToUnicode.put((int) (178),0x2264);
        codeToUnicode.put((int) (179),0x2265);
        codeToUnicode.put((int) (180),0x012b);
        codeToUnicode.put((int) (181),0x0136);
        codeToUnicode.put((int) (182),0x2202);
        codeToUnicode.put((int) (183),0x2211);
        codeToUnicode.put((int) (184),0x0142);
        codeToUnicode.put((int) (185),0x013b);
        codeToUnicode.put((int) (186),0x013c);
        codeToUnicode.put((int) (187),0x013d);
        codeToUnicode.put((int) (188),0x013e);
        codeToUnicode.put((int) (189),0x0139);
        codeToUnicode.put((int) (190),0x013a);
        codeToUnicode.put((int) (191),0x0145);

        codeToUnicode.put((int) (192),0x0146);
        codeToUnicode.put((int) (193),0x0143);
        codeToUnicode.put((int) (194),0x00ac);
        codeToUnicode.put((int) (195),0x221a);
        codeToUnicode.put((int) (196),0x0144);
        codeToUnicode.put((int) (197),0x0147);
        codeToUnicode.put((int) (198),0x2206);
        codeToUnicode.put((int) (199),0x00ab);
        codeToUnicode.put((int) (200),0x00bb);
        codeToUnicode.put((int) (201),0x2026);
        codeToUnicode.put((int) (202),0x00a0);
        codeToUnicode.put((int) (203),0x0148);
        codeToUnicode.put((int) (204),0x0150);
        codeToUnicode.put((int) (205),0x00d5);
        codeToUnicode.put((int) (206),0x0151);
        codeToUnicode.put((int) (207),0x014c);
        codeToUnicode.put((int) (208),0x2013);
        codeToUnicode.put((int) (209),0x2014);
        codeToUnicode.put((int) (210),0x201c);
        codeToUnicode.put((int) (211),0x201d);
        codeToUnicode.put((int) (212),0x2018);
        codeToUnicode.put((int) (213),0x2019);
        codeToUnicode.put((int) (214),0x00f7);
        codeToUnicode.put((int) (215),0x25ca);
        codeToUnicode.put((int) (216),0x014d);
        codeToUnicode.put((int) (217),0x0154);
        codeToUnicode.put((int) (218),0x0155);
        codeToUnicode.put((int) (219),0x0158);
        codeToUnicode.put((int) (220),0x2039);
        codeToUnicode.put((int) (221),0x203a);
        codeToUnicode.put((int) (222),0x0159);
        codeToUnicode.put((int) (223),0x0156);
        codeToUnicode.put((int) (224),0x0157);
        codeToUnicode.put((int) (225),0x0160);
        codeToUnicode.put((int) (226),0x201a);
        codeToUnicode.put((int) (227),0x201e);
        codeToUnicode.put((int) (228),0x0161);
        codeToUnicode.put((int) (229),0x015a);
        codeToUnicode.put((int) (230),0x015b);
        codeToUnicode.put((int) (231),0x00c1);
        codeToUnicode.put((int) (232),0x0164);
        codeToUnicode.put((int) (233),0x0165);
        codeToUnicode.put((int) (234),0x00cd);
        codeToUnicode.put((int) (235),0x017d);
        codeToUnicode.put((int) (236),0x017e);
        codeToUnicode.put((int) (237),0x016a);
        codeToUnicode.put((int) (238),0x00d3);
        codeToUnicode.put((int) (239),0x00d4);
        codeToUnicode.put((int) (240),0x016b);
        codeToUnicode.put((int) (241),0x016e);
        codeToUnicode.put((int) (242),0x00da);
        codeToUnicode.put((int) (243),0x016f);
        codeToUnicode.put((int) (244),0x0170);
        codeToUnicode.put((int) (245),0x0171);
        codeToUnicode.put((int) (246),0x0172);
        codeToUnicode.put((int) (247),0x0173);
        codeToUnicode.put((int) (248),0x00dd);
        codeToUnicode.put((int) (249),0x00fd);
        codeToUnicode.put((int) (250),0x0137);
        codeToUnicode.put((int) (251),0x017b);
        codeToUnicode.put((int) (252),0x0141);
        codeToUnicode.put((int) (253),0x017c);
        codeToUnicode.put((int) (254),0x0122);
        codeToUnicode.put((int) (255),0x02c7);


        // The reverse table is derived from the finished forward table rather than written out, so
        // the two directions agree for every entry added above.
        unicodeToCode = new HashMap<Integer, Integer>();
        Iterator<Map.Entry<Integer, Integer>> iterator = codeToUnicode.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> entry = iterator.next();
            // Swaps key and value, so the entry 128 -> 0x00C4 becomes 0x00C4 -> 128. If two codes
            // ever shared a code point, the later put would overwrite the earlier one, and which
            // code survives would depend on HashMap iteration order; the lost code would still
            // decode but would not encode back.
            unicodeToCode.put(entry.getValue(),entry.getKey());
        }
    }

    /**
     * Decodes a byte to a Unicode character according to the code page mapping.
     * @param b Character code to be decoded.
     * @return The Unicode character.
     */
    @Override
    public char decodeByte(byte b) {
        // The byte is widened to int and masked with 0xFF so that negative bytes fall in 0 to 255.
        // For example, (byte)0x80 is -128, masks to 128, and decodes to U+00C4. Every value from 0
        // to 255 is a key, so the lookup finds an entry and the unboxing does not meet null.
        return (char)(int)codeToUnicode.get((int)b & 0xFF);
    }

    /**
     * Encodes a Unicode character to a single byte according to the code page mapping.
     * @param c The Unicode character.
     * @return Single-byte character code.
     */
    @Override
    public byte encodeChar(char c) {
        // A character with no entry, such as U+4E00, encodes to the '?' byte 63 instead of
        // failing. A found code goes through byteValue, so codes above 127 come back negative:
        // code 200 returns -56, which decodeByte masks back to 200.
        if( unicodeToCode.containsKey((int)c) )
            return unicodeToCode.get((int)c).byteValue();
        else
            return (byte)'?';
    }

    /**
     * Creates a new instance of the ExtendedCharCodec class.
     */
    public ExtendedCharCodec() {
        // Passes 10029 to the SingleByteEncoding constructor; the byte-to-character mapping used
        // by decodeByte and encodeChar here comes from the static tables, not from that number.
        super(10029);

    }


}
