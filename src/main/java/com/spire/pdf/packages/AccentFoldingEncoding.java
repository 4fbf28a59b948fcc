/*
 * Converts between Java chars and single bytes using two separate mechanisms. Decoding looks each
 * unsigned byte value up in the shared static charMap table, which the static block fills for all
 * 256 keys before any instance can use it. Encoding does not consult that table. It keeps chars
 * below U+007F as they are and runs any other char through a long first-match if/else chain that
 * folds accented Latin letters, typographic punctuation, special spaces and fullwidth forms to one
 * ASCII char each, with '?' for anything unlisted. Because the two directions are independent,
 * most folded characters do not survive a round trip.
 */
package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * Single-byte codec whose encoding side is lossy by design: many distinct chars collapse onto the
 * same ASCII byte, so encoding keeps only a base letter or a look-alike sign. Its only state is
 * the static charMap table, which every instance shares and which decodeByte reads on each call.
 */
public class AccentFoldingEncoding
        extends SingleByteEncoding {
    /**
     * Holds no per-instance state. Each instance behaves the same because both directions depend
     * only on the argument and the shared static table.
     */
    public AccentFoldingEncoding() {
        // The value is passed to the SingleByteEncoding constructor unchanged. Nothing in this
        // class reads it back or depends on it.
        super(20105);
    }

    /**
     * Maps one byte to one char by looking it up in charMap. It works in the opposite direction
     * from encodeChar but uses a different source, so decoding an encoded byte need not give back
     * the original char.
     */
    @Override
    public char decodeByte(byte b) {
        // Masking with 0xFF turns the signed byte into 0..255, so (byte)0xE9, which is -23 in
        // Java, becomes key 233. Without the mask, negative keys would miss the table. Every key
        // from 0 to 255 must stay in charMap: a missing key makes get return null, and intValue
        // then throws NullPointerException. Bytes 128 to 255 all decode to 63, which is '?'.
        return (char)charMap.get(b & 0xFF).intValue();
    }

    /**
     * Reduces one char to one byte. It never expands a char into several bytes, so a ligature or
     * an ellipsis keeps only one ASCII char. Because of the cast below, the result is always in
     * the range 0..127: untouched chars are below 0x7F, and every folded value is at most 127.
     */
    @Override
    public byte encodeChar(char ch) {
        // Characters from U+007F on are folded to a similar ASCII character, or '?' when there is none.
        if (ch >= '\u007f') {
            // The char is boxed once so each branch can test it with Character.equals. Each
            // literal argument is boxed too, and equals then compares the two char values. The
            // branches are tested top to bottom and the first match wins, so at most one
            // assignment to ch runs. The input char U+007F itself matches no branch and falls
            // through to '?'.
            Character original = ch;
            // A no-break space becomes a plain space (32), so a space keeps its width in the
            // output instead of turning into '?'.
            if(original.equals('\u00a0')){
                ch = ' ';
            }
            else if(original.equals('\u00a1')){
                ch = '!';
            }
            else if(original.equals('\u00a2')){
                ch = 'c';
            }
            else if(original.equals('\u00a4')){
                ch = '$';
            }
            else if(original.equals('\u00a5')){
                ch = 'Y';
            }
            else if(original.equals('\u00a6')){
                ch = '|';
            }
            else if(original.equals('\u00a9')){
                ch = 'C';
            }
            else if(original.equals('\u00aa')){
                ch = 'a';
            }
            else if(original.equals('\u00ab')){
                // 60 is the ASCII code of '<'. A left double angle quotation mark is reduced to a
                // single less-than sign. Its right-hand partner, U+00BB, becomes 62, which is '>',
                // further down.
                ch = 60;
            }
            else if(original.equals('\u00ad')){
                ch = '-';
            }
            else if(original.equals('\u00ae')){
                ch = 'R';
            }
            else if(original.equals('\u00b2')){
                ch = '2';
            }
            else if(original.equals('\u00b3')){
                ch = '3';
            }
            else if(original.equals('\u00b7')){
                // 46 is '.', so a middle dot becomes a full stop. The cedilla on the next branch
                // becomes 44, which is ','.
                ch = 46;
            }
            else if(original.equals('\u00b8')){
                ch = 44;
            }
            else if(original.equals('\u00b9')){
                ch = '1';
            }
            else if(original.equals('\u00ba')){
                // Masculine and feminine ordinal indicators are folded to the lowercase letters
                // 'o' and 'a', not to '?'.
                ch = 'o';
            }
            else if(original.equals('\u00bb')){
                ch = 62;
            }
            else if(original.equals('\u00c0')){
                ch = 'A';
            }
            else if(original.equals('\u00c1')){
                ch = 'A';
            }
            else if(original.equals('\u00c2')){
                ch = 'A';
            }
            else if(original.equals('\u00c3')){
                ch = 'A';
            }
            else if(original.equals('\u00c4')){
                ch = 'A';
            }
            else if(original.equals('\u00c5')){
                ch = 'A';
            }
            else if(original.equals('\u00c6')){
                // A two-letter ligature still produces one byte, so U+00C6 keeps only its first
                // letter. For example, a string of five ligature and letter chars encodes to
                // exactly five bytes. U+00E6 further down becomes 'a' in the same way.
                ch = 'A';
            }
            else if(original.equals('\u00c7')){
                ch = 'C';
            }
            else if(original.equals('\u00c8')){
                ch = 'E';
            }
            else if(original.equals('\u00c9')){
                ch = 'E';
            }
            else if(original.equals('\u00ca')){
                ch = 'E';
            }
            else if(original.equals('\u00cb')){
                ch = 'E';
            }
            else if(original.equals('\u00cc')){
                ch = 'I';
            }
            else if(original.equals('\u00cd')){
                ch = 'I';
            }
            else if(original.equals('\u00ce')){
                ch = 'I';
            }
            else if(original.equals('\u00cf')){
                ch = 'I';
            }
            else if(original.equals('\u00d0')){
                // U+00D0 is folded to 'D', as is U+0110 in the Latin Extended-A group. Both
                // uppercase forms therefore encode to byte 68.
                ch = 'D';
            }
            else if(original.equals('\u00d1')){
                ch = 'N';
            }
            else if(original.equals('\u00d2')){
                ch = 'O';
            }
            else if(original.equals('\u00d3')){
                ch = 'O';
            }
            else if(original.equals('\u00d4')){
                ch = 'O';
            }
            else if(original.equals('\u00d5')){
                ch = 'O';
            }
            else if(original.equals('\u00d6')){
                ch = 'O';
            }
            else if(original.equals('\u00d8')){
                // A slashed O loses its stroke and becomes 'O', just like the umlaut and accented
                // O forms above it. All of these encode to byte 79.
                ch = 'O';
            }
            else if(original.equals('\u00d9')){
                ch = 'U';
            }
            else if(original.equals('\u00da')){
                ch = 'U';
            }
            else if(original.equals('\u00db')){
                ch = 'U';
            }
            else if(original.equals('\u00dc')){
                ch = 'U';
            }
            else if(original.equals('\u00dd')){
                // U+00DD becomes 'Y'. U+00A5, earlier in the chain, also becomes 'Y', so a
                // currency sign and a letter can produce the same byte 89.
                ch = 'Y';
            }
            else if(original.equals('\u00e0')){
                ch = 'a';
            }
            else if(original.equals('\u00e1')){
                ch = 'a';
            }
            else if(original.equals('\u00e2')){
                ch = 'a';
            }
            else if(original.equals('\u00e3')){
                ch = 'a';
            }
            else if(original.equals('\u00e4')){
                ch = 'a';
            }
            else if(original.equals('\u00e5')){
                ch = 'a';
            }
            else if(original.equals('\u00e6')){
                ch = 'a';
            }
            else if(original.equals('\u00e7')){
                ch = 'c';
            }
            else if(original.equals('\u00e8')){
                ch = 'e';
            }
            else if(original.equals('\u00e9')){
                ch = 'e';
            }
            else if(original.equals('\u00ea')){
                ch = 'e';
            }
            else if(original.equals('\u00eb')){
                ch = 'e';
            }
            else if(original.equals('\u00ec')){
                ch = 'i';
            }
            else if(original.equals('\u00ed')){
                ch = 'i';
            }
            else if(original.equals('\u00ee')){
                ch = 'i';
            }
            else if(original.equals('\u00ef')){
                ch = 'i';
            }
            else if(original.equals('\u00f1')){
                ch = 'n';
            }
            else if(original.equals('\u00f2')){
                ch = 'o';
            }
            else if(original.equals('\u00f3')){
                ch = 'o';
            }
            else if(original.equals('\u00f4')){
                ch = 'o';
            }
            else if(original.equals('\u00f5')){
                ch = 'o';
            }
            else if(original.equals('\u00f6')){
                ch = 'o';
            }
            else if(original.equals('\u00f8')){
                ch = 'o';
            }
            else if(original.equals('\u00f9')){
                ch = 'u';
            }
            else if(original.equals('\u00fa')){
                ch = 'u';
            }
            else if(original.equals('\u00fb')){
                ch = 'u';
            }
            else if(original.equals('\u00fc')){
                ch = 'u';
            }
            else if(original.equals('\u00fd')){
                ch = 'y';
            }
            else if(original.equals('\u00ff')){
                // U+00FF folds to lowercase 'y', while its capital form U+0178 further down folds
                // to 'Y'. Case is kept across the whole accented range, so each capital maps to an
                // uppercase ASCII letter and each small letter to a lowercase one.
                ch = 'y';
            }
            else if(original.equals('\u0100')){
                // From here through U+017E, the branches alternate between capital and small forms
                // from the Latin Extended-A block. They are paired so that each even code point
                // gets the uppercase base letter and the next odd one gets the lowercase base
                // letter, for example U+0100 to 'A' and U+0101 to 'a'.
                ch = 'A';
            }
            else if(original.equals('\u0101')){
                ch = 'a';
            }
            else if(original.equals('\u0102')){
                ch = 'A';
            }
            else if(original.equals('\u0103')){
                ch = 'a';
            }
            else if(original.equals('\u0104')){
                ch = 'A';
            }
            else if(original.equals('\u0105')){
                ch = 'a';
            }
            else if(original.equals('\u0106')){
                ch = 'C';
            }
            else if(original.equals('\u0107')){
                ch = 'c';
            }
            else if(original.equals('\u0108')){
                ch = 'C';
            }
            else if(original.equals('\u0109')){
                ch = 'c';
            }
            else if(original.equals('\u010a')){
                ch = 'C';
            }
            else if(original.equals('\u010b')){
                ch = 'c';
            }
            else if(original.equals('\u010c')){
                ch = 'C';
            }
            else if(original.equals('\u010d')){
                ch = 'c';
            }
            else if(original.equals('\u010e')){
                ch = 'D';
            }
            else if(original.equals('\u010f')){
                ch = 'd';
            }
            else if(original.equals('\u0110')){
                ch = 'D';
            }
            else if(original.equals('\u0111')){
                ch = 'd';
            }
            else if(original.equals('\u0112')){
                ch = 'E';
            }
            else if(original.equals('\u0113')){
                ch = 'e';
            }
            else if(original.equals('\u0114')){
                ch = 'E';
            }
            else if(original.equals('\u0115')){
                ch = 'e';
            }
            else if(original.equals('\u0116')){
                ch = 'E';
            }
            else if(original.equals('\u0117')){
                ch = 'e';
            }
            else if(original.equals('\u0118')){
                ch = 'E';
            }
            else if(original.equals('\u0119')){
                ch = 'e';
            }
            else if(original.equals('\u011a')){
                ch = 'E';
            }
            else if(original.equals('\u011b')){
                ch = 'e';
            }
            else if(original.equals('\u011c')){
                ch = 'G';
            }
            else if(original.equals('\u011d')){
                ch = 'g';
            }
            else if(original.equals('\u011e')){
                ch = 'G';
            }
            else if(original.equals('\u011f')){
                ch = 'g';
            }
            else if(original.equals('\u0120')){
                ch = 'G';
            }
            else if(original.equals('\u0121')){
                ch = 'g';
            }
            else if(original.equals('\u0122')){
                ch = 'G';
            }
            else if(original.equals('\u0123')){
                ch = 'g';
            }
            else if(original.equals('\u0124')){
                ch = 'H';
            }
            else if(original.equals('\u0125')){
                ch = 'h';
            }
            else if(original.equals('\u0126')){
                ch = 'H';
            }
            else if(original.equals('\u0127')){
                ch = 'h';
            }
            else if(original.equals('\u0128')){
                ch = 'I';
            }
            else if(original.equals('\u0129')){
                ch = 'i';
            }
            else if(original.equals('\u012a')){
                ch = 'I';
            }
            else if(original.equals('\u012b')){
                ch = 'i';
            }
            else if(original.equals('\u012c')){
                ch = 'I';
            }
            else if(original.equals('\u012d')){
                ch = 'i';
            }
            else if(original.equals('\u012e')){
                ch = 'I';
            }
            else if(original.equals('\u012f')){
                ch = 'i';
            }
            else if(original.equals('\u0130')){
                // Both dotted capital I (U+0130) and dotless small i (U+0131) fold to plain ASCII
                // 'I' and 'i'. Turkish-style i distinctions are therefore lost on encoding.
                ch = 'I';
            }
            else if(original.equals('\u0131')){
                // Code points U+0132 and U+0133 have no branch, so they reach the final else and
                // encode as '?'. The chain continues at U+0134.
                ch = 'i';
            }
            else if(original.equals('\u0134')){
                ch = 'J';
            }
            else if(original.equals('\u0135')){
                ch = 'j';
            }
            else if(original.equals('\u0136')){
                ch = 'K';
            }
            else if(original.equals('\u0137')){
                ch = 'k';
            }
            else if(original.equals('\u0139')){
                ch = 'L';
            }
            else if(original.equals('\u013a')){
                ch = 'l';
            }
            else if(original.equals('\u013b')){
                ch = 'L';
            }
            else if(original.equals('\u013c')){
                ch = 'l';
            }
            else if(original.equals('\u013d')){
                ch = 'L';
            }
            else if(original.equals('\u013e')){
                ch = 'l';
            }
            else if(original.equals('\u0141')){
                // A stroked L keeps only its base letter. The stroke is dropped in the same way as
                // accents are.
                ch = 'L';
            }
            else if(original.equals('\u0142')){
                ch = 'l';
            }
            else if(original.equals('\u0143')){
                ch = 'N';
            }
            else if(original.equals('\u0144')){
                ch = 'n';
            }
            else if(original.equals('\u0145')){
                ch = 'N';
            }
            else if(original.equals('\u0146')){
                ch = 'n';
            }
            else if(original.equals('\u0147')){
                ch = 'N';
            }
            else if(original.equals('\u0148')){
                ch = 'n';
            }
            else if(original.equals('\u014c')){
                ch = 'O';
            }
            else if(original.equals('\u014d')){
                ch = 'o';
            }
            else if(original.equals('\u014e')){
                ch = 'O';
            }
            else if(original.equals('\u014f')){
                ch = 'o';
            }
            else if(original.equals('\u0150')){
                ch = 'O';
            }
            else if(original.equals('\u0151')){
                ch = 'o';
            }
            else if(original.equals('\u0152')){
                // The OE ligature pair keeps only its first letter, so U+0152 becomes 'O' and
                // U+0153 becomes 'o'.
                ch = 'O';
            }
            else if(original.equals('\u0153')){
                ch = 'o';
            }
            else if(original.equals('\u0154')){
                ch = 'R';
            }
            else if(original.equals('\u0155')){
                ch = 'r';
            }
            else if(original.equals('\u0156')){
                ch = 'R';
            }
            else if(original.equals('\u0157')){
                ch = 'r';
            }
            else if(original.equals('\u0158')){
                ch = 'R';
            }
            else if(original.equals('\u0159')){
                ch = 'r';
            }
            else if(original.equals('\u015a')){
                ch = 'S';
            }
            else if(original.equals('\u015b')){
                ch = 's';
            }
            else if(original.equals('\u015c')){
                ch = 'S';
            }
            else if(original.equals('\u015d')){
                ch = 's';
            }
            else if(original.equals('\u015e')){
                ch = 'S';
            }
            else if(original.equals('\u015f')){
                ch = 's';
            }
            else if(original.equals('\u0160')){
                ch = 'S';
            }
            else if(original.equals('\u0161')){
                ch = 's';
            }
            else if(original.equals('\u0162')){
                ch = 'T';
            }
            else if(original.equals('\u0163')){
                ch = 't';
            }
            else if(original.equals('\u0164')){
                ch = 'T';
            }
            else if(original.equals('\u0165')){
                ch = 't';
            }
            else if(original.equals('\u0166')){
                ch = 'T';
            }
            else if(original.equals('\u0167')){
                ch = 't';
            }
            else if(original.equals('\u0168')){
                ch = 'U';
            }
            else if(original.equals('\u0169')){
                ch = 'u';
            }
            else if(original.equals('\u016a')){
                ch = 'U';
            }
            else if(original.equals('\u016b')){
                ch = 'u';
            }
            else if(original.equals('\u016c')){
                ch = 'U';
            }
            else if(original.equals('\u016d')){
                ch = 'u';
            }
            else if(original.equals('\u016e')){
                ch = 'U';
            }
            else if(original.equals('\u016f')){
                ch = 'u';
            }
            else if(original.equals('\u0170')){
                ch = 'U';
            }
            else if(original.equals('\u0171')){
                ch = 'u';
            }
            else if(original.equals('\u0172')){
                ch = 'U';
            }
            else if(original.equals('\u0173')){
                ch = 'u';
            }
            else if(original.equals('\u0174')){
                ch = 'W';
            }
            else if(original.equals('\u0175')){
                ch = 'w';
            }
            else if(original.equals('\u0176')){
                ch = 'Y';
            }
            else if(original.equals('\u0177')){
                ch = 'y';
            }
            else if(original.equals('\u0178')){
                ch = 'Y';
            }
            else if(original.equals('\u0179')){
                ch = 'Z';
            }
            else if(original.equals('\u017a')){
                ch = 'z';
            }
            else if(original.equals('\u017b')){
                ch = 'Z';
            }
            else if(original.equals('\u017c')){
                ch = 'z';
            }
            else if(original.equals('\u017d')){
                ch = 'Z';
            }
            else if(original.equals('\u017e')){
                ch = 'z';
            }
            else if(original.equals('\u0180')){
                // From here on the branches cover scattered letters from the Latin Extended-B
                // block, including letters with hooks, bars or caron accents. Each one still folds
                // to a single ASCII base letter. Any code point in that block that is not listed
                // falls through to '?'.
                ch = 'b';
            }
            else if(original.equals('\u0189')){
                ch = 'D';
            }
            else if(original.equals('\u0191')){
                ch = 'F';
            }
            else if(original.equals('\u0192')){
                ch = 'f';
            }
            else if(original.equals('\u0197')){
                ch = 'I';
            }
            else if(original.equals('\u019a')){
                ch = 'l';
            }
            else if(original.equals('\u019f')){
                ch = 'O';
            }
            else if(original.equals('\u01a0')){
                ch = 'O';
            }
            else if(original.equals('\u01a1')){
                ch = 'o';
            }
            else if(original.equals('\u01ab')){
                ch = 't';
            }
            else if(original.equals('\u01ae')){
                ch = 'T';
            }
            else if(original.equals('\u01af')){
                ch = 'U';
            }
            else if(original.equals('\u01b0')){
                ch = 'u';
            }
            else if(original.equals('\u01b6')){
                // U+01B6 becomes lowercase 'z', keeping the lowercase form like the other small
                // letters.
                ch = 'z';
            }
            else if(original.equals('\u01cd')){
                ch = 'A';
            }
            else if(original.equals('\u01ce')){
                ch = 'a';
            }
            else if(original.equals('\u01cf')){
                ch = 'I';
            }
            else if(original.equals('\u01d0')){
                ch = 'i';
            }
            else if(original.equals('\u01d1')){
                ch = 'O';
            }
            else if(original.equals('\u01d2')){
                ch = 'o';
            }
            else if(original.equals('\u01d3')){
                ch = 'U';
            }
            else if(original.equals('\u01d4')){
                ch = 'u';
            }
            else if(original.equals('\u01d5')){
                // U+01D5 through U+01DC carry both a diaeresis and a second accent, yet each still
                // folds to one plain 'U' or 'u', alternating between capital and small forms.
                ch = 'U';
            }
            else if(original.equals('\u01d6')){
                ch = 'u';
            }
            else if(original.equals('\u01d7')){
                ch = 'U';
            }
            else if(original.equals('\u01d8')){
                ch = 'u';
            }
            else if(original.equals('\u01d9')){
                ch = 'U';
            }
            else if(original.equals('\u01da')){
                ch = 'u';
            }
            else if(original.equals('\u01db')){
                ch = 'U';
            }
            else if(original.equals('\u01dc')){
                ch = 'u';
            }
            else if(original.equals('\u01de')){
                ch = 'A';
            }
            else if(original.equals('\u01df')){
                ch = 'a';
            }
            else if(original.equals('\u01e4')){
                ch = 'G';
            }
            else if(original.equals('\u01e5')){
                ch = 'g';
            }
            else if(original.equals('\u01e6')){
                ch = 'G';
            }
            else if(original.equals('\u01e7')){
                ch = 'g';
            }
            else if(original.equals('\u01e8')){
                ch = 'K';
            }
            else if(original.equals('\u01e9')){
                ch = 'k';
            }
            else if(original.equals('\u01ea')){
                ch = 'O';
            }
            else if(original.equals('\u01eb')){
                ch = 'o';
            }
            else if(original.equals('\u01ec')){
                ch = 'O';
            }
            else if(original.equals('\u01ed')){
                ch = 'o';
            }
            else if(original.equals('\u01f0')){
                ch = 'j';
            }
            else if(original.equals('\u0261')){
                // U+0261 is the only IPA letter listed. It becomes 'g'.
                ch = 'g';
            }
            else if(original.equals('\u02b9')){
                // The modifier letters from here to U+02DC fold to ASCII punctuation given as
                // numeric codes. 39 is the apostrophe, 34 the double quote, 94 the caret, 96 the
                // backtick, 95 the underscore and 126 the tilde. For example, U+02BC becomes 39
                // and U+02DC becomes 126.
                ch = 39;
            }
            else if(original.equals('\u02ba')){
                ch = 34;
            }
            else if(original.equals('\u02bc')){
                ch = 39;
            }
            else if(original.equals('\u02c4')){
                ch = 94;
            }
            else if(original.equals('\u02c6')){
                ch = 94;
            }
            else if(original.equals('\u02c8')){
                ch = 39;
            }
            else if(original.equals('\u02cb')){
                ch = 96;
            }
            else if(original.equals('\u02cd')){
                ch = 95;
            }
            else if(original.equals('\u02dc')){
                ch = 126;
            }
            else if(original.equals('\u0300')){
                // Combining marks are encoded as standalone punctuation, not merged with the
                // letter before them. A decomposed "e" followed by U+0300 therefore encodes as the
                // two bytes 'e' and 96. U+0301 has no branch, so "e" followed by U+0301 encodes as
                // 'e' and '?'.
                ch = 96;
            }
            else if(original.equals('\u0302')){
                ch = 94;
            }
            else if(original.equals('\u0303')){
                ch = 126;
            }
            else if(original.equals('\u030e')){
                ch = 34;
            }
            else if(original.equals('\u0331')){
                // Both combining low lines, U+0331 and U+0332, become 95, which is '_'.
                ch = 95;
            }
            else if(original.equals('\u0332')){
                ch = 95;
            }
            else if(original.equals('\u2000')){
                // The wide and narrow typographic spaces from U+2000 to U+2006 all become a plain
                // space. This keeps text the same length in bytes. U+2007 onward has no branch and
                // encodes as '?'.
                ch = ' ';
            }
            else if(original.equals('\u2001')){
                ch = ' ';
            }
            else if(original.equals('\u2002')){
                ch = ' ';
            }
            else if(original.equals('\u2003')){
                ch = ' ';
            }
            else if(original.equals('\u2004')){
                ch = ' ';
            }
            else if(original.equals('\u2005')){
                ch = ' ';
            }
            else if(original.equals('\u2006')){
                ch = ' ';
            }
            else if(original.equals('\u2010')){
                // Hyphen, non-breaking hyphen, en dash and em dash all become '-'. Dashes of
                // different lengths therefore become indistinguishable in the output.
                ch = '-';
            }
            else if(original.equals('\u2011')){
                ch = '-';
            }
            else if(original.equals('\u2013')){
                ch = '-';
            }
            else if(original.equals('\u2014')){
                ch = '-';
            }
            else if(original.equals('\u2018')){
                // Single quotation marks become 39 ('), the low-9 comma quote becomes 44 (','),
                // and the double quotation marks from U+201C to U+201E become 34 ('"').
                ch = 39;
            }
            else if(original.equals('\u2019')){
                ch = 39;
            }
            else if(original.equals('\u201a')){
                ch = 44;
            }
            else if(original.equals('\u201c')){
                ch = 34;
            }
            else if(original.equals('\u201d')){
                ch = 34;
            }
            else if(original.equals('\u201e')){
                ch = 34;
            }
            else if(original.equals('\u2022')){
                // A bullet becomes 46 ('.'). On the next branch, an ellipsis also becomes a single
                // '.', not three, because each char produces exactly one byte.
                ch = 46;
            }
            else if(original.equals('\u2026')){
                ch = 46;
            }
            else if(original.equals('\u2032')){
                // Prime and reversed prime become the apostrophe (39) and the backtick (96).
                // Single angle quotation marks become '<' (60) and '>' (62).
                ch = 39;
            }
            else if(original.equals('\u2035')){
                ch = 96;
            }
            else if(original.equals('\u2039')){
                ch = 60;
            }
            else if(original.equals('\u203a')){
                ch = 62;
            }
            else if(original.equals('\u203e')){
                // U+203E is one of only two folded chars that survive a round trip. It encodes to
                // 126, and charMap maps key 126 back to 8254, which is 0x203E. A plain '~' also
                // encodes to 126, so it decodes as U+203E rather than as '~'.
                ch = 126;
            }
            else if(original.equals('\u2122')){
                // The trade mark sign keeps only 'T', following the single-byte rule used for
                // ligatures.
                ch = 'T';
            }
            else if(original.equals('\u2207')){
                // U+2207 encodes to 127, and charMap maps key 127 to 8711, which is 0x2207, so
                // this char decodes back to itself. Only this branch yields byte 127, because the
                // input char U+007F itself falls through to '?'.
                ch = 127;
            }
            else if(original.equals('\uff01')){
                // Across the fullwidth block, each branch assigns the fullwidth code point minus
                // 0xFEE0. For example, U+FF21 is 65313, and 65313 − 65248 = 65, which is 'A'.
                // U+FF01 likewise becomes 33, which is '!'.
                ch = 33;
            }
            else if(original.equals('\uff02')){
                ch = 34;
            }
            else if(original.equals('\uff03')){
                ch = 35;
            }
            else if(original.equals('\uff04')){
                ch = 36;
            }
            else if(original.equals('\uff05')){
                ch = 37;
            }
            else if(original.equals('\uff06')){
                ch = 38;
            }
            else if(original.equals('\uff07')){
                ch = 39;
            }
            else if(original.equals('\uff08')){
                ch = 40;
            }
            else if(original.equals('\uff09')){
                ch = 41;
            }
            else if(original.equals('\uff0a')){
                ch = 42;
            }
            else if(original.equals('\uff0b')){
                ch = 43;
            }
            else if(original.equals('\uff0c')){
                ch = 44;
            }
            else if(original.equals('\uff0d')){
                ch = 45;
            }
            else if(original.equals('\uff0e')){
                ch = 46;
            }
            else if(original.equals('\uff0f')){
                ch = 47;
            }
            else if(original.equals('\uff10')){
                ch = 48;
            }
            else if(original.equals('\uff11')){
                ch = 49;
            }
            else if(original.equals('\uff12')){
                ch = 50;
            }
            else if(original.equals('\uff13')){
                ch = 51;
            }
            else if(original.equals('\uff14')){
                ch = 52;
            }
            else if(original.equals('\uff15')){
                ch = 53;
            }
            else if(original.equals('\uff16')){
                ch = 54;
            }
            else if(original.equals('\uff17')){
                ch = 55;
            }
            else if(original.equals('\uff18')){
                ch = 56;
            }
            else if(original.equals('\uff19')){
                ch = 57;
            }
            else if(original.equals('\uff1a')){
                ch = 58;
            }
            else if(original.equals('\uff1b')){
                ch = 59;
            }
            else if(original.equals('\uff1c')){
                ch = 60;
            }
            else if(original.equals('\uff1d')){
                ch = 61;
            }
            else if(original.equals('\uff1e')){
                // U+FF1F has no branch, so a fullwidth question mark takes the final else and
                // becomes '?'. That is also what the offset rule would give. The chain then
                // resumes at U+FF20, which becomes 64 ('@').
                ch = 62;
            }
            else if(original.equals('\uff20')){
                ch = 64;
            }
            else if(original.equals('\uff21')){
                ch = 65;
            }
            else if(original.equals('\uff22')){
                ch = 66;
            }
            else if(original.equals('\uff23')){
                ch = 67;
            }
            else if(original.equals('\uff24')){
                ch = 68;
            }
            else if(original.equals('\uff25')){
                ch = 69;
            }
            else if(original.equals('\uff26')){
                ch = 70;
            }
            else if(original.equals('\uff27')){
                ch = 71;
            }
            else if(original.equals('\uff28')){
                ch = 72;
            }
            else if(original.equals('\uff29')){
                ch = 73;
            }
            else if(original.equals('\uff2a')){
                ch = 74;
            }
            else if(original.equals('\uff2b')){
                ch = 75;
            }
            else if(original.equals('\uff2c')){
                ch = 76;
            }
            else if(original.equals('\uff2d')){
                ch = 77;
            }
            else if(original.equals('\uff2e')){
                ch = 78;
            }
            else if(original.equals('\uff2f')){
                ch = 79;
            }
            else if(original.equals('\uff30')){
                ch = 80;
            }
            else if(original.equals('\uff31')){
                ch = 81;
            }
            else if(original.equals('\uff32')){
                ch = 82;
            }
            else if(original.equals('\uff33')){
                ch = 83;
            }
            else if(original.equals('\uff34')){
                ch = 84;
            }
            else if(original.equals('\uff35')){
                ch = 85;
            }
            else if(original.equals('\uff36')){
                ch = 86;
            }
            else if(original.equals('\uff37')){
                ch = 87;
            }
            else if(original.equals('\uff38')){
                ch = 88;
            }
            else if(original.equals('\uff39')){
                ch = 89;
            }
            else if(original.equals('\uff3a')){
                ch = 90;
            }
            else if(original.equals('\uff3b')){
                ch = 91;
            }
            else if(original.equals('\uff3c')){
                // U+FF3C becomes 92, the ASCII backslash, following the same 0xFEE0 offset.
                ch = 92;
            }
            else if(original.equals('\uff3d')){
                ch = 93;
            }
            else if(original.equals('\uff3e')){
                ch = 94;
            }
            else if(original.equals('\uff3f')){
                ch = 95;
            }
            else if(original.equals('\uff40')){
                ch = 96;
            }
            else if(original.equals('\uff41')){
                ch = 97;
            }
            else if(original.equals('\uff42')){
                ch = 98;
            }
            else if(original.equals('\uff43')){
                ch = 99;
            }
            else if(original.equals('\uff44')){
                ch = 100;
            }
            else if(original.equals('\uff45')){
                ch = 101;
            }
            else if(original.equals('\uff46')){
                ch = 102;
            }
            else if(original.equals('\uff47')){
                ch = 103;
            }
            else if(original.equals('\uff48')){
                ch = 104;
            }
            else if(original.equals('\uff49')){
                ch = 105;
            }
            else if(original.equals('\uff4a')){
                ch = 106;
            }
            else if(original.equals('\uff4b')){
                ch = 107;
            }
            else if(original.equals('\uff4c')){
                ch = 108;
            }
            else if(original.equals('\uff4d')){
                ch = 109;
            }
            else if(original.equals('\uff4e')){
                ch = 110;
            }
            else if(original.equals('\uff4f')){
                ch = 111;
            }
            else if(original.equals('\uff50')){
                ch = 112;
            }
            else if(original.equals('\uff51')){
                ch = 113;
            }
            else if(original.equals('\uff52')){
                ch = 114;
            }
            else if(original.equals('\uff53')){
                ch = 115;
            }
            else if(original.equals('\uff54')){
                ch = 116;
            }
            else if(original.equals('\uff55')){
                ch = 117;
            }
            else if(original.equals('\uff56')){
                ch = 118;
            }
            else if(original.equals('\uff57')){
                ch = 119;
            }
            else if(original.equals('\uff58')){
                ch = 120;
            }
            else if(original.equals('\uff59')){
                ch = 121;
            }
            else if(original.equals('\uff5a')){
                ch = 122;
            }
            else if(original.equals('\uff5b')){
                ch = 123;
            }
            else if(original.equals('\uff5c')){
                ch = 124;
            }
            else if(original.equals('\uff5d')){
                ch = 125;
            }
            else if(original.equals('\uff5e')){
                // U+FF5E, the last listed fullwidth form, becomes 126 ('~'). U+FF5F and all later
                // code points go to the final else.
                ch = 126;
            }
            else{
                // Every char at or above U+007F that is not listed ends here, including Greek,
                // Cyrillic, CJK, currency signs such as U+00A3, and C1 control chars. The byte 63
                // this produces is the same one charMap returns when decoding any byte from 128 to
                // 255.
                ch = '?';
            }
        }

        // Narrowing the char to a byte keeps only its low eight bits. This is lossless here,
        // because by this point ch is either an unchanged char below 0x7F or an ASCII value of at
        // most 127, so the result is never negative.
        return (byte)ch;
    }

    // Fields
    public static HashMap<Integer, Integer> charMap = new HashMap<Integer,Integer>();

    static {
        // The static initializer runs once, when the class is initialized, so the table is
        // complete before any decodeByte call. The field initializer above it must come first in
        // the source. If this block came before the field declaration, the puts would hit a null
        // map. Keys 0 to 35 map to themselves, matching encodeChar, which leaves those chars
        // unchanged.
        AccentFoldingEncoding.charMap.put(0, 0);
        AccentFoldingEncoding.charMap.put(1, 1);
        AccentFoldingEncoding.charMap.put(2, 2);
        AccentFoldingEncoding.charMap.put(3, 3);
        AccentFoldingEncoding.charMap.put(4, 4);
        AccentFoldingEncoding.charMap.put(5, 5);
        AccentFoldingEncoding.charMap.put(6, 6);
        AccentFoldingEncoding.charMap.put(7, 7);
        AccentFoldingEncoding.charMap.put(8, 8);
        AccentFoldingEncoding.charMap.put(9, 9);
        AccentFoldingEncoding.charMap.put(10, 10);
        AccentFoldingEncoding.charMap.put(11, 11);
        AccentFoldingEncoding.charMap.put(12, 12);
        AccentFoldingEncoding.charMap.put(13, 13);
        AccentFoldingEncoding.charMap.put(14, 14);
        AccentFoldingEncoding.charMap.put(15, 15);
        AccentFoldingEncoding.charMap.put(16, 16);
        AccentFoldingEncoding.charMap.put(17, 17);
        AccentFoldingEncoding.charMap.put(18, 18);
        AccentFoldingEncoding.charMap.put(19, 19);
        AccentFoldingEncoding.charMap.put(20, 20);
        AccentFoldingEncoding.charMap.put(21, 21);
        AccentFoldingEncoding.charMap.put(22, 22);
        AccentFoldingEncoding.charMap.put(23, 23);
        AccentFoldingEncoding.charMap.put(24, 24);
        AccentFoldingEncoding.charMap.put(25, 25);
        AccentFoldingEncoding.charMap.put(26, 26);
        AccentFoldingEncoding.charMap.put(27, 27);
        AccentFoldingEncoding.charMap.put(28, 28);
        AccentFoldingEncoding.charMap.put(29, 29);
        AccentFoldingEncoding.charMap.put(30, 30);
        AccentFoldingEncoding.charMap.put(31, 31);
        AccentFoldingEncoding.charMap.put(32, 32);
        AccentFoldingEncoding.charMap.put(33, 33);
        AccentFoldingEncoding.charMap.put(34, 34);
        AccentFoldingEncoding.charMap.put(35, 35);
        // Key 36 decodes to 164, which is U+00A4, not to '$'. That is the same char encodeChar
        // folds to '$' (36). Encoding '$' and then decoding it therefore yields U+00A4, whereas
        // encoding U+00A4 and then decoding it returns U+00A4 itself.
        AccentFoldingEncoding.charMap.put(36, 164);
        AccentFoldingEncoding.charMap.put(37, 37);
        AccentFoldingEncoding.charMap.put(38, 38);
        AccentFoldingEncoding.charMap.put(39, 39);
        AccentFoldingEncoding.charMap.put(40, 40);
        AccentFoldingEncoding.charMap.put(41, 41);
        AccentFoldingEncoding.charMap.put(42, 42);
        AccentFoldingEncoding.charMap.put(43, 43);
        AccentFoldingEncoding.charMap.put(44, 44);
        AccentFoldingEncoding.charMap.put(45, 45);
        AccentFoldingEncoding.charMap.put(46, 46);
        AccentFoldingEncoding.charMap.put(47, 47);
        AccentFoldingEncoding.charMap.put(48, 48);
        AccentFoldingEncoding.charMap.put(49, 49);
        AccentFoldingEncoding.charMap.put(50, 50);
        AccentFoldingEncoding.charMap.put(51, 51);
        AccentFoldingEncoding.charMap.put(52, 52);
        AccentFoldingEncoding.charMap.put(53, 53);
        AccentFoldingEncoding.charMap.put(54, 54);
        AccentFoldingEncoding.charMap.put(55, 55);
        AccentFoldingEncoding.charMap.put(56, 56);
        AccentFoldingEncoding.charMap.put(57, 57);
        AccentFoldingEncoding.charMap.put(58, 58);
        AccentFoldingEncoding.charMap.put(59, 59);
        AccentFoldingEncoding.charMap.put(60, 60);
        AccentFoldingEncoding.charMap.put(61, 61);
        AccentFoldingEncoding.charMap.put(62, 62);
        AccentFoldingEncoding.charMap.put(63, 63);
        AccentFoldingEncoding.charMap.put(64, 64);
        // Keys 37 to 125, which include all ASCII letters and digits, map to themselves. Plain
        // ASCII text outside the '$', '~' and DEL positions therefore decodes exactly as it was
        // encoded.
        AccentFoldingEncoding.charMap.put(65, 65);
        AccentFoldingEncoding.charMap.put(66, 66);
        AccentFoldingEncoding.charMap.put(67, 67);
        AccentFoldingEncoding.charMap.put(68, 68);
        AccentFoldingEncoding.charMap.put(69, 69);
        AccentFoldingEncoding.charMap.put(70, 70);
        AccentFoldingEncoding.charMap.put(71, 71);
        AccentFoldingEncoding.charMap.put(72, 72);
        AccentFoldingEncoding.charMap.put(73, 73);
        AccentFoldingEncoding.charMap.put(74, 74);
        AccentFoldingEncoding.charMap.put(75, 75);
        AccentFoldingEncoding.charMap.put(76, 76);
        AccentFoldingEncoding.charMap.put(77, 77);
        AccentFoldingEncoding.charMap.put(78, 78);
        AccentFoldingEncoding.charMap.put(79, 79);
        AccentFoldingEncoding.charMap.put(80, 80);
        AccentFoldingEncoding.charMap.put(81, 81);
        AccentFoldingEncoding.charMap.put(82, 82);
        AccentFoldingEncoding.charMap.put(83, 83);
        AccentFoldingEncoding.charMap.put(84, 84);
        AccentFoldingEncoding.charMap.put(85, 85);
        AccentFoldingEncoding.charMap.put(86, 86);
        AccentFoldingEncoding.charMap.put(87, 87);
        AccentFoldingEncoding.charMap.put(88, 88);
        AccentFoldingEncoding.charMap.put(89, 89);
        AccentFoldingEncoding.charMap.put(90, 90);
        AccentFoldingEncoding.charMap.put(91, 91);
        AccentFoldingEncoding.charMap.put(92, 92);
        AccentFoldingEncoding.charMap.put(93, 93);
        AccentFoldingEncoding.charMap.put(94, 94);
        AccentFoldingEncoding.charMap.put(95, 95);
        AccentFoldingEncoding.charMap.put(96, 96);
        AccentFoldingEncoding.charMap.put(97, 97);
        AccentFoldingEncoding.charMap.put(98, 98);
        AccentFoldingEncoding.charMap.put(99, 99);
        AccentFoldingEncoding.charMap.put(100, 100);
        AccentFoldingEncoding.charMap.put(101, 101);
        AccentFoldingEncoding.charMap.put(102, 102);
        AccentFoldingEncoding.charMap.put(103, 103);
        AccentFoldingEncoding.charMap.put(104, 104);
        AccentFoldingEncoding.charMap.put(105, 105);
        AccentFoldingEncoding.charMap.put(106, 106);
        AccentFoldingEncoding.charMap.put(107, 107);
        AccentFoldingEncoding.charMap.put(108, 108);
        AccentFoldingEncoding.charMap.put(109, 109);
        AccentFoldingEncoding.charMap.put(110, 110);
        AccentFoldingEncoding.charMap.put(111, 111);
        AccentFoldingEncoding.charMap.put(112, 112);
        AccentFoldingEncoding.charMap.put(113, 113);
        AccentFoldingEncoding.charMap.put(114, 114);
        AccentFoldingEncoding.charMap.put(115, 115);
        AccentFoldingEncoding.charMap.put(116, 116);
        AccentFoldingEncoding.charMap.put(117, 117);
        AccentFoldingEncoding.charMap.put(118, 118);
        AccentFoldingEncoding.charMap.put(119, 119);
        AccentFoldingEncoding.charMap.put(120, 120);
        AccentFoldingEncoding.charMap.put(121, 121);
        AccentFoldingEncoding.charMap.put(122, 122);
        AccentFoldingEncoding.charMap.put(123, 123);
        AccentFoldingEncoding.charMap.put(124, 124);
        AccentFoldingEncoding.charMap.put(125, 125);
        // Key 126 decodes to U+203E (8254), so the tilde position holds that char, not '~'. This
        // matches the branch in encodeChar that sends U+203E to 126.
        AccentFoldingEncoding.charMap.put(126, 8254);
        // Key 127 decodes to U+2207 (8711), the counterpart of the encodeChar branch that sends
        // U+2207 to 127.
        AccentFoldingEncoding.charMap.put(127, 8711);
        // Every upper-half key from 128 to 255 decodes to 63 ('?'). encodeChar never produces
        // these bytes, so they appear only in input that came from elsewhere, and any such byte
        // reads as a question mark.
        AccentFoldingEncoding.charMap.put(128, 63);
        AccentFoldingEncoding.charMap.put(129, 63);
        AccentFoldingEncoding.charMap.put(130, 63);
        AccentFoldingEncoding.charMap.put(131, 63);
        AccentFoldingEncoding.charMap.put(132, 63);
        AccentFoldingEncoding.charMap.put(133, 63);
        AccentFoldingEncoding.charMap.put(134, 63);
        AccentFoldingEncoding.charMap.put(135, 63);
        AccentFoldingEncoding.charMap.put(136, 63);
        AccentFoldingEncoding.charMap.put(137, 63);
        AccentFoldingEncoding.charMap.put(138, 63);
        AccentFoldingEncoding.charMap.put(139, 63);
        AccentFoldingEncoding.charMap.put(140, 63);
        AccentFoldingEncoding.charMap.put(141, 63);
        AccentFoldingEncoding.charMap.put(142, 63);
        AccentFoldingEncoding.charMap.put(143, 63);
        AccentFoldingEncoding.charMap.put(144, 63);
        AccentFoldingEncoding.charMap.put(145, 63);
        AccentFoldingEncoding.charMap.put(146, 63);
        AccentFoldingEncoding.charMap.put(147, 63);
        AccentFoldingEncoding.charMap.put(148, 63);
        AccentFoldingEncoding.charMap.put(149, 63);
        AccentFoldingEncoding.charMap.put(150, 63);
        AccentFoldingEncoding.charMap.put(151, 63);
        AccentFoldingEncoding.charMap.put(152, 63);
        AccentFoldingEncoding.charMap.put(153, 63);
        AccentFoldingEncoding.charMap.put(154, 63);
        AccentFoldingEncoding.charMap.put(155, 63);
        AccentFoldingEncoding.charMap.put(156, 63);
        AccentFoldingEncoding.charMap.put(157, 63);
        AccentFoldingEncoding.charMap.put(158, 63);
        AccentFoldingEncoding.charMap.put(159, 63);
        AccentFoldingEncoding.charMap.put(160, 63);
        AccentFoldingEncoding.charMap.put(161, 63);
        AccentFoldingEncoding.charMap.put(162, 63);
        AccentFoldingEncoding.charMap.put(163, 63);
        AccentFoldingEncoding.charMap.put(164, 63);
        AccentFoldingEncoding.charMap.put(165, 63);
        AccentFoldingEncoding.charMap.put(166, 63);
        AccentFoldingEncoding.charMap.put(167, 63);
        AccentFoldingEncoding.charMap.put(168, 63);
        AccentFoldingEncoding.charMap.put(169, 63);
        AccentFoldingEncoding.charMap.put(170, 63);
        AccentFoldingEncoding.charMap.put(171, 63);
        AccentFoldingEncoding.charMap.put(172, 63);
        AccentFoldingEncoding.charMap.put(173, 63);
        AccentFoldingEncoding.charMap.put(174, 63);
        AccentFoldingEncoding.charMap.put(175, 63);
        AccentFoldingEncoding.charMap.put(176, 63);
        AccentFoldingEncoding.charMap.put(177, 63);
        AccentFoldingEncoding.charMap.put(178, 63);
        AccentFoldingEncoding.charMap.put(179, 63);
        AccentFoldingEncoding.charMap.put(180, 63);
        AccentFoldingEncoding.charMap.put(181, 63);
        AccentFoldingEncoding.charMap.put(182, 63);
        AccentFoldingEncoding.charMap.put(183, 63);
        AccentFoldingEncoding.charMap.put(184, 63);
        AccentFoldingEncoding.charMap.put(185, 63);
        AccentFoldingEncoding.charMap.put(186, 63);
        AccentFoldingEncoding.charMap.put(187, 63);
        AccentFoldingEncoding.charMap.put(188, 63);
        AccentFoldingEncoding.charMap.put(189, 63);
        AccentFoldingEncoding.charMap.put(190, 63);
        AccentFoldingEncoding.charMap.put(191, 63);
        AccentFoldingEncoding.charMap.put(192, 63);
        AccentFoldingEncoding.charMap.put(193, 63);
        AccentFoldingEncoding.charMap.put(194, 63);
        AccentFoldingEncoding.charMap.put(195, 63);
        AccentFoldingEncoding.charMap.put(196, 63);
        AccentFoldingEncoding.charMap.put(197, 63);
        AccentFoldingEncoding.charMap.put(198, 63);
        AccentFoldingEncoding.charMap.put(199, 63);
        AccentFoldingEncoding.charMap.put(200, 63);
        AccentFoldingEncoding.charMap.put(201, 63);
        AccentFoldingEncoding.charMap.put(202, 63);
        AccentFoldingEncoding.charMap.put(203, 63);
        AccentFoldingEncoding.charMap.put(204, 63);
        AccentFoldingEncoding.charMap.put(205, 63);
        AccentFoldingEncoding.charMap.put(206, 63);
        AccentFoldingEncoding.charMap.put(207, 63);
        AccentFoldingEncoding.charMap.put(208, 63);
        AccentFoldingEncoding.charMap.put(209, 63);
        AccentFoldingEncoding.charMap.put(210, 63);
        AccentFoldingEncoding.charMap.put(211, 63);
        AccentFoldingEncoding.charMap.put(212, 63);
        AccentFoldingEncoding.charMap.put(213, 63);
        AccentFoldingEncoding.charMap.put(214, 63);
        AccentFoldingEncoding.charMap.put(215, 63);
        AccentFoldingEncoding.charMap.put(216, 63);
        AccentFoldingEncoding.charMap.put(217, 63);
        AccentFoldingEncoding.charMap.put(218, 63);
        AccentFoldingEncoding.charMap.put(219, 63);
        AccentFoldingEncoding.charMap.put(220, 63);
        AccentFoldingEncoding.charMap.put(221, 63);
        AccentFoldingEncoding.charMap.put(222, 63);
        AccentFoldingEncoding.charMap.put(223, 63);
        AccentFoldingEncoding.charMap.put(224, 63);
        AccentFoldingEncoding.charMap.put(225, 63);
        AccentFoldingEncoding.charMap.put(226, 63);
        AccentFoldingEncoding.charMap.put(227, 63);
        AccentFoldingEncoding.charMap.put(228, 63);
        AccentFoldingEncoding.charMap.put(229, 63);
        AccentFoldingEncoding.charMap.put(230, 63);
        AccentFoldingEncoding.charMap.put(231, 63);
        AccentFoldingEncoding.charMap.put(232, 63);
        AccentFoldingEncoding.charMap.put(233, 63);
        AccentFoldingEncoding.charMap.put(234, 63);
        AccentFoldingEncoding.charMap.put(235, 63);
        AccentFoldingEncoding.charMap.put(236, 63);
        AccentFoldingEncoding.charMap.put(237, 63);
        AccentFoldingEncoding.charMap.put(238, 63);
        AccentFoldingEncoding.charMap.put(239, 63);
        AccentFoldingEncoding.charMap.put(240, 63);
        AccentFoldingEncoding.charMap.put(241, 63);
        AccentFoldingEncoding.charMap.put(242, 63);
        AccentFoldingEncoding.charMap.put(243, 63);
        AccentFoldingEncoding.charMap.put(244, 63);
        AccentFoldingEncoding.charMap.put(245, 63);
        AccentFoldingEncoding.charMap.put(246, 63);
        AccentFoldingEncoding.charMap.put(247, 63);
        AccentFoldingEncoding.charMap.put(248, 63);
        AccentFoldingEncoding.charMap.put(249, 63);
        AccentFoldingEncoding.charMap.put(250, 63);
        AccentFoldingEncoding.charMap.put(251, 63);
        AccentFoldingEncoding.charMap.put(252, 63);
        AccentFoldingEncoding.charMap.put(253, 63);
        AccentFoldingEncoding.charMap.put(254, 63);
        // Key 255 is the last entry, which completes all 256 keys that the 0xFF mask in decodeByte
        // can produce. Removing any of the keys from 0 to 255 would make decoding that byte throw.
        AccentFoldingEncoding.charMap.put(255, 63);
    }
}
