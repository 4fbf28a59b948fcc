/*
 * Carries one value plus the neighbour links and owning list that LinkedList sets in link and
 * clears to null in unlink. A detached node therefore reports null for all three.
 */
package com.spire.ms.System.Collections.Generic;

/**
 * A node of a {@link LinkedList}.
 */
public final class LinkedListNode<T> {
    LinkedList<T> list;
    LinkedListNode<T> next;
    LinkedListNode<T> previous;
    private T value;

    public LinkedListNode(T value) {
        this.value = value;
    }

    public T getValue() {
        return this.value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public LinkedList<T> getList() {
        return this.list;
    }

    public LinkedListNode<T> getNext() {
        return this.next;
    }

    public LinkedListNode<T> getPrevious() {
        return this.previous;
    }
}
