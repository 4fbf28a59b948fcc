package com.aspose.email.internal.af;

/**
 * One match of a regular expression in a text.
 */
public class Match {
    private final String value;
    private final int index;

    public Match(String value, int index) {
        this.value = value;
        this.index = index;
    }

    public String getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return value.length();
    }

    @Override
    public String toString() {
        return value;
    }
}
