/*
 * Fixed-length array of boolean flags addressed by index, plus a static string decoder.
 */
package com.spire.pdf.packages;

public class ParameterModifier   {
    private boolean[] bits;

    /**
     * The target gets its own clone, so later set calls on either object don't affect the other.
     */
    public void copyTo(ParameterModifier pm) {
        pm.bits = bits.clone();
    }

    public void set(int index, boolean value) {
        bits[index] = value;
    }

    public boolean get(int index) {
        return bits[index];
    }

    /**
     * Length must be positive; zero or a negative value throws ArgumentException2.
     */
    public ParameterModifier(int length) {
        if (length <= 0) {
            throw new ArgumentException2(ResourceStrings.decode(""));
        }
        bits = new boolean[length];

    }

    /**
     * Walks backwards from the last character in pairs: the later character of each pair is XORed
     * with evenKey and the earlier one with oddKey, so the pairing is counted from the end of the
     * string.
     */
    public static String decryptString(String s) {
        int oddKey = (3 << 3) ^ (2 ^ 5);
        int evenKey = ((3 ^ 5) << 3) ^ (2 ^ 5);
        int length = s.length();
        char[] decodedString = new char[length];
        for (int i = (length - 1); i >= 0; i--) {
            decodedString[i] = (char) (s.charAt(i--) ^ evenKey);
            if (i >= 0) {
                decodedString[i] = (char) (s.charAt(i) ^ oddKey);
            } else {
                break;
            }
        }
        return new String(decodedString);
    }

}
