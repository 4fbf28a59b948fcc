package com.spire.pdf.packages;

public interface StreamFactory extends ItemCollection2 {
    ContentStream3 createStream(ParseContext context, boolean firstStream);

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String message(String s) {
        return "";
    }
}
