/*
 * Wraps an IGenericList and forwards every read to it: indexing, size, search, copying and
 * iteration. Each mutating method throws the UnsupportedOperationException built by readOnly. The
 * view holds the list itself rather than a copy, so changes made through that list are seen here.
 */
package com.spire.ms.System.Collections.ObjectModel;

import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A read-only view of a list: changes to the list show through, the view itself cannot change it.
 */
public class ReadOnlyCollection<T> implements IGenericList<T> {
    private final IGenericList<T> list;

    public ReadOnlyCollection(IGenericList<T> list) {
        if (list == null) {
            throw new NullPointerException("list");
        }
        this.list = list;
    }

    /**
     * Gives subclasses the wrapped list, which is not guarded by this view, so changes made
     * through it show in the view.
     */
    protected IGenericList<T> getItems() {
        return this.list;
    }

    @Override
    public T get_Item(int index) {
        return this.list.get_Item(index);
    }

    @Override
    public int size() {
        return this.list.size();
    }

    public int getCount() {
        return this.list.size();
    }

    @Override
    public boolean containsItem(T item) {
        return this.list.containsItem(item);
    }

    @Override
    public int indexOfItem(T item) {
        return this.list.indexOfItem(item);
    }

    @Override
    public void copyToTArray(T[] array, int arrayIndex) {
        this.list.copyToTArray(array, arrayIndex);
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        return this.list.iterator();
    }

    @Override
    public boolean isReadOnly() {
        // Always true, matching the mutators below, which all throw.
        return true;
    }

    @Override
    public void set_Item(int index, T value) {
        throw readOnly();
    }

    @Override
    public void addItem(T item) {
        throw readOnly();
    }

    @Override
    public void clear() {
        throw readOnly();
    }

    @Override
    public boolean removeItem(T item) {
        throw readOnly();
    }

    @Override
    public void insertItem(int index, T item) {
        throw readOnly();
    }

    @Override
    public void removeAt(int index) {
        throw readOnly();
    }

    /**
     * Builds the exception rather than throwing it, so each mutator writes throw readOnly() and
     * the compiler sees the method end there.
     */
    private static UnsupportedOperationException readOnly() {
        return new UnsupportedOperationException("Collection is read-only.");
    }
}
