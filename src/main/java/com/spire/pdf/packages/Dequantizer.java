package com.spire.pdf.packages;

/**
 * The JPEG 2000 quantization step sizes setting of the decoder: per tile and component, the
 * exponents and the step sizes of every subband ({@link TableData}), read from the QCD/QCC markers.
 */
public class Dequantizer extends Metadata {

    public Dequantizer(int tileCount, int componentCount, byte type) {
        super(tileCount, componentCount, type);
    }

    /** The step sizes of the tile and component. */
    public Object lookupTable(int tile, int component) {
        // An untyped lookup by tile and component; the caller casts the result.
        return getTileComponentValue(tile, component);
    }
}
