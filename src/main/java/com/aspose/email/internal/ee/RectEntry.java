package com.aspose.email.internal.ee;

import com.aspose.email.internal.geometry.Rectangle;

/**
 * An EMF+ record entry as RectEntryReader reads it.
 */
public class RectEntry extends FlaggedEntry {
    private int brushId;
    private Rectangle rect;

    public RectEntry(Entry source) {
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
