/*
 * Implements a growable list whose elements live in an Object array plus a live count, offering
 * both the java.util.List methods and a further set of range, search, predicate, sort and
 * conversion methods. Most mutating methods bump a version counter that the nested Enumerator
 * records, so an Enumerator created before a change throws on its next hasNext or reset.
 * ListInternalized adapts an existing java.util.List by overriding most members to work on that
 * list directly, with its own counter. Enumerator advances inside hasNext and only returns the
 * stored element from next, so callers must call hasNext before each next; ListItr, returned by
 * listIterator, instead walks the base array through a cursor.
 */
package com.spire.ms.System.Collections.Generic;

import com.spire.ms.System.Collections.ObjectModel.ReadOnlyCollection;
import com.spire.pdf.packages.AbstractNumeric;
import com.spire.pdf.packages.AnnotationMarker;
import com.spire.pdf.packages.ArgumentException2;
import com.spire.pdf.packages.ArgumentOutOfRangeException2;
import com.spire.pdf.packages.ArrayUtil;
import com.spire.pdf.packages.ArrayUtils3;
import com.spire.pdf.packages.AsyncCondition;
import com.spire.pdf.packages.Comparison;
import com.spire.pdf.packages.Disposable;
import com.spire.pdf.packages.FontTableSet;
import com.spire.pdf.packages.InvalidOperationException2;
import com.spire.pdf.packages.ItemAction;
import com.spire.pdf.packages.MessageDecoder;
import com.spire.pdf.packages.NotSupportedException2;
import com.spire.pdf.packages.NullArgumentException;
import com.spire.pdf.packages.ObjectUtils;
import com.spire.pdf.packages.PemReader;
import com.spire.pdf.packages.StringDecoder;
import com.spire.pdf.packages.TextDecoder;
import com.spire.pdf.packages.TransformTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

@AnnotationMarker
public class List<T> implements IGenericList<T>, java.util.List<T> {
    //--private fields
    private Object[] items;
    /**
     * Together with the items array above, this count defines the contents: slots [0, size) hold
     * the elements, and the removal paths null the slots from size upward so the array keeps no
     * references to removed elements.
     */
    private int size;
    /**
     * Modification counter bumped by most mutators (add, insert, remove, set, sort, reverse,
     * clear). An Enumerator records it at creation and throws once it differs. setCapacity,
     * shiftItems and the static setSize leave it unchanged.
     */
    private int version;
    //--Static fields
    private static final int DEFAULT_CAPACITY = 4;
    /**
     * Shared zero-length array that lists built with the no-argument or enumerable constructor
     * start on. The first add or insert finds size equal to its length and replaces it through
     * setCapacity, which allocates a new array with Arrays.copyOf before any element is stored.
     */
    public static Object[] EMPTY_ARRAY = {};

    /**
     * Grows the array so that minCapacity more elements fit after the current size. The new
     * capacity is the largest of double the current capacity, DEFAULT_CAPACITY and the required
     * size. With capacity 4 and size 4, ensureCapacity(1) needs 5 and gets 8; on an empty list it
     * gets 4; insertSelf on 6 elements in capacity 8 needs 12 and gets 16. Nothing happens when
     * the needed size already fits.
     */
    private void ensureCapacity(int minCapacity) {
        int i;
        if ((i = this.size + minCapacity) > this.items.length) {
            setCapacity(Math.max(Math.max(getCapacity() * 2, DEFAULT_CAPACITY), i));
        }
    }

    /**
     * Reports the array length, which can exceed size; the wrapper subclass redefines it as the
     * wrapped list's size.
     */
    public int getCapacity() {
        return this.items.length;
    }

    /**
     * Starts on the shared empty array, so nothing is allocated until the first element is added.
     */
    public List() {
        this.items = EMPTY_ARRAY;
    }

    /**
     * Allocates exactly capacity slots. Zero is allowed, and the first add then grows to
     * DEFAULT_CAPACITY; negative values are rejected before allocation.
     */
    public List(int capacity) {
        if (capacity < 0) {
            throw new ArgumentOutOfRangeException2(
                    TextDecoder.decodeText(""));
        }
        this.items = new Object[capacity];
    }

    /**
     * Appends every element produced by the enumerable in order through addItem, so the array
     * grows by doubling as needed. A null argument is rejected first.
     */
    public List(IGenericEnumerable<T> enumerable) {
        if (enumerable == null) {
            throw new NullArgumentException(TextDecoder.decodeText(""));
        }
        this.items = EMPTY_ARRAY;
        addEnumerable(enumerable);
    }

    /**
     * Adopts the given array as storage without copying, so the caller hands over ownership;
     * getRange passes a freshly filled array whose length equals size.
     */
    private List(T[] items, int size) {
        this.items = items;
        this.size = size;
    }

    /**
     * Returns the same object typed as java.util.List, since this class already implements that
     * interface; no copy is made.
     */
    public static <T> java.util.List<T> toJava(List<T> list) {
        return list;
    }

    /**
     * Wraps the given list in a ListInternalized whose overridden operations read and write that
     * list itself rather than a copy; null maps to null.
     */
    public static <T> List<T> fromJava(java.util.List<T> list) {
        if (list == null) {
            return null;
        }
        return new ListInternalized<T>(list);
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public boolean isEmpty() {
        if (this.size == 0)
            return true;
        return false;
    }

    /**
     * Matches null by reference and anything else with value.equals(element), scanning only the
     * live range [0, size).
     */
    @Override
    public boolean contains(Object value) {
        {
            int i;
            if (value == null) {
                for (i = 0; i < this.size; i++) {
                    if (this.items[i] == null)
                        return true;
                }
                return false;
            }
            for (i = 0; i < this.size; i++) {
                if (value.equals(this.items[i]))
                    return true;
            }
            return false;
        }
    }

    /**
     * Returns a new array of exactly size elements, so later changes to the list do not show in
     * it.
     */
    @Override
    public Object[] toArray() {
        Object[] a = new Object[this.size];
        System.arraycopy(this.items, 0, a, 0, this.size);
        return a;
    }

    /**
     * Follows the java.util.List contract: a too-small array is replaced by a copy of the same
     * runtime type holding exactly size elements; otherwise the elements are copied in and, if
     * room remains, the slot right after them is set to null to mark the end.
     */
    @Override
    public <T> T[] toArray(T[] a) {
        if (a.length < this.size) {
            return (T[]) Arrays.copyOf(this.items, this.size, a.getClass());
        }
        System.arraycopy(this.items, 0, a, 0, this.size);
        if (a.length > this.size) {
            a[this.size] = null;
        }
        return a;
    }

    /**
     * Reports whether the size changed. addItem stores one element and grows size by one, so this
     * returns true whenever addItem returns normally.
     */
    @Override
    public boolean add(T t) {
        int old = this.size;
        addItem(t);
        if (old != this.size)
            return true;
        return false;
    }

    /**
     * Removes the first element found by removeItem's search and reports whether the size dropped.
     * The cast to T is unchecked and has no runtime effect.
     */
    @Override
    public boolean remove(Object o) {
        int old = this.size;
        removeItem((T) o);
        if (old != this.size)
            return true;
        return false;
    }

    @Override
    public T get(int index) {
        return get_Item(index);
    }

    /**
     * Comparing both values as unsigned 32-bit numbers rejects negatives in the same test: index
     * -1 becomes 4294967295, which is above any possible size. Valid indexes are 0 to size - 1.
     */
    @Override
    public T get_Item(int index) {
        if ((index & 0xffffffffL) >= (this.size & 0xffffffffL)) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""));
        }
        return (T) this.items[index];
    }

    /**
     * checkInsertIndex accepts 0..size and the second test removes size itself, leaving 0..size -
     * 1 writable. Replacing an element counts as a modification, so it bumps version and open
     * Enumerators will throw.
     */
    @Override
    public void set_Item(int index, T value) {
        checkInsertIndex(index);
        if (index == this.size) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""));
        }
        this.items[index] = value;
        this.version++;
    }

    /**
     * Reads the old value first so an invalid index fails in get_Item before anything is written,
     * then stores the new element through set_Item and returns the old one.
     */
    @Override
    public T set(int index, T element) {
        T ret;
        ret = (T) get_Item(index);
        set_Item(index, element);
        return ret;
    }

    /**
     * An index equal to size appends; see insertItem for the shifting.
     */
    @Override
    public void add(int index, T element) {
        insertItem(index, element);
    }

    /**
     * Fetching first both validates the index and captures the value that removeAt is about to
     * shift out.
     */
    @Override
    public T remove(int index) {
        T ret;
        ret = get_Item(index);
        removeAt(index);
        return ret;
    }

    /**
     * Same matching rules as contains, returning the first position in [0, size) or -1.
     */
    @Override
    public int indexOf(Object o) {
        {
            int i;
            if (o == null) {
                for (i = 0; i < this.size; i++) {
                    if (this.items[i] == null)
                        return i;
                }
                return -1;
            }
            for (i = 0; i < this.size; i++) {
                if (o.equals(this.items[i]))
                    return i;
            }
            return -1;
        }
    }

    /**
     * checkInsertIndex lets index equal size, which gives a search count of zero; the search over
     * [index, size) is delegated to ArrayUtil.indexOfRange.
     */
    public int indexOf(T item, int index) {
        checkInsertIndex(index);
        return ArrayUtil.indexOfRange(this.items, item, index, this.size - index);
    }

    /**
     * Validates index and count separately, then checks index + count against size in 64-bit
     * arithmetic so a large count cannot wrap to a negative sum: index 2 with count
     * Integer.MAX_VALUE is still seen as past the end.
     */
    public int indexOf(T item, int index, int count) {
        if (index < 0) {
            throw new ArgumentOutOfRangeException2(TextDecoder.decodeText(""));
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException2(StringDecoder.decodeString(""));
        }
        if ((index & 0xffffffffL) + (count & 0xffffffffL) > (this.size & 0xffffffffL)) {
            throw new ArgumentOutOfRangeException2(TextDecoder.decodeText(""));
        }
        return ArrayUtils3.indexOf(this.items, item, index, count);
    }

    /**
     * An empty list returns -1 here, which keeps the start index passed to the backward search at
     * 0 or above; otherwise the search starts at size - 1 and covers all size elements.
     */
    @Override
    public int lastIndexOf(Object o) {
        if (this.size == 0) {
            return -1;
        }
        return ArrayUtils3.lastIndexOfRange(this.items, o, this.size - 1, this.size);
    }

    @Override
    public ListIterator<T> listIterator() {
        return new ListItr(0);
    }

    @Override
    public ListIterator<T> listIterator(int index) {
        // The index is stored unchecked as the starting cursor; see ListItr.
        return new ListItr(index);
    }

    /**
     * Binary search over the live range [0, size); the result is only meaningful when that range
     * is already sorted in the order the search compares by.
     */
    public int binarySearch(T item) {
        return ArrayUtils3.binarySearchRange(this.items, 0, this.size, item);
    }

    public int binarySearch(T item, Comparator<T> comparer) {
        return ArrayUtils3.binarySearchChecked(this.items, 0, this.size, item, comparer);
    }

    /**
     * checkRange runs first so the searched span stays inside the live range.
     */
    public int binarySearch(int index, int count, T item, Comparator<T> comparer) {
        checkRange(index, count);
        return ArrayUtils3.binarySearchChecked(this.items, index, count, item, comparer);
    }

    /**
     * Returns an independent copy of [fromIndex, toIndex) made by getRange, not a view, so changes
     * to the result do not reach this list. fromIndex greater than toIndex becomes a negative
     * count and is rejected there.
     */
    @Override
    public java.util.List<T> subList(int fromIndex, int toIndex) {
        return getRange(fromIndex, toIndex - fromIndex);
    }

    /**
     * Fills a new array sized exactly count from position index onward and hands it to the private
     * constructor, so the result owns its storage and has capacity equal to its size.
     */
    public List<T> getRange(int index, int count) {
        checkRange(index, count);
        Object[] objArray = new Object[count];
        ArrayUtil.copyArray(ArrayUtil.wrapArray(this.items), index, ArrayUtil.wrapArray(objArray), 0, count);
        return new List<T>((T[]) objArray, count);
    }

    /**
     * Returns an Enumerator bound to this list and its current version. Java for-each loops call
     * hasNext before each next, which matches how Enumerator advances.
     */
    @Override
    public Enumerator<T> iterator() {
        return new Enumerator<T>(this);
    }

    /**
     * Copies all size elements into array starting at arrayIndex; bounds on the target are left to
     * ArrayUtil.copyArray.
     */
    @Override
    public void copyToTArray(T[] array, int arrayIndex) {
        ArrayUtil.copyArray(ArrayUtil.wrapArray(this.items), 0, ArrayUtil.wrapArray(array), arrayIndex, this.size);
    }

    /**
     * A null array is rejected before anything is added. Each addItem already bumps version, and
     * the loop ends with one more bump.
     */
    public void addRange(T[] array) {
        if (array == null) {
            throw new NullArgumentException(
                    StringDecoder.decodeString(""));
        }
        for (final T item : array) {
            addItem(item);
        }
        this.version++;
    }

    /**
     * Reallocates storage to exactly value slots with Arrays.copyOf, which keeps the elements and
     * pads with nulls. Values below size are refused through an unsigned compare, which refuses
     * negative values too. Version is not touched.
     */
    public void setCapacity(int value) {
        if ((value & 0xffffffffL) < (this.size & 0xffffffffL)) {
            throw new ArgumentOutOfRangeException2();
        }
        items = Arrays.copyOf(this.items, value);
    }

    /**
     * Shrinks storage to exactly size slots; on an empty list this gives a new zero-length array
     * rather than the shared one.
     */
    public void trimExcess() {
        setCapacity(this.size);
    }

    /**
     * Static accessors exposing the raw storage and count to Itr, ListItr and
     * ListInternalized.convertAll. setSize writes the count without checking it against the array
     * length, so the caller must already have filled that many slots.
     */
    public static Object[] getItems(List list) {
        return list.items;
    }

    public static int getSize(List list) {
        return list.size;
    }

    public static int setSize(List list, int value) {
        list.size = value;
        return value;
    }

    public int getVersion() {
        return this.version;
    }

    /**
     * Grows only when the array is full, then writes at position size and increments it. Example:
     * capacity 4 holding 4 items grows to 8 and the new item lands in slot 4.
     */
    @Override
    public void addItem(T item) {
        if (this.size == this.items.length) {
            ensureCapacity(1);
        }
        this.items[this.size++] = item;
        this.version++;
    }

    /**
     * Removes the first element found by indexOfItem and reports whether one was found.
     */
    @Override
    public boolean removeItem(T item) {
        int index;
        if ((index = this.indexOfItem(item)) != -1) {
            removeAt(index);
        }
        if (index != -1)
            return true;
        return false;
    }

    /**
     * Validates first so a bad index throws before the array grows. One extra slot is enough
     * because shiftItems moves [index, size) right by one and increments size, and the new element
     * then fills the opened slot; at index size nothing moves and this appends.
     */
    @Override
    public void insertItem(int index, T item) {
        checkInsertIndex(index);
        if (this.size == this.items.length) {
            ensureCapacity(1);
        }
        shiftItems(index, 1);
        this.items[index] = item;
        this.version++;
    }

    /**
     * Rejects indexes outside 0..size - 1, closes the gap with shiftItems, which also decrements
     * size, and then nulls the slot at the new size so the array does not keep a reference to the
     * element moved out of it.
     */
    @Override
    public void removeAt(int index) {
        if (index < 0 || (index & 0xffffffffL) >= (size & 0xffffffffL)) {
            throw new ArgumentOutOfRangeException2(TextDecoder.decodeText(""));
        }
        shiftItems(index, -1);
        ArrayUtils3.clearRange(this.items, this.size, 1);
        this.version++;
    }

    /**
     * Accepts 0..size inclusive, the range valid for inserting. Several read and search methods
     * reuse it, so at those call sites an index equal to size also passes.
     */
    private void checkInsertIndex(int index) {
        if (index < 0 || (index & 0xffffffffL) > (this.size & 0xffffffffL)) {
            throw new ArgumentOutOfRangeException2(
                    StringDecoder.decodeString(""));
        }
    }

    /**
     * Moves the tail so that |delta| slots open at dstIndex (delta > 0) or close there (delta <
     * 0), then adjusts size. For removal the source is dstIndex - delta: removing one element at 1
     * from size 5 copies items 2..4 to 1..3, sets size to 4 and nulls slot 4. For insertion the
     * source is dstIndex and the caller must already have room for size + delta elements.
     */
    private void shiftItems(int dstIndex, int delta) {
        int srcIndex = delta < 0 ? dstIndex - delta : dstIndex;
        if (srcIndex < this.size) {
            ArrayUtil.copyArray(ArrayUtil.wrapArray(this.items), srcIndex, ArrayUtil.wrapArray(this.items), srcIndex + delta, this.size - srcIndex);
        }
        this.size += delta;
        if (delta < 0) {
            ArrayUtils3.clearRange(this.items, this.size, -delta);
        }
    }

    /**
     * Nulls the whole array, not just the live range, and keeps its length, so capacity is
     * retained for reuse.
     */
    @Override
    public void clear() {
        ArrayUtils3.clearRange(this.items, 0, this.items.length);
        this.size = 0;
        this.version++;
    }

    /**
     * Sorts only [0, size) in place; a null comparator makes Arrays.sort use natural ordering. The
     * cast to T[] is unchecked and the array stays an Object[].
     */
    @Override
    public void sort(Comparator<? super T> c) {
        java.util.Arrays.sort((T[]) this.items, 0, this.size, c);
        this.version++;
    }

    /**
     * Adapts the Comparison to a Comparator and sorts [0, size) the same way; null is rejected
     * first.
     */
    public void sort(Comparison<T> comparison) {
        if (comparison == null) {
            throw new NullArgumentException(TextDecoder.decodeText(""));
        }
        java.util.Arrays.sort((T[]) this.items, 0, this.size, new Comparator<T>() {
            @Override
            public int compare(T first, T second) {
                return comparison.compare(first, second);
            }
        });
        this.version++;
    }

    /**
     * Searches [0, size) through ArrayUtil.indexOfRange; removeItem relies on it.
     */
    @Override
    public int indexOfItem(T item) {
        return ArrayUtil.indexOfRange(this.items, item, 0, this.size);
    }

    /**
     * Same null-by-reference and equals rules as contains.
     */
    @Override
    public boolean containsItem(T item) {
        {
            int i;
            if (item == null) {
                for (i = 0; this.size > i; i++) {
                    if (this.items[i] == null)
                        return true;
                }
                return false;
            }
            for (i = 0; this.size > i; i++) {
                if (item.equals(this.items[i]))
                    return true;
            }
            return false;
        }
    }

    /**
     * Appends each element of arg0 at an insertion point that starts at the current size and
     * advances, so the elements keep their order; the result is true when arg0 had at least one
     * element.
     */
    @Override
    public boolean addAll(Collection<? extends T> arg0) {
        int index = this.size();
        int old = this.size();
        for (T item : arg0) {
            insertItem(index++, item);
        }
        if (old != this.size())
            return true;
        return false;
    }

    /**
     * Each element of arg0 removes at most the first matching entry here, so a value held twice in
     * this list is fully removed only when arg0 also holds it twice. Returns whether the size
     * changed.
     */
    @Override
    public boolean removeAll(Collection<?> arg0) {
        int old = this.size();
        for (Object o : arg0)
            remove(o);
        if (old != this.size())
            return true;
        return false;
    }

    /**
     * An empty arg0 gives true; otherwise every element must pass contains.
     */
    @Override
    public boolean containsAll(Collection<?> arg0) {
        {
            for (final Object o : arg0) {
                if (!contains(o))
                    return false;
            }
            return true;
        }
    }

    /**
     * Inserts from arg0 onward in arg1's order, advancing the insertion point after each element.
     * The index is validated by the first insertItem, so an empty arg1 leaves it unchecked.
     */
    @Override
    public boolean addAll(int arg0, Collection<? extends T> arg1) {
        int index = arg0;
        int old = this.size();
        for (T item : arg1)
            insertItem(index++, item);
        if (old != this.size())
            return true;
        return false;
    }

    /**
     * Iterates a snapshot from toArray so removals do not disturb the loop. Each snapshot entry
     * missing from arg0 triggers one removal of the first equal element, so duplicates all go: [a,
     * b, a] retaining {b} removes a twice and leaves [b].
     */
    @Override
    public boolean retainAll(Collection<?> arg0) {
        int ret = this.size();
        for (Object o : this.toArray()) {
            if (!arg0.contains(o)) {
                remove(o);
            }
        }
        if (ret != this.size())
            return true;
        return false;
    }

    /**
     * Appends through addItem, bumping version once per element.
     */
    private void addEnumerable(IGenericEnumerable<T> enumerable) {
        for (T e : enumerable)
            addItem(e);
    }

    /**
     * Inserts in order starting at index, advancing the position after each element.
     */
    private void insertEnumerable(int index, IGenericEnumerable<T> enumerable) {
        for (T e : enumerable)
            insertItem(index++, e);
    }

    /**
     * A null enumerable is rejected; the elements are appended and version gets one more bump
     * after the per-element ones.
     */
    public void addRange(IGenericEnumerable<T> enumerable) {
        if (enumerable == null) {
            throw new NullArgumentException(TextDecoder.decodeText(""));
        }
        addEnumerable(enumerable);
        this.version++;
    }

    /**
     * Inserts a copy of the whole list at index. The contents are snapshotted first because the
     * shift moves them; room for size more elements is made, the tail from index moves right by
     * the old size, and the snapshot fills the gap. Example: [a, b] at index 1 becomes [a, _, _,
     * b] after the shift and [a, a, b, b] after the copy. Neither the index check nor the version
     * bump happens here; insertRange does both.
     */
    public void insertSelf(int index) {
        int nodupeCount = this.size;
        T[] source = (T[]) new Object[nodupeCount];
        copyToTArray(source, 0);
        ensureCapacity(nodupeCount);
        shiftItems(index, source.length);
        ArrayUtil.copyArray(ArrayUtil.wrapArray(source), 0, ArrayUtil.wrapArray(this.items), index, source.length);
    }

    /**
     * Inserting the list into itself takes the snapshot path, because iterating it through its
     * Enumerator while insertItem bumps version would make the Enumerator throw after the first
     * insert.
     */
    public void insertRange(int index, IGenericEnumerable<T> enumerable) {
        if (enumerable == null) {
            throw new NullArgumentException(StringDecoder.decodeString(""));
        }
        checkInsertIndex(index);
        if (enumerable == this) {
            insertSelf(index);
        } else {
            insertEnumerable(index, enumerable);
        }
        this.version++;
    }

    /**
     * Searches backward from index over count elements, so the lowest position examined is index -
     * count + 1, which must not be negative: index 5 with count 6 reaches 0 and passes, count 7
     * fails.
     */
    public int lastIndexOf(T item, int index, int count) {
        if (index < 0) {
            throw new ArgumentOutOfRangeException2("", Integer.valueOf(index), StringDecoder.decodeString(""));
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException2(TextDecoder.decodeText(""),
                    Integer.valueOf(count), StringDecoder.decodeString(""));
        }
        if (index - count + 1 < 0) {
            throw new ArgumentOutOfRangeException2(TextDecoder.decodeText(""),
                    Integer.valueOf(count), StringDecoder.decodeString(""));
        }
        return ArrayUtils3.lastIndexOfRange(this.items, item, index, count);
    }

    /**
     * Searches backward from index down to 0, a count of index + 1 elements; checkInsertIndex
     * bounds index to 0..size.
     */
    public int lastIndexOf(T item, int index) {
        checkInsertIndex(index);
        return ArrayUtils3.lastIndexOfRange(this.items, item, index, index + 1);
    }

    /**
     * Shared span check: index and count must each be non-negative, and index + count must not
     * exceed size, summed in 64-bit arithmetic so it cannot overflow. A span past size throws
     * ArgumentException2 rather than ArgumentOutOfRangeException2.
     */
    private void checkRange(int index, int count) {
        if (index < 0) {
            throw new ArgumentOutOfRangeException2(
                    StringDecoder.decodeString(""));
        }
        if (count < 0) {
            throw new ArgumentOutOfRangeException2(TextDecoder.decodeText(""));
        }
        if ((index & 0xffffffffL) + (count & 0xffffffffL) > (this.size & 0xffffffffL)) {
            throw new ArgumentException2(
                    StringDecoder.decodeString(""));
        }
    }

    /**
     * A zero count passes the check and changes nothing, not even version. Otherwise shiftItems
     * closes the gap and shrinks size, and the freed slots from the new size onward are nulled.
     */
    public void removeRange(int index, int count) {
        checkRange(index, count);
        if (count > 0) {
            shiftItems(index, -count);
            ArrayUtils3.clearRange(this.items, this.size, count);
            this.version++;
        }
    }

    /**
     * Reverses only [0, size) in place.
     */
    public void reverse() {
        ArrayUtils3.reverseRange(this.items, 0, this.size);
        this.version++;
    }

    /**
     * checkRange keeps the reversed span inside the live range.
     */
    public void reverse(int index, int count) {
        checkRange(index, count);
        ArrayUtils3.reverseRange(this.items, index, count);
        this.version++;
    }

    /**
     * The source span is checked against size; the target array's bounds are left to
     * ArrayUtil.copyArray.
     */
    public void copyTo(int index, T[] array, int arrayIndex, int count) {
        checkRange(index, count);
        ArrayUtil.copyArray(ArrayUtil.wrapArray(this.items), index, ArrayUtil.wrapArray(array), arrayIndex, count);
    }

    /**
     * Accepts only a one-dimensional target whose lower bound is 0, as reported by the ArrayUtil
     * wrapper, then copies all size elements starting at arrayIndex.
     */
    public void copyTo(ArrayUtil array, int arrayIndex) {
        if (array == null) {
            throw new NullArgumentException(
                    StringDecoder.decodeString(""));
        }
        if (array.getRank() > 1 || array.getLowerBound(0) != 0) {
            throw new ArgumentException2(TextDecoder.decodeText(""));
        }
        ArrayUtil.copyArray(ArrayUtil.wrapArray(this.items), 0, array, arrayIndex, this.size);
    }

    /**
     * Copies all elements to the start of array, with no bounds checks here.
     */
    public void copyTo(T[] array) {
        ArrayUtil.copyArray(ArrayUtil.wrapArray(this.items), 0, ArrayUtil.wrapArray(array), 0, this.size);
    }

    /**
     * Shared null check used by the find, exists, trueForAll and predicate removeAll methods.
     */
    public static <T> void checkPredicate(AsyncCondition<T> predicate) {
        if (predicate == null) {
            throw new NullArgumentException(
                    StringDecoder.decodeString(""));
        }
    }

    /**
     * Builds a new list holding, in their original order, the elements for which condition is
     * true.
     */
    private List<T> filterToList(AsyncCondition<T> condition) {
        List<T> objectList = new List<T>();
        for (int i = 0; i < this.size; i++) {
            if (condition.test((T) this.items[i])) {
                objectList.addItem((T) this.items[i]);
            }
        }
        return objectList;
    }

    /**
     * Tests from the top of the span down, decrementing before each read: index 2 with count 3
     * starts with i at 5 and tests positions 4, 3 and 2, returning the first hit or -1. A count of
     * 0 tests nothing.
     */
    private int findLastIndexInRange(int index, int count, AsyncCondition<T> condition) {
        final int end = index + count;
        for (int i = end; i != index; ) {
            if (condition.test((T) this.items[--i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Tests positions index through index + count - 1 in order and returns the first match, or -1.
     */
    private int findIndexInRange(int index, int count, AsyncCondition<T> condition) {
        for (int i = index, end = index + count; i < end; i++) {
            if (condition.test((T) this.items[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The result is a new list, so this list is not changed.
     */
    public List<T> findAll(AsyncCondition<T> condition) {
        checkPredicate(condition);
        return filterToList(condition);
    }

    /**
     * Searches the whole live range; -1 when nothing matches or the list is empty.
     */
    public int findIndex(AsyncCondition<T> condition) {
        checkPredicate(condition);
        return findIndexInRange(0, this.size, condition);
    }

    /**
     * startIndex may equal size, which gives a count of zero and so -1.
     */
    public int findIndex(int startIndex, AsyncCondition<T> condition) {
        checkPredicate(condition);
        checkInsertIndex(startIndex);
        return findIndexInRange(startIndex, this.size - startIndex, condition);
    }

    /**
     * checkRange keeps the span inside [0, size).
     */
    public int findIndex(int startIndex, int count, AsyncCondition<T> condition) {
        checkPredicate(condition);
        checkRange(startIndex, count);
        return findIndexInRange(startIndex, count, condition);
    }

    /**
     * Returns the first matching element, or null when none matches; a matching element that is
     * itself null also yields null, so the two cases look alike.
     */
    public T find(AsyncCondition<T> condition) {
        checkPredicate(condition);
        int index;
        if ((index = findIndexInRange(0, this.size, condition)) != -1) {
            return (T) this.items[index];
        }
        return null;
    }

    /**
     * Searches the whole list from the end.
     */
    public int findLastIndex(AsyncCondition<T> condition) {
        checkPredicate(condition);
        return findLastIndexInRange(0, this.size, condition);
    }

    /**
     * Searches positions startIndex down to 0, a span of startIndex + 1 elements beginning at 0.
     */
    public int findLastIndex(int startIndex, AsyncCondition<T> condition) {
        checkPredicate(condition);
        checkInsertIndex(startIndex);
        return findLastIndexInRange(0, startIndex + 1, condition);
    }

    /**
     * Returns the last matching element through get_Item, or null when none matches.
     */
    public T findLast(AsyncCondition<T> condition) {
        checkPredicate(condition);
        int index;
        if ((index = findLastIndexInRange(0, this.size, condition)) == -1) {
            return null;
        }
        return get_Item(index);
    }

    /**
     * Turns the backward start and count into a forward span: startIndex 5 with count 3 gives
     * start 3, covering positions 3..5, and checkRange validates that span.
     */
    public int findLastIndex(int startIndex, int count, AsyncCondition<T> condition) {
        checkPredicate(condition);
        int start = startIndex - count + 1;
        checkRange(start, count);
        return findLastIndexInRange(start, count, condition);
    }

    /**
     * True when any element matches; the scan stops at the first match.
     */
    public boolean exists(AsyncCondition<T> condition) {
        checkPredicate(condition);
        if (findIndexInRange(0, this.size, condition) != -1) {
            return true;
        }
        return false;
    }

    /**
     * Returns false at the first element that fails; an empty list gives true.
     */
    public boolean trueForAll(AsyncCondition<T> condition) {
        checkPredicate(condition);
        for (int i = 0; i < this.size; i++) {
            if (!condition.test((T) this.items[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compacts in place in one pass. The first loop finds the first element to remove; free is
     * then the write position and x the read position, and each kept element is copied down to
     * free. Example: [1, 2, 3, 4] removing even numbers finds 2 at free 1, copies 3 to slot 1,
     * skips 4, nulls slots 2 and 3, sets size 2 and returns 2. When nothing matches it returns 0
     * without touching version.
     */
    public int removeAll(AsyncCondition<T> condition) {
        checkPredicate(condition);
        int free = 0;
        while (free < this.size && !condition.test((T) this.items[free])) {
            free++;
        }
        if (free == this.size) {
            return 0;
        }
        this.version++;
        int x = free + 1;
        while (true) {
            if (x < this.size) {
                if (!condition.test((T) this.items[x])) {
                    this.items[free++] = this.items[x];
                }
                x++;
            } else {
                // x equals the old size here, so x - free is both the number removed and the count
                // of tail slots to null.
                if (x - free > 0) {
                    ArrayUtils3.clearRange(this.items, free, x - free);
                }
                this.size = free;
                return x - free;
            }
        }
    }

    /**
     * Allocates the result with capacity equal to size, writes each converted value straight into
     * its array and sets its size once at the end, so no per-item growth checks run.
     */
    public <TOutput> List<TOutput> convertAll(TransformTask<T, TOutput> converter) {
        if (converter == null) {
            throw new NullArgumentException(TextDecoder.decodeText(""));
        }
        List<TOutput> result = new List<TOutput>(this.size);
        for (int index = 0; index < this.size; index++) {
            result.items[index] = converter.compute((T) this.items[index]);
        }
        result.size = this.size;
        return result;
    }

    /**
     * Calls action on each element in order. The loop reads size on every pass and version is not
     * checked, so an action that adds or removes elements changes which elements are visited.
     */
    public void forEach(ItemAction<T> action) {
        if (action == null) {
            throw new NullArgumentException(TextDecoder.decodeText(""));
        }
        for (int i = 0; i < this.size; ) {
            action.accept((T) this.items[i++]);
        }
    }

    /**
     * Wraps this list in a ReadOnlyCollection.
     */
    public ReadOnlyCollection<T> asReadOnly() {
        return new ReadOnlyCollection<T>(this);
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    public boolean isFixedSize() {
        return false;
    }

    public boolean isSynchronized() {
        return false;
    }

    /**
     * The list itself serves as the lock object for callers that synchronize on it.
     */
    public Object getSyncRoot() {
        return this;
    }

    /**
     * Natural-order sort of [0, size); the elements must be mutually comparable, otherwise
     * Arrays.sort throws ClassCastException.
     */
    public void sort() {
        java.util.Arrays.sort(this.items, 0, this.size);
        this.version++;
    }

    /**
     * The end bound passed to Arrays.sort is exclusive, startIndex + count.
     */
    public void sort(int startIndex, int count, Comparator<T> comparer) {
        checkRange(startIndex, count);
        java.util.Arrays.sort((T[]) this.items, startIndex, startIndex + count, comparer);
        this.version++;
    }

    // A List whose contents live in a wrapped java.util.List.
    static class ListInternalized<T> extends List<T> {
        /**
         * The wrapped list, which nearly every override here reads and writes. The inherited items
         * array is filled only by the copying constructor and the overrides do not update it, so
         * inherited members that are not overridden, such as insertSelf, act on that array
         * instead.
         */
        private java.util.List<T> backing;
        /**
         * Modification counter for this wrapper; getVersion returns it, so Enumerators follow it
         * rather than the inherited version field.
         */
        private int version2;

        /**
         * Sizes the inherited array to other.size() and copies the elements in through the base
         * addItem, which fits without growing; then keeps a reference to other itself rather than
         * a copy, so changes made through the overrides reach the caller's list and changes to
         * that list show here.
         */
        public ListInternalized(java.util.List<T> other) {
            super(other.size());
            for (final T i : other) {
                super.addItem(i);
            }
            backing = other;
        }

        @Override
        public List.Enumerator<T> iterator() {
            // Same Enumerator as the base class; it follows this wrapper through the overridden
            // size, get_Item and getVersion.
            return new Enumerator<T>(this);
        }

        @Override
        public T get_Item(int index) {
            // Index errors come from backing.get.
            return backing.get(index);
        }

        @Override
        public void set_Item(int index, T value) {
            // checkIndex allows 0..size and the next test removes size, leaving 0..size - 1
            // writable.
            checkIndex(index);
            if (index == backing.size()) {
                throw new ArgumentOutOfRangeException2(
                        FontTableSet.xorDecodeC(""));
            }
            backing.set(index, value);
            version2++;
        }

        /**
         * Copies from a fresh backing.toArray() snapshot, as the other copyTo overloads below do.
         */
        @Override
        public void copyToTArray(T[] array, int arrayIndex) {
            ArrayUtil.copyArray(ArrayUtil.wrapArray(backing.toArray()), 0, ArrayUtil.wrapArray(array), arrayIndex, backing.size());
        }

        @Override
        public void copyTo(T[] array) {
            ArrayUtil.copyArray(ArrayUtil.wrapArray(backing.toArray()), 0, ArrayUtil.wrapArray(array), 0, backing.size());
        }

        @Override
        public void copyTo(ArrayUtil array, int arrayIndex) {
            if (array == null) {
                throw new NullArgumentException(
                        PemReader.unscrambleString(""));
            }
            if (array.getRank() > 1 || array.getLowerBound(0) != 0) {
                throw new ArgumentException2(FontTableSet.xorDecodeC(""));
            }
            ArrayUtil.copyArray(ArrayUtil.wrapArray(backing.toArray()), 0, array, arrayIndex, backing.size());
        }

        @Override
        public void copyTo(int index, T[] array, int arrayIndex, int count) {
            // checkBackingRange validates the span against backing's size.
            checkBackingRange(index, count);
            ArrayUtil.copyArray(ArrayUtil.wrapArray(backing.toArray()), index, ArrayUtil.wrapArray(array), arrayIndex, count);
        }

        /**
         * The find overloads repeat the base logic but read elements with backing.get;
         * requirePredicate rejects a null condition first.
         */
        @Override
        public int findIndex(AsyncCondition<T> condition) {
            requirePredicate(condition);
            return findIndexInBacking(0, backing.size(), condition);
        }

        @Override
        public int findIndex(int startIndex, AsyncCondition<T> condition) {
            requirePredicate(condition);
            checkIndex(startIndex);
            return findIndexInBacking(startIndex, backing.size() - startIndex, condition);
        }

        @Override
        public int findIndex(int startIndex, int count, AsyncCondition<T> condition) {
            requirePredicate(condition);
            checkBackingRange(startIndex, count);
            return findIndexInBacking(startIndex, count, condition);
        }

        @Override
        public List<T> findAll(AsyncCondition<T> condition) {
            requirePredicate(condition);
            return filterToList2(condition);
        }

        @Override
        public int findLastIndex(AsyncCondition<T> condition) {
            requirePredicate(condition);
            return findLastIndexInBacking(0, backing.size(), condition);
        }

        @Override
        public int findLastIndex(int startIndex, AsyncCondition<T> condition) {
            requirePredicate(condition);
            // checkIndex allows startIndex up to size; positions startIndex down to 0 are
            // searched.
            checkIndex(startIndex);
            return findLastIndexInBacking(0, startIndex + 1, condition);
        }

        @Override
        public int findLastIndex(int startIndex, int count, AsyncCondition<T> condition) {
            requirePredicate(condition);
            // Same conversion as the base class: startIndex 5 with count 3 gives start 3 covering
            // 3..5.
            int start = startIndex - count + 1;
            checkBackingRange(start, count);
            return findLastIndexInBacking(start, count, condition);
        }

        @Override
        public T find(AsyncCondition<T> condition) {
            requirePredicate(condition);
            int index;
            if ((index = findIndexInBacking(0, backing.size(), condition)) != -1) {
                return backing.get(index);
            }
            return null;
        }

        @Override
        public T findLast(AsyncCondition<T> condition) {
            requirePredicate(condition);
            int index;
            if ((index = findLastIndexInBacking(0, backing.size(), condition)) == -1) {
                return null;
            }
            return get_Item(index);
        }

        @Override
        public boolean exists(AsyncCondition<T> condition) {
            requirePredicate(condition);
            if (findIndexInBacking(0, backing.size(), condition) != -1) {
                return true;
            }
            return false;
        }

        @Override
        public boolean trueForAll(AsyncCondition<T> condition) {
            requirePredicate(condition);
            for (int i = 0; i < backing.size(); i++) {
                if (!condition.test((T) backing.get(i))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Same compaction as the base version, done with backing.set; the leftover tail is then
         * removed one element at a time from the end, which moves no kept elements. Example: [1,
         * 2, 3, 4] without even numbers becomes [1, 3, 3, 4] after compaction, then the last two
         * are removed, leaving [1, 3] and returning 2.
         */
        @Override
        public int removeAll(AsyncCondition<T> condition) {
            requirePredicate(condition);
            int free = 0;
            while (free < backing.size() && !condition.test((T) backing.get(free))) {
                free++;
            }
            if (free == backing.size()) {
                return 0;
            }
            version2++;
            int x = free + 1;
            while (true) {
                if (x < backing.size()) {
                    if (!condition.test((T) backing.get(x))) {
                        backing.set(free++, backing.get(x));
                    }
                    x++;
                } else {
                    if (x - free > 0) {
                        for (int i = 0; i < (x - free); i++) {
                            backing.remove(backing.size() - 1);
                        }
                    }
                    return x - free;
                }
            }
        }

        /**
         * Enumerators created on this wrapper compare against version2 through this override.
         */
        @Override
        public int getVersion() {
            return this.version2;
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
        public void addItem(T item) {
            // Appends to backing; capacity is backing's concern.
            backing.add(item);
            version2++;
        }

        /**
         * Finds the first equal element with backing.indexOf and removes it by position.
         */
        @Override
        public boolean removeItem(T item) {
            int index;
            if ((index = indexOfItem(item)) != -1) {
                removeAt(index);
            }
            if (index != -1)
                return true;
            return false;
        }

        @Override
        public int indexOfItem(T item) {
            return backing.indexOf(item);
        }

        /**
         * Matches null by reference and anything else with equals, reading through backing.get.
         */
        @Override
        public boolean containsItem(T item) {
            {
                int i;
                if (item == null) {
                    for (i = 0; i < backing.size(); i++) {
                        if (backing.get(i) == null)
                            return true;
                    }
                    return false;
                }
                for (i = 0; i < backing.size(); i++) {
                    if (item.equals(backing.get(i)))
                        return true;
                }
                return false;
            }
        }

        @Override
        public void insertItem(int index, T item) {
            // Index validation is left to backing.add.
            backing.add(index, item);
            version2++;
        }

        @Override
        public void removeAt(int index) {
            // Same unsigned check as the base removeAt, against backing's size.
            if (index < 0 || (index & 0xffffffffL) >= (backing.size() & 0xffffffffL)) {
                throw new ArgumentOutOfRangeException2(PemReader.unscrambleString(""));
            }
            backing.remove(index);
            version2++;
        }

        //Java.LIST SUBSET
        @Override
        public int size() {
            // Size comes from backing; the inherited size field is not used by these overrides.
            return backing.size();
        }

        @Override
        public boolean isEmpty() {
            return this.size() == 0;
        }

        /**
         * Reads elements through get, which this class routes to backing.
         */
        @Override
        public boolean contains(Object value) {
            {
                int i;
                if (value == null) {
                    for (i = 0; i < backing.size(); i++) {
                        if (get(i) == null)
                            return true;
                    }
                    return false;
                }
                for (i = 0; i < backing.size(); i++) {
                    if (value.equals(get(i)))
                        return true;
                }
                return false;
            }
        }

        /**
         * containsAll, toArray and the typed toArray delegate straight to backing.
         */
        @Override
        public boolean containsAll(Collection<?> arg0) {
            return backing.containsAll(arg0);
        }

        @Override
        public Object[] toArray() {
            return this.backing.toArray();
        }

        @Override
        public <T1> T1[] toArray(T1[] a) {
            return this.backing.toArray(a);
        }

        /**
         * version2 is bumped before delegating, so it changes even when the call leaves backing
         * unchanged or throws; the same holds for remove, set, the add overloads and the bulk
         * operations below.
         */
        @Override
        public boolean add(T t) {
            this.version2++;
            return backing.add(t);
        }

        @Override
        public boolean remove(Object o) {
            // Bumped even when o is not found, so open Enumerators throw after a remove that
            // removed nothing.
            this.version2++;
            return backing.remove(o);
        }

        @Override
        public T get(int index) {
            return backing.get(index);
        }

        @Override
        public T set(int index, T element) {
            this.version2++;
            return backing.set(index, element);
        }

        @Override
        public void add(int index, T element) {
            this.version2++;
            backing.add(index, element);
        }

        @Override
        public T remove(int index) {
            this.version2++;
            return backing.remove(index);
        }

        @Override
        public int indexOf(Object o) {
            return backing.indexOf(o);
        }

        /**
         * Searches a toArray snapshot backward from the last element; an empty list returns -1
         * before the snapshot is made.
         */
        @Override
        public int lastIndexOf(Object o) {
            if (backing.size() == 0) {
                return -1;
            }
            return ArrayUtils3.lastIndexOfRange(this.backing.toArray(), o, backing.size() - 1, this.backing.size());
        }

        @Override
        public ListIterator<T> listIterator() {
            // Returns backing's own iterator rather than ListItr, because ListItr reads the
            // inherited array.
            return this.backing.listIterator();
        }

        @Override
        public ListIterator<T> listIterator(int index) {
            return this.backing.listIterator(index);
        }

        @Override
        public int binarySearch(T item) {
            return ArrayUtils3.binarySearchRange(backing.toArray(), 0, backing.size(), item);
        }

        @Override
        public java.util.List<T> subList(int fromIndex, int toIndex) {
            // Unlike the base class, returns backing's live view, so changes through it reach
            // backing; they do not bump version2.
            return backing.subList(fromIndex, toIndex);
        }

        /**
         * Removing at startIndex count times drops the whole span, since each removal shifts the
         * next element into that position: count 2 at 1 on [a, b, c, d] removes b, then c, leaving
         * [a, d].
         */
        @Override
        public void removeRange(int startIndex, int count) {
            checkBackingRange(startIndex, count);
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    backing.remove(startIndex);
                }
                version2++;
            }
        }

        @Override
        public void clear() {
            backing.clear();
            version2++;
        }

        @Override
        public boolean addAll(Collection<? extends T> arg0) {
            this.version2++;
            return backing.addAll(arg0);
        }

        @Override
        public boolean addAll(int arg0, Collection<? extends T> arg1) {
            this.version2++;
            return backing.addAll(arg0, arg1);
        }

        @Override
        public boolean removeAll(Collection<?> arg0) {
            this.version2++;
            return backing.removeAll(arg0);
        }

        @Override
        public boolean retainAll(Collection<?> arg0) {
            this.version2++;
            return backing.retainAll(arg0);
        }

        @Override
        public void reverse(int startIndex, int count) {
            checkBackingRange(startIndex, count);
            // Swaps from both ends toward the middle: count 4 at 0 swaps positions 0 and 3, then 1
            // and 2.
            for (int index1 = startIndex, index2 = startIndex + count - 1; index1 < index2; index1++, index2--) {
                T temp = this.backing.get(index1);
                this.backing.set(index1, this.backing.get(index2));
                this.backing.set(index2, temp);
            }
            this.version2++;
        }

        @Override
        public void sort(int startIndex, int count, Comparator<T> comparer) {
            checkBackingRange(startIndex, count);
            // Collections.sort on a subList view reorders that span of backing; the loop then
            // writes each sorted value back to its position.
            java.util.List<T> subList = this.backing.subList(startIndex, startIndex + count);
            Collections.sort(subList, comparer);
            for (int index = 0; index < count; index++) {
                this.backing.set(startIndex + index, subList.get(index));
            }
            this.version2++;
        }

        @Override
        public void sort(Comparator<? super T> comparer) {
            Collections.sort(backing, comparer);
            version2++;
        }

        @Override
        public void sort(Comparison<T> comparison) {
            if (comparison == null) {
                throw new NullArgumentException(PemReader.unscrambleString(""));
            }
            Collections.sort(backing, new Comparator<T>() {
                @Override
                public int compare(T first, T second) {
                    return comparison.compare(first, second);
                }
            });
            version2++;
        }

        @Override
        public void sort() {
            // Collections.sort treats a null comparator as natural ordering.
            Collections.sort(backing, null);
            version2++;
        }

        /**
         * Static null check used by this wrapper's find, exists, trueForAll and removeAll
         * overrides.
         */
        public static <T> void requirePredicate(AsyncCondition<T> predicate) {
            if (predicate == null) {
                throw new NullArgumentException(PemReader.unscrambleString(""));
            }
        }

        private void addEnumerableItems(IGenericEnumerable<T> enumerable) {
            for (final T e : enumerable)
                addItem(e);
        }

        /**
         * Same checks as checkRange, measured against backing's size.
         */
        private void checkBackingRange(int index, int count) {
            if (index < 0) {
                throw new ArgumentOutOfRangeException2(FontTableSet.xorDecodeC(""));
            }
            if (count < 0) {
                throw new ArgumentOutOfRangeException2(PemReader.unscrambleString(""));
            }
            if ((index & 0xffffffffL) + (count & 0xffffffffL) > (backing.size() & 0xffffffffL)) {
                throw new ArgumentException2(FontTableSet.xorDecodeC(""));
            }
        }

        /**
         * Allows 0..size inclusive, like checkInsertIndex.
         */
        private void checkIndex(int index) {
            if (index < 0 || (index & 0xffffffffL) > (backing.size() & 0xffffffffL)) {
                throw new ArgumentOutOfRangeException2(PemReader.unscrambleString(""));
            }
        }

        /**
         * The loop bound comes from size(), which reads backing.
         */
        private List<T> filterToList2(AsyncCondition<T> condition) {
            List<T> objectList = new List<T>();
            for (int i = 0; i < this.size(); i++) {
                if (condition.test(backing.get(i))) {
                    objectList.addItem(backing.get(i));
                }
            }
            return objectList;
        }

        /**
         * Same downward scan as findLastIndexInRange, reading through backing.get.
         */
        private int findLastIndexInBacking(int index, int count, AsyncCondition<T> condition) {
            final int end = index + count;
            for (int i = end; i != index; ) {
                if (condition.test((T) backing.get(--i))) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Same forward scan as findIndexInRange, reading through backing.get.
         */
        private int findIndexInBacking(int index, int count, AsyncCondition<T> condition) {
            for (int i = index, end = index + count; i < end; i++) {
                if (condition.test(backing.get(i))) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Starts with an empty ArrayList of that initial capacity; the inherited array stays the
         * shared empty one.
         */
        public ListInternalized(int capacity) {
            if (capacity < 0) {
                throw new ArgumentOutOfRangeException2(PemReader.unscrambleString(""));
            }
            backing = new ArrayList<T>(capacity);
        }

        public ListInternalized() {
            backing = new ArrayList<T>();
        }

        /**
         * Builds a fresh ArrayList and appends each element through addItem, which bumps version2
         * once per element.
         */
        public ListInternalized(IGenericEnumerable<T> enumerable) {
            if (enumerable == null) {
                throw new NullArgumentException(FontTableSet.xorDecodeC(""));
            }
            backing = new ArrayList<T>();
            addEnumerableItems(enumerable);
        }

        /**
         * Here capacity means backing's size, so raising it appends null elements, with the loop
         * bound recomputed from the growing size on every pass: setCapacity(5) on three elements
         * adds one null. Values below size are rejected; an equal value adds nothing.
         */
        @Override
        public void setCapacity(int value) {
            if ((value & 0xffffffffL) < (backing.size() & 0xffffffffL)) {
                throw new ArgumentOutOfRangeException2();
            }
            for (int i = 0; i < value - backing.size(); i++) {
                backing.add(null);
            }
        }

        @Override
        public int getCapacity() {
            // Returns backing's size, matching how setCapacity treats capacity.
            return backing.size();
        }

        @Override
        public void reverse() {
            // Reverses the whole list through the range overload.
            reverse(0, size());
        }

        @Override
        public void addRange(IGenericEnumerable<T> enumerable) {
            if (enumerable == null) {
                throw new NullArgumentException(FontTableSet.xorDecodeC(""));
            }
            addEnumerableItems(enumerable);
            version2++;
        }

        @Override
        public void addRange(T[] array) {
            if (array == null) {
                throw new NullArgumentException(FontTableSet.xorDecodeC(""));
            }
            // Each addItem bumps version2, and one more bump follows the loop.
            for (final T item : array) {
                addItem(item);
            }
            version2++;
        }

        /**
         * Rejects null, then an index outside 0..size. Inserting the wrapper into itself copies it
         * to an array first, so the loop adds only the elements present before the call instead of
         * reading ones it has just inserted.
         */
        @Override
        public void insertRange(int index, IGenericEnumerable<T> enumerable) {
            if (enumerable != null) {
                if (index >= 0 && (index & 0xffffffffL) <= (backing.size() & 0xffffffffL)) {
                    if (enumerable == this) {
                        Object[] array = new Object[size()];
                        copyTo((T[]) array);
                        int idx = index;
                        for (final Object i : array) {
                            backing.add(idx++, (T) i);
                        }
                    } else {
                        int idx = index;
                        for (final T i : enumerable) {
                            backing.add(idx++, i);
                        }
                    }
                    version2++;
                } else {
                    throw new ArgumentOutOfRangeException2(FontTableSet.xorDecodeC(""));
                }
            } else {
                throw new NullArgumentException(PemReader.unscrambleString(""));
            }
        }

        /**
         * Same checks as the base overload against backing's size; the search runs over a toArray
         * snapshot.
         */
        @Override
        public int indexOf(T item, int index, int count) {
            if (index < 0) {
                throw new ArgumentOutOfRangeException2(PemReader.unscrambleString(""));
            }
            if (count < 0) {
                throw new ArgumentOutOfRangeException2(FontTableSet.xorDecodeC(""));
            }
            if ((index & 0xffffffffL) + (count & 0xffffffffL) > (backing.size() & 0xffffffffL)) {
                throw new ArgumentOutOfRangeException2(PemReader.unscrambleString(""));
            }
            return ArrayUtils3.indexOf(backing.toArray(), item, index, count);
        }

        @Override
        public int lastIndexOf(T item, int index, int count) {
            if (index < 0) {
                throw new ArgumentOutOfRangeException2("", Integer.valueOf(index), FontTableSet.xorDecodeC(""));
            }
            if (count < 0) {
                throw new ArgumentOutOfRangeException2(PemReader.unscrambleString(""), Integer.valueOf(count), FontTableSet.xorDecodeC(""));
            }
            if (index - count + 1 < 0) {
                throw new ArgumentOutOfRangeException2(PemReader.unscrambleString(""), Integer.valueOf(count), FontTableSet.xorDecodeC(""));
            }
            return ArrayUtils3.lastIndexOfRange(backing.toArray(), item, index, count);
        }

        @Override
        public int lastIndexOf(T item, int index) {
            // checkIndex allows index up to size; the backward search covers index + 1 elements of
            // a snapshot.
            checkIndex(index);
            return ArrayUtils3.lastIndexOfRange(backing.toArray(), item, index, index + 1);
        }

        @Override
        public int indexOf(T item, int index) {
            // checkIndex allows index equal to size, which gives a count of zero.
            checkIndex(index);
            return ArrayUtil.indexOfRange(backing.toArray(), item, index, backing.size() - index);
        }

        @Override
        public void trimExcess() {
            // setCapacity with the current size appends nothing, so the wrapped list is left
            // unchanged.
            setCapacity(backing.size());
        }

        /**
         * Builds a plain List, not a wrapper, writing results into its raw array through getItems
         * and fixing its count with setSize once every slot is filled.
         */
        @Override
        public <TOutput> List<TOutput> convertAll(TransformTask<T, TOutput> converter) {
            if (converter == null) {
                throw new NullArgumentException(FontTableSet.xorDecodeC(""));
            }
            List<TOutput> nodupeResult = new List<TOutput>(backing.size());
            for (int index = 0; index < backing.size(); index++) {
                List.getItems(nodupeResult)[index] = (TOutput) converter.compute((T) this.get_Item(index));
            }
            List.setSize(nodupeResult, backing.size());
            return nodupeResult;
        }

        @Override
        public void forEach(ItemAction<T> action) {
            if (action == null) {
                throw new NullArgumentException(PemReader.unscrambleString(""));
            }
            // Reads backing's size on every pass, so an action that changes the list changes which
            // elements are visited.
            for (int i = 0; i < backing.size(); ) {
                action.accept(backing.get(i++));
            }
        }

        @Override
        public List<T> getRange(int index, int count) {
            // Copies the span from a toArray snapshot into a new array owned by the returned plain
            // List.
            checkBackingRange(index, count);
            Object[] objArray = new Object[count];
            ArrayUtil.copyArray(ArrayUtil.wrapArray(backing.toArray()), index, ArrayUtil.wrapArray(objArray), 0, count);
            return new List<T>((T[]) objArray, count);
        }

        @Override
        public ReadOnlyCollection<T> asReadOnly() {
            return new ReadOnlyCollection<T>(this);
        }

        @Override
        public int binarySearch(T item, Comparator<T> comparer) {
            return ArrayUtils3.binarySearchChecked(backing.toArray(), 0, backing.size(), item, comparer);
        }

        @Override
        public int binarySearch(int index, int count, T item, Comparator<T> comparer) {
            // checkBackingRange runs first so the searched span fits in the snapshot.
            checkBackingRange(index, count);
            return ArrayUtils3.binarySearchChecked(backing.toArray(), index, count, item, comparer);
        }

        @Override
        public boolean isReadOnly() {
            return false;
        }

        @Override
        public boolean isFixedSize() {
            return false;
        }
    }

    @AnnotationMarker
    public static class Enumerator<T> extends AbstractNumeric<Enumerator<T>> implements IGenericEnumerator<T>, Disposable
    {
        /**
         * list defaults to an empty List so an Enumerator made by the no-argument constructor has
         * no null list; current holds the element fetched by the last successful hasNext; index is
         * the next position to read, set to size + 1 at the end; version is the list's counter
         * captured at construction.
         */
        private List<T> list = new List<T>();
        private T current;
        private int index;
        private int version;

        public Enumerator() {
        }

        /**
         * Captures the list's version now; any later change to the list makes hasNext and reset
         * throw.
         */
        public Enumerator(List<T> value) {
            this();
            this.list = value;
            this.version = value.getVersion();
        }

        /**
         * Makes a new Enumerator sharing the same list and copying position, version and current
         * element through CloneTo.
         */
        @Override
        public Enumerator<T> Clone() {
            Enumerator<T> enumerator = new Enumerator<T>();
            this.CloneTo(enumerator);
            return enumerator;
        }

        /**
         * Two enumerators match when their lists are equal by ObjectUtils.objectEquals and they
         * share index, version and current.
         */
        private boolean sameState(Enumerator other) {
            if (ObjectUtils.objectEquals(other.list, this.list) && other.index == this.index && other.version == this.version && ObjectUtils.objectEquals(other.current, this.current)) {
                return true;
            }
            return false;
        }

        @Override
        public boolean equals(Object obj) {
            // The assert runs only with assertions enabled; otherwise a null argument reaches the
            // next test and returns false.
            assert (obj != null);
            if (ObjectUtils.referenceEquals(null, obj)) {
                return false;
            }
            if (ObjectUtils.referenceEquals(this, obj)) {
                return true;
            }
            if (!(obj instanceof Enumerator)) {
                return false;
            }
            return sameState((Enumerator) obj);
        }

        /**
         * Combines the same four fields as sameState with the 31 multiplier, so equal enumerators
         * hash alike.
         */
        @Override
        public int hashCode() {
            int code = 0;
            code = 31 * code + ((this.list != null) ? this.list.hashCode() : 0);
            code = 31 * code + this.index;
            code = 31 * code + this.version;
            code = 31 * code + ((this.current != null) ? this.current.hashCode() : 0);
            return code;
        }

        /**
         * Calls the instance equals on obj, so obj must not be null.
         */
        public static boolean equals(Enumerator obj, Enumerator obj2) {
            return obj.equals(obj2);
        }

        /**
         * Does not advance: it returns the element stored by the last hasNext, so each next must
         * follow a hasNext. It throws only when index is negative or at the end marker: on a
         * two-element list, after hasNext returns false index is 3 and next throws, while next
         * before any hasNext returns null.
         */
        @Override
        public T next() {
            if (this.index < 0 || this.index >= this.list.size() + 1) {
                throw new InvalidOperationException2(MessageDecoder.decodeString(""));
            }
            return this.current;
        }

        @Override
        public void CloneTo(Enumerator<T> cloneValue) {
            cloneValue.list = this.list;
            cloneValue.index = this.index;
            cloneValue.version = this.version;
            cloneValue.current = this.current;
        }

        /**
         * Checks the version first, then reads the element at index into current and advances. At
         * the end it sets index to size + 1, the value next rejects. With two elements the first
         * two calls return true, leaving index at 1 and then 2; the third returns false and sets
         * index to 3.
         */
        @Override
        public boolean hasNext() {
            if (this.version == this.list.getVersion()) {
                if (this.index < 0)
                    return false;
                if (this.index < this.list.size()) {
                    this.current = this.list.get_Item(this.index++);
                    return true;
                }
                this.index = this.list.size() + 1;
                return false;
            } else {
                throw new InvalidOperationException2(MessageDecoder.decodeString(""));
            }
        }

        @Override
        public void remove() {
            // Removal through this enumerator is not supported.
            throw new NotSupportedException2();
        }

        private void checkVersion() {
            if (this.version != this.list.getVersion()) {
                throw new InvalidOperationException2(MessageDecoder.decodeString(""));
            }
        }

        /**
         * Checks the version, then rewinds to the start; current keeps the last element until the
         * next hasNext.
         */
        @Override
        public void reset() {
            this.checkVersion();
            this.index = 0;
        }

        @Override
        public Object clone() {

            return Clone();
        }

        /**
         * Holds nothing that needs releasing.
         */
        @Override
        public void dispose() {
        }
    }

    /**
     * Cursor-based iterator over the base array and count, read through getItems and getSize; it
     * does not consult version.
     */
    private class Itr<T> implements Iterator<T> {

        /**
         * Index of element to be returned by subsequent call to next.
         */
        public int cursor;

        /**
         * Index of element returned by most recent call to next or previous.
         * Reset to -1 if this element is deleted by a call to remove.
         */
        public int lastRet = -1;

        public final List list;

        private Itr() {
            list = List.this;
        }

        /**
         * More elements remain while cursor differs from the current size.
         */
        @Override
        public boolean hasNext() {
            if (cursor != List.getSize(list)) {
                return true;
            }
            return false;
        }

        /**
         * The second test catches an array shrunk below the cursor and reports it as
         * ConcurrentModificationException; lastRet records the returned position for remove and
         * set.
         */
        @Override
        public T next() {
            int i;
            if ((i = cursor) >= List.getSize(list)) {
                throw new NoSuchElementException();
            }
            Object[] elementData = List.getItems(list);
            if (i >= elementData.length) {
                throw new ConcurrentModificationException();
            }
            cursor = i + 1;
            return (T) elementData[lastRet = i];
        }

        /**
         * Removes the element last returned and moves cursor back to it, so the next call to next
         * yields the element that shifted into that slot. lastRet becomes -1, so a second remove
         * without a new next throws IllegalStateException. list is a raw List, so remove(lastRet)
         * picks the remove(int) overload.
         */
        @Override
        public void remove() {
            if (lastRet < 0) {
                throw new IllegalStateException();
            }

            try {
                list.remove(lastRet);
                cursor = lastRet;
                lastRet = -1;
            } catch (IndexOutOfBoundsException ex) {
                throw new ConcurrentModificationException();
            }
        }
    }

    /**
     * Adds backward movement, set and add to Itr for listIterator, sharing its cursor and lastRet.
     */
    private class ListItr extends List<T>.Itr<T> implements ListIterator<T> {
        /**
         * Replaces the element last returned by next or previous through the list's set, which
         * bumps version.
         */
        @Override
        public void set(T e) {
            if (lastRet < 0) {
                throw new IllegalStateException();
            }

            try {
                List.this.set(lastRet, e);
            } catch (IndexOutOfBoundsException ex) {
                throw new ConcurrentModificationException();
            }
        }

        /**
         * Steps cursor back one and returns that element, recording it in lastRet; after next then
         * previous the same element is returned twice.
         */
        @Override
        public T previous() {
            int i = cursor - 1;
            if (i < 0) {
                throw new NoSuchElementException();
            }
            Object[] elementData = List.getItems(List.this);
            if (i >= elementData.length) {
                throw new ConcurrentModificationException();
            }
            cursor = i;
            return (T) elementData[lastRet = i];
        }

        @Override
        public boolean hasPrevious() {
            if (cursor != 0) {
                return true;
            }
            return false;
        }

        /**
         * previousIndex is cursor - 1, so at the start it is -1; nextIndex below is the cursor
         * itself.
         */
        @Override
        public int previousIndex() {
            return cursor - 1;
        }

        @Override
        public int nextIndex() {
            return cursor;
        }

        /**
         * Starts at the given cursor without range checking; outer holds the same list as the
         * inherited list field.
         */
        public ListItr(int index) {
            super();
            outer = List.this;
            this.cursor = index;
        }

        public final List outer;

        /**
         * Inserts at cursor and moves past the new element, so a following next returns the
         * element that was at cursor before. lastRet is cleared, so set and remove need a fresh
         * next or previous.
         */
        @Override
        public void add(T e) {
            try {
                int i = cursor;
                List.this.add(i, e);
                cursor = i + 1;
                lastRet = -1;
            } catch (IndexOutOfBoundsException ex) {
                throw new ConcurrentModificationException();
            }
        }
    }
}
