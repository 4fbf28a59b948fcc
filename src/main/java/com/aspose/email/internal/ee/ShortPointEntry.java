package com.aspose.email.internal.ee;

import com.aspose.email.internal.geometry.Rectangle;

/**
 * An EMF+ record entry as ShortPointEntryReader reads it.
 */
public class ShortPointEntry extends FlaggedEntry {
    private Rectangle rect;

    public ShortPointEntry(Entry source) {
        super(source);
    }

    public Rectangle getRect() {
        return rect;
    }

    public void setRect(Rectangle value) {
        rect = value;
    }
}
