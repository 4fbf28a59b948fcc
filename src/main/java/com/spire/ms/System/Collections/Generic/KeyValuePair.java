/*
 * Holds one mutable key and value pair that can be passed wherever a Map.Entry is expected.
 * Equality and hashing both combine the key and the value.
 */
package com.spire.ms.System.Collections.Generic;

import java.util.Map;
import java.util.Objects;

/**
 * A key and value pair of a typed dictionary.
 */
public class KeyValuePair<TKey, TValue> implements Map.Entry<TKey, TValue>, Cloneable {
    private TKey key;
    private TValue value;

    public KeyValuePair() {
    }

    public KeyValuePair(TKey key, TValue value) {
        this.key = key;
        this.value = value;
    }

    public TKey getKey() {
        return this.key;
    }

    public TValue getValue() {
        return this.value;
    }

    public TValue setValue(TValue value) {
        TValue old = this.value;
        this.value = value;
        return old;
    }

    /**
     * Shallow copy: the new pair shares the same key and value objects.
     */
    public KeyValuePair<TKey, TValue> Clone() {
        return new KeyValuePair<TKey, TValue>(this.key, this.value);
    }

    public void CloneTo(KeyValuePair<TKey, TValue> other) {
        other.key = this.key;
        other.value = this.value;
    }

    @Override
    public Object clone() {
        return Clone();
    }

    @Override
    public boolean equals(Object obj) {
        // Any KeyValuePair can match, whatever its type arguments, because the cast is raw.
        if (!(obj instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair other = (KeyValuePair) obj;
        return Objects.equals(this.key, other.key) && Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        // A pair whose key and value are equal hashes to 0, and a null part counts as 0.
        return Objects.hashCode(this.key) ^ Objects.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "[" + this.key + ", " + this.value + "]";
    }
}
