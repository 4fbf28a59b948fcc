/*
 * Holds one mutable key/value pair of a non-generic dictionary as a Struct value. Clone makes a
 * new entry sharing the same key and value references, and CloneTo writes both references into an
 * existing entry.
 */
package com.aspose.email.system.collections;

import com.aspose.email.system.Struct;

/**
 * A key/value pair of a non-generic dictionary.
 */
public class DictionaryEntry extends Struct<DictionaryEntry> {
    private Object key;
    private Object value;

    public DictionaryEntry() {
    }

    public DictionaryEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return key;
    }

    public void setKey(Object value) {
        key = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public DictionaryEntry Clone() {
        return new DictionaryEntry(key, value);
    }

    @Override
    public void CloneTo(Object target) {
        // The cast throws ClassCastException when the target is not a DictionaryEntry.
        DictionaryEntry other = (DictionaryEntry) target;
        other.key = key;
        other.value = value;
    }
}
