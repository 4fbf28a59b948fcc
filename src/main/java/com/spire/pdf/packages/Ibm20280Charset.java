/*
 * Converts between single bytes and characters for code page 20280 using two static lookup tables.
 * A static initializer fills decodeMap with one entry for each unsigned byte value from 0 to 255,
 * then builds encodeMap by swapping each entry's key and value, so both tables are ready before
 * any instance is created. decodeByte widens the signed byte to 0–255 and reads decodeMap.
 * encodeChar reads encodeMap first. For characters the table lacks, a switch picks a byte that
 * decodeByte turns into a plain counterpart, and any other character becomes byte 111. Every
 * instance shares the same tables, because the class keeps no per-instance state.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/// IBM 20280 charset.
public class Ibm20280Charset extends SingleByteEncoding
{
    /**
     * Maps an unsigned byte value (0–255) to the UTF-16 code unit it decodes to. It is static and
     * shared by every instance, and is filled once in the static initializer. decodeByte unboxes
     * the looked-up value directly, so it depends on every key from 0 to 255 being present.
     */
    public static HashMap<Integer, Integer> decodeMap = new HashMap<Integer, Integer>();
    /**
     * Inverse of decodeMap, mapping a character code to its unsigned byte value. Its keys are
     * decodeMap's values, which are all at most 255. Any char above 255 therefore misses this
     * table and goes to the fallback switch in encodeChar.
     */
    public static HashMap<Integer, Integer> encodeMap = new HashMap<Integer, Integer>();

    /**
     * Runs once when the class is initialized, before the constructor or either conversion can be
     * used. The 256 puts must finish before the inversion loop at the end, or encodeMap would lack
     * entries for the rows added later.
     */
    static
    {
        // Keys run from 0 to 255 in ascending order with no gaps. Removing a row would make
        // decodeByte unbox null for that byte and throw NullPointerException. The first rows keep
        // the same number on both sides (0→0 to 3→3), but most later rows do not, for example
        // 4→156.
        decodeMap.put(0, 0);
        decodeMap.put(1, 1);
        decodeMap.put(2, 2);
        decodeMap.put( 3, 3);
        decodeMap.put(  4,  156);
        decodeMap.put(  5,  9);
        decodeMap.put(  6,  134);
        decodeMap.put(  7,  127);
        decodeMap.put(  8,  151);
        decodeMap.put(  9,  141);
        decodeMap.put(  10, 142);
        decodeMap.put(  11, 11);
        decodeMap.put(  12, 12);
        decodeMap.put(  13, 13);
        decodeMap.put(  14, 14);
        decodeMap.put(  15, 15);
        decodeMap.put(  16, 16);
        decodeMap.put(  17, 17);
        decodeMap.put(  18, 18);
        decodeMap.put(  19, 19);
        decodeMap.put(  20, 157);
        decodeMap.put(  21, 133);
        decodeMap.put(  22, 8);
        decodeMap.put(  23, 135);
        decodeMap.put(  24, 24);
        decodeMap.put(  25, 25);
        decodeMap.put(  26, 146);
        decodeMap.put(  27, 143);
        decodeMap.put(  28, 28);
        decodeMap.put(  29, 29);
        decodeMap.put(  30, 30);
        decodeMap.put(  31, 31);
        // Each value is meant to appear once across all rows. If a value were repeated, which key
        // encodeMap kept for it would depend on HashMap iteration order.
        decodeMap.put(  32, 128);
        decodeMap.put(  33, 129);
        decodeMap.put(  34, 130);
        decodeMap.put(  35, 131);
        decodeMap.put(  36, 132);
        decodeMap.put(  37, 10);
        decodeMap.put(  38, 23);
        decodeMap.put(  39, 27);
        decodeMap.put(  40, 136);
        decodeMap.put(  41, 137);
        decodeMap.put(  42, 138);
        decodeMap.put(  43, 139);
        decodeMap.put(  44, 140);
        decodeMap.put(  45, 5);
        decodeMap.put(  46, 6);
        decodeMap.put(  47, 7);
        decodeMap.put(  48, 144);
        decodeMap.put(  49, 145);
        decodeMap.put(  50, 22);
        decodeMap.put(  51, 147);
        decodeMap.put(  52, 148);
        decodeMap.put(  53, 149);
        decodeMap.put(  54, 150);
        decodeMap.put(  55, 4);
        decodeMap.put(  56, 152);
        decodeMap.put(  57, 153);
        decodeMap.put(  58, 154);
        decodeMap.put(  59, 155);
        decodeMap.put(  60, 20);
        decodeMap.put(  61, 21);
        decodeMap.put(  62, 158);
        decodeMap.put(  63, 26);
        // Key 64 decodes to 32. In the other direction, encodeChar(' ') finds 32 in encodeMap and
        // returns byte 64.
        decodeMap.put(  64, 32);
        decodeMap.put(  65, 160);
        decodeMap.put(  66, 226);
        decodeMap.put(  67, 228);
        decodeMap.put(  68, 123);
        decodeMap.put(  69, 225);
        decodeMap.put(  70, 227);
        decodeMap.put(  71, 229);
        decodeMap.put(  72, 92);
        decodeMap.put(  73, 241);
        decodeMap.put(  74, 176);
        decodeMap.put(  75, 46);
        decodeMap.put(  76, 60);
        decodeMap.put(  77, 40);
        decodeMap.put(  78, 43);
        decodeMap.put(  79, 33);
        decodeMap.put(  80, 38);
        decodeMap.put(  81, 93);
        decodeMap.put(  82, 234);
        decodeMap.put(  83, 235);
        decodeMap.put(  84, 125);
        decodeMap.put(  85, 237);
        decodeMap.put(  86, 238);
        decodeMap.put(  87, 239);
        decodeMap.put(  88, 126);
        decodeMap.put(  89, 223);
        decodeMap.put(  90, 233);
        decodeMap.put(  91, 36);
        decodeMap.put(  92, 42);
        decodeMap.put(  93, 41);
        decodeMap.put(  94, 59);
        decodeMap.put(  95, 94);
        decodeMap.put(  96, 45);
        decodeMap.put(  97, 47);
        decodeMap.put(  98, 194);
        decodeMap.put(  99, 196);
        decodeMap.put(  100,  192);
        decodeMap.put(  101,  193);
        decodeMap.put(  102,  195);
        decodeMap.put(  103,  197);
        decodeMap.put(  104,  199);
        decodeMap.put(  105,  209);
        decodeMap.put(  106,  242);
        decodeMap.put(  107,  44);
        decodeMap.put(  108,  37);
        decodeMap.put(  109,  95);
        decodeMap.put(  110,  62);
        decodeMap.put(  111,  63);
        decodeMap.put(  112,  248);
        decodeMap.put(  113,  201);
        decodeMap.put(  114,  202);
        decodeMap.put(  115,  203);
        decodeMap.put(  116,  200);
        decodeMap.put(  117,  205);
        decodeMap.put(  118,  206);
        decodeMap.put(  119,  207);
        decodeMap.put(  120,  204);
        decodeMap.put(  121,  249);
        decodeMap.put(  122,  58);
        decodeMap.put(  123,  163);
        decodeMap.put(  124,  167);
        decodeMap.put(  125,  39);
        decodeMap.put(  126,  61);
        decodeMap.put(  127,  34);
        decodeMap.put(  128,  216);
        // Keys 129–137 decode to 97–105. The full-width lowercase cases 'ａ' to 'ｉ' in encodeChar
        // produce these same byte values (129–137), so they round-trip to the plain letters.
        decodeMap.put(  129,  97);
        decodeMap.put(  130,  98);
        decodeMap.put(  131,  99);
        decodeMap.put(  132,  100);
        decodeMap.put(  133,  101);
        decodeMap.put(  134,  102);
        decodeMap.put(  135,  103);
        decodeMap.put(  136,  104);
        decodeMap.put(  137,  105);
        decodeMap.put(  138,  171);
        decodeMap.put(  139,  187);
        decodeMap.put(  140,  240);
        decodeMap.put(  141,  253);
        decodeMap.put(  142,  254);
        decodeMap.put(  143,  177);
        decodeMap.put(  144,  91);
        decodeMap.put(  145,  106);
        decodeMap.put(  146,  107);
        decodeMap.put(  147,  108);
        decodeMap.put(  148,  109);
        decodeMap.put(  149,  110);
        decodeMap.put(  150,  111);
        decodeMap.put(  151,  112);
        decodeMap.put(  152,  113);
        decodeMap.put(  153,  114);
        decodeMap.put(  154,  170);
        decodeMap.put(  155,  186);
        decodeMap.put(  156,  230);
        decodeMap.put(  157,  184);
        decodeMap.put(  158,  198);
        decodeMap.put(  159,  164);
        decodeMap.put(  160,  181);
        decodeMap.put(  161,  236);
        decodeMap.put(  162,  115);
        decodeMap.put(  163,  116);
        decodeMap.put(  164,  117);
        decodeMap.put(  165,  118);
        decodeMap.put(  166,  119);
        decodeMap.put(  167,  120);
        decodeMap.put(  168,  121);
        decodeMap.put(  169,  122);
        decodeMap.put(  170,  161);
        decodeMap.put(  171,  191);
        decodeMap.put(  172,  208);
        decodeMap.put(  173,  221);
        decodeMap.put(  174,  222);
        decodeMap.put(  175,  174);
        decodeMap.put(  176,  162);
        decodeMap.put(  177,  35);
        decodeMap.put(  178,  165);
        decodeMap.put(  179,  183);
        decodeMap.put(  180,  169);
        decodeMap.put(  181,  64);
        decodeMap.put(  182,  182);
        decodeMap.put(  183,  188);
        decodeMap.put(  184,  189);
        decodeMap.put(  185,  190);
        decodeMap.put(  186,  172);
        decodeMap.put(  187,  124);
        decodeMap.put(  188,  175);
        decodeMap.put(  189,  168);
        decodeMap.put(  190,  180);
        decodeMap.put(  191,  215);
        decodeMap.put(  192,  224);
        // Keys 193–201 decode to 65–73. The switch maps 'Ａ' to 'Ｉ' onto the char literals 'Á' to
        // 'É', which are 193–201, so they land on these rows.
        decodeMap.put(  193,  65);
        decodeMap.put(  194,  66);
        decodeMap.put(  195,  67);
        decodeMap.put(  196,  68);
        decodeMap.put(  197,  69);
        decodeMap.put(  198,  70);
        decodeMap.put(  199,  71);
        decodeMap.put(  200,  72);
        decodeMap.put(  201,  73);
        decodeMap.put(  202,  173);
        decodeMap.put(  203,  244);
        decodeMap.put(  204,  246);
        decodeMap.put(  205,  166);
        decodeMap.put(  206,  243);
        decodeMap.put(  207,  245);
        decodeMap.put(  208,  232);
        decodeMap.put(  209,  74);
        decodeMap.put(  210,  75);
        decodeMap.put(  211,  76);
        decodeMap.put(  212,  77);
        decodeMap.put(  213,  78);
        decodeMap.put(  214,  79);
        decodeMap.put(  215,  80);
        decodeMap.put(  216,  81);
        decodeMap.put(  217,  82);
        decodeMap.put(  218,  185);
        decodeMap.put(  219,  251);
        decodeMap.put(  220,  252);
        decodeMap.put(  221,  96);
        decodeMap.put(  222,  250);
        decodeMap.put(  223,  255);
        decodeMap.put(  224,  231);
        decodeMap.put(  225,  247);
        decodeMap.put(  226,  83);
        decodeMap.put(  227,  84);
        decodeMap.put(  228,  85);
        decodeMap.put(  229,  86);
        decodeMap.put(  230,  87);
        decodeMap.put(  231,  88);
        decodeMap.put(  232,  89);
        decodeMap.put(  233,  90);
        decodeMap.put(  234,  178);
        decodeMap.put(  235,  212);
        decodeMap.put(  236,  214);
        decodeMap.put(  237,  210);
        decodeMap.put(  238,  211);
        decodeMap.put(  239,  213);
        // Keys 240–249 decode to 48–57. The full-width digit cases reach these rows by casting the
        // char literals 'ð' to 'ù', which are 240–249.
        decodeMap.put(  240,  48);
        decodeMap.put(  241,  49);
        decodeMap.put(  242,  50);
        decodeMap.put(  243,  51);
        decodeMap.put(  244,  52);
        decodeMap.put(  245,  53);
        decodeMap.put(  246,  54);
        decodeMap.put(  247,  55);
        decodeMap.put(  248,  56);
        decodeMap.put(  249,  57);
        decodeMap.put(  250,  179);
        decodeMap.put(  251,  219);
        decodeMap.put(  252,  220);
        decodeMap.put(  253,  217);
        decodeMap.put(  254,  218);
        // Last row. The inversion below relies on the table being complete at this point.
        decodeMap.put(  255,  159);

        // Swaps each entry's key and value. For example, the row (193, 65) becomes encodeMap
        // 65→193, so encodeChar((char)65) returns (byte)193.
        for (Iterator it = decodeMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry pairs = (Map.Entry)it.next();
            // The raw Map.Entry yields Object, so both sides are cast back to Integer before
            // insertion.
            encodeMap.put((Integer)pairs.getValue(), (Integer)pairs.getKey());
        }
    }

    /// Creates a new instance of the Ibm20280Charset class.
    public Ibm20280Charset()
    {
        // Instances hold no fields of their own. Both conversions read the static tables, so every
        // instance behaves identically.
        super(20280);
    }

    /**
     * Decodes one byte by table lookup alone, with no state or context from neighbouring bytes.
     */
    @Override
    public char decodeByte(byte input)
    {
        // Java bytes are signed; for example, (byte)0xC1 is -63. Masking with 0xFF gives 193, and
        // decodeMap.get(193) is 65, returned as 'A'. Without the mask, negative keys would miss
        // and unboxing null would throw. The Integer is unboxed to int and then narrowed to char.
        return (char)(int) decodeMap.get(input & 0xFF);
    }

    /**
     * Encodes one char, first through encodeMap and then through the fallback switch. It returns a
     * byte for every input and throws for none.
     */
    @Override
    public byte encodeChar(char input)
    {
        // Every branch assigns result before the single return at the end, except the '０' case,
        // which returns early.
        byte result;
        // Looks up by the char's numeric code. The stored value (0–255) is narrowed to byte,
        // keeping the low 8 bits: 193 becomes -63, which decodeByte masks back to 193. A char
        // found here never reaches the switch.
        if(encodeMap.containsKey((int)input))
            result = (byte)(int)encodeMap.get((int)input);
        else
            // Fallbacks for characters outside the table; anything else becomes 0x6F.
            switch (input)
            {
                // Full-width punctuation is mapped to the byte of its plain form. '！' gives 'O'
                // (79), which decodes to 33. '＂' gives 127, which decodes to 34. '＃' gives 177,
                // which decodes to 35. '＄' gives '[' (91), which decodes to 36.
                case '！':
                    result = (byte)(int)'O';
                    input = (char)(int)result;
                    break;
                case '＂':
                    result = (byte)127;
                    input = (char)(int)result;
                    break;
                case '＃':
                    result = (byte)177;
                    input = (char)(int)result;
                    break;
                case '＄':
                    result = (byte)(int)'[';
                    input = (char)(int)result;
                    break;
                // '％' gives 108, which decodes to 37. '＆' gives 80, which decodes to 38. '＇' gives
                // 125, which decodes to 39. Each case chooses the byte whose decodeMap row holds
                // the plain symbol.
                case '％':
                    result = (byte)(int)'l';
                    input = (char)(int)result;
                    break;
                case '＆':
                    result = (byte)(int)'P';
                    input = (char)(int)result;
                    break;
                case '＇':
                    result = (byte)(int)'}';
                    input = (char)(int)result;
                    break;
                // '（' gives 77, which decodes to 40. '）' gives 93, which decodes to 41. '＊' gives
                // 92, which decodes to 42. '＋' gives 78, which decodes to 43. '，' gives 107, which
                // decodes to 44. '－' gives 96, which decodes to 45. '．' gives 75, which decodes to
                // 46. '／' gives 97, which decodes to 47.
                case '（':
                    result = (byte)(int)'M';
                    input = (char)(int)result;
                    break;
                case '）':
                    result = (byte)(int)']';
                    input = (char)(int)result;
                    break;
                case '＊':
                    result = (byte)(int)'\\';
                    input = (char)(int)result;
                    break;
                case '＋':
                    result = (byte)(int)'N';
                    input = (char)(int)result;
                    break;
                case '，':
                    result = (byte)(int)'k';
                    input = (char)(int)result;
                    break;
                case '－':
                    result = (byte)(int)'`';
                    input = (char)(int)result;
                    break;
                case '．':
                    result = (byte)(int)'K';
                    input = (char)(int)result;
                    break;
                case '／':
                    result = (byte)(int)'a';
                    input = (char)(int)result;
                    break;
                // '０' gives 'ð' (240), narrowed to byte -16, which decodeByte masks back to 240
                // and then 48. This case returns at once instead of breaking, but the returned
                // value is the same.
                case '０':
                    result = (byte)(int)'ð';
                    input = (char)(int)result;
                    return result;
                case '１':
                    result = (byte)(int)'ñ';
                    input = (char)(int)result;
                    break;
                case '２':
                    result = (byte)(int)'ò';
                    input = (char)(int)result;
                    break;
                case '３':
                    result = (byte)(int)'ó';
                    input = (char)(int)result;
                    break;
                case '４':
                    result = (byte)(int)'ô';
                    input = (char)(int)result;
                    break;
                case '５':
                    result = (byte)(int)'õ';
                    input = (char)(int)result;
                    break;
                case '６':
                    result = (byte)(int)'ö';
                    input = (char)(int)result;
                    break;
                case '７':
                    result = (byte)(int)'÷';
                    input = (char)(int)result;
                    break;
                case '８':
                    result = (byte)(int)'ø';
                    input = (char)(int)result;
                    break;
                case '９':
                    result = (byte)(int)'ù';
                    input = (char)(int)result;
                    break;
                // '：' gives 122, which decodes to 58. '；' gives 94, which decodes to 59. '＜' gives
                // 76, which decodes to 60. '＝' gives 126, which decodes to 61. '＞' gives 110,
                // which decodes to 62.
                case '：':
                    result = (byte)(int)'z';
                    input = (char)(int)result;
                    break;
                case '；':
                    result = (byte)(int)'^';
                    input = (char)(int)result;
                    break;
                case '＜':
                    result = (byte)(int)'L';
                    input = (char)(int)result;
                    break;
                case '＝':
                    result = (byte)(int)'~';
                    input = (char)(int)result;
                    break;
                case '＞':
                    result = (byte)(int)'n';
                    input = (char)(int)result;
                    break;
                // The full-width at sign gives 181, which decodes to 64.
                case '＠':
                    result = (byte)181;
                    input = (char)(int)result;
                    break;
                // Full-width capitals map in three runs. 'Ａ' to 'Ｉ' give 193–201, which decode to
                // 65–73. 'Ｊ' to 'Ｒ' give 209–217, which decode to 74–82. 'Ｓ' to 'Ｚ' give 226–233,
                // which decode to 83–90.
                case 'Ａ':
                    result = (byte)(int)'Á';
                    input = (char)(int)result;
                    break;
                case 'Ｂ':
                    result = (byte)(int)'Â';
                    input = (char)(int)result;
                    break;
                case 'Ｃ':
                    result = (byte)(int)'Ã';
                    input = (char)(int)result;
                    break;
                case 'Ｄ':
                    result = (byte)(int)'Ä';
                    input = (char)(int)result;
                    break;
                case 'Ｅ':
                    result = (byte)(int)'Å';
                    input = (char)(int)result;
                    break;
                case 'Ｆ':
                    result = (byte)(int)'Æ';
                    input = (char)(int)result;
                    break;
                case 'Ｇ':
                    result = (byte)(int)'Ç';
                    input = (char)(int)result;
                    break;
                case 'Ｈ':
                    result = (byte)(int)'È';
                    input = (char)(int)result;
                    break;
                case 'Ｉ':
                    result = (byte)(int)'É';
                    input = (char)(int)result;
                    break;
                // 'Ｊ' gives 'Ñ' (209), which decodeMap maps to 74. This opens the second run of
                // capitals.
                case 'Ｊ':
                    result = (byte)(int)'Ñ';
                    input = (char)(int)result;
                    break;
                case 'Ｋ':
                    result = (byte)(int)'Ò';
                    input = (char)(int)result;
                    break;
                case 'Ｌ':
                    result = (byte)(int)'Ó';
                    input = (char)(int)result;
                    break;
                case 'Ｍ':
                    result = (byte)(int)'Ô';
                    input = (char)(int)result;
                    break;
                case 'Ｎ':
                    result = (byte)(int)'Õ';
                    input = (char)(int)result;
                    break;
                case 'Ｏ':
                    result = (byte)(int)'Ö';
                    input = (char)(int)result;
                    break;
                case 'Ｐ':
                    result = (byte)(int)'×';
                    input = (char)(int)result;
                    break;
                case 'Ｑ':
                    result = (byte)(int)'Ø';
                    input = (char)(int)result;
                    break;
                case 'Ｒ':
                    result = (byte)(int)'Ù';
                    input = (char)(int)result;
                    break;
                // 'Ｓ' gives 'â' (226), which decodes to 83. This opens the third run of capitals.
                case 'Ｓ':
                    result = (byte)(int)'â';
                    input = (char)(int)result;
                    break;
                case 'Ｔ':
                    result = (byte)(int)'ã';
                    input = (char)(int)result;
                    break;
                case 'Ｕ':
                    result = (byte)(int)'ä';
                    input = (char)(int)result;
                    break;
                case 'Ｖ':
                    result = (byte)(int)'å';
                    input = (char)(int)result;
                    break;
                case 'Ｗ':
                    result = (byte)(int)'æ';
                    input = (char)(int)result;
                    break;
                case 'Ｘ':
                    result = (byte)(int)'ç';
                    input = (char)(int)result;
                    break;
                case 'Ｙ':
                    result = (byte)(int)'è';
                    input = (char)(int)result;
                    break;
                case 'Ｚ':
                    result = (byte)(int)'é';
                    input = (char)(int)result;
                    break;
                // '［' gives 144, which decodes to 91. '＼' gives 72, which decodes to 92. '］' gives
                // 81, which decodes to 93. '＾' gives 95, which decodes to 94. '＿' gives 109, which
                // decodes to 95. '｀' gives 221, which decodes to 96.
                case '［':
                    result = (byte)144;
                    input = (char)(int)result;
                    break;
                case '＼':
                    result = (byte)(int)'H';
                    input = (char)(int)result;
                    break;
                case '］':
                    result = (byte)(int)'Q';
                    input = (char)(int)result;
                    break;
                case '＾':
                    result = (byte)(int)'_';
                    input = (char)(int)result;
                    break;
                case '＿':
                    result = (byte)(int)'m';
                    input = (char)(int)result;
                    break;
                case '｀':
                    result = (byte)221;
                    input = (char)(int)result;
                    break;
                // Full-width lowercase letters follow the table's runs. 'ａ' to 'ｉ' give 129–137,
                // 'ｊ' to 'ｒ' give 145–153, and 'ｓ' to 'ｚ' give the char literals '¢' to '©'
                // (162–169). Together these decode to 97–122.
                case 'ａ':
                    result = (byte)129;
                    input = (char)(int)result;
                    break;
                case 'ｂ':
                    result = (byte)130;
                    input = (char)(int)result;
                    break;
                case 'ｃ':
                    result = (byte)131;
                    input = (char)(int)result;
                    break;
                case 'ｄ':
                    result = (byte)132;
                    input = (char)(int)result;
                    break;
                case 'ｅ':
                    result = (byte)133;
                    input = (char)(int)result;
                    break;
                case 'ｆ':
                    result = (byte)134;
                    input = (char)(int)result;
                    break;
                case 'ｇ':
                    result = (byte)135;
                    input = (char)(int)result;
                    break;
                case 'ｈ':
                    result = (byte)136;
                    input = (char)(int)result;
                    break;
                case 'ｉ':
                    result = (byte)137;
                    input = (char)(int)result;
                    break;
                case 'ｊ':
                    result = (byte)145;
                    input = (char)(int)result;
                    break;
                case 'ｋ':
                    result = (byte)146;
                    input = (char)(int)result;
                    break;
                case 'ｌ':
                    result = (byte)147;
                    input = (char)(int)result;
                    break;
                case 'ｍ':
                    result = (byte)148;
                    input = (char)(int)result;
                    break;
                case 'ｎ':
                    result = (byte)149;
                    input = (char)(int)result;
                    break;
                case 'ｏ':
                    result = (byte)150;
                    input = (char)(int)result;
                    break;
                case 'ｐ':
                    result = (byte)151;
                    input = (char)(int)result;
                    break;
                case 'ｑ':
                    result = (byte)152;
                    input = (char)(int)result;
                    break;
                case 'ｒ':
                    result = (byte)153;
                    input = (char)(int)result;
                    break;
                // 'ｓ' gives '¢' (162), which decodeMap maps to 115. This starts the last lowercase
                // run.
                case 'ｓ':
                    result = (byte)(int)'¢';
                    input = (char)(int)result;
                    break;
                case 'ｔ':
                    result = (byte)(int)'£';
                    input = (char)(int)result;
                    break;
                case 'ｕ':
                    result = (byte)(int)'¤';
                    input = (char)(int)result;
                    break;
                case 'ｖ':
                    result = (byte)(int)'¥';
                    input = (char)(int)result;
                    break;
                case 'ｗ':
                    result = (byte)(int)'¦';
                    input = (char)(int)result;
                    break;
                case 'ｘ':
                    result = (byte)(int)'§';
                    input = (char)(int)result;
                    break;
                case 'ｙ':
                    result = (byte)(int)'¨';
                    input = (char)(int)result;
                    break;
                case 'ｚ':
                    result = (byte)(int)'©';
                    input = (char)(int)result;
                    break;
                // '｛' gives 68, which decodes to 123. '｜' gives '»' (187), which decodes to 124.
                // '｝' gives 84, which decodes to 125. '～' gives 88, which decodes to 126.
                case '｛':
                    result = (byte)(int)'D';
                    input = (char)(int)result;
                    break;
                case '｜':
                    result = (byte)(int)'»';
                    input = (char)(int)result;
                    break;
                case '｝':
                    result = (byte)(int)'T';
                    input = (char)(int)result;
                    break;
                case '～':
                    result = (byte)(int)'X';
                    input = (char)(int)result;
                    break;
                // 'Ÿ' gives 'è' (232), which decodeMap maps to 89.
                case 'Ÿ':
                    result = (byte)(int)'è';
                    input = (char)(int)result;
                    break;
                // '‾' gives '¼' (188), which decodeMap maps to 175.
                case '‾':
                    result = (byte)(int)'¼';
                    input = (char)(int)result;
                    break;
                // Any char neither in encodeMap nor listed above gets 111, which decodeByte turns
                // into 63. For example, '€' is above 255, so it misses encodeMap, has no case, and
                // encodes as 111.
                default:
                    result = (byte)(int)'o';
                    input = (char)(int)result;
                    break;
            }
        // One byte is produced for every char, so callers get exactly one output byte per input
        // char.
        return result;
    }
}
