package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeString, decodeText, get, getText, message, prefixed, resolve, text, unscramble, xorString are stand-ins that return the empty string.

public class ErrorText {
    public ByteHolder[] items = new ByteHolder[0];
    
    public static String decryptString(final String encoded) {
        int mask1 = (2^5) <<4;
        int mask2 = 1 << 3 ^ (2^5);
        int mask3 = mask1 ^ 1 << 1;
        int mask4 = 3 << 3 ^4 ;
        int size = encoded.length();
        char[] decoded = new char[size];
        for(int i = decoded.length -1; i >=0; i-=2) {
            char encodedCh = encoded.charAt(i);
            int mask = mask3;
            decoded[i] =  (char) (encodedCh ^ mask);
            if(i-1 <0) break;
            encodedCh = encoded.charAt(i-1);
            mask = mask4;
            decoded[i-1] = (char) (encodedCh ^ mask);
            
        }
        return new String(decoded);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String get(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getText(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String message(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String prefixed(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String resolve(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String text(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscramble(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String xorString(String s) {
        return "";
    }
}
