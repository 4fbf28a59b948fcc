package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

/**
 * A collection that can be read but not added to: subclasses give its contents, and adding
 * an item is refused.
 */
public abstract class CollectionBase implements ICollection2 {

    @Override
    public abstract IEnumerator iterator();

    @Override
    public abstract int size();

    @Override
    public abstract boolean isSynchronized();

    @Override
    public abstract Object getSyncRoot();

    @Override
    public abstract void copyTo(ArrayUtil array, int index);

    @Override
    public abstract boolean isReadOnly();

    @Override
    public abstract boolean isEmpty();

    @Override
    public abstract boolean contains(Object item);

    /**
     * Adding always throws NotSupportedException2, whatever the subclass. The contents come only
     * from the abstract members above.
     */
    @Override
    public void add(Object item) {
        throw new NotSupportedException2();
    }
}
