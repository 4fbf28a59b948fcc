/*
 * Maps each key's lower-cased form to an Entry that remembers the spelling first used and collects
 * the values in the order added. Lookups therefore ignore case, while getKey and getAllKeys return
 * the stored spelling. add appends to an existing Entry, set replaces it, and get joins the values
 * with commas. Index-based reads walk the map in its insertion order.
 */
package com.spire.ms.System.Collections.Specialized;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.ICollection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * String keys, each with one or more string values; keys ignore case and keep the order in
 * which they were first added. A key's value is its values joined with commas.
 */
public class NameValueCollection {
    /**
     * Keyed by fold(name); a null name is kept under a null key, which LinkedHashMap allows.
     */
    private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<String, Entry>();

    private static final class Entry {
        final String key;
        final List<String> values = new java.util.ArrayList<String>();

        Entry(String key) {
            this.key = key;
        }
    }

    public NameValueCollection() {
    }

    private static String fold(String key) {
        // Locale.ROOT makes folding come out the same whatever the default locale is.
        return key == null ? null : key.toLowerCase(Locale.ROOT);
    }

    public void add(String name, String value) {
        Entry entry = this.entries.get(fold(name));
        if (entry == null) {
            entry = new Entry(name);
            // The first spelling is the one stored; later adds in another case reuse this Entry.
            this.entries.put(fold(name), entry);
        }
        // A null value still creates the key but adds no value, so get returns null for that key.
        if (value != null) {
            entry.values.add(value);
        }
    }

    public void add(NameValueCollection other) {
        for (Entry entry : other.entries.values()) {
            // An entry with no values is copied as a key with no values, so the key still appears
            // here.
            if (entry.values.isEmpty()) {
                add(entry.key, null);
            }
            for (String value : entry.values) {
                add(entry.key, value);
            }
        }
    }

    public void set(String name, String value) {
        Entry entry = new Entry(name);
        if (value != null) {
            entry.values.add(value);
        }
        // Re-putting keeps the key's position, since LinkedHashMap keeps insertion order on
        // re-put, but the entry takes the new spelling and drops any earlier values.
        this.entries.put(fold(name), entry);
    }

    public String get(String name) {
        Entry entry = this.entries.get(fold(name));
        // Example: add("a", "x") then add("A", "y") makes get("a") return "x,y".
        return entry == null || entry.values.isEmpty() ? null : String.join(",", entry.values);
    }

    public String get(int index) {
        Entry entry = entryAt(index);
        return entry.values.isEmpty() ? null : String.join(",", entry.values);
    }

    public String getKey(int index) {
        return entryAt(index).key;
    }

    public String[] getValues(String name) {
        Entry entry = this.entries.get(fold(name));
        // Returns null, not an empty array, for a missing key or a key with no values.
        return entry == null || entry.values.isEmpty() ? null : entry.values.toArray(new String[0]);
    }

    /** The values of the name, as getValues(name) gives them (its one caller passes split as false). */
    public String[] getValues(String name, boolean split) {
        return getValues(name);
    }

    public String get_Item(String name) {
        return get(name);
    }

    public void set_Item(String name, String value) {
        set(name, value);
    }

    public void remove(String name) {
        // A later add puts the key back at the end of the order.
        this.entries.remove(fold(name));
    }

    public void clear() {
        this.entries.clear();
    }

    public int size() {
        return this.entries.size();
    }

    public int getCount() {
        return this.entries.size();
    }

    public boolean hasKeys() {
        return !this.entries.isEmpty();
    }

    public String[] getAllKeys() {
        String[] keys = new String[this.entries.size()];
        int i = 0;
        for (Entry entry : this.entries.values()) {
            keys[i++] = entry.key;
        }
        return keys;
    }

    public ICollection getKeys() {
        ArrayList<Object> keys = new ArrayList<Object>();
        for (Entry entry : this.entries.values()) {
            keys.add(entry.key);
        }
        return keys;
    }

    private Entry entryAt(int index) {
        // Linear walk; a negative index, or one at or past size, throws IndexOutOfBoundsException.
        int i = 0;
        for (Map.Entry<String, Entry> e : this.entries.entrySet()) {
            if (i++ == index) {
                return e.getValue();
            }
        }
        throw new IndexOutOfBoundsException("index");
    }
}
