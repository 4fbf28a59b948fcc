/*
 * Keeps at most capacity entries and drops the least recently used one: the dictionary holds the
 * values and the key queue holds keys from oldest to newest use, and every public method locks the
 * queue so both change together.
 */
package com.aspose.email;

import com.aspose.email.internal.d.KeyQueue;
import com.aspose.email.internal.d.KeyQueueEntry;
import com.aspose.email.system.collections.generic.Dictionary;

class LruCache<K, V> {
    private final Dictionary<K, V> map;
    private final KeyQueue<K> keyOrder = new KeyQueue<K>();
    private int capacity;

    public LruCache() {
        this(10);
    }

    public LruCache(int capacity) {
        this.map = new Dictionary<K, V>(capacity);
        this.capacity = capacity;
    }

    public final void put(K key, V value) {
        synchronized (keyOrder) {
            // Putting an existing key again only moves it to the newest end and replaces its
            // value, so it never evicts.
            if (map.containsKey(key)) {
                keyOrder.removeItem(key);
            } else {
                evictIfFull();
            }
            keyOrder.addLast(key);
            map.set_Item(key, value);
        }
    }

    /**
     * Only called for a new key; with capacity 2, after put a, put b and get a the queue is b, a,
     * so put c removes b.
     */
    private void evictIfFull() {
        if (map.size() == capacity) {
            KeyQueueEntry head = keyOrder.getFirst();
            map.removeItemByKey((K) head.getValue());
            keyOrder.removeFirst();
        }
    }

    public final void remove(K key) {
        synchronized (keyOrder) {
            if (map.removeItemByKey(key)) {
                keyOrder.removeItem(key);
            }
        }
    }

    public final V get(K key) {
        Object value;
        synchronized (keyOrder) {
            Object placeholder = null;
            Object[] valueHolder = { null };
            boolean found = map.tryGetValue(key, valueHolder);
            value = valueHolder[0];
            if (found) {
                keyOrder.removeItem(key);
                keyOrder.addLast(key);
            }
        }
        return (V) value;
    }
}
