/*
 * Enumerates a list of PdfObject entries by position, starting before the first one. next advances
 * the cursor and returns the item there, and reset moves the cursor back so the list can be walked
 * again.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;

import java.util.NoSuchElementException;

/**
 * Walks the extensions of an {@link ObjectCollection} in order; {@link #reset()} starts again
 * before the first.
 */
public final class ObjectIterator implements IEnumerator
{
    private final ArrayList items;
    private int index;

    public ObjectIterator(ArrayList items)
    {
        this.items = items;
        // -1 puts the cursor before the first item, so the first next returns index 0.
        this.index = -1;
    }

    @Override
    public boolean hasNext()
    {
        // Reads the list size on each call, so items added after creation are still reached.
        return this.index + 1 < this.items.size();
    }

    @Override
    public PdfObject next()
    {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.index++;
        return (PdfObject) this.items.get_Item(this.index);
    }

    @Override
    public void reset()
    {
        this.index = -1;
    }
}
