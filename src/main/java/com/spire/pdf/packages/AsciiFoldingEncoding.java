/*
 * Maps each of the 256 byte values to one fixed character code and back, and when encoding, folds
 * characters that have no byte of their own onto plain ASCII. The static initializer writes the
 * byte-to-character table and then inverts it, so both lookups exist before any instance is made
 * and are shared by every instance. decodeByte is a single lookup on the unsigned byte. encodeChar
 * tries the inverted table first and falls back to a switch of ASCII replacements, with '?' for
 * anything unlisted. Encoding is therefore lossy: a folded character decodes back as its ASCII
 * replacement, not as the original.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Subclass of SingleByteEncoding that overrides two per-character methods, decodeByte and
 * encodeChar. It holds no instance fields, so every instance behaves the same and reads the same
 * two static maps.
 */
public class AsciiFoldingEncoding extends SingleByteEncoding
{
    /**
     * Byte-to-character table keyed by the unsigned byte value 0–255. After static initialization
     * it holds exactly 256 entries, one per possible byte, which is what lets decodeByte unbox the
     * lookup result without a null check. Keys 0–160, 164 and 173 map to themselves; every other
     * key maps to a code above 255.
     */
    public static HashMap<Integer, Integer> byteToChar = new HashMap<Integer, Integer>();
    /**
     * Inverse of byteToChar, keyed by character code. It is not written by hand: the loop at the
     * end of the static block derives it, so a change to byteToChar carries over automatically.
     * The 256 values in byteToChar are all distinct, so this map also ends up with 256 entries,
     * and each maps back to the byte it came from.
     */
    public static HashMap<Integer, Integer> charToByte = new HashMap<Integer, Integer>();
    /**
     * Runs once when the class is initialized, before any constructor or method can use the maps.
     * The put calls must come before the inversion loop below; moving the loop earlier would leave
     * charToByte empty, and then every character, even plain ASCII such as 'A', would go through
     * the switch and come out as 63 from its default.
     */
    static
    {
        // Bytes 0 through 160 map to the identical code. Across this whole range decodeByte(b)
        // returns (char) b, and through the inverted map encodeChar((char) b) returns b. For
        // example, byte 65 decodes to 'A' and 'A' encodes back to 65.
        byteToChar.put( 0, 0 );
        byteToChar.put( 1, 1 );
        byteToChar.put( 2, 2 );
        byteToChar.put( 3, 3 );
        byteToChar.put( 4, 4 );
        byteToChar.put( 5, 5 );
        byteToChar.put( 6, 6 );
        byteToChar.put( 7, 7 );
        byteToChar.put( 8, 8 );
        byteToChar.put( 9, 9 );
        byteToChar.put( 10, 10 );
        byteToChar.put( 11, 11 );
        byteToChar.put( 12, 12 );
        byteToChar.put( 13, 13 );
        byteToChar.put( 14, 14 );
        byteToChar.put( 15, 15 );
        byteToChar.put( 16, 16 );
        byteToChar.put( 17, 17 );
        byteToChar.put( 18, 18 );
        byteToChar.put( 19, 19 );
        byteToChar.put( 20, 20 );
        byteToChar.put( 21, 21 );
        byteToChar.put( 22, 22 );
        byteToChar.put( 23, 23 );
        byteToChar.put( 24, 24 );
        byteToChar.put( 25, 25 );
        byteToChar.put( 26, 26 );
        byteToChar.put( 27, 27 );
        byteToChar.put( 28, 28 );
        byteToChar.put( 29, 29 );
        byteToChar.put( 30, 30 );
        byteToChar.put( 31, 31 );
        byteToChar.put( 32, 32 );
        byteToChar.put( 33, 33 );
        byteToChar.put( 34, 34 );
        byteToChar.put( 35, 35 );
        byteToChar.put( 36, 36 );
        byteToChar.put( 37, 37 );
        byteToChar.put( 38, 38 );
        byteToChar.put( 39, 39 );
        byteToChar.put( 40, 40 );
        byteToChar.put( 41, 41 );
        byteToChar.put( 42, 42 );
        byteToChar.put( 43, 43 );
        byteToChar.put( 44, 44 );
        byteToChar.put( 45, 45 );
        byteToChar.put( 46, 46 );
        byteToChar.put( 47, 47 );
        byteToChar.put( 48, 48 );
        byteToChar.put( 49, 49 );
        byteToChar.put( 50, 50 );
        byteToChar.put( 51, 51 );
        byteToChar.put( 52, 52 );
        byteToChar.put( 53, 53 );
        byteToChar.put( 54, 54 );
        byteToChar.put( 55, 55 );
        byteToChar.put( 56, 56 );
        byteToChar.put( 57, 57 );
        byteToChar.put( 58, 58 );
        byteToChar.put( 59, 59 );
        byteToChar.put( 60, 60 );
        byteToChar.put( 61, 61 );
        byteToChar.put( 62, 62 );
        byteToChar.put( 63, 63 );
        byteToChar.put( 64, 64 );
        byteToChar.put( 65, 65 );
        byteToChar.put( 66, 66 );
        byteToChar.put( 67, 67 );
        byteToChar.put( 68, 68 );
        byteToChar.put( 69, 69 );
        byteToChar.put( 70, 70 );
        byteToChar.put( 71, 71 );
        byteToChar.put( 72, 72 );
        byteToChar.put( 73, 73 );
        byteToChar.put( 74, 74 );
        byteToChar.put( 75, 75 );
        byteToChar.put( 76, 76 );
        byteToChar.put( 77, 77 );
        byteToChar.put( 78, 78 );
        byteToChar.put( 79, 79 );
        byteToChar.put( 80, 80 );
        byteToChar.put( 81, 81 );
        byteToChar.put( 82, 82 );
        byteToChar.put( 83, 83 );
        byteToChar.put( 84, 84 );
        byteToChar.put( 85, 85 );
        byteToChar.put( 86, 86 );
        byteToChar.put( 87, 87 );
        byteToChar.put( 88, 88 );
        byteToChar.put( 89, 89 );
        byteToChar.put( 90, 90 );
        byteToChar.put( 91, 91 );
        byteToChar.put( 92, 92 );
        byteToChar.put( 93, 93 );
        byteToChar.put( 94, 94 );
        byteToChar.put( 95, 95 );
        byteToChar.put( 96, 96 );
        byteToChar.put( 97, 97 );
        byteToChar.put( 98, 98 );
        byteToChar.put( 99, 99 );
        byteToChar.put( 100, 100 );
        byteToChar.put( 101, 101 );
        byteToChar.put( 102, 102 );
        byteToChar.put( 103, 103 );
        byteToChar.put( 104, 104 );
        byteToChar.put( 105, 105 );
        byteToChar.put( 106, 106 );
        byteToChar.put( 107, 107 );
        byteToChar.put( 108, 108 );
        byteToChar.put( 109, 109 );
        byteToChar.put( 110, 110 );
        byteToChar.put( 111, 111 );
        byteToChar.put( 112, 112 );
        byteToChar.put( 113, 113 );
        byteToChar.put( 114, 114 );
        byteToChar.put( 115, 115 );
        byteToChar.put( 116, 116 );
        byteToChar.put( 117, 117 );
        byteToChar.put( 118, 118 );
        byteToChar.put( 119, 119 );
        byteToChar.put( 120, 120 );
        byteToChar.put( 121, 121 );
        byteToChar.put( 122, 122 );
        byteToChar.put( 123, 123 );
        byteToChar.put( 124, 124 );
        byteToChar.put( 125, 125 );
        byteToChar.put( 126, 126 );
        byteToChar.put( 127, 127 );
        byteToChar.put( 128, 128 );
        byteToChar.put( 129, 129 );
        byteToChar.put( 130, 130 );
        byteToChar.put( 131, 131 );
        byteToChar.put( 132, 132 );
        byteToChar.put( 133, 133 );
        byteToChar.put( 134, 134 );
        byteToChar.put( 135, 135 );
        byteToChar.put( 136, 136 );
        byteToChar.put( 137, 137 );
        byteToChar.put( 138, 138 );
        byteToChar.put( 139, 139 );
        byteToChar.put( 140, 140 );
        byteToChar.put( 141, 141 );
        byteToChar.put( 142, 142 );
        byteToChar.put( 143, 143 );
        byteToChar.put( 144, 144 );
        byteToChar.put( 145, 145 );
        byteToChar.put( 146, 146 );
        byteToChar.put( 147, 147 );
        byteToChar.put( 148, 148 );
        byteToChar.put( 149, 149 );
        byteToChar.put( 150, 150 );
        byteToChar.put( 151, 151 );
        byteToChar.put( 152, 152 );
        byteToChar.put( 153, 153 );
        byteToChar.put( 154, 154 );
        byteToChar.put( 155, 155 );
        byteToChar.put( 156, 156 );
        byteToChar.put( 157, 157 );
        byteToChar.put( 158, 158 );
        byteToChar.put( 159, 159 );
        byteToChar.put( 160, 160 );
        // From byte 161 on, most entries map to codes far above 255. A character such as U+00A1
        // (161) is therefore not a key of charToByte, which is why encodeChar has to handle it in
        // the switch instead, where it folds to 33.
        byteToChar.put( 161, 63432 );
        byteToChar.put( 162, 63433 );
        byteToChar.put( 163, 63434 );
        // Byte 164 is one of the two upper bytes kept as an identity pair, so character U+00A4
        // round-trips through the table and needs no case in the switch.
        byteToChar.put( 164, 164 );
        byteToChar.put( 165, 63435 );
        byteToChar.put( 166, 63436 );
        byteToChar.put( 167, 63437 );
        byteToChar.put( 168, 63438 );
        byteToChar.put( 169, 63439 );
        byteToChar.put( 170, 63440 );
        byteToChar.put( 171, 63441 );
        // Not every value above 255 belongs to the run starting at 63432. Bytes 172, 187, 191 and
        // 193–242 (apart from 219–223) use a separate, lower run of codes. Each value still occurs
        // only once in the whole table.
        byteToChar.put( 172, 1548 );
        // Byte 173 is the other identity pair in the upper half, alongside byte 164: character
        // U+00AD encodes straight back to 173 through charToByte.
        byteToChar.put( 173, 173 );
        byteToChar.put( 174, 63442 );
        byteToChar.put( 175, 63443 );
        byteToChar.put( 176, 63444 );
        byteToChar.put( 177, 63445 );
        byteToChar.put( 178, 63446 );
        byteToChar.put( 179, 63447 );
        byteToChar.put( 180, 63448 );
        byteToChar.put( 181, 63449 );
        byteToChar.put( 182, 63450 );
        byteToChar.put( 183, 63451 );
        byteToChar.put( 184, 63452 );
        byteToChar.put( 185, 63453 );
        byteToChar.put( 186, 63454 );
        byteToChar.put( 187, 1563 );
        byteToChar.put( 188, 63455 );
        byteToChar.put( 189, 63456 );
        byteToChar.put( 190, 63457 );
        byteToChar.put( 191, 1567 );
        byteToChar.put( 192, 63458 );
        byteToChar.put( 193, 1569 );
        byteToChar.put( 194, 1570 );
        byteToChar.put( 195, 1571 );
        byteToChar.put( 196, 1572 );
        byteToChar.put( 197, 1573 );
        byteToChar.put( 198, 1574 );
        byteToChar.put( 199, 1575 );
        byteToChar.put( 200, 1576 );
        byteToChar.put( 201, 1577 );
        byteToChar.put( 202, 1578 );
        byteToChar.put( 203, 1579 );
        byteToChar.put( 204, 1580 );
        byteToChar.put( 205, 1581 );
        byteToChar.put( 206, 1582 );
        byteToChar.put( 207, 1583 );
        byteToChar.put( 208, 1584 );
        byteToChar.put( 209, 1585 );
        byteToChar.put( 210, 1586 );
        byteToChar.put( 211, 1587 );
        byteToChar.put( 212, 1588 );
        byteToChar.put( 213, 1589 );
        byteToChar.put( 214, 1590 );
        byteToChar.put( 215, 1591 );
        byteToChar.put( 216, 1592 );
        byteToChar.put( 217, 1593 );
        byteToChar.put( 218, 1594 );
        // Bytes 219–223 return to the high run (63459–63463), continuing from the value used for
        // byte 192. Nothing in the code relies on these values being consecutive; it only needs
        // each to be unique so the inversion stays one-to-one.
        byteToChar.put( 219, 63459 );
        byteToChar.put( 220, 63460 );
        byteToChar.put( 221, 63461 );
        byteToChar.put( 222, 63462 );
        byteToChar.put( 223, 63463 );
        byteToChar.put( 224, 1600 );
        byteToChar.put( 225, 1601 );
        byteToChar.put( 226, 1602 );
        byteToChar.put( 227, 1603 );
        byteToChar.put( 228, 1604 );
        byteToChar.put( 229, 1605 );
        byteToChar.put( 230, 1606 );
        byteToChar.put( 231, 1607 );
        byteToChar.put( 232, 1608 );
        byteToChar.put( 233, 1609 );
        byteToChar.put( 234, 1610 );
        byteToChar.put( 235, 1611 );
        byteToChar.put( 236, 1612 );
        byteToChar.put( 237, 1613 );
        byteToChar.put( 238, 1614 );
        byteToChar.put( 239, 1615 );
        byteToChar.put( 240, 1616 );
        byteToChar.put( 241, 1617 );
        byteToChar.put( 242, 1618 );
        byteToChar.put( 243, 63464 );
        byteToChar.put( 244, 63465 );
        byteToChar.put( 245, 63466 );
        byteToChar.put( 246, 63467 );
        byteToChar.put( 247, 63468 );
        byteToChar.put( 248, 63469 );
        byteToChar.put( 249, 63470 );
        byteToChar.put( 250, 63471 );
        byteToChar.put( 251, 63472 );
        byteToChar.put( 252, 63473 );
        byteToChar.put( 253, 63474 );
        byteToChar.put( 254, 63475 );
        // Last key. With 0–255 all present, any byte passed to decodeByte finds an entry after
        // masking. Removing a line here would make that lookup return null, and the unboxing cast
        // would then throw NullPointerException.
        byteToChar.put( 255, 63476 );

        // Reverse lookup: character code to byte
        for(Iterator it = byteToChar.entrySet().iterator();it.hasNext();)
        {
            // The iterator is raw, so each entry comes back as a plain Map.Entry and its key and
            // value as Object. The (int) casts turn each one into an Integer and unbox it, which
            // works because byteToChar is declared with Integer keys and values.
            Map.Entry entry = (Map.Entry) it.next() ;
            // Each pair is stored reversed. HashMap iteration order is unspecified, so if two
            // bytes were ever given the same character, the byte that character encodes to would
            // depend on that order. With the current table no value repeats, and no put overwrites
            // another.
            charToByte.put( (int)entry.getValue(), (int)entry.getKey());
        }
    }

    /**
     * Does no per-instance setup beyond the superclass call. All lookups go to the static maps, so
     * creating several instances never rebuilds the tables.
     */
    public AsciiFoldingEncoding() {
        // Passes the fixed number 28596 as the only argument to the SingleByteEncoding
        // constructor; nothing in this class reads it again.
        super( 28596 );
    }

    /// <summary>
    /// Returns the character for the given byte.
    /// </summary>
    @Override
    public char decodeByte(byte data) {
        // Java bytes are signed, so 255 & data first widens to int and keeps only the low eight
        // bits, turning -128..-1 into 128..255 to match the table keys. For example, byte -1
        // becomes 255, whose entry is 63476, returned as char 63476. Every stored value is below
        // 65536, so the int-to-char cast never truncates.
        return (char)(int)(byteToChar.get( 255 & data));
    }

    /// <summary>
    /// Returns the byte for the given character; characters outside the table
    /// are folded to a similar ASCII character, or '?' if none is known.
    /// </summary>
    @Override
    public byte encodeChar(char letter) {
        // Starts as 63, the '?' code. Every path below reassigns it, so this initial value only
        // matters if a branch is added that leaves result unset.
        byte result = (byte) 63;
        // The table is checked before any folding, so a character the byte table represents
        // exactly is never folded: 'A' gives 65 straight from the map. byteValue narrows the
        // stored 0–255 int to a signed byte, so table bytes of 128 and above come out negative.
        // For example, character 63476 maps to 255 and is returned as -1, which decodeByte masks
        // back to 255.
        if (charToByte.containsKey((int)letter))
            result = charToByte.get((int)letter).byteValue();
        else {
            // Reached only for characters with no entry in charToByte. Every result chosen here
            // lies between 32 and 126, so a folded character decodes as a plain ASCII character
            // rather than the original: encoding 'é' (U+00E9) gives 101, which decodes to 'e'. The
            // cases run in ascending code order.
            switch (letter) {
            // Latin-1 symbols from U+00A1 to U+00BB fold to a related ASCII sign, letter or digit.
            // Those in this range without a case, such as U+00A3, U+00A7 or U+00B0, fall to the
            // default and become '?'.
            case '\u00a1':
                result = (byte) 33; // Exclamation mark
                break;
            case '\u00a2':
                result = (byte) 99; // Latin Small letter C
                break;
            case '\u00a5':
                result = (byte) 89; // Latin Capital letter Y
                break;
            case '\u00a6':
                result = (byte) 124; // Vertical bar
                break;
            case '\u00a9':
                result = (byte) 67; // Latin Capital letter C
                break;
            case '\u00aa':
                result = (byte) 97; // Latin Small letter A
                break;
            // The double angle quotation marks U+00AB and U+00BB fold to the single ASCII signs
            // '<' and '>', because one character always yields exactly one byte.
            case '\u00ab':
                result = (byte) 60; // Less than sign
                break;
            case '\u00ae':
                result = (byte) 82; // Latin Capital letter R
                break;
            // Superscript two, three and one (U+00B2, U+00B3, U+00B9) become ordinary digits, so
            // 'm²' encodes as the bytes 109, 50, the same as 'm2'.
            case '\u00b2':
                result = (byte) 50; // Digit 2
                break;
            case '\u00b3':
                result = (byte) 51; // Digit 3
                break;
            case '\u00b7':
                result = (byte) 46; // Full stop
                break;
            case '\u00b8':
                result = (byte) 44; // Comma
                break;
            case '\u00b9':
                result = (byte) 49; // Digit 1
                break;
            case '\u00ba':
                result = (byte) 111; // Latin Small letter O
                break;
            case '\u00bb':
                result = (byte) 62; // Greater than sign
                break;
            // All seven capitals from U+00C0 to U+00C6 fold to 'A'. For the ligature U+00C6 that
            // drops its second letter, because encodeChar returns one byte per character.
            case '\u00c0':
            case '\u00c1':
            case '\u00c2':
            case '\u00c3':
            case '\u00c4':
            case '\u00c5':
            case '\u00c6':
                result = (byte) 65; // Latin Capital letter A
                break;
            // U+00C7 drops its cedilla and becomes 67, the same byte U+00A9 gives, so the two
            // cannot be told apart once encoded.
            case '\u00c7':
                result = (byte) 67; // Latin Capital letter C
                break;
            case '\u00c8':
            case '\u00c9':
            case '\u00ca':
            case '\u00cb':
                result = (byte) 69; // Latin Capital letter E
                break;
            case '\u00cc':
            case '\u00cd':
            case '\u00ce':
            case '\u00cf':
                result = (byte) 73; // Latin Capital letter I
                break;
            // U+00D0 becomes 'D'; unlike most capitals in this block, its lowercase partner gets
            // no matching case further down.
            case '\u00d0':
                result = (byte) 68; // Latin Capital letter D
                break;
            case '\u00d1':
                result = (byte) 78; // Latin Capital letter N
                break;
            case '\u00d2':
            case '\u00d3':
            case '\u00d4':
            case '\u00d5':
            case '\u00d6':
            // U+00D8 joins the O group, while U+00D7 just before it has no case and encodes as
            // '?'.
            case '\u00d8':
                result = (byte) 79; // Latin Capital letter O
                break;
            case '\u00d9':
            case '\u00da':
            case '\u00db':
            case '\u00dc':
                result = (byte) 85; // Latin Capital letter U
                break;
            // U+00DD is the last folded capital in this block; U+00DE and U+00DF have no case and
            // fall to '?'.
            case '\u00dd':
                result = (byte) 89; // Latin Capital letter Y
                break;
            // The lowercase groups from U+00E0 on mostly mirror the capital groups above: each
            // code is 0x20 higher and each result is 32 higher. For example, U+00C0 gives 65 and
            // U+00E0 gives 97.
            case '\u00e0':
            case '\u00e1':
            case '\u00e2':
            case '\u00e3':
            case '\u00e4':
            case '\u00e5':
            case '\u00e6':
                result = (byte) 97; // Latin Small letter A
                break;
            case '\u00e7':
                result = (byte) 99; // Latin Small letter C
                break;
            case '\u00e8':
            case '\u00e9':
            case '\u00ea':
            case '\u00eb':
                result = (byte) 101; // Latin Small letter E
                break;
            case '\u00ec':
            case '\u00ed':
            case '\u00ee':
            case '\u00ef':
                result = (byte) 105; // Latin Small letter I
                break;
            // U+00F0 breaks the mirroring of U+00D0. It has no case and encodes as '?', whereas
            // U+00D0 gives 'D'.
            case '\u00f1':
                result = (byte) 110; // Latin Small letter N
                break;
            case '\u00f2':
            case '\u00f3':
            case '\u00f4':
            case '\u00f5':
            case '\u00f6':
            case '\u00f8':
                result = (byte) 111; // Latin Small letter O
                break;
            case '\u00f9':
            case '\u00fa':
            case '\u00fb':
            case '\u00fc':
                result = (byte) 117; // Latin Small letter U
                break;
            // U+00FF is added to the y group although no capital case exists at U+00DF; its
            // capital form U+0178 is handled further down. U+00FE between them has no case and
            // becomes '?'.
            case '\u00fd':
            case '\u00ff':
                result = (byte) 121; // Latin Small letter Y
                break;
            // Latin Extended-A from U+0100 runs in capital/small pairs: the first code of a pair
            // folds to the ASCII capital and the next to the lowercase letter 32 higher. For
            // example, U+0100 gives 65 and U+0101 gives 97. Codes skipped in the run fall to the
            // default.
            case '\u0100':
                result = (byte) 65;
                break;
            case '\u0101':
                result = (byte) 97;
                break;
            case '\u0102':
                result = (byte) 65;
                break;
            case '\u0103':
                result = (byte) 97;
                break;
            case '\u0104':
                result = (byte) 65;
                break;
            case '\u0105':
                result = (byte) 97;
                break;
            case '\u0106':
                result = (byte) 67;
                break;
            case '\u0107':
                result = (byte) 99;
                break;
            case '\u0108':
                result = (byte) 67;
                break;
            case '\u0109':
                result = (byte) 99;
                break;
            case '\u010a':
                result = (byte) 67;
                break;
            case '\u010b':
                result = (byte) 99;
                break;
            case '\u010c':
                result = (byte) 67;
                break;
            case '\u010d':
                result = (byte) 99;
                break;
            case '\u010e':
                result = (byte) 68;
                break;
            case '\u010f':
                result = (byte) 100;
                break;
            case '\u0110':
                result = (byte) 68;
                break;
            case '\u0111':
                result = (byte) 100;
                break;
            case '\u0112':
                result = (byte) 69;
                break;
            case '\u0113':
                result = (byte) 101;
                break;
            case '\u0114':
                result = (byte) 69;
                break;
            case '\u0115':
                result = (byte) 101;
                break;
            case '\u0116':
                result = (byte) 69;
                break;
            case '\u0117':
                result = (byte) 101;
                break;
            case '\u0118':
                result = (byte) 69;
                break;
            case '\u0119':
                result = (byte) 101;
                break;
            case '\u011a':
                result = (byte) 69;
                break;
            case '\u011b':
                result = (byte) 101;
                break;
            case '\u011c':
                result = (byte) 71;
                break;
            case '\u011d':
                result = (byte) 103;
                break;
            case '\u011e':
                result = (byte) 71;
                break;
            case '\u011f':
                result = (byte) 103;
                break;
            case '\u0120':
                result = (byte) 71;
                break;
            case '\u0121':
                result = (byte) 103;
                break;
            case '\u0122':
                result = (byte) 71;
                break;
            case '\u0123':
                result = (byte) 103;
                break;
            case '\u0124':
                result = (byte) 72;
                break;
            case '\u0125':
                result = (byte) 104;
                break;
            case '\u0126':
                result = (byte) 72;
                break;
            case '\u0127':
                result = (byte) 104;
                break;
            case '\u0128':
                result = (byte) 73;
                break;
            case '\u0129':
                result = (byte) 105;
                break;
            case '\u012a':
                result = (byte) 73;
                break;
            case '\u012b':
                result = (byte) 105;
                break;
            case '\u012c':
                result = (byte) 73;
                break;
            case '\u012d':
                result = (byte) 105;
                break;
            case '\u012e':
                result = (byte) 73;
                break;
            case '\u012f':
                result = (byte) 105;
                break;
            // U+0130 and U+0131 fold to plain 'I' and 'i'. The next two codes, U+0132 and U+0133,
            // have no case, so they encode as '?'.
            case '\u0130':
                result = (byte) 73;
                break;
            case '\u0131':
                result = (byte) 105;
                break;
            case '\u0134':
                result = (byte) 74;
                break;
            case '\u0135':
                result = (byte) 106;
                break;
            case '\u0136':
                result = (byte) 75;
                break;
            case '\u0137':
                result = (byte) 107;
                break;
            // U+0138 has no case, so from here the pairs start on odd codes: U+0139 folds to 'L'
            // and U+013A to 'l'.
            case '\u0139':
                result = (byte) 76;
                break;
            case '\u013a':
                result = (byte) 108;
                break;
            case '\u013b':
                result = (byte) 76;
                break;
            case '\u013c':
                result = (byte) 108;
                break;
            case '\u013d':
                result = (byte) 76;
                break;
            case '\u013e':
                result = (byte) 108;
                break;
            // U+013F and U+0140 are skipped, so the L run continues at U+0141 and U+0142, and
            // those two skipped codes encode as '?'.
            case '\u0141':
                result = (byte) 76;
                break;
            case '\u0142':
                result = (byte) 108;
                break;
            case '\u0143':
                result = (byte) 78;
                break;
            case '\u0144':
                result = (byte) 110;
                break;
            case '\u0145':
                result = (byte) 78;
                break;
            case '\u0146':
                result = (byte) 110;
                break;
            case '\u0147':
                result = (byte) 78;
                break;
            case '\u0148':
                result = (byte) 110;
                break;
            // U+0149 to U+014B have no case and become '?'; from U+014C the pairs are back on even
            // codes, starting with O.
            case '\u014c':
                result = (byte) 79;
                break;
            case '\u014d':
                result = (byte) 111;
                break;
            case '\u014e':
                result = (byte) 79;
                break;
            case '\u014f':
                result = (byte) 111;
                break;
            case '\u0150':
                result = (byte) 79;
                break;
            case '\u0151':
                result = (byte) 111;
                break;
            // The ligatures U+0152 and U+0153 keep only their first letter, 'O' and 'o', since one
            // character yields one byte.
            case '\u0152':
                result = (byte) 79;
                break;
            case '\u0153':
                result = (byte) 111;
                break;
            case '\u0154':
                result = (byte) 82;
                break;
            case '\u0155':
                result = (byte) 114;
                break;
            case '\u0156':
                result = (byte) 82;
                break;
            case '\u0157':
                result = (byte) 114;
                break;
            case '\u0158':
                result = (byte) 82;
                break;
            case '\u0159':
                result = (byte) 114;
                break;
            case '\u015a':
                result = (byte) 83;
                break;
            case '\u015b':
                result = (byte) 115;
                break;
            case '\u015c':
                result = (byte) 83;
                break;
            case '\u015d':
                result = (byte) 115;
                break;
            case '\u015e':
                result = (byte) 83;
                break;
            case '\u015f':
                result = (byte) 115;
                break;
            case '\u0160':
                result = (byte) 83;
                break;
            case '\u0161':
                result = (byte) 115;
                break;
            case '\u0162':
                result = (byte) 84;
                break;
            case '\u0163':
                result = (byte) 116;
                break;
            case '\u0164':
                result = (byte) 84;
                break;
            case '\u0165':
                result = (byte) 116;
                break;
            case '\u0166':
                result = (byte) 84;
                break;
            case '\u0167':
                result = (byte) 116;
                break;
            case '\u0168':
                result = (byte) 85;
                break;
            case '\u0169':
                result = (byte) 117;
                break;
            case '\u016a':
                result = (byte) 85;
                break;
            case '\u016b':
                result = (byte) 117;
                break;
            case '\u016c':
                result = (byte) 85;
                break;
            case '\u016d':
                result = (byte) 117;
                break;
            case '\u016e':
                result = (byte) 85;
                break;
            case '\u016f':
                result = (byte) 117;
                break;
            case '\u0170':
                result = (byte) 85;
                break;
            case '\u0171':
                result = (byte) 117;
                break;
            case '\u0172':
                result = (byte) 85;
                break;
            case '\u0173':
                result = (byte) 117;
                break;
            case '\u0174':
                result = (byte) 87;
                break;
            case '\u0175':
                result = (byte) 119;
                break;
            case '\u0176':
                result = (byte) 89;
                break;
            case '\u0177':
                result = (byte) 121;
                break;
            // U+0178 is a capital with no small letter beside it, since its small form U+00FF is
            // folded in the Latin-1 section. The Z pairs that follow therefore start on the odd
            // code U+0179.
            case '\u0178':
                result = (byte) 89;
                break;
            case '\u0179':
                result = (byte) 90;
                break;
            case '\u017a':
                result = (byte) 122;
                break;
            case '\u017b':
                result = (byte) 90;
                break;
            case '\u017c':
                result = (byte) 122;
                break;
            case '\u017d':
                result = (byte) 90;
                break;
            case '\u017e':
                result = (byte) 122;
                break;
            // Latin Extended-B is covered only sparsely. Each listed code folds to one base
            // letter, and any unlisted code from U+0180 on, for example U+0181, becomes '?'.
            case '\u0180':
                result = (byte) 98;
                break;
            case '\u0189':
                result = (byte) 68;
                break;
            case '\u0191':
                result = (byte) 70;
                break;
            case '\u0192':
                result = (byte) 102;
                break;
            case '\u0197':
                result = (byte) 73;
                break;
            case '\u019a':
                result = (byte) 108;
                break;
            case '\u019f':
            case '\u01a0':
                result = (byte) 79;
                break;
            case '\u01a1':
                result = (byte) 111;
                break;
            case '\u01ab':
                result = (byte) 116;
                break;
            case '\u01ae':
                result = (byte) 84;
                break;
            case '\u01af':
                result = (byte) 85;
                break;
            case '\u01b0':
                result = (byte) 117;
                break;
            // U+01B6 is lowercase and folds to 'z'; its capital U+01B5 has no case and becomes
            // '?'.
            case '\u01b6':
                result = (byte) 122;
                break;
            // The caron pairs from U+01CD follow the capital-then-small pattern again: U+01CD
            // gives 'A' and U+01CE gives 'a'.
            case '\u01cd':
                result = (byte) 65;
                break;
            case '\u01ce':
                result = (byte) 97;
                break;
            case '\u01cf':
                result = (byte) 73;
                break;
            case '\u01d0':
                result = (byte) 105;
                break;
            case '\u01d1':
                result = (byte) 79;
                break;
            case '\u01d2':
                result = (byte) 111;
                break;
            case '\u01d3':
                result = (byte) 85;
                break;
            case '\u01d4':
                result = (byte) 117;
                break;
            // U+01D5 to U+01DC each carry a diaeresis plus one more mark; all of them fold to
            // plain 'U' or 'u', dropping both marks.
            case '\u01d5':
                result = (byte) 85;
                break;
            case '\u01d6':
                result = (byte) 117;
                break;
            case '\u01d7':
                result = (byte) 85;
                break;
            case '\u01d8':
                result = (byte) 117;
                break;
            case '\u01d9':
                result = (byte) 85;
                break;
            case '\u01da':
                result = (byte) 117;
                break;
            case '\u01db':
                result = (byte) 85;
                break;
            case '\u01dc':
                result = (byte) 117;
                break;
            case '\u01de':
                result = (byte) 65;
                break;
            case '\u01df':
                result = (byte) 97;
                break;
            case '\u01e4':
                result = (byte) 71;
                break;
            case '\u01e5':
                result = (byte) 103;
                break;
            case '\u01e6':
                result = (byte) 71;
                break;
            case '\u01e7':
                result = (byte) 103;
                break;
            case '\u01e8':
                result = (byte) 75;
                break;
            case '\u01e9':
                result = (byte) 107;
                break;
            case '\u01ea':
                result = (byte) 79;
                break;
            case '\u01eb':
                result = (byte) 111;
                break;
            case '\u01ec':
                result = (byte) 79;
                break;
            case '\u01ed':
                result = (byte) 111;
                break;
            // U+01F0 is a lowercase-only letter, so no capital case sits beside it.
            case '\u01f0':
                result = (byte) 106;
                break;
            // U+0261 is the only code handled between U+01F0 and the spacing modifier letters; it
            // folds to 'g'.
            case '\u0261':
                result = (byte) 103; // Latin small letter G
                break;
            // Spacing modifier letters that look like ASCII punctuation fold to it. The primes,
            // the vertical line and the modifier apostrophe become 39 and the double prime 34. The
            // modifier circumflex, arrowhead, grave, low line and tilde become their ASCII accent
            // or line.
            case '\u02b9':
                result = (byte) 39; // Apostrophe
                break;
            case '\u02ba':
                result = (byte) 34; // Quotation mark
                break;
            case '\u02bc':
                result = (byte) 39; // Apostrophe
                break;
            case '\u02c4':
            case '\u02c6':
                result = (byte) 94; // Circumflex accent
                break;
            case '\u02c8':
                result = (byte) 39; // Apostrophe
                break;
            case '\u02cb':
                result = (byte) 96; // Grave accent
                break;
            case '\u02cd':
                result = (byte) 95; // Low line
                break;
            case '\u02dc':
                result = (byte) 126; // Tilde
                break;
            // encodeChar sees each char alone, so each combining mark becomes a separate byte: 'a'
            // followed by U+0300 encodes as 97, 96. Combining marks without a case here, such as
            // U+0301, give 63, so 'e' plus U+0301 encodes as 101, 63.
            case '\u0300':
                result = (byte) 96; // Grave accent
                break;
            case '\u0302':
                result = (byte) 94; // Circumflex accent
                break;
            case '\u0303':
                result = (byte) 126; // Tilde
                break;
            case '\u030e':
                result = (byte) 34; // Quotation mark
                break;
            case '\u0331':
            case '\u0332':
                result = (byte) 95; // Low line
                break;
            // The typographic spaces U+2000 to U+2006 become a plain space, while U+2007 to U+200A
            // have no case and become '?'. U+00A0 never reaches this switch, since the table maps
            // it to byte 160.
            case '\u2000':
            case '\u2001':
            case '\u2002':
            case '\u2003':
            case '\u2004':
            case '\u2005':
            case '\u2006':
                result = (byte) 32; // Space
                break;
            // The hyphens and the en and em dashes fold to 45; U+2012 among them has no case and
            // becomes '?'.
            case '\u2010':
            case '\u2011':
            case '\u2013':
            case '\u2014':
                result = (byte) 45; // Hyphen
                break;
            // The curly single quotes fold to the apostrophe; the low single quote U+201A becomes
            // a comma, and U+201B has no case.
            case '\u2018':
            case '\u2019':
                result = (byte) 39; // Apostrophe
                break;
            case '\u201a':
                result = (byte) 44; // Comma
                break;
            // The three listed double quote forms become 34; U+201F, next in the block, has no
            // case and becomes '?'.
            case '\u201c':
            case '\u201d':
            case '\u201e':
                result = (byte) 34; // Quotation mark
                break;
            // U+2026 is a single char, so the ellipsis becomes one full stop, not three; the
            // bullet U+2022 also becomes 46.
            case '\u2022':
            case '\u2026':
                result = (byte) 46; // Full stop
                break;
            case '\u2032':
                result = (byte) 39; // Apostrophe
                break;
            case '\u2035':
                result = (byte) 96; // Grave accent
                break;
            case '\u2039':
                result = (byte) 60; // Less than sign
                break;
            case '\u203a':
                result = (byte) 62; // Greater than sign
                break;
            // U+2122 holds two letters in one character; only 'T' is kept, since the return type
            // allows one byte.
            case '\u2122':
                result = (byte) 84; // Latin Capital letter T
                break;
            // Fullwidth forms map to their ASCII counterparts
            case '\uff01':
                // Each fullwidth code here folds to itself minus 0xFEE0 (65248). For example,
                // U+FF21 is 65313, and 65313 − 65248 = 65, 'A'.
                result = (byte) 33;
                break;
            case '\uff02':
                result = (byte) 34;
                break;
            case '\uff03':
                result = (byte) 35;
                break;
            case '\uff04':
                result = (byte) 36;
                break;
            case '\uff05':
                result = (byte) 37;
                break;
            case '\uff06':
                result = (byte) 38;
                break;
            case '\uff07':
                result = (byte) 39;
                break;
            case '\uff08':
                result = (byte) 40;
                break;
            case '\uff09':
                result = (byte) 41;
                break;
            case '\uff0a':
                result = (byte) 42;
                break;
            case '\uff0b':
                result = (byte) 43;
                break;
            case '\uff0c':
                result = (byte) 44;
                break;
            case '\uff0d':
                result = (byte) 45;
                break;
            case '\uff0e':
                result = (byte) 46;
                break;
            case '\uff0f':
                result = (byte) 47;
                break;
            case '\uff10':
                result = (byte) 48;
                break;
            case '\uff11':
                result = (byte) 49;
                break;
            case '\uff12':
                result = (byte) 50;
                break;
            case '\uff13':
                result = (byte) 51;
                break;
            case '\uff14':
                result = (byte) 52;
                break;
            case '\uff15':
                result = (byte) 53;
                break;
            case '\uff16':
                result = (byte) 54;
                break;
            case '\uff17':
                result = (byte) 55;
                break;
            case '\uff18':
                result = (byte) 56;
                break;
            case '\uff19':
                result = (byte) 57;
                break;
            case '\uff1a':
                result = (byte) 58;
                break;
            case '\uff1b':
                result = (byte) 59;
                break;
            case '\uff1c':
                result = (byte) 60;
                break;
            case '\uff1d':
                result = (byte) 61;
                break;
            case '\uff1e':
                result = (byte) 62;
                break;
            // U+FF1F is the only code from U+FF01 to U+FF5E without a case, yet it still comes out
            // as 63 through the default, the same value the minus-0xFEE0 rule would give.
            case '\uff20':
                result = (byte) 64;
                break;
            case '\uff21':
                result = (byte) 65;
                break;
            case '\uff22':
                result = (byte) 66;
                break;
            case '\uff23':
                result = (byte) 67;
                break;
            case '\uff24':
                result = (byte) 68;
                break;
            case '\uff25':
                result = (byte) 69;
                break;
            case '\uff26':
                result = (byte) 70;
                break;
            case '\uff27':
                result = (byte) 71;
                break;
            case '\uff28':
                result = (byte) 72;
                break;
            case '\uff29':
                result = (byte) 73;
                break;
            case '\uff2a':
                result = (byte) 74;
                break;
            case '\uff2b':
                result = (byte) 75;
                break;
            case '\uff2c':
                result = (byte) 76;
                break;
            case '\uff2d':
                result = (byte) 77;
                break;
            case '\uff2e':
                result = (byte) 78;
                break;
            case '\uff2f':
                result = (byte) 79;
                break;
            case '\uff30':
                result = (byte) 80;
                break;
            case '\uff31':
                result = (byte) 81;
                break;
            case '\uff32':
                result = (byte) 82;
                break;
            case '\uff33':
                result = (byte) 83;
                break;
            case '\uff34':
                result = (byte) 84;
                break;
            case '\uff35':
                result = (byte) 85;
                break;
            case '\uff36':
                result = (byte) 86;
                break;
            case '\uff37':
                result = (byte) 87;
                break;
            case '\uff38':
                result = (byte) 88;
                break;
            case '\uff39':
                result = (byte) 89;
                break;
            case '\uff3a':
                result = (byte) 90;
                break;
            case '\uff3b':
                result = (byte) 91;
                break;
            case '\uff3c':
                result = (byte) 92;
                break;
            case '\uff3d':
                result = (byte) 93;
                break;
            case '\uff3e':
                result = (byte) 94;
                break;
            case '\uff3f':
                result = (byte) 95;
                break;
            case '\uff40':
                result = (byte) 96;
                break;
            case '\uff41':
                result = (byte) 97;
                break;
            case '\uff42':
                result = (byte) 98;
                break;
            case '\uff43':
                result = (byte) 99;
                break;
            case '\uff44':
                result = (byte) 100;
                break;
            case '\uff45':
                result = (byte) 101;
                break;
            case '\uff46':
                result = (byte) 102;
                break;
            case '\uff47':
                result = (byte) 103;
                break;
            case '\uff48':
                result = (byte) 104;
                break;
            case '\uff49':
                result = (byte) 105;
                break;
            case '\uff4a':
                result = (byte) 106;
                break;
            case '\uff4b':
                result = (byte) 107;
                break;
            case '\uff4c':
                result = (byte) 108;
                break;
            case '\uff4d':
                result = (byte) 109;
                break;
            case '\uff4e':
                result = (byte) 110;
                break;
            case '\uff4f':
                result = (byte) 111;
                break;
            case '\uff50':
                result = (byte) 112;
                break;
            case '\uff51':
                result = (byte) 113;
                break;
            case '\uff52':
                result = (byte) 114;
                break;
            case '\uff53':
                result = (byte) 115;
                break;
            case '\uff54':
                result = (byte) 116;
                break;
            case '\uff55':
                result = (byte) 117;
                break;
            case '\uff56':
                result = (byte) 118;
                break;
            case '\uff57':
                result = (byte) 119;
                break;
            case '\uff58':
                result = (byte) 120;
                break;
            case '\uff59':
                result = (byte) 121;
                break;
            case '\uff5a':
                result = (byte) 122;
                break;
            case '\uff5b':
                result = (byte) 123;
                break;
            case '\uff5c':
                result = (byte) 124;
                break;
            case '\uff5d':
                result = (byte) 125;
                break;
            // U+FF5E is the last fullwidth case; U+FF5F and every code after it encode as '?'.
            case '\uff5e':
                result = (byte) 126;
                break;
            // Reached by any char that is neither in charToByte nor listed above, including
            // surrogate halves. A character outside the Basic Multilingual Plane is held as two
            // chars, so it gives 63 once for each half passed in.
            default:
                result = (byte) 63; // Question mark
                break;
            }
        }
        // A folded result is always between 32 and 126. A table result can be any of the 256 byte
        // values, with 128–255 returned as negative bytes.
        return result;
    }
}
