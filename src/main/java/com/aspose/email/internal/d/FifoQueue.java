/*
 * Queues items in insertion order on an ArrayDeque and stores null items as a private marker
 * object.
 */
package com.aspose.email.internal.d;

import java.util.ArrayDeque;

/// <summary>
/// A first-in first-out queue (.NET Queue).
/// </summary>
public class FifoQueue<T> {
    private final ArrayDeque<Object> items = new ArrayDeque<Object>();
    /**
     * ArrayDeque does not accept null elements, so null is stored as this marker and turned back
     * into null by dequeue and peek.
     */
    private static final Object NULL = new Object();

    public FifoQueue() {
    }

    public void enqueue(T item) {
        items.addLast(item == null ? NULL : item);
    }

    @SuppressWarnings("unchecked")
    public T dequeue() {
        // An empty queue throws instead of returning null, because null is a valid item.
        if (items.isEmpty()) {
            throw new IllegalStateException("Queue empty.");
        }
        Object item = items.removeFirst();
        return item == NULL ? null : (T) item;
    }

    @SuppressWarnings("unchecked")
    public T peek() {
        if (items.isEmpty()) {
            throw new IllegalStateException("Queue empty.");
        }
        Object item = items.peekFirst();
        return item == NULL ? null : (T) item;
    }

    public int size() {
        return items.size();
    }

    public void clear() {
        items.clear();
    }
}
