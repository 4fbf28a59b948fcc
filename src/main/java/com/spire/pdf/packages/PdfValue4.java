/*
 * Abstract base for values that are compared by their text. equal and notEquals treat two nulls as
 * equal and one null as different. Otherwise they defer to StringHelper.sameOrEqual on getText,
 * separately from any subclass equals. unscramble is a standalone XOR transform on strings.
 */
package com.spire.pdf.packages;

public abstract class PdfValue4 {
    @Override
    public abstract int hashCode();

    @Override
    public abstract String toString();

    /**
     * Mirror of equal, case by case; the two must stay exact inverses.
     */
    public static boolean notEquals(PdfValue4 a, PdfValue4 b) {
        if (a == null) {
            if (b != null) return true;
        } else if (b == null) {
            return true;
        } else if (!StringHelper.sameOrEqual(a.getText(), b.getText())) {
            return true;
        }

        return false;
    }

    public abstract boolean matches(RuntimeType2 t);

    public static boolean equal(PdfValue4 a, PdfValue4 b) {

        if (a == null) {
            if (b == null) {
                return true;
            }
        } else if (b == null) {
            return false;
        } else {
            return StringHelper.sameOrEqual(a.getText(), b.getText());
        }

        return false;
    }

    public abstract String getText();

    public static String unscramble(String text) {
        int unusedKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
        int length = text.length();
        char[] chars = new char[length];

        int oddXor = (1 << 3) ^ 5;
        int evenXor = (2 ^ 5) << 3 ^ (3 ^ 5);
        // Walking from the end ties the key alternation to the last character, not the first.
        // Running the method twice restores the input, since XOR undoes itself.
        for (int i = length - 1; i >= 0; ) {
            chars[i] = (char) ((int) text.charAt(i--) ^ evenXor); // last char and every second one before it
            if (i < 0) break;
            chars[i] = (char) ((int) text.charAt(i--) ^ oddXor); // the chars in between
        }

        return new String(chars);
    }

    @Override
    public abstract boolean equals(Object o);

    public abstract PdfValue4 resolve(RuntimeType2 t);
}
