/*
 * A last-in first-out stack over an ArrayList whose end is the top, so push, pop and peek run
 * without shifting elements. pop and peek on an empty stack throw IllegalStateException.
 */
package com.aspose.email.internal.collections;

import java.util.ArrayList;

/// <summary>
/// A last-in first-out stack (.NET Stack).
/// </summary>
public class ObjectStack<T> {
    private final ArrayList<T> items = new ArrayList<T>();

    public ObjectStack() {
    }

    public void push(T item) {
        items.add(item);
    }

    public T pop() {
        if (items.isEmpty()) {
            throw new IllegalStateException("Stack empty.");
        }
        return items.remove(items.size() - 1);
    }

    public T peek() {
        if (items.isEmpty()) {
            throw new IllegalStateException("Stack empty.");
        }
        return items.get(items.size() - 1);
    }

    public int size() {
        return items.size();
    }

    /**
     * Scans every item with equals, so it costs time in proportion to the stack's size.
     */
    public boolean contains(T item) {
        return items.contains(item);
    }

    public void clear() {
        items.clear();
    }
}
