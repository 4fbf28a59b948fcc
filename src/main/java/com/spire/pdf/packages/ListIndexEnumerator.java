/*
 * Walks a list by index where hasNext, not next, moves the cursor, so each element needs exactly
 * one hasNext call before its next call.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

import java.util.List;

public final class ListIndexEnumerator implements IEnumerator
{
    private List<ListEntry> list;
    private int index;

    public ListIndexEnumerator(List<ListEntry> _list)
    {
        this.list = _list;
        this.index = -1;
    }

    @Override
    public void remove()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext()
    {
        this.index += 1;
        if (this.index < this.list.size()) {
            return true;
        }
        // With two entries, the third hasNext moves index to 2, returns false and sets it back to
        // 1.
        this.index = (this.list.size() - 1);
        return false;
    }

    @Override
    public ListEntry next()
    {
        // Before the first hasNext, or after reset, index is -1 and next throws. Once hasNext has
        // returned false, index rests on the last element, or on -1 for an empty list.
        if (this.index < 0) {
            throw new ArgumentOutOfRangeException2();
        }
        return this.list.get(this.index);
    }

    @Override
    public void reset()
    {
        this.index = -1;
    }
}
