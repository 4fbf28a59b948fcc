package com.aspose.email.internal.ee;

/**
 * An EMF+ record entry as PointCountEntryReader reads it.
 */
public class PointCountEntry extends FlaggedEntry {
    private int value;

    public PointCountEntry(Entry source) {
        super(source);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        value = value;
    }
}
