package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The tables a font writer writes, by tag: in ascending tag order when sorted (the order a
 * table directory lists them in), else in the order they were added. A tag added again
 * replaces its table.
 */
public class TableMap implements Iterable<DictionaryEntry> {

    private final Map<String, Object> tables;

    public TableMap(boolean sorted) {
        // A TreeMap orders tags by String comparison, uppercase before lowercase; a LinkedHashMap
        // keeps the order of first addition.
        tables = sorted ? new TreeMap<String, Object>() : new LinkedHashMap<String, Object>();
    }

    public void addItem(String tag, Object table) {
        // Re-adding a tag replaces its table; in the unsorted map the tag keeps its first
        // position.
        tables.put(tag, table);
    }

    public int size() {
        return tables.size();
    }

    @Override
    public Iterator<DictionaryEntry> iterator() {
        // Entries are copied to a list, so later changes to the map do not reach this iterator,
        // and its remove leaves the map alone.
        List<DictionaryEntry> entries = new ArrayList<DictionaryEntry>();
        for (Map.Entry<String, Object> entry : tables.entrySet()) {
            entries.add(new DictionaryEntry(entry.getKey(), entry.getValue()));
        }
        return entries.iterator();
    }
}
