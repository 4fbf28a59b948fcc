package com.aspose.email.system.collections.generic;

import java.util.Comparator;

/**
 * Key/value pairs kept sorted by key.
 *
 * @param <TKey>   the key type
 * @param <TValue> the value type
 */
public class SortedDictionary<TKey, TValue> extends SortedList<TKey, TValue> {
    public SortedDictionary() {
        super();
    }

    /**
     * Orders keys by the given comparator; a null comparator falls back to the keys' natural
     * order.
     */
    public SortedDictionary(Comparator<? super TKey> comparer) {
        super(comparer);
    }
}
