package com.aspose.email.internal.ee;

/**
 * An EMF+ record entry as CountEntryReader reads it.
 */
public class CountEntry extends FlaggedEntry {
    private int value;

    public CountEntry(Entry source) {
        super(source);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        value = value;
    }
}
