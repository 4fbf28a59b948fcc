package com.spire.pdf.packages;

/**
 * The kind of a name token: none, or the kind of text it carries (a literal, a name, a word, a
 * symbol, a text or a label).
 */
public enum FlattenOption {
    NONE,
    LITERAL,
    NAME,
    WORD,
    SYMBOL,
    TEXT,
    LABEL;

    /** The kind with the name (any case), or NONE. */
    public static FlattenOption fromName(String name) {
        // Matches ignoring case; null or an unknown name gives NONE rather than an exception.
        for (FlattenOption option : values()) {
            if (option.name().equalsIgnoreCase(name)) {
                return option;
            }
        }
        return NONE;
    }
}
