/*
 * Keeps a doubly linked chain of LinkedListNode objects from head to tail, with a count, so
 * callers can hold a node and insert or remove next to it in constant time. Every insertion goes
 * through link and every removal through unlink. Only these two rewire neighbours, set or clear
 * the node's owner, and change count and modCount. The Java list operations inherited from
 * AbstractSequentialList run on listIterator, and its iterators fail fast once modCount changes
 * under them.
 */
package com.spire.ms.System.Collections.Generic;

import java.util.AbstractSequentialList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A doubly linked list whose nodes can be held and removed directly, as in .NET: {@link #getFirst()}
 * and {@link #getLast()} give nodes. It is also a Java list.
 */
public class LinkedList<T> extends AbstractSequentialList<T> {
    /**
     * head.previous and tail.next stay null, and head and tail are both null exactly when count is
     * 0.
     */
    private LinkedListNode<T> head;
    private LinkedListNode<T> tail;
    private int count;

    public LinkedList() {
    }

    public LinkedList(Iterable<? extends T> items) {
        for (T item : items) {
            addLast(item);
        }
    }

    /** The first node, or null when the list is empty. */
    public LinkedListNode<T> getFirst() {
        return this.head;
    }

    /** The last node, or null when the list is empty. */
    public LinkedListNode<T> getLast() {
        return this.tail;
    }

    // ---- nodes ----------------------------------------------------------------------------

    public LinkedListNode<T> addFirstNode(T value) {
        LinkedListNode<T> node = new LinkedListNode<T>(value);
        // A null predecessor makes the new node the head; on an empty list the tail is also null,
        // so it becomes the tail too.
        link(node, null, this.head);
        return node;
    }

    public LinkedListNode<T> addLastNode(T value) {
        LinkedListNode<T> node = new LinkedListNode<T>(value);
        link(node, this.tail, null);
        return node;
    }

    public LinkedListNode<T> addAfter(LinkedListNode<T> node, T value) {
        check(node);
        LinkedListNode<T> added = new LinkedListNode<T>(value);
        // The new node goes between node and its old next; when node is the tail, the new node
        // becomes the tail.
        link(added, node, node.next);
        return added;
    }

    public LinkedListNode<T> addBefore(LinkedListNode<T> node, T value) {
        check(node);
        LinkedListNode<T> added = new LinkedListNode<T>(value);
        link(added, node.previous, node);
        return added;
    }

    public LinkedListNode<T> find(T value) {
        for (LinkedListNode<T> node = this.head; node != null; node = node.next) {
            // Null is matched by identity and other values by the searched value's equals,
            // scanning from the head, so the first match wins.
            if (value == null ? node.getValue() == null : value.equals(node.getValue())) {
                return node;
            }
        }
        return null;
    }

    public void remove(LinkedListNode<T> node) {
        check(node);
        unlink(node);
    }

    /** Removes the first node holding the value; false if there is none. */
    public boolean removeItem(T value) {
        LinkedListNode<T> node = find(value);
        if (node == null) {
            return false;
        }
        unlink(node);
        return true;
    }

    /**
     * unlink sets list to null, so a removed node, or a node from another list, fails here instead
     * of corrupting this chain.
     */
    private void check(LinkedListNode<T> node) {
        if (node == null) {
            throw new NullPointerException("node");
        }
        if (node.list != this) {
            throw new IllegalStateException("The LinkedList node does not belong to current LinkedList.");
        }
    }

    /**
     * before and after must be adjacent in this list, or null at an end; e.g. link(n, tail, null)
     * on [a, b] sets b.next = n and tail = n, giving [a, b, n].
     */
    private void link(LinkedListNode<T> node, LinkedListNode<T> before, LinkedListNode<T> after) {
        node.list = this;
        node.previous = before;
        node.next = after;
        if (before == null) {
            this.head = node;
        } else {
            before.next = node;
        }
        if (after == null) {
            this.tail = node;
        } else {
            after.previous = node;
        }
        this.count++;
        this.modCount++;
    }

    /**
     * Points the node's neighbours at each other; a null neighbour means the node sat at that end,
     * so head or tail moves instead.
     */
    private void unlink(LinkedListNode<T> node) {
        if (node.previous == null) {
            this.head = node.next;
        } else {
            node.previous.next = node.next;
        }
        if (node.next == null) {
            this.tail = node.previous;
        } else {
            node.next.previous = node.previous;
        }
        node.list = null;
        node.next = null;
        node.previous = null;
        this.count--;
        this.modCount++;
    }

    // ---- Java list and deque --------------------------------------------------------------

    @Override
    public int size() {
        return this.count;
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public void clear() {
        // Unlinks one node at a time, so every removed node is detached and modCount rises once
        // per node.
        while (this.head != null) {
            unlink(this.head);
        }
    }

    public LinkedListNode<T> addFirst(T value) {
        return addFirstNode(value);
    }

    public LinkedListNode<T> addLast(T value) {
        return addLastNode(value);
    }

    public void removeFirst() {
        if (this.head == null) {
            throw new IllegalStateException("The LinkedList is empty.");
        }
        unlink(this.head);
    }

    public void removeLast() {
        if (this.tail == null) {
            throw new IllegalStateException("The LinkedList is empty.");
        }
        unlink(this.tail);
    }

    public Iterator<T> descendingIterator() {
        return new Iterator<T>() {
            private LinkedListNode<T> next = LinkedList.this.tail;
            private LinkedListNode<T> last;

            @Override
            public boolean hasNext() {
                return this.next != null;
            }

            @Override
            public T next() {
                if (this.next == null) {
                    throw new NoSuchElementException();
                }
                this.last = this.next;
                this.next = this.next.previous;
                return this.last.getValue();
            }

            @Override
            public void remove() {
                if (this.last == null) {
                    throw new IllegalStateException();
                }
                // next has already moved past last, so unlinking last keeps the walk intact;
                // clearing last makes a second remove throw.
                unlink(this.last);
                this.last = null;
            }
        };
    }

    @Override
    public ListIterator<T> listIterator(int index) {
        // index may equal count, which puts the iterator after the tail with next null.
        if (index < 0 || index > this.count) {
            throw new IndexOutOfBoundsException("index");
        }
        LinkedListNode<T> start = this.head;
        // Walks index links from the head, so each inherited get(i) or set(i), which opens an
        // iterator at i, costs i steps.
        for (int i = 0; i < index; i++) {
            start = start.next;
        }
        final LinkedListNode<T> first = start;
        final int firstIndex = index;
        return new ListIterator<T>() {
            // next is what next() returns, or null past the tail; last is the node last returned
            // and the target of remove and set.
            private LinkedListNode<T> next = first;
            private LinkedListNode<T> last;
            private int nextIndex = firstIndex;
            // Changes made through this iterator refresh this snapshot; any other change makes
            // checkMod throw.
            private int expected = LinkedList.this.modCount;

            @Override
            public boolean hasNext() {
                return this.nextIndex < LinkedList.this.count;
            }

            @Override
            public T next() {
                checkMod();
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.last = this.next;
                this.next = this.next.next;
                this.nextIndex++;
                return this.last.getValue();
            }

            @Override
            public boolean hasPrevious() {
                return this.nextIndex > 0;
            }

            @Override
            public T previous() {
                checkMod();
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                // At the end position next is null, so stepping back starts at the tail; e.g. on
                // [a, b] at index 2, previous() returns b and leaves next on b.
                this.next = this.next == null ? LinkedList.this.tail : this.next.previous;
                this.last = this.next;
                this.nextIndex--;
                return this.last.getValue();
            }

            @Override
            public int nextIndex() {
                return this.nextIndex;
            }

            @Override
            public int previousIndex() {
                return this.nextIndex - 1;
            }

            @Override
            public void remove() {
                checkMod();
                if (this.last == null) {
                    throw new IllegalStateException();
                }
                // After previous(), last equals next, so next moves forward and nextIndex stays;
                // after next(), last sits before the cursor, so nextIndex drops by one.
                if (this.last == this.next) {
                    this.next = this.next.next;
                } else {
                    this.nextIndex--;
                }
                unlink(this.last);
                this.last = null;
                this.expected = LinkedList.this.modCount;
            }

            @Override
            public void set(T value) {
                // Changes only the value, not links or modCount, and needs a prior next() or
                // previous().
                if (this.last == null) {
                    throw new IllegalStateException();
                }
                this.last.setValue(value);
            }

            @Override
            public void add(T value) {
                checkMod();
                // Inserts before the cursor, at the end when next is null, so a following next()
                // still returns the old next node.
                if (this.next == null) {
                    addLastNode(value);
                } else {
                    addBefore(this.next, value);
                }
                this.nextIndex++;
                // Clearing last makes remove or set straight after add throw
                // IllegalStateException.
                this.last = null;
                this.expected = LinkedList.this.modCount;
            }

            private void checkMod() {
                if (this.expected != LinkedList.this.modCount) {
                    throw new ConcurrentModificationException();
                }
            }
        };
    }
}
