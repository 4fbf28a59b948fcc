/*
 * Converts between single bytes and Java chars through two static lookup maps that every instance
 * shares. The static initializer first stores one char code for each byte value 0 to 255 in
 * byteToUnicode, then builds unicodeToByte by inverting it, so the inverse matches the table as it
 * stood when the class loaded. decodeByte widens a signed byte to 0–255 and reads byteToUnicode.
 * encodeChar reads unicodeToByte and, only when the char is not a key there, picks a substitute in
 * a switch and casts it to a byte. No byte is rejected when decoding and no char is rejected when
 * encoding.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends SingleByteEncoding and overrides decodeByte and encodeChar. Both methods read only the
 * static maps, so every instance returns the same result for the same input.
 */
public class Windows1251Charset extends SingleByteEncoding
{
    /**
     * Keys are unsigned byte values from 0 to 255, and values are UTF-16 char codes. After the
     * static block this map holds exactly 256 entries, one for every possible byte, so decodeByte
     * can call intValue() on the lookup without a null check. The inverse is built only once, so a
     * later change to this map is not reflected in unicodeToByte.
     */
    public static HashMap<Integer, Integer> byteToUnicode = new HashMap<Integer, Integer>();
    /**
     * Holds the inverse of byteToUnicode, from char code to byte 0–255. No two entries in
     * byteToUnicode share a value: the 128 identity entries, the scattered upper entries and the
     * 1040–1103 run do not overlap. Inverting therefore loses nothing, and this map also ends with
     * 256 entries. encodeChar uses containsKey here to choose between a direct hit and the switch.
     */
    public static HashMap<Integer, Integer> unicodeToByte = new HashMap<Integer, Integer>();
    static {
            // Bytes 0 through 127 map to themselves, so these values round-trip unchanged. For
            // example, byte 65 decodes to char 65, and char 65 encodes back to byte 65.
            byteToUnicode.put(0,0);
            byteToUnicode.put(1,1);
            byteToUnicode.put(2,2);
            byteToUnicode.put(3,3);
            byteToUnicode.put(4,4);
            byteToUnicode.put(5,5);
            byteToUnicode.put(6,6);
            byteToUnicode.put(7,7);
            byteToUnicode.put(8,8);
            byteToUnicode.put(9,9);
            byteToUnicode.put(10,10);
            byteToUnicode.put(11,11);
            byteToUnicode.put(12,12);
            byteToUnicode.put(13,13);
            byteToUnicode.put(14,14);
            byteToUnicode.put(15,15);
            byteToUnicode.put(16,16);
            byteToUnicode.put(17,17);
            byteToUnicode.put(18,18);
            byteToUnicode.put(19,19);
            byteToUnicode.put(20,20);
            byteToUnicode.put(21,21);
            byteToUnicode.put(22,22);
            byteToUnicode.put(23,23);
            byteToUnicode.put(24,24);
            byteToUnicode.put(25,25);
            byteToUnicode.put(26,26);
            byteToUnicode.put(27,27);
            byteToUnicode.put(28,28);
            byteToUnicode.put(29,29);
            byteToUnicode.put(30,30);
            byteToUnicode.put(31,31);
            byteToUnicode.put(32,32);
            byteToUnicode.put(33,33);
            byteToUnicode.put(34,34);
            byteToUnicode.put(35,35);
            byteToUnicode.put(36,36);
            byteToUnicode.put(37,37);
            byteToUnicode.put(38,38);
            byteToUnicode.put(39,39);
            byteToUnicode.put(40,40);
            byteToUnicode.put(41,41);
            byteToUnicode.put(42,42);
            byteToUnicode.put(43,43);
            byteToUnicode.put(44,44);
            byteToUnicode.put(45,45);
            byteToUnicode.put(46,46);
            byteToUnicode.put(47,47);
            byteToUnicode.put(48,48);
            byteToUnicode.put(49,49);
            byteToUnicode.put(50,50);
            byteToUnicode.put(51,51);
            byteToUnicode.put(52,52);
            byteToUnicode.put(53,53);
            byteToUnicode.put(54,54);
            byteToUnicode.put(55,55);
            byteToUnicode.put(56,56);
            byteToUnicode.put(57,57);
            byteToUnicode.put(58,58);
            byteToUnicode.put(59,59);
            byteToUnicode.put(60,60);
            byteToUnicode.put(61,61);
            byteToUnicode.put(62,62);
            byteToUnicode.put(63,63);
            byteToUnicode.put(64,64);
            byteToUnicode.put(65,65);
            byteToUnicode.put(66,66);
            byteToUnicode.put(67,67);
            byteToUnicode.put(68,68);
            byteToUnicode.put(69,69);
            byteToUnicode.put(70,70);
            byteToUnicode.put(71,71);
            byteToUnicode.put(72,72);
            byteToUnicode.put(73,73);
            byteToUnicode.put(74,74);
            byteToUnicode.put(75,75);
            byteToUnicode.put(76,76);
            byteToUnicode.put(77,77);
            byteToUnicode.put(78,78);
            byteToUnicode.put(79,79);
            byteToUnicode.put(80,80);
            byteToUnicode.put(81,81);
            byteToUnicode.put(82,82);
            byteToUnicode.put(83,83);
            byteToUnicode.put(84,84);
            byteToUnicode.put(85,85);
            byteToUnicode.put(86,86);
            byteToUnicode.put(87,87);
            byteToUnicode.put(88,88);
            byteToUnicode.put(89,89);
            byteToUnicode.put(90,90);
            byteToUnicode.put(91,91);
            byteToUnicode.put(92,92);
            byteToUnicode.put(93,93);
            byteToUnicode.put(94,94);
            byteToUnicode.put(95,95);
            byteToUnicode.put(96,96);
            byteToUnicode.put(97,97);
            byteToUnicode.put(98,98);
            byteToUnicode.put(99,99);
            byteToUnicode.put(100,100);
            byteToUnicode.put(101,101);
            byteToUnicode.put(102,102);
            byteToUnicode.put(103,103);
            byteToUnicode.put(104,104);
            byteToUnicode.put(105,105);
            byteToUnicode.put(106,106);
            byteToUnicode.put(107,107);
            byteToUnicode.put(108,108);
            byteToUnicode.put(109,109);
            byteToUnicode.put(110,110);
            byteToUnicode.put(111,111);
            byteToUnicode.put(112,112);
            byteToUnicode.put(113,113);
            byteToUnicode.put(114,114);
            byteToUnicode.put(115,115);
            byteToUnicode.put(116,116);
            byteToUnicode.put(117,117);
            byteToUnicode.put(118,118);
            byteToUnicode.put(119,119);
            byteToUnicode.put(120,120);
            byteToUnicode.put(121,121);
            byteToUnicode.put(122,122);
            byteToUnicode.put(123,123);
            byteToUnicode.put(124,124);
            byteToUnicode.put(125,125);
            byteToUnicode.put(126,126);
            byteToUnicode.put(127,127);
            // From 128 upward the entries follow no formula. Most map to codes above 1000, while
            // some, such as 152, 160, 164 and 187, map to themselves. Each entry must be edited by
            // hand, and every value must stay distinct so the inversion below remains exact.
            byteToUnicode.put(128,1026);
            byteToUnicode.put(129,1027);
            byteToUnicode.put(130,8218);
            byteToUnicode.put(131,1107);
            byteToUnicode.put(132,8222);
            byteToUnicode.put(133,8230);
            byteToUnicode.put(134,8224);
            byteToUnicode.put(135,8225);
            byteToUnicode.put(136,8364);
            byteToUnicode.put(137,8240);
            byteToUnicode.put(138,1033);
            byteToUnicode.put(139,8249);
            byteToUnicode.put(140,1034);
            byteToUnicode.put(141,1036);
            byteToUnicode.put(142,1035);
            byteToUnicode.put(143,1039);
            byteToUnicode.put(144,1106);
            byteToUnicode.put(145,8216);
            byteToUnicode.put(146,8217);
            byteToUnicode.put(147,8220);
            byteToUnicode.put(148,8221);
            byteToUnicode.put(149,8226);
            byteToUnicode.put(150,8211);
            byteToUnicode.put(151,8212);
            byteToUnicode.put(152,152);
            byteToUnicode.put(153,8482);
            byteToUnicode.put(154,1113);
            byteToUnicode.put(155,8250);
            byteToUnicode.put(156,1114);
            byteToUnicode.put(157,1116);
            byteToUnicode.put(158,1115);
            byteToUnicode.put(159,1119);
            byteToUnicode.put(160,160);
            byteToUnicode.put(161,1038);
            byteToUnicode.put(162,1118);
            byteToUnicode.put(163,1032);
            byteToUnicode.put(164,164);
            byteToUnicode.put(165,1168);
            byteToUnicode.put(166,166);
            byteToUnicode.put(167,167);
            byteToUnicode.put(168,1025);
            byteToUnicode.put(169,169);
            byteToUnicode.put(170,1028);
            byteToUnicode.put(171,171);
            byteToUnicode.put(172,172);
            byteToUnicode.put(173,173);
            byteToUnicode.put(174,174);
            byteToUnicode.put(175,1031);
            byteToUnicode.put(176,176);
            byteToUnicode.put(177,177);
            byteToUnicode.put(178,1030);
            byteToUnicode.put(179,1110);
            byteToUnicode.put(180,1169);
            byteToUnicode.put(181,181);
            byteToUnicode.put(182,182);
            byteToUnicode.put(183,183);
            byteToUnicode.put(184,1105);
            byteToUnicode.put(185,8470);
            byteToUnicode.put(186,1108);
            byteToUnicode.put(187,187);
            byteToUnicode.put(188,1112);
            byteToUnicode.put(189,1029);
            byteToUnicode.put(190,1109);
            byteToUnicode.put(191,1111);
            // Bytes 192 to 255 form one contiguous run in which each value is the byte plus 848.
            // For example, 192 gives 1040, 223 gives 1071 and 255 gives 1103.
            byteToUnicode.put(192,1040);
            byteToUnicode.put(193,1041);
            byteToUnicode.put(194,1042);
            byteToUnicode.put(195,1043);
            byteToUnicode.put(196,1044);
            byteToUnicode.put(197,1045);
            byteToUnicode.put(198,1046);
            byteToUnicode.put(199,1047);
            byteToUnicode.put(200,1048);
            byteToUnicode.put(201,1049);
            byteToUnicode.put(202,1050);
            byteToUnicode.put(203,1051);
            byteToUnicode.put(204,1052);
            byteToUnicode.put(205,1053);
            byteToUnicode.put(206,1054);
            byteToUnicode.put(207,1055);
            byteToUnicode.put(208,1056);
            byteToUnicode.put(209,1057);
            byteToUnicode.put(210,1058);
            byteToUnicode.put(211,1059);
            byteToUnicode.put(212,1060);
            byteToUnicode.put(213,1061);
            byteToUnicode.put(214,1062);
            byteToUnicode.put(215,1063);
            byteToUnicode.put(216,1064);
            byteToUnicode.put(217,1065);
            byteToUnicode.put(218,1066);
            byteToUnicode.put(219,1067);
            byteToUnicode.put(220,1068);
            byteToUnicode.put(221,1069);
            byteToUnicode.put(222,1070);
            byteToUnicode.put(223,1071);
            byteToUnicode.put(224,1072);
            byteToUnicode.put(225,1073);
            byteToUnicode.put(226,1074);
            byteToUnicode.put(227,1075);
            byteToUnicode.put(228,1076);
            byteToUnicode.put(229,1077);
            byteToUnicode.put(230,1078);
            byteToUnicode.put(231,1079);
            byteToUnicode.put(232,1080);
            byteToUnicode.put(233,1081);
            byteToUnicode.put(234,1082);
            byteToUnicode.put(235,1083);
            byteToUnicode.put(236,1084);
            byteToUnicode.put(237,1085);
            byteToUnicode.put(238,1086);
            byteToUnicode.put(239,1087);
            byteToUnicode.put(240,1088);
            byteToUnicode.put(241,1089);
            byteToUnicode.put(242,1090);
            byteToUnicode.put(243,1091);
            byteToUnicode.put(244,1092);
            byteToUnicode.put(245,1093);
            byteToUnicode.put(246,1094);
            byteToUnicode.put(247,1095);
            byteToUnicode.put(248,1096);
            byteToUnicode.put(249,1097);
            byteToUnicode.put(250,1098);
            byteToUnicode.put(251,1099);
            byteToUnicode.put(252,1100);
            byteToUnicode.put(253,1101);
            byteToUnicode.put(254,1102);
            byteToUnicode.put(255,1103);
        // This loop runs after every put above, so the inverse sees the complete table. Because
        // the values are distinct, HashMap iteration order does not matter. If two bytes ever
        // shared a value, the entry visited last would win, and encodeChar could no longer produce
        // the other byte.
        for (Map.Entry<Integer, Integer> entry : byteToUnicode.entrySet()) {
            unicodeToByte.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * Passes 1251 to the SingleByteEncoding constructor. Both maps are already filled at this
     * point, because the static initializer runs when the class loads, before any constructor.
     */
    public Windows1251Charset() {
        super(1251);
    }

    /**
     * Maps one byte to one char with a single lookup. Every value from 0 to 255 is a key, so every
     * byte has an answer.
     */
    @Override
    public char decodeByte(byte b) {
        // Java bytes are signed, so the mask turns -128..-1 into 128..255 before boxing to the
        // Integer key. Without the mask a high byte would miss the map, and intValue() would throw
        // a NullPointerException. Example: byte -64 masks to 192, which looks up 1040 and returns
        // char 1040.
        return (char)byteToUnicode.get(b & 0xFF).intValue();
    }

    /**
     * Maps one char to one byte. Chars that are keys in unicodeToByte get their exact byte, chars
     * with a case below get a substitute, and all others get '?' (63). Many chars can collapse to
     * the same byte, so encoding is not reversible outside the table. A code point above 65535
     * arrives as two surrogate chars, and each one becomes '?'.
     */
    @Override
    public byte encodeChar(char ch) {
        // The cast to int makes the lookup use Integer keys, matching the map. An uncast char
        // would box to Character, which never equals an Integer key, so every lookup would miss.
        if (unicodeToByte.containsKey((int)ch)) {
            // byteValue() narrows the 0–255 result to a signed byte, so results above 127 come out
            // negative. For example, char 1040 looks up 192 and returns byte -64, which decodeByte
            // masks back to 192 and decodes to 1040.
            return unicodeToByte.get((int)ch).byteValue();
        } else {
            // Characters outside the code page fall back to an approximation, or '?'
            switch(ch) {
            // Cases 65281 through 65310 and 65312 through 65374 map onto ASCII by subtracting
            // 65248. For example, 65281 becomes '!' (33) and 65345 becomes 'a' (97). Each case
            // only reassigns ch; the cast after the switch produces the byte.
            case 65281 : ch = '!'; break;
            case 65282 : ch = '"'; break;
            case 65283 : ch = '#'; break;
            case 65284 : ch = '$'; break;
            case 65285 : ch = '%'; break;
            case 65286 : ch = '&'; break;
            case 65287 : ch = '\''; break;
            case 65288 : ch = '('; break;
            case 65289 : ch = ')'; break;
            case 65290 : ch = '*'; break;
            case 65291 : ch = '+'; break;
            case 65292 : ch = ','; break;
            case 65293 : ch = '-'; break;
            case 65294 : ch = '.'; break;
            case 65295 : ch = '/'; break;
            case 65296 : ch = '0'; break;
            case 65297 : ch = '1'; break;
            case 65298 : ch = '2'; break;
            case 65299 : ch = '3'; break;
            case 65300 : ch = '4'; break;
            case 65301 : ch = '5'; break;
            case 65302 : ch = '6'; break;
            case 65303 : ch = '7'; break;
            case 65304 : ch = '8'; break;
            case 65305 : ch = '9'; break;
            case 65306 : ch = ':'; break;
            case 65307 : ch = ';'; break;
            case 65308 : ch = '<'; break;
            case 65309 : ch = '='; break;
            case 65310 : ch = '>'; break;
            // 65311 has no case, so it reaches the default. The default's '?' (63) is the same
            // character the 65248 offset would give.
            case 65312 : ch = '@'; break;
            
            // Cases 65313 to 65338 give 'A' to 'Z'. Cases 65339 to 65344 give the six punctuation
            // characters that sit between 'Z' (90) and 'a' (97).
            case 65313 : ch = 'A'; break;
            case 65314 : ch = 'B'; break;
            case 65315 : ch = 'C'; break;
            case 65316 : ch = 'D'; break;
            case 65317 : ch = 'E'; break;
            case 65318 : ch = 'F'; break;
            case 65319 : ch = 'G'; break;
            case 65320 : ch = 'H'; break;
            case 65321 : ch = 'I'; break;
            case 65322 : ch = 'J'; break;
            case 65323 : ch = 'K'; break;
            case 65324 : ch = 'L'; break;
            case 65325 : ch = 'M'; break;
            case 65326 : ch = 'N'; break;
            case 65327 : ch = 'O'; break;
            case 65328 : ch = 'P'; break;
            case 65329 : ch = 'Q'; break;
            case 65330 : ch = 'R'; break;
            case 65331 : ch = 'S'; break;
            case 65332 : ch = 'T'; break;
            case 65333 : ch = 'U'; break;
            case 65334 : ch = 'V'; break;
            case 65335 : ch = 'W'; break;
            case 65336 : ch = 'X'; break;
            case 65337 : ch = 'Y'; break;
            case 65338 : ch = 'Z'; break;
            case 65339 : ch = '['; break;
            case 65340 : ch = '\\'; break;
            case 65341 : ch = ']'; break;
            case 65342 : ch = '^'; break;
            case 65343 : ch = '_'; break;
            case 65344 : ch = '`'; break;
            
            // Cases 65345 to 65370 give 'a' to 'z', and cases 65371 to 65374 give the last four
            // printable ASCII characters, ending at '~' (126).
            case 65345 : ch = 'a'; break;
            case 65346 : ch = 'b'; break;
            case 65347 : ch = 'c'; break;
            case 65348 : ch = 'd'; break;
            case 65349 : ch = 'e'; break;
            case 65350 : ch = 'f'; break;
            case 65351 : ch = 'g'; break;
            case 65352 : ch = 'h'; break;
            case 65353 : ch = 'i'; break;
            case 65354 : ch = 'j'; break;
            case 65355 : ch = 'k'; break;
            case 65356 : ch = 'l'; break;
            case 65357 : ch = 'm'; break;
            case 65358 : ch = 'n'; break;
            case 65359 : ch = 'o'; break;
            case 65360 : ch = 'p'; break;
            case 65361 : ch = 'q'; break;
            case 65362 : ch = 'r'; break;
            case 65363 : ch = 's'; break;
            case 65364 : ch = 't'; break;
            case 65365 : ch = 'u'; break;
            case 65366 : ch = 'v'; break;
            case 65367 : ch = 'w'; break;
            case 65368 : ch = 'x'; break;
            case 65369 : ch = 'y'; break;
            case 65370 : ch = 'z'; break;
            case 65371 : ch = '{'; break;
            case 65372 : ch = '|'; break;
            case 65373 : ch = '}'; break;
            case 65374 : ch = '~'; break;
            
            // Chars 192 to 255 are never keys in unicodeToByte, whose largest key below 256 is
            // 187, so they always reach this switch. Each listed one becomes a single ASCII
            // letter. Unlisted values in this range, such as 198 or 215, fall to the default '?'.
            case  192 : ch = 'A'; break;
            case  193 : ch = 'A'; break;
            case  194 : ch = 'A'; break;
            case  195 : ch = 'A'; break;
            case  196 : ch = 'A'; break;
            case  197 : ch = 'A'; break;
            case  199 : ch = 'C'; break;
            case  200 : ch = 'E'; break;
            case  201 : ch = 'E'; break;
            case  202 : ch = 'E'; break;
            case  203 : ch = 'E'; break;
            case  204 : ch = 'I'; break;
            case  205 : ch = 'I'; break;
            case  206 : ch = 'I'; break;
            case  207 : ch = 'I'; break;
            case  209 : ch = 'N'; break;
            case  210 : ch = 'O'; break;
            case  211 : ch = 'O'; break;
            case  212 : ch = 'O'; break;
            case  213 : ch = 'O'; break;
            case  214 : ch = 'O'; break;
            case  216 : ch = 'O'; break;
            case  217 : ch = 'U'; break;
            case  218 : ch = 'U'; break;
            case  219 : ch = 'U'; break;
            case  220 : ch = 'U'; break;
            case  221 : ch = 'Y'; break;
            case  224 : ch = 'a'; break;
            case  225 : ch = 'a'; break;
            case  226 : ch = 'a'; break;
            case  227 : ch = 'a'; break;
            case  228 : ch = 'a'; break;
            case  229 : ch = 'a'; break;
            case  231 : ch = 'c'; break;
            case  232 : ch = 'e'; break;
            case  233 : ch = 'e'; break;
            case  234 : ch = 'e'; break;
            case  235 : ch = 'e'; break;
            case  236 : ch = 'i'; break;
            case  237 : ch = 'i'; break;
            case  238 : ch = 'i'; break;
            case  239 : ch = 'i'; break;
            case  241 : ch = 'n'; break;
            case  242 : ch = 'o'; break;
            case  243 : ch = 'o'; break;
            case  244 : ch = 'o'; break;
            case  245 : ch = 'o'; break;
            case  246 : ch = 'o'; break;
            case  248 : ch = 'o'; break;
            case  249 : ch = 'u'; break;
            case  250 : ch = 'u'; break;
            case  251 : ch = 'u'; break;
            case  252 : ch = 'u'; break;
            case  253 : ch = 'y'; break;
            case  255 : ch = 'y'; break;
            // Cases 256 to 496 apply the same reduction to one ASCII letter, often alternating
            // case on consecutive values; for example, 256 gives 'A' and 257 gives 'a'. Gaps in
            // the numbering, such as 305 to 307, fall to '?'.
            case  256 : ch = 'A'; break;
            case  257 : ch = 'a'; break;
            case  258 : ch = 'A'; break;
            case  259 : ch = 'a'; break;
            case  260 : ch = 'A'; break;
            case  261 : ch = 'a'; break;
            case  262 : ch = 'C'; break;
            case  263 : ch = 'c'; break;
            case  264 : ch = 'C'; break;
            case  265 : ch = 'c'; break;
            case  266 : ch = 'C'; break;
            case  267 : ch = 'c'; break;
            case  268 : ch = 'C'; break;
            case  269 : ch = 'c'; break;
            case  270 : ch = 'D'; break;
            case  271 : ch = 'd'; break;
            case  272 : ch = 'D'; break;
            case  273 : ch = 'd'; break;
            case  274 : ch = 'E'; break;
            case  275 : ch = 'e'; break;
            case  276 : ch = 'E'; break;
            case  277 : ch = 'e'; break;
            case  278 : ch = 'E'; break;
            case  279 : ch = 'e'; break;
            case  280 : ch = 'E'; break;
            case  281 : ch = 'e'; break;
            case  282 : ch = 'E'; break;
            case  283 : ch = 'e'; break;
            case  284 : ch = 'G'; break;
            case  285 : ch = 'g'; break;
            case  286 : ch = 'G'; break;
            case  287 : ch = 'g'; break;
            case  288 : ch = 'G'; break;
            case  289 : ch = 'g'; break;
            case  290 : ch = 'G'; break;
            case  291 : ch = 'g'; break;
            case  292 : ch = 'H'; break;
            case  293 : ch = 'h'; break;
            case  294 : ch = 'H'; break;
            case  295 : ch = 'h'; break;
            case  296 : ch = 'I'; break;
            case  297 : ch = 'i'; break;
            case  298 : ch = 'I'; break;
            case  299 : ch = 'i'; break;
            case  300 : ch = 'I'; break;
            case  301 : ch = 'i'; break;
            case  302 : ch = 'I'; break;
            case  303 : ch = 'i'; break;
            case  304 : ch = 'I'; break;
            case  308 : ch = 'J'; break;
            case  309 : ch = 'j'; break;
            case  310 : ch = 'K'; break;
            case  311 : ch = 'k'; break;
            case  313 : ch = 'L'; break;
            case  314 : ch = 'l'; break;
            case  315 : ch = 'L'; break;
            case  316 : ch = 'l'; break;
            case  317 : ch = 'L'; break;
            case  318 : ch = 'l'; break;
            case  321 : ch = 'L'; break;
            case  322 : ch = 'l'; break;
            case  323 : ch = 'N'; break;
            case  324 : ch = 'n'; break;
            case  325 : ch = 'N'; break;
            case  326 : ch = 'n'; break;
            case  327 : ch = 'N'; break;
            case  328 : ch = 'n'; break;
            case  332 : ch = 'O'; break;
            case  333 : ch = 'o'; break;
            case  334 : ch = 'O'; break;
            case  335 : ch = 'o'; break;
            case  336 : ch = 'O'; break;
            case  337 : ch = 'o'; break;
            case  340 : ch = 'R'; break;
            case  341 : ch = 'r'; break;
            case  342 : ch = 'R'; break;
            case  343 : ch = 'r'; break;
            case  344 : ch = 'R'; break;
            case  345 : ch = 'r'; break;
            case  346 : ch = 'S'; break;
            case  347 : ch = 's'; break;
            case  348 : ch = 'S'; break;
            case  349 : ch = 's'; break;
            case  350 : ch = 'S'; break;
            case  351 : ch = 's'; break;
            case  352 : ch = 'S'; break;
            case  353 : ch = 's'; break;
            case  354 : ch = 'T'; break;
            case  355 : ch = 't'; break;
            case  356 : ch = 'T'; break;
            case  357 : ch = 't'; break;
            case  358 : ch = 'T'; break;
            case  359 : ch = 't'; break;
            case  360 : ch = 'U'; break;
            case  361 : ch = 'u'; break;
            case  362 : ch = 'U'; break;
            case  363 : ch = 'u'; break;
            case  364 : ch = 'U'; break;
            case  365 : ch = 'u'; break;
            case  366 : ch = 'U'; break;
            case  367 : ch = 'u'; break;
            case  368 : ch = 'U'; break;
            case  369 : ch = 'u'; break;
            case  370 : ch = 'U'; break;
            case  371 : ch = 'u'; break;
            case  372 : ch = 'W'; break;
            case  373 : ch = 'w'; break;
            case  374 : ch = 'Y'; break;
            case  375 : ch = 'y'; break;
            case  376 : ch = 'Y'; break;
            case  377 : ch = 'Z'; break;
            case  378 : ch = 'z'; break;
            case  379 : ch = 'Z'; break;
            case  380 : ch = 'z'; break;
            case  381 : ch = 'Z'; break;
            case  382 : ch = 'z'; break;
            case  384 : ch = 'b'; break;
            case  407 : ch = 'I'; break;
            case  410 : ch = 'l'; break;
            case  415 : ch = 'O'; break;
            case  416 : ch = 'O'; break;
            case  417 : ch = 'o'; break;
            case  427 : ch = 't'; break;
            case  430 : ch = 'T'; break;
            case  431 : ch = 'U'; break;
            case  432 : ch = 'u'; break;
            case  461 : ch = 'A'; break;
            case  462 : ch = 'a'; break;
            case  463 : ch = 'I'; break;
            case  464 : ch = 'i'; break;
            case  465 : ch = 'O'; break;
            case  466 : ch = 'o'; break;
            case  467 : ch = 'U'; break;
            case  468 : ch = 'u'; break;
            case  469 : ch = 'U'; break;
            case  470 : ch = 'u'; break;
            case  471 : ch = 'U'; break;
            case  472 : ch = 'u'; break;
            case  473 : ch = 'U'; break;
            case  474 : ch = 'u'; break;
            case  475 : ch = 'U'; break;
            case  476 : ch = 'u'; break;
            case  478 : ch = 'A'; break;
            case  479 : ch = 'a'; break;
            case  484 : ch = 'G'; break;
            case  485 : ch = 'g'; break;
            case  486 : ch = 'G'; break;
            case  487 : ch = 'g'; break;
            case  488 : ch = 'K'; break;
            case  489 : ch = 'k'; break;
            case  490 : ch = 'O'; break;
            case  491 : ch = 'o'; break;
            case  492 : ch = 'O'; break;
            case  493 : ch = 'o'; break;
            case  496 : ch = 'j'; break;
            // From 8252 upward, each case also picks one substitute char. The substitute is not
            // looked up in unicodeToByte; it is cast directly, so the stored byte is its low 8
            // bits.
            case  8252 : ch = '!'; break;
            case  8592 : ch = '<'; break;
            case  8593 : ch = '^'; break;
            case  8594 : ch = '>'; break;
            case  8595 : ch = 'v'; break;
            case  8596 : ch = '-'; break;
            case  8597 : ch = '¦'; break;
            case  8616 : ch = '¦'; break;
            // (char) 149 becomes byte 149, which is -107 as a signed byte. decodeByte masks that
            // back to 149, which the table maps to 8226, not to 8729.
            case  8729 : ch = (char) 149; break;
            case  8730 : ch = 'v'; break;
            case  8735 : ch = 'L'; break;
            case  8962 : ch = '¦'; break;
            // Cases 9472 through 9580 each pick one substitute, such as '-', '+', 'T', 'L', '=' or
            // '¦'. For '¦' (166) the cast gives byte 166, and the table decodes 166 back to 166,
            // so that substitute survives a round trip.
            case  9472 : ch = '-'; break;
            case  9474 : ch = '¦'; break;
            case  9484 : ch = '-'; break;
            case  9488 : ch = '¬'; break;
            case  9492 : ch = 'L'; break;
            case  9496 : ch = '-'; break;
            case  9500 : ch = '+'; break;
            case  9508 : ch = '+'; break;
            case  9516 : ch = 'T'; break;
            case  9524 : ch = '+'; break;
            case  9532 : ch = '+'; break;
            case  9552 : ch = '='; break;
            case  9553 : ch = '¦'; break;
            case  9554 : ch = '-'; break;
            case  9555 : ch = 'ã'; break;
            case  9556 : ch = 'ã'; break;
            case  9557 : ch = '¬'; break;
            case  9558 : ch = '¬'; break;
            case  9559 : ch = '¬'; break;
            case  9560 : ch = 'L'; break;
            case  9561 : ch = 'L'; break;
            case  9562 : ch = 'L'; break;
            case  9563 : ch = '-'; break;
            case  9564 : ch = '-'; break;
            case  9565 : ch = '-'; break;
            case  9566 : ch = '¦'; break;
            case  9567 : ch = '¦'; break;
            case  9568 : ch = '¦'; break;
            case  9569 : ch = '¦'; break;
            case  9570 : ch = '¦'; break;
            case  9571 : ch = '¦'; break;
            case  9572 : ch = 'T'; break;
            case  9573 : ch = 'T'; break;
            case  9574 : ch = 'T'; break;
            case  9575 : ch = '¦'; break;
            case  9576 : ch = '¦'; break;
            case  9577 : ch = '¦'; break;
            case  9578 : ch = '+'; break;
            case  9579 : ch = '+'; break;
            case  9580 : ch = '+'; break;
            // Cases 9600 to 9619 become either '-' or '¦'. Cases 9650, 9658 and 9668 become '^',
            // '>' and '<' respectively.
            case  9600 : ch = '-'; break;
            case  9604 : ch = '-'; break;
            case  9608 : ch = '-'; break;
            case  9612 : ch = '¦'; break;
            case  9616 : ch = '¦'; break;
            case  9617 : ch = '-'; break;
            case  9618 : ch = '-'; break;
            case  9619 : ch = '-'; break;
            case  9632 : ch = '¦'; break;
            case  9644 : ch = '-'; break;
            case  9650 : ch = '^'; break;
            case  9658 : ch = '>'; break;
            case  9660 : ch = '¡'; break;
            case  9668 : ch = '<'; break;
            // 9675 and 9689 give the digit '0' (48), and 9688, like 8729, gives char 149.
            case  9675 : ch = '0'; break;
            case  9688 : ch = (char) 149; break;
            case  9689 : ch = '0'; break;
            // The remaining cases, 9786 to 9835, each map to one letter, digit or symbol, such as
            // 'O', '0', '+', '>', '¦' or 'd'.
            case  9786 : ch = 'O'; break;
            case  9787 : ch = 'O'; break;
            case  9788 : ch = '0'; break;
            case  9792 : ch = '+'; break;
            case  9794 : ch = '>'; break;
            case  9824 : ch = '¦'; break;
            case  9827 : ch = '¦'; break;
            case  9829 : ch = '¦'; break;
            case  9830 : ch = '¦'; break;
            case  9834 : ch = 'd'; break;
            case  9835 : ch = 'd'; break;
            // Any char that is neither a key in unicodeToByte nor a listed case becomes '?'. That
            // includes each half of a surrogate pair and all unlisted codes. The table holds '?'
            // as byte 63.
            default: ch='?';
        }
            // This line runs only after the switch. The cast keeps the low 8 bits of the
            // substitute, so ASCII substitutes become the same byte value. '¦' (166) becomes -90,
            // which decodeByte masks back to 166.
            return (byte)ch;
        }
    }
}
