/*
 * Holds the tension and points of one record that outlines a closed spline, set field by field
 * after the constructor hands the base record to the superclass.
 */
package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.system.Array;

/**
 * A drawing record that draws a closed cardinal spline: tension, point count and points.
 */
public class PointArrayEntry extends EmfPlusRecord {
    /**
     * Stored as given; no range is enforced here.
     */
    private float tension;
    private int count;
    private Array points;

    public PointArrayEntry(EmfPlusRecord source) {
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
