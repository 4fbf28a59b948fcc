package com.spire.pdf.packages;

/**
 * The JPEG 2000 quantization type setting, per tile and component: "reversible" (no quantization,
 * integer wavelet), "derived" (scalar quantization, step sizes derived from the LL band's) or
 * "expounded" (scalar quantization, every band's step size given).
 */
public class ColorConverter2 extends Metadata {
    private static final String REVERSIBLE = "reversible";
    private static final String DERIVED = "derived";

    public ColorConverter2(int tileCount, int componentCount, byte type) {
        super(tileCount, componentCount, type);
    }

    /** Reads the quantization type option from the parameter list, falling back on the list's defaults. */
    public ColorConverter2(int tileCount, int componentCount, byte type, Pipeline pipeline) {
        super(tileCount, componentCount, type);
        // Both the option and its parent default are looked up under this name.
        String optionName = EncodedStrings.xorString("");
        String param = pipeline.get(optionName);
        if (param != null) {
            // The mapper returns each word unchanged.
            parseOption(param, word -> word);
        }
        if (getDefault() == null) {
            Pipeline defaults = pipeline.getParent();
            String def = defaults != null ? defaults.get(optionName) : null;
            // With no option and no parent default, every tile and component is reversible. A
            // parent default is trimmed first.
            setDefault(def != null ? def.trim() : REVERSIBLE);
        }
    }

    public boolean isReversible(int tile, int component) {
        // The comparison is case-sensitive: "Reversible" does not count.
        return REVERSIBLE.equals(getTileComponentValue(tile, component));
    }

    /** Whether the step sizes are derived (so the decoded values are not integers). */
    public boolean isFloatingPoint(int tile, int component) {
        // Only "derived" counts here; "expounded" gives false even though it also quantizes.
        return DERIVED.equals(getTileComponentValue(tile, component));
    }

    public boolean hasRange(int tile, int component) {
        // True exactly when the setting is reversible.
        return isReversible(tile, component);
    }

    public boolean usesNorm(int tile, int component) {
        // Same test as isFloatingPoint.
        return isFloatingPoint(tile, component);
    }
}
