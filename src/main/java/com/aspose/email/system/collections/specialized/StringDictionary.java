package com.aspose.email.system.collections.specialized;

import com.aspose.email.system.collections.DictionaryEntry;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A map from strings to strings whose keys are case-insensitive: they are kept in lower case.
 */
public class StringDictionary implements Iterable<DictionaryEntry> {
    private final Map<String, String> map = new LinkedHashMap<String, String>();

    public StringDictionary() {
    }

    private static String key(String key) {
        if (key == null) {
            throw new ArgumentNullException("key");
        }
        return key.toLowerCase(Locale.ROOT);
    }

    public int size() {
        return map.size();
    }

    /**
     * Adds a key and its value.
     *
     * @throws ArgumentException when the key is already present
     */
    public void add(String key, String value) {
        String k = key(key);
        if (map.containsKey(k)) {
            throw new ArgumentException("Item has already been added. Key in dictionary: '" + k + "'");
        }
        map.put(k, value);
    }

    /**
     * Gets the value of a key, or null when it is missing.
     */
    public String get_Item(String key) {
        return map.get(key(key));
    }

    public void set_Item(String key, String value) {
        map.put(key(key), value);
    }

    public boolean containsKey(String key) {
        return map.containsKey(key(key));
    }

    public boolean containsValue(String value) {
        return map.containsValue(value);
    }

    public void remove(String key) {
        map.remove(key(key));
    }

    public void clear() {
        map.clear();
    }

    public java.util.Collection<String> getKeys() {
        return new ArrayList<String>(map.keySet());
    }

    public java.util.Collection<String> getValues() {
        return new ArrayList<String>(map.values());
    }

    /**
     * Iterates over the entries, with their keys in lower case.
     */
    @Override
    public Iterator<DictionaryEntry> iterator() {
        final Iterator<Map.Entry<String, String>> inner = new ArrayList<Map.Entry<String, String>>(map.entrySet()).iterator();
        return new Iterator<DictionaryEntry>() {
            @Override
            public boolean hasNext() {
                return inner.hasNext();
            }

            @Override
            public DictionaryEntry next() {
                Map.Entry<String, String> entry = inner.next();
                return new DictionaryEntry(entry.getKey(), entry.getValue());
            }
        };
    }
}
