/*
 * Holds one key and one value as a value-like pair. Clone and CloneTo copy both fields by
 * reference, so the key and value objects themselves are shared and not copied. Equality and
 * hashing use both fields through Objects.equals and Objects.hashCode, so null keys and values are
 * allowed.
 */
package com.aspose.email.system.collections.generic;

import com.aspose.email.system.Struct;

import java.util.Objects;

/**
 * A key/value pair.
 *
 * @param <TKey>   the key type
 * @param <TValue> the value type
 */
public class KeyValuePair<TKey, TValue> extends Struct<KeyValuePair<TKey, TValue>> {
    private TKey key;
    private TValue value;

    public KeyValuePair() {
    }

    public KeyValuePair(TKey key, TValue value) {
        this.key = key;
        this.value = value;
    }

    public TKey getKey() {
        return key;
    }

    public TValue getValue() {
        return value;
    }

    @Override
    public KeyValuePair<TKey, TValue> Clone() {
        return new KeyValuePair<TKey, TValue>(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void CloneTo(Object target) {
        // The cast is unchecked for the type arguments; a target that is not a KeyValuePair throws
        // ClassCastException here.
        KeyValuePair<TKey, TValue> other = (KeyValuePair<TKey, TValue>) target;
        other.key = key;
        other.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair<?, ?> other = (KeyValuePair<?, ?>) obj;
        return Objects.equals(key, other.key) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        // A null part hashes as 0; for example, a key hashing to 2 and a value hashing to 5 give 2
        // * 31 + 5 = 67.
        return Objects.hashCode(key) * 31 + Objects.hashCode(value);
    }

    /**
     * Formats the pair as "[key, value]".
     */
    @Override
    public String toString() {
        return "[" + (key == null ? "" : key) + ", " + (value == null ? "" : value) + "]";
    }
}
