package com.aspose.email.internal.d;

import java.util.HashMap;

/// <summary>
/// A doubly linked queue of keys (.NET LinkedList) with removal of a key in constant time; the
/// cache keeps its keys in use order with it.
/// </summary>
public class KeyQueue<T> {
    private KeyQueueEntry<T> first;
    private KeyQueueEntry<T> last;
    /**
     * This maps each key to its node, which gives constant-time lookup and removal. Keys must be
     * unique, since the map holds one node per key.
     */
    private final HashMap<T, KeyQueueEntry<T>> entries = new HashMap<T, KeyQueueEntry<T>>();

    public KeyQueue() {
    }

    public KeyQueueEntry<T> getFirst() {
        return first;
    }

    public KeyQueueEntry<T> getLast() {
        return last;
    }

    /**
     * The count comes from the map, not from walking the nodes.
     */
    public int size() {
        return entries.size();
    }

    /**
     * The returned node is the new last one, so its next is null.
     */
    public KeyQueueEntry<T> addLast(T value) {
        KeyQueueEntry<T> entry = new KeyQueueEntry<T>(value);
        entry.setPrevious(last);
        if (last != null) {
            last.setNext(entry);
        } else {
            first = entry;
        }
        last = entry;
        // A key already present would have its map entry replaced while its old node stays linked,
        // so add a key only when contains is false.
        entries.put(value, entry);
        return entry;
    }

    /**
     * This relinks both neighbours, or moves first or last at an end. The node's own links are
     * cleared so it holds nothing from the list.
     */
    private void unlink(KeyQueueEntry<T> entry) {
        if (entry.getPrevious() != null) {
            entry.getPrevious().setNext(entry.getNext());
        } else {
            first = entry.getNext();
        }
        if (entry.getNext() != null) {
            entry.getNext().setPrevious(entry.getPrevious());
        } else {
            last = entry.getPrevious();
        }
        entry.setNext(null);
        entry.setPrevious(null);
        // The key is found by value, so it must still be equal and hash the same as when it was
        // added.
        entries.remove(entry.getValue());
    }

    public void removeFirst() {
        if (first == null) {
            throw new IllegalStateException("The LinkedList is empty.");
        }
        unlink(first);
    }

    /// <summary>Removes a key; false when it is not in the queue.</summary>
    public boolean removeItem(T value) {
        KeyQueueEntry<T> entry = entries.get(value);
        if (entry == null) {
            return false;
        }
        unlink(entry);
        return true;
    }

    public boolean contains(T value) {
        return entries.containsKey(value);
    }

    public void clear() {
        // The nodes are dropped without unlinking, so an entry a caller kept still points to its
        // old neighbours.
        first = null;
        last = null;
        entries.clear();
    }
}
