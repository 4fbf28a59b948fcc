package com.aspose.email.system;

/**
 * Represents a method that takes one parameter and returns no value.
 *
 * @param <T> the type of the parameter
 */
public abstract class Action<T> extends MulticastDelegate {
    /**
     * Subclasses supply the body. The caller gets nothing back.
     */
    public abstract void invoke(T obj);
}
