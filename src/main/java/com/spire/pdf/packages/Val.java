package com.spire.pdf.packages;

/**
 * A window over part of an array: the array, the first index and the count. It is a value: CloneTo
 * copies the three into another window, which then looks at the same array.
 */
public class Val<T> {
    private T[] array;
    private int offset;
    private int count;

    /**
     * Holds a null array and zero offset and count until CloneTo fills it.
     */
    public Val() {
    }

    public Val(T[] array, int offset, int count) {
        if (array == null) {
            throw new NullPointerException("array");
        }
        // Compares length - offset with count so offset + count cannot overflow: length 10, offset
        // 8, count 3 fails since 2 < 3.
        if (offset < 0 || count < 0 || array.length - offset < count) {
            throw new IndexOutOfBoundsException();
        }
        this.array = array;
        this.offset = offset;
        this.count = count;
    }

    /** The whole array the window lies in. */
    public T[] getBytes() {
        return array;
    }

    public int getOffset() {
        return offset;
    }

    public int getSize() {
        return count;
    }

    /**
     * The target shares the array; no element is copied.
     */
    public void CloneTo(Val<T> target) {
        target.array = this.array;
        target.offset = this.offset;
        target.count = this.count;
    }
}
