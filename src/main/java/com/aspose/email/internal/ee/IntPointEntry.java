package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.system.Array;

/**
 * A drawing record holding connected lines: the point count and the points.
 */
public class IntPointEntry extends EmfPlusRecord {
    /**
     * The count is stored apart from points and never checked against its length.
     */
    private int count;
    // PointF or Point elements, as the record flags say
    private Array points;

    /**
     * The record is built from one already read; count stays 0 and points null until they are set.
     */
    public IntPointEntry(EmfPlusRecord source) {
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
