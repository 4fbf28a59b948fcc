/*
 * Exposes another ICollection2 through the CollectionBase type by forwarding enumeration,
 * counting, copying, membership and synchronization queries to it unchanged. No locking happens
 * here, so thread safety and the sync root are whatever the wrapped collection provides.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

public class SynchronizedCollectionWrapper extends CollectionBase {
    private final ICollection2 wrapped;

    @Override
    public IEnumerator iterator() {
        return wrapped.iterator();
    }

    @Override
    public int size() {
        return wrapped.size();
    }

    @Override
    public boolean isSynchronized() {
        return wrapped.isSynchronized();
    }

    @Override
    public Object getSyncRoot() {
        return wrapped.getSyncRoot();
    }

    @Override
    public void copyTo(ArrayUtil array, int index) {
        wrapped.copyTo(array, index);
    }

    @Override
    public boolean isReadOnly() {
        return wrapped.isReadOnly();
    }

    @Override
    public boolean isEmpty() {
        return wrapped.isEmpty();
    }

    @Override
    public boolean contains(Object arg0) {
        return wrapped.contains(arg0);
    }

    /**
     * The reference is kept as given and, being final, is never replaced.
     */
    public SynchronizedCollectionWrapper(ICollection2 wrapped) {
        this.wrapped = wrapped;
    }
}
