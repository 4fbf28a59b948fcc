package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class SymbolCodes {

    private SymbolCodes() {
    }

    /**
     * Every call returns the empty string, whatever s is.
     */
    public static String getSymbol(String s) {
        return "";
    }
}
