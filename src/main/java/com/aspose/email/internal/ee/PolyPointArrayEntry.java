/*
 * Holds the brush and points of one polygon-fill record; the constructor passes the base record on
 * and the other fields are filled through setters.
 */
package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.system.Array;

/**
 * A drawing record that fills a polygon: brush, point count and points.
 */
public class PolyPointArrayEntry extends EmfPlusRecord {
    private int brushId;
    private int count;
    /**
     * Set independently of count, so their agreement rests on the caller.
     */
    private Array points;

    public PolyPointArrayEntry(EmfPlusRecord source) {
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
