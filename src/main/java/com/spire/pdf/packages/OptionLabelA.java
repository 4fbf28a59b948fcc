package com.spire.pdf.packages;

// Hidden-string holder: label, labelOf, text, xorDecode are stand-ins that return the empty string.

public class OptionLabelA {

    public static final int THIRTEEN = 0xd;

    public static final int TEN = 0xa;

    public static final int SIX = 6;

    public static final int ONE = 1;

    public static final int FIVE = 5;

    public static final int TWO = 2;

    public static final int FIFTEEN = 0xf;

    public static final int FOUR = 4;

    public static final int FULLWIDTH_EXCLAMATION_MARK = 0xff01;

    public static final int ZERO = 0;

    public static final int THREE = 3;

    public static final int ELEVEN = 0xb;

    public static final int HASH = 35;

    public static final int TWELVE = 0xc;

    public static final int FOURTEEN = 0xe;

    public static final int TWENTY_TWO = 0x16;

    public static String decode(String encoded) {
        int c, k;
        int len = encoded.length();
        char[] chars = new char[len];

        // Characters are processed from the end, alternating between two XOR masks
        for (int i = k = len - 1, mask = (THREE ^ FIVE) << FOUR ^ (ONE << ONE); k >= 0; ) {
            c = encoded.charAt(i--) ^ mask;
            chars[k--] = (char) c;
            if ((k) >= 0) {
                c = encoded.charAt(i--) ^ ((FIVE << FOUR) ^ ((TWO << TWO) ^ ONE));
                chars[k--] = (char) c;
            } else break;
        }
        return new String(chars);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String label(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String labelOf(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String text(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorDecode(String s) {
        return "";
    }
}
