package com.aspose.email.system;

/**
 * Represents a method that compares two objects of the same type: negative when x precedes y,
 * zero when they are equal, positive when x follows y.
 *
 * @param <T> the type of the objects to compare
 */
public abstract class Comparison<T> extends MulticastDelegate {
    /**
     * Implementations should be consistent: if x precedes y, then y must follow x.
     */
    public abstract int invoke(T x, T y);
}
