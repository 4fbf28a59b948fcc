package com.spire.pdf.packages;

/**
 * The JPEG 2000 wavelet filters setting of the decoder: per tile and component, the synthesis
 * filters read from the COD/COC markers.
 */
public class Tiler extends Metadata {

    public Tiler(int tileCount, int componentCount, byte type) {
        super(tileCount, componentCount, type);
    }

    /**
     * Whether the wavelet transform of the tile and component is reversible: whether all its
     * filters are. The value is the horizontal and the vertical filters, one per level.
     */
    public boolean isSet(int tile, int component) {
        // The value holds two rows of filters indexed by level: [0] horizontal and [1] vertical.
        // The second row must be at least as long as the first.
        LayoutMetrics2[][] filters = (LayoutMetrics2[][]) getTileComponentValue(tile, component);
        // Any level whose horizontal or vertical filter fails isVisible makes the result false.
        // With no levels the result is true.
        for (int i = filters[0].length - 1; i >= 0; i--) {
            if (!filters[0][i].isVisible() || !filters[1][i].isVisible()) {
                return false;
            }
        }
        return true;
    }
}
