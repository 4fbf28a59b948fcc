package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.system.Array;

/**
 * A drawing record that fills rectangles: brush, rectangle count and rectangles.
 */
public class PointFlagEntry extends EmfPlusRecord {
    /**
     * This is an index as read. It is not resolved to a brush here.
     */
    private int brushId;
    /**
     * Set apart from rects. Nothing here checks that it matches their number or that rects is
     * non-null.
     */
    private int count;
    // RectangleF or Rectangle elements, as the record flags say
    private Array rects;

    public PointFlagEntry(EmfPlusRecord source) {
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
