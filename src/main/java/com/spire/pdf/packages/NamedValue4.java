package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

public class NamedValue4 {
    private String name;
    private double value;

    public double getValue() {
        return this.value;
    }

    // XORs the characters from the end backwards, alternating between two keys.
    public static String xorString(String string) {
        int seed = 1 << 3 ^ 5;
        int length = string.length();
        char[] c = new char[length];
        int secondKey = 4 << 4;
        int r = length - 1;
        int firstKey = 1 << 3;

        while (r >= 0) {
            c[r] = (char) (string.charAt(r) ^ firstKey);
            r--;
            if (r < 0) {
                break;
            }
            c[r] = (char) (string.charAt(r) ^ secondKey);
            r--;
        }

        return new String(c);
    }

    public NamedValue4(String name, double value) {
        this.name = name.toUpperCase();
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
