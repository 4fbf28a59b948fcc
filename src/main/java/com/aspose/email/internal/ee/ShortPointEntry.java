package com.aspose.email.internal.ee;

import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.geometry.Rectangle;

/**
 * A drawing record that draws an ellipse: the bounding rectangle.
 */
public class ShortPointEntry extends EmfPlusRecord {
    private Rectangle rect;

    public ShortPointEntry(EmfPlusRecord source) {
        super(source);
    }

    public Rectangle getRect() {
        return rect;
    }

    /**
     * Keeps the given reference, not a copy. Null is accepted.
     */
    public void setRect(Rectangle value) {
        rect = value;
    }
}
