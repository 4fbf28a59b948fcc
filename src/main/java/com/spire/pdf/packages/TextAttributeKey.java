package com.spire.pdf.packages;

/**
 * A named text attribute, or a named value of one, compared by identity: each stands once as a
 * constant, and an attribute map holds these constants.
 */
public class TextAttributeKey {
    /**
     * equals and hashCode are not overridden, so two keys with the same name are different keys;
     * use the shared constants.
     */
    private final String name;

    public TextAttributeKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return getClass().getName() + "(" + name + ")";
    }
}
