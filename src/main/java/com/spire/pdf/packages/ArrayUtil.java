/*
 * Wraps any Java array, primitive or reference, in one object that acts as a fixed-size list, and
 * gathers static helpers that copy, clear, search, reverse and sort arrays passed either bare or
 * wrapped. Every static helper first calls unwrap, so a wrapper and the array inside it behave the
 * same. Most of the many named entry points only forward to wrap, unwrap, copy, clear,
 * indexOfRange or cloneArray. Element access goes through java.lang.reflect.Array, which boxes
 * primitive elements on read and unboxes on write. A wrapper holds its array by reference, so
 * writes through it change the array every other holder sees.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.IList;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Comparator;

/**
 * A Java array of any element type seen as one object, with the static helpers that copy,
 * clear, search and sort arrays whether they come wrapped or bare.
 */
public class ArrayUtil implements IList<Object>, Cloneable {
    /**
     * The wrapped array itself, never a copy; it may be null if the constructor was given null,
     * and equality and hashing rest on its identity.
     */
    private final Object array;

    protected ArrayUtil(Object array) {
        // Rejects anything that is not an array, including another ArrayUtil; null passes the
        // check.
        if (array != null && !array.getClass().isArray()) {
            throw new IllegalArgumentException("not an array: " + array.getClass().getName());
        }
        this.array = array;
    }

    // ---- wrapping -------------------------------------------------------------------------

    /** Wraps an array; an already wrapped array comes back as is, null stays null. */
    public static ArrayUtil wrap(Object array) {
        // Returning an existing wrapper keeps wrappers from nesting, which the constructor would
        // refuse anyway since a wrapper is not an array; casting null yields null.
        if (array == null || array instanceof ArrayUtil) {
            return (ArrayUtil) array;
        }
        return new ArrayUtil(array);
    }

    public static ArrayUtil wrapArray(Object array) {
        return wrap(array);
    }

    public static ArrayUtil asArrayRef(Object array) {
        return wrap(array);
    }

    public static ArrayUtil asObject(Object array) {
        return wrap(array);
    }

    public static ArrayUtil asAccessor(Object array) {
        return wrap(array);
    }

    public static ArrayUtil asWritable(Object array) {
        return wrap(array);
    }

    public static ArrayUtil asBuffer(Object array) {
        return wrap(array);
    }

    public static ArrayUtil view(Object array) {
        return wrap(array);
    }

    public static ArrayUtil requireArray(Object array) {
        // Unlike wrap, a null array is refused here instead of coming back as null.
        if (array == null) {
            throw new NullPointerException("array");
        }
        return wrap(array);
    }

    public static ArrayUtil asByteArray(Object array) {
        return wrap(array);
    }

    public static ArrayUtil asBytes(Object array) {
        return wrap(array);
    }

    public static ArrayUtil of(Object array) {
        return wrap(array);
    }

    public static ArrayUtil fromArray(Object array) {
        return wrap(array);
    }

    public static ArrayUtil asObjects(Object array) {
        return wrap(array);
    }

    public static ArrayUtil toObject(Object array) {
        return wrap(array);
    }

    public static ArrayUtil checkArray(Object array) {
        return requireArray(array);
    }

    public static ArrayUtil toArrayAccess(Object array) {
        return wrap(array);
    }

    public static ArrayUtil wrapFloats(float[] array) {
        return wrap(array);
    }

    public static ArrayUtil wrapFloatArray(float[] array) {
        return wrap(array);
    }

    public static ArrayUtil wrapLongs(long[] array) {
        return wrap(array);
    }

    public static ArrayUtil wrapColors(Object array) {
        return wrap(array);
    }

    public static ArrayUtil fromDoubles(double[] array) {
        return wrap(array);
    }

    /** The bare array behind a wrapped one; a bare array comes back as is. */
    public static Object unwrap(Object array) {
        if (array instanceof ArrayUtil) {
            return ((ArrayUtil) array).array;
        }
        return array;
    }

    public static Object asArray(Object array) {
        return unwrap(array);
    }

    public static Object copyOf(Object array) {
        return unwrap(array);
    }

    public static Object toArray(Object array) {
        return unwrap(array);
    }

    public static Object castArray(Object array) {
        return unwrap(array);
    }

    public static int[] toIntArray(Object array) {
        // An int[] comes back as the same instance, not a copy, so writes to the result reach the
        // source.
        Object a = unwrap(array);
        if (a instanceof int[]) {
            return (int[]) a;
        }
        // Any other array is converted element by element through Number.intValue, so each element
        // must box to a Number; a long or double is narrowed, e.g. 2.9 becomes 2.
        int n = Array.getLength(a);
        int[] result = new int[n];
        for (int i = 0; i < n; i++) {
            result[i] = ((Number) Array.get(a, i)).intValue();
        }
        return result;
    }

    // ---- creation -------------------------------------------------------------------------

    public static ArrayUtil createInstance(Class<?> elementType, int length) {
        return new ArrayUtil(Array.newInstance(elementType, length));
    }

    public static ArrayUtil createInstance(RuntimeType2 elementType, int length) {
        // The element type is taken as its Java class; the new array starts with every element
        // zero, false or null.
        return createInstance(elementType.getJavaClass(), length);
    }

    public static ArrayUtil newArray(Class<?> elementType, int length) {
        return createInstance(elementType, length);
    }

    public static Object newComponentArray(Class<?> elementType, int length) {
        return Array.newInstance(elementType, length);
    }

    public static ArrayUtil newArray(RuntimeType2 elementType, int length) {
        return createInstance(elementType.getJavaClass(), length);
    }

    public static Object newComponentArray(RuntimeType2 elementType, int length) {
        return Array.newInstance(elementType.getJavaClass(), length);
    }

    public static Object cloneArray(Object array) {
        Object a = unwrap(array);
        if (a == null) {
            return null;
        }
        int n = Array.getLength(a);
        // The copy has the same component type and length; arraycopy copies references, so nested
        // arrays and objects are shared with the original.
        Object copy = Array.newInstance(a.getClass().getComponentType(), n);
        System.arraycopy(a, 0, copy, 0, n);
        // The result is wrapped only when the argument was, so callers get back the same kind they
        // passed.
        return array instanceof ArrayUtil ? new ArrayUtil(copy) : copy;
    }

    // ---- lists ----------------------------------------------------------------------------

    public static <T> List<T> toList(T[] array) {
        // The list is presized to the array's length and filled in array order.
        List<T> list = new List<T>(array.length);
        for (T item : array) {
            list.addItem(item);
        }
        return list;
    }

    public static <T> List<T> asList(T[] array) {
        return toList(array);
    }

    public static <T> List<T> listOf(T[] array) {
        return toList(array);
    }

    public static <T> List<T> toCollection(T[] array) {
        return toList(array);
    }

    // ---- copying --------------------------------------------------------------------------

    /** Copies {@code length} elements between two arrays, wrapped or bare, boxing where needed. */
    public static void copy(Object src, int srcIndex, Object dst, int dstIndex, int length) {
        Object s = unwrap(src);
        Object d = unwrap(dst);
        // Nulls are checked after unwrapping, so a wrapper around null counts as null.
        if (s == null || d == null) {
            throw new NullPointerException(s == null ? "sourceArray" : "destinationArray");
        }
        if (length < 0 || srcIndex < 0 || dstIndex < 0) {
            throw new IndexOutOfBoundsException("negative index or length");
        }
        Class<?> sc = s.getClass().getComponentType();
        Class<?> dc = d.getClass().getComponentType();
        // With equal component types, or two reference types, System.arraycopy does the work: it
        // checks bounds itself, copies overlapping ranges of one array correctly, and an element
        // that does not fit the target reference type becomes ArrayTypeMismatchException2.
        if (sc == dc || (!sc.isPrimitive() && !dc.isPrimitive())) {
            try {
                System.arraycopy(s, srcIndex, d, dstIndex, length);
            } catch (ArrayStoreException e) {
                throw new ArrayTypeMismatchException2(e.getMessage(), e);
            }
            return;
        }
        // Mixed primitive and other types take the reflective path, which needs its own bounds
        // check; Array.set unboxes and widens, so int into long[] works while a narrowing store
        // such as long into int[] throws IllegalArgumentException.
        if (srcIndex + length > Array.getLength(s) || dstIndex + length > Array.getLength(d)) {
            throw new IndexOutOfBoundsException("source or destination too short");
        }
        // When source and target are one array and the target starts later, copying from the end
        // keeps each element from being overwritten before it is read; e.g. moving a[0..2] to
        // a[1..3] writes a[3] first.
        if (s == d && srcIndex < dstIndex) {
            for (int i = length - 1; i >= 0; i--) {
                Array.set(d, dstIndex + i, Array.get(s, srcIndex + i));
            }
        } else {
            for (int i = 0; i < length; i++) {
                Array.set(d, dstIndex + i, Array.get(s, srcIndex + i));
            }
        }
    }

    public static void copy(Object src, Object dst, int length) {
        copy(src, 0, dst, 0, length);
    }

    public static void copyArray(Object src, int srcIndex, Object dst, int dstIndex, int length) {
        copy(src, srcIndex, dst, dstIndex, length);
    }

    public static void copyArray(Object src, Object dst, int length) {
        copy(src, 0, dst, 0, length);
    }

    public static Object copyArray(Object array) {
        return cloneArray(array);
    }

    public static void arraycopy(Object src, int srcIndex, Object dst, int dstIndex, int length) {
        copy(src, srcIndex, dst, dstIndex, length);
    }

    public static void copyBytes(Object src, int srcIndex, Object dst, int dstIndex, int length) {
        copy(src, srcIndex, dst, dstIndex, length);
    }

    public static void copyRange(Object src, int srcIndex, Object dst, int dstIndex, int length) {
        copy(src, srcIndex, dst, dstIndex, length);
    }

    public static void copyRangeInto(Object src, int srcIndex, Object dst, int dstIndex, int length) {
        copy(src, srcIndex, dst, dstIndex, length);
    }

    public static void copyArrayElements(Object src, int srcIndex, Object dst, int dstIndex, int length) {
        copy(src, srcIndex, dst, dstIndex, length);
    }

    public static void copyInto(Object src, Object dst, int length) {
        copy(src, 0, dst, 0, length);
    }

    public static void copyPrefix(Object src, Object dst, int length) {
        copy(src, 0, dst, 0, length);
    }

    /** A copy of the array. */
    public static Object copyToArray(Object array) {
        // Unwrapping first means the copy comes back bare even for a wrapped argument.
        return cloneArray(unwrap(array));
    }

    public static void copyToArray(Object src, Object dst, int dstIndex) {
        // The whole source goes into dst starting at dstIndex.
        copy(src, 0, dst, dstIndex, Array.getLength(unwrap(src)));
    }

    // ---- clearing -------------------------------------------------------------------------

    /** Sets {@code length} elements from {@code index} to zero, false or null. */
    public static void clear(Object array, int index, int length) {
        Object a = unwrap(array);
        if (a == null) {
            throw new NullPointerException("array");
        }
        // index + length may reach the array's length but not pass it; a zero length clears
        // nothing.
        if (index < 0 || length < 0 || index + length > Array.getLength(a)) {
            throw new IndexOutOfBoundsException("index or length");
        }
        // Object[] matches every array of references, nested arrays included, whose slots are set
        // to null rather than cleared inside.
        if (a instanceof Object[]) {
            Arrays.fill((Object[]) a, index, index + length, null);
        } else if (a instanceof byte[]) {
            Arrays.fill((byte[]) a, index, index + length, (byte) 0);
        } else if (a instanceof int[]) {
            Arrays.fill((int[]) a, index, index + length, 0);
        } else if (a instanceof char[]) {
            Arrays.fill((char[]) a, index, index + length, (char) 0);
        } else if (a instanceof short[]) {
            Arrays.fill((short[]) a, index, index + length, (short) 0);
        } else if (a instanceof long[]) {
            Arrays.fill((long[]) a, index, index + length, 0L);
        } else if (a instanceof float[]) {
            Arrays.fill((float[]) a, index, index + length, 0f);
        } else if (a instanceof double[]) {
            Arrays.fill((double[]) a, index, index + length, 0d);
        } else if (a instanceof boolean[]) {
            Arrays.fill((boolean[]) a, index, index + length, false);
        }
    }

    public static void clearArray(Object array, int index, int length) {
        clear(array, index, length);
    }

    public static void clearRange(Object array, int index, int length) {
        clear(array, index, length);
    }

    public static void clearBytes(Object array, int index, int length) {
        clear(array, index, length);
    }

    public static void clearShorts(Object array, int index, int length) {
        clear(array, index, length);
    }

    public static void clearLongs(Object array, int index, int length) {
        clear(array, index, length);
    }

    public static void fill(Object array, int index, int length) {
        clear(array, index, length);
    }

    /** Removes {@code count} elements at {@code index}, moving the rest down and clearing the tail. */
    public static void deleteRange(Object array, int index, int count) {
        Object a = unwrap(array);
        // The elements after the removed range move down by count, then the last count slots are
        // cleared; e.g. length 5, index 1, count 2 copies a[3..4] to a[1..2] and clears a[3..4].
        int n = Array.getLength(a);
        copy(a, index + count, a, index, n - index - count);
        clear(a, n - count, count);
    }

    // ---- searching ------------------------------------------------------------------------

    public static int indexOfRange(Object array, Object value, int index, int count) {
        Object a = unwrap(array);
        for (int i = index; i < index + count; i++) {
            Object item = Array.get(a, i);
            // Elements are matched with equals, and null matches only null; primitive elements are
            // boxed first, so an Integer matches an int[] element but not a long[] one.
            if (value == null ? item == null : value.equals(item)) {
                return i;
            }
        }
        return -1;
    }

    public static int indexOfInRange(Object array, Object value, int index, int count) {
        return indexOfRange(array, value, index, count);
    }

    public static int indexOf(Object array, Object value, int index, int count) {
        return indexOfRange(array, value, index, count);
    }

    public static int indexOf(Object array, Object value) {
        return indexOfRange(array, value, 0, Array.getLength(unwrap(array)));
    }

    public static int binarySearch(Object array, int index, int count, Object value, Comparator comparer) {
        Object a = unwrap(array);
        // Elements index through index+count-1 must already be in the comparer's order; a null
        // comparer means NATURAL.
        if (comparer == null) {
            comparer = NATURAL;
        }
        int lo = index;
        int hi = index + count - 1;
        while (lo <= hi) {
            // The unsigned shift halves the sum correctly even if lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int c = comparer.compare(Array.get(a, mid), value);
            if (c == 0) {
                return mid;
            }
            if (c < 0) {
                lo = mid + 1;
            } else {
                hi = mid - 1;
            }
        }
        // Not found gives the complement of the insertion point, always negative; e.g. seeking 4
        // in {1, 3, 5} ends with lo 2 and returns -3, and ~(-3) gives back 2.
        return ~lo;
    }

    // ---- ordering -------------------------------------------------------------------------

    private static final Comparator NATURAL = new Comparator() {
        @Override
        public int compare(Object x, Object y) {
            // The same reference, including two nulls, is equal; null sorts before any non-null
            // value; otherwise the left value must be Comparable, which boxed primitives are.
            if (x == y) {
                return 0;
            }
            if (x == null) {
                return -1;
            }
            if (y == null) {
                return 1;
            }
            return ((Comparable) x).compareTo(y);
        }
    };

    public static void reverse(Object array, int index, int length) {
        Object a = unwrap(array);
        // Swaps from both ends inward, stopping when the indices meet; a length of 0 or 1 swaps
        // nothing.
        for (int i = index, j = index + length - 1; i < j; i++, j--) {
            Object t = Array.get(a, i);
            Array.set(a, i, Array.get(a, j));
            Array.set(a, j, t);
        }
    }

    public static void sort(Object array) {
        Object a = unwrap(array);
        // Reference arrays are sorted in place by Arrays.sort; primitive arrays go through
        // sortKeys over their whole length, since Arrays.sort with a Comparator takes only object
        // arrays.
        if (a instanceof Object[]) {
            Arrays.sort((Object[]) a, NATURAL);
        } else {
            sortKeys(a, null, 0, Array.getLength(a), NATURAL);
        }
    }

    public static void sortWrapped(Object array) {
        sort(array);
    }

    /** Sorts the keys and moves the items with them. */
    public static void sort(Object keys, Object items) {
        // The items array must be at least as long as keys, since the same positions are read from
        // it.
        Object k = unwrap(keys);
        sortKeys(k, unwrap(items), 0, Array.getLength(k), NATURAL);
    }

    public static void sort(Object keys, Object items, int index, int length, Comparator comparer) {
        sortKeys(unwrap(keys), unwrap(items), index, length, comparer == null ? NATURAL : comparer);
    }

    private static void sortKeys(Object keys, Object items, int index, int length, Comparator comparer) {
        // Sorting a list of absolute positions, not the keys, gives one permutation to apply to
        // both arrays; Arrays.sort on objects is stable, so equal keys keep their order.
        Integer[] order = new Integer[length];
        for (int i = 0; i < length; i++) {
            order[i] = index + i;
        }
        Arrays.sort(order, (x, y) -> comparer.compare(Array.get(keys, x), Array.get(keys, y)));
        // The reordered values are built in fresh arrays and copied back, since writing into keys
        // while reading from it would lose elements; e.g. keys {3, 1, 2} with items {a, b, c} give
        // order {1, 2, 0}, keys {1, 2, 3} and items {b, c, a}.
        Object k = Array.newInstance(keys.getClass().getComponentType(), length);
        Object v = items == null ? null : Array.newInstance(items.getClass().getComponentType(), length);
        for (int i = 0; i < length; i++) {
            Array.set(k, i, Array.get(keys, order[i]));
            if (v != null) {
                Array.set(v, i, Array.get(items, order[i]));
            }
        }
        System.arraycopy(k, 0, keys, index, length);
        if (v != null) {
            System.arraycopy(v, 0, items, index, length);
        }
    }

    // ---- instance -------------------------------------------------------------------------

    public Object getArray() {
        return this.array;
    }

    public int getLength() {
        return Array.getLength(this.array);
    }

    public int length() {
        return getLength();
    }

    public int size() {
        return getLength();
    }

    public long getLongLength() {
        return getLength();
    }

    /** Arrays of arrays count as one rank per nesting level. */
    public int getRank() {
        return 1;
    }

    /** The length along a dimension: dimension 0 is the array itself, 1 its first element array, and so on. */
    public int getDimensionLength(int dimension) {
        // Follows the first element at each level; an empty array or a null first element ends the
        // walk with 0, e.g. new int[2][3] gives 3 for dimension 1.
        Object a = this.array;
        for (int i = 0; i < dimension; i++) {
            a = Array.getLength(a) == 0 ? null : Array.get(a, 0);
            if (a == null) {
                return 0;
            }
        }
        return Array.getLength(a);
    }

    public int getLowerBound(int dimension) {
        return 0;
    }

    public int getUpperBound(int dimension) {
        // For an empty array this is -1.
        return getLength() - 1;
    }

    public Object get(int index) {
        return Array.get(this.array, index);
    }

    public Object getValue(int index) {
        return Array.get(this.array, index);
    }

    /**
     * setValue takes the value first while set takes the index first; both store through
     * Array.set, which unboxes into primitive arrays.
     */
    public void setValue(Object value, int index) {
        Array.set(this.array, index, value);
    }

    public void set(int index, Object value) {
        Array.set(this.array, index, value);
    }

    public void setEntry(Object value, int index) {
        Array.set(this.array, index, value);
    }

    /** Sets the element at the given indices of an array of arrays. */
    public void setIndexed(Object value, int[] indices) {
        Object a = this.array;
        // Every index but the last selects a nested array and the last names the slot that is set,
        // so indices needs at least one entry.
        for (int i = 0; i < indices.length - 1; i++) {
            a = Array.get(a, indices[i]);
        }
        Array.set(a, indices[indices.length - 1], value);
    }

    public Object getIndexed(int[] indices) {
        Object a = this.array;
        // Each index steps one level down; an empty indices array returns the array itself.
        for (int index : indices) {
            a = Array.get(a, index);
        }
        return a;
    }

    // ---- IList: a fixed-size list -----------------------------------------------------------

    @Override
    public Object get_Item(int index) {
        return Array.get(this.array, index);
    }

    @Override
    public void set_Item(int index, Object value) {
        Array.set(this.array, index, value);
    }

    @Override
    public int addItem(Object value) {
        // Growing or shrinking is refused, but set_Item still changes elements, which is why
        // isReadOnly is false.
        throw new UnsupportedOperationException("Collection was of a fixed size.");
    }

    @Override
    public void insertItem(int index, Object value) {
        throw new UnsupportedOperationException("Collection was of a fixed size.");
    }

    @Override
    public void removeItem(Object value) {
        throw new UnsupportedOperationException("Collection was of a fixed size.");
    }

    @Override
    public void removeAt(int index) {
        throw new UnsupportedOperationException("Collection was of a fixed size.");
    }

    @Override
    public boolean contains(Object value) {
        return indexOf(value) >= 0;
    }

    @Override
    public int indexOf(Object value) {
        return indexOfRange(this.array, value, 0, getLength());
    }

    /** Sets every element to zero, false or null. */
    @Override
    public void clear() {
        clear(this.array, 0, getLength());
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isFixedSize() {
        return true;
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
    public IEnumerator<Object> iterator() {
        return new IEnumerator<Object>() {
            // Starts before the first element; next advances and then reads, and reset returns
            // here so the walk can run again.
            private int index = -1;

            @Override
            public boolean hasNext() {
                // The length is read from the wrapped array on each call.
                return this.index + 1 < getLength();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return Array.get(ArrayUtil.this.array, ++this.index);
            }

            @Override
            public void reset() {
                this.index = -1;
            }
        };
    }

    /** A copy of the array, elements shallow-copied. */
    public Object deepClone() {
        // Gives the bare copied array, while clone gives a new wrapper around one.
        return cloneArray(this.array);
    }

    @Override
    public ArrayUtil clone() {
        return new ArrayUtil(cloneArray(this.array));
    }

    @Override
    public void copyTo(ArrayUtil dst, int index) {
        // dst is a wrapper that copy unwraps; the whole array goes in starting at index.
        copy(this.array, 0, dst, index, getLength());
    }

    @Override
    public boolean equals(Object obj) {
        // Wrappers are equal only when they hold the very same array object, not equal contents;
        // hashCode uses that array's identity hash to match, so a clone never equals its source.
        return obj instanceof ArrayUtil && ((ArrayUtil) obj).array == this.array;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.array);
    }
}
