/*
 * Converts between single bytes and char codes through two static maps filled once when the class
 * loads: decodeTable gives a char code for each of the 256 byte values, and encodeTable is its
 * inverse, built from it at the end of the static block. decodeByte reads decodeTable directly,
 * while encodeChar tries encodeTable first, falls back to a fixed switch for codes the table
 * lacks, and ends with byte 111. The mapping is not one-to-one, because several bytes decode to
 * 63, so decoding a byte and encoding the result may not return the same byte.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EbcdicGreekCodec extends SingleByteEncoding {
    /**
     * Keyed by unsigned byte value 0 to 255, with every key present after class load; the values
     * go no higher than 8217, so the (char) cast in decodeByte loses nothing.
     */
    public static HashMap<Integer, Integer> decodeTable = new HashMap<Integer, Integer>();
    /**
     * Keyed by char code and valued by unsigned byte 0 to 255; it holds only codes that some byte
     * decodes to, which is why encodeChar needs its switch fallback. Both maps are static, so all
     * instances share them.
     */
    public static HashMap<Integer, Integer> encodeTable = new HashMap<Integer, Integer>();

    /**
     * Holds no per-instance state; all mapping data lives in the static tables.
     */
    public EbcdicGreekCodec() {
        super(875);
    }

    @Override
    public char decodeByte(byte b) {
        // Masking with 255 turns Java's signed byte into the 0 to 255 key: byte -63 becomes 193,
        // which decodeTable maps to 65. All 256 keys are present, so get never returns null here
        // and intValue cannot throw.
        return (char) decodeTable.get(b & 255).intValue();
    }

    @Override
    public byte encodeChar(char c) {
        // Integer.valueOf(c) widens the char to its code so it matches the Integer keys; byteValue
        // then narrows the stored 0 to 255 value, so 193 comes back as byte -63, which decodeByte
        // masks back to 193.
        if (encodeTable.containsKey(Integer.valueOf(c))) {
            return encodeTable.get(Integer.valueOf(c)).byteValue();
        }
        // Reached only for codes no byte decodes to. Cases from 65281 upward return the byte that
        // encodeTable holds for c minus 65248: 65281 gives 79, the byte that decodes to 33, and
        // 65313 gives 193, the byte that decodes to 65. These codes therefore encode, but they
        // decode back to the lower code, not to themselves.
        switch (c) {
            // 376 and 981 also land on bytes whose decodeTable entries are other codes (232
            // decodes to 89 and 189 to 966), so they do not round-trip either.
            case 376:
                return (byte) 232;
            case 981:
                return (byte) 189;
            case 65281:
                return (byte) 79;
            case 65282:
                return (byte) 127;
            case 65283:
                return (byte) 123;
            case 65284:
                return (byte) 91;
            case 65285:
                return (byte) 108;
            case 65286:
                return (byte) 80;
            case 65287:
                return (byte) 125;
            case 65288:
                return (byte) 77;
            case 65289:
                return (byte) 93;
            case 65290:
                return (byte) 92;
            case 65291:
                return (byte) 78;
            case 65292:
                return (byte) 107;
            case 65293:
                return (byte) 96;
            case 65294:
                return (byte) 75;
            case 65295:
                return (byte) 97;
            case 65296:
                return (byte) 240;
            case 65297:
                return (byte) 241;
            case 65298:
                return (byte) 242;
            case 65299:
                return (byte) 243;
            case 65300:
                return (byte) 244;
            case 65301:
                return (byte) 245;
            case 65302:
                return (byte) 246;
            case 65303:
                return (byte) 247;
            case 65304:
                return (byte) 248;
            case 65305:
                return (byte) 249;
            case 65306:
                return (byte) 122;
            case 65307:
                return (byte) 94;
            case 65308:
                return (byte) 76;
            case 65309:
                return (byte) 126;
            case 65310:
                return (byte) 110;
            // 65311 has no case and falls to the default, which gives 111, the same byte
            // encodeTable gives for 63, that is 65311 minus 65248.
            case 65312:
                return (byte) 124;
            case 65313:
                return (byte) 193;
            case 65314:
                return (byte) 194;
            case 65315:
                return (byte) 195;
            case 65316:
                return (byte) 196;
            case 65317:
                return (byte) 197;
            case 65318:
                return (byte) 198;
            case 65319:
                return (byte) 199;
            case 65320:
                return (byte) 200;
            case 65321:
                return (byte) 201;
            case 65322:
                return (byte) 209;
            case 65323:
                return (byte) 210;
            case 65324:
                return (byte) 211;
            case 65325:
                return (byte) 212;
            case 65326:
                return (byte) 213;
            case 65327:
                return (byte) 214;
            case 65328:
                return (byte) 215;
            case 65329:
                return (byte) 216;
            case 65330:
                return (byte) 217;
            case 65331:
                return (byte) 226;
            case 65332:
                return (byte) 227;
            case 65333:
                return (byte) 228;
            case 65334:
                return (byte) 229;
            case 65335:
                return (byte) 230;
            case 65336:
                return (byte) 231;
            case 65337:
                return (byte) 232;
            case 65338:
                return (byte) 233;
            case 65339:
                return (byte) 74;
            case 65340:
                return (byte) 224;
            case 65341:
                return (byte) 90;
            case 65342:
                return (byte) 95;
            case 65343:
                return (byte) 109;
            case 65344:
                return (byte) 121;
            case 65345:
                return (byte) 129;
            case 65346:
                return (byte) 130;
            case 65347:
                return (byte) 131;
            case 65348:
                return (byte) 132;
            case 65349:
                return (byte) 133;
            case 65350:
                return (byte) 134;
            case 65351:
                return (byte) 135;
            case 65352:
                return (byte) 136;
            case 65353:
                return (byte) 137;
            case 65354:
                return (byte) 145;
            case 65355:
                return (byte) 146;
            case 65356:
                return (byte) 147;
            case 65357:
                return (byte) 148;
            case 65358:
                return (byte) 149;
            case 65359:
                return (byte) 150;
            case 65360:
                return (byte) 151;
            case 65361:
                return (byte) 152;
            case 65362:
                return (byte) 153;
            case 65363:
                return (byte) 162;
            case 65364:
                return (byte) 163;
            case 65365:
                return (byte) 164;
            case 65366:
                return (byte) 165;
            case 65367:
                return (byte) 166;
            case 65368:
                return (byte) 167;
            case 65369:
                return (byte) 168;
            case 65370:
                return (byte) 169;
            case 65371:
                return (byte) 192;
            case 65372:
                return (byte) 106;
            case 65373:
                return (byte) 208;
            case 65374:
                return (byte) 161;
            // Any code that is absent from encodeTable and listed in no case becomes byte 111,
            // which decodes to 63.
            default:
                return (byte) 111;
        }
    }

    static {
        // All 256 keys are put in order from 0 to 255. decodeByte relies on every key being
        // present; if one line were dropped, decoding that byte would call intValue on null and
        // throw NullPointerException.
        decodeTable.put(0, 0);
        decodeTable.put(1, 1);
        decodeTable.put(2, 2);
        decodeTable.put(3, 3);
        decodeTable.put(4, 156);
        decodeTable.put(5, 9);
        decodeTable.put(6, 134);
        decodeTable.put(7, 127);
        decodeTable.put(8, 151);
        decodeTable.put(9, 141);
        decodeTable.put(10, 142);
        decodeTable.put(11, 11);
        decodeTable.put(12, 12);
        decodeTable.put(13, 13);
        decodeTable.put(14, 14);
        decodeTable.put(15, 15);
        decodeTable.put(16, 16);
        decodeTable.put(17, 17);
        decodeTable.put(18, 18);
        decodeTable.put(19, 19);
        decodeTable.put(20, 157);
        decodeTable.put(21, 133);
        decodeTable.put(22, 8);
        decodeTable.put(23, 135);
        decodeTable.put(24, 24);
        decodeTable.put(25, 25);
        decodeTable.put(26, 146);
        decodeTable.put(27, 143);
        decodeTable.put(28, 28);
        decodeTable.put(29, 29);
        decodeTable.put(30, 30);
        decodeTable.put(31, 31);
        decodeTable.put(32, 128);
        decodeTable.put(33, 129);
        decodeTable.put(34, 130);
        decodeTable.put(35, 131);
        decodeTable.put(36, 132);
        decodeTable.put(37, 10);
        decodeTable.put(38, 23);
        decodeTable.put(39, 27);
        decodeTable.put(40, 136);
        decodeTable.put(41, 137);
        decodeTable.put(42, 138);
        decodeTable.put(43, 139);
        decodeTable.put(44, 140);
        decodeTable.put(45, 5);
        decodeTable.put(46, 6);
        decodeTable.put(47, 7);
        decodeTable.put(48, 144);
        decodeTable.put(49, 145);
        decodeTable.put(50, 22);
        decodeTable.put(51, 147);
        decodeTable.put(52, 148);
        decodeTable.put(53, 149);
        decodeTable.put(54, 150);
        decodeTable.put(55, 4);
        decodeTable.put(56, 152);
        decodeTable.put(57, 153);
        decodeTable.put(58, 154);
        decodeTable.put(59, 155);
        decodeTable.put(60, 20);
        decodeTable.put(61, 21);
        decodeTable.put(62, 158);
        decodeTable.put(63, 26);
        decodeTable.put(64, 32);
        decodeTable.put(65, 913);
        decodeTable.put(66, 914);
        decodeTable.put(67, 915);
        decodeTable.put(68, 916);
        decodeTable.put(69, 917);
        decodeTable.put(70, 918);
        decodeTable.put(71, 919);
        decodeTable.put(72, 920);
        decodeTable.put(73, 921);
        decodeTable.put(74, 91);
        decodeTable.put(75, 46);
        decodeTable.put(76, 60);
        decodeTable.put(77, 40);
        decodeTable.put(78, 43);
        decodeTable.put(79, 33);
        decodeTable.put(80, 38);
        decodeTable.put(81, 922);
        decodeTable.put(82, 923);
        decodeTable.put(83, 924);
        decodeTable.put(84, 925);
        decodeTable.put(85, 926);
        decodeTable.put(86, 927);
        decodeTable.put(87, 928);
        decodeTable.put(88, 929);
        decodeTable.put(89, 931);
        decodeTable.put(90, 93);
        decodeTable.put(91, 36);
        decodeTable.put(92, 42);
        decodeTable.put(93, 41);
        decodeTable.put(94, 59);
        decodeTable.put(95, 94);
        decodeTable.put(96, 45);
        decodeTable.put(97, 47);
        decodeTable.put(98, 932);
        decodeTable.put(99, 933);
        decodeTable.put(100, 934);
        decodeTable.put(101, 935);
        decodeTable.put(102, 936);
        decodeTable.put(103, 937);
        decodeTable.put(104, 938);
        decodeTable.put(105, 939);
        decodeTable.put(106, 124);
        decodeTable.put(107, 44);
        decodeTable.put(108, 37);
        decodeTable.put(109, 95);
        decodeTable.put(110, 62);
        // Key 111 decodes to 63, and it is the byte the reverse loop assigns to 63. Keys 220, 225,
        // 236, 237, 252 and 253 also decode to 63, so encodeTable never points at them and
        // encodeChar cannot produce them.
        decodeTable.put(111, 63);
        decodeTable.put(112, 168);
        decodeTable.put(113, 902);
        decodeTable.put(114, 904);
        decodeTable.put(115, 905);
        decodeTable.put(116, 160);
        decodeTable.put(117, 906);
        decodeTable.put(118, 908);
        decodeTable.put(119, 910);
        decodeTable.put(120, 911);
        decodeTable.put(121, 96);
        decodeTable.put(122, 58);
        decodeTable.put(123, 35);
        decodeTable.put(124, 64);
        decodeTable.put(125, 39);
        decodeTable.put(126, 61);
        decodeTable.put(127, 34);
        decodeTable.put(128, 901);
        decodeTable.put(129, 97);
        decodeTable.put(130, 98);
        decodeTable.put(131, 99);
        decodeTable.put(132, 100);
        decodeTable.put(133, 101);
        decodeTable.put(134, 102);
        decodeTable.put(135, 103);
        decodeTable.put(136, 104);
        decodeTable.put(137, 105);
        decodeTable.put(138, 945);
        decodeTable.put(139, 946);
        decodeTable.put(140, 947);
        decodeTable.put(141, 948);
        decodeTable.put(142, 949);
        decodeTable.put(143, 950);
        decodeTable.put(144, 176);
        decodeTable.put(145, 106);
        decodeTable.put(146, 107);
        decodeTable.put(147, 108);
        decodeTable.put(148, 109);
        decodeTable.put(149, 110);
        decodeTable.put(150, 111);
        decodeTable.put(151, 112);
        decodeTable.put(152, 113);
        decodeTable.put(153, 114);
        decodeTable.put(154, 951);
        decodeTable.put(155, 952);
        decodeTable.put(156, 953);
        decodeTable.put(157, 954);
        decodeTable.put(158, 955);
        decodeTable.put(159, 956);
        decodeTable.put(160, 180);
        decodeTable.put(161, 126);
        decodeTable.put(162, 115);
        decodeTable.put(163, 116);
        decodeTable.put(164, 117);
        decodeTable.put(165, 118);
        decodeTable.put(166, 119);
        decodeTable.put(167, 120);
        decodeTable.put(168, 121);
        decodeTable.put(169, 122);
        decodeTable.put(170, 957);
        decodeTable.put(171, 958);
        decodeTable.put(172, 959);
        decodeTable.put(173, 960);
        decodeTable.put(174, 961);
        decodeTable.put(175, 963);
        decodeTable.put(176, 163);
        decodeTable.put(177, 940);
        decodeTable.put(178, 941);
        decodeTable.put(179, 942);
        decodeTable.put(180, 970);
        decodeTable.put(181, 943);
        decodeTable.put(182, 972);
        decodeTable.put(183, 973);
        decodeTable.put(184, 971);
        decodeTable.put(185, 974);
        decodeTable.put(186, 962);
        decodeTable.put(187, 964);
        decodeTable.put(188, 965);
        decodeTable.put(189, 966);
        decodeTable.put(190, 967);
        decodeTable.put(191, 968);
        decodeTable.put(192, 123);
        // Keys 193 to 201 decode to 65 to 73, the bytes reached by encodeChar's fallback cases
        // from 65313 onward.
        decodeTable.put(193, 65);
        decodeTable.put(194, 66);
        decodeTable.put(195, 67);
        decodeTable.put(196, 68);
        decodeTable.put(197, 69);
        decodeTable.put(198, 70);
        decodeTable.put(199, 71);
        decodeTable.put(200, 72);
        decodeTable.put(201, 73);
        decodeTable.put(202, 173);
        decodeTable.put(203, 969);
        decodeTable.put(204, 912);
        decodeTable.put(205, 944);
        decodeTable.put(206, 8216);
        decodeTable.put(207, 8213);
        decodeTable.put(208, 125);
        decodeTable.put(209, 74);
        decodeTable.put(210, 75);
        decodeTable.put(211, 76);
        decodeTable.put(212, 77);
        decodeTable.put(213, 78);
        decodeTable.put(214, 79);
        decodeTable.put(215, 80);
        decodeTable.put(216, 81);
        decodeTable.put(217, 82);
        decodeTable.put(218, 177);
        decodeTable.put(219, 189);
        // Another byte that decodes to 63; the ternary in the reverse loop keeps 111, not 220, as
        // the encoding of 63.
        decodeTable.put(220, 63);
        decodeTable.put(221, 903);
        decodeTable.put(222, 8217);
        decodeTable.put(223, 166);
        decodeTable.put(224, 92);
        decodeTable.put(225, 63);
        decodeTable.put(226, 83);
        decodeTable.put(227, 84);
        decodeTable.put(228, 85);
        decodeTable.put(229, 86);
        decodeTable.put(230, 87);
        decodeTable.put(231, 88);
        decodeTable.put(232, 89);
        decodeTable.put(233, 90);
        decodeTable.put(234, 178);
        decodeTable.put(235, 167);
        decodeTable.put(236, 63);
        decodeTable.put(237, 63);
        decodeTable.put(238, 171);
        decodeTable.put(239, 172);
        // Keys 240 to 249 decode to 48 to 57, and fallback cases 65296 to 65305 return these same
        // bytes.
        decodeTable.put(240, 48);
        decodeTable.put(241, 49);
        decodeTable.put(242, 50);
        decodeTable.put(243, 51);
        decodeTable.put(244, 52);
        decodeTable.put(245, 53);
        decodeTable.put(246, 54);
        decodeTable.put(247, 55);
        decodeTable.put(248, 56);
        decodeTable.put(249, 57);
        decodeTable.put(250, 179);
        decodeTable.put(251, 169);
        decodeTable.put(252, 63);
        decodeTable.put(253, 63);
        decodeTable.put(254, 187);
        decodeTable.put(255, 159);
        // Reverse mapping; '?' always encodes to byte 111
        Iterator<Map.Entry<Integer, Integer>> iterator = decodeTable.entrySet().iterator();
        // Visits every decodeTable entry once and stores value to key. HashMap iteration order is
        // unspecified, so for a value shared by several keys, whichever key came last would win.
        while (iterator.hasNext()) {
            Map.Entry<Integer, Integer> entry = iterator.next();
            // The ternary pins 63 to 111 whatever the iteration order, since any of the seven
            // bytes that decode to 63 (111, 220, 225, 236, 237, 252, 253) could otherwise become
            // its encoding. The loop must run after all puts above, because encodeTable is a
            // one-time snapshot and later changes to decodeTable do not reach it.
            encodeTable.put(entry.getValue(), Integer.valueOf(entry.getValue().intValue() == 63 ? 111 : entry.getKey().intValue()));
        }
    }
}
