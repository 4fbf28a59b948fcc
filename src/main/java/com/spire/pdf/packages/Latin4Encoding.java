/*
 * Converts between single bytes and Unicode characters through two static lookup tables. The
 * static initializer fills byteToUnicode with all 256 byte values, then inverts it into
 * unicodeToByte, so both tables are complete before any instance is used. decodeByte reads the
 * forward table. encodeChar reads the reverse table first; when a character has no byte, it
 * substitutes an ASCII character chosen by a fixed switch, with '?' as the last resort. Every
 * substitute is below 128, and bytes below 128 decode to themselves, so a substituted character
 * decodes back as that ASCII character rather than the original one.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The class adds no instance fields. Every lookup goes through the two shared static maps, so all
 * instances encode and decode identically.
 */
public class Latin4Encoding extends SingleByteEncoding
{
    /**
     * Reverse table from code point to unsigned byte value 0–255. Nothing puts entries here
     * directly: the loop at the end of the static block derives it from byteToUnicode, so any
     * mapping change belongs in the forward table only.
     */
    public static HashMap<Integer, Integer> unicodeToByte = new HashMap<Integer, Integer>();
    /**
     * Forward table keyed by unsigned byte value 0–255. The keys are Integer rather than byte, so
     * a signed byte must be masked before lookup, as decodeByte does, or values 128–255 are never
     * found.
     */
    public static HashMap<Integer, Integer> byteToUnicode = new HashMap<Integer, Integer>();
    static {
        // Bytes 0 through 160 map to the code point with the same number, so plain ASCII text
        // passes through both tables unchanged.
        byteToUnicode.put(0, 0);
        byteToUnicode.put(1, 1);
        byteToUnicode.put(2, 2);
        byteToUnicode.put(3, 3);
        byteToUnicode.put(4, 4);
        byteToUnicode.put(5, 5);
        byteToUnicode.put(6, 6);
        byteToUnicode.put(7, 7);
        byteToUnicode.put(8, 8);
        byteToUnicode.put(9, 9);
        byteToUnicode.put(10, 10);
        byteToUnicode.put(11, 11);
        byteToUnicode.put(12, 12);
        byteToUnicode.put(13, 13);
        byteToUnicode.put(14, 14);
        byteToUnicode.put(15, 15);
        byteToUnicode.put(16, 16);
        byteToUnicode.put(17, 17);
        byteToUnicode.put(18, 18);
        byteToUnicode.put(19, 19);
        byteToUnicode.put(20, 20);
        byteToUnicode.put(21, 21);
        byteToUnicode.put(22, 22);
        byteToUnicode.put(23, 23);
        byteToUnicode.put(24, 24);
        byteToUnicode.put(25, 25);
        byteToUnicode.put(26, 26);
        byteToUnicode.put(27, 27);
        byteToUnicode.put(28, 28);
        byteToUnicode.put(29, 29);
        byteToUnicode.put(30, 30);
        byteToUnicode.put(31, 31);
        byteToUnicode.put(32, 32);
        byteToUnicode.put(33, 33);
        byteToUnicode.put(34, 34);
        byteToUnicode.put(35, 35);
        byteToUnicode.put(36, 36);
        byteToUnicode.put(37, 37);
        byteToUnicode.put(38, 38);
        byteToUnicode.put(39, 39);
        byteToUnicode.put(40, 40);
        byteToUnicode.put(41, 41);
        byteToUnicode.put(42, 42);
        byteToUnicode.put(43, 43);
        byteToUnicode.put(44, 44);
        byteToUnicode.put(45, 45);
        byteToUnicode.put(46, 46);
        byteToUnicode.put(47, 47);
        byteToUnicode.put(48, 48);
        byteToUnicode.put(49, 49);
        byteToUnicode.put(50, 50);
        byteToUnicode.put(51, 51);
        byteToUnicode.put(52, 52);
        byteToUnicode.put(53, 53);
        byteToUnicode.put(54, 54);
        byteToUnicode.put(55, 55);
        byteToUnicode.put(56, 56);
        byteToUnicode.put(57, 57);
        byteToUnicode.put(58, 58);
        byteToUnicode.put(59, 59);
        byteToUnicode.put(60, 60);
        byteToUnicode.put(61, 61);
        byteToUnicode.put(62, 62);
        byteToUnicode.put(63, 63);
        byteToUnicode.put(64, 64);
        byteToUnicode.put(65, 65);
        byteToUnicode.put(66, 66);
        byteToUnicode.put(67, 67);
        byteToUnicode.put(68, 68);
        byteToUnicode.put(69, 69);
        byteToUnicode.put(70, 70);
        byteToUnicode.put(71, 71);
        byteToUnicode.put(72, 72);
        byteToUnicode.put(73, 73);
        byteToUnicode.put(74, 74);
        byteToUnicode.put(75, 75);
        byteToUnicode.put(76, 76);
        byteToUnicode.put(77, 77);
        byteToUnicode.put(78, 78);
        byteToUnicode.put(79, 79);
        byteToUnicode.put(80, 80);
        byteToUnicode.put(81, 81);
        byteToUnicode.put(82, 82);
        byteToUnicode.put(83, 83);
        byteToUnicode.put(84, 84);
        byteToUnicode.put(85, 85);
        byteToUnicode.put(86, 86);
        byteToUnicode.put(87, 87);
        byteToUnicode.put(88, 88);
        byteToUnicode.put(89, 89);
        byteToUnicode.put(90, 90);
        byteToUnicode.put(91, 91);
        byteToUnicode.put(92, 92);
        byteToUnicode.put(93, 93);
        byteToUnicode.put(94, 94);
        byteToUnicode.put(95, 95);
        byteToUnicode.put(96, 96);
        byteToUnicode.put(97, 97);
        byteToUnicode.put(98, 98);
        byteToUnicode.put(99, 99);
        byteToUnicode.put(100, 100);
        byteToUnicode.put(101, 101);
        byteToUnicode.put(102, 102);
        byteToUnicode.put(103, 103);
        byteToUnicode.put(104, 104);
        byteToUnicode.put(105, 105);
        byteToUnicode.put(106, 106);
        byteToUnicode.put(107, 107);
        byteToUnicode.put(108, 108);
        byteToUnicode.put(109, 109);
        byteToUnicode.put(110, 110);
        byteToUnicode.put(111, 111);
        byteToUnicode.put(112, 112);
        byteToUnicode.put(113, 113);
        byteToUnicode.put(114, 114);
        byteToUnicode.put(115, 115);
        byteToUnicode.put(116, 116);
        byteToUnicode.put(117, 117);
        byteToUnicode.put(118, 118);
        byteToUnicode.put(119, 119);
        byteToUnicode.put(120, 120);
        byteToUnicode.put(121, 121);
        byteToUnicode.put(122, 122);
        byteToUnicode.put(123, 123);
        byteToUnicode.put(124, 124);
        byteToUnicode.put(125, 125);
        byteToUnicode.put(126, 126);
        byteToUnicode.put(127, 127);
        byteToUnicode.put(128, 128);
        byteToUnicode.put(129, 129);
        byteToUnicode.put(130, 130);
        byteToUnicode.put(131, 131);
        byteToUnicode.put(132, 132);
        byteToUnicode.put(133, 133);
        byteToUnicode.put(134, 134);
        byteToUnicode.put(135, 135);
        byteToUnicode.put(136, 136);
        byteToUnicode.put(137, 137);
        byteToUnicode.put(138, 138);
        byteToUnicode.put(139, 139);
        byteToUnicode.put(140, 140);
        byteToUnicode.put(141, 141);
        byteToUnicode.put(142, 142);
        byteToUnicode.put(143, 143);
        byteToUnicode.put(144, 144);
        byteToUnicode.put(145, 145);
        byteToUnicode.put(146, 146);
        byteToUnicode.put(147, 147);
        byteToUnicode.put(148, 148);
        byteToUnicode.put(149, 149);
        byteToUnicode.put(150, 150);
        byteToUnicode.put(151, 151);
        byteToUnicode.put(152, 152);
        byteToUnicode.put(153, 153);
        byteToUnicode.put(154, 154);
        byteToUnicode.put(155, 155);
        byteToUnicode.put(156, 156);
        byteToUnicode.put(157, 157);
        byteToUnicode.put(158, 158);
        byteToUnicode.put(159, 159);
        byteToUnicode.put(160, 160);
        // From 161 upward, identity entries such as 164, 167 and 168 are mixed with code points
        // above 255. All 256 values in the table are distinct. The inverted table therefore gets
        // exactly 256 entries, and every byte survives decodeByte followed by encodeChar
        // unchanged.
        byteToUnicode.put(161, 260);
        byteToUnicode.put(162, 312);
        byteToUnicode.put(163, 342);
        byteToUnicode.put(164, 164);
        byteToUnicode.put(165, 296);
        byteToUnicode.put(166, 315);
        byteToUnicode.put(167, 167);
        byteToUnicode.put(168, 168);
        byteToUnicode.put(169, 352);
        byteToUnicode.put(170, 274);
        byteToUnicode.put(171, 290);
        byteToUnicode.put(172, 358);
        byteToUnicode.put(173, 173);
        byteToUnicode.put(174, 381);
        byteToUnicode.put(175, 175);
        byteToUnicode.put(176, 176);
        byteToUnicode.put(177, 261);
        byteToUnicode.put(178, 731);
        byteToUnicode.put(179, 343);
        byteToUnicode.put(180, 180);
        byteToUnicode.put(181, 297);
        byteToUnicode.put(182, 316);
        byteToUnicode.put(183, 711);
        byteToUnicode.put(184, 184);
        byteToUnicode.put(185, 353);
        byteToUnicode.put(186, 275);
        byteToUnicode.put(187, 291);
        byteToUnicode.put(188, 359);
        byteToUnicode.put(189, 330);
        byteToUnicode.put(190, 382);
        byteToUnicode.put(191, 331);
        byteToUnicode.put(192, 256);
        byteToUnicode.put(193, 193);
        byteToUnicode.put(194, 194);
        byteToUnicode.put(195, 195);
        byteToUnicode.put(196, 196);
        byteToUnicode.put(197, 197);
        byteToUnicode.put(198, 198);
        byteToUnicode.put(199, 302);
        byteToUnicode.put(200, 268);
        byteToUnicode.put(201, 201);
        byteToUnicode.put(202, 280);
        byteToUnicode.put(203, 203);
        byteToUnicode.put(204, 278);
        byteToUnicode.put(205, 205);
        byteToUnicode.put(206, 206);
        byteToUnicode.put(207, 298);
        byteToUnicode.put(208, 272);
        byteToUnicode.put(209, 325);
        byteToUnicode.put(210, 332);
        byteToUnicode.put(211, 310);
        byteToUnicode.put(212, 212);
        byteToUnicode.put(213, 213);
        byteToUnicode.put(214, 214);
        byteToUnicode.put(215, 215);
        byteToUnicode.put(216, 216);
        byteToUnicode.put(217, 370);
        byteToUnicode.put(218, 218);
        byteToUnicode.put(219, 219);
        byteToUnicode.put(220, 220);
        byteToUnicode.put(221, 360);
        byteToUnicode.put(222, 362);
        byteToUnicode.put(223, 223);
        byteToUnicode.put(224, 257);
        byteToUnicode.put(225, 225);
        byteToUnicode.put(226, 226);
        byteToUnicode.put(227, 227);
        byteToUnicode.put(228, 228);
        byteToUnicode.put(229, 229);
        byteToUnicode.put(230, 230);
        byteToUnicode.put(231, 303);
        byteToUnicode.put(232, 269);
        byteToUnicode.put(233, 233);
        byteToUnicode.put(234, 281);
        byteToUnicode.put(235, 235);
        byteToUnicode.put(236, 279);
        byteToUnicode.put(237, 237);
        byteToUnicode.put(238, 238);
        byteToUnicode.put(239, 299);
        byteToUnicode.put(240, 273);
        byteToUnicode.put(241, 326);
        byteToUnicode.put(242, 333);
        byteToUnicode.put(243, 311);
        byteToUnicode.put(244, 244);
        byteToUnicode.put(245, 245);
        byteToUnicode.put(246, 246);
        byteToUnicode.put(247, 247);
        byteToUnicode.put(248, 248);
        byteToUnicode.put(249, 371);
        byteToUnicode.put(250, 250);
        byteToUnicode.put(251, 251);
        byteToUnicode.put(252, 252);
        byteToUnicode.put(253, 361);
        byteToUnicode.put(254, 363);
        // The largest code point in the table is 731, well inside the char range, so the char cast
        // in decodeByte never truncates a value from this table.
        byteToUnicode.put(255, 729);
        // Inverts the finished forward table. No two bytes share a code point, so the HashMap's
        // iteration order does not matter and no put overwrites an earlier one.
        Iterator iter = byteToUnicode.entrySet().iterator();
        while (iter.hasNext())
        {
            Map.Entry entry = (Map.Entry)iter.next();
            // The raw Map.Entry yields Object, hence the two casts. The value becomes the key
            // here, so encodeChar can look up a character's code point directly.
            unicodeToByte.put((Integer)entry.getValue(), (Integer)entry.getKey());
        }
    }
    
    /**
     * Only passes a fixed number to the SingleByteEncoding constructor. The lookup tables already
     * exist, because the static block runs when the class is loaded.
     */
    public Latin4Encoding()
    {
        super(28594);
    }
    
    /**
     * Masking with 0xFF lifts the signed byte into 0–255 before the Integer lookup. For example,
     * byte -95 becomes 161, which maps to 260, so char 260 is returned. Without the mask, a
     * negative byte would find no key, get would return null and intValue would throw.
     */
    @Override
    public char decodeByte(byte b) {
        return (char)(byteToUnicode.get(b & 0xFF).intValue());
    }
    
    /**
     * Two steps decide the byte. First, the reverse table gives an exact byte for any of its 256
     * code points: 260 finds key 161, returned as byte -95. Second, any other character is
     * replaced by an ASCII substitute, and the low eight bits of that substitute are returned.
     */
    @Override
    public byte encodeChar(char c) {
        // containsKey guards get, so an unmapped character never unboxes a null. byteValue narrows
        // 161–255 into negative bytes, which decodeByte's mask turns back into the same keys.
        if (unicodeToByte.containsKey((int)c))
            return unicodeToByte.get((int)c).byteValue();
        // Characters outside the code page fall back to an ASCII look-alike, or '?'
        switch (c) {
            // Latin-1 symbols and letters that have no byte in the table fold to a similar ASCII
            // character, for example '©' to 'C' and '«' to '<'. Each case only reassigns c and
            // breaks to the shared return at the end.
            case '¡': c = '!'; break;
            case '¢': c = 'c'; break;
            case '¥': c = 'Y'; break;
            case '¦': c = '|'; break;
            case '©': c = 'C'; break;
            case 'ª': c = 'a'; break;
            case '«': c = '<'; break;
            case '®': c = 'R'; break;
            case '²': c = '2'; break;
            case '³': c = '3'; break;
            case '·': c = '.'; break;
            case '¹': c = '1'; break;
            case 'º': c = 'o'; break;
            case '»': c = '>'; break;
            case 'À': c = 'A'; break;
            case 'Ç': c = 'C'; break;
            case 'È': c = 'E'; break;
            case 'Ê': c = 'E'; break;
            case 'Ì': c = 'I'; break;
            case 'Ï': c = 'I'; break;
            case 'Ð': c = 'D'; break;
            case 'Ñ': c = 'N'; break;
            case 'Ò': c = 'O'; break;
            case 'Ó': c = 'O'; break;
            case 'Ù': c = 'U'; break;
            case 'Ý': c = 'Y'; break;
            case 'à': c = 'a'; break;
            case 'ç': c = 'c'; break;
            case 'è': c = 'e'; break;
            case 'ê': c = 'e'; break;
            case 'ì': c = 'i'; break;
            case 'ï': c = 'i'; break;
            case 'ñ': c = 'n'; break;
            case 'ò': c = 'o'; break;
            case 'ó': c = 'o'; break;
            case 'ù': c = 'u'; break;
            case 'ý': c = 'y'; break;
            case 'ÿ': c = 'y'; break;
            // Letters from U+0100 upward that are absent from the table keep their base letter and
            // case and lose the diacritic, so 'Ć' becomes 'C' and 'ć' becomes 'c'. Letters the
            // table does contain never reach the switch, because the map lookup returns first.
            case 'Ă': c = 'A'; break;
            case 'ă': c = 'a'; break;
            case 'Ć': c = 'C'; break;
            case 'ć': c = 'c'; break;
            case 'Ĉ': c = 'C'; break;
            case 'ĉ': c = 'c'; break;
            case 'Ċ': c = 'C'; break;
            case 'ċ': c = 'c'; break;
            case 'Ď': c = 'D'; break;
            case 'ď': c = 'd'; break;
            case 'Ĕ': c = 'E'; break;
            case 'ĕ': c = 'e'; break;
            case 'Ě': c = 'E'; break;
            case 'ě': c = 'e'; break;
            case 'Ĝ': c = 'G'; break;
            case 'ĝ': c = 'g'; break;
            case 'Ğ': c = 'G'; break;
            case 'ğ': c = 'g'; break;
            case 'Ġ': c = 'G'; break;
            case 'ġ': c = 'g'; break;
            case 'Ĥ': c = 'H'; break;
            case 'ĥ': c = 'h'; break;
            case 'Ħ': c = 'H'; break;
            case 'ħ': c = 'h'; break;
            case 'Ĭ': c = 'I'; break;
            case 'ĭ': c = 'i'; break;
            case 'İ': c = 'I'; break;
            case 'ı': c = 'i'; break;
            case 'Ĵ': c = 'J'; break;
            case 'ĵ': c = 'j'; break;
            case 'Ĺ': c = 'L'; break;
            case 'ĺ': c = 'l'; break;
            case 'Ľ': c = 'L'; break;
            case 'ľ': c = 'l'; break;
            case 'Ł': c = 'L'; break;
            case 'ł': c = 'l'; break;
            case 'Ń': c = 'N'; break;
            case 'ń': c = 'n'; break;
            case 'Ň': c = 'N'; break;
            case 'ň': c = 'n'; break;
            case 'Ŏ': c = 'O'; break;
            case 'ŏ': c = 'o'; break;
            case 'Ő': c = 'O'; break;
            case 'ő': c = 'o'; break;
            // Ligatures keep only their first letter: 'Œ' becomes 'O' and the second letter is
            // dropped, since one char always yields exactly one byte.
            case 'Œ': c = 'O'; break;
            case 'œ': c = 'o'; break;
            case 'Ŕ': c = 'R'; break;
            case 'ŕ': c = 'r'; break;
            case 'Ř': c = 'R'; break;
            case 'ř': c = 'r'; break;
            case 'Ś': c = 'S'; break;
            case 'ś': c = 's'; break;
            case 'Ŝ': c = 'S'; break;
            case 'ŝ': c = 's'; break;
            case 'Ş': c = 'S'; break;
            case 'ş': c = 's'; break;
            case 'Ţ': c = 'T'; break;
            case 'ţ': c = 't'; break;
            case 'Ť': c = 'T'; break;
            case 'ť': c = 't'; break;
            case 'Ŭ': c = 'U'; break;
            case 'ŭ': c = 'u'; break;
            case 'Ů': c = 'U'; break;
            case 'ů': c = 'u'; break;
            case 'Ű': c = 'U'; break;
            case 'ű': c = 'u'; break;
            case 'Ŵ': c = 'W'; break;
            case 'ŵ': c = 'w'; break;
            case 'Ŷ': c = 'Y'; break;
            case 'ŷ': c = 'y'; break;
            case 'Ÿ': c = 'Y'; break;
            case 'Ź': c = 'Z'; break;
            case 'ź': c = 'z'; break;
            case 'Ż': c = 'Z'; break;
            case 'ż': c = 'z'; break;
            // Letters with strokes, hooks or bars reduce to the plain letter they are built on, as
            // when 'ƒ' becomes 'f' or 'ƀ' becomes 'b'.
            case 'ƀ': c = 'b'; break;
            case 'Ɖ': c = 'D'; break;
            case 'Ƒ': c = 'F'; break;
            case 'ƒ': c = 'f'; break;
            case 'Ɨ': c = 'I'; break;
            case 'ƚ': c = 'l'; break;
            case 'Ɵ': c = 'O'; break;
            case 'Ơ': c = 'O'; break;
            case 'ơ': c = 'o'; break;
            case 'ƫ': c = 't'; break;
            case 'Ʈ': c = 'T'; break;
            case 'Ư': c = 'U'; break;
            case 'ư': c = 'u'; break;
            case 'ƶ': c = 'z'; break;
            // Vowels that carry stacked marks collapse to the bare vowel. For example, 'Ǖ' through
            // 'ǜ' all end up as 'U' or 'u', whatever their marks.
            case 'Ǎ': c = 'A'; break;
            case 'ǎ': c = 'a'; break;
            case 'Ǐ': c = 'I'; break;
            case 'ǐ': c = 'i'; break;
            case 'Ǒ': c = 'O'; break;
            case 'ǒ': c = 'o'; break;
            case 'Ǔ': c = 'U'; break;
            case 'ǔ': c = 'u'; break;
            case 'Ǖ': c = 'U'; break;
            case 'ǖ': c = 'u'; break;
            case 'Ǘ': c = 'U'; break;
            case 'ǘ': c = 'u'; break;
            case 'Ǚ': c = 'U'; break;
            case 'ǚ': c = 'u'; break;
            case 'Ǜ': c = 'U'; break;
            case 'ǜ': c = 'u'; break;
            case 'Ǟ': c = 'A'; break;
            case 'ǟ': c = 'a'; break;
            case 'Ǥ': c = 'G'; break;
            case 'ǥ': c = 'g'; break;
            case 'Ǧ': c = 'G'; break;
            case 'ǧ': c = 'g'; break;
            case 'Ǩ': c = 'K'; break;
            case 'ǩ': c = 'k'; break;
            case 'Ǫ': c = 'O'; break;
            case 'ǫ': c = 'o'; break;
            case 'Ǭ': c = 'O'; break;
            case 'ǭ': c = 'o'; break;
            case 'ǰ': c = 'j'; break;
            case 'ɡ': c = 'g'; break;
            // Modifier letters and combining marks map to the ASCII punctuation they resemble.
            // Prime and apostrophe-like marks become an apostrophe, circumflex forms become '^',
            // tilde forms become '~' and underline marks become '_'.
            case '\u02b9': c = '\''; break;
            case '\u02ba': c = '"'; break;
            case '\u02bc': c = '\''; break;
            case '\u02c4': c = '^'; break;
            case '\u02c6': c = '^'; break;
            case '\u02c8': c = '\''; break;
            case '\u02cb': c = '`'; break;
            case '\u02cd': c = '_'; break;
            case '\u02dc': c = '~'; break;
            // A combining mark is turned into a visible character of its own. If a base letter and
            // a following U+0300 are encoded one char at a time, they produce two bytes: the
            // letter and a backtick.
            case '\u0300': c = '`'; break;
            case '\u0302': c = '^'; break;
            case '\u0303': c = '~'; break;
            case '\u030e': c = '"'; break;
            case '\u0331': c = '_'; break;
            case '\u0332': c = '_'; break;
            // Each of the fixed-width spaces from U+2000 to U+2006 becomes an ordinary space, byte
            // 32, so the width difference is lost.
            case '\u2000': c = ' '; break;
            case '\u2001': c = ' '; break;
            case '\u2002': c = ' '; break;
            case '\u2003': c = ' '; break;
            case '\u2004': c = ' '; break;
            case '\u2005': c = ' '; break;
            case '\u2006': c = ' '; break;
            // Hyphens and dashes of every length listed here become '-'. Curly single and double
            // quotes become their straight ASCII forms, and the low single quote '‚' becomes a
            // comma.
            case '\u2010': c = '-'; break;
            case '\u2011': c = '-'; break;
            case '–': c = '-'; break;
            case '—': c = '-'; break;
            case '‘': c = '\''; break;
            case '’': c = '\''; break;
            case '‚': c = ','; break;
            case '“': c = '"'; break;
            case '”': c = '"'; break;
            case '„': c = '"'; break;
            // The ellipsis becomes a single '.', not three, because each char can return only one
            // byte; the bullet also becomes '.'.
            case '•': c = '.'; break;
            case '…': c = '.'; break;
            case '\u2032': c = '\''; break;
            case '\u2035': c = '`'; break;
            case '‹': c = '<'; break;
            case '›': c = '>'; break;
            // '™' keeps only its first letter, 'T'.
            case '™': c = 'T'; break;
            // Fullwidth forms from U+FF01 to U+FF5E each map to the ASCII character 0xFEE0 below
            // them, spelled out case by case. For example, 'Ａ' is U+FF21, and subtracting 0xFEE0
            // gives 0x41, which is 'A'. Other fullwidth or halfwidth characters fall through to
            // the default.
            case '！': c = '!'; break;
            case '＂': c = '"'; break;
            case '＃': c = '#'; break;
            case '＄': c = '$'; break;
            case '％': c = '%'; break;
            case '＆': c = '&'; break;
            case '＇': c = '\''; break;
            case '（': c = '('; break;
            case '）': c = ')'; break;
            case '＊': c = '*'; break;
            case '＋': c = '+'; break;
            case '，': c = ','; break;
            case '－': c = '-'; break;
            case '．': c = '.'; break;
            case '／': c = '/'; break;
            case '０': c = '0'; break;
            case '１': c = '1'; break;
            case '２': c = '2'; break;
            case '３': c = '3'; break;
            case '４': c = '4'; break;
            case '５': c = '5'; break;
            case '６': c = '6'; break;
            case '７': c = '7'; break;
            case '８': c = '8'; break;
            case '９': c = '9'; break;
            case '：': c = ':'; break;
            case '；': c = ';'; break;
            case '＜': c = '<'; break;
            case '＝': c = '='; break;
            case '＞': c = '>'; break;
            case '＠': c = '@'; break;
            case 'Ａ': c = 'A'; break;
            case 'Ｂ': c = 'B'; break;
            case 'Ｃ': c = 'C'; break;
            case 'Ｄ': c = 'D'; break;
            case 'Ｅ': c = 'E'; break;
            case 'Ｆ': c = 'F'; break;
            case 'Ｇ': c = 'G'; break;
            case 'Ｈ': c = 'H'; break;
            case 'Ｉ': c = 'I'; break;
            case 'Ｊ': c = 'J'; break;
            case 'Ｋ': c = 'K'; break;
            case 'Ｌ': c = 'L'; break;
            case 'Ｍ': c = 'M'; break;
            case 'Ｎ': c = 'N'; break;
            case 'Ｏ': c = 'O'; break;
            case 'Ｐ': c = 'P'; break;
            case 'Ｑ': c = 'Q'; break;
            case 'Ｒ': c = 'R'; break;
            case 'Ｓ': c = 'S'; break;
            case 'Ｔ': c = 'T'; break;
            case 'Ｕ': c = 'U'; break;
            case 'Ｖ': c = 'V'; break;
            case 'Ｗ': c = 'W'; break;
            case 'Ｘ': c = 'X'; break;
            case 'Ｙ': c = 'Y'; break;
            case 'Ｚ': c = 'Z'; break;
            case '［': c = '['; break;
            case '＼': c = '\\'; break;
            case '］': c = ']'; break;
            case '＾': c = '^'; break;
            case '＿': c = '_'; break;
            case '｀': c = '`'; break;
            case 'ａ': c = 'a'; break;
            case 'ｂ': c = 'b'; break;
            case 'ｃ': c = 'c'; break;
            case 'ｄ': c = 'd'; break;
            case 'ｅ': c = 'e'; break;
            case 'ｆ': c = 'f'; break;
            case 'ｇ': c = 'g'; break;
            case 'ｈ': c = 'h'; break;
            case 'ｉ': c = 'i'; break;
            case 'ｊ': c = 'j'; break;
            case 'ｋ': c = 'k'; break;
            case 'ｌ': c = 'l'; break;
            case 'ｍ': c = 'm'; break;
            case 'ｎ': c = 'n'; break;
            case 'ｏ': c = 'o'; break;
            case 'ｐ': c = 'p'; break;
            case 'ｑ': c = 'q'; break;
            case 'ｒ': c = 'r'; break;
            case 'ｓ': c = 's'; break;
            case 'ｔ': c = 't'; break;
            case 'ｕ': c = 'u'; break;
            case 'ｖ': c = 'v'; break;
            case 'ｗ': c = 'w'; break;
            case 'ｘ': c = 'x'; break;
            case 'ｙ': c = 'y'; break;
            case 'ｚ': c = 'z'; break;
            case '｛': c = '{'; break;
            case '｜': c = '|'; break;
            case '｝': c = '}'; break;
            case '～': c = '~'; break;
            // Any character not matched, including CJK text and lone surrogate halves, becomes
            // '?', which is byte 63. Encoding therefore never throws, but such text is lost
            // without any signal to the caller.
            default: c = '?'; break;
        }
        // Every value c can hold here is ASCII below 128, so the narrowing cast keeps it exactly,
        // and decodeByte maps that byte straight back to the same ASCII character.
        return (byte)c;
    }
}
