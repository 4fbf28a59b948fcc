/*
 * Holds one value in a node linked to its neighbours; the value is fixed at construction, while
 * both links start null and are set from outside.
 */
package com.aspose.email.internal.d;

/**
 * A node of a doubly linked key queue.
 */
public class KeyQueueEntry<T> {
    private final T value;
    private KeyQueueEntry<T> next;
    private KeyQueueEntry<T> previous;

    public KeyQueueEntry(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public KeyQueueEntry<T> getNext() {
        return next;
    }

    /**
     * Only this node's link changes; the other node's previous link is not updated here, so
     * callers set both sides.
     */
    public void setNext(KeyQueueEntry<T> value) {
        next = value;
    }

    public KeyQueueEntry<T> getPrevious() {
        return previous;
    }

    public void setPrevious(KeyQueueEntry<T> value) {
        previous = value;
    }
}
