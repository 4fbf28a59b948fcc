package com.aspose.email.internal.ee;

import com.aspose.email.system.Array;

/**
 * An EMF+ record entry as PointArrayEntryReader reads it.
 */
public class PointArrayEntry extends FlaggedEntry {
    private float tension;
    private int count;
    private Array points;

    public PointArrayEntry(Entry source) {
        super(source);
    }

    public float getTension() {
        return tension;
    }

    public void setTension(float value) {
        tension = value;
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
