/*
 * Converts between single bytes and Java chars using one fixed 256-entry table, through the two
 * SingleByteEncoding methods it overrides. The static block fills toUnicode for every byte value 0
 * to 255 and then inverts it into fromUnicode. Both maps are therefore complete before any
 * instance exists, and all instances share them. decodeByte masks the byte to 0..255 and reads
 * toUnicode. encodeChar reads fromUnicode first and, only for chars missing there, picks a
 * replacement byte from a long switch that ends in '?'. Decoding an encoded char returns the input
 * only when the table, not the switch, produced the byte.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * All behaviour comes from the two static maps and the switch, so every instance encodes and
 * decodes identically and holds no state of its own.
 */
public class IbmCp775Codec extends SingleByteEncoding {

    /**
     * Keys are unsigned byte values and values are UTF-16 code units. After the static block the
     * key set is exactly 0 to 255, and decodeByte depends on that to never get null back. The
     * field is public, static and not final, so a put made anywhere in the program changes
     * decoding for every instance at once, and fromUnicode is not rebuilt to match.
     */
    public static HashMap<Integer, Integer> toUnicode = new HashMap<>();
    /**
     * Inverse of toUnicode, from code unit to byte value 0 to 255, filled only by the loop at the
     * end of the static block. encodeChar asks it before the switch, so a char present here is
     * always encoded through the table and never reaches a fallback case.
     */
    public static HashMap<Integer, Integer> fromUnicode = new HashMap<>();

    static {
        // Bytes 0 to 127 map to the same number. No entry for 128 to 255 reuses a value below 128,
        // since the smallest there is 160. So after inversion each char 0 to 127 also encodes to
        // its own value: encodeChar('A') finds 65 in fromUnicode and returns 65, and
        // decodeByte(65) returns 'A' again.
        toUnicode.put(0, 0);
        toUnicode.put(1, 1);
        toUnicode.put(2, 2);
        toUnicode.put(3, 3);
        toUnicode.put(4, 4);
        toUnicode.put(5, 5);
        toUnicode.put(6, 6);
        toUnicode.put(7, 7);
        toUnicode.put(8, 8);
        toUnicode.put(9, 9);
        toUnicode.put(10, 10);
        toUnicode.put(11, 11);
        toUnicode.put(12, 12);
        toUnicode.put(13, 13);
        toUnicode.put(14, 14);
        toUnicode.put(15, 15);
        toUnicode.put(16, 16);
        toUnicode.put(17, 17);
        toUnicode.put(18, 18);
        toUnicode.put(19, 19);
        toUnicode.put(20, 20);
        toUnicode.put(21, 21);
        toUnicode.put(22, 22);
        toUnicode.put(23, 23);
        toUnicode.put(24, 24);
        toUnicode.put(25, 25);
        toUnicode.put(26, 26);
        toUnicode.put(27, 27);
        toUnicode.put(28, 28);
        toUnicode.put(29, 29);
        toUnicode.put(30, 30);
        toUnicode.put(31, 31);
        toUnicode.put(32, 32);
        toUnicode.put(33, 33);
        toUnicode.put(34, 34);
        toUnicode.put(35, 35);
        toUnicode.put(36, 36);
        toUnicode.put(37, 37);
        toUnicode.put(38, 38);
        toUnicode.put(39, 39);
        toUnicode.put(40, 40);
        toUnicode.put(41, 41);
        toUnicode.put(42, 42);
        toUnicode.put(43, 43);
        toUnicode.put(44, 44);
        toUnicode.put(45, 45);
        toUnicode.put(46, 46);
        toUnicode.put(47, 47);
        toUnicode.put(48, 48);
        toUnicode.put(49, 49);
        toUnicode.put(50, 50);
        toUnicode.put(51, 51);
        toUnicode.put(52, 52);
        toUnicode.put(53, 53);
        toUnicode.put(54, 54);
        toUnicode.put(55, 55);
        toUnicode.put(56, 56);
        toUnicode.put(57, 57);
        toUnicode.put(58, 58);
        toUnicode.put(59, 59);
        toUnicode.put(60, 60);
        toUnicode.put(61, 61);
        toUnicode.put(62, 62);
        toUnicode.put(63, 63);
        toUnicode.put(64, 64);
        toUnicode.put(65, 65);
        toUnicode.put(66, 66);
        toUnicode.put(67, 67);
        toUnicode.put(68, 68);
        toUnicode.put(69, 69);
        toUnicode.put(70, 70);
        toUnicode.put(71, 71);
        toUnicode.put(72, 72);
        toUnicode.put(73, 73);
        toUnicode.put(74, 74);
        toUnicode.put(75, 75);
        toUnicode.put(76, 76);
        toUnicode.put(77, 77);
        toUnicode.put(78, 78);
        toUnicode.put(79, 79);
        toUnicode.put(80, 80);
        toUnicode.put(81, 81);
        toUnicode.put(82, 82);
        toUnicode.put(83, 83);
        toUnicode.put(84, 84);
        toUnicode.put(85, 85);
        toUnicode.put(86, 86);
        toUnicode.put(87, 87);
        toUnicode.put(88, 88);
        toUnicode.put(89, 89);
        toUnicode.put(90, 90);
        toUnicode.put(91, 91);
        toUnicode.put(92, 92);
        toUnicode.put(93, 93);
        toUnicode.put(94, 94);
        toUnicode.put(95, 95);
        toUnicode.put(96, 96);
        toUnicode.put(97, 97);
        toUnicode.put(98, 98);
        toUnicode.put(99, 99);
        toUnicode.put(100, 100);
        toUnicode.put(101, 101);
        toUnicode.put(102, 102);
        toUnicode.put(103, 103);
        toUnicode.put(104, 104);
        toUnicode.put(105, 105);
        toUnicode.put(106, 106);
        toUnicode.put(107, 107);
        toUnicode.put(108, 108);
        toUnicode.put(109, 109);
        toUnicode.put(110, 110);
        toUnicode.put(111, 111);
        toUnicode.put(112, 112);
        toUnicode.put(113, 113);
        toUnicode.put(114, 114);
        toUnicode.put(115, 115);
        toUnicode.put(116, 116);
        toUnicode.put(117, 117);
        toUnicode.put(118, 118);
        toUnicode.put(119, 119);
        toUnicode.put(120, 120);
        toUnicode.put(121, 121);
        toUnicode.put(122, 122);
        toUnicode.put(123, 123);
        toUnicode.put(124, 124);
        toUnicode.put(125, 125);
        toUnicode.put(126, 126);
        toUnicode.put(127, 127);
        // From 128 upward the value differs from the key. Worked both ways: decodeByte((byte)0x80)
        // masks to 128 and returns (char)262. encodeChar((char)262) finds 262 in fromUnicode and
        // gets 128, and byteValue narrows that to -128, which is the bit pattern 0x80 again.
        toUnicode.put(128, 262);
        toUnicode.put(129, 252);
        toUnicode.put(130, 233);
        toUnicode.put(131, 257);
        toUnicode.put(132, 228);
        toUnicode.put(133, 291);
        toUnicode.put(134, 229);
        toUnicode.put(135, 263);
        toUnicode.put(136, 322);
        toUnicode.put(137, 275);
        toUnicode.put(138, 342);
        toUnicode.put(139, 343);
        toUnicode.put(140, 299);
        toUnicode.put(141, 377);
        toUnicode.put(142, 196);
        toUnicode.put(143, 197);
        toUnicode.put(144, 201);
        toUnicode.put(145, 230);
        toUnicode.put(146, 198);
        toUnicode.put(147, 333);
        toUnicode.put(148, 246);
        toUnicode.put(149, 290);
        toUnicode.put(150, 162);
        toUnicode.put(151, 346);
        toUnicode.put(152, 347);
        toUnicode.put(153, 214);
        toUnicode.put(154, 220);
        toUnicode.put(155, 248);
        toUnicode.put(156, 163);
        toUnicode.put(157, 216);
        toUnicode.put(158, 215);
        toUnicode.put(159, 164);
        toUnicode.put(160, 256);
        toUnicode.put(161, 298);
        toUnicode.put(162, 243);
        toUnicode.put(163, 379);
        toUnicode.put(164, 380);
        toUnicode.put(165, 378);
        // Values are not limited to one byte; this one is 8221 and the largest in the table is
        // 9632. All of them are within char's 0 to 65535 range, so the (char) cast in decodeByte
        // never truncates a value stored here.
        toUnicode.put(166, 8221);
        toUnicode.put(167, 166);
        toUnicode.put(168, 169);
        toUnicode.put(169, 174);
        toUnicode.put(170, 172);
        toUnicode.put(171, 189);
        toUnicode.put(172, 188);
        toUnicode.put(173, 321);
        toUnicode.put(174, 171);
        toUnicode.put(175, 187);
        toUnicode.put(176, 9617);
        toUnicode.put(177, 9618);
        toUnicode.put(178, 9619);
        toUnicode.put(179, 9474);
        toUnicode.put(180, 9508);
        toUnicode.put(181, 260);
        toUnicode.put(182, 268);
        toUnicode.put(183, 280);
        toUnicode.put(184, 278);
        toUnicode.put(185, 9571);
        toUnicode.put(186, 9553);
        toUnicode.put(187, 9559);
        toUnicode.put(188, 9565);
        toUnicode.put(189, 302);
        toUnicode.put(190, 352);
        toUnicode.put(191, 9488);
        toUnicode.put(192, 9492);
        toUnicode.put(193, 9524);
        toUnicode.put(194, 9516);
        toUnicode.put(195, 9500);
        toUnicode.put(196, 9472);
        toUnicode.put(197, 9532);
        toUnicode.put(198, 370);
        toUnicode.put(199, 362);
        toUnicode.put(200, 9562);
        toUnicode.put(201, 9556);
        toUnicode.put(202, 9577);
        toUnicode.put(203, 9574);
        toUnicode.put(204, 9568);
        toUnicode.put(205, 9552);
        toUnicode.put(206, 9580);
        toUnicode.put(207, 381);
        toUnicode.put(208, 261);
        toUnicode.put(209, 269);
        toUnicode.put(210, 281);
        toUnicode.put(211, 279);
        toUnicode.put(212, 303);
        toUnicode.put(213, 353);
        toUnicode.put(214, 371);
        toUnicode.put(215, 363);
        toUnicode.put(216, 382);
        toUnicode.put(217, 9496);
        toUnicode.put(218, 9484);
        toUnicode.put(219, 9608);
        toUnicode.put(220, 9604);
        toUnicode.put(221, 9612);
        toUnicode.put(222, 9616);
        toUnicode.put(223, 9600);
        toUnicode.put(224, 211);
        toUnicode.put(225, 223);
        toUnicode.put(226, 332);
        toUnicode.put(227, 323);
        toUnicode.put(228, 245);
        toUnicode.put(229, 213);
        toUnicode.put(230, 181);
        toUnicode.put(231, 324);
        toUnicode.put(232, 310);
        toUnicode.put(233, 311);
        toUnicode.put(234, 315);
        toUnicode.put(235, 316);
        toUnicode.put(236, 326);
        toUnicode.put(237, 274);
        toUnicode.put(238, 325);
        toUnicode.put(239, 8217);
        toUnicode.put(240, 173);
        toUnicode.put(241, 177);
        toUnicode.put(242, 8220);
        toUnicode.put(243, 190);
        toUnicode.put(244, 182);
        toUnicode.put(245, 167);
        toUnicode.put(246, 247);
        toUnicode.put(247, 8222);
        toUnicode.put(248, 176);
        toUnicode.put(249, 8729);
        toUnicode.put(250, 183);
        toUnicode.put(251, 185);
        toUnicode.put(252, 179);
        toUnicode.put(253, 178);
        toUnicode.put(254, 9632);
        // This is the last of the 256 puts; after it every key from 0 to 255 exists once. The loop
        // below must stay after the puts, since an entry added later would be missing from
        // fromUnicode.
        toUnicode.put(255, 160);

        // Each entry's code unit becomes a key and its byte the value. HashMap iteration order is
        // unspecified, so if two bytes were ever given the same code unit, fromUnicode would keep
        // only one of them, and which one would not be fixed. Keep values distinct when editing
        // the table.
        for (Map.Entry<Integer, Integer> entry : toUnicode.entrySet()) {
            fromUnicode.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Only passes 775 to the superclass constructor. The maps need no setup here: Java completes
     * the static initializer before the first instance is created, so both tables are full by the
     * time this body runs.
     */
    public IbmCp775Codec() {
        super(775);
    }

    /**
     * Works for all 256 byte values and has no failure path. Each masked key exists in toUnicode,
     * so get never returns null and intValue cannot throw.
     */
    @Override
    public char decodeByte(byte b) {
        // Java bytes are signed, so (int)b alone yields -128 to -1 for the upper half. Those keys
        // are absent, so get would return null and intValue would throw NullPointerException. The
        // mask keeps the low 8 bits: (byte)0xFF is -1, widens to 0xFFFFFFFF, masks to 255 and
        // looks up 160, and (char)160 is returned.
        return (char)toUnicode.get((int)b & 0xFF).intValue();
    }

    /**
     * Returns one byte for every char and never throws. The table wins whenever it knows the char;
     * otherwise the switch chooses a replacement, and anything matched by neither becomes '?',
     * 0x3F. A caller cannot tell from the result whether a replacement happened, since a real '?'
     * also encodes to 0x3F.
     */
    @Override
    public byte encodeChar(char c) {
        // The starting zero is always overwritten, because the if branch and every path of the
        // switch, its default included, assign b. A result of 0 comes only from the table entry
        // for char 0.
        byte b = '\0';

        if (fromUnicode.containsKey((int)c)) {
            // fromUnicode holds ints 0 to 255. byteValue keeps the low 8 bits, so 128 to 255 come
            // back as negative Java bytes with the right bit pattern. For example, 160 becomes -96
            // (0xA0), and decodeByte's mask turns -96 back into 160.
            b = (byte)fromUnicode.get((int)c).byteValue();
        } else {
            // Characters outside the code page fall back to a similar byte, or '?'.
            switch (c) {
                case '\u00A1':
                    b = (byte) 0x21;
                    break;
                // Chars between 0x80 and 0xFF that the table has never get here. For example, 162,
                // 163 and 164, the values of bytes 150, 156 and 159, skip the switch entirely.
                case '\u00A5':
                    b = (byte) 0x59;
                    break;
                case '\u00AA':
                    b = (byte) 0x61;
                    break;
                case '\u00AF':
                    b = (byte) 0xC4;
                    break;
                case '\u00BA':
                    b = (byte) 0x6F;
                    break;
                // Worked fallback: 0x00C0 (192) is not a value in toUnicode, so control arrives
                // here and returns 0x41. decodeByte((byte)0x41) gives 65, not 192, so text passed
                // through encodeChar and then decodeByte changes at every char handled by this
                // switch.
                case '\u00C0':
                    b = (byte) 0x41;
                    break;
                case '\u00C3':
                    b = (byte) 0x41;
                    break;
                case '\u00C8':
                    b = (byte) 0x45;
                    break;
                case '\u00CA':
                    b = (byte) 0x45;
                    break;
                case '\u00CC':
                    b = (byte) 0x49;
                    break;
                case '\u00CF':
                    b = (byte) 0x49;
                    break;
                case '\u00D1':
                    b = (byte) 0x4E;
                    break;
                case '\u00D2':
                    b = (byte) 0x4F;
                    break;
                case '\u00D9':
                    b = (byte) 0x55;
                    break;
                case '\u00DB':
                    b = (byte) 0x55;
                    break;
                case '\u00E0':
                    b = (byte) 0x61;
                    break;
                case '\u00E3':
                    b = (byte) 0x61;
                    break;
                case '\u00E8':
                    b = (byte) 0x65;
                    break;
                case '\u00EA':
                    b = (byte) 0x65;
                    break;
                case '\u00EC':
                    b = (byte) 0x69;
                    break;
                case '\u00EF':
                    b = (byte) 0x69;
                    break;
                case '\u00F1':
                    b = (byte) 0x6E;
                    break;
                case '\u00F2':
                    b = (byte) 0x6F;
                    break;
                case '\u00F9':
                    b = (byte) 0x75;
                    break;
                case '\u00FB':
                    b = (byte) 0x75;
                    break;
                case '\u00FF':
                    b = (byte) 0x79;
                    break;
                case '\u0108':
                    b = (byte) 0x43;
                    break;
                case '\u0109':
                    b = (byte) 0x63;
                    break;
                case '\u010A':
                    b = (byte) 0x43;
                    break;
                case '\u010B':
                    b = (byte) 0x63;
                    break;
                case '\u0114':
                    b = (byte) 0x45;
                    break;
                case '\u0115':
                    b = (byte) 0x65;
                    break;
                case '\u011C':
                    b = (byte) 0x47;
                    break;
                case '\u011D':
                    b = (byte) 0x67;
                    break;
                case '\u011E':
                    b = (byte) 0x47;
                    break;
                case '\u011F':
                    b = (byte) 0x67;
                    break;
                case '\u0120':
                    b = (byte) 0x47;
                    break;
                case '\u0121':
                    b = (byte) 0x67;
                    break;
                case '\u0124':
                    b = (byte) 0x48;
                    break;
                case '\u0125':
                    b = (byte) 0x68;
                    break;
                case '\u0126':
                    b = (byte) 0x48;
                    break;
                case '\u0127':
                    b = (byte) 0x68;
                    break;
                case '\u0128':
                    b = (byte) 0x49;
                    break;
                case '\u0129':
                    b = (byte) 0x69;
                    break;
                case '\u012C':
                    b = (byte) 0x49;
                    break;
                case '\u012D':
                    b = (byte) 0x69;
                    break;
                case '\u0130':
                    b = (byte) 0x49;
                    break;
                case '\u0131':
                    b = (byte) 0x69;
                    break;
                case '\u0134':
                    b = (byte) 0x4A;
                    break;
                case '\u0135':
                    b = (byte) 0x6A;
                    break;
                case '\u014E':
                    b = (byte) 0x4F;
                    break;
                case '\u014F':
                    b = (byte) 0x6F;
                    break;
                case '\u0152':
                    b = (byte) 0x4F;
                    break;
                case '\u0153':
                    b = (byte) 0x6F;
                    break;
                case '\u015C':
                    b = (byte) 0x53;
                    break;
                case '\u015D':
                    b = (byte) 0x73;
                    break;
                case '\u0166':
                    b = (byte) 0x54;
                    break;
                case '\u0167':
                    b = (byte) 0x74;
                    break;
                case '\u0168':
                    b = (byte) 0x55;
                    break;
                case '\u0169':
                    b = (byte) 0x75;
                    break;
                case '\u016C':
                    b = (byte) 0x55;
                    break;
                case '\u016D':
                    b = (byte) 0x75;
                    break;
                case '\u0174':
                    b = (byte) 0x57;
                    break;
                case '\u0175':
                    b = (byte) 0x77;
                    break;
                case '\u0176':
                    b = (byte) 0x59;
                    break;
                case '\u0177':
                    b = (byte) 0x79;
                    break;
                case '\u0178':
                    b = (byte) 0x59;
                    break;
                case '\u0180':
                    b = (byte) 0x62;
                    break;
                case '\u0191':
                    b = (byte) 0x46;
                    break;
                case '\u0192':
                    b = (byte) 0x66;
                    break;
                case '\u0197':
                    b = (byte) 0x49;
                    break;
                case '\u019A':
                    b = (byte) 0x6C;
                    break;
                case '\u019F':
                    b = (byte) 0x4F;
                    break;
                case '\u01A0':
                    b = (byte) 0x4F;
                    break;
                case '\u01A1':
                    b = (byte) 0x6F;
                    break;
                case '\u01AB':
                    b = (byte) 0x74;
                    break;
                case '\u01AE':
                    b = (byte) 0x54;
                    break;
                case '\u01AF':
                    b = (byte) 0x55;
                    break;
                case '\u01B0':
                    b = (byte) 0x75;
                    break;
                case '\u01B6':
                    b = (byte) 0x7A;
                    break;
                case '\u01C0':
                    b = (byte) 0x7C;
                    break;
                case '\u01C3':
                    b = (byte) 0x21;
                    break;
                case '\u01CD':
                    b = (byte) 0x41;
                    break;
                case '\u01CE':
                    b = (byte) 0x61;
                    break;
                case '\u01CF':
                    b = (byte) 0x49;
                    break;
                case '\u01D0':
                    b = (byte) 0x69;
                    break;
                case '\u01D1':
                    b = (byte) 0x4F;
                    break;
                case '\u01D2':
                    b = (byte) 0x6F;
                    break;
                case '\u01D3':
                    b = (byte) 0x55;
                    break;
                case '\u01D4':
                    b = (byte) 0x75;
                    break;
                case '\u01D5':
                    b = (byte) 0x55;
                    break;
                case '\u01D6':
                    b = (byte) 0x75;
                    break;
                case '\u01D7':
                    b = (byte) 0x55;
                    break;
                case '\u01D8':
                    b = (byte) 0x75;
                    break;
                case '\u01D9':
                    b = (byte) 0x55;
                    break;
                case '\u01DA':
                    b = (byte) 0x75;
                    break;
                case '\u01DB':
                    b = (byte) 0x55;
                    break;
                case '\u01DC':
                    b = (byte) 0x75;
                    break;
                case '\u01DE':
                    b = (byte) 0x41;
                    break;
                case '\u01DF':
                    b = (byte) 0x61;
                    break;
                case '\u01E4':
                    b = (byte) 0x47;
                    break;
                case '\u01E5':
                    b = (byte) 0x67;
                    break;
                case '\u01E6':
                    b = (byte) 0x47;
                    break;
                case '\u01E7':
                    b = (byte) 0x67;
                    break;
                case '\u01E8':
                    b = (byte) 0x4B;
                    break;
                case '\u01E9':
                    b = (byte) 0x6B;
                    break;
                case '\u01EA':
                    b = (byte) 0x4F;
                    break;
                case '\u01EB':
                    b = (byte) 0x6F;
                    break;
                case '\u01EC':
                    b = (byte) 0x4F;
                    break;
                case '\u01ED':
                    b = (byte) 0x6F;
                    break;
                case '\u01F0':
                    b = (byte) 0x6A;
                    break;
                case '\u0261':
                    b = (byte) 0x67;
                    break;
                case '\u02B9':
                    b = (byte) 0x27;
                    break;
                case '\u02BA':
                    b = (byte) 0x22;
                    break;
                case '\u02BB':
                    b = (byte) 0x27;
                    break;
                case '\u02BC':
                    b = (byte) 0x27;
                    break;
                case '\u02C4':
                    b = (byte) 0x5E;
                    break;
                case '\u02C6':
                    b = (byte) 0x5E;
                    break;
                case '\u02C8':
                    b = (byte) 0x27;
                    break;
                case '\u02C9':
                    b = (byte) 0xC4;
                    break;
                case '\u02CB':
                    b = (byte) 0x60;
                    break;
                case '\u02CD':
                    b = (byte) 0x5F;
                    break;
                case '\u02DA':
                    b = (byte) 0xF8;
                    break;
                case '\u02DC':
                    b = (byte) 0x7E;
                    break;
                case '\u0300':
                    b = (byte) 0x60;
                    break;
                case '\u0302':
                    b = (byte) 0x5E;
                    break;
                case '\u0303':
                    b = (byte) 0x7E;
                    break;
                case '\u0304':
                    b = (byte) 0xC4;
                    break;
                case '\u0305':
                    b = (byte) 0xC4;
                    break;
                case '\u030A':
                    b = (byte) 0xF8;
                    break;
                case '\u030E':
                    b = (byte) 0x22;
                    break;
                case '\u0331':
                    b = (byte) 0x5F;
                    break;
                case '\u0332':
                    b = (byte) 0x5F;
                    break;
                case '\u037E':
                    b = (byte) 0x3B;
                    break;
                // (byte) 0xE1 is -31. decodeByte masks it to 225 and returns (char)223, so this
                // case is another one that does not round-trip.
                case '\u03B2':
                    b = (byte) 0xE1;
                    break;
                case '\u03BC':
                    b = (byte) 0x75;
                    break;
                case '\u04BB':
                    b = (byte) 0x68;
                    break;
                case '\u0589':
                    b = (byte) 0x3A;
                    break;
                case '\u066A':
                    b = (byte) 0x25;
                    break;
                case '\u2000':
                    b = (byte) 0x20;
                    break;
                case '\u2001':
                    b = (byte) 0x20;
                    break;
                case '\u2002':
                    b = (byte) 0x20;
                    break;
                case '\u2003':
                    b = (byte) 0x20;
                    break;
                case '\u2004':
                    b = (byte) 0x20;
                    break;
                case '\u2005':
                    b = (byte) 0x20;
                    break;
                case '\u2006':
                    b = (byte) 0x20;
                    break;
                case '\u2010':
                    b = (byte) 0x2D;
                    break;
                case '\u2011':
                    b = (byte) 0x2D;
                    break;
                case '\u2013':
                    b = (byte) 0x2D;
                    break;
                case '\u2014':
                    b = (byte) 0x2D;
                    break;
                case '\u2018':
                    b = (byte) 0x27;
                    break;
                case '\u201A':
                    b = (byte) 0x27;
                    break;
                // Both map to 0xC5, which is -59 as a Java byte and decodes through toUnicode(197)
                // to 9532.
                case '\u2020':
                    b = (byte) 0xC5;
                    break;
                case '\u2021':
                    b = (byte) 0xC5;
                    break;
                // Replacements may lie below 0x20. Such bytes decode to the same small number,
                // here 7, because bytes 0 to 127 map to themselves.
                case '\u2022':
                    b = (byte) 0x07;
                    break;
                case '\u2024':
                    b = (byte) 0x07;
                    break;
                case '\u2026':
                    b = (byte) 0x07;
                    break;
                case '\u2030':
                    b = (byte) 0x25;
                    break;
                case '\u2032':
                    b = (byte) 0x27;
                    break;
                case '\u2033':
                    b = (byte) 0x22;
                    break;
                case '\u2035':
                    b = (byte) 0x22;
                    break;
                case '\u2039':
                    b = (byte) 0x3C;
                    break;
                case '\u203A':
                    b = (byte) 0x3E;
                    break;
                // 0x13 is again in the half that maps to itself, so the result decodes to char 19.
                case '\u203C':
                    b = (byte) 0x13;
                    break;
                case '\u2044':
                    b = (byte) 0x2F;
                    break;
                case '\u2070':
                    b = (byte) 0x30;
                    break;
                case '\u2074':
                    b = (byte) 0x34;
                    break;
                case '\u2075':
                    b = (byte) 0x35;
                    break;
                case '\u2076':
                    b = (byte) 0x36;
                    break;
                case '\u2077':
                    b = (byte) 0x37;
                    break;
                case '\u2078':
                    b = (byte) 0x38;
                    break;
                case '\u2080':
                    b = (byte) 0x30;
                    break;
                case '\u2081':
                    b = (byte) 0x31;
                    break;
                case '\u2082':
                    b = (byte) 0x32;
                    break;
                case '\u2083':
                    b = (byte) 0x33;
                    break;
                case '\u2084':
                    b = (byte) 0x34;
                    break;
                case '\u2085':
                    b = (byte) 0x35;
                    break;
                case '\u2086':
                    b = (byte) 0x36;
                    break;
                case '\u2087':
                    b = (byte) 0x37;
                    break;
                case '\u2088':
                    b = (byte) 0x38;
                    break;
                case '\u2089':
                    b = (byte) 0x39;
                    break;
                case '\u20A4':
                    b = (byte) 0x4C;
                    break;
                case '\u2102':
                    b = (byte) 0x43;
                    break;
                case '\u2107':
                    b = (byte) 0x45;
                    break;
                case '\u210A':
                    b = (byte) 0x67;
                    break;
                case '\u210B':
                    b = (byte) 0x48;
                    break;
                case '\u210C':
                    b = (byte) 0x48;
                    break;
                case '\u210D':
                    b = (byte) 0x48;
                    break;
                case '\u210E':
                    b = (byte) 0x68;
                    break;
                case '\u2110':
                    b = (byte) 0x49;
                    break;
                case '\u2111':
                    b = (byte) 0x49;
                    break;
                case '\u2112':
                    b = (byte) 0x4C;
                    break;
                case '\u2113':
                    b = (byte) 0x6C;
                    break;
                case '\u2115':
                    b = (byte) 0x4E;
                    break;
                case '\u2118':
                    b = (byte) 0x50;
                    break;
                case '\u2119':
                    b = (byte) 0x50;
                    break;
                case '\u211A':
                    b = (byte) 0x51;
                    break;
                case '\u211B':
                    b = (byte) 0x52;
                    break;
                case '\u211C':
                    b = (byte) 0x52;
                    break;
                case '\u211D':
                    b = (byte) 0x52;
                    break;
                case '\u2122':
                    b = (byte) 0x74;
                    break;
                case '\u2124':
                    b = (byte) 0x5A;
                    break;
                case '\u2128':
                    b = (byte) 0x5A;
                    break;
                case '\u212A':
                    b = (byte) 0x4B;
                    break;
                case '\u212B':
                    b = (byte) 0x41;
                    break;
                case '\u212C':
                    b = (byte) 0x42;
                    break;
                case '\u212D':
                    b = (byte) 0x43;
                    break;
                case '\u212E':
                    b = (byte) 0x65;
                    break;
                case '\u212F':
                    b = (byte) 0x65;
                    break;
                case '\u2130':
                    b = (byte) 0x45;
                    break;
                case '\u2131':
                    b = (byte) 0x46;
                    break;
                case '\u2133':
                    b = (byte) 0x4D;
                    break;
                case '\u2134':
                    b = (byte) 0x6F;
                    break;
                case '\u2190':
                    b = (byte) 0x1B;
                    break;
                case '\u2191':
                    b = (byte) 0x18;
                    break;
                case '\u2192':
                    b = (byte) 0x1A;
                    break;
                case '\u2193':
                    b = (byte) 0x19;
                    break;
                case '\u2194':
                    b = (byte) 0x1D;
                    break;
                case '\u2195':
                    b = (byte) 0x12;
                    break;
                case '\u21A8':
                    b = (byte) 0x17;
                    break;
                case '\u2205':
                    b = (byte) 0x4F;
                    break;
                case '\u2212':
                    b = (byte) 0x2D;
                    break;
                case '\u2213':
                    b = (byte) 0x2D;
                    break;
                case '\u2215':
                    b = (byte) 0x2F;
                    break;
                case '\u2216':
                    b = (byte) 0x5C;
                    break;
                case '\u2217':
                    b = (byte) 0x2A;
                    break;
                case '\u2218':
                    b = (byte) 0xF8;
                    break;
                case '\u221F':
                    b = (byte) 0x1C;
                    break;
                case '\u2223':
                    b = (byte) 0x7C;
                    break;
                case '\u2236':
                    b = (byte) 0x3A;
                    break;
                case '\u223C':
                    b = (byte) 0x7E;
                    break;
                case '\u226A':
                    b = (byte) 0xAE;
                    break;
                case '\u226B':
                    b = (byte) 0xAF;
                    break;
                case '\u22C5':
                    b = (byte) 0x07;
                    break;
                // 0x7F is the highest byte in the half that maps to itself, so it decodes to 127.
                case '\u2302':
                    b = (byte) 0x7F;
                    break;
                case '\u2303':
                    b = (byte) 0x5E;
                    break;
                case '\u2329':
                    b = (byte) 0x3C;
                    break;
                case '\u232A':
                    b = (byte) 0x3E;
                    break;
                case '\u25AC':
                    b = (byte) 0x16;
                    break;
                case '\u25B2':
                    b = (byte) 0x1E;
                    break;
                case '\u25BA':
                    b = (byte) 0x10;
                    break;
                case '\u25BC':
                    b = (byte) 0x1F;
                    break;
                case '\u25C4':
                    b = (byte) 0x11;
                    break;
                case '\u25CB':
                    b = (byte) 0x09;
                    break;
                case '\u25D8':
                    b = (byte) 0x08;
                    break;
                case '\u25D9':
                    b = (byte) 0x0A;
                    break;
                case '\u263A':
                    b = (byte) 0x01;
                    break;
                case '\u263B':
                    b = (byte) 0x02;
                    break;
                case '\u263C':
                    b = (byte) 0x0F;
                    break;
                case '\u2640':
                    b = (byte) 0x0C;
                    break;
                case '\u2642':
                    b = (byte) 0x0B;
                    break;
                case '\u2660':
                    b = (byte) 0x06;
                    break;
                case '\u2663':
                    b = (byte) 0x05;
                    break;
                case '\u2665':
                    b = (byte) 0x03;
                    break;
                case '\u2666':
                    b = (byte) 0x04;
                    break;
                case '\u266A':
                    b = (byte) 0x0D;
                    break;
                case '\u266B':
                    b = (byte) 0x0E;
                    break;
                case '\u2758':
                    b = (byte) 0x7C;
                    break;
                case '\u275B':
                    b = (byte) 0x27;
                    break;
                case '\u275C':
                    b = (byte) 0x27;
                    break;
                case '\u275D':
                    b = (byte) 0x22;
                    break;
                case '\u275E':
                    b = (byte) 0x22;
                    break;
                case '\u3000':
                    b = (byte) 0x20;
                    break;
                case '\u3008':
                    b = (byte) 0x3C;
                    break;
                case '\u3009':
                    b = (byte) 0x3E;
                    break;
                case '\u300A':
                    b = (byte) 0xAE;
                    break;
                case '\u300B':
                    b = (byte) 0xAF;
                    break;
                case '\u301A':
                    b = (byte) 0x5B;
                    break;
                case '\u301B':
                    b = (byte) 0x5D;
                    break;
                case '\u301D':
                    b = (byte) 0x22;
                    break;
                case '\u301E':
                    b = (byte) 0x22;
                    break;
                case '\u301F':
                    b = (byte) 0x22;
                    break;
                case '\u30FB':
                    b = (byte) 0x07;
                    break;
                case '\u30FC':
                    b = (byte) 0x5F;
                    break;
                case '\uFF01':
                    b = (byte) 0x21;
                    break;
                case '\uFF02':
                    b = (byte) 0x22;
                    break;
                case '\uFF03':
                    b = (byte) 0x23;
                    break;
                case '\uFF04':
                    b = (byte) 0x24;
                    break;
                case '\uFF05':
                    b = (byte) 0x25;
                    break;
                case '\uFF06':
                    b = (byte) 0x26;
                    break;
                case '\uFF07':
                    b = (byte) 0x27;
                    break;
                case '\uFF08':
                    b = (byte) 0x28;
                    break;
                case '\uFF09':
                    b = (byte) 0x29;
                    break;
                case '\uFF0A':
                    b = (byte) 0x2A;
                    break;
                case '\uFF0B':
                    b = (byte) 0x2B;
                    break;
                case '\uFF0C':
                    b = (byte) 0x2C;
                    break;
                case '\uFF0D':
                    b = (byte) 0x2D;
                    break;
                case '\uFF0E':
                    b = (byte) 0x2E;
                    break;
                case '\uFF0F':
                    b = (byte) 0x2F;
                    break;
                case '\uFF10':
                    b = (byte) 0x30;
                    break;
                case '\uFF11':
                    b = (byte) 0x31;
                    break;
                case '\uFF12':
                    b = (byte) 0x32;
                    break;
                case '\uFF13':
                    b = (byte) 0x33;
                    break;
                case '\uFF14':
                    b = (byte) 0x34;
                    break;
                case '\uFF15':
                    b = (byte) 0x35;
                    break;
                case '\uFF16':
                    b = (byte) 0x36;
                    break;
                case '\uFF17':
                    b = (byte) 0x37;
                    break;
                case '\uFF18':
                    b = (byte) 0x38;
                    break;
                case '\uFF19':
                    b = (byte) 0x39;
                    break;
                case '\uFF1A':
                    b = (byte) 0x3A;
                    break;
                case '\uFF1B':
                    b = (byte) 0x3B;
                    break;
                case '\uFF1C':
                    b = (byte) 0x3C;
                    break;
                case '\uFF1D':
                    b = (byte) 0x3D;
                    break;
                case '\uFF1E':
                    b = (byte) 0x3E;
                    break;
                case '\uFF20':
                    b = (byte) 0x40;
                    break;
                case '\uFF21':
                    b = (byte) 0x41;
                    break;
                case '\uFF22':
                    b = (byte) 0x42;
                    break;
                case '\uFF23':
                    b = (byte) 0x43;
                    break;
                case '\uFF24':
                    b = (byte) 0x44;
                    break;
                case '\uFF25':
                    b = (byte) 0x45;
                    break;
                case '\uFF26':
                    b = (byte) 0x46;
                    break;
                case '\uFF27':
                    b = (byte) 0x47;
                    break;
                case '\uFF28':
                    b = (byte) 0x48;
                    break;
                case '\uFF29':
                    b = (byte) 0x49;
                    break;
                case '\uFF2A':
                    b = (byte) 0x4A;
                    break;
                case '\uFF2B':
                    b = (byte) 0x4B;
                    break;
                case '\uFF2C':
                    b = (byte) 0x4C;
                    break;
                case '\uFF2D':
                    b = (byte) 0x4D;
                    break;
                case '\uFF2E':
                    b = (byte) 0x4E;
                    break;
                case '\uFF2F':
                    b = (byte) 0x4F;
                    break;
                case '\uFF30':
                    b = (byte) 0x50;
                    break;
                case '\uFF31':
                    b = (byte) 0x51;
                    break;
                case '\uFF32':
                    b = (byte) 0x52;
                    break;
                case '\uFF33':
                    b = (byte) 0x53;
                    break;
                case '\uFF34':
                    b = (byte) 0x54;
                    break;
                case '\uFF35':
                    b = (byte) 0x55;
                    break;
                case '\uFF36':
                    b = (byte) 0x56;
                    break;
                case '\uFF37':
                    b = (byte) 0x57;
                    break;
                case '\uFF38':
                    b = (byte) 0x58;
                    break;
                case '\uFF39':
                    b = (byte) 0x59;
                    break;
                case '\uFF3A':
                    b = (byte) 0x5A;
                    break;
                case '\uFF3B':
                    b = (byte) 0x5B;
                    break;
                case '\uFF3C':
                    b = (byte) 0x5C;
                    break;
                case '\uFF3D':
                    b = (byte) 0x5D;
                    break;
                case '\uFF3E':
                    b = (byte) 0x5E;
                    break;
                case '\uFF3F':
                    b = (byte) 0x5F;
                    break;
                case '\uFF40':
                    b = (byte) 0x60;
                    break;
                case '\uFF41':
                    b = (byte) 0x61;
                    break;
                case '\uFF42':
                    b = (byte) 0x62;
                    break;
                case '\uFF43':
                    b = (byte) 0x63;
                    break;
                case '\uFF44':
                    b = (byte) 0x64;
                    break;
                case '\uFF45':
                    b = (byte) 0x65;
                    break;
                case '\uFF46':
                    b = (byte) 0x66;
                    break;
                case '\uFF47':
                    b = (byte) 0x67;
                    break;
                case '\uFF48':
                    b = (byte) 0x68;
                    break;
                case '\uFF49':
                    b = (byte) 0x69;
                    break;
                case '\uFF4A':
                    b = (byte) 0x6A;
                    break;
                case '\uFF4B':
                    b = (byte) 0x6B;
                    break;
                case '\uFF4C':
                    b = (byte) 0x6C;
                    break;
                case '\uFF4D':
                    b = (byte) 0x6D;
                    break;
                case '\uFF4E':
                    b = (byte) 0x6E;
                    break;
                case '\uFF4F':
                    b = (byte) 0x6F;
                    break;
                case '\uFF50':
                    b = (byte) 0x70;
                    break;
                case '\uFF51':
                    b = (byte) 0x71;
                    break;
                case '\uFF52':
                    b = (byte) 0x72;
                    break;
                case '\uFF53':
                    b = (byte) 0x73;
                    break;
                case '\uFF54':
                    b = (byte) 0x74;
                    break;
                case '\uFF55':
                    b = (byte) 0x75;
                    break;
                case '\uFF56':
                    b = (byte) 0x76;
                    break;
                case '\uFF57':
                    b = (byte) 0x77;
                    break;
                case '\uFF58':
                    b = (byte) 0x78;
                    break;
                case '\uFF59':
                    b = (byte) 0x79;
                    break;
                case '\uFF5A':
                    b = (byte) 0x7A;
                    break;
                case '\uFF5B':
                    b = (byte) 0x7B;
                    break;
                case '\uFF5C':
                    b = (byte) 0x7C;
                    break;
                case '\uFF5D':
                    b = (byte) 0x7D;
                    break;
                case '\uFF5E':
                    b = (byte) 0x7E;
                    break;
                default:
                    b = (byte)'?';
            }

        }

        // b now holds either a table byte narrowed from 0 to 255 or a switch result, so every char
        // yields exactly one byte.
        return b;
    }
}
