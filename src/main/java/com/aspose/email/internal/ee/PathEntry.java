package com.aspose.email.internal.ee;

import com.aspose.email.system.Array;

/**
 * An EMF+ record entry as PathEntryReader reads it.
 */
public class PathEntry extends FlaggedEntry {
    private int brushId;
    private float tension;
    private int count;
    private Array points;

    public PathEntry(Entry source) {
        super(source);
    }

    public int getBrushId() {
        return brushId;
    }

    public void setBrushId(int value) {
        brushId = value;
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
