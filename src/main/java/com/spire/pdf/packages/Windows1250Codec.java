/*
 * Converts between single bytes and Java char values (UTF-16 code units) using a fixed 256-entry
 * table. A static block fills decodeMap with one char code for every byte value from 0 to 255,
 * then inverts it into encodeMap. decodeByte masks a byte to 0..255 and looks it up in decodeMap.
 * encodeChar first looks the char up in encodeMap; when the char is absent, a fixed switch picks a
 * substitute byte, and anything still unmatched becomes 0x3f. Both maps are static, filled once
 * when the class initializes, and shared by every instance, so callers need no set-up call before
 * using either method. The substitution is one-way: a substitute byte decodes to whatever
 * decodeMap holds for that byte, not to the char that produced it.
 */
package com.spire.pdf.packages;

/**
 * Extends SingleByteEncoding and overrides decodeByte and encodeChar with lookups against the two
 * static maps below. The class holds no instance state. Every instance reads the same maps, so
 * several instances share one copy of the tables. A change made to either public map through any
 * reference is seen by every instance.
 */
public class Windows1250Codec extends SingleByteEncoding
{

    /**
     * Byte-to-char table, keyed by the unsigned byte value 0..255, holding the char code that
     * decodeByte returns. It is left unassigned here and created in the static block, which fills
     * 256 keys, one per byte value, none skipped. decodeByte unboxes the lookup result directly,
     * so a missing key would yield null and that unboxing would throw NullPointerException.
     */
    public static java.util.HashMap<Integer, Integer> decodeMap;
    /**
     * Char-to-byte table used by encodeChar, keyed by char code, with the unsigned byte value as
     * the entry. It is created by this field initializer. Java runs static initializers in textual
     * order, so this runs before the static block below, and the inversion loop at the end of that
     * block relies on this map already existing. Its contents come only from that loop.
     */
    public static java.util.HashMap<Integer, Integer> encodeMap = new java.util.HashMap<Integer, Integer>();

    static{
        // The static block runs once, when the class is first initialized, so both tables are
        // complete before any constructor or method of this class can run.
        decodeMap = new java.util.HashMap<Integer, Integer>();
        // Keys 0 through 127 map to themselves. Every byte below 0x80 therefore decodes to the
        // char with the same number, and after the inversion every char below 128 encodes to that
        // same byte. For example, byte 0x41 decodes to char 65, and char 65 encodes back to 0x41.
        decodeMap.put(0, 0);
        decodeMap.put(1, 1);
        decodeMap.put(2, 2);
        decodeMap.put(3, 3);
        decodeMap.put(4, 4);
        decodeMap.put(5, 5);
        decodeMap.put(6, 6);
        decodeMap.put(7, 7);
        decodeMap.put(8, 8);
        decodeMap.put(9, 9);
        decodeMap.put(10, 10);
        decodeMap.put(11, 11);
        decodeMap.put(12, 12);
        decodeMap.put(13, 13);
        decodeMap.put(14, 14);
        decodeMap.put(15, 15);
        decodeMap.put(16, 16);
        decodeMap.put(17, 17);
        decodeMap.put(18, 18);
        decodeMap.put(19, 19);
        decodeMap.put(20, 20);
        decodeMap.put(21, 21);
        decodeMap.put(22, 22);
        decodeMap.put(23, 23);
        decodeMap.put(24, 24);
        decodeMap.put(25, 25);
        decodeMap.put(26, 26);
        decodeMap.put(27, 27);
        decodeMap.put(28, 28);
        decodeMap.put(29, 29);
        decodeMap.put(30, 30);
        decodeMap.put(31, 31);
        decodeMap.put(32, 32);
        decodeMap.put(33, 33);
        decodeMap.put(34, 34);
        decodeMap.put(35, 35);
        decodeMap.put(36, 36);
        decodeMap.put(37, 37);
        decodeMap.put(38, 38);
        decodeMap.put(39, 39);
        decodeMap.put(40, 40);
        decodeMap.put(41, 41);
        decodeMap.put(42, 42);
        decodeMap.put(43, 43);
        decodeMap.put(44, 44);
        decodeMap.put(45, 45);
        decodeMap.put(46, 46);
        decodeMap.put(47, 47);
        decodeMap.put(48, 48);
        decodeMap.put(49, 49);
        decodeMap.put(50, 50);
        decodeMap.put(51, 51);
        decodeMap.put(52, 52);
        decodeMap.put(53, 53);
        decodeMap.put(54, 54);
        decodeMap.put(55, 55);
        decodeMap.put(56, 56);
        decodeMap.put(57, 57);
        decodeMap.put(58, 58);
        decodeMap.put(59, 59);
        decodeMap.put(60, 60);
        decodeMap.put(61, 61);
        decodeMap.put(62, 62);
        decodeMap.put(63, 63);
        decodeMap.put(64, 64);
        decodeMap.put(65, 65);
        decodeMap.put(66, 66);
        decodeMap.put(67, 67);
        decodeMap.put(68, 68);
        decodeMap.put(69, 69);
        decodeMap.put(70, 70);
        decodeMap.put(71, 71);
        decodeMap.put(72, 72);
        decodeMap.put(73, 73);
        decodeMap.put(74, 74);
        decodeMap.put(75, 75);
        decodeMap.put(76, 76);
        decodeMap.put(77, 77);
        decodeMap.put(78, 78);
        decodeMap.put(79, 79);
        decodeMap.put(80, 80);
        decodeMap.put(81, 81);
        decodeMap.put(82, 82);
        decodeMap.put(83, 83);
        decodeMap.put(84, 84);
        decodeMap.put(85, 85);
        decodeMap.put(86, 86);
        decodeMap.put(87, 87);
        decodeMap.put(88, 88);
        decodeMap.put(89, 89);
        decodeMap.put(90, 90);
        decodeMap.put(91, 91);
        decodeMap.put(92, 92);
        decodeMap.put(93, 93);
        decodeMap.put(94, 94);
        decodeMap.put(95, 95);
        decodeMap.put(96, 96);
        decodeMap.put(97, 97);
        decodeMap.put(98, 98);
        decodeMap.put(99, 99);
        decodeMap.put(100, 100);
        decodeMap.put(101, 101);
        decodeMap.put(102, 102);
        decodeMap.put(103, 103);
        decodeMap.put(104, 104);
        decodeMap.put(105, 105);
        decodeMap.put(106, 106);
        decodeMap.put(107, 107);
        decodeMap.put(108, 108);
        decodeMap.put(109, 109);
        decodeMap.put(110, 110);
        decodeMap.put(111, 111);
        decodeMap.put(112, 112);
        decodeMap.put(113, 113);
        decodeMap.put(114, 114);
        decodeMap.put(115, 115);
        decodeMap.put(116, 116);
        decodeMap.put(117, 117);
        decodeMap.put(118, 118);
        decodeMap.put(119, 119);
        decodeMap.put(120, 120);
        decodeMap.put(121, 121);
        decodeMap.put(122, 122);
        decodeMap.put(123, 123);
        decodeMap.put(124, 124);
        decodeMap.put(125, 125);
        decodeMap.put(126, 126);
        decodeMap.put(127, 127);
        // From key 128 on, each entry either keeps the key as its value or replaces it with a
        // larger code. Here byte 0x80 decodes to 8364. decodeByte reaches this key when given
        // (byte)-128, since -128 & 0xff is 128. The inversion gives encodeMap the entry 8364 ->
        // 128, which encodeChar casts back to (byte)-128.
        decodeMap.put(128, 8364);
        // Key 129 keeps its own number, so char 129 is also a key of encodeMap and encodes
        // straight to byte 129. The same holds for 131, 136, 144 and 152 in this range. Every
        // other key from 128 to 159 is given a code above 255, so the chars 128 to 159 with those
        // numbers have no exact byte.
        decodeMap.put(129, 129);
        decodeMap.put(130, 8218);
        decodeMap.put(131, 131);
        decodeMap.put(132, 8222);
        decodeMap.put(133, 8230);
        decodeMap.put(134, 8224);
        decodeMap.put(135, 8225);
        decodeMap.put(136, 136);
        decodeMap.put(137, 8240);
        decodeMap.put(138, 352);
        decodeMap.put(139, 8249);
        decodeMap.put(140, 346);
        decodeMap.put(141, 356);
        decodeMap.put(142, 381);
        decodeMap.put(143, 377);
        decodeMap.put(144, 144);
        decodeMap.put(145, 8216);
        decodeMap.put(146, 8217);
        decodeMap.put(147, 8220);
        decodeMap.put(148, 8221);
        decodeMap.put(149, 8226);
        decodeMap.put(150, 8211);
        decodeMap.put(151, 8212);
        decodeMap.put(152, 152);
        decodeMap.put(153, 8482);
        decodeMap.put(154, 353);
        decodeMap.put(155, 8250);
        decodeMap.put(156, 347);
        decodeMap.put(157, 357);
        decodeMap.put(158, 382);
        decodeMap.put(159, 378);
        // Key 160 decodes to itself, but its neighbour 161 does not. A char whose number is a key
        // here without also being a value, such as 161, has no encodeMap entry and is handled by
        // the switch in encodeChar.
        decodeMap.put(160, 160);
        // Byte 161 decodes to 711. No key in this table yields 161 as its value, so
        // encodeChar(161) misses encodeMap and takes case 161 of the switch, returning 0x21.
        // Decoding that byte gives char 33, not 161.
        decodeMap.put(161, 711);
        decodeMap.put(162, 728);
        decodeMap.put(163, 321);
        decodeMap.put(164, 164);
        decodeMap.put(165, 260);
        decodeMap.put(166, 166);
        decodeMap.put(167, 167);
        decodeMap.put(168, 168);
        decodeMap.put(169, 169);
        decodeMap.put(170, 350);
        decodeMap.put(171, 171);
        decodeMap.put(172, 172);
        decodeMap.put(173, 173);
        decodeMap.put(174, 174);
        decodeMap.put(175, 379);
        decodeMap.put(176, 176);
        decodeMap.put(177, 177);
        decodeMap.put(178, 731);
        // Byte 191 decodes to 380. No switch case exists for char 191, so encodeChar(191) misses
        // both stages and returns the default 0x3f.
        decodeMap.put(179, 322);
        decodeMap.put(180, 180);
        decodeMap.put(181, 181);
        decodeMap.put(182, 182);
        decodeMap.put(183, 183);
        decodeMap.put(184, 184);
        decodeMap.put(185, 261);
        decodeMap.put(186, 351);
        decodeMap.put(187, 187);
        decodeMap.put(188, 317);
        decodeMap.put(189, 733);
        decodeMap.put(190, 318);
        decodeMap.put(191, 380);
        // Byte 192 decodes to 340, so char 192 is absent from encodeMap and reaches case 192,
        // which returns 0x41. From here to 255 the keys alternate between keeping their number and
        // taking a code, mostly between 258 and 369; key 255 goes to 729.
        decodeMap.put(192, 340);
        decodeMap.put(193, 193);
        decodeMap.put(194, 194);
        decodeMap.put(195, 258);
        decodeMap.put(196, 196);
        decodeMap.put(197, 313);
        decodeMap.put(198, 262);
        decodeMap.put(199, 199);
        decodeMap.put(200, 268);
        decodeMap.put(201, 201);
        decodeMap.put(202, 280);
        decodeMap.put(203, 203);
        decodeMap.put(204, 282);
        decodeMap.put(205, 205);
        decodeMap.put(206, 206);
        decodeMap.put(207, 270);
        // Byte 208 decodes to 272. Char 208 is not a value in this table and has no switch case,
        // so encodeChar(208) returns the default 0x3f, which decodes to 63.
        decodeMap.put(208, 272);
        decodeMap.put(209, 323);
        decodeMap.put(210, 327);
        decodeMap.put(211, 211);
        decodeMap.put(212, 212);
        decodeMap.put(213, 336);
        decodeMap.put(214, 214);
        decodeMap.put(215, 215);
        decodeMap.put(216, 344);
        decodeMap.put(217, 366);
        decodeMap.put(218, 218);
        decodeMap.put(219, 368);
        decodeMap.put(220, 220);
        decodeMap.put(221, 221);
        decodeMap.put(222, 354);
        decodeMap.put(223, 223);
        decodeMap.put(224, 341);
        decodeMap.put(225, 225);
        decodeMap.put(226, 226);
        decodeMap.put(227, 259);
        decodeMap.put(228, 228);
        decodeMap.put(229, 314);
        decodeMap.put(230, 263);
        decodeMap.put(231, 231);
        decodeMap.put(232, 269);
        decodeMap.put(233, 233);
        decodeMap.put(234, 281);
        decodeMap.put(235, 235);
        decodeMap.put(236, 283);
        decodeMap.put(237, 237);
        decodeMap.put(238, 238);
        decodeMap.put(239, 271);
        decodeMap.put(240, 273);
        decodeMap.put(241, 324);
        decodeMap.put(242, 328);
        decodeMap.put(243, 243);
        decodeMap.put(244, 244);
        decodeMap.put(245, 337);
        decodeMap.put(246, 246);
        decodeMap.put(247, 247);
        decodeMap.put(248, 345);
        decodeMap.put(249, 367);
        decodeMap.put(250, 250);
        decodeMap.put(251, 369);
        decodeMap.put(252, 252);
        decodeMap.put(253, 253);
        decodeMap.put(254, 355);
        // This is the last of 256 puts, covering keys 0 through 255 once each. The values put
        // above are all distinct, which the inversion below needs so that no two bytes claim the
        // same char. As a result, encodeMap also ends with 256 entries.
        decodeMap.put(255, 729);

        // Reverse table: Unicode code point to byte
        for (java.util.Map.Entry<Integer, Integer> entry : decodeMap.entrySet())
        {
            // Swaps each pair so that the decoded char becomes the key and the byte becomes the
            // value. HashMap iteration order is unspecified. Because no value repeats in
            // decodeMap, no put here replaces an earlier one, so the final contents do not depend
            // on that order. If an edit above gave two bytes the same value, whichever byte the
            // loop visited last would win, and the other byte could no longer be produced by a
            // direct lookup.
            encodeMap.put(entry.getValue(), entry.getKey());
        }

    }

    /**
     * Creating an instance forces class initialization first if it has not yet happened, so the
     * static block has filled both maps before this constructor body runs.
     */
    public Windows1250Codec()

    {
        // Passes 1250 to the SingleByteEncoding constructor. Nothing else is set up per instance,
        // because decodeByte and encodeChar read only the static tables.
        super(1250);
    }

    /**
     * Turns one raw byte into a char by table lookup. With the tables as filled above, the masked
     * index is always one of the 256 keys, so this method has no substitute path.
     * decodeByte(encodeChar(c)) gives back c whenever c was found in encodeMap.
     */
    @Override
    public char decodeByte(byte charcode)
    {
        // Java bytes are signed, so bytes 0x80..0xFF arrive as -128..-1. Masking with 0xff widens
        // them to 128..255 to match the table's keys. For example, (byte)0x97 is -105, and -105 &
        // 0xff is 151, which looks up 8212. The Integer is then unboxed to int and narrowed to
        // char. Every value in the table is at most 8482, so the narrowing loses nothing.
        return (char)((int)(java.lang.Integer)decodeMap.get(charcode & 0xff));

    }

    /**
     * Turns one char into a byte in two stages: an exact lookup in encodeMap, then, for chars with
     * no exact byte, a switch that returns a substitute byte or 0x3f. Only the first stage
     * round-trips through decodeByte. A substitute byte decodes to whatever decodeMap holds for
     * that byte, which may differ both from the original char and from the byte's own number.
     */
    @Override
    public byte encodeChar(char u)
    {
        // A char widens to an int in 0..65535, matching the Integer keys built by the inversion
        // loop. The cast matters: passing the char itself would box it as a Character, and a
        // Character key never equals an Integer key in a HashMap.
        if (encodeMap.containsKey((int)u))
        {
            // Stored values are 0..255, and the byte cast wraps 128..255 to -128..-1. For example,
            // char 8212 finds 151 here and returns (byte)151, which is -105. decodeByte masks that
            // back to 151 and returns 8212, completing the round trip.
            return (byte)((int)(java.lang.Integer) encodeMap.get((int)u));
        }
        else
        {
            // Characters outside the code page fall back to a look-alike byte, or '?'
            switch (u)
            {
                // Each case maps a char missing from encodeMap to one fixed byte and returns at
                // once, so no case falls through to the next. Cases are matched on the char's
                // numeric value, so their order has no effect on the result. Here 161 gives 0x21
                // (33), which decodeByte maps to 33.
                case 161:
                    u = (char)0x21;
                    return (byte)0x21;
                case 162:
                    u = (char)0x63;
                    return (byte)0x63;
                case 163:
                    u = (char)0x4c;
                    return (byte)0x4c;
                case 165:
                    u = (char)0x59;
                    return (byte)0x59;
                case 170:
                    u = (char)0x61;
                    return (byte)0x61;
                // A substitute byte may lie above 0x7f. It then decodes through the remapped part
                // of decodeMap rather than to itself: 0x97 is 151, which decodes to 8212. So
                // encodeChar(175) followed by decodeByte yields 8212.
                case 175:
                    u = (char)0x97;
                    return (byte)0x97;
                case 178:
                    u = (char)0x32;
                    return (byte)0x32;
                case 179:
                    u = (char)0x33;
                    return (byte)0x33;
                case 185:
                    u = (char)0x31;
                    return (byte)0x31;
                case 186:
                    u = (char)0x6f;
                    return (byte)0x6f;
                case 188:
                    u = (char)0x31;
                    return (byte)0x31;
                case 189:
                    u = (char)0x31;
                    return (byte)0x31;
                case 190:
                    u = (char)0x33;
                    return (byte)0x33;
                case 192:
                    u = (char)0x41;
                    return (byte)0x41;
                case 195:
                    u = (char)0x41;
                    return (byte)0x41;
                case 197:
                    u = (char)0x41;
                    return (byte)0x41;
                case 198:
                    u = (char)0x41;
                    return (byte)0x41;
                case 200:
                    u = (char)0x45;
                    return (byte)0x45;
                case 202:
                    u = (char)0x45;
                    return (byte)0x45;
                case 204:
                    u = (char)0x49;
                    return (byte)0x49;
                case 207:
                    u = (char)0x49;
                    return (byte)0x49;
                case 209:
                    u = (char)0x4e;
                    return (byte)0x4e;
                case 210:
                    u = (char)0x4f;
                    return (byte)0x4f;
                case 213:
                    u = (char)0x4f;
                    return (byte)0x4f;
                case 216:
                    u = (char)0x4f;
                    return (byte)0x4f;
                case 217:
                    u = (char)0x55;
                    return (byte)0x55;
                case 219:
                    u = (char)0x55;
                    return (byte)0x55;
                case 224:
                    u = (char)0x61;
                    return (byte)0x61;
                case 227:
                    u = (char)0x61;
                    return (byte)0x61;
                case 229:
                    u = (char)0x61;
                    return (byte)0x61;
                case 230:
                    u = (char)0x61;
                    return (byte)0x61;
                case 232:
                    u = (char)0x65;
                    return (byte)0x65;
                case 234:
                    u = (char)0x65;
                    return (byte)0x65;
                case 236:
                    u = (char)0x69;
                    return (byte)0x69;
                case 239:
                    u = (char)0x69;
                    return (byte)0x69;
                case 241:
                    u = (char)0x6e;
                    return (byte)0x6e;
                case 242:
                    u = (char)0x6f;
                    return (byte)0x6f;
                case 245:
                    u = (char)0x6f;
                    return (byte)0x6f;
                case 248:
                    u = (char)0x6f;
                    return (byte)0x6f;
                case 249:
                    u = (char)0x75;
                    return (byte)0x75;
                case 251:
                    u = (char)0x75;
                    return (byte)0x75;
                case 255:
                    u = (char)0x79;
                    return (byte)0x79;
                // From here the case values are above 255, beyond the byte range. None of these
                // numbers is a value in decodeMap, so each is reached only after the encodeMap
                // miss. Most return a byte below 0x80. For example, 256 gives 0x41 (65), which
                // decodes back to 65 unchanged.
                case 256:
                    u = (char)0x41;
                    return (byte)0x41;
                case 257:
                    u = (char)0x61;
                    return (byte)0x61;
                case 264:
                    u = (char)0x43;
                    return (byte)0x43;
                case 265:
                    u = (char)0x63;
                    return (byte)0x63;
                case 266:
                    u = (char)0x43;
                    return (byte)0x43;
                case 267:
                    u = (char)0x63;
                    return (byte)0x63;
                case 274:
                    u = (char)0x45;
                    return (byte)0x45;
                case 275:
                    u = (char)0x65;
                    return (byte)0x65;
                case 276:
                    u = (char)0x45;
                    return (byte)0x45;
                case 277:
                    u = (char)0x65;
                    return (byte)0x65;
                case 278:
                    u = (char)0x45;
                    return (byte)0x45;
                case 279:
                    u = (char)0x65;
                    return (byte)0x65;
                case 284:
                    u = (char)0x47;
                    return (byte)0x47;
                case 285:
                    u = (char)0x67;
                    return (byte)0x67;
                case 286:
                    u = (char)0x47;
                    return (byte)0x47;
                case 287:
                    u = (char)0x67;
                    return (byte)0x67;
                case 288:
                    u = (char)0x47;
                    return (byte)0x47;
                case 289:
                    u = (char)0x67;
                    return (byte)0x67;
                case 290:
                    u = (char)0x47;
                    return (byte)0x47;
                case 291:
                    u = (char)0x67;
                    return (byte)0x67;
                case 292:
                    u = (char)0x48;
                    return (byte)0x48;
                case 293:
                    u = (char)0x68;
                    return (byte)0x68;
                case 294:
                    u = (char)0x48;
                    return (byte)0x48;
                case 295:
                    u = (char)0x68;
                    return (byte)0x68;
                case 296:
                    u = (char)0x49;
                    return (byte)0x49;
                case 297:
                    u = (char)0x69;
                    return (byte)0x69;
                case 298:
                    u = (char)0x49;
                    return (byte)0x49;
                case 299:
                    u = (char)0x69;
                    return (byte)0x69;
                case 300:
                    u = (char)0x49;
                    return (byte)0x49;
                case 301:
                    u = (char)0x69;
                    return (byte)0x69;
                case 302:
                    u = (char)0x49;
                    return (byte)0x49;
                case 303:
                    u = (char)0x69;
                    return (byte)0x69;
                case 304:
                    u = (char)0x49;
                    return (byte)0x49;
                case 305:
                    u = (char)0x69;
                    return (byte)0x69;
                case 308:
                    u = (char)0x4a;
                    return (byte)0x4a;
                case 309:
                    u = (char)0x6a;
                    return (byte)0x6a;
                case 310:
                    u = (char)0x4b;
                    return (byte)0x4b;
                case 311:
                    u = (char)0x6b;
                    return (byte)0x6b;
                case 315:
                    u = (char)0x4c;
                    return (byte)0x4c;
                case 316:
                    u = (char)0x6c;
                    return (byte)0x6c;
                case 325:
                    u = (char)0x4e;
                    return (byte)0x4e;
                case 326:
                    u = (char)0x6e;
                    return (byte)0x6e;
                case 332:
                    u = (char)0x4f;
                    return (byte)0x4f;
                case 333:
                    u = (char)0x6f;
                    return (byte)0x6f;
                case 334:
                    u = (char)0x4f;
                    return (byte)0x4f;
                case 335:
                    u = (char)0x6f;
                    return (byte)0x6f;
                case 338:
                    u = (char)0x4f;
                    return (byte)0x4f;
                case 339:
                    u = (char)0x6f;
                    return (byte)0x6f;
                case 342:
                    u = (char)0x52;
                    return (byte)0x52;
                case 343:
                    u = (char)0x72;
                    return (byte)0x72;
                case 348:
                    u = (char)0x53;
                    return (byte)0x53;
                case 349:
                    u = (char)0x73;
                    return (byte)0x73;
                case 358:
                    u = (char)0x54;
                    return (byte)0x54;
                case 359:
                    u = (char)0x74;
                    return (byte)0x74;
                case 360:
                    u = (char)0x55;
                    return (byte)0x55;
                case 361:
                    u = (char)0x75;
                    return (byte)0x75;
                case 362:
                    u = (char)0x55;
                    return (byte)0x55;
                case 363:
                    u = (char)0x75;
                    return (byte)0x75;
                case 364:
                    u = (char)0x55;
                    return (byte)0x55;
                case 365:
                    u = (char)0x75;
                    return (byte)0x75;
                case 370:
                    u = (char)0x55;
                    return (byte)0x55;
                case 371:
                    u = (char)0x75;
                    return (byte)0x75;
                case 372:
                    u = (char)0x57;
                    return (byte)0x57;
                case 373:
                    u = (char)0x77;
                    return (byte)0x77;
                case 374:
                    u = (char)0x59;
                    return (byte)0x59;
                case 375:
                    u = (char)0x79;
                    return (byte)0x79;
                case 376:
                    u = (char)0x59;
                    return (byte)0x59;
                case 384:
                    u = (char)0x62;
                    return (byte)0x62;
                // 0xd0 is 208, and decodeMap sends 208 to 272. A char 393 therefore comes back
                // from a round trip as 272, not as 208.
                case 393:
                    u = (char)0xd0;
                    return (byte)0xd0;
                case 401:
                    u = (char)0x46;
                    return (byte)0x46;
                case 402:
                    u = (char)0x66;
                    return (byte)0x66;
                case 407:
                    u = (char)0x49;
                    return (byte)0x49;
                case 410:
                    u = (char)0x6c;
                    return (byte)0x6c;
                case 415:
                    u = (char)0x4f;
                    return (byte)0x4f;
                case 416:
                    u = (char)0x4f;
                    return (byte)0x4f;
                case 417:
                    u = (char)0x6f;
                    return (byte)0x6f;
                case 427:
                    u = (char)0x74;
                    return (byte)0x74;
                case 430:
                    u = (char)0x54;
                    return (byte)0x54;
                case 431:
                    u = (char)0x55;
                    return (byte)0x55;
                case 432:
                    u = (char)0x75;
                    return (byte)0x75;
                case 438:
                    u = (char)0x7a;
                    return (byte)0x7a;
                case 448:
                    u = (char)0x7c;
                    return (byte)0x7c;
                case 451:
                    u = (char)0x21;
                    return (byte)0x21;
                case 461:
                    u = (char)0x41;
                    return (byte)0x41;
                case 462:
                    u = (char)0x61;
                    return (byte)0x61;
                case 463:
                    u = (char)0x49;
                    return (byte)0x49;
                case 464:
                    u = (char)0x69;
                    return (byte)0x69;
                case 465:
                    u = (char)0x4f;
                    return (byte)0x4f;
                case 466:
                    u = (char)0x6f;
                    return (byte)0x6f;
                case 467:
                    u = (char)0x55;
                    return (byte)0x55;
                case 468:
                    u = (char)0x75;
                    return (byte)0x75;
                case 469:
                    u = (char)0x55;
                    return (byte)0x55;
                case 470:
                    u = (char)0x75;
                    return (byte)0x75;
                case 471:
                    u = (char)0x55;
                    return (byte)0x55;
                case 472:
                    u = (char)0x75;
                    return (byte)0x75;
                case 473:
                    u = (char)0x55;
                    return (byte)0x55;
                case 474:
                    u = (char)0x75;
                    return (byte)0x75;
                case 475:
                    u = (char)0x55;
                    return (byte)0x55;
                case 476:
                    u = (char)0x75;
                    return (byte)0x75;
                case 478:
                    u = (char)0x41;
                    return (byte)0x41;
                case 479:
                    u = (char)0x61;
                    return (byte)0x61;
                case 484:
                    u = (char)0x47;
                    return (byte)0x47;
                case 485:
                    u = (char)0x67;
                    return (byte)0x67;
                case 486:
                    u = (char)0x47;
                    return (byte)0x47;
                case 487:
                    u = (char)0x67;
                    return (byte)0x67;
                case 488:
                    u = (char)0x4b;
                    return (byte)0x4b;
                case 489:
                    u = (char)0x6b;
                    return (byte)0x6b;
                case 490:
                    u = (char)0x4f;
                    return (byte)0x4f;
                case 491:
                    u = (char)0x6f;
                    return (byte)0x6f;
                case 492:
                    u = (char)0x4f;
                    return (byte)0x4f;
                case 493:
                    u = (char)0x6f;
                    return (byte)0x6f;
                case 496:
                    u = (char)0x6a;
                    return (byte)0x6a;
                case 609:
                    u = (char)0x67;
                    return (byte)0x67;
                case 697:
                    u = (char)0x27;
                    return (byte)0x27;
                case 698:
                    u = (char)0x22;
                    return (byte)0x22;
                case 699:
                    u = (char)0x91;
                    return (byte)0x91;
                case 700:
                    u = (char)0x27;
                    return (byte)0x27;
                case 708:
                    u = (char)0x5e;
                    return (byte)0x5e;
                case 710:
                    u = (char)0x5e;
                    return (byte)0x5e;
                case 712:
                    u = (char)0x27;
                    return (byte)0x27;
                // 0xaf is 175, which decodes to 379. Cases 772 and 773 below choose the same byte,
                // so three different chars all come back as 379 after encoding and decoding.
                case 713:
                    u = (char)0xaf;
                    return (byte)0xaf;
                case 714:
                    u = (char)0xb4;
                    return (byte)0xb4;
                case 715:
                    u = (char)0x60;
                    return (byte)0x60;
                case 717:
                    u = (char)0x5f;
                    return (byte)0x5f;
                case 730:
                    u = (char)0xb0;
                    return (byte)0xb0;
                case 732:
                    u = (char)0x7e;
                    return (byte)0x7e;
                case 768:
                    u = (char)0x60;
                    return (byte)0x60;
                case 769:
                    u = (char)0xb4;
                    return (byte)0xb4;
                case 770:
                    u = (char)0x5e;
                    return (byte)0x5e;
                case 771:
                    u = (char)0x7e;
                    return (byte)0x7e;
                case 772:
                    u = (char)0xaf;
                    return (byte)0xaf;
                case 773:
                    u = (char)0xaf;
                    return (byte)0xaf;
                // 0xa2 is 162, which decodes to 728. Case 775 picks 0xff, which decodes to 729.
                // Anyone checking these substitutes must read each byte through decodeMap, not as
                // its own number.
                case 774:
                    u = (char)0xa2;
                    return (byte)0xa2;
                case 775:
                    u = (char)0xff;
                    return (byte)0xff;
                case 776:
                    u = (char)0xa8;
                    return (byte)0xa8;
                case 778:
                    u = (char)0xb0;
                    return (byte)0xb0;
                // 0xa1 is 161, which decodes to 711. Cases 8595 and 9660 return the same byte, so
                // all three chars come back as 711.
                case 780:
                    u = (char)0xa1;
                    return (byte)0xa1;
                case 782:
                    u = (char)0x22;
                    return (byte)0x22;
                case 807:
                    u = (char)0xb8;
                    return (byte)0xb8;
                case 817:
                    u = (char)0x5f;
                    return (byte)0x5f;
                case 818:
                    u = (char)0x5f;
                    return (byte)0x5f;
                case 894:
                    u = (char)0x3b;
                    return (byte)0x3b;
                // 0xdf is 223, a key that decodes to itself, so the round trip for 946 ends at
                // 223. Case 956 below likewise returns 0xb5, 181, which also decodes to itself.
                case 946:
                    u = (char)0xdf;
                    return (byte)0xdf;
                case 956:
                    u = (char)0xb5;
                    return (byte)0xb5;
                case 1211:
                    u = (char)0x68;
                    return (byte)0x68;
                case 1417:
                    u = (char)0x3a;
                    return (byte)0x3a;
                case 1642:
                    u = (char)0x25;
                    return (byte)0x25;
                // Cases 8192 through 8198, seven consecutive values, all return 0x20, as does case
                // 12288 further down. Several chars collapse onto one byte, so the original char
                // cannot be recovered from the result.
                case 8192:
                    u = (char)0x20;
                    return (byte)0x20;
                case 8193:
                    u = (char)0x20;
                    return (byte)0x20;
                case 8194:
                    u = (char)0x20;
                    return (byte)0x20;
                case 8195:
                    u = (char)0x20;
                    return (byte)0x20;
                case 8196:
                    u = (char)0x20;
                    return (byte)0x20;
                case 8197:
                    u = (char)0x20;
                    return (byte)0x20;
                case 8198:
                    u = (char)0x20;
                    return (byte)0x20;
                case 8208:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 8209:
                    u = (char)0x2d;
                    return (byte)0x2d;
                // 0x95 is 149, which decodes to 8226. Cases 8729 and 9688 also return 0x95, so all
                // three chars decode as 8226 after encoding.
                case 8228:
                    u = (char)0x95;
                    return (byte)0x95;
                case 8242:
                    u = (char)0x27;
                    return (byte)0x27;
                case 8243:
                    u = (char)0x94;
                    return (byte)0x94;
                case 8245:
                    u = (char)0x60;
                    return (byte)0x60;
                case 8252:
                    u = (char)0x21;
                    return (byte)0x21;
                case 8260:
                    u = (char)0x2f;
                    return (byte)0x2f;
                // 8304 returns 0xb0 (176), which decodes to itself. Cases 8308 to 8312 then follow
                // a fixed offset: each returns the char minus 8256, so 8308 gives 52 (0x34) and
                // 8312 gives 56 (0x38). The values 8305 to 8307 have no case and take the default
                // 0x3f.
                case 8304:
                    u = (char)0xb0;
                    return (byte)0xb0;
                case 8308:
                    u = (char)0x34;
                    return (byte)0x34;
                case 8309:
                    u = (char)0x35;
                    return (byte)0x35;
                case 8310:
                    u = (char)0x36;
                    return (byte)0x36;
                case 8311:
                    u = (char)0x37;
                    return (byte)0x37;
                case 8312:
                    u = (char)0x38;
                    return (byte)0x38;
                // Cases 8320 through 8329 return the char minus 8272, so 8320 gives 48 (0x30) and
                // 8329 gives 57 (0x39). All ten results are bytes below 0x80 and decode to
                // themselves.
                case 8320:
                    u = (char)0x30;
                    return (byte)0x30;
                case 8321:
                    u = (char)0x31;
                    return (byte)0x31;
                case 8322:
                    u = (char)0x32;
                    return (byte)0x32;
                case 8323:
                    u = (char)0x33;
                    return (byte)0x33;
                case 8324:
                    u = (char)0x34;
                    return (byte)0x34;
                case 8325:
                    u = (char)0x35;
                    return (byte)0x35;
                case 8326:
                    u = (char)0x36;
                    return (byte)0x36;
                case 8327:
                    u = (char)0x37;
                    return (byte)0x37;
                case 8328:
                    u = (char)0x38;
                    return (byte)0x38;
                case 8329:
                    u = (char)0x39;
                    return (byte)0x39;
                // 0xa3 is 163, which decodes to 321, so a char 8356 comes back as 321.
                case 8356:
                    u = (char)0xa3;
                    return (byte)0xa3;
                case 8450:
                    u = (char)0x43;
                    return (byte)0x43;
                case 8455:
                    u = (char)0x45;
                    return (byte)0x45;
                case 8458:
                    u = (char)0x67;
                    return (byte)0x67;
                case 8459:
                    u = (char)0x48;
                    return (byte)0x48;
                case 8460:
                    u = (char)0x48;
                    return (byte)0x48;
                case 8461:
                    u = (char)0x48;
                    return (byte)0x48;
                case 8462:
                    u = (char)0x68;
                    return (byte)0x68;
                case 8464:
                    u = (char)0x49;
                    return (byte)0x49;
                case 8465:
                    u = (char)0x49;
                    return (byte)0x49;
                case 8466:
                    u = (char)0x4c;
                    return (byte)0x4c;
                case 8467:
                    u = (char)0x6c;
                    return (byte)0x6c;
                case 8469:
                    u = (char)0x4e;
                    return (byte)0x4e;
                case 8472:
                    u = (char)0x50;
                    return (byte)0x50;
                case 8473:
                    u = (char)0x50;
                    return (byte)0x50;
                case 8474:
                    u = (char)0x51;
                    return (byte)0x51;
                case 8475:
                    u = (char)0x52;
                    return (byte)0x52;
                case 8476:
                    u = (char)0x52;
                    return (byte)0x52;
                case 8477:
                    u = (char)0x52;
                    return (byte)0x52;
                case 8484:
                    u = (char)0x5a;
                    return (byte)0x5a;
                case 8488:
                    u = (char)0x5a;
                    return (byte)0x5a;
                case 8490:
                    u = (char)0x4b;
                    return (byte)0x4b;
                // 0xc5 is 197, which decodes to 313. Unlike the neighbouring cases, which return
                // bytes below 0x80, this substitute comes back as a code above 255.
                case 8491:
                    u = (char)0xc5;
                    return (byte)0xc5;
                case 8492:
                    u = (char)0x42;
                    return (byte)0x42;
                case 8493:
                    u = (char)0x43;
                    return (byte)0x43;
                case 8494:
                    u = (char)0x65;
                    return (byte)0x65;
                case 8495:
                    u = (char)0x65;
                    return (byte)0x65;
                case 8496:
                    u = (char)0x45;
                    return (byte)0x45;
                case 8497:
                    u = (char)0x46;
                    return (byte)0x46;
                case 8499:
                    u = (char)0x4d;
                    return (byte)0x4d;
                case 8500:
                    u = (char)0x6f;
                    return (byte)0x6f;
                // 0x8b is 139, which decodes to 8249. Case 8594 returns 0x9b (155), which decodes
                // to 8250. Case 8593 between them returns 0x5e, which stays 94.
                case 8592:
                    u = (char)0x8b;
                    return (byte)0x8b;
                case 8593:
                    u = (char)0x5e;
                    return (byte)0x5e;
                case 8594:
                    u = (char)0x9b;
                    return (byte)0x9b;
                case 8595:
                    u = (char)0xa1;
                    return (byte)0xa1;
                case 8596:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 8597:
                    u = (char)0x7c;
                    return (byte)0x7c;
                case 8616:
                    u = (char)0x7c;
                    return (byte)0x7c;
                // 0xd8 is 216, which decodes to 344, so a char 8709 comes back as 344.
                case 8709:
                    u = (char)0xd8;
                    return (byte)0xd8;
                case 8722:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 8723:
                    u = (char)0xb1;
                    return (byte)0xb1;
                case 8725:
                    u = (char)0x2f;
                    return (byte)0x2f;
                case 8726:
                    u = (char)0x5c;
                    return (byte)0x5c;
                case 8727:
                    u = (char)0x2a;
                    return (byte)0x2a;
                case 8728:
                    u = (char)0xb0;
                    return (byte)0xb0;
                case 8729:
                    u = (char)0x95;
                    return (byte)0x95;
                case 8735:
                    u = (char)0x4c;
                    return (byte)0x4c;
                case 8739:
                    u = (char)0x7c;
                    return (byte)0x7c;
                case 8758:
                    u = (char)0x3a;
                    return (byte)0x3a;
                case 8764:
                    u = (char)0x7e;
                    return (byte)0x7e;
                case 8810:
                    u = (char)0xab;
                    return (byte)0xab;
                case 8811:
                    u = (char)0xbb;
                    return (byte)0xbb;
                case 8901:
                    u = (char)0xb7;
                    return (byte)0xb7;
                case 8962:
                    u = (char)0xa6;
                    return (byte)0xa6;
                case 8963:
                    u = (char)0x5e;
                    return (byte)0x5e;
                case 9001:
                    u = (char)0x3c;
                    return (byte)0x3c;
                case 9002:
                    u = (char)0x3e;
                    return (byte)0x3e;
                // The cases from 9472 to 9689 send many different chars to a small set of bytes,
                // mostly 0x2d, 0x2b, 0x4c, 0x54, 0xa6 and 0xac. For example, 9474, 9484 and 9496
                // all give 0x2d, so the original char cannot be recovered from the byte.
                case 9472:
                    u = (char)0xa6;
                    return (byte)0xa6;
                case 9474:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 9484:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 9488:
                    u = (char)0xac;
                    return (byte)0xac;
                case 9492:
                    u = (char)0x4c;
                    return (byte)0x4c;
                case 9496:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 9500:
                    u = (char)0x2b;
                    return (byte)0x2b;
                case 9508:
                    u = (char)0x2b;
                    return (byte)0x2b;
                case 9516:
                    u = (char)0x54;
                    return (byte)0x54;
                case 9524:
                    u = (char)0x2b;
                    return (byte)0x2b;
                case 9532:
                    u = (char)0x2b;
                    return (byte)0x2b;
                case 9552:
                    u = (char)0x3d;
                    return (byte)0x3d;
                case 9553:
                    u = (char)0xa6;
                    return (byte)0xa6;
                case 9556:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 9559:
                    u = (char)0xac;
                    return (byte)0xac;
                case 9562:
                    u = (char)0x4c;
                    return (byte)0x4c;
                case 9565:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 9568:
                    u = (char)0xa6;
                    return (byte)0xa6;
                case 9571:
                    u = (char)0xa6;
                    return (byte)0xa6;
                case 9574:
                    u = (char)0x54;
                    return (byte)0x54;
                case 9577:
                    u = (char)0xa6;
                    return (byte)0xa6;
                case 9580:
                    u = (char)0x2b;
                    return (byte)0x2b;
                case 9600:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 9604:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 9608:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 9617:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 9618:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 9619:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 9632:
                    u = (char)0xa6;
                    return (byte)0xa6;
                case 9644:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 9650:
                    u = (char)0x5e;
                    return (byte)0x5e;
                case 9658:
                    u = (char)0x3e;
                    return (byte)0x3e;
                case 9660:
                    u = (char)0xa1;
                    return (byte)0xa1;
                case 9668:
                    u = (char)0x3c;
                    return (byte)0x3c;
                case 9675:
                    u = (char)0x30;
                    return (byte)0x30;
                case 9688:
                    u = (char)0x95;
                    return (byte)0x95;
                case 9689:
                    u = (char)0x30;
                    return (byte)0x30;
                case 9786:
                    u = (char)0xa2;
                    return (byte)0xa2;
                case 9787:
                    u = (char)0xa2;
                    return (byte)0xa2;
                case 9788:
                    u = (char)0x30;
                    return (byte)0x30;
                case 9792:
                    u = (char)0x2b;
                    return (byte)0x2b;
                case 9794:
                    u = (char)0x3e;
                    return (byte)0x3e;
                case 9824:
                    u = (char)0xa6;
                    return (byte)0xa6;
                case 9827:
                    u = (char)0xa6;
                    return (byte)0xa6;
                case 9829:
                    u = (char)0xa6;
                    return (byte)0xa6;
                case 9830:
                    u = (char)0xa6;
                    return (byte)0xa6;
                case 9834:
                    u = (char)0x64;
                    return (byte)0x64;
                case 9835:
                    u = (char)0x64;
                    return (byte)0x64;
                // 10072 returns 0x7c (124). The next four cases, 10075 to 10078, return 0x91 to
                // 0x94, bytes 145 to 148, which decodeMap sends to 8216, 8217, 8220 and 8221.
                // These chars therefore come back as those codes rather than as themselves.
                case 10072:
                    u = (char)0x7c;
                    return (byte)0x7c;
                case 10075:
                    u = (char)0x91;
                    return (byte)0x91;
                case 10076:
                    u = (char)0x92;
                    return (byte)0x92;
                case 10077:
                    u = (char)0x93;
                    return (byte)0x93;
                case 10078:
                    u = (char)0x94;
                    return (byte)0x94;
                // 12288 returns 0x20, like the run starting at 8192. The cases after it, up to
                // 12540, each pair a char with either a byte below 0x80 or one of 0xab, 0xbb,
                // 0x93, 0x94, 0x84, 0xb7 and 0x97.
                case 12288:
                    u = (char)0x20;
                    return (byte)0x20;
                case 12296:
                    u = (char)0x3c;
                    return (byte)0x3c;
                case 12297:
                    u = (char)0x3e;
                    return (byte)0x3e;
                case 12298:
                    u = (char)0xab;
                    return (byte)0xab;
                case 12299:
                    u = (char)0xbb;
                    return (byte)0xbb;
                case 12314:
                    u = (char)0x5b;
                    return (byte)0x5b;
                case 12315:
                    u = (char)0x5d;
                    return (byte)0x5d;
                case 12317:
                    u = (char)0x93;
                    return (byte)0x93;
                case 12318:
                    u = (char)0x94;
                    return (byte)0x94;
                // 0x84 is 132, which decodes to 8222. Cases 12317 and 12318 above return 0x93 and
                // 0x94, which decode to 8220 and 8221.
                case 12319:
                    u = (char)0x84;
                    return (byte)0x84;
                case 12539:
                    u = (char)0xb7;
                    return (byte)0xb7;
                case 12540:
                    u = (char)0x97;
                    return (byte)0x97;
                // From 65281 on, the cases follow one rule: the result is the char minus 65248.
                // 65281 gives 33 (0x21), and 65374, the last case, gives 126 (0x7e). There are 93
                // such cases covering 65281 to 65374. Every result is below 0x80 and so decodes
                // back to the same small number.
                case 65281:
                    u = (char)0x21;
                    return (byte)0x21;
                case 65282:
                    u = (char)0x22;
                    return (byte)0x22;
                case 65283:
                    u = (char)0x23;
                    return (byte)0x23;
                case 65284:
                    u = (char)0x24;
                    return (byte)0x24;
                case 65285:
                    u = (char)0x25;
                    return (byte)0x25;
                case 65286:
                    u = (char)0x26;
                    return (byte)0x26;
                case 65287:
                    u = (char)0x27;
                    return (byte)0x27;
                case 65288:
                    u = (char)0x28;
                    return (byte)0x28;
                case 65289:
                    u = (char)0x29;
                    return (byte)0x29;
                case 65290:
                    u = (char)0x2a;
                    return (byte)0x2a;
                case 65291:
                    u = (char)0x2b;
                    return (byte)0x2b;
                case 65292:
                    u = (char)0x2c;
                    return (byte)0x2c;
                case 65293:
                    u = (char)0x2d;
                    return (byte)0x2d;
                case 65294:
                    u = (char)0x2e;
                    return (byte)0x2e;
                case 65295:
                    u = (char)0x2f;
                    return (byte)0x2f;
                case 65296:
                    u = (char)0x30;
                    return (byte)0x30;
                case 65297:
                    u = (char)0x31;
                    return (byte)0x31;
                case 65298:
                    u = (char)0x32;
                    return (byte)0x32;
                case 65299:
                    u = (char)0x33;
                    return (byte)0x33;
                case 65300:
                    u = (char)0x34;
                    return (byte)0x34;
                case 65301:
                    u = (char)0x35;
                    return (byte)0x35;
                case 65302:
                    u = (char)0x36;
                    return (byte)0x36;
                case 65303:
                    u = (char)0x37;
                    return (byte)0x37;
                case 65304:
                    u = (char)0x38;
                    return (byte)0x38;
                case 65305:
                    u = (char)0x39;
                    return (byte)0x39;
                case 65306:
                    u = (char)0x3a;
                    return (byte)0x3a;
                case 65307:
                    u = (char)0x3b;
                    return (byte)0x3b;
                case 65308:
                    u = (char)0x3c;
                    return (byte)0x3c;
                case 65309:
                    u = (char)0x3d;
                    return (byte)0x3d;
                case 65310:
                    u = (char)0x3e;
                    return (byte)0x3e;
                // 65311 has no case, yet the default returns 0x3f, which equals 65311 minus 65248
                // = 63. The offset rule therefore still holds for it, and adding a case mapping
                // 65311 to 0x3f would not change any output.
                case 65312:
                    u = (char)0x40;
                    return (byte)0x40;
                case 65313:
                    u = (char)0x41;
                    return (byte)0x41;
                case 65314:
                    u = (char)0x42;
                    return (byte)0x42;
                case 65315:
                    u = (char)0x43;
                    return (byte)0x43;
                case 65316:
                    u = (char)0x44;
                    return (byte)0x44;
                case 65317:
                    u = (char)0x45;
                    return (byte)0x45;
                case 65318:
                    u = (char)0x46;
                    return (byte)0x46;
                case 65319:
                    u = (char)0x47;
                    return (byte)0x47;
                case 65320:
                    u = (char)0x48;
                    return (byte)0x48;
                case 65321:
                    u = (char)0x49;
                    return (byte)0x49;
                case 65322:
                    u = (char)0x4a;
                    return (byte)0x4a;
                case 65323:
                    u = (char)0x4b;
                    return (byte)0x4b;
                case 65324:
                    u = (char)0x4c;
                    return (byte)0x4c;
                case 65325:
                    u = (char)0x4d;
                    return (byte)0x4d;
                case 65326:
                    u = (char)0x4e;
                    return (byte)0x4e;
                case 65327:
                    u = (char)0x4f;
                    return (byte)0x4f;
                case 65328:
                    u = (char)0x50;
                    return (byte)0x50;
                case 65329:
                    u = (char)0x51;
                    return (byte)0x51;
                case 65330:
                    u = (char)0x52;
                    return (byte)0x52;
                case 65331:
                    u = (char)0x53;
                    return (byte)0x53;
                case 65332:
                    u = (char)0x54;
                    return (byte)0x54;
                case 65333:
                    u = (char)0x55;
                    return (byte)0x55;
                case 65334:
                    u = (char)0x56;
                    return (byte)0x56;
                case 65335:
                    u = (char)0x57;
                    return (byte)0x57;
                case 65336:
                    u = (char)0x58;
                    return (byte)0x58;
                case 65337:
                    u = (char)0x59;
                    return (byte)0x59;
                case 65338:
                    u = (char)0x5a;
                    return (byte)0x5a;
                case 65339:
                    u = (char)0x5b;
                    return (byte)0x5b;
                case 65340:
                    u = (char)0x5c;
                    return (byte)0x5c;
                case 65341:
                    u = (char)0x5d;
                    return (byte)0x5d;
                case 65342:
                    u = (char)0x5e;
                    return (byte)0x5e;
                case 65343:
                    u = (char)0x5f;
                    return (byte)0x5f;
                case 65344:
                    u = (char)0x60;
                    return (byte)0x60;
                case 65345:
                    u = (char)0x61;
                    return (byte)0x61;
                case 65346:
                    u = (char)0x62;
                    return (byte)0x62;
                case 65347:
                    u = (char)0x63;
                    return (byte)0x63;
                case 65348:
                    u = (char)0x64;
                    return (byte)0x64;
                case 65349:
                    u = (char)0x65;
                    return (byte)0x65;
                case 65350:
                    u = (char)0x66;
                    return (byte)0x66;
                case 65351:
                    u = (char)0x67;
                    return (byte)0x67;
                case 65352:
                    u = (char)0x68;
                    return (byte)0x68;
                case 65353:
                    u = (char)0x69;
                    return (byte)0x69;
                case 65354:
                    u = (char)0x6a;
                    return (byte)0x6a;
                case 65355:
                    u = (char)0x6b;
                    return (byte)0x6b;
                case 65356:
                    u = (char)0x6c;
                    return (byte)0x6c;
                case 65357:
                    u = (char)0x6d;
                    return (byte)0x6d;
                case 65358:
                    u = (char)0x6e;
                    return (byte)0x6e;
                case 65359:
                    u = (char)0x6f;
                    return (byte)0x6f;
                case 65360:
                    u = (char)0x70;
                    return (byte)0x70;
                case 65361:
                    u = (char)0x71;
                    return (byte)0x71;
                case 65362:
                    u = (char)0x72;
                    return (byte)0x72;
                case 65363:
                    u = (char)0x73;
                    return (byte)0x73;
                case 65364:
                    u = (char)0x74;
                    return (byte)0x74;
                case 65365:
                    u = (char)0x75;
                    return (byte)0x75;
                case 65366:
                    u = (char)0x76;
                    return (byte)0x76;
                case 65367:
                    u = (char)0x77;
                    return (byte)0x77;
                case 65368:
                    u = (char)0x78;
                    return (byte)0x78;
                case 65369:
                    u = (char)0x79;
                    return (byte)0x79;
                case 65370:
                    u = (char)0x7a;
                    return (byte)0x7a;
                case 65371:
                    u = (char)0x7b;
                    return (byte)0x7b;
                case 65372:
                    u = (char)0x7c;
                    return (byte)0x7c;
                case 65373:
                    u = (char)0x7d;
                    return (byte)0x7d;
                // This is the highest case value. Chars from 65375 to 65535 have no case and fall
                // to the default.
                case 65374:
                    u = (char)0x7e;
                    return (byte)0x7e;
                // Any char that is neither in encodeMap nor listed above returns 0x3f (63), which
                // decodeMap maps to 63. This includes every lone UTF-16 surrogate, 0xD800 to
                // 0xDFFF, since no case lies in that range. A supplementary character passed in as
                // its two chars becomes two 0x3f bytes. With the tables as filled above, no input
                // makes this method throw.
                default:
                    u = (char)0x3f;
                    return (byte)0x3f;
            }

        }

    }

 
}
