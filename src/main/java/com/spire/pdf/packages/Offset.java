/*
 * Holds a public, mutable pair of float offsets, x and y, with no checks on their values. It also
 * has a static character-XOR routine built the same way as the one in GlyphRenderer, but with its
 * own key values.
 */
package com.spire.pdf.packages;

public final class Offset {
    public float offsetX;
    public float offsetY;
    
    /**
     * The key used depends on a position's distance from the end. For a length of 4, positions 3
     * and 1 use lastKey and positions 2 and 0 use nextKey.
     */
    public static String decodeString(final String s) {
        int unusedKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 3);
        int length = s.length();
        final char[] ach = new char[length];
        int nextKey = 1 << 3 ^ 5;
        int index;
        int current = index = length - 1;
        int lastKey = 4 << 3 ^ 4;
        // characters are XOR-ed from the end, alternating between the two keys
        for (; current >= 0; current = index) {
            int position = index;
            char ch = s.charAt(position);
            index--;
            ach[position] = (char)(ch ^ lastKey);
            if (index < 0) {
                break;
            }
            int nextPosition = index;
            index--;
            ach[nextPosition] = (char)(s.charAt(nextPosition) ^ nextKey);
        }
        return new String(ach);
    }
}
