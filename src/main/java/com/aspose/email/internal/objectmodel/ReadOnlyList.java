/*
 * Wraps an IGenericList so that each read (index lookup, membership, count, copying and iteration)
 * goes straight to the wrapped list, while each method that would change it throws
 * NotSupportedException. The wrapper keeps a reference to the list, not a copy, so changes made to
 * the wrapped list itself show through this view.
 */
package com.aspose.email.internal.objectmodel;

import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;

/**
 * A read-only view of a list: reads go to the list, changes are refused.
 */
public class ReadOnlyList<T> implements IGenericList<T> {
    private final IGenericList<T> list;

    public ReadOnlyList(IGenericList<T> list) {
        // A null list is refused here so that no later read fails on a missing list.
        if (list == null) {
            throw new ArgumentNullException("list");
        }
        this.list = list;
    }

    @Override
    public int indexOfItem(T item) {
        return list.indexOfItem(item);
    }

    @Override
    public void insertItem(int index, T item) {
        throw new NotSupportedException("Collection is read-only.");
    }

    @Override
    public void removeAt(int index) {
        throw new NotSupportedException("Collection is read-only.");
    }

    @Override
    public T get_Item(int index) {
        return list.get_Item(index);
    }

    @Override
    public void set_Item(int index, T item) {
        throw new NotSupportedException("Collection is read-only.");
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean isReadOnly() {
        return true;
    }

    @Override
    public void addItem(T item) {
        throw new NotSupportedException("Collection is read-only.");
    }

    @Override
    public void clear() {
        throw new NotSupportedException("Collection is read-only.");
    }

    @Override
    public boolean containsItem(T item) {
        return list.containsItem(item);
    }

    @Override
    public void copyToTArray(T[] array, int arrayIndex) {
        // Copying is delegated too, so bounds and destination checks are those of the wrapped
        // list.
        list.copyToTArray(array, arrayIndex);
    }

    @Override
    public boolean removeItem(T item) {
        throw new NotSupportedException("Collection is read-only.");
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        // The wrapped list's own enumerator is handed out; this class adds none of its own.
        return list.iterator();
    }
}
