package com.spire.pdf.packages;

// Hidden-string holder: message is a stand-in that returns the empty string.

import java.util.HashMap;
import java.util.Map;

/**
 * The default styles of a chart element, keyed by chart style number: each chart style picks
 * its line, fill and effect defaults here.
 */
public class GlyphMap {
    private final Map<Integer, StyleDefaults> entries = new HashMap<Integer, StyleDefaults>();

    public void put(int styleId, StyleDefaults defaults) {
        entries.put(styleId, defaults);
    }

    public void register(int styleId, StyleDefaults defaults) {
        put(styleId, defaults);
    }

    /** The defaults of the style, or null where the style has none of its own. */
    public StyleDefaults get(int styleId) {
        return entries.get(styleId);
    }

    public StyleDefaults lookup(int styleId) {
        return get(styleId);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String message(String s) {
        return "";
    }
}
