package com.aspose.email.internal.ee;

import com.aspose.email.system.Array;

/**
 * An EMF+ record entry as PolyPointArrayEntryReader reads it.
 */
public class PolyPointArrayEntry extends FlaggedEntry {
    private int brushId;
    private int count;
    private Array points;

    public PolyPointArrayEntry(Entry source) {
        super(source);
    }

    public int getBrushId() {
        return brushId;
    }

    public void setBrushId(int value) {
        brushId = value;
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
