package com.aspose.email.internal.ee;

import com.aspose.email.system.Array;

/**
 * An EMF+ record entry as IntPointEntryReader reads it.
 */
public class IntPointEntry extends FlaggedEntry {
    private int count;
    private Array points;

    public IntPointEntry(Entry source) {
        super(source);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int value) {
        count = value;
    }

    public Array getPoints() {
        return points;
    }

    public void setPoints(Array value) {
        points = value;
    }
}
