package com.spire.pdf.packages;

/**
 * The JPEG 2000 quantization step size setting (the base step size of the scalar quantizer), per
 * tile and component. Values are Floats and must be positive.
 */
public class ScaleFilter extends Metadata {

    /** Reads the step size option from the parameter list, falling back on the list's defaults. */
    public ScaleFilter(int tileCount, int componentCount, byte type, Pipeline pipeline) {
        super(tileCount, componentCount, type);
        String optionName = EncodedStrings.xorString("");
        String param = pipeline.get(optionName);
        if (param != null) {
            // Each tile and component value goes through parseStep, so each must be a positive
            // number.
            parseOption(param, ScaleFilter::parseStep);
        }
        // If the option gave no default, the parent list's value is used. With none there,
        // construction fails.
        if (getDefault() == null) {
            Pipeline defaults = pipeline.getParent();
            String def = defaults != null ? defaults.get(optionName) : null;
            if (def == null) {
                throw new IllegalArgumentException("No default value for option '" + optionName + "'");
            }
            setDefault(parseStep(def.trim()));
        }
    }

    private static Object parseStep(String word) {
        // A non-numeric word throws NumberFormatException, which is also an
        // IllegalArgumentException.
        Float step = Float.valueOf(word);
        if (step.floatValue() <= 0.0f) {
            throw new IllegalArgumentException("Quantization step size must be positive: " + word);
        }
        return step;
    }

    /** The step size of a tile and component, as a Float. */
    public Object getStepSize(int tile, int component) {
        return getTileComponentValue(tile, component);
    }
}
