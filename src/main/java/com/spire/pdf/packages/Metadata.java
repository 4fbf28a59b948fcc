package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.function.Function;

/**
 * A JPEG 2000 coding setting given per tile and component: a default value, optional per-tile and
 * per-component defaults, and values for single tile-component pairs. The type tells whether the
 * setting varies by component (0), by tile (1) or by both (2).
 */
public class Metadata implements Cloneable {
    public static final byte SPEC_TYPE_COMP = 0;
    public static final byte SPEC_TYPE_TILE = 1;
    public static final byte SPEC_TYPE_TILE_COMP = 2;

    protected int tileCount;
    protected int componentCount;
    protected byte type;
    protected Object defaultValue;
    protected Object[] tileDefaults;
    protected Object[] componentDefaults;
    /**
     * Values for single pairs, keyed by tile and component: tile 1, component 2 gives the key
     * "t1c2".
     */
    protected HashMap<String, Object> tileComponentValues = new HashMap<String, Object>();

    public Metadata(int tileCount, int componentCount, byte type) {
        this.tileCount = tileCount;
        this.componentCount = componentCount;
        this.type = type;
    }

    /** Sets the default value as a flag: whether the setting is on where nothing more specific is given. */
    public void setEnabled(boolean enabled) {
        this.defaultValue = Boolean.valueOf(enabled);
    }

    public void setDefault(Object value) {
        this.defaultValue = value;
    }

    public Object getDefault() {
        return defaultValue;
    }

    public void setTileDefault(int tile, Object value) {
        if (tileDefaults == null) {
            // The array is made on first use, sized to tileCount. A tile outside 0..tileCount-1
            // throws ArrayIndexOutOfBoundsException.
            tileDefaults = new Object[tileCount];
        }
        tileDefaults[tile] = value;
    }

    public void setComponentDefault(int component, Object value) {
        // Made on first use like the tile array; the component must be below componentCount.
        if (componentDefaults == null) {
            componentDefaults = new Object[componentCount];
        }
        componentDefaults[component] = value;
    }

    public void setTileComponentValue(int tile, int component, Object value) {
        tileComponentValues.put(key(tile, component), value);
    }

    /** The value for a tile and component: the pair's own, else the tile's, else the component's, else the default. */
    public Object getTileComponentValue(int tile, int component) {
        String key = key(tile, component);
        // containsKey rather than a null check, so a pair set to null explicitly returns null
        // instead of falling through.
        if (tileComponentValues.containsKey(key)) {
            return tileComponentValues.get(key);
        }
        // Null entries and out-of-range indexes fall through rather than throw. A tile default
        // wins over a component default.
        if (tileDefaults != null && tile >= 0 && tile < tileDefaults.length && tileDefaults[tile] != null) {
            return tileDefaults[tile];
        }
        if (componentDefaults != null && component >= 0 && component < componentDefaults.length
                && componentDefaults[component] != null) {
            return componentDefaults[component];
        }
        return defaultValue;
    }

    public Object copy() {
        Metadata result;
        try {
            result = (Metadata) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        // super.clone shares the arrays and the map, so each is copied here. The values inside
        // them stay shared by both objects.
        result.tileDefaults = tileDefaults == null ? null : tileDefaults.clone();
        result.componentDefaults = componentDefaults == null ? null : componentDefaults.clone();
        result.tileComponentValues = new HashMap<String, Object>(tileComponentValues);
        return result;
    }

    /**
     * Reads an option string of values, each optionally preceded by a tile selector ("t0,2-4") and a
     * component selector ("c1"); a value without selectors is the default.
     */
    protected void parseOption(String param, Function<String, Object> valueOf) {
        // Words are split on whitespace. Example: "3 t1 4 t0 c1 5" sets the default to 3, tile 1's
        // default to 4, and tile 0 with component 1 to 5.
        StringTokenizer tokens = new StringTokenizer(param);
        boolean[] tiles = null;
        boolean[] components = null;
        while (tokens.hasMoreTokens()) {
            String word = tokens.nextToken();
            char first = word.charAt(0);
            // A 't' word is passed to valueOf as a value when the setting varies by component
            // only, and a 'c' word likewise when it varies by tile only.
            if (first == 't' && type != SPEC_TYPE_COMP) {
                tiles = parseIndexes(word, tileCount);
            } else if (first == 'c' && type != SPEC_TYPE_TILE) {
                components = parseIndexes(word, componentCount);
            } else {
                Object value = valueOf.apply(word);
                if (tiles == null && components == null) {
                    setDefault(value);
                } else if (components == null) {
                    for (int t = 0; t < tileCount; t++) {
                        if (tiles[t]) {
                            setTileDefault(t, value);
                        }
                    }
                } else if (tiles == null) {
                    for (int c = 0; c < componentCount; c++) {
                        if (components[c]) {
                            setComponentDefault(c, value);
                        }
                    }
                } else {
                    for (int t = 0; t < tileCount; t++) {
                        for (int c = 0; c < componentCount; c++) {
                            if (tiles[t] && components[c]) {
                                setTileComponentValue(t, c, value);
                            }
                        }
                    }
                }
                // Selectors apply only to the next value, so in "t1 4 5" the 5 becomes the
                // default, not tile 1's value.
                tiles = null;
                components = null;
            }
        }
    }

    /** Reads a selector such as "t0,2-4" (after its letter) into flags for indexes 0..max-1. */
    private static boolean[] parseIndexes(String word, int max) {
        boolean[] flags = new boolean[max];
        // Empty parts, as in "t1,,3", are skipped. A non-numeric part throws
        // NumberFormatException.
        for (String part : word.substring(1).split(",")) {
            if (part.length() == 0) {
                continue;
            }
            int dash = part.indexOf('-');
            int first = Integer.parseInt(dash < 0 ? part : part.substring(0, dash));
            int last = dash < 0 ? first : Integer.parseInt(part.substring(dash + 1));
            // Indexes are clipped to 0..max-1: "t2-9" with 4 tiles sets tiles 2 and 3. A reversed
            // range such as "t4-2" sets nothing.
            for (int i = Math.max(first, 0); i <= last && i < max; i++) {
                flags[i] = true;
            }
        }
        return flags;
    }

    private static String key(int tile, int component) {
        return "t" + tile + "c" + component;
    }
}
