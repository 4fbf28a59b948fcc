/*
 * Implements a list with .NET-style members on top of a java.util.List held in the list field, to
 * which every operation delegates. The static factories readOnly, fixedSize and sync, and
 * getRange, build views that share that inner list rather than copying it. The flags these set are
 * checked by add, remove, clear, the range inserts and removes, and set_Item. Adds, removes,
 * clears, sorts and reversals raise AbstractList's modCount, which the Enumerator compares on each
 * step to detect changes made while it walks.
 */
package com.spire.ms.System.Collections;

import com.spire.pdf.packages.ArrayUtil;
import com.spire.pdf.packages.RuntimeType2;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

/**
 * A growable list of objects, over a Java list. {@link #fromJava} wraps a Java list (changes go
 * through to it) and {@link #toJava} gives the Java list back.
 */
public class ArrayList<T> extends AbstractList<T> implements IList<T>, RandomAccess, Cloneable {
    /**
     * The backing list. In views made by the static factories it is shared with the source
     * ArrayList, so changes through one show in the other.
     */
    private java.util.List<T> list;
    private boolean readOnly;
    private boolean fixedSize;
    private boolean synced;

    public ArrayList() {
        this.list = new java.util.ArrayList<T>();
    }

    public ArrayList(int capacity) {
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity");
        }
        this.list = new java.util.ArrayList<T>(capacity);
    }

    public ArrayList(Collection<? extends T> items) {
        this.list = new java.util.ArrayList<T>(items);
    }

    public ArrayList(ArrayList<? extends T> items) {
        this.list = new java.util.ArrayList<T>(items.list);
    }

    public ArrayList(ICollection<? extends T> items) {
        if (items == null) {
            throw new NullPointerException("c");
        }
        this.list = new java.util.ArrayList<T>(items.size());
        for (T item : items) {
            this.list.add(item);
        }
    }

    /**
     * Stores the given list without copying; the boolean only tells this constructor apart from
     * the copying one that takes a Collection.
     */
    private ArrayList(java.util.List<T> list, boolean wrap) {
        this.list = list;
    }

    public static <T> ArrayList<T> fromJava(java.util.List<T> list) {
        if (list == null) {
            return null;
        }
        // An ArrayList is already a java.util.List, so it is returned as is rather than wrapped a
        // second time.
        if (list instanceof ArrayList) {
            return (ArrayList<T>) list;
        }
        return new ArrayList<T>(list, true);
    }

    public static <T> java.util.List<T> toJava(ArrayList<T> list) {
        return list == null ? null : list.list;
    }

    public static <T> ArrayList<T> readOnly(ArrayList<T> list) {
        // Both flags are set. Size changes fail in checkSize and set_Item fails on readOnly, while
        // the unmodifiable wrapper also rejects set and sort through the Java list.
        ArrayList<T> result = new ArrayList<T>(Collections.unmodifiableList(list.list), true);
        result.readOnly = true;
        result.fixedSize = true;
        return result;
    }

    public static <T> ArrayList<T> fixedSize(ArrayList<T> list) {
        // Shares the source list, so the source can still grow or shrink and the view shows it;
        // only size changes made through the view are blocked.
        ArrayList<T> result = new ArrayList<T>(list.list, true);
        result.fixedSize = true;
        return result;
    }

    public static <T> ArrayList<T> adapter(IList<T> list) {
        // Unlike the other factories, this copies the IList's items once, so later changes to
        // either side are not shared.
        java.util.List<T> copy = new java.util.ArrayList<T>();
        for (T item : list) {
            copy.add(item);
        }
        return new ArrayList<T>(copy, true);
    }

    /** A list whose every access is synchronized. */
    public static ArrayList sync(ArrayList list) {
        // Only access through the returned view goes through the synchronized wrapper; the source
        // ArrayList still reaches the inner list directly.
        ArrayList result = new ArrayList(Collections.synchronizedList(list.list), true);
        result.synced = true;
        return result;
    }

    // ---- java.util.List -------------------------------------------------------------------

    @Override
    public T get(int index) {
        return this.list.get(index);
    }

    @Override
    public T set(int index, T element) {
        // Replacing an item is not a structural change. It passes fixed-size views and leaves
        // modCount alone, so open enumerators keep going.
        return this.list.set(index, element);
    }

    @Override
    public void add(int index, T element) {
        checkSize();
        this.list.add(index, element);
        // modCount is AbstractList's counter; raising it makes every open Enumerator fail on its
        // next step.
        this.modCount++;
    }

    @Override
    public T remove(int index) {
        checkSize();
        this.modCount++;
        return this.list.remove(index);
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public void clear() {
        checkSize();
        this.list.clear();
        this.modCount++;
    }

    private void checkSize() {
        if (this.fixedSize) {
            throw new UnsupportedOperationException("Collection was of a fixed size.");
        }
    }

    // ---- IList ----------------------------------------------------------------------------

    @Override
    public T get_Item(int index) {
        return this.list.get(index);
    }

    @Override
    public void set_Item(int index, Object value) {
        // Checked here, while add and remove check only the fixed-size flag, which readOnly views
        // also carry.
        if (this.readOnly) {
            throw new UnsupportedOperationException("Collection is read-only.");
        }
        this.list.set(index, (T) value);
    }

    @Override
    public int addItem(Object value) {
        add((T) value);
        // The item is appended at the end, so its index is the new size minus one: adding to a
        // list of 3 returns 3.
        return this.list.size() - 1;
    }

    @Override
    public void insertItem(int index, Object value) {
        add(index, (T) value);
    }

    @Override
    public void removeItem(Object value) {
        // Only the first equal item is removed; a value that is not present is ignored.
        int index = indexOf(value);
        if (index >= 0) {
            remove(index);
        }
    }

    @Override
    public void removeAt(int index) {
        remove(index);
    }

    @Override
    public boolean isReadOnly() {
        return this.readOnly;
    }

    @Override
    public boolean isFixedSize() {
        return this.fixedSize;
    }

    @Override
    public boolean isSynchronized() {
        return this.synced;
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }

    public int getCount() {
        return size();
    }

    public int getCapacity() {
        // Reports the current size but never less than 4: 2 items give 4, and 10 items give 10.
        return Math.max(size(), 4);
    }

    public void setCapacity(int value) {
        if (value < size()) {
            throw new IllegalArgumentException("capacity");
        }
    }

    public void trimToSize() {
    }

    @Override
    public void copyTo(ArrayUtil array, int index) {
        // Copies from a snapshot array, so the destination gets the items as they were at the
        // call.
        ArrayUtil.copy(this.list.toArray(), 0, array, index, size());
    }

    public void copyTo(Object array, int index) {
        ArrayUtil.copy(this.list.toArray(), 0, array, index, size());
    }

    public void copyTo(Object array) {
        copyTo(array, 0);
    }

    public void copyTo(int index, Object array, int arrayIndex, int count) {
        ArrayUtil.copy(this.list.toArray(), index, array, arrayIndex, count);
    }

    public void addRange(Collection<? extends T> items) {
        checkSize();
        this.list.addAll(items);
        this.modCount++;
    }

    public void addRange(ArrayList<? extends T> items) {
        addRange((Collection<? extends T>) items);
    }

    public void addRange(ICollection<? extends T> items) {
        // Goes through insertRange at the current size, which gathers the ICollection's items into
        // a Java list before inserting.
        insertRange(size(), items);
    }

    public void addRange(T[] items) {
        // Each item is added singly through AbstractList.add, which lands in add(int, T). A
        // fixed-size list therefore fails on the first item, and modCount rises once per item.
        for (T item : items) {
            add(item);
        }
    }

    public void insertRange(int index, ArrayList<? extends T> items) {
        insertRange(index, (Collection<? extends T>) items);
    }

    public void insertRange(int index, ICollection<? extends T> items) {
        checkSize();
        // The ICollection is read once through its iterator into a Java list, which addAll then
        // inserts in one step at index.
        java.util.List<T> copy = new java.util.ArrayList<T>();
        for (T item : items) {
            copy.add(item);
        }
        this.list.addAll(index, copy);
        this.modCount++;
    }

    public void insertRange(int index, Collection<? extends T> items) {
        checkSize();
        this.list.addAll(index, items);
        this.modCount++;
    }

    public void removeRange(int index, int count) {
        checkSize();
        // Clearing a sub-list view removes the range from the inner list: index 2 with count 3
        // removes items 2, 3 and 4.
        this.list.subList(index, index + count).clear();
        this.modCount++;
    }

    public ArrayList<T> getRange(int index, int count) {
        // A view, not a copy. Changes through the result reach this list, and the result has no
        // fixed-size or read-only flag.
        return new ArrayList<T>(this.list.subList(index, index + count), true);
    }

    public void setRange(int index, ICollection<? extends T> items) {
        // Overwrites in place from index onward and does not grow the list, so items running past
        // the end make the inner set throw.
        for (T item : items) {
            this.list.set(index++, item);
        }
    }

    public int indexOf(Object value, int startIndex) {
        // Searches from startIndex to the end. Size 10 with startIndex 4 gives count 6 and checks
        // items 4 to 9.
        return indexOf(value, startIndex, size() - startIndex);
    }

    public int indexOf(Object value, int startIndex, int count) {
        for (int i = startIndex; i < startIndex + count; i++) {
            Object item = this.list.get(i);
            // A null value matches only null items; otherwise value.equals decides.
            if (value == null ? item == null : value.equals(item)) {
                return i;
            }
        }
        return -1;
    }

    public int lastIndexOf(Object value, int startIndex) {
        // Searches backward from startIndex down to 0, so it returns the highest matching index
        // not above startIndex.
        for (int i = startIndex; i >= 0; i--) {
            Object item = this.list.get(i);
            if (value == null ? item == null : value.equals(item)) {
                return i;
            }
        }
        return -1;
    }

    public void reverse() {
        Collections.reverse(this.list);
        this.modCount++;
    }

    public void reverse(int index, int count) {
        Collections.reverse(this.list.subList(index, index + count));
        this.modCount++;
    }

    /** Sorts with the elements' natural order. */
    public void sort() {
        sort((Comparator<? super T>) null);
    }

    @Override
    public void sort(Comparator<? super T> comparer) {
        // Sorts a snapshot array and then writes the order back item by item through set, so a
        // read-only view fails on the first write.
        Object[] items = this.list.toArray();
        ArrayUtil.sort(items, null, 0, items.length, comparer);
        for (int i = 0; i < items.length; i++) {
            this.list.set(i, (T) items[i]);
        }
        this.modCount++;
    }

    public void sort(int index, int count, Comparator<? super T> comparer) {
        // Only the sub-range is copied and sorted; items outside index to index + count keep their
        // places.
        Object[] items = this.list.subList(index, index + count).toArray();
        ArrayUtil.sort(items, null, 0, items.length, comparer);
        for (int i = 0; i < items.length; i++) {
            this.list.set(index + i, (T) items[i]);
        }
        this.modCount++;
    }

    public int binarySearch(Object value) {
        return ArrayUtil.binarySearch(this.list.toArray(), 0, size(), value, null);
    }

    public int binarySearch(Object value, Comparator comparer) {
        return ArrayUtil.binarySearch(this.list.toArray(), 0, size(), value, comparer);
    }

    public int binarySearch(int index, int count, Object value, Comparator comparer) {
        return ArrayUtil.binarySearch(this.list.toArray(), index, count, value, comparer);
    }

    /** The elements in an array of the given element type. */
    public Object toArray(Class<?> type) {
        // Builds an array of the requested component type, so a list of Strings with String.class
        // gives a String[], which ArrayUtil.copy fills.
        Object array = java.lang.reflect.Array.newInstance(type, size());
        ArrayUtil.copy(this.list.toArray(), 0, array, 0, size());
        return array;
    }

    /** A shallow copy. */
    public Object toArray(RuntimeType2 type) {
        return toArray(type.getJavaClass());
    }

    @Override
    public Object clone() {
        // A new inner list with the same item references, so the copy can change size on its own
        // while sharing the elements; no flags are carried over.
        return new ArrayList<T>(new java.util.ArrayList<T>(this.list), true);
    }

    public Object deepClone() {
        return clone();
    }

    @Override
    public IEnumerator<T> iterator() {
        // Walks the whole list, from start 0 with a count equal to the current size.
        return new Enumerator<T>(this, 0, size());
    }

    public IEnumerator<T> iterator(int index, int count) {
        return new Enumerator<T>(this, index, count);
    }

    /** Walks a range of the list; fails if the list changes meanwhile. */
    private static final class Enumerator<T> implements IEnumerator<T> {
        private final ArrayList<T> owner;
        private final int start;
        private int end;
        private int index;
        /**
         * The owner's modCount when this enumerator started or last removed an item; any mismatch
         * fails check.
         */
        private int expected;

        Enumerator(ArrayList<T> owner, int start, int count) {
            this.owner = owner;
            this.start = start;
            // End is exclusive: iterator(2, 3) gives end 5 and yields items 2, 3 and 4.
            this.end = start + count;
            reset();
        }

        @Override
        public boolean hasNext() {
            check();
            return this.index + 1 < this.end;
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            // Index starts one before start, so the first next pre-increments onto the first item
            // of the range.
            return this.owner.get(++this.index);
        }

        @Override
        public void remove() {
            check();
            // Removes the current item and steps back one, so the next call to next returns the
            // item that moved into its place. end shrinks to match, and expected takes the owner's
            // new modCount, so this enumerator continues while other open ones fail.
            this.owner.remove(this.index--);
            this.end--;
            this.expected = this.owner.modCount;
        }

        @Override
        public void reset() {
            this.index = this.start - 1;
            this.expected = this.owner.modCount;
        }

        private void check() {
            if (this.expected != this.owner.modCount) {
                throw new IllegalStateException("Collection was modified; enumeration operation may not execute.");
            }
        }
    }
}
