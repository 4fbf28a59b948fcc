/*
 * A string-to-string hash table that lowercases every key with the root locale before adding,
 * reading, writing, testing or removing it. Keys that differ only in case therefore refer to one
 * entry.
 */
package com.spire.ms.System.Collections.Specialized;

import com.spire.ms.System.Collections.Hashtable;

/**
 * A hash table of strings keyed by strings; keys ignore case, as in .NET (they are kept in
 * lower case).
 */
public class StringDictionary extends Hashtable<String, String> {
    public StringDictionary() {
    }

    /**
     * A key is normalized through its toString, so "Name" and "NAME" both become "name"; a null
     * key throws NullPointerException here.
     */
    private static String key(Object key) {
        if (key == null) {
            throw new NullPointerException("key");
        }
        return key.toString().toLowerCase(java.util.Locale.ROOT);
    }

    public void add(String key, String value) {
        super.addItem(key(key), value);
    }

    @Override
    public void addItem(Object key, Object value) {
        super.addItem(key(key), value);
    }

    @Override
    public Object get_Item(Object key) {
        return super.get_Item(key(key));
    }

    @Override
    public void set_Item(Object key, Object value) {
        super.set_Item(key(key), value);
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey(key(key));
    }

    /**
     * Unlike the other accessors, get and remove answer null for a null key instead of throwing.
     */
    @Override
    public String get(Object key) {
        return key == null ? null : super.get(key(key));
    }

    @Override
    public String put(String key, String value) {
        return super.put(key(key), value);
    }

    @Override
    public String remove(Object key) {
        return key == null ? null : super.remove(key(key));
    }
}
