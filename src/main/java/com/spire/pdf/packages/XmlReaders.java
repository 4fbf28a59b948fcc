package com.spire.pdf.packages;

// Hidden-string holder: a stand-in whose members return the empty string; the strings stay hidden.
public final class XmlReaders {

    private XmlReaders() {
    }

    /**
     * Ignores its argument; the result is the same for every input.
     */
    public static String getNamespace(String s) {
        return "";
    }
}
