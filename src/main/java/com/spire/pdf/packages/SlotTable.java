/*
 * Holds five short slots and a static helper that XORs a string's characters with two alternating
 * keys.
 */
package com.spire.pdf.packages;

public final class SlotTable {
    public short firstSlot;
    public short secondSlot;
    public short thirdSlot;
    public short fourthSlot;
    public short fifthSlot;

    public static String xorTransform(String s) {
        final int k1 = 0x23;
        final int k2 = 0x2B;
        int len = s.length();
        char[] chars = new char[len];

        // Keys alternate from the end: for length 3, indices 2 and 0 use k2 and index 1 uses k1,
        // and an empty string comes back empty.
        for (int i = len - 1; i >= 0; i--) {
            chars[i] = (char)(s.charAt(i--) ^ k2);
            if (i < 0) break;
            chars[i] = (char)(s.charAt(i) ^ k1);
        }

        return new String(chars);
    }
}
