package com.spire.pdf.packages;

import java.util.Iterator;

/**
 * Walks the element pointers of a {@link VisitedElements} list one by one for its {@link ItemSource}
 * side: whether another pointer follows, a step to it, and the pointer stepped to (null before the
 * first step and after the last).
 */
public class ElementCursor {
    private final Iterator iterator;
    private ElementPointer current;

    public ElementCursor(Iterator iterator) {
        this.iterator = iterator;
    }

    /** Whether another pointer follows the current one. */
    public boolean isReady() {
        // Does not step; current stays as it was.
        return this.iterator.hasNext();
    }

    /** Steps to the next pointer; false when none is left. */
    public boolean hasMore() {
        if (!this.iterator.hasNext()) {
            // Cleared at the end, so current gives null rather than the last pointer.
            this.current = null;
            return false;
        }
        // An entry that is not an ElementPointer throws ClassCastException here.
        this.current = (ElementPointer) this.iterator.next();
        return true;
    }

    public ElementPointer current() {
        return this.current;
    }
}
