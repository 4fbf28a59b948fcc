package com.spire.pdf.packages;

// Hidden-string holder: message is a stand-in that returns the empty string.

import java.util.Map;
import java.util.TreeMap;

/**
 * The default styles of a chart element, keyed by chart style number: each chart style picks
 * its line, fill and effect defaults here. A table names only the first style of each run that
 * shares defaults (1, 33, 35..40, 41; or 1, 2, 3, 9, ... where 3 stands for the accent styles 3
 * to 8), so a style takes the entry of the nearest style number at or below it.
 */
public class GlyphMap {
    private final TreeMap<Integer, StyleDefaults> entries = new TreeMap<Integer, StyleDefaults>();

    /**
     * A later put for the same style number replaces the earlier defaults.
     */
    public void put(int styleId, StyleDefaults defaults) {
        entries.put(styleId, defaults);
    }

    public void register(int styleId, StyleDefaults defaults) {
        put(styleId, defaults);
    }

    /** The defaults of the style: those of the nearest style number at or below it, or null. */
    public StyleDefaults get(int styleId) {
        // With entries 1 and 33, style 20 takes entry 1 and style 40 takes entry 33. A style below
        // the lowest key, such as 0, gets null.
        Map.Entry<Integer, StyleDefaults> entry = entries.floorEntry(styleId);
        return entry == null ? null : entry.getValue();
    }

    public StyleDefaults lookup(int styleId) {
        return get(styleId);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String message(String s) {
        return "";
    }
}
