package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class XORCryptoService {

    private XORCryptoService() {
    }

    public static String xorString(String s) {
        // s is never read; every call gives the empty string.
        return "";
    }
}
