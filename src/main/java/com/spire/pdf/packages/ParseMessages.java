package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeText, message, ns are stand-ins that return the empty string.

public class ParseMessages {
    public static final String PREFIX = "";
    public static final String SUFFIX = "";

    public static String unscramble(String compacted) {
        int cipherM = 3 << 3 ^ 3;
        int cipherN = (5 ^ 2) ^ 4 << 3;
        int cipherK = (3 ^ 5) << 4;
        int workingIdx = compacted.length() - 1;
        char[] output = new char[compacted.length()];
        while (workingIdx >= 0) {
            output[workingIdx] = (char) (cipherK ^ compacted.charAt(workingIdx--));
            if (workingIdx < 0)
                break;
            output[workingIdx] = (char) (cipherN ^ compacted.charAt(workingIdx--));
        }
        return new String(output);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String message(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String ns(String s) {
        return "";
    }
}
