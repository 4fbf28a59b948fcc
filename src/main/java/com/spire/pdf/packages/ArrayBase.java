package com.spire.pdf.packages;

/**
 * A handle that stands on an array of a given type: the array is the handle's value, and the
 * typed views (bytes, shorts, longs...) say how large their elements are.
 */
public abstract class ArrayBase<T> extends IntPairKey {

    protected ArrayBase(T array, int index, int subIndex) {
        super(array, index, subIndex);
    }

    /** The array the handle stands on. */
    @SuppressWarnings("unchecked")
    public T getArray() {
        // Unchecked cast: a value of another type fails with ClassCastException where the caller
        // uses it.
        return (T) getValue();
    }
}
