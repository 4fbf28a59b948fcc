package com.aspose.email.internal.util;

import java.util.HashMap;

/// <summary>
/// The table of a C# switch on strings: the case labels in order, looked up ordinally (case-sensitive).
/// A lookup gives the index of the label, or -1 when none matches (or the text is null).
/// </summary>
public class NameTable {
    private final String[] names;
    private final HashMap<String, Integer> indexes = new HashMap<String, Integer>();

    public NameTable(String... names) {
        // Copied, so later changes to the caller's array do not alter the labels.
        this.names = names.clone();
        for (int i = 0; i < names.length; i++) {
            // The first of repeated labels keeps its index, and null labels are never entered. new
            // NameTable("a", "b", "a").indexOf("a") gives 0.
            if (names[i] != null && !indexes.containsKey(names[i])) {
                indexes.put(names[i], i);
            }
        }
    }

    public int indexOf(String name) {
        if (name == null) {
            return -1;
        }
        Integer index = indexes.get(name);
        return index == null ? -1 : index;
    }

    public int lookup(String name) {
        return indexOf(name);
    }

    public int getIndex(String name) {
        return indexOf(name);
    }

    public int get(String name) {
        return indexOf(name);
    }

    public int resolve(String name) {
        return indexOf(name);
    }

    public int of(String name) {
        return indexOf(name);
    }

    public int getNameID(String name) {
        return indexOf(name);
    }

    public int a(String name) {
        return indexOf(name);
    }

    /// <summary>The label at an index.</summary>
    public String getString(int index) {
        // Returns by position, so null and repeated labels still show here.
        return names[index];
    }

    public int size() {
        return names.length;
    }
}
