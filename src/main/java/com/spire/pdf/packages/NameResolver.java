package com.spire.pdf.packages;

public interface NameResolver
{
    ItemsProvider lookup(String name);

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String resolve(String s) {
        return "";
    }
}
