package com.spire.pdf.packages;

/**
 * A JPEG 2000 coding setting whose values are integers (decomposition levels, layer counts,
 * progression orders), given per tile and component.
 */
public class Resampler extends Metadata {

    public Resampler(int tileCount, int componentCount, byte type) {
        super(tileCount, componentCount, type);
    }

    /** Reads the option's values from the parameter list, falling back on the list's defaults. */
    public Resampler(int tileCount, int componentCount, byte type, Pipeline pipeline, String optionName) {
        super(tileCount, componentCount, type);
        String param = pipeline.get(optionName);
        if (param != null) {
            // The values the option text gives per tile and component are parsed as integers.
            parseOption(param, Integer::valueOf);
        }
        // Where the option itself gives no default, the parent list must supply one, or
        // construction fails.
        if (getDefault() == null) {
            Pipeline defaults = pipeline.getParent();
            String def = defaults != null ? defaults.get(optionName) : null;
            if (def == null) {
                throw new IllegalArgumentException("No default value for option '" + optionName + "'");
            }
            // Whitespace around the default is trimmed; a non-integer default throws
            // NumberFormatException.
            setDefault(Integer.valueOf(def.trim()));
        }
    }

    /** The value for a tile and component (an Integer), as {@link #getTileComponentValue}. */
    public Object lookupValue(int tile, int component) {
        return getTileComponentValue(tile, component);
    }

    /** The smallest value over all tiles and components. */
    public int getMin() {
        // With no components, or no values in any of them, the result stays Integer.MAX_VALUE.
        int min = Integer.MAX_VALUE;
        for (int c = 0; c < componentCount; c++) {
            min = Math.min(min, getMinInComponent(c));
        }
        return min;
    }

    /** The smallest value of a component over all tiles. */
    public int getMinInComponent(int component) {
        // For the per-component type, only tile 0 is looked at.
        int tiles = type == SPEC_TYPE_COMP ? 1 : tileCount;
        int min = Integer.MAX_VALUE;
        for (int t = 0; t < tiles; t++) {
            Object value = getTileComponentValue(t, component);
            // Tiles without a value are skipped, not counted as zero.
            if (value != null) {
                min = Math.min(min, ((Integer) value).intValue());
            }
        }
        return min;
    }
}
