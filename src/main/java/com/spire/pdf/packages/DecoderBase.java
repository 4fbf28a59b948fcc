/*
 * Abstract base with one two-string resolve method for subclasses to implement. Its static
 * xorDecode XORs each character with one of two keys, chosen by the character's position counted
 * from the end.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public abstract class DecoderBase {
    public abstract RuntimeType2 resolve(String first, String second);

    // Decodes a string masked with two alternating XOR keys, walking from the end
    public static String xorDecode(String text) {
        int baseKey = (3 ^ 5) << 3 ^ 5;
        int length = text.length();
        char[] chars = new char[length];
        int oddKey = 1 << 3 ^ 1;
        int position = length - 1;
        int evenKey = 5 << 4 ^ 5 << 1;

        // For a length of 3, indexes 2 and 0 take evenKey and index 1 takes oddKey. The break
        // stops an odd-length string from reading below index 0.
        while(position >= 0) {
            int current = position--;
            chars[current] = (char)(text.charAt(current) ^ evenKey);
            if (position < 0) {
                break;
            }

            int next = position--;
            chars[next] = (char)(text.charAt(next) ^ oddKey);
        }

        return new String(chars);
    }
}
