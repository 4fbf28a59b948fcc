/*
 * A checked exception that keeps its own cause field, plus a static helper that turns each
 * character of a string into a new one by XOR with one of two masks.
 */
package com.spire.pdf.packages;

public class WrappedParseException extends Exception {
    /**
     * getCause returns this field, so the single-argument constructor yields a null cause.
     */
    private Throwable cause;

    public WrappedParseException(String message) {
        super(message);
    }

    public WrappedParseException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    static public String decodeText(String encodedText) {
        char[] chars = new char[encodedText.length()];
        int j;

        // mask1 works out as (3^5)=6, shifted to 48, then XOR 5, giving 53. mask2 is 5 shifted to
        // 40, then XOR 5, giving 45.
        int mask1 = 3 ^ 5;
        mask1 = mask1 << 3;
        mask1 = mask1 ^ 5;
        int mask2 = 5;
        mask2 = mask2 << 3;
        mask2 = mask2 ^ 5;
        int mask3 = 2 ^ 5;
        mask3 = mask3 << 4;
        mask3 = mask3 ^ 3;
        // walks from the end, alternating the two masks
        for (j = chars.length - 1; j >= 0; j -= 2) {
            // The last character always uses mask2. For a three-character input, indexes 2 and 0
            // use 45 and index 1 uses 53, so which mask a position gets depends on the string's
            // length.
            chars[j] = (char) (encodedText.charAt(j) ^ mask2);
            if (j - 1 >= 0) {
                chars[j - 1] = (char) (encodedText.charAt(j - 1) ^ mask1);
            }
        }
        return new String(chars);
    }
}
