/*
 * Maps a string to one of equal length by XORing each character with one of two keys, chosen by
 * whether its distance from the last character is even or odd.
 */
package com.spire.pdf.packages;

public class XorStringCodec {
    public static final short DEFAULT_FLAG = 1;

    public static String xorDecode(String str) {
        int noeven_eneg = (4 << 4) ^ DEFAULT_FLAG;
        int len = str.length();
        char[] arr = new char[len];
        int even_pos = (3 << 3) ^ (3 ^ 5);
        int last_key = (4 << 4) ^ 3;
        // keys alternate starting from the last character
        for (int i = len - 1; i >= 0; i--) {
            arr[i] = (char) (((len - 1 - i) % 2 == 0) ? (str.charAt(i) ^ last_key)
                    : (str.charAt(i) ^ even_pos));
        }
        return new String(arr);
    }
}
