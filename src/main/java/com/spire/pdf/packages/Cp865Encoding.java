/*
 * Converts between single bytes and characters for one fixed 256-entry code page, using two static
 * hash maps that a static initializer fills once when the class loads. byteToCharMap is written
 * out entry by entry, and charToByteMap is then built as its inverse, so that table must be
 * complete before the inverse loop runs. decodeByte masks the signed byte to an unsigned index and
 * reads the forward map. encodeChar first tries the inverse map. If that fails, a large switch
 * picks a replacement byte code for many other characters, and anything left over becomes '?'.
 * Neither method changes the maps, so instances share them without further setup.
 */
package com.spire.pdf.packages;

/**
 * Subclass of SingleByteEncoding that overrides the byte-to-char and char-to-byte steps. Its only
 * per-instance state is whatever the superclass constructor stores from the value 865.
 */
public class Cp865Encoding extends SingleByteEncoding {

    /**
     * Forward table indexed by an unsigned byte value from 0 to 255 and holding a UTF-16 code unit
     * as an int. It is static, so every instance and every caller reads the same map. decodeByte
     * depends on every key from 0 to 255 being present, because a missing key would make get
     * return null and the unboxing would then throw.
     */
    public static java.util.HashMap<Integer, Integer> byteToCharMap = new java.util.HashMap<Integer,Integer>();
    /**
     * Inverse table from character code to unsigned byte value, filled only by the loop at the end
     * of the static block. No two entries of byteToCharMap share a value, so each of its 256
     * values gets its own key here, and no later put overwrites an earlier one.
     */
    public static java.util.HashMap<Integer, Integer> charToByteMap = new java.util.HashMap<Integer, Integer>();

    static {
        // Keys 0 through 127 map to themselves, so decoding and encoding in that range only pass
        // the value through. For example, byte 65 decodes to 65, and character 65 encodes back to
        // byte 65.
        byteToCharMap.put(0, 0);
        byteToCharMap.put(1, 1);
        byteToCharMap.put(2, 2);
        byteToCharMap.put(3, 3);
        byteToCharMap.put(4, 4);
        byteToCharMap.put(5, 5);
        byteToCharMap.put(6, 6);
        byteToCharMap.put(7, 7);
        byteToCharMap.put(8, 8);
        byteToCharMap.put(9, 9);
        byteToCharMap.put(10, 10);
        byteToCharMap.put(11, 11);
        byteToCharMap.put(12, 12);
        byteToCharMap.put(13, 13);
        byteToCharMap.put(14, 14);
        byteToCharMap.put(15, 15);
        byteToCharMap.put(16, 16);
        byteToCharMap.put(17, 17);
        byteToCharMap.put(18, 18);
        byteToCharMap.put(19, 19);
        byteToCharMap.put(20, 20);
        byteToCharMap.put(21, 21);
        byteToCharMap.put(22, 22);
        byteToCharMap.put(23, 23);
        byteToCharMap.put(24, 24);
        byteToCharMap.put(25, 25);
        byteToCharMap.put(26, 26);
        byteToCharMap.put(27, 27);
        byteToCharMap.put(28, 28);
        byteToCharMap.put(29, 29);
        byteToCharMap.put(30, 30);
        byteToCharMap.put(31, 31);
        byteToCharMap.put(32, 32);
        byteToCharMap.put(33, 33);
        byteToCharMap.put(34, 34);
        byteToCharMap.put(35, 35);
        byteToCharMap.put(36, 36);
        byteToCharMap.put(37, 37);
        byteToCharMap.put(38, 38);
        byteToCharMap.put(39, 39);
        byteToCharMap.put(40, 40);
        byteToCharMap.put(41, 41);
        byteToCharMap.put(42, 42);
        byteToCharMap.put(43, 43);
        byteToCharMap.put(44, 44);
        byteToCharMap.put(45, 45);
        byteToCharMap.put(46, 46);
        byteToCharMap.put(47, 47);
        byteToCharMap.put(48, 48);
        byteToCharMap.put(49, 49);
        byteToCharMap.put(50, 50);
        byteToCharMap.put(51, 51);
        byteToCharMap.put(52, 52);
        byteToCharMap.put(53, 53);
        byteToCharMap.put(54, 54);
        byteToCharMap.put(55, 55);
        byteToCharMap.put(56, 56);
        byteToCharMap.put(57, 57);
        byteToCharMap.put(58, 58);
        byteToCharMap.put(59, 59);
        byteToCharMap.put(60, 60);
        byteToCharMap.put(61, 61);
        byteToCharMap.put(62, 62);
        byteToCharMap.put(63, 63);
        byteToCharMap.put(64, 64);
        byteToCharMap.put(65, 65);
        byteToCharMap.put(66, 66);
        byteToCharMap.put(67, 67);
        byteToCharMap.put(68, 68);
        byteToCharMap.put(69, 69);
        byteToCharMap.put(70, 70);
        byteToCharMap.put(71, 71);
        byteToCharMap.put(72, 72);
        byteToCharMap.put(73, 73);
        byteToCharMap.put(74, 74);
        byteToCharMap.put(75, 75);
        byteToCharMap.put(76, 76);
        byteToCharMap.put(77, 77);
        byteToCharMap.put(78, 78);
        byteToCharMap.put(79, 79);
        byteToCharMap.put(80, 80);
        byteToCharMap.put(81, 81);
        byteToCharMap.put(82, 82);
        byteToCharMap.put(83, 83);
        byteToCharMap.put(84, 84);
        byteToCharMap.put(85, 85);
        byteToCharMap.put(86, 86);
        byteToCharMap.put(87, 87);
        byteToCharMap.put(88, 88);
        byteToCharMap.put(89, 89);
        byteToCharMap.put(90, 90);
        byteToCharMap.put(91, 91);
        byteToCharMap.put(92, 92);
        byteToCharMap.put(93, 93);
        byteToCharMap.put(94, 94);
        byteToCharMap.put(95, 95);
        byteToCharMap.put(96, 96);
        byteToCharMap.put(97, 97);
        byteToCharMap.put(98, 98);
        byteToCharMap.put(99, 99);
        byteToCharMap.put(100, 100);
        byteToCharMap.put(101, 101);
        byteToCharMap.put(102, 102);
        byteToCharMap.put(103, 103);
        byteToCharMap.put(104, 104);
        byteToCharMap.put(105, 105);
        byteToCharMap.put(106, 106);
        byteToCharMap.put(107, 107);
        byteToCharMap.put(108, 108);
        byteToCharMap.put(109, 109);
        byteToCharMap.put(110, 110);
        byteToCharMap.put(111, 111);
        byteToCharMap.put(112, 112);
        byteToCharMap.put(113, 113);
        byteToCharMap.put(114, 114);
        byteToCharMap.put(115, 115);
        byteToCharMap.put(116, 116);
        byteToCharMap.put(117, 117);
        byteToCharMap.put(118, 118);
        byteToCharMap.put(119, 119);
        byteToCharMap.put(120, 120);
        byteToCharMap.put(121, 121);
        byteToCharMap.put(122, 122);
        byteToCharMap.put(123, 123);
        byteToCharMap.put(124, 124);
        byteToCharMap.put(125, 125);
        byteToCharMap.put(126, 126);
        byteToCharMap.put(127, 127);
        // From key 128 upward the values differ from the keys. Some are below 256 but not equal to
        // the key, such as 128 mapping to 199. Others need the full 16-bit char range, such as 158
        // mapping to 8359, or 176 through 223 mapping into the 9472 to 9632 range. Every value
        // stays under 65536, so the char cast in decodeByte never truncates.
        byteToCharMap.put(128, 199);
        byteToCharMap.put(129, 252);
        byteToCharMap.put(130, 233);
        byteToCharMap.put(131, 226);
        byteToCharMap.put(132, 228);
        byteToCharMap.put(133, 224);
        byteToCharMap.put(134, 229);
        byteToCharMap.put(135, 231);
        byteToCharMap.put(136, 234);
        byteToCharMap.put(137, 235);
        byteToCharMap.put(138, 232);
        byteToCharMap.put(139, 239);
        byteToCharMap.put(140, 238);
        byteToCharMap.put(141, 236);
        byteToCharMap.put(142, 196);
        byteToCharMap.put(143, 197);
        byteToCharMap.put(144, 201);
        byteToCharMap.put(145, 230);
        byteToCharMap.put(146, 198);
        byteToCharMap.put(147, 244);
        byteToCharMap.put(148, 246);
        byteToCharMap.put(149, 242);
        byteToCharMap.put(150, 251);
        byteToCharMap.put(151, 249);
        byteToCharMap.put(152, 255);
        byteToCharMap.put(153, 214);
        byteToCharMap.put(154, 220);
        byteToCharMap.put(155, 248);
        byteToCharMap.put(156, 163);
        byteToCharMap.put(157, 216);
        byteToCharMap.put(158, 8359);
        byteToCharMap.put(159, 402);
        byteToCharMap.put(160, 225);
        byteToCharMap.put(161, 237);
        byteToCharMap.put(162, 243);
        byteToCharMap.put(163, 250);
        byteToCharMap.put(164, 241);
        byteToCharMap.put(165, 209);
        byteToCharMap.put(166, 170);
        byteToCharMap.put(167, 186);
        byteToCharMap.put(168, 191);
        byteToCharMap.put(169, 8976);
        byteToCharMap.put(170, 172);
        byteToCharMap.put(171, 189);
        byteToCharMap.put(172, 188);
        byteToCharMap.put(173, 161);
        byteToCharMap.put(174, 171);
        byteToCharMap.put(175, 164);
        byteToCharMap.put(176, 9617);
        byteToCharMap.put(177, 9618);
        byteToCharMap.put(178, 9619);
        byteToCharMap.put(179, 9474);
        byteToCharMap.put(180, 9508);
        byteToCharMap.put(181, 9569);
        byteToCharMap.put(182, 9570);
        byteToCharMap.put(183, 9558);
        byteToCharMap.put(184, 9557);
        byteToCharMap.put(185, 9571);
        byteToCharMap.put(186, 9553);
        byteToCharMap.put(187, 9559);
        byteToCharMap.put(188, 9565);
        byteToCharMap.put(189, 9564);
        byteToCharMap.put(190, 9563);
        byteToCharMap.put(191, 9488);
        byteToCharMap.put(192, 9492);
        byteToCharMap.put(193, 9524);
        byteToCharMap.put(194, 9516);
        byteToCharMap.put(195, 9500);
        byteToCharMap.put(196, 9472);
        byteToCharMap.put(197, 9532);
        byteToCharMap.put(198, 9566);
        byteToCharMap.put(199, 9567);
        byteToCharMap.put(200, 9562);
        byteToCharMap.put(201, 9556);
        byteToCharMap.put(202, 9577);
        byteToCharMap.put(203, 9574);
        byteToCharMap.put(204, 9568);
        byteToCharMap.put(205, 9552);
        byteToCharMap.put(206, 9580);
        byteToCharMap.put(207, 9575);
        byteToCharMap.put(208, 9576);
        byteToCharMap.put(209, 9572);
        byteToCharMap.put(210, 9573);
        byteToCharMap.put(211, 9561);
        byteToCharMap.put(212, 9560);
        byteToCharMap.put(213, 9554);
        byteToCharMap.put(214, 9555);
        byteToCharMap.put(215, 9579);
        byteToCharMap.put(216, 9578);
        byteToCharMap.put(217, 9496);
        byteToCharMap.put(218, 9484);
        byteToCharMap.put(219, 9608);
        byteToCharMap.put(220, 9604);
        byteToCharMap.put(221, 9612);
        byteToCharMap.put(222, 9616);
        byteToCharMap.put(223, 9600);
        byteToCharMap.put(224, 945);
        byteToCharMap.put(225, 223);
        byteToCharMap.put(226, 915);
        byteToCharMap.put(227, 960);
        byteToCharMap.put(228, 931);
        byteToCharMap.put(229, 963);
        byteToCharMap.put(230, 181);
        byteToCharMap.put(231, 964);
        byteToCharMap.put(232, 934);
        byteToCharMap.put(233, 920);
        byteToCharMap.put(234, 937);
        byteToCharMap.put(235, 948);
        byteToCharMap.put(236, 8734);
        byteToCharMap.put(237, 966);
        byteToCharMap.put(238, 949);
        byteToCharMap.put(239, 8745);
        byteToCharMap.put(240, 8801);
        byteToCharMap.put(241, 177);
        byteToCharMap.put(242, 8805);
        byteToCharMap.put(243, 8804);
        byteToCharMap.put(244, 8992);
        byteToCharMap.put(245, 8993);
        byteToCharMap.put(246, 247);
        byteToCharMap.put(247, 8776);
        byteToCharMap.put(248, 176);
        byteToCharMap.put(249, 8729);
        byteToCharMap.put(250, 183);
        byteToCharMap.put(251, 8730);
        byteToCharMap.put(252, 8319);
        byteToCharMap.put(253, 178);
        byteToCharMap.put(254, 9632);
        // This is the last forward entry. Keys 0 to 255 have now each been put exactly once, which
        // is what lets decodeByte accept any byte without a null check.
        byteToCharMap.put(255, 160);

        // Builds the reverse lookup only after the forward table is complete. If this loop ran
        // before the puts above, charToByteMap would stay empty, and every character would drop
        // through to the switch in encodeChar. The HashMap iteration order does not matter here,
        // because all values are distinct.
        for (java.util.Map.Entry<Integer,Integer> kvp:byteToCharMap.entrySet())
        {
            // The stored key is the unsigned value from 0 to 255, and encodeChar narrows it later
            // with byteValue. For example, entry 128 to 199 stores 199 to 128 here.
            charToByteMap.put(kvp.getValue(), kvp.getKey());
        }

    }
    /**
     * Decodes one byte by direct table lookup. It is a single map read with no fallback, because
     * the forward table covers all 256 byte values.
     */
    @Override
    public char decodeByte(byte single_byte_code) {
        // Java bytes are signed, so a raw byte 0x80 arrives as -128. Masking with 0xff turns it
        // into 128, which matches the map key and yields 199. Without the mask, every byte at or
        // above 0x80 would produce a negative key, get would return null, and intValue would
        // throw. Values up to 127 are unchanged by the mask.
        return (char)byteToCharMap.get(single_byte_code& 0xff).intValue();
    }
    /**
     * Encode character into a single-byte code according to the encoding.
     *
     * @param c The character to encode
     * @return single-byte code
     */
    @Override
    public byte encodeChar(char c) {
        // The char is widened to int so that its boxed Integer matches the Integer keys stored by
        // the static loop. Any character decoded by this class is found here, so decoding and then
        // encoding gives back the original byte.
        if(charToByteMap.containsKey((int)c))
        {
            // The stored value is from 0 to 255, and byteValue narrows it to the signed byte
            // range. For example, character 199 gives stored 128, which is returned as byte -128.
            // Masking that with 0xff in decodeByte gives 128 and then 199 again.
            return charToByteMap.get((int)c).byteValue();
        }

        // characters outside the code page fall back to a look-alike byte
        switch (c) {
            // Each case overwrites c with a byte code of this table, not with a character to be
            // looked up again. The final cast uses it directly. For example, 162 becomes 99,
            // returned as byte 99, which decodeByte turns back into 99.
            case 162:
                c = 99;
                break;
            case 165:
                c = 89;
                break;
            // 166 becomes 179, which the cast at the end turns into byte -77. Decoding that byte
            // masks it back to 179 and yields 9474 from byteToCharMap. So, for replacement codes
            // of 128 or more, the character seen after a round trip differs from the replacement
            // number itself.
            case 166:
                c = 179;
                break;
            case 167:
                c = 21;
                break;
            case 168:
                c = 34;
                break;
            case 169:
                c = 99;
                break;
            case 173:
                c = 95;
                break;
            case 174:
                c = 114;
                break;
            case 175:
                c = 22;
                break;
            case 179:
                c = 51;
                break;
            case 180:
                c = 47;
                break;
            case 182:
                c = 20;
                break;
            case 184:
                c = 44;
                break;
            case 185:
                c = 49;
                break;
            case 187:
                c = 62;
                break;
            case 190:
                c = 51;
                break;
            // Grouped case labels fall through to one assignment. Any of 192, 193, 194 or 195
            // gives byte 65, so the encoded output cannot tell these four inputs apart, and
            // decoding returns 65 for all of them.
            case 192:
            case 193:
            case 194:
            case 195:
                c = 65;
                break;
            case 200:
                c = 69;
                break;
            case 202:
                c = 69;
                break;
            case 203:
                c = 69;
                break;
            case 204:
                c = 73;
                break;
            case 205:
                c = 73;
                break;
            case 206:
                c = 73;
                break;
            case 207:
                c = 73;
                break;
            case 208:
                c = 68;
                break;
            case 210:
                c = 79;
                break;
            case 211:
                c = 79;
                break;
            case 212:
                c = 79;
                break;
            case 213:
                c = 79;
                break;
            case 215:
                c = 88;
                break;
            case 217:
                c = 85;
                break;
            case 218:
                c = 85;
                break;
            case 219:
                c = 85;
                break;
            case 221:
                c = 89;
                break;
            case 222:
                c = 84;
                break;
            case 227:
                c = 97;
                break;
            case 240:
                c = 100;
                break;
            case 245:
                c = 111;
                break;
            case 253:
                c = 121;
                break;
            case 254:
                c = 116;
                break;
            // From 256 upward, the cases leave the 0 to 255 range, and most of them map onto
            // replacement codes below 128, which decode to themselves. A char value above 255
            // would otherwise only ever reach the default branch, because charToByteMap has no
            // such key unless the forward table produced it.
            case 256:
                c = 65;
                break;
            case 257:
                c = 97;
                break;
            case 258:
                c = 65;
                break;
            case 259:
                c = 97;
                break;
            case 260:
                c = 65;
                break;
            case 261:
                c = 97;
                break;
            case 262:
                c = 67;
                break;
            case 263:
                c = 99;
                break;
            case 264:
                c = 67;
                break;
            case 265:
                c = 99;
                break;
            case 266:
                c = 67;
                break;
            case 267:
                c = 99;
                break;
            case 268:
                c = 67;
                break;
            case 269:
                c = 99;
                break;
            case 270:
                c = 68;
                break;
            case 271:
                c = 100;
                break;
            case 272:
                c = 68;
                break;
            case 273:
                c = 100;
                break;
            case 274:
            // Codes in this range alternate by parity. The even values 274, 276, 278, 280 and 282
            // all give 69, and the odd values 275 to 283 all give 101, a difference of 32. The
            // same even and odd split into two results repeats through many of the groups below.
            case 276:
            case 278:
            case 280:
            case 282:
                c = 69;
                break;
            case 275:
            case 277:
            case 279:
            case 281:
            case 283:
                c = 101;
                break;
            case 284:
                c = 71;
                break;
            case 285:
                c = 103;
                break;
            case 286:
                c = 71;
                break;
            case 287:
                c = 103;
                break;
            case 288:
                c = 71;
                break;
            case 289:
                c = 103;
                break;
            case 290:
                c = 71;
                break;
            case 291:
                c = 103;
                break;
            case 292:
                c = 72;
                break;
            case 293:
                c = 104;
                break;
            case 294:
                c = 72;
                break;
            case 295:
                c = 104;
                break;
            case 296:
                c = 73;
                break;
            case 297:
                c = 105;
                break;
            case 298:
                c = 73;
                break;
            case 299:
                c = 105;
                break;
            case 300:
                c = 73;
                break;
            case 301:
                c = 105;
                break;
            case 302:
                c = 73;
                break;
            case 303:
                c = 105;
                break;
            case 304:
                c = 73;
                break;
            case 305:
                c = 105;
                break;
            case 308:
                c = 74;
                break;
            case 309:
                c = 106;
                break;
            case 310:
                c = 75;
                break;
            case 311:
                c = 107;
                break;
            case 313:
            case 315:
            case 317:
                c = 76;
                break;
            case 314:
            case 316:
            case 318:
                c = 108;
                break;
            case 321:
                c = 76;
                break;
            case 322:
                c = 108;
                break;
            case 323:
            case 325:
            case 327:
                c = 78;
                break;
            case 324:
            case 326:
            case 328:
                c = 110;
                break;
            case 332:
            case 334:
            case 336:
            case 338:
                c = 79;
                break;
            case 333:
            case 335:
            case 337:
            case 339:
                c = 111;
                break;
            case 340:
            case 342:
            case 344:
                c = 82;
                break;
            case 341:
            case 343:
            case 345:
                c = 114;
                break;
            case 346:
            case 348:
            case 350:
            case 352:
                c = 83;
                break;
            case 347:
            case 349:
            case 351:
            case 353:
                c = 115;
                break;
            case 354:
            case 356:
            case 358:
                c = 84;
                break;
            case 355:
            case 357:
            case 359:
                c = 116;
                break;
            case 360:
            case 362:
            case 364:
            case 366:
            case 368:
            case 370:
                c = 85;
                break;
            case 361:
            case 363:
            case 365:
            case 367:
            case 369:
            case 371:
                c = 117;
                break;
            case 372:
                c = 87;
                break;
            case 373:
                c = 119;
                break;
            case 374:
            case 376:
                c = 89;
                break;
            case 375:
                c = 121;
                break;
            case 377:
            case 379:
            case 381:
                c = 90;
                break;
            case 378:
            case 380:
            case 382:
                c = 122;
                break;
            case 384:
                c = 98;
                break;
            case 393:
                c = 68;
                break;
            // 401 is replaced by 159, a code above 127. Its byte is -97, which decodes through
            // byteToCharMap to 402. The encoded text is therefore read back as 402, not as the
            // original 401.
            case 401:
                c = 159;
                break;
            case 407:
                c = 73;
                break;
            case 410:
                c = 108;
                break;
            case 415:
            case 416:
                c = 79;
                break;
            case 417:
                c = 111;
                break;
            case 425:
                c = 228;
                break;
            case 427:
                c = 116;
                break;
            case 430:
                c = 84;
                break;
            case 431:
                c = 85;
                break;
            case 432:
                c = 117;
                break;
            case 438:
                c = 122;
                break;
            case 448:
                c = 179;
                break;
            case 451:
                c = 33;
                break;
            case 461:
                c = 65;
                break;
            case 462:
                c = 97;
                break;
            case 463:
                c = 73;
                break;
            case 464:
                c = 105;
                break;
            case 465:
                c = 79;
                break;
            case 466:
                c = 111;
                break;
            case 467:
            case 469:
            case 471:
            case 473:
            case 475:
                c = 85;
                break;
            case 468:
            case 470:
            case 472:
            case 474:
            case 476:
                c = 117;
                break;
            case 478:
                c = 65;
                break;
            case 479:
                c = 97;
                break;
            case 484:
            case 486:
                c = 71;
                break;
            case 485:
            case 487:
                c = 103;
                break;
            case 488:
                c = 75;
                break;
            case 489:
                c = 107;
                break;
            case 490:
            case 492:
                c = 79;
                break;
            case 491:
            case 493:
                c = 111;
                break;
            case 496:
                c = 106;
                break;
            case 609:
                c = 103;
                break;
            case 632:
                c = 237;
                break;
            case 697:
                c = 39;
                break;
            case 698:
                c = 34;
                break;
            case 700:
                c = 39;
                break;
            case 708:
                c = 94;
                break;
            case 710:
                c = 94;
                break;
            case 712:
                c = 39;
                break;
            case 713:
                c = 22;
                break;
            case 714:
                c = 47;
                break;
            case 715:
                c = 96;
                break;
            case 717:
                c = 95;
                break;
            case 730:
                c = 248;
                break;
            case 732:
                c = 126;
                break;
            case 768:
                c = 96;
                break;
            case 769:
                c = 47;
                break;
            case 770:
                c = 94;
                break;
            case 771:
                c = 126;
                break;
            case 772:
            case 773:
                c = 22;
                break;
            case 776:
                c = 34;
                break;
            case 778:
                c = 248;
                break;
            case 782:
                c = 34;
                break;
            case 807:
                c = 44;
                break;
            case 817:
            case 818:
                c = 95;
                break;
            case 894:
                c = 59;
                break;
            // 913 becomes byte code 224, and decoding gives 945. 916 and 917 likewise become 235
            // and 238, which decode to 948 and 949. These are cases where the replacement comes
            // from the upper half of the table and not from the identity range.
            case 913:
                c = 224;
                break;
            case 916:
                c = 235;
                break;
            case 917:
                c = 238;
                break;
            case 928:
                c = 227;
                break;
            case 932:
                c = 231;
                break;
            case 946:
                c = 225;
                break;
            case 956:
                c = 230;
                break;
            case 1211:
                c = 104;
                break;
            case 1417:
                c = 58;
                break;
            case 1642:
                c = 37;
                break;
            // Seven consecutive codes from 8192 to 8198 all collapse to 32. Decoding any of them
            // after encoding gives 32, so the distinction between them is lost.
            case 8192:
            case 8193:
            case 8194:
            case 8195:
            case 8196:
            case 8197:
            case 8198:
                c = 32;
                break;
            case 8208:
            case 8209:
            case 8211:
            case 8212:
                c = 45;
                break;
            case 8215:
                c = 95;
                break;
            case 8216:
            case 8217:
            case 8218:
                c = 39;
                break;
            case 8220:
            case 8221:
            case 8222:
                c = 34;
                break;
            case 8224:
                c = 197;
                break;
            case 8225:
                c = 216;
                break;
            case 8226:
            case 8228:
            case 8230:
                c = 7;
                break;
            case 8240:
                c = 37;
                break;
            case 8242:
            case 8245:
                c = 39;
                break;
            case 8249:
                c = 60;
                break;
            case 8250:
                c = 62;
                break;
            case 8252:
                c = 19;
                break;
            case 8260:
                c = 47;
                break;
            case 8304:
                c = 48;
                break;
            case 8308:
                c = 52;
                break;
            case 8309:
                c = 53;
                break;
            case 8310:
                c = 54;
                break;
            case 8311:
                c = 55;
                break;
            case 8312:
                c = 56;
                break;
            case 8320:
                c = 48;
                break;
            case 8321:
                c = 49;
                break;
            // In this run, most inputs map to a code below 128 that decodes unchanged. For
            // example, 8321 gives 49. 8322 is the exception: it gives 253, which decodes to 178
            // through the forward table.
            case 8322:
                c = 253;
                break;
            case 8323:
                c = 51;
                break;
            case 8324:
                c = 52;
                break;
            case 8325:
                c = 53;
                break;
            case 8326:
                c = 54;
                break;
            case 8327:
                c = 55;
                break;
            case 8328:
                c = 56;
                break;
            case 8329:
                c = 57;
                break;
            // 8356 becomes byte code 156, whose forward entry is 163. Decoding the encoded byte
            // therefore returns 163 and not 8356.
            case 8356:
                c = 156;
                break;
            case 8413:
                c = 79;
                break;
            case 8450:
                c = 67;
                break;
            case 8455:
                c = 69;
                break;
            case 8458:
                c = 103;
                break;
            case 8459:
            case 8460:
            case 8461:
                c = 72;
                break;
            case 8462:
                c = 104;
                break;
            case 8464:
            case 8465:
                c = 73;
                break;
            case 8466:
                c = 76;
                break;
            case 8467:
                c = 108;
                break;
            case 8469:
                c = 78;
                break;
            case 8472:
                c = 112;
                break;
            case 8473:
                c = 80;
                break;
            case 8474:
                c = 81;
                break;
            case 8475:
            case 8476:
            case 8477:
                c = 82;
                break;
            case 8482:
                c = 116;
                break;
            case 8484:
                c = 90;
                break;
            case 8486:
                c = 234;
                break;
            case 8488:
                c = 90;
                break;
            case 8490:
                c = 75;
                break;
            case 8491:
                c = 143;
                break;
            case 8492:
                c = 66;
                break;
            case 8493:
                c = 67;
                break;
            case 8494:
            case 8495:
                c = 101;
                break;
            case 8496:
                c = 69;
                break;
            case 8497:
                c = 70;
                break;
            case 8499:
                c = 77;
                break;
            case 8500:
                c = 111;
                break;
            // These cases pick codes below 32, such as 8592 giving 27 and 8595 giving 25. Because
            // keys 0 to 31 are identity entries, the byte written is the same small value, and
            // decoding returns that control value, not the original arrow code.
            case 8592:
                c = 27;
                break;
            case 8593:
                c = 24;
                break;
            case 8594:
                c = 26;
                break;
            case 8595:
                c = 25;
                break;
            case 8596:
                c = 29;
                break;
            case 8597:
                c = 18;
                break;
            case 8616:
                c = 23;
                break;
            case 8709:
                c = 79;
                break;
            case 8721:
                c = 228;
                break;
            case 8722:
                c = 95;
                break;
            case 8723:
                c = 241;
                break;
            case 8725:
                c = 47;
                break;
            case 8726:
                c = 92;
                break;
            case 8727:
                c = 42;
                break;
            case 8728:
                c = 248;
                break;
            case 8735:
                c = 28;
                break;
            case 8739:
                c = 124;
                break;
            case 8758:
                c = 58;
                break;
            case 8764:
                c = 126;
                break;
            case 8810:
                c = 174;
                break;
            case 8811:
                c = 60;
                break;
            case 8901:
                c = 7;
                break;
            case 8962:
                c = 127;
                break;
            case 8963:
                c = 94;
                break;
            case 9001:
                c = 60;
                break;
            case 9002:
                c = 62;
                break;
            case 9644:
                c = 22;
                break;
            case 9650:
                c = 30;
                break;
            case 9658:
                c = 16;
                break;
            case 9660:
                c = 31;
                break;
            case 9668:
                c = 17;
                break;
            case 9675:
                c = 9;
                break;
            case 9688:
                c = 8;
                break;
            case 9689:
                c = 10;
                break;
            // Another block that targets codes 1 to 15. For example, 9786 gives byte 1 and 9835
            // gives byte 14. As with the previous block, a round trip yields the small code
            // itself.
            case 9786:
                c = 1;
                break;
            case 9787:
                c = 2;
                break;
            case 9788:
                c = 15;
                break;
            case 9792:
                c = 12;
                break;
            case 9794:
                c = 11;
                break;
            case 9824:
                c = 6;
                break;
            case 9827:
                c = 5;
                break;
            case 9829:
                c = 3;
                break;
            case 9830:
                c = 4;
                break;
            case 9834:
                c = 13;
                break;
            case 9835:
                c = 14;
                break;
            // 10003 becomes 251, which the cast turns into byte -5. Decoding masks it to 251 and
            // reads 8730 from the forward table.
            case 10003:
                c = 251;
                break;
            case 10072:
                c = 179;
                break;
            // 12288 joins the 8192 group and also yields 32. 12296, 12297 and 12299 give 60, 62
            // and 62, so two different inputs here share byte 62.
            case 12288:
                c = 32;
                break;
            case 12295:
                c = 79;
                break;
            case 12296:
                c = 60;
                break;
            case 12297:
                c = 62;
                break;
            // 12298 gives 174, and decoding that byte yields 171 from the forward table.
            case 12298:
                c = 174;
                break;
            case 12299:
                c = 62;
                break;
            case 12314:
                c = 91;
                break;
            case 12315:
                c = 93;
                break;
            case 12539:
                c = 7;
                break;
            // Any character that is neither in charToByteMap nor listed above ends here and is
            // encoded as '?', which is 63. Unmappable input is therefore replaced, never rejected,
            // and encodeChar never throws for a char that is not in the table.
            default:
                c = '?';
                break;
        }

        // Both paths that reach this line leave c within 0 to 255, so the narrowing cast keeps the
        // low eight bits unchanged. Values of 128 or more become negative bytes, matching what
        // byteValue returns on the map path above.
        return (byte)c;
    }

    /**
     * Passes the number 865 to the SingleByteEncoding constructor. The static maps are already
     * filled by class initialization before any constructor can run, so an instance needs no
     * further setup before decodeByte or encodeChar is called.
     */
    public Cp865Encoding() {
        super(865);
    }
}
