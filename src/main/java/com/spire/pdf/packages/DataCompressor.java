package com.spire.pdf.packages;

/**
 * The JPEG 2000 code-block size setting of the decoder: per tile and component, the nominal
 * code-block width and height read from the COD/COC markers.
 */
public class DataCompressor extends Metadata {

    /**
     * The counts and type are handed to Metadata unchanged; this class adds nothing of its own.
     */
    public DataCompressor(int tileCount, int componentCount, byte type) {
        super(tileCount, componentCount, type);
    }
}
