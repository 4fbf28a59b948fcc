package com.aspose.email.internal.ee;

/**
 * An EMF+ record entry as CountOnlyEntryReader reads it.
 */
public class CountOnlyEntry extends FlaggedEntry {
    private int value;

    public CountOnlyEntry(Entry source) {
        super(source);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        value = value;
    }
}
