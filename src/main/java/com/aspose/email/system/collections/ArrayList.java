package com.aspose.email.system.collections;

import com.aspose.email.system.Array;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

import java.util.Collection;
import java.util.Iterator;

/**
 * A non-generic list: a java.util.ArrayList with the .NET-style members.
 *
 * @param <T> the element type (Object where used without one)
 */
public class ArrayList<T> extends java.util.ArrayList<T> implements IList<T> {
    public ArrayList() {
        super();
    }

    public ArrayList(int capacity) {
        super(capacity);
    }

    public ArrayList(Collection<? extends T> collection) {
        super(collection);
    }

    /**
     * Makes an ArrayList with the elements of a Java collection.
     *
     * @param collection the collection
     * @return the list, or null for null
     */
    public static <T> ArrayList<T> fromJava(Collection<T> collection) {
        if (collection == null) {
            return null;
        }
        if (collection instanceof ArrayList) {
            return (ArrayList<T>) collection;
        }
        return new ArrayList<T>(collection);
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size()) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
    }

    /**
     * Adds an element.
     *
     * @return the index at which it was added
     */
    @Override
    public int addItem(T value) {
        add(value);
        return size() - 1;
    }

    /**
     * Adds the elements of a collection (an {@link Array}, a list...).
     *
     * @param collection the elements
     */
    public void addRange(Iterable<? extends T> collection) {
        if (collection == null) {
            throw new ArgumentNullException("c");
        }
        for (T item : collection) {
            add(item);
        }
    }

    @Override
    public T get_Item(int index) {
        checkIndex(index);
        return get(index);
    }

    @Override
    public void set_Item(int index, T value) {
        checkIndex(index);
        set(index, value);
    }

    @Override
    public void insertItem(int index, T value) {
        if (index < 0 || index > size()) {
            throw new ArgumentOutOfRangeException("index", "Insertion index was out of range. Must be non-negative and less than or equal to size.");
        }
        add(index, value);
    }

    @Override
    public void removeAt(int index) {
        checkIndex(index);
        remove(index);
    }

    @Override
    public void removeItem(T value) {
        remove(value);
    }

    @Override
    public boolean isFixedSize() {
        return false;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }

    @Override
    public void copyTo(Array array, int index) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (index < 0 || array.getLength() - index < size()) {
            throw new ArgumentException("Destination array was not long enough.");
        }
        for (int i = 0; i < size(); i++) {
            array.set_Item(index + i, get(i));
        }
    }

    @Override
    public IEnumerator<T> iterator() {
        final Iterator<T>[] inner = new Iterator[]{super.iterator()};
        return new IEnumerator<T>() {
            @Override
            public boolean hasNext() {
                return inner[0].hasNext();
            }

            @Override
            public T next() {
                return inner[0].next();
            }

            @Override
            public void remove() {
                inner[0].remove();
            }

            @Override
            public void reset() {
                inner[0] = ArrayList.super.iterator();
            }
        };
    }
}
