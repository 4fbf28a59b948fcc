/*
 * Maps single bytes to chars and back through a fixed 256-entry table. The constructor fills the
 * static decodeTable with one entry per byte value and then derives encodeTable by swapping each
 * key and value, so both maps are shared by every instance and refilled identically on each
 * construction. decodeByte masks its byte to an unsigned key and unboxes the stored char code.
 * encodeChar tries the reverse map first and otherwise falls back to a switch of hard-coded bytes
 * and offset arithmetic, ending in one default byte for anything unlisted.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

public class WideCharCodec extends SingleByteEncoding
{
    /**
     * Keys are unsigned byte values and values are char codes; the map is shared by all instances
     * and stays empty until the first constructor call fills it.
     */
    public static HashMap<Integer,Integer> decodeTable=new HashMap<Integer,Integer>();
    /**
     * Inverse of decodeTable, keyed by char code; it is filled only by the constructor loop, so it
     * holds one key per distinct value decodeTable had at that moment.
     */
    public static HashMap<Integer,Integer> encodeTable=new HashMap<Integer, Integer>();

    @Override
    public char decodeByte(byte index) {
        // The & 0xff turns the signed byte into 0..255, so (byte)0xC1, which is -63, becomes key
        // 193; without the mask the boxed key would be negative, get would return null and
        // unboxing it would throw NullPointerException.
        return(char)(int) decodeTable.get(index & 0xff);
    }

    /**
     * Each call puts the same 256 pairs into the static maps again, so building several codecs
     * overwrites entries with equal values instead of growing the maps.
     */
    public WideCharCodec() {
        super(500);
        // Keys run from 0 to 255 in order with no gaps, so every masked byte decodeByte can
        // produce has an entry.
        decodeTable.put(0,0);
        decodeTable.put(1,1);
        decodeTable.put(2,2);
        decodeTable.put(3,3);
        decodeTable.put(4,156);
        decodeTable.put(5,9);
        decodeTable.put(6,134);
        decodeTable.put(7,127);
        decodeTable.put(8,151);
        decodeTable.put(9,141);
        decodeTable.put(10,142);
        decodeTable.put(11,11);
        decodeTable.put(12,12);
        decodeTable.put(13,13);
        decodeTable.put(14,14);
        decodeTable.put(15,15);
        decodeTable.put(16,16);
        decodeTable.put(17,17);
        decodeTable.put(18,18);
        decodeTable.put(19,19);
        decodeTable.put(20,157);
        decodeTable.put(21,133);
        decodeTable.put(22,8);
        decodeTable.put(23,135);
        decodeTable.put(24,24);
        decodeTable.put(25,25);
        decodeTable.put(26,146);
        decodeTable.put(27,143);
        decodeTable.put(28,28);
        decodeTable.put(29,29);
        decodeTable.put(30,30);
        decodeTable.put(31,31);
        decodeTable.put(32,128);
        decodeTable.put(33,129);
        decodeTable.put(34,130);
        decodeTable.put(35,131);
        decodeTable.put(36,132);
        decodeTable.put(37,10);
        decodeTable.put(38,23);
        decodeTable.put(39,27);
        decodeTable.put(40,136);
        decodeTable.put(41,137);
        decodeTable.put(42,138);
        decodeTable.put(43,139);
        decodeTable.put(44,140);
        decodeTable.put(45,5);
        decodeTable.put(46,6);
        decodeTable.put(47,7);
        decodeTable.put(48,144);
        decodeTable.put(49,145);
        decodeTable.put(50,22);
        decodeTable.put(51,147);
        decodeTable.put(52,148);
        decodeTable.put(53,149);
        decodeTable.put(54,150);
        decodeTable.put(55,4);
        decodeTable.put(56,152);
        decodeTable.put(57,153);
        decodeTable.put(58,154);
        decodeTable.put(59,155);
        decodeTable.put(60,20);
        decodeTable.put(61,21);
        decodeTable.put(62,158);
        decodeTable.put(63,26);
        decodeTable.put(64,32);
        decodeTable.put(65,160);
        decodeTable.put(66,226);
        decodeTable.put(67,228);
        decodeTable.put(68,224);
        decodeTable.put(69,225);
        decodeTable.put(70,227);
        decodeTable.put(71,229);
        decodeTable.put(72,231);
        decodeTable.put(73,241);
        decodeTable.put(74,91);
        decodeTable.put(75,46);
        decodeTable.put(76,60);
        decodeTable.put(77,40);
        decodeTable.put(78,43);
        decodeTable.put(79,33);
        decodeTable.put(80,38);
        decodeTable.put(81,233);
        decodeTable.put(82,234);
        decodeTable.put(83,235);
        decodeTable.put(84,232);
        decodeTable.put(85,237);
        decodeTable.put(86,238);
        decodeTable.put(87,239);
        decodeTable.put(88,236);
        decodeTable.put(89,223);
        decodeTable.put(90,93);
        decodeTable.put(91,36);
        decodeTable.put(92,42);
        decodeTable.put(93,41);
        decodeTable.put(94,59);
        decodeTable.put(95,94);
        decodeTable.put(96,45);
        decodeTable.put(97,47);
        decodeTable.put(98,194);
        decodeTable.put(99,196);
        decodeTable.put(100,192);
        decodeTable.put(101,193);
        decodeTable.put(102,195);
        decodeTable.put(103,197);
        decodeTable.put(104,199);
        decodeTable.put(105,209);
        decodeTable.put(106,166);
        decodeTable.put(107,44);
        decodeTable.put(108,37);
        decodeTable.put(109,95);
        decodeTable.put(110,62);
        decodeTable.put(111,63);
        decodeTable.put(112,248);
        decodeTable.put(113,201);
        decodeTable.put(114,202);
        decodeTable.put(115,203);
        decodeTable.put(116,200);
        decodeTable.put(117,205);
        decodeTable.put(118,206);
        decodeTable.put(119,207);
        decodeTable.put(120,204);
        decodeTable.put(121,96);
        decodeTable.put(122,58);
        decodeTable.put(123,35);
        decodeTable.put(124,64);
        decodeTable.put(125,39);
        decodeTable.put(126,61);
        decodeTable.put(127,34);
        decodeTable.put(128,216);
        decodeTable.put(129,97);
        decodeTable.put(130,98);
        decodeTable.put(131,99);
        decodeTable.put(132,100);
        decodeTable.put(133,101);
        decodeTable.put(134,102);
        decodeTable.put(135,103);
        decodeTable.put(136,104);
        decodeTable.put(137,105);
        decodeTable.put(138,171);
        decodeTable.put(139,187);
        decodeTable.put(140,240);
        decodeTable.put(141,253);
        decodeTable.put(142,254);
        decodeTable.put(143,177);
        decodeTable.put(144,176);
        decodeTable.put(145,106);
        decodeTable.put(146,107);
        decodeTable.put(147,108);
        decodeTable.put(148,109);
        decodeTable.put(149,110);
        decodeTable.put(150,111);
        decodeTable.put(151,112);
        decodeTable.put(152,113);
        decodeTable.put(153,114);
        decodeTable.put(154,170);
        decodeTable.put(155,186);
        decodeTable.put(156,230);
        decodeTable.put(157,184);
        decodeTable.put(158,198);
        decodeTable.put(159,164);
        decodeTable.put(160,181);
        decodeTable.put(161,126);
        decodeTable.put(162,115);
        decodeTable.put(163,116);
        decodeTable.put(164,117);
        decodeTable.put(165,118);
        decodeTable.put(166,119);
        decodeTable.put(167,120);
        decodeTable.put(168,121);
        decodeTable.put(169,122);
        decodeTable.put(170,161);
        decodeTable.put(171,191);
        decodeTable.put(172,208);
        decodeTable.put(173,221);
        decodeTable.put(174,222);
        decodeTable.put(175,174);
        decodeTable.put(176,162);
        decodeTable.put(177,163);
        decodeTable.put(178,165);
        decodeTable.put(179,183);
        decodeTable.put(180,169);
        decodeTable.put(181,167);
        decodeTable.put(182,182);
        decodeTable.put(183,188);
        decodeTable.put(184,189);
        decodeTable.put(185,190);
        decodeTable.put(186,172);
        decodeTable.put(187,124);
        decodeTable.put(188,175);
        decodeTable.put(189,168);
        decodeTable.put(190,180);
        decodeTable.put(191,215);
        decodeTable.put(192,123);
        decodeTable.put(193,65);
        decodeTable.put(194,66);
        decodeTable.put(195,67);
        decodeTable.put(196,68);
        decodeTable.put(197,69);
        decodeTable.put(198,70);
        decodeTable.put(199,71);
        decodeTable.put(200,72);
        decodeTable.put(201,73);
        decodeTable.put(202,173);
        decodeTable.put(203,244);
        decodeTable.put(204,246);
        decodeTable.put(205,242);
        decodeTable.put(206,243);
        decodeTable.put(207,245);
        decodeTable.put(208,125);
        decodeTable.put(209,74);
        decodeTable.put(210,75);
        decodeTable.put(211,76);
        decodeTable.put(212,77);
        decodeTable.put(213,78);
        decodeTable.put(214,79);
        decodeTable.put(215,80);
        decodeTable.put(216,81);
        decodeTable.put(217,82);
        decodeTable.put(218,185);
        decodeTable.put(219,251);
        decodeTable.put(220,252);
        decodeTable.put(221,249);
        decodeTable.put(222,250);
        decodeTable.put(223,255);
        decodeTable.put(224,92);
        decodeTable.put(225,247);
        decodeTable.put(226,83);
        decodeTable.put(227,84);
        decodeTable.put(228,85);
        decodeTable.put(229,86);
        decodeTable.put(230,87);
        decodeTable.put(231,88);
        decodeTable.put(232,89);
        decodeTable.put(233,90);
        decodeTable.put(234,178);
        decodeTable.put(235,212);
        decodeTable.put(236,214);
        decodeTable.put(237,210);
        decodeTable.put(238,211);
        decodeTable.put(239,213);
        decodeTable.put(240,48);
        decodeTable.put(241,49);
        decodeTable.put(242,50);
        decodeTable.put(243,51);
        decodeTable.put(244,52);
        decodeTable.put(245,53);
        decodeTable.put(246,54);
        decodeTable.put(247,55);
        decodeTable.put(248,56);
        decodeTable.put(249,57);
        decodeTable.put(250,179);
        decodeTable.put(251,219);
        decodeTable.put(252,220);
        decodeTable.put(253,217);
        decodeTable.put(254,218);
        decodeTable.put(255,159);

        // Build the reverse lookup (character -> byte)
        for (Map.Entry<Integer, Integer> entry : decodeTable.entrySet()) {
            // HashMap iteration order is unspecified, so if two bytes ever decoded to the same
            // char, the later put would replace the earlier and which byte encodeChar returns for
            // that char would depend on that order.
            encodeTable.put(entry.getValue(), entry.getKey());
        }
    }

    @Override
    public byte encodeChar(char inputChar)
    {
        // The char is widened to int and boxed so the lookup matches the Integer keys; a boxed
        // Character never equals an Integer, so without the cast every lookup would miss.
        if (encodeTable.containsKey((int) inputChar)) {
            // The stored key lies in 0..255 and the narrowing cast wraps values above 127 to
            // negative bytes, e.g. 193 becomes -63; decodeByte's mask reverses this, so any char
            // found here decodes back to itself while the maps are unchanged.
            byte result = (byte)(int) encodeTable.get((int) inputChar);
            return result;
        }
        else {
            // Characters outside the table fall back to their closest equivalent
            switch (inputChar) {
                // Reached only for chars that are not keys of encodeTable. Every case returns a
                // byte cast from an int, so results above 127 wrap as on the table path: 232 comes
                // back as -24. The 'Ÿ' case and the 'Ｙ' case further down both end at 232.
                case 'Ÿ':
                    return(byte)232;

                case '‾':
                    return(byte)188;

                // Single punctuation characters each get one hard-coded byte; the digit and letter
                // runs further down instead subtract a fixed offset from the char code, which
                // keeps each run on consecutive bytes.
                case '！':
                    return(byte)79;

                case '＂':
                    return(byte)127;

                case '＃':
                    return(byte)123;

                case '＄':
                    return(byte)91;

                case '％':
                    return(byte)108;

                case '＆':
                    return(byte)80;

                case '＇':
                    return(byte)125;

                case '（':
                    return(byte)77;

                case '）':
                    return(byte)93;

                case '＊':
                    return(byte)92;

                case '＋':
                    return(byte)78;

                case '，':
                    return(byte)107;

                case '－':
                    return(byte)96;

                case '．':
                    return(byte)75;

                case '／':
                    return(byte)97;

                case '０':
                case '１':
                case '２':
                case '３':
                case '４':
                case '５':
                case '６':
                case '７':
                case '８':
                case '９':
                    // '０' is 65296 and 65296 - 65056 = 240, so the ten digits map to the
                    // consecutive bytes 240 through 249.
                    return(byte)(inputChar - 65056);

                case '：':
                    return(byte)122;

                case '；':
                    return(byte)94;

                case '＜':
                    return(byte)76;

                case '＝':
                    return(byte)126;

                case '＞':
                    return(byte)110;

                case '？':
                    return(byte)111;

                case '＠':
                    return(byte)124;

                case 'Ａ':
                case 'Ｂ':
                case 'Ｃ':
                case 'Ｄ':
                case 'Ｅ':
                case 'Ｆ':
                case 'Ｇ':
                case 'Ｈ':
                case 'Ｉ':
                    // The uppercase letters are split into three runs because their target bytes
                    // jump between runs: 'Ａ' (65313) - 65120 = 193, up to 'Ｉ' at 201.
                    return(byte)(inputChar - 65120);

                case 'Ｊ':
                case 'Ｋ':
                case 'Ｌ':
                case 'Ｍ':
                case 'Ｎ':
                case 'Ｏ':
                case 'Ｐ':
                case 'Ｑ':
                case 'Ｒ':
                    // 'Ｊ' (65322) - 65113 = 209, so this run covers 209 to 217, skipping bytes 202
                    // to 208.
                    return(byte)(inputChar - 65113);

                case 'Ｓ':
                case 'Ｔ':
                case 'Ｕ':
                case 'Ｖ':
                case 'Ｗ':
                case 'Ｘ':
                case 'Ｙ':
                case 'Ｚ':
                    // 'Ｓ' (65331) - 65105 = 226 and 'Ｚ' gives 233; bytes 218 to 225 are skipped.
                    return(byte)(inputChar - 65105);

                case '［':
                    return(byte)74;

                case '＼':
                    return(byte)224;

                case '］':
                    return(byte)90;

                case '＾':
                    return(byte)95;

                case '＿':
                    return(byte)109;

                case '｀':
                    return(byte)121;

                case 'ａ':
                case 'ｂ':
                case 'ｃ':
                case 'ｄ':
                case 'ｅ':
                case 'ｆ':
                case 'ｇ':
                case 'ｈ':
                case 'ｉ':
                    // Lowercase uses the same three-run scheme with other offsets: 'ａ' (65345) -
                    // 65216 = 129, up to 'ｉ' at 137, and the cast wraps 129 to -127.
                    return(byte)(inputChar - 65216);

                case 'ｊ':
                case 'ｋ':
                case 'ｌ':
                case 'ｍ':
                case 'ｎ':
                case 'ｏ':
                case 'ｐ':
                case 'ｑ':
                case 'ｒ':
                    // 'ｊ' (65354) - 65209 = 145, so this run covers 145 to 153.
                    return(byte)(inputChar - 65209);

                case 'ｓ':
                case 'ｔ':
                case 'ｕ':
                case 'ｖ':
                case 'ｗ':
                case 'ｘ':
                case 'ｙ':
                case 'ｚ':
                    // 'ｓ' (65363) - 65201 = 162, so this run covers 162 to 169.
                    return(byte)(inputChar - 65201);

                case '｛':
                    return(byte)192;

                case '｜':
                    return(byte)187;

                case '｝':
                    return(byte)208;

                case '～':
                    return(byte)161;

                default:
                    // Any char not matched by the table or by a case returns the same byte as the
                    // '？' case, so unmapped input is never rejected and, once encoded, cannot be
                    // told apart from '？'.
                    return(byte)111;
            }
        }
    }
}
