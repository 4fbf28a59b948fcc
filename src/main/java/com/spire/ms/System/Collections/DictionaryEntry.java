/*
 * Holds one key and one value, both settable, with equality, hashing and text all formed from the
 * pair.
 */
package com.spire.ms.System.Collections;

/**
 * A key and value pair of a non-generic dictionary.
 */
public class DictionaryEntry implements Cloneable {
    private Object key;
    private Object value;

    public DictionaryEntry() {
    }

    public DictionaryEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return this.key;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public DictionaryEntry Clone() {
        // Shallow: the new entry holds the same key and value references.
        return new DictionaryEntry(this.key, this.value);
    }

    public void CloneTo(DictionaryEntry other) {
        // Overwrites the other entry's two fields in place rather than making a new entry.
        other.key = this.key;
        other.value = this.value;
    }

    @Override
    public DictionaryEntry clone() {
        return Clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DictionaryEntry)) {
            return false;
        }
        DictionaryEntry other = (DictionaryEntry) obj;
        // Both fields must match by Objects.equals, so two entries with null keys and equal values
        // are equal. hashCode hashes the same two fields to stay consistent with this.
        return java.util.Objects.equals(this.key, other.key) && java.util.Objects.equals(this.value, other.value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.key, this.value);
    }

    @Override
    public String toString() {
        // A key "a" with value 1 prints as [a, 1].
        return "[" + this.key + ", " + this.value + "]";
    }
}
