package com.spire.pdf.packages;

/**
 * A window onto part of an array: the array, the index of its first element and how many
 * elements it covers. A value type: {@link #CloneTo} copies this window into another.
 */
public class BufferSegment<T> {

    private T[] array;
    private int offset;
    private int count;

    public BufferSegment() {
    }

    public BufferSegment(T[] array) {
        this(array, 0, array.length);
    }

    public BufferSegment(T[] array, int offset, int count) {
        if (array == null) {
            throw new IllegalArgumentException("array");
        }
        if (offset < 0 || count < 0 || array.length - offset < count) {
            throw new IndexOutOfBoundsException();
        }
        this.array = array;
        this.offset = offset;
        this.count = count;
    }

    public T[] getArray() {
        return array;
    }

    public T[] getBuffer() {
        return array;
    }

    public int getOffset() {
        return offset;
    }

    public int getCount() {
        return count;
    }

    public int getLength() {
        return count;
    }

    public void CloneTo(BufferSegment<T> that) {
        that.array = array;
        that.offset = offset;
        that.count = count;
    }

    public BufferSegment<T> Clone() {
        BufferSegment<T> copy = new BufferSegment<T>();
        CloneTo(copy);
        return copy;
    }
}
