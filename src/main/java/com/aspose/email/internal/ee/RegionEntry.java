/*
 * Holds the angles and bounding rectangle of one pie-outline record, set after the constructor
 * passes the base record on.
 */
package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.geometry.Rectangle;

/**
 * A drawing record that draws a pie: start and sweep angles and the bounding rectangle.
 */
public class RegionEntry extends EmfPlusRecord {
    private float startAngle;
    /**
     * Kept exactly as set, with no range check or normalisation here.
     */
    private float sweepAngle;
    private Rectangle rect;

    /**
     * The angles start at zero and rect at null until their setters are called.
     */
    public RegionEntry(EmfPlusRecord source) {
        super(source);
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float value) {
        startAngle = value;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public void setSweepAngle(float value) {
        sweepAngle = value;
    }

    public Rectangle getRect() {
        return rect;
    }

    public void setRect(Rectangle value) {
        rect = value;
    }
}
