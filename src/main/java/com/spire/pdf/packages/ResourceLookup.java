package com.spire.pdf.packages;

public interface ResourceLookup {
    Object lookup(String namespace, String name);
    boolean contains(String namespace, String name);
    XmlDocument resolve(String namespace, String name, XmlDocumentType spec);
    XmlDocumentType create(String namespace, String name, String value);

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String get(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String getString(String s) {
        return "";
    }
}
