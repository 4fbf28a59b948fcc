/*
 * Returns a decoded string of the same length as the input, by XORing each character with one of
 * two keys computed from fixed integer expressions. The public fields are not touched by decode.
 */
package com.spire.pdf.packages;

public final class StringDecoder4 {

    public int id, tableOffset, tableLength, tableFlags, glyphCount, unit, micro, popFirst;
    public long send;
    public short mac, smac;

    // XORs characters from the end of the string, alternating between two keys
    public static String decode(String enc) {
        int spareKey = (3 ^ 5) << 3 ^ 1;
        int size = enc.length();
        char[] chars = new char[size];
        int key2 = (3 ^ 5) << 4;
        int index = size - 1;
        int key = 5 << 4 ^ (3 << 2 ^ 1);
        // The last character always uses key and the one before it uses key2, alternating toward
        // the front. The break stops the loop cleanly for odd lengths.
        while (index >= 0) {
            chars[index] = (char) (enc.charAt(index) ^ key);
            index = index - 1;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (enc.charAt(index) ^ key2);
            index = index - 1;
        }
        return new String(chars);
    }
}
