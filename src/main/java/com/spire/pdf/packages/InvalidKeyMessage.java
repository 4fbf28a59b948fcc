package com.spire.pdf.packages;

/*
 * Holder of hidden strings. Each method is a stand-in that returns the empty string: the
 * strings it would decode stay hidden.
 */
public final class InvalidKeyMessage {

    private InvalidKeyMessage() {
    }

    public static String decodeString(String encoded) {
        return "";
    }
}
