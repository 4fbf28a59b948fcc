/*
 * Converts between single bytes and Unicode characters through a fixed 256-entry table for the
 * encoding numbered 737. The decoding map is filled when the class loads, and a static block then
 * inverts it into the encoding map, so both lookups share one source of truth. encodeChar first
 * tries the inverted map, then a switch of extra characters that fold onto existing bytes, and
 * finally falls back to '?'. decodeByte masks the signed byte to 0–255 and reads the decoding map
 * directly.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * @description :
 * * Code page 737 (Greek) encoding.
 *
 */

public class Cp437Encoding extends SingleByteEncoding{

    /**
     * Unicode code point to byte value (0–255), empty at declaration and filled only by the static
     * block below. Lookups made before class initialization finishes would see it empty.
     */
    public static HashMap<Integer, Integer> unicodeToCp437 = new HashMap<Integer, Integer>();

    /**
     * Byte value (0–255) to Unicode code point, populated by the anonymous subclass's instance
     * initializer during static field initialization. It holds exactly one entry for every key 0
     * through 255, so any masked byte finds a value.
     */
    public static HashMap<Integer, Integer> cp437ToUnicode = new HashMap<Integer, Integer>() {

        {
            // Bytes 0–127 map to the identical code point, so plain ASCII text, control characters
            // included, encodes and decodes unchanged.
            put(0, 0x0);put(1, 0x1);put(2, 0x2);put(3, 0x3);
            put(4, 0x4);put(5, 0x5);put(6, 0x6);put(7, 0x7);
            put(8, 0x8);put(9, 0x9);put(10, 0xa);put(11, 0xb);
            put(12, 0xc);put(13, 0xd);put(14, 0xe);put(15, 0xf);
            put(16, 0x10);put(17, 0x11);put(18, 0x12);put(19, 0x13);
            put(20, 0x14);put(21, 0x15);put(22, 0x16);put(23, 0x17);
            put(24, 0x18);put(25, 0x19);put(26, 0x1a);put(27, 0x1b);
            put(28, 0x1c);put(29, 0x1d);put(30, 0x1e);put(31, 0x1f);
            put(32, 0x20);put(33, 0x21);put(34, 0x22);put(35, 0x23);
            put(36, 0x24);put(37, 0x25);put(38, 0x26);put(39, 0x27);
            put(40, 0x28);put(41, 0x29);put(42, 0x2a);put(43, 0x2b);
            put(44, 0x2c);put(45, 0x2d);put(46, 0x2e);put(47, 0x2f);
            put(48, 0x30);put(49, 0x31);put(50, 0x32);put(51, 0x33);
            put(52, 0x34);put(53, 0x35);put(54, 0x36);put(55, 0x37);
            put(56, 0x38);put(57, 0x39);put(58, 0x3a);put(59, 0x3b);
            put(60, 0x3c);put(61, 0x3d);put(62, 0x3e);put(63, 0x3f);
            put(64, 0x40);put(65, 0x41);put(66, 0x42);put(67, 0x43);
            put(68, 0x44);put(69, 0x45);put(70, 0x46);put(71, 0x47);
            put(72, 0x48);put(73, 0x49);put(74, 0x4a);put(75, 0x4b);
            put(76, 0x4c);put(77, 0x4d);put(78, 0x4e);put(79, 0x4f);
            put(80, 0x50);put(81, 0x51);put(82, 0x52);put(83, 0x53);
            put(84, 0x54);put(85, 0x55);put(86, 0x56);put(87, 0x57);
            put(88, 0x58);put(89, 0x59);put(90, 0x5a);put(91, 0x5b);
            put(92, 0x5c);put(93, 0x5d);put(94, 0x5e);put(95, 0x5f);
            put(96, 0x60);put(97, 0x61);put(98, 0x62);put(99, 0x63);
            put(100, 0x64);put(101, 0x65);put(102, 0x66);put(103, 0x67);
            put(104, 0x68);put(105, 0x69);put(106, 0x6a);put(107, 0x6b);
            put(108, 0x6c);put(109, 0x6d);put(110, 0x6e);put(111, 0x6f);
            put(112, 0x70);put(113, 0x71);put(114, 0x72);put(115, 0x73);
            put(116, 0x74);put(117, 0x75);put(118, 0x76);put(119, 0x77);
            put(120, 0x78);put(121, 0x79);put(122, 0x7a);put(123, 0x7b);
            put(124, 0x7c);put(125, 0x7d);put(126, 0x7e);put(127, 0x7f);
            // From byte 128 up, every value in the table lies above 0x7F, so characters in the
            // ASCII range are only ever produced by or encoded to bytes 0–127.
            put(128, 0x391);put(129, 0x392);put(130, 0x393);put(131, 0x394);
            put(132, 0x395);put(133, 0x396);put(134, 0x397);put(135, 0x398);
            put(136, 0x399);put(137, 0x39a);put(138, 0x39b);put(139, 0x39c);
            put(140, 0x39d);put(141, 0x39e);put(142, 0x39f);put(143, 0x3a0);
            put(144, 0x3a1);put(145, 0x3a3);put(146, 0x3a4);put(147, 0x3a5);
            put(148, 0x3a6);put(149, 0x3a7);put(150, 0x3a8);put(151, 0x3a9);
            put(152, 0x3b1);put(153, 0x3b2);put(154, 0x3b3);put(155, 0x3b4);
            put(156, 0x3b5);put(157, 0x3b6);put(158, 0x3b7);put(159, 0x3b8);
            put(160, 0x3b9);put(161, 0x3ba);put(162, 0x3bb);put(163, 0x3bc);
            put(164, 0x3bd);put(165, 0x3be);put(166, 0x3bf);put(167, 0x3c0);
            put(168, 0x3c1);put(169, 0x3c3);put(170, 0x3c2);put(171, 0x3c4);
            put(172, 0x3c5);put(173, 0x3c6);put(174, 0x3c7);put(175, 0x3c8);
            put(176, 0x2591);put(177, 0x2592);put(178, 0x2593);put(179, 0x2502);
            put(180, 0x2524);put(181, 0x2561);put(182, 0x2562);put(183, 0x2556);
            put(184, 0x2555);put(185, 0x2563);put(186, 0x2551);put(187, 0x2557);
            put(188, 0x255d);put(189, 0x255c);put(190, 0x255b);put(191, 0x2510);
            put(192, 0x2514);put(193, 0x2534);put(194, 0x252c);put(195, 0x251c);
            put(196, 0x2500);put(197, 0x253c);put(198, 0x255e);put(199, 0x255f);
            put(200, 0x255a);put(201, 0x2554);put(202, 0x2569);put(203, 0x2566);
            put(204, 0x2560);put(205, 0x2550);put(206, 0x256c);put(207, 0x2567);
            put(208, 0x2568);put(209, 0x2564);put(210, 0x2565);put(211, 0x2559);
            put(212, 0x2558);put(213, 0x2552);put(214, 0x2553);put(215, 0x256b);
            put(216, 0x256a);put(217, 0x2518);put(218, 0x250c);put(219, 0x2588);
            put(220, 0x2584);put(221, 0x258c);put(222, 0x2590);put(223, 0x2580);
            put(224, 0x3c9);put(225, 0x3ac);put(226, 0x3ad);put(227, 0x3ae);
            put(228, 0x3ca);put(229, 0x3af);put(230, 0x3cc);put(231, 0x3cd);
            put(232, 0x3cb);put(233, 0x3ce);put(234, 0x386);put(235, 0x388);
            put(236, 0x389);put(237, 0x38a);put(238, 0x38c);put(239, 0x38e);
            put(240, 0x38f);put(241, 0xb1);put(242, 0x2265);put(243, 0x2264);
            put(244, 0x3aa);put(245, 0x3ab);put(246, 0xf7);put(247, 0x2248);
            put(248, 0xb0);put(249, 0x2219);put(250, 0xb7);put(251, 0x221a);
            put(252, 0x207f);put(253, 0xb2);put(254, 0x25a0);put(255, 0xa0);
        }
    };

    // Build the reverse (Unicode -> byte) table from the decoding table.
    static{
        // Static initializers run in textual order, so cp437ToUnicode is already complete here;
        // moving this block above that field would leave the reverse map empty. If two bytes
        // shared a code point, the surviving entry would depend on HashMap iteration order.
        for (Map.Entry<Integer, Integer> entry:cp437ToUnicode.entrySet())
        {
            // Values become keys and keys become values, so for example the entry 241 to 0xb1
            // yields 0xb1 to 241.
            unicodeToCp437.put(entry.getValue(), entry.getKey());
        }
    }

    public Cp437Encoding() {
        // Passes 737 to the SingleByteEncoding constructor, matching the number named in the
        // class's javadoc.
        super(737);
    }

    /**
     * Encode char.
     * @param ch char.
     * @return byte.
     */
    @Override
    public byte encodeChar(char ch) {

        // The char is widened to int because both maps are keyed by Integer; looking up a boxed
        // Character would never match.
        if(unicodeToCp437.containsKey((int)ch)){
            // byteValue keeps the low 8 bits as a signed Java byte, so table values from 128 up
            // come out negative: 241 becomes 241 - 256 = -15, which decodeByte masks back to 241.
            return unicodeToCp437.get((int)ch).byteValue();
        }
        else{
            // Reached only for characters absent from the reverse table; each case folds an extra
            // character onto a byte that already decodes to something else, so encoding these is
            // one-way.
            switch (ch)
            {
                case '\u263A':
                    return 1;

                case '\u263B':
                    return 2;

                case '\u2665':
                    return 3;

                case '\u2666':
                    return 4;

                case '\u2663':
                    return 5;

                case '\u2660':
                    return 6;

                case '\u2022':
                    return 7;

                case '\u25D8':
                    return 8;

                case '\u25CB':
                    return 9;

                case '\u25D9':
                    return 0xa;

                case '\u2642':
                    return 0xb;

                case '\u2640':
                    return 0xc;

                case '\u266A':
                    return 0xd;

                case '\u266B':
                    return 0xe;

                case '\u263C':
                    return 0xf;

                case '\u25BA':
                    return 0x10;

                case '\u25C4':
                    return 0x11;

                case '\u2195':
                    return 0x12;

                case '\u203C':
                    return 0x13;

                case '\u00B6':
                    return 0x14;

                case '\u00A7':
                    return 0x15;

                case '\u25AC':
                    return 0x16;

                case '\u21A8':
                    return 0x17;

                case '\u2191':
                    return 0x18;

                case '\u2193':
                    return 0x19;

                case '\u2192':
                    return 0x1a;

                case '\u2190':
                    return 0x1b;

                case '\u221F':
                    return 0x1c;

                case '\u2194':
                    return 0x1d;

                case '\u25B2':
                    return 0x1e;

                case '\u25BC':
                    return 0x1f;

                // Same one-way folding as above: this character encodes to 0x7f, but byte 0x7f
                // decodes to U+007F.
                case '\u2302':
                    return 0x7f;

                case '\u037E':
                    return 0x3b;

                case '\uFF01':
                    return 0x21;

                case '\uFF02':
                    return 0x22;

                case '\uFF03':
                    return 0x23;

                case '\uFF04':
                    return 0x24;

                case '\uFF05':
                    return 0x25;

                case '\uFF06':
                    return 0x26;

                case '\uFF07':
                    return 0x27;

                case '\uFF08':
                    return 0x28;

                case '\uFF09':
                    return 0x29;

                case '\uFF0A':
                    return 0x2a;

                case '\uFF0B':
                    return 0x2b;

                case '\uFF0C':
                    return 0x2c;

                case '\uFF0D':
                    return 0x2d;

                case '\uFF0E':
                    return 0x2e;

                case '\uFF0F':
                    return 0x2f;

                case '\uFF10':
                    return 0x30;

                case '\uFF11':
                    return 0x31;

                case '\uFF12':
                    return 0x32;

                case '\uFF13':
                    return 0x33;

                case '\uFF14':
                    return 0x34;

                case '\uFF15':
                    return 0x35;

                case '\uFF16':
                    return 0x36;

                case '\uFF17':
                    return 0x37;

                case '\uFF18':
                    return 0x38;

                case '\uFF19':
                    return 0x39;

                case '\uFF1A':
                    return 0x3a;

                case '\uFF1B':
                    return 0x3b;

                case '\uFF1C':
                    return 0x3c;

                case '\uFF1D':
                    return 0x3d;

                case '\uFF1E':
                    return 0x3e;

                case '\uFF20':
                    return 0x40;

                case '\uFF21':
                    return 0x41;

                case '\uFF22':
                    return 0x42;

                case '\uFF23':
                    return 0x43;

                case '\uFF24':
                    return 0x44;

                case '\uFF25':
                    return 0x45;

                case '\uFF26':
                    return 0x46;

                case '\uFF27':
                    return 0x47;

                case '\uFF28':
                    return 0x48;

                case '\uFF29':
                    return 0x49;

                case '\uFF2A':
                    return 0x4a;

                case '\uFF2B':
                    return 0x4b;

                case '\uFF2C':
                    return 0x4c;

                case '\uFF2D':
                    return 0x4d;

                case '\uFF2E':
                    return 0x4e;

                case '\uFF2F':
                    return 0x4f;

                case '\uFF30':
                    return 0x50;

                case '\uFF31':
                    return 0x51;

                case '\uFF32':
                    return 0x52;

                case '\uFF33':
                    return 0x53;

                case '\uFF34':
                    return 0x54;

                case '\uFF35':
                    return 0x55;

                case '\uFF36':
                    return 0x56;

                case '\uFF37':
                    return 0x57;

                case '\uFF38':
                    return 0x58;

                case '\uFF39':
                    return 0x59;

                case '\uFF3A':
                    return 0x5a;

                case '\uFF3B':
                    return 0x5b;

                case '\uFF3C':
                    return 0x5c;

                case '\uFF3D':
                    return 0x5d;

                case '\uFF3E':
                    return 0x5e;

                case '\uFF3F':
                    return 0x5f;

                case '\uFF40':
                    return 0x60;

                case '\uFF41':
                    return 0x61;

                case '\uFF42':
                    return 0x62;

                case '\uFF43':
                    return 0x63;

                case '\uFF44':
                    return 0x64;

                case '\uFF45':
                    return 0x65;

                case '\uFF46':
                    return 0x66;

                case '\uFF47':
                    return 0x67;

                case '\uFF48':
                    return 0x68;

                case '\uFF49':
                    return 0x69;

                case '\uFF4A':
                    return 0x6a;

                case '\uFF4B':
                    return 0x6b;

                case '\uFF4C':
                    return 0x6c;

                case '\uFF4D':
                    return 0x6d;

                case '\uFF4E':
                    return 0x6e;

                case '\uFF4F':
                    return 0x6f;

                case '\uFF50':
                    return 0x70;

                case '\uFF51':
                    return 0x71;

                case '\uFF52':
                    return 0x72;

                case '\uFF53':
                    return 0x73;

                case '\uFF54':
                    return 0x74;

                case '\uFF55':
                    return 0x75;

                case '\uFF56':
                    return 0x76;

                case '\uFF57':
                    return 0x77;

                case '\uFF58':
                    return 0x78;

                case '\uFF59':
                    return 0x79;

                case '\uFF5A':
                    return 0x7a;

                case '\uFF5B':
                    return 0x7b;

                case '\uFF5C':
                    return 0x7c;

                case '\uFF5D':
                    return 0x7d;

                case '\uFF5E':
                    return 0x7e;

                // Any other character, including surrogate halves of supplementary characters,
                // becomes byte 0x3F ('?'), so unmappable text loses information silently and no
                // exception is thrown.
                default:
                    return (byte) '?';

            }
        }
    }

    /**
     * Decode byte.
     * @param b byte.
     * @return char.
     */
    @Override
    public char decodeByte(byte b) {
        // b & 255 undoes sign extension, so (byte) -15 becomes 241 and the key always falls in
        // 0–255, which the decoding table fully covers. The Integer result is unboxed to int and
        // then narrowed to char; every value in the table fits in 16 bits.
        return (char) (int) cp437ToUnicode.get(b & 255);
    }
}
