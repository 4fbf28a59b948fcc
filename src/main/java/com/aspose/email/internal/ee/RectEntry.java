/*
 * Holds the brush and bounding rectangle of one ellipse-fill record, set after the constructor
 * passes the base record to the superclass.
 */
package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.geometry.Rectangle;

/**
 * A drawing record that fills an ellipse: brush and bounding rectangle.
 */
public class RectEntry extends EmfPlusRecord {
    private int brushId;
    /**
     * Null until setRect is called.
     */
    private Rectangle rect;

    public RectEntry(EmfPlusRecord source) {
        super(source);
    }

    public int getBrushId() {
        return brushId;
    }

    public void setBrushId(int value) {
        brushId = value;
    }

    public Rectangle getRect() {
        return rect;
    }

    public void setRect(Rectangle value) {
        rect = value;
    }
}
