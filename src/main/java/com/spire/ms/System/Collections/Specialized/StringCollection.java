/*
 * A growable list of strings with .NET-style helpers for adding an array, copying into another
 * collection or an array, and reading the count.
 */
package com.spire.ms.System.Collections.Specialized;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A list of strings.
 */
public class StringCollection extends ArrayList<String> {
    public StringCollection() {
    }

    public void addRange(String[] values) {
        for (String value : values) {
            add(value);
        }
    }

    /**
     * Clears the target before adding, so afterwards it holds this list's elements in order and
     * nothing else.
     */
    public StringCollection CloneTo(StringCollection other) {
        other.clear();
        other.addAll(this);
        return other;
    }

    /**
     * Element i goes to array[index + i], so the array needs size() free slots from index onward.
     */
    public void copyTo(String[] array, int index) {
        for (int i = 0; i < size(); i++) {
            array[index + i] = get(i);
        }
    }

    public int length() {
        return size();
    }
}
