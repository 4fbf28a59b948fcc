/*
 * Wraps an IGenericList and routes each public change through a protected hook (insertItem,
 * setItem, removeItem(int) or clearItems), so a subclass that overrides the hooks sees every
 * change made through the public members. The public change methods first check, where it applies,
 * that the wrapped list is writable and that the index is valid. Reads go straight to the wrapped
 * list, which is shared with the caller when passed to the constructor. getIList exposes the same
 * object as a non-generic IList by calling back into these public members.
 */
package com.aspose.email.system.collections.objectmodel;

import com.aspose.email.system.Array;
import com.aspose.email.system.collections.IEnumerator;
import com.aspose.email.system.collections.IList;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotSupportedException;

/**
 * The base of collections that act on their changes: every change goes through insertItem,
 * setItem, removeItem(int) and clearItems, which subclasses override.
 *
 * @param <T> the element type
 */
public class Collection<T> implements IGenericList<T> {
    /**
     * The backing list for all reads and changes.
     */
    private final IGenericList<T> items;

    public Collection() {
        this.items = new List<T>();
    }

    /**
     * Makes a collection over a list; changes of either show in the other.
     *
     * @param list the list
     */
    public Collection(IGenericList<T> list) {
        // A null list is rejected here, so items is never null.
        if (list == null) {
            throw new ArgumentNullException("list");
        }
        this.items = list;
    }

    /**
     * Gets the list the collection holds its elements in.
     *
     * @return the list
     */
    protected IGenericList<T> getItems() {
        // Changes made directly on this list bypass the hooks, so subclasses that rely on the
        // hooks should not change it here.
        return items;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isReadOnly() {
        return items.isReadOnly();
    }

    @Override
    public T get_Item(int index) {
        checkIndex(index);
        return items.get_Item(index);
    }

    @Override
    public void set_Item(int index, T item) {
        checkWritable();
        checkIndex(index);
        // Replacement goes through the setItem hook after both checks, so overrides may assume a
        // valid index.
        setItem(index, item);
    }

    @Override
    public void addItem(T item) {
        checkWritable();
        // An append is an insert at size(), so a subclass sees both adds and inserts by overriding
        // insertItem alone.
        insertItem(items.size(), item);
    }

    /**
     * Inserts an element; subclasses act on insertions here.
     *
     * @param index the index
     * @param item  the element
     */
    @Override
    public void insertItem(int index, T item) {
        // index may equal size() to append; for example, with size 3 the valid indexes are 0 to 3.
        if (index < 0 || index > items.size()) {
            throw new ArgumentOutOfRangeException("index", "Index must be within the bounds of the List.");
        }
        items.insertItem(index, item);
    }

    @Override
    public void removeAt(int index) {
        checkWritable();
        checkIndex(index);
        // The checks are done here, so overrides of removeItem(int) may assume a valid index.
        removeItem(index);
    }

    @Override
    public boolean removeItem(T item) {
        checkWritable();
        // Equality is the wrapped list's, and only the first occurrence is removed.
        int index = items.indexOfItem(item);
        if (index < 0) {
            return false;
        }
        // This calls the int overload, the removal hook, not this method again.
        removeItem(index);
        return true;
    }

    /**
     * Removes the element at an index; subclasses act on removals here.
     *
     * @param index the index
     */
    protected void removeItem(int index) {
        items.removeAt(index);
    }

    /**
     * Replaces the element at an index; subclasses act on replacements here.
     *
     * @param index the index
     * @param item  the new element
     */
    protected void setItem(int index, T item) {
        items.set_Item(index, item);
    }

    @Override
    public void clear() {
        checkWritable();
        clearItems();
    }

    /**
     * Removes all elements; subclasses act on clearing here.
     */
    protected void clearItems() {
        items.clear();
    }

    @Override
    public boolean containsItem(T item) {
        return items.containsItem(item);
    }

    @Override
    public int indexOfItem(T item) {
        return items.indexOfItem(item);
    }

    @Override
    public void copyToTArray(T[] array, int arrayIndex) {
        items.copyToTArray(array, arrayIndex);
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        return items.iterator();
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= items.size()) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
    }

    /**
     * Whether the collection is read-only is decided by the wrapped list.
     */
    private void checkWritable() {
        if (items.isReadOnly()) {
            throw new NotSupportedException("Collection is read-only.");
        }
    }

    /**
     * Gets the collection as a non-generic list; changes go through this collection.
     *
     * @return the list
     */
    public IList<T> getIList() {
        return new IList<T>() {
            @Override
            public boolean isFixedSize() {
                return false;
            }

            @Override
            public boolean isReadOnly() {
                return Collection.this.isReadOnly();
            }

            @Override
            public T get_Item(int index) {
                return Collection.this.get_Item(index);
            }

            @Override
            public void set_Item(int index, T value) {
                Collection.this.set_Item(index, value);
            }

            @Override
            public int addItem(T value) {
                Collection.this.addItem(value);
                // The new element's index is taken as size() - 1, which holds when insertItem
                // places it at the end.
                return Collection.this.size() - 1;
            }

            @Override
            public void removeItem(T value) {
                Collection.this.removeItem(value);
            }

            @Override
            public void insertItem(int index, T value) {
                // The writability check is made here because Collection.insertItem itself does not
                // make it.
                checkWritable();
                Collection.this.insertItem(index, value);
            }

            @Override
            public void removeAt(int index) {
                Collection.this.removeAt(index);
            }

            @Override
            public void clear() {
                Collection.this.clear();
            }

            @Override
            public boolean contains(T value) {
                return Collection.this.containsItem(value);
            }

            @Override
            public int indexOf(T value) {
                return Collection.this.indexOfItem(value);
            }

            @Override
            public void copyTo(Array array, int index) {
                if (array == null) {
                    throw new ArgumentNullException("array");
                }
                // The check is the same overflow-free length test as copyToTArray: index + size()
                // must fit in the array.
                if (index < 0 || array.getLength() - index < size()) {
                    throw new ArgumentException("Destination array was not long enough.");
                }
                for (int i = 0; i < size(); i++) {
                    // Reading through get_Item checks each index against the collection.
                    array.set_Item(index + i, Collection.this.get_Item(i));
                }
            }

            @Override
            public int size() {
                return Collection.this.size();
            }

            @Override
            public Object getSyncRoot() {
                // The sync root is the collection itself, not the wrapper.
                return Collection.this;
            }

            @Override
            public boolean isSynchronized() {
                return false;
            }

            @Override
            public IEnumerator<T> iterator() {
                return Collection.this.iterator();
            }
        };
    }
}
