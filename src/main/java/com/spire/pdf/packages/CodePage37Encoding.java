/*
 * Converts between single bytes and chars using a fixed 256-entry table, as a subclass of
 * SingleByteEncoding. A static initializer fills byteToChar with one entry per byte value from 0
 * to 255. It then derives charToByte by inverting that map, so both maps are ready before any
 * instance is built and every instance shares them. decodeByte widens the byte to an unsigned key
 * and reads byteToChar. encodeChar tries charToByte first, then a switch that folds chars in the
 * 65281 to 65374 range and a few others onto byte codes, and falls back to byte 111 for anything
 * still unmatched.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class CodePage37Encoding extends SingleByteEncoding {
    /**
     * Keys are unsigned byte values from 0 to 255 and values are char codes. This field
     * initializer runs before the static block below, which both fills this map and reads it.
     */
    public static HashMap<Integer, Integer> byteToChar = new HashMap<>();
    /**
     * Maps a char code to an unsigned byte value and is built only by inverting byteToChar in the
     * static block, so it stays empty until that loop has run; encodeChar narrows its values with
     * byteValue.
     */
    public static HashMap<Integer, Integer> charToByte;

    static {
        // Created at the start of the static block, before the inverting loop at its end writes
        // into it.
        charToByte = new HashMap<>();
        // Each of the 256 byte values from 0 to 255 gets exactly one entry, which lets decodeByte
        // unbox the lookup result without a null check.
        byteToChar.put(0, 0);
        byteToChar.put(1, 1);
        byteToChar.put(2, 2);
        byteToChar.put(3, 3);
        byteToChar.put(4, 156);
        byteToChar.put(5, 9);
        byteToChar.put(6, 134);
        byteToChar.put(7, 127);
        byteToChar.put(8, 151);
        byteToChar.put(9, 141);
        byteToChar.put(10, 142);
        byteToChar.put(11, 11);
        byteToChar.put(12, 12);
        byteToChar.put(13, 13);
        byteToChar.put(14, 14);
        byteToChar.put(15, 15);
        byteToChar.put(16, 16);
        byteToChar.put(17, 17);
        byteToChar.put(18, 18);
        byteToChar.put(19, 19);
        byteToChar.put(20, 157);
        byteToChar.put(21, 133);
        byteToChar.put(22, 8);
        byteToChar.put(23, 135);
        byteToChar.put(24, 24);
        byteToChar.put(25, 25);
        byteToChar.put(26, 146);
        byteToChar.put(27, 143);
        byteToChar.put(28, 28);
        byteToChar.put(29, 29);
        byteToChar.put(30, 30);
        byteToChar.put(31, 31);
        byteToChar.put(32, 128);
        byteToChar.put(33, 129);
        byteToChar.put(34, 130);
        byteToChar.put(35, 131);
        byteToChar.put(36, 132);
        byteToChar.put(37, 10);
        byteToChar.put(38, 23);
        byteToChar.put(39, 27);
        byteToChar.put(40, 136);
        byteToChar.put(41, 137);
        byteToChar.put(42, 138);
        byteToChar.put(43, 139);
        byteToChar.put(44, 140);
        byteToChar.put(45, 5);
        byteToChar.put(46, 6);
        byteToChar.put(47, 7);
        byteToChar.put(48, 144);
        byteToChar.put(49, 145);
        byteToChar.put(50, 22);
        byteToChar.put(51, 147);
        byteToChar.put(52, 148);
        byteToChar.put(53, 149);
        byteToChar.put(54, 150);
        byteToChar.put(55, 4);
        byteToChar.put(56, 152);
        byteToChar.put(57, 153);
        byteToChar.put(58, 154);
        byteToChar.put(59, 155);
        byteToChar.put(60, 20);
        byteToChar.put(61, 21);
        byteToChar.put(62, 158);
        byteToChar.put(63, 26);
        byteToChar.put(64, 32);
        byteToChar.put(65, 160);
        byteToChar.put(66, 226);
        byteToChar.put(67, 228);
        byteToChar.put(68, 224);
        byteToChar.put(69, 225);
        byteToChar.put(70, 227);
        byteToChar.put(71, 229);
        byteToChar.put(72, 231);
        byteToChar.put(73, 241);
        byteToChar.put(74, 162);
        byteToChar.put(75, 46);
        byteToChar.put(76, 60);
        byteToChar.put(77, 40);
        byteToChar.put(78, 43);
        byteToChar.put(79, 124);
        byteToChar.put(80, 38);
        byteToChar.put(81, 233);
        byteToChar.put(82, 234);
        byteToChar.put(83, 235);
        byteToChar.put(84, 232);
        byteToChar.put(85, 237);
        byteToChar.put(86, 238);
        byteToChar.put(87, 239);
        byteToChar.put(88, 236);
        byteToChar.put(89, 223);
        byteToChar.put(90, 33);
        byteToChar.put(91, 36);
        byteToChar.put(92, 42);
        byteToChar.put(93, 41);
        byteToChar.put(94, 59);
        byteToChar.put(95, 172);
        byteToChar.put(96, 45);
        byteToChar.put(97, 47);
        byteToChar.put(98, 194);
        byteToChar.put(99, 196);
        byteToChar.put(100, 192);
        byteToChar.put(101, 193);
        byteToChar.put(102, 195);
        byteToChar.put(103, 197);
        byteToChar.put(104, 199);
        byteToChar.put(105, 209);
        byteToChar.put(106, 166);
        byteToChar.put(107, 44);
        byteToChar.put(108, 37);
        byteToChar.put(109, 95);
        byteToChar.put(110, 62);
        byteToChar.put(111, 63);
        byteToChar.put(112, 248);
        byteToChar.put(113, 201);
        byteToChar.put(114, 202);
        byteToChar.put(115, 203);
        byteToChar.put(116, 200);
        byteToChar.put(117, 205);
        byteToChar.put(118, 206);
        byteToChar.put(119, 207);
        byteToChar.put(120, 204);
        byteToChar.put(121, 96);
        byteToChar.put(122, 58);
        byteToChar.put(123, 35);
        byteToChar.put(124, 64);
        byteToChar.put(125, 39);
        byteToChar.put(126, 61);
        byteToChar.put(127, 34);
        byteToChar.put(128, 216);
        byteToChar.put(129, 97);
        byteToChar.put(130, 98);
        byteToChar.put(131, 99);
        byteToChar.put(132, 100);
        byteToChar.put(133, 101);
        byteToChar.put(134, 102);
        byteToChar.put(135, 103);
        byteToChar.put(136, 104);
        byteToChar.put(137, 105);
        byteToChar.put(138, 171);
        byteToChar.put(139, 187);
        byteToChar.put(140, 240);
        byteToChar.put(141, 253);
        byteToChar.put(142, 254);
        byteToChar.put(143, 177);
        byteToChar.put(144, 176);
        byteToChar.put(145, 106);
        byteToChar.put(146, 107);
        byteToChar.put(147, 108);
        byteToChar.put(148, 109);
        byteToChar.put(149, 110);
        byteToChar.put(150, 111);
        byteToChar.put(151, 112);
        byteToChar.put(152, 113);
        byteToChar.put(153, 114);
        byteToChar.put(154, 170);
        byteToChar.put(155, 186);
        byteToChar.put(156, 230);
        byteToChar.put(157, 184);
        byteToChar.put(158, 198);
        byteToChar.put(159, 164);
        byteToChar.put(160, 181);
        byteToChar.put(161, 126);
        byteToChar.put(162, 115);
        byteToChar.put(163, 116);
        byteToChar.put(164, 117);
        byteToChar.put(165, 118);
        byteToChar.put(166, 119);
        byteToChar.put(167, 120);
        byteToChar.put(168, 121);
        byteToChar.put(169, 122);
        byteToChar.put(170, 161);
        byteToChar.put(171, 191);
        byteToChar.put(172, 208);
        byteToChar.put(173, 221);
        byteToChar.put(174, 222);
        byteToChar.put(175, 174);
        byteToChar.put(176, 94);
        byteToChar.put(177, 163);
        byteToChar.put(178, 165);
        byteToChar.put(179, 183);
        byteToChar.put(180, 169);
        byteToChar.put(181, 167);
        byteToChar.put(182, 182);
        byteToChar.put(183, 188);
        byteToChar.put(184, 189);
        byteToChar.put(185, 190);
        byteToChar.put(186, 91);
        byteToChar.put(187, 93);
        byteToChar.put(188, 175);
        byteToChar.put(189, 168);
        byteToChar.put(190, 180);
        byteToChar.put(191, 215);
        byteToChar.put(192, 123);
        byteToChar.put(193, 65);
        byteToChar.put(194, 66);
        byteToChar.put(195, 67);
        byteToChar.put(196, 68);
        byteToChar.put(197, 69);
        byteToChar.put(198, 70);
        byteToChar.put(199, 71);
        byteToChar.put(200, 72);
        byteToChar.put(201, 73);
        byteToChar.put(202, 173);
        byteToChar.put(203, 244);
        byteToChar.put(204, 246);
        byteToChar.put(205, 242);
        byteToChar.put(206, 243);
        byteToChar.put(207, 245);
        byteToChar.put(208, 125);
        byteToChar.put(209, 74);
        byteToChar.put(210, 75);
        byteToChar.put(211, 76);
        byteToChar.put(212, 77);
        byteToChar.put(213, 78);
        byteToChar.put(214, 79);
        byteToChar.put(215, 80);
        byteToChar.put(216, 81);
        byteToChar.put(217, 82);
        byteToChar.put(218, 185);
        byteToChar.put(219, 251);
        byteToChar.put(220, 252);
        byteToChar.put(221, 249);
        byteToChar.put(222, 250);
        byteToChar.put(223, 255);
        byteToChar.put(224, 92);
        byteToChar.put(225, 247);
        byteToChar.put(226, 83);
        byteToChar.put(227, 84);
        byteToChar.put(228, 85);
        byteToChar.put(229, 86);
        byteToChar.put(230, 87);
        byteToChar.put(231, 88);
        byteToChar.put(232, 89);
        byteToChar.put(233, 90);
        byteToChar.put(234, 178);
        byteToChar.put(235, 212);
        byteToChar.put(236, 214);
        byteToChar.put(237, 210);
        byteToChar.put(238, 211);
        byteToChar.put(239, 213);
        byteToChar.put(240, 48);
        byteToChar.put(241, 49);
        byteToChar.put(242, 50);
        byteToChar.put(243, 51);
        byteToChar.put(244, 52);
        byteToChar.put(245, 53);
        byteToChar.put(246, 54);
        byteToChar.put(247, 55);
        byteToChar.put(248, 56);
        byteToChar.put(249, 57);
        byteToChar.put(250, 179);
        byteToChar.put(251, 219);
        byteToChar.put(252, 220);
        byteToChar.put(253, 217);
        byteToChar.put(254, 218);
        byteToChar.put(255, 159);
        // Inverts the table only after all 256 entries exist; if two bytes shared a char, the one
        // visited last in HashMap iteration order would win, because put overwrites.
        for (Map.Entry<Integer, Integer> entry : byteToChar.entrySet()) {
            // Char 63 is pinned to byte 111 whatever the iteration order; byteToChar maps 111 to
            // 63, so that pair round-trips, and 111 is also the byte encodeChar falls back to for
            // chars it cannot map.
            charToByte.put(entry.getValue(), Integer.valueOf(entry.getValue().intValue() == 63 ? 111 : entry.getKey().intValue()));
        }
    }

    /**
     * Builds no tables, since the static block already ran when the class loaded; 37 is only
     * handed to the superclass constructor.
     */
    public CodePage37Encoding() {
        super(37);
    }

    @Override
    public char decodeByte(byte b) {
        // Masking with 255 turns the signed byte into 0 to 255, the key range of byteToChar; for
        // example byte -63 becomes 193, which the table maps to 65 and returns as 'A'. Without the
        // mask a negative byte would find no entry and intValue would throw a
        // NullPointerException.
        return (char) byteToChar.get(Integer.valueOf(b & 255)).intValue();
    }

    /**
     * Returns a signed byte, so codes 128 to 255 come back negative; a caller that needs 0 to 255
     * must mask with 255, as decodeByte does.
     */
    @Override
    public byte encodeChar(char c) {
        // The table lookup comes first, so the switch below only sees chars that have no entry in
        // charToByte.
        if (charToByte.containsKey(Integer.valueOf(c))) {
            // byteValue narrows the stored 0 to 255 value to a signed byte, so for example 240
            // becomes -16.
            return charToByte.get(Integer.valueOf(c)).byteValue();
        }
        // Characters outside the table (mostly fullwidth forms) map to their byte; anything else becomes 'o' (0x6F)
        switch (c) {
            case 376:
                c = 232;
                break;
            // 8254 becomes byte 188, which byteToChar decodes to 175, another one-way mapping.
            case 8254:
                c = 188;
                break;
            // 'Z' is byte 90, which decodes to 33.
            case 65281:
                c = 'Z';
                break;
            case 65282:
                c = 127;
                break;
            case 65283:
                c = '{';
                break;
            case 65284:
                c = '[';
                break;
            case 65285:
                c = 'l';
                break;
            case 65286:
                c = 'P';
                break;
            case 65287:
                c = '}';
                break;
            case 65288:
                c = 'M';
                break;
            case 65289:
                c = ']';
                break;
            case 65290:
                c = '\\';
                break;
            case 65291:
                c = 'N';
                break;
            case 65292:
                c = 'k';
                break;
            case 65293:
                c = '`';
                break;
            case 65294:
                c = 'K';
                break;
            case 65295:
                c = 'a';
                break;
            case 65296:
            case 65297:
            case 65298:
            case 65299:
            case 65300:
            case 65301:
            case 65302:
            case 65303:
            case 65304:
            case 65305:
                // Each run of consecutive chars shifts by one constant onto a consecutive run of
                // byte codes: 65296 to 65305 minus 65056 gives 240 to 249, which byteToChar
                // decodes to 48 to 57.
                c = (char) (c - 65056);
                break;
            case 65306:
                c = 'z';
                break;
            case 65307:
                c = '^';
                break;
            case 65308:
                c = 'L';
                break;
            case 65309:
                c = '~';
                break;
            case 65310:
                c = 'n';
                break;
            // Same byte as the default branch, so this char and any unmatched char both encode to
            // 111.
            case 65311:
                c = 'o';
                break;
            case 65312:
                c = '|';
                break;
            case 65313:
            case 65314:
            case 65315:
            case 65316:
            case 65317:
            case 65318:
            case 65319:
            case 65320:
            case 65321:
                // 65313 to 65321 minus 65120 gives bytes 193 to 201, which decode to 65 to 73. The
                // next two runs use different offsets because their target byte codes are not
                // contiguous with this run.
                c = (char) (c - 65120);
                break;
            case 65322:
            case 65323:
            case 65324:
            case 65325:
            case 65326:
            case 65327:
            case 65328:
            case 65329:
            case 65330:
                // 65322 to 65330 minus 65113 gives bytes 209 to 217, which decode to 74 to 82.
                c = (char) (c - 65113);
                break;
            case 65331:
            case 65332:
            case 65333:
            case 65334:
            case 65335:
            case 65336:
            case 65337:
            case 65338:
                // 65331 to 65338 minus 65105 gives bytes 226 to 233, which decode to 83 to 90.
                c = (char) (c - 65105);
                break;
            case 65339:
                // Some single cases assign byte codes above 127 directly: 186 decodes to 91 here,
                // 224 to 92 in the next case and 187 to 93 in the one after.
                c = 186;
                break;
            case 65340:
                c = 224;
                break;
            case 65341:
                c = 187;
                break;
            case 65342:
                c = 176;
                break;
            case 65343:
                c = 'm';
                break;
            case 65344:
                c = 'y';
                break;
            case 65345:
            case 65346:
            case 65347:
            case 65348:
            case 65349:
            case 65350:
            case 65351:
            case 65352:
            case 65353:
                // 65345 to 65353 minus 65216 gives bytes 129 to 137, which decode to 97 to 105.
                c = (char) (c - 65216);
                break;
            case 65354:
            case 65355:
            case 65356:
            case 65357:
            case 65358:
            case 65359:
            case 65360:
            case 65361:
            case 65362:
                // 65354 to 65362 minus 65209 gives bytes 145 to 153, which decode to 106 to 114.
                c = (char) (c - 65209);
                break;
            case 65363:
            case 65364:
            case 65365:
            case 65366:
            case 65367:
            case 65368:
            case 65369:
            case 65370:
                // 65363 to 65370 minus 65201 gives bytes 162 to 169, which decode to 115 to 122.
                c = (char) (c - 65201);
                break;
            case 65371:
                c = 192;
                break;
            case 65372:
                c = 'O';
                break;
            case 65373:
                c = 208;
                break;
            case 65374:
                c = 161;
                break;
            // Byte 111 decodes to 63, so after a round trip any char that reaches this branch
            // reads back as 63.
            default:
                c = 'o';
                break;
        }
        // Every branch leaves c at 255 or below, so the cast keeps all eight bits without loss;
        // for example 232 from the 376 case becomes -24.
        return (byte) c;
    }
}
