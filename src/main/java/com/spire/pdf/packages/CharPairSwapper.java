/*
 * Undoes a per-character XOR whose key alternates between two constants, counted from the end of
 * the text.
 */
package com.spire.pdf.packages;

public final class CharPairSwapper {
    public CharMapping mapping;
    public int offset;

    // Decodes text by XOR-ing characters from the end with two alternating keys.
    public static String swapCharPairs(String curText) {
        int spareKey = 4 << 3 ^ 1;
        int length = curText.length();
        char[] thisTextArr = new char[length];
        int lo = (2 ^ 5) << 4 ^ 1;
        int i = length - 1;
        int hi = 5 << 3 ^ (2 ^ 5);
        while (i >= 0) {
            int pos = i;
            char ch = curText.charAt(pos);
            i--;
            thisTextArr[pos] = (char) (ch ^ hi);
            // With an odd length the first character is reached here and takes the hi key; for
            // length 3, positions 2 and 0 use hi and position 1 uses lo.
            if (i < 0) {
                break;
            }
            int next = i;
            i--;
            thisTextArr[next] = (char) (curText.charAt(next) ^ lo);
        }
        return new String(thisTextArr);
    }
}
