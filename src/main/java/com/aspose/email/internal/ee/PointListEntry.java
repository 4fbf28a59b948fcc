/*
 * Holds the rectangles of one outline record, with the count kept beside the array, set after the
 * base record is passed to the constructor.
 */
package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.system.Array;

/**
 * A drawing record that draws rectangles: rectangle count and rectangles.
 */
public class PointListEntry extends EmfPlusRecord {
    private int count;
    /**
     * The element type is not fixed here, and count is not checked against its length.
     */
    private Array rects;

    public PointListEntry(EmfPlusRecord source) {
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
