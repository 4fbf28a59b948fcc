/*
 * Holds the version string returned by getVersion and a set of integer constants. It also has a
 * string decoder using the same backward alternating XOR as DmlChartTypeMapper, but with different
 * keys.
 */
package com.spire.pdf.packages;

public final class PdfVersionConstants {
    private static final String version = "1.0.2";
    /**
     * Several constants share a value, e.g. CODE_38, CODE_3, CODE_4 and CODE_12 are all 1, so they
     * cannot be told apart at runtime.
     */
    public static final int CODE_38 = 1;
    public static final int CODE_39 = 0;
    public static final int CODE_35 = -1;
    public static final int CODE_3 = 1;
    public static final int CODE_4 = 1;
    public static final int CODE_3_B = 0;
    public static final int CODE_4_B = 0;
    public static final int CODE_5 = 9;
    public static final int CODE_6 = -1;
    public static final int CODE_A = 0;
    public static final int CODE_6_B = 3;
    public static final int CODE_11 = -3;
    public static final int CODE_12 = 1;
    public static final int CODE_13 = 4;
    public static final int CODE_14 = -4;
    public static final int CODE_15 = 2;
    public static final int CODE_2 = -6;
    public static final int CODE_34 = 2;
    public static final int CODE_36 = -5;
    public static final int CODE_37 = -2;
    public static final int CODE_B = 2;

    // XORs the characters from the end backwards, alternating between two keys
    public static String xorDecode(String input) {
        int a = 4 << 3 ^ 3;
        int len = input.length();
        char[] chars = new char[len];
        // Shifts bind tighter than ^: key is (4 << 4) ^ ((3 << 2) ^ 1) and altKey is (5 << 4) ^ (4
        // << 1).
        int key = 4 << 4 ^ (3 << 2 ^ 1);
        int altKey = 5 << 4 ^ 4 << 1;
        int i = len - 1;
        while (i >= 0) {
            chars[i] = (char) (input.charAt(i--) ^ altKey);
            if (i >= 0) {
                chars[i] = (char) (input.charAt(i--) ^ key);
            }
        }
        return new String(chars);
    }

    public static String getVersion() {
        return version;
    }
}
