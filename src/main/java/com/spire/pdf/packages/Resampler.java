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
            parseOption(param, Integer::valueOf);
        }
        if (getDefault() == null) {
            Pipeline defaults = pipeline.getParent();
            String def = defaults != null ? defaults.get(optionName) : null;
            if (def == null) {
                throw new IllegalArgumentException("No default value for option '" + optionName + "'");
            }
            setDefault(Integer.valueOf(def.trim()));
        }
    }
}
