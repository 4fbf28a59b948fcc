/*
 * Holds one public object and forwards toString to it; decodeString is a separate helper that does
 * not use the wrapped value.
 */
package com.spire.pdf.packages;

public class ObjectWrapper3 {
    public Object value;

    public Object getValue() {
        return value;
    }

    public ObjectWrapper3(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        // A null value throws NullPointerException here.
        return value.toString();
    }

    /**
     * The output keeps the input's length, with characters XORed in pairs from the end.
     */
    public static String decodeString(String backing) {
        int len = backing.length();
        char[] cs = new char[len];
        int KEY = (3 ^ 5) << 4 ^ (2 << 2) ^ 3;
        int KEY2 = (5 << 4) ^ (2 << 2) ^ 3;
        int i = len - 1;
        final int KEY3 = (2 << 3) ^ 2 ^ 5;
        // Characters are decoded from the end, alternating between the two keys
        while (i >= 0) {
            cs[i] = (char) (backing.charAt(i--) ^ KEY3);
            if (i < 0) break;
            cs[i] = (char) (backing.charAt(i--) ^ KEY2);
        }
        return new String(cs);
    }
}
