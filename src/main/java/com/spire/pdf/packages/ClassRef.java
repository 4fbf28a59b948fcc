package com.spire.pdf.packages;

/**
 * A value passed by reference: the callee reads it, and may set it, through {@link #value}.
 */
public class ClassRef<T> {

    /**
     * Public and mutable. It stays null when the no-argument constructor is used.
     */
    public T value;

    public ClassRef() {
    }

    public ClassRef(T value) {
        this.value = value;
    }
}
