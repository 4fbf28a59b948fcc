package com.spire.pdf.packages;

/**
 * The JPEG 2000 wavelet filters setting of the decoder: per tile and component, the synthesis
 * filters read from the COD/COC markers.
 */
public class Tiler extends Metadata {

    public Tiler(int tileCount, int componentCount, byte type) {
        super(tileCount, componentCount, type);
    }
}
