package com.aspose.email.internal.ee;

import com.aspose.email.system.Array;

/**
 * An EMF+ record entry as PointListEntryReader reads it.
 */
public class PointListEntry extends FlaggedEntry {
    private int count;
    private Array rects;

    public PointListEntry(Entry source) {
        super(source);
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
