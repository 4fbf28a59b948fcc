/*
 * Holds the parameters of one record that draws an image into a rectangle: the attributes id, the
 * source rectangle with its unit, and the destination rectangle, all filled through setters.
 */
package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.geometry.Rectangle;

/**
 * A drawing record that draws an image: image attributes, source unit and rectangle, destination rectangle.
 */
public class RectangleEntry extends EmfPlusRecord {
    private int imageAttributesId;
    /**
     * A unit code kept as an int; nothing here applies it to sourceRect.
     */
    private int sourceUnit;
    private Rectangle sourceRect;
    /**
     * The destination rectangle, separate from sourceRect; both stay null until set.
     */
    private Rectangle rect;

    public RectangleEntry(EmfPlusRecord source) {
        super(source);
    }

    public int getImageAttributesId() {
        return imageAttributesId;
    }

    public void setImageAttributesId(int value) {
        imageAttributesId = value;
    }

    public int getSourceUnit() {
        return sourceUnit;
    }

    public void setSourceUnit(int value) {
        sourceUnit = value;
    }

    public Rectangle getSourceRect() {
        return sourceRect;
    }

    public void setSourceRect(Rectangle value) {
        sourceRect = value;
    }

    public Rectangle getRect() {
        return rect;
    }

    public void setRect(Rectangle value) {
        rect = value;
    }
}
