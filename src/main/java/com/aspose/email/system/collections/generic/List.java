package com.aspose.email.system.collections.generic;

import com.aspose.email.system.Action;
import com.aspose.email.system.Comparison;
import com.aspose.email.system.Predicate;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.NoSuchElementException;

/**
 * A list of elements that can be accessed by index, searched, sorted and changed: a
 * java.util.ArrayList with the .NET-style members.
 *
 * @param <T> the element type
 */
public class List<T> extends ArrayList<T> implements IGenericList<T> {
    public List() {
        super();
    }

    public List(int capacity) {
        super(checkCapacity(capacity));
    }

    public List(Iterable<? extends T> collection) {
        super();
        if (collection == null) {
            throw new ArgumentNullException("collection");
        }
        addRange(collection);
    }

    private static int checkCapacity(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException("capacity", "Non-negative number required.");
        }
        return capacity;
    }

    /**
     * Wraps a Java collection as a List; a List is returned as is.
     *
     * @param collection the collection
     * @return the list, or null for null
     */
    public static <T> List<T> fromJava(Collection<T> collection) {
        if (collection == null) {
            return null;
        }
        if (collection instanceof List) {
            return (List<T>) collection;
        }
        return new List<T>(collection);
    }

    /**
     * Gives a List as a Java list.
     *
     * @param list the list
     * @return the same list
     */
    public static <T> java.util.List<T> toJava(List<T> list) {
        return list;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size()) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
    }

    private void checkRange(int index, int count) {
        if (index < 0 || count < 0) {
            throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
        }
        if (size() - index < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
    }

    @Override
    public T get_Item(int index) {
        checkIndex(index);
        return get(index);
    }

    @Override
    public void set_Item(int index, T item) {
        checkIndex(index);
        set(index, item);
    }

    @Override
    public void addItem(T item) {
        add(item);
    }

    public void addRange(Iterable<? extends T> collection) {
        if (collection == null) {
            throw new ArgumentNullException("collection");
        }
        if (collection instanceof Collection) {
            addAll((Collection<? extends T>) collection);
        } else {
            for (T item : collection) {
                add(item);
            }
        }
    }

    @Override
    public void insertItem(int index, T item) {
        if (index < 0 || index > size()) {
            throw new ArgumentOutOfRangeException("index", "Index must be within the bounds of the List.");
        }
        add(index, item);
    }

    public void insertRange(int index, Iterable<? extends T> collection) {
        if (collection == null) {
            throw new ArgumentNullException("collection");
        }
        if (index < 0 || index > size()) {
            throw new ArgumentOutOfRangeException("index", "Index must be within the bounds of the List.");
        }
        java.util.List<T> items = new ArrayList<T>();
        for (T item : collection) {
            items.add(item);
        }
        addAll(index, items);
    }

    @Override
    public void removeAt(int index) {
        checkIndex(index);
        remove(index);
    }

    public void removeRange(int index, int count) {
        checkRange(index, count);
        super.removeRange(index, index + count);
    }

    @Override
    public boolean removeItem(T item) {
        return remove(item);
    }

    /**
     * Removes the elements that match a condition.
     *
     * @param match the condition
     * @return the number of elements removed
     */
    public int removeAll(Predicate<T> match) {
        if (match == null) {
            throw new ArgumentNullException("match");
        }
        int before = size();
        removeIf(match::invoke);
        return before - size();
    }

    @Override
    public boolean containsItem(T item) {
        return contains(item);
    }

    @Override
    public int indexOfItem(T item) {
        return indexOf(item);
    }

    public int indexOf(T item, int index) {
        if (index < 0 || index > size()) {
            throw new ArgumentOutOfRangeException("index", "Index was out of range.");
        }
        for (int i = index; i < size(); i++) {
            if (java.util.Objects.equals(get(i), item)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public void copyToTArray(T[] array, int arrayIndex) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        if (arrayIndex < 0 || array.length - arrayIndex < size()) {
            throw new ArgumentException("Destination array was not long enough.");
        }
        for (int i = 0; i < size(); i++) {
            array[arrayIndex + i] = get(i);
        }
    }

    public void copyTo(T[] array) {
        copyToTArray(array, 0);
    }

    /**
     * Copies a range of elements into an array.
     *
     * @param index      the index of the first element copied
     * @param array      the destination
     * @param arrayIndex the index in the destination at which copying begins
     * @param count      the number of elements
     */
    public void copyTo(int index, T[] array, int arrayIndex, int count) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }
        checkRange(index, count);
        if (arrayIndex < 0 || array.length - arrayIndex < count) {
            throw new ArgumentException("Destination array was not long enough.");
        }
        for (int i = 0; i < count; i++) {
            array[arrayIndex + i] = get(index + i);
        }
    }

    public List<T> getRange(int index, int count) {
        checkRange(index, count);
        return new List<T>(subList(index, index + count));
    }

    public void reverse() {
        Collections.reverse(this);
    }

    public void reverse(int index, int count) {
        checkRange(index, count);
        Collections.reverse(subList(index, index + count));
    }

    /**
     * Sorts the elements by their natural order.
     */
    @SuppressWarnings("unchecked")
    public void sort() {
        sort((Comparator<? super T>) null);
    }

    @Override
    public void sort(Comparator<? super T> comparer) {
        try {
            super.sort(comparer);
        } catch (ClassCastException e) {
            throw new InvalidOperationException("Failed to compare two elements in the array.", e);
        }
    }

    public void sort(final Comparison<T> comparison) {
        if (comparison == null) {
            throw new ArgumentNullException("comparison");
        }
        sort((Comparator<T>) comparison::invoke);
    }

    @SuppressWarnings("unchecked")
    public void sort(int index, int count, Comparator<? super T> comparer) {
        checkRange(index, count);
        try {
            subList(index, index + count).sort(comparer);
        } catch (ClassCastException e) {
            throw new InvalidOperationException("Failed to compare two elements in the array.", e);
        }
    }

    @SuppressWarnings("unchecked")
    public int binarySearch(T item, Comparator<? super T> comparer) {
        int index = Collections.binarySearch(this, item, comparer);
        return index;
    }

    @SuppressWarnings("unchecked")
    public int binarySearch(T item) {
        return binarySearch(item, (Comparator<? super T>) null);
    }

    public boolean exists(Predicate<T> match) {
        return findIndex(match) != -1;
    }

    public T find(Predicate<T> match) {
        int index = findIndex(match);
        return index < 0 ? null : get(index);
    }

    public List<T> findAll(Predicate<T> match) {
        if (match == null) {
            throw new ArgumentNullException("match");
        }
        List<T> result = new List<T>();
        for (T item : this) {
            if (match.invoke(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public int findIndex(Predicate<T> match) {
        return findIndex(0, size(), match);
    }

    public int findIndex(int startIndex, Predicate<T> match) {
        return findIndex(startIndex, size() - startIndex, match);
    }

    /**
     * Finds the first element of a range that matches a condition.
     *
     * @param startIndex the index of the first element searched
     * @param count      the number of elements searched
     * @param match      the condition
     * @return the index of the element, or -1
     */
    public int findIndex(int startIndex, int count, Predicate<T> match) {
        if (match == null) {
            throw new ArgumentNullException("match");
        }
        if (startIndex < 0 || startIndex > size()) {
            throw new ArgumentOutOfRangeException("startIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
        if (count < 0 || startIndex > size() - count) {
            throw new ArgumentOutOfRangeException("count", "Count must be positive and count must refer to a location within the string/array/collection.");
        }
        for (int i = startIndex; i < startIndex + count; i++) {
            if (match.invoke(get(i))) {
                return i;
            }
        }
        return -1;
    }

    public T findLast(Predicate<T> match) {
        if (match == null) {
            throw new ArgumentNullException("match");
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (match.invoke(get(i))) {
                return get(i);
            }
        }
        return null;
    }

    public boolean trueForAll(Predicate<T> match) {
        if (match == null) {
            throw new ArgumentNullException("match");
        }
        for (T item : this) {
            if (!match.invoke(item)) {
                return false;
            }
        }
        return true;
    }

    public void forEach(Action<T> action) {
        if (action == null) {
            throw new ArgumentNullException("action");
        }
        for (int i = 0; i < size(); i++) {
            action.invoke(get(i));
        }
    }

    @Override
    public IGenericEnumerator<T> iterator() {
        return new Enumerator();
    }

    /**
     * Iterates over the list; a change of the list other than through the enumerator ends the
     * iteration with an error.
     */
    private class Enumerator implements IGenericEnumerator<T> {
        private int index = -1;
        private int expectedModCount = modCount;

        private void check() {
            if (expectedModCount != modCount) {
                throw new InvalidOperationException("Collection was modified; enumeration operation may not execute.");
            }
        }

        @Override
        public boolean hasNext() {
            check();
            return index + 1 < size();
        }

        @Override
        public T next() {
            check();
            if (index + 1 >= size()) {
                throw new NoSuchElementException();
            }
            return get(++index);
        }

        @Override
        public void remove() {
            check();
            if (index < 0) {
                throw new IllegalStateException();
            }
            List.this.remove(index--);
            expectedModCount = modCount;
        }

        @Override
        public void reset() {
            check();
            index = -1;
        }

        @Override
        public void dispose() {
        }
    }
}
