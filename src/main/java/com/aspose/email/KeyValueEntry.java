/*
 * Holds a Key and a value produced by EntryIterator; the constructor copies the given key into a
 * Key owned by the entry, so it does not share the caller's instance.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Key;

class KeyValueEntry
{
    private final Key key = new Key();
    private final Object value;

    public KeyValueEntry(Key key, Object value)
    {
        key.copyTo(this.key);
        this.value = value;
    }

    public final Key getKey()
    {
        return key;
    }


    public final Object getValue()
    {
        return value;
    }
}
