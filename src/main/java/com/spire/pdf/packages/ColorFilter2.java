/*
 * Resolves a string option that can differ per tile and per component, checking each value word
 * against an optional list of allowed words. The constructor reads the option from the pipeline
 * and parses it into a default, per-tile values, per-component values and per-pair values. If the
 * string gives no bare value word, the default comes from the pipeline's parent instead. Parsing
 * works as a small state machine: selector words build up index flags, and the next value word
 * applies to them and clears them. getValue then looks the tables up from most to least specific.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * A JPEG 2000 encoder option whose value is one of a fixed list of words, given per tile and
 * component. The option string holds words optionally preceded by tile ("t0,2-4") and component
 * ("c1") selectors; a word without selectors is the default. Missing values come from the
 * parameter list's parent (its defaults).
 */
public class ColorFilter2 {
    /**
     * These record which selectors came before the current value word: none, components only,
     * tiles only, or both.
     */
    private static final byte SPEC_DEF = 0;
    private static final byte SPEC_COMP_DEF = 1;
    private static final byte SPEC_TILE_DEF = 2;
    private static final byte SPEC_TILE_COMP = 3;

    private final int tileCount;
    private final int componentCount;
    private final byte type;
    private final String optionName;
    private String defaultValue;
    /**
     * Indexed by tile number; a null entry means that tile has no value of its own.
     */
    private final String[] tileDefaults;
    private final String[] componentDefaults;
    /**
     * Keyed by strings such as "t2c1" for tile 2, component 1; getValue builds its keys the same
     * way.
     */
    private final HashMap<String, String> tileComponentValues = new HashMap<String, String>();

    public ColorFilter2(int tileCount, int componentCount, byte type, String optionName, String[] allowed, Pipeline pipeline) {
        this.tileCount = tileCount;
        this.componentCount = componentCount;
        this.type = type;
        this.optionName = optionName;
        this.tileDefaults = new String[tileCount];
        this.componentDefaults = new String[componentCount];

        // If the option string has no bare value word, defaultValue is still null after parsing.
        String param = pipeline.get(optionName);
        if (param != null) {
            parse(param, allowed);
        }
        if (defaultValue == null) {
            Pipeline defaults = pipeline.getParent();
            String def = defaults != null ? defaults.get(optionName) : null;
            if (def == null) {
                throw new IllegalArgumentException("No default value for option '" + optionName + "'");
            }
            // The parent's value is checked too, so a default that is not allowed throws here.
            checkAllowed(def, allowed);
            defaultValue = def;
        }
    }

    private void parse(String param, String[] allowed) {
        StringTokenizer tokens = new StringTokenizer(param);
        byte specType = SPEC_DEF;
        boolean[] tiles = null;
        boolean[] components = null;
        while (tokens.hasMoreTokens()) {
            String word = tokens.nextToken();
            switch (word.charAt(0)) {
                case 't':
                    tiles = parseIndexes(word, tileCount);
                    // A tile selector after a component selector means both; for example, "c1 t0
                    // x" gives SPEC_TILE_COMP.
                    specType = specType == SPEC_COMP_DEF ? SPEC_TILE_COMP : SPEC_TILE_DEF;
                    break;
                case 'c':
                    components = parseIndexes(word, componentCount);
                    specType = specType == SPEC_TILE_DEF ? SPEC_TILE_COMP : SPEC_COMP_DEF;
                    break;
                default:
                    // The allowed match ignores case, but the word is stored as written.
                    checkAllowed(word, allowed);
                    if (specType == SPEC_DEF) {
                        defaultValue = word;
                    } else if (specType == SPEC_TILE_DEF) {
                        for (int t = 0; t < tileCount; t++) {
                            if (tiles[t]) {
                                tileDefaults[t] = word;
                            }
                        }
                    } else if (specType == SPEC_COMP_DEF) {
                        for (int c = 0; c < componentCount; c++) {
                            if (components[c]) {
                                componentDefaults[c] = word;
                            }
                        }
                    } else {
                        for (int t = 0; t < tileCount; t++) {
                            for (int c = 0; c < componentCount; c++) {
                                // For "t0 c1,2 x" with 2 tiles and 3 components, this stores x
                                // under t0c1 and t0c2.
                                if (tiles[t] && components[c]) {
                                    tileComponentValues.put("t" + t + "c" + c, word);
                                }
                            }
                        }
                    }
                    // Reset so selectors apply only to the next value word; a later word for the
                    // same index replaces the earlier one.
                    specType = SPEC_DEF;
                    tiles = null;
                    components = null;
                    break;
            }
        }
    }

    private void checkAllowed(String word, String[] allowed) {
        // A null list allows any word.
        if (allowed == null) {
            return;
        }
        for (String value : allowed) {
            if (word.equalsIgnoreCase(value)) {
                return;
            }
        }
        throw new IllegalArgumentException("Bad value '" + word + "' for option '" + optionName + "'");
    }

    /** Reads a selector such as "t0,2-4" (after its letter) into flags for indexes 0..max-1. */
    private static boolean[] parseIndexes(String word, int max) {
        boolean[] flags = new boolean[max];
        // substring(1) drops the selector letter; empty parts, as in "t" alone or "0,,2", are
        // skipped. A non-numeric part makes Integer.parseInt throw NumberFormatException.
        for (String part : word.substring(1).split(",")) {
            if (part.length() == 0) {
                continue;
            }
            int dash = part.indexOf('-');
            int first = Integer.parseInt(dash < 0 ? part : part.substring(0, dash));
            int last = dash < 0 ? first : Integer.parseInt(part.substring(dash + 1));
            // The range is clipped to 0..max-1, so "t2-9" with max 4 flags only 2 and 3, and a
            // reversed range such as "4-2" flags nothing.
            for (int i = Math.max(first, 0); i <= last && i < max; i++) {
                flags[i] = true;
            }
        }
        return flags;
    }

    public byte getType() {
        return type;
    }

    public String getDefault() {
        return defaultValue;
    }

    /** The value for a tile and component: its own, else the tile's, else the component's, else the default. */
    public String getValue(int tile, int component) {
        // Indexes out of range skip the tile and component tables. The method then falls back to
        // defaultValue, which the constructor has set.
        String value = tileComponentValues.get("t" + tile + "c" + component);
        if (value == null && tile >= 0 && tile < tileCount) {
            value = tileDefaults[tile];
        }
        if (value == null && component >= 0 && component < componentCount) {
            value = componentDefaults[component];
        }
        return value != null ? value : defaultValue;
    }
}
