/*
 * Holds the parameters of one record that draws an image into a parallelogram: the image
 * attributes id, the source rectangle with its unit, and the destination points. All are set
 * through setters after the base record is passed to the constructor.
 */
package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.geometry.Rectangle;
import com.aspose.email.system.Array;

/**
 * A drawing record that draws an image into a parallelogram: image attributes, source unit and rectangle,
 * and the destination points.
 */
public class RectangleArrayEntry extends EmfPlusRecord {
    private int imageAttributesId;
    /**
     * A unit code kept as an int; nothing here converts sourceRect by it.
     */
    private int sourceUnit;
    private Rectangle sourceRect;
    /**
     * Stored apart from points and never checked against its length.
     */
    private int count;
    /**
     * The element type is not fixed by this class.
     */
    private Array points;

    public RectangleArrayEntry(EmfPlusRecord source) {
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
