package com.spire.pdf.packages;

/**
 * The encoder's JPEG 2000 component transform setting, per tile ({@link ComponentSet}): with the
 * option on (its default) and three components or more, a tile whose first component uses the
 * reversible 5/3 wavelet filter takes the reversible transform, any other the irreversible one;
 * with the option off, or fewer than three components, no transform.
 */
public class ForwardComponentTransform extends ImageFilterBase {
    private static final String ON = "on";
    private static final String OFF = "off";
    private static final String REVERSIBLE_FILTER = "w5x3";

    public ForwardComponentTransform(int tileCount, int componentCount, byte type, ConvolutionFilter filters, Pipeline pipeline) {
        super(tileCount, componentCount, type);
        String param = pipeline.get(EncodedStrings.xorString(""));
        if (param != null) {
            // parseSwitch refuses any word but on or off.
            parseOption(param, ForwardComponentTransform::parseSwitch);
        }
        // With no option given, the transform is on by default.
        if (getDefault() == null) {
            setDefault(ON);
        }
        // The switch is read here because setDefault below replaces it with a transform name.
        Object defaultSwitch = getDefault();
        for (int t = 0; t < tileCount; t++) {
            // Each tile's switch becomes its transform, chosen by the filter of that tile's first
            // component.
            setTileDefault(t, transformFor(getTileComponentValue(t, 0), filters.getTileComponentValue(t, 0), componentCount));
        }
        setDefault(transformFor(defaultSwitch, filters.getDefault(), componentCount));
    }

    private static String transformFor(Object onOff, Object filter, int componentCount) {
        // Fewer than three components always gives no transform, whatever the switch says.
        if (componentCount < 3 || OFF.equals(onOff) || NONE.equals(onOff)) {
            return NONE;
        }
        // Only the reversible 5/3 filter takes the reversible transform; any other filter, null
        // included, takes the irreversible one.
        return REVERSIBLE_FILTER.equals(filter) ? REVERSIBLE : IRREVERSIBLE;
    }

    private static Object parseSwitch(String word) {
        if (!ON.equals(word) && !OFF.equals(word)) {
            throw new IllegalArgumentException("Component transform must be on or off: " + word);
        }
        return word;
    }
}
