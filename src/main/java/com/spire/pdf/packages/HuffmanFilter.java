package com.spire.pdf.packages;

/**
 * The JPEG 2000 component transform setting of the decoder, per tile: 0 for none, 1 for the
 * reversible (RCT) and 2 for the irreversible (ICT) colour transform.
 */
public class HuffmanFilter extends Metadata {

    public HuffmanFilter(int tileCount, int componentCount, byte type) {
        super(tileCount, componentCount, type);
    }

    /** The value for a tile: the tile's own, else the default. */
    public Object getValue(int tile) {
        // Falls back to getDefault when tileDefaults is null, the index is out of range, or the
        // tile has no value of its own.
        Object value = tileDefaults != null && tile >= 0 && tile < tileDefaults.length ? tileDefaults[tile] : null;
        return value != null ? value : getDefault();
    }
}
