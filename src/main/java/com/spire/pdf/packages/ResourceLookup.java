package com.spire.pdf.packages;

public interface ResourceLookup {
    Object lookup(String namespace, String name);
    boolean contains(String namespace, String name);
    ResourceEntry resolve(String namespace, String name, ResourceSpec spec);
    ResourceSpec create(String namespace, String name, String value);

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String get(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String getString(String s) {
        return "";
    }
}
