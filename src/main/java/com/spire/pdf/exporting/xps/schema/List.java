package com.spire.pdf.exporting.xps.schema;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class List {

    private List() {
    }

    public static String decode(String s) {
        return "";
    }

    public static String decodeString(String s) {
        return "";
    }
}
