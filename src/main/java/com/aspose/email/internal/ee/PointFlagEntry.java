package com.aspose.email.internal.ee;

import com.aspose.email.system.Array;

/**
 * An EMF+ record entry as PointFlagEntryReader reads it.
 */
public class PointFlagEntry extends FlaggedEntry {
    private int brushId;
    private int count;
    private Array rects;

    public PointFlagEntry(Entry source) {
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

    public Array getRects() {
        return rects;
    }

    public void setRects(Array value) {
        rects = value;
    }
}
