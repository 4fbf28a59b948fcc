/*
 * Holds the data of one open cardinal-spline record: tension, the first point, the segment count
 * and the point array, each set through its setter after the base record is passed to the
 * constructor.
 */
package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.system.Array;

/**
 * A drawing record that draws a cardinal spline: tension, first point, segment count, point count and points.
 */
public class ShortPointArrayEntry extends EmfPlusRecord {
    private float tension;
    /**
     * Index of the first point used; it is not checked against count here.
     */
    private int offset;
    /**
     * Stored apart from offset and count, so nothing here checks that the segments fit within the
     * points.
     */
    private int segmentCount;
    /**
     * Never compared with the length of points.
     */
    private int count;
    private Array points;

    public ShortPointArrayEntry(EmfPlusRecord source) {
        super(source);
    }

    public float getTension() {
        return tension;
    }

    public void setTension(float value) {
        tension = value;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int value) {
        offset = value;
    }

    public int getSegmentCount() {
        return segmentCount;
    }

    public void setSegmentCount(int value) {
        segmentCount = value;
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
