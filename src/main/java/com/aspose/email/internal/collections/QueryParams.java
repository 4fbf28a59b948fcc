package com.aspose.email.internal.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

/// <summary>
/// The parameters of a query string by name, in the order they were added; iterating gives the names.
/// </summary>
public class QueryParams implements Iterable<String> {
    private final LinkedHashMap<String, String> values = new LinkedHashMap<String, String>();

    public QueryParams() {
    }

    public void add(String name, String value) {
        // A repeated name replaces the earlier value but keeps its first position, since a
        // LinkedHashMap keeps insertion order when a key is put again.
        values.put(name, value);
    }

    /**
     * add, addParameter and set all behave the same way.
     */
    public void addParameter(String name, String value) {
        add(name, value);
    }

    public void set(String name, String value) {
        values.put(name, value);
    }

    public String get(String name) {
        return values.get(name);
    }

    public boolean containsKey(String name) {
        return values.containsKey(name);
    }

    public void remove(String name) {
        values.remove(name);
    }

    public int getCount() {
        return values.size();
    }

    public Iterator<String> iterator() {
        return values.keySet().iterator();
    }
}
