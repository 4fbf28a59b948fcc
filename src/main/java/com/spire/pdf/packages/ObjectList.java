/*
 * Growable array-backed list of FloatPoint values: slots 0 to size - 1 of elements hold the items,
 * and the rest is spare capacity. Inserts and removals shift the tail with System.arraycopy, and
 * ensureCapacity grows the array by doubling through setCapacity. Ranged operations validate index
 * and count with checkRange before touching the array.
 */
package com.spire.pdf.packages;

public class ObjectList {
    private static final int DEFAULT_CAPACITY = 4;
    private FloatPoint[] elements;
    private int size;
    private static FloatPoint[] EMPTY = new FloatPoint[0];
    private static FloatPoint nullItem;

    public void copyRange(int index, FloatPoint[] array, int arrayIndex, int count) {
        checkRange(index, count);
        System.arraycopy(this.elements, index, array, arrayIndex, count);
    }

    public void reset() {
        ArrayFactory.clearObjects(this.elements, 0, this.size);
        this.size = 0;
    }

    public int indexOfRange(FloatPoint item, int index, int count) {
        checkRange(index, count);
        return ArrayFactory.indexOfMatch(this.elements, item, index, count);
    }

    public ObjectList subList(int index, int count) {
        checkRange(index, count);
        ObjectList a = new ObjectList(count);
        System.arraycopy(this.elements, index, a.elements, 0, count);
        a.size = count;
        return a;
    }

    /**
     * Accepts any window that ends at or before size, including index == size with count 0.
     */
    private void checkRange(int index, int count) {
        StringUtils2.checkNonNegative(index, "index");
        StringUtils2.checkNonNegative(count, ArgumentMessages2.getMessage(""));
        if (index + count > this.size) {
            throw new IllegalArgumentException(EffectRenderer2.descramble(""));
        }
    }

    public void removeRange(int index, int count) {
        checkRange(index, count);
        if (count == 0) {
            return;
        }
        // Size drops first, so the tail moved is this.size - index long: with size 6, removing 2
        // at index 1 leaves size 4, moves slots 3-5 to 1-3, and clears slots 4-5.
        this.size -= count;
        if (index < this.size) {
            System.arraycopy(this.elements, index + count, this.elements, index, this.size - index);
        }
        ArrayFactory.clearObjects(this.elements, this.size, count);
    }

    public ObjectList(FloatPoint[] array, boolean needCopy) {
        StringUtils2.requireNonNull(array, ArgumentMessages2.getMessage(""));
        this.size = array.length;
        // Without a copy, the list uses the caller's array directly, so writes through either one
        // show in both until growth reallocates.
        if (needCopy) {
            this.elements = new FloatPoint[this.size];
            System.arraycopy(array, 0, this.elements, 0, array.length);
            return;
        }
        this.elements = array;
    }

    public void insertAll(int i, ObjectList list) {
        StringUtils2.requireNonNull(list, "list");
        insertInternal(i, list.elements, list.size);
    }

    public ObjectList() {
        this.elements = EMPTY;
    }

    public void copyTo(FloatPoint[] array, int arrayIndex) {
        // Copies exactly size items; a destination too short from arrayIndex makes
        // System.arraycopy throw IndexOutOfBoundsException.
        System.arraycopy(this.elements, 0, array, arrayIndex, this.size);
    }

    public void insertArray(int i, FloatPoint[] array) {
        StringUtils2.requireNonNull(array, EffectRenderer2.descramble(""));
        insertInternal(i, array, array.length);
    }

    public ObjectList(ObjectList list) {
        StringUtils2.requireNonNull(list, "list");
        // toArray returns a new array sized to the count, so this list starts with no spare
        // capacity.
        this.elements = list.toArray();
        this.size = list.size;
    }

    public int lastIndexOfRange(FloatPoint item, int index, int count) {
        checkElementIndex(index);
        // The search runs backward from index over count items, so count may be at most index + 1:
        // with size 5 and index 2, count 3 passes ((4 - 2) + 3 = 5) but count 4 fails.
        checkRange((this.size - 1) - index, count);
        return ArrayFactory.lastIndexOfMatch(this.elements, item, index, count);
    }

    public void setCapacity(int value) {
        if (value == this.elements.length) {
            return;
        }
        StringUtils2.checkNonNegative(value, "value");
        // Shrinking below size would lose items, so it is rejected; a capacity of 0 switches to
        // the shared EMPTY array.
        if (value < this.size) {
            throw new IllegalArgumentException(ArgumentMessages2.getMessage(""));
        } else if (value > 0) {
            FloatPoint[] a = new FloatPoint[value];
            if (this.size > 0) {
                System.arraycopy(this.elements, 0, a, 0, this.size);
            }
            this.elements = a;
        } else {
            this.elements = EMPTY;
        }
    }

    public int indexOf(FloatPoint item) {
        return indexOf(item, 0);
    }

    public void clear() {
        clearRange(0, this.size);
    }

    private void insertInternal(int index, FloatPoint[] array, int count) {
        checkIndex(index);
        if (count == 0) {
            return;
        }
        ensureCapacity(this.size + count);
        if (index < this.size) {
            System.arraycopy(this.elements, index, this.elements, index + count, this.size - index);
        }
        // The list is being inserted into itself and ensureCapacity kept the same array. The
        // original items now sit in 0..index-1 and from index+count on, so both parts are copied
        // into the gap in order. Example: [a,b,c] with capacity 8, inserted at 1, is [a,b,c,_,b,c]
        // after the shift; then a goes to slot 1 and b,c to slots 2-3, giving a,a,b,c,b,c. After a
        // reallocation, array is the old, untouched array, and the plain copy works.
        if (this.elements == array) {
            System.arraycopy(this.elements, 0, this.elements, index, index);
            System.arraycopy(this.elements, index + count, this.elements, index * 2, this.size - index);
        } else {
            System.arraycopy(array, 0, this.elements, index, count);
        }
        this.size += count;
    }

    public void removeAt(int index) {
        checkElementIndex(index);
        this.size--;
        if (index < this.size) {
            System.arraycopy(this.elements, index + 1, this.elements, index, this.size - index);
        }
        // nullItem is never assigned, so this fills the freed slot with null.
        this.elements[this.size] = nullItem;
    }

    private void checkIndex(int index) {
        // The upper bound is size so that an insert may append; checkElementIndex passes size - 1
        // for existing items.
        StringUtils2.checkRange(index, 0, this.size, "index");
    }

    public void add(FloatPoint item) {
        ensureCapacity(this.size + 1);
        FloatPoint[] items = this.elements;
        int i = this.size;
        this.size = i + 1;
        items[i] = item;
    }

    @Override
    public String toString() {
        StringBuilder a = new StringBuilder();
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 < this.size) {
                if (i2 != 0) {
                    TextBuilder.appendString(a, " ");
                }
                TextBuilder.appendNullSafe(a, this.elements[i2]);
                i = i2 + 1;
            } else {
                return a.toString();
            }
        }
    }

    public void trimToSize() {
        // Shrinks only when size is under 90% of capacity: capacity 10 gives a limit of 9, so size
        // 8 trims to 8 while size 9 is left alone.
        int a = (int) (this.elements.length * 0.9d);
        if (this.size < a) {
            setCapacity(this.size);
        }
    }

    public boolean remove(FloatPoint item) {
        int a = indexOf(item);
        if (a >= 0) {
            removeAt(a);
            return true;
        }
        return false;
    }

    public boolean contains(FloatPoint item) {
        if (this.size == 0) {
            return false;
        }
        if (indexOf(item) >= 0) {
            return true;
        }
        return false;
    }

    public void addAll(ObjectList list) {
        insertAll(this.size, list);
    }

    public FloatPoint get(int index) {
        checkElementIndex(index);
        return this.elements[index];
    }

    public void clearRange(int index, int count) {
        checkRange(index, count);
        ArrayFactory.reverseObjectRange(this.elements, index, count);
    }

    private void checkElementIndex(int index) {
        StringUtils2.checkRange(index, 0, this.size - 1, "index");
    }

    public int capacity() {
        return this.elements.length;
    }

    public int getSize() {
        return this.size;
    }

    public int size() {
        return this.size;
    }

    public FloatPoint[] toArray() {
        FloatPoint[] newArray = new FloatPoint[this.size];
        System.arraycopy(this.elements, 0, newArray, 0, this.size);
        return newArray;
    }

    public ObjectList(FloatPoint[] array) {
        this(array, true);
    }

    public int lastIndexOf(FloatPoint item, int index) {
        return lastIndexOfRange(item, index, index + 1);
    }

    public void appendArray(FloatPoint[] array) {
        insertArray(this.size, array);
    }

    public static ObjectList newList() {
        // Starts with room for 16, while the no-arg constructor starts with the empty array and
        // grows to 4 on the first add.
        return new ObjectList(16);
    }

    public void insert(int index, FloatPoint item) {
        checkIndex(index);
        ensureCapacity(this.size + 1);
        if (index < this.size) {
            System.arraycopy(this.elements, index, this.elements, index + 1, this.size - index);
        }
        this.elements[index] = item;
        this.size++;
    }

    public ObjectList(int capacity) {
        StringUtils2.checkNonNegative(capacity, EffectRenderer2.descramble(""));
        this.elements = new FloatPoint[capacity];
    }

    public void set(int index, FloatPoint value) {
        checkElementIndex(index);
        this.elements[index] = value;
    }

    private void ensureCapacity(int min) {
        if (this.elements.length >= min) {
            return;
        }
        // Doubles, or starts at 4 from zero capacity, but never goes below min: capacity 4 needing
        // 5 becomes 8, and a zero-capacity list appending 10 items goes straight to 10.
        int a = this.elements.length == 0 ? 4 : this.elements.length * 2;
        if (a < min) {
            a = min;
        }
        setCapacity(a);
    }

    public int indexOf(FloatPoint item, int index) {
        return indexOfRange(item, index, this.size - index);
    }

    public int lastIndexOf(FloatPoint item) {
        return lastIndexOf(item, this.size - 1);
    }

    public void copyTo(FloatPoint[] array) {
        copyTo(array, 0);
    }
}
