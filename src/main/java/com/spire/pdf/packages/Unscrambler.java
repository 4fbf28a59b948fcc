package com.spire.pdf.packages;

// Hidden-string holder: decode, unscramble are stand-ins that return the empty string.

/**
 * For the given XOR-encrypted data, generate its plain text.
 * 
 */
public class Unscrambler {
    public static final int FLAG_ZERO = 0;
    public static final int FLAG_ONE = 1;
    public static String xorText(String text){
        int i = 4 << 4 ^ 5 << 1;
        int len = text.length();
        char carr[] = new char[len];
        int secondKey = 1 << 3 ^ (2 ^ 5);
        int firstKey = (3 ^ 5) << 4 ^ 1 << 1;
        // Characters are decoded from the end, alternating between the two keys
        for(int j = --len; j >= 0; j--){
            char c = text.charAt(j);
            carr[j] = (char)((int)c ^ firstKey);
            if(--j < 0)
                break;
            carr[j] = (char)((int)text.charAt(j) ^ secondKey);
        }

        return new String(carr);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscramble(String s) {
        return "";
    }
}
