package com.spire.pdf.packages;

/**
 * The base of value types: they are copied field by field rather than shared. {@link #Clone}
 * makes a new copy, {@link #CloneTo} copies the fields into a given instance.
 */
public abstract class AbstractNumeric<T> implements Cloneable {
    public abstract T Clone();

    public abstract void CloneTo(T dest);

    @Override
    public Object clone() {
        // clone() goes through Clone(), so Object's shallow field copy is never used.
        return Clone();
    }
}
