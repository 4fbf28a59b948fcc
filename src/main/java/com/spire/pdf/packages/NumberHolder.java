/*
 * Holds one double that callers set and read back, and offers a static helper that XORs a string's
 * characters with alternating keys.
 */
package com.spire.pdf.packages;

/**
 * Holds a numeric value.
 */
public class NumberHolder {

    public void setValue(double value) {
        this.value = value;
    }

    public static String decodeString(String text) {
        int key1 = (2 ^ 5) << 4;
        int length = text.length();
        char[] stringChars = new char[length];
        int key2 = 4 << 4 ^ (2 << 2 ^ 1);
        int index = length - 1;
        int key4 = (3 ^ 5) << 4 ^ 3 << 1;
        // Going backward, the last character takes key4 and the one before it key2, alternating;
        // for length 3, indices 2 and 0 use key4 and index 1 uses key2.
        while (index >= 0) {
            stringChars[index] = (char) (text.charAt(index) ^ key4);
            index = index - 1;
            if (index < 0) break;
            stringChars[index] = (char)(text.charAt(index) ^ key2);
            index = index - 1;
        }
        return String.valueOf(stringChars);
    }

    /** Current numeric value. */
    private double value;

    /**
     * @return Current value.
     */
    public double getValue() {
        return value;
    }

}
