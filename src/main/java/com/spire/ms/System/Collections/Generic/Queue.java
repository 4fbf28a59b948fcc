/*
 * Holds items first-in, first-out in an ArrayDeque. enqueue adds at the tail, while dequeue and
 * peek read the head and throw IllegalStateException when the queue is empty. ArrayDeque rejects
 * null, so a null item is stored as the private NULL marker, and each read goes through unmask to
 * turn it back into null.
 */
package com.spire.ms.System.Collections.Generic;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * A first-in, first-out queue.
 */
public class Queue<T> implements Iterable<T> {
    private final ArrayDeque<Object> items = new ArrayDeque<Object>();
    private static final Object NULL = new Object();

    public Queue() {
    }

    public Queue(Iterable<? extends T> source) {
        for (T item : source) {
            enqueue(item);
        }
    }

    public void enqueue(T item) {
        this.items.addLast(item == null ? NULL : item);
    }

    public T dequeue() {
        if (this.items.isEmpty()) {
            throw new IllegalStateException("Queue empty.");
        }
        return unmask(this.items.removeFirst());
    }

    public T peek() {
        if (this.items.isEmpty()) {
            throw new IllegalStateException("Queue empty.");
        }
        return unmask(this.items.peekFirst());
    }

    private T unmask(Object item) {
        return item == NULL ? null : (T) item;
    }

    public boolean contains(T item) {
        // Null is mapped to the marker here too, so contains(null) finds enqueued nulls.
        return this.items.contains(item == null ? NULL : item);
    }

    public int size() {
        return this.items.size();
    }

    public int getCount() {
        return this.items.size();
    }

    public void clear() {
        this.items.clear();
    }

    public T[] toArray(T[] array) {
        int i = 0;
        // A large enough array is filled from index 0 and its later slots are left as they were. A
        // shorter one is replaced: e.g. length 2 with 3 items gives a new length-3 array.
        T[] result = array.length >= size() ? array : java.util.Arrays.copyOf(array, size());
        for (Object item : this.items) {
            result[i++] = unmask(item);
        }
        return result;
    }

    @Override
    public Iterator<T> iterator() {
        final Iterator<Object> inner = this.items.iterator();
        return new Iterator<T>() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public T next() {
                return unmask(inner.next());
            }
        };
    }
}
