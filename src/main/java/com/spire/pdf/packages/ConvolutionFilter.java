package com.spire.pdf.packages;

/**
 * The JPEG 2000 wavelet filter setting, per tile and component: "w5x3" (the reversible 5/3 filter)
 * or "w9x7" (the irreversible 9/7 filter). Where the option does not name one, the filter follows
 * the quantization type: reversible quantization takes the 5/3 filter, any other the 9/7.
 */
public class ConvolutionFilter extends Metadata {
    private static final String REVERSIBLE_FILTER = "w5x3";
    private static final String IRREVERSIBLE_FILTER = "w9x7";
    private static final String REVERSIBLE_QUANTIZATION = "reversible";

    public ConvolutionFilter(int tileCount, int componentCount, byte type, ColorConverter2 quantizationTypes, Pipeline pipeline) {
        super(tileCount, componentCount, type);
        String param = pipeline.get(EncodedStrings.xorString(""));
        if (param != null) {
            parseOption(param, ConvolutionFilter::parseFilter);
        }
        // The quantization default picks the filter only when the option named no default.
        if (getDefault() == null) {
            setDefault(REVERSIBLE_QUANTIZATION.equals(quantizationTypes.getDefault()) ? REVERSIBLE_FILTER : IRREVERSIBLE_FILTER);
        }
        // An explicit option keeps its own per-tile values. Only without one is each tile and
        // component matched to its own quantization.
        if (param != null) {
            return;
        }
        for (int t = 0; t < tileCount; t++) {
            for (int c = 0; c < componentCount; c++) {
                setTileComponentValue(t, c, quantizationTypes.isReversible(t, c) ? REVERSIBLE_FILTER : IRREVERSIBLE_FILTER);
            }
        }
    }

    private static Object parseFilter(String word) {
        // Any word other than the two filter names is refused, so an option cannot name another
        // filter.
        if (!REVERSIBLE_FILTER.equals(word) && !IRREVERSIBLE_FILTER.equals(word)) {
            throw new IllegalArgumentException("Unknown wavelet filter: " + word);
        }
        return word;
    }
}
