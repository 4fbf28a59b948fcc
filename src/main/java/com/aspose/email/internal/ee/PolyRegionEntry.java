/*
 * Holds the brush, angles and bounding rectangle of one pie-fill record, set through setters after
 * the base record is passed to the constructor.
 */
package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.geometry.Rectangle;

/**
 * A drawing record that fills a pie: brush, start and sweep angles and the bounding rectangle.
 */
public class PolyRegionEntry extends EmfPlusRecord {
    private int brushId;
    /**
     * Both angles are kept as floats exactly as set; nothing here brings them into a range, so a
     * negative or large sweep is stored unchanged.
     */
    private float startAngle;
    private float sweepAngle;
    /**
     * Null until setRect is called.
     */
    private Rectangle rect;

    public PolyRegionEntry(EmfPlusRecord source) {
        super(source);
    }

    public int getBrushId() {
        return brushId;
    }

    public void setBrushId(int value) {
        brushId = value;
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
