package com.spire.pdf.packages;

/**
 * A box holding one value that a method can replace, for values passed by reference.
 */
public class ByteArrayHolder2<T> {
    /**
     * Public, so callers can read or replace it directly. It may be null.
     */
    public T value;

    public ByteArrayHolder2() {
    }

    public ByteArrayHolder2(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
