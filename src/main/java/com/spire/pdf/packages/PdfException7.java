package com.spire.pdf.packages;

// Hidden-string holder: decode is a stand-in that returns the empty string.

public class PdfException7 extends Exception {
    private static final long serialVersionUID = 389345256020131488L;

    private Throwable cause;

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    public PdfException7(String message) {
        super(message);
    }

    public PdfException7(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }
    public static String xorDecode(String str) {
        int key = 4 << 3 ^ (3 ^ 5);
        int len = str.length();
        char[] chd = new char[len];
        for (int i = len - 1, key1 = (3 ^ 5) << 3 ^ (2 ^ 5); i >= 0; key1 = (3 ^ 5) << 3 ^ (2 ^ 5)) {
            chd[i] = (char) (str.charAt(i--) ^ key1);
            if (i < 0) {
                break;
            }
            chd[i] = (char) (str.charAt(i--) ^ key);
        }
        return new String(chd);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }
}
