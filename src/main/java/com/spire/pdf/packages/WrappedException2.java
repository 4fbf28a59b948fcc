package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

public class WrappedException2 extends RuntimeException {
    private Throwable cause;

    public WrappedException2(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    // XOR-decodes a string from its end, alternating two keys
    public static String xorDecode(String text) {
        char key1 = (char) (5 << 3 ^ 2);
        char key2 = (char) (1 << 3 ^ 4);
        int len = text.length();
        char[] chars = new char[len];

        for (int idx = len - 1; idx >= 0; --idx) {
            chars[idx] = (char) (text.charAt(idx) ^ ((len - 1 - idx) % 2 == 0 ? key1 : key2));
        }

        return new String(chars);
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
