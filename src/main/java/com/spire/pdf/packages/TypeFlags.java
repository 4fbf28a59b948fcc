/*
 * Stores a type code, a flags value and an enabled switch, all set only by the constructor. Next
 * to them sits a static two-key XOR decoder built like the one in StreamContext.
 */
package com.spire.pdf.packages;

public class TypeFlags {
    /**
     * Characters are taken from the end, so for both odd and even lengths the last character uses
     * firstKey and the one before it uses secondKey.
     */
    public static String decode(String encoded) {
        int unusedKey = 5 << 4 ^ (2 ^ 5);
        int length = encoded.length();
        char[] result = new char[length];
        int secondKey = 2 << 3 ^ (3 ^ 5);
        int firstKey = (3 ^ 5) << 4 ^ 3;
        // walks backwards, alternating the two keys starting at the last character
        for (int i = length - 1; i >= 0; ) {
            result[i] = (char) (encoded.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            result[i] = (char) (encoded.charAt(i) ^ secondKey);
            i--;
        }
        return new String(result);
    }

    private int type;
    private int flags;
    private boolean enabled;

    public TypeFlags(int type, int flags, boolean enabled) {
        this.type = type;
        this.flags = flags;
        this.enabled = enabled;
    }
}
