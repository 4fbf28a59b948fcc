package com.aspose.email.internal.ee;

import com.aspose.email.internal.geometry.Rectangle;

/**
 * An EMF+ record entry as RegionEntryReader reads it.
 */
public class RegionEntry extends FlaggedEntry {
    private float startAngle;
    private float sweepAngle;
    private Rectangle rect;

    public RegionEntry(Entry source) {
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
