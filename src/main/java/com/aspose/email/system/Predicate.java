package com.aspose.email.system;

/**
 * Represents a method that defines a set of criteria and tells whether an object meets them.
 *
 * @param <T> the type of the object to test
 */
public abstract class Predicate<T> extends MulticastDelegate {
    /**
     * Returns true when obj meets the criteria.
     */
    public abstract boolean invoke(T obj);
}
