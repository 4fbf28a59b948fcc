package com.aspose.email.internal.ee;

/**
 * An EMF+ record entry as BoundsEntryReader reads it.
 */
public class BoundsEntry extends FlaggedEntry {
    private int value;

    public BoundsEntry(Entry source) {
        super(source);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        value = value;
    }
}
