package com.aspose.email.internal.util;

/**
 * Maps each of a fixed list of strings to its position, for switching on a string.
 */
public final class StringSwitch {
    private final java.util.HashMap<String, Integer> positions = new java.util.HashMap<String, Integer>();

    public StringSwitch(String... values) {
        for (int i = 0; i < values.length; i++) {
            // putIfAbsent keeps the first position of a repeated value. A null value is stored,
            // but indexOf never looks it up.
            positions.putIfAbsent(values[i], i);
        }
    }

    /**
     * The position of the value in the list, or -1.
     */
    public int indexOf(String value) {
        Integer index = value == null ? null : positions.get(value);
        return index == null ? -1 : index;
    }
}
