package com.spire.pdf.packages;

/**
 * Base of the region-of-interest mask makers of the wavelet encoder: it keeps the regions and,
 * per component, whether the mask of the current tile has been built. A subclass builds the mask
 * of a component for a subband and hands out the part a code block covers.
 */
public abstract class RoiMaskGenerator {
    /** The regions of interest, of every component. */
    public RegionSpec[] rois;

    /** The number of image components. */
    public int nrComponents;

    /** Per component, whether the mask of the current tile has been built. */
    public boolean[] maskBuilt;

    /**
     * Every maskBuilt flag starts false, so no component counts as built at the start.
     */
    public RoiMaskGenerator(RegionSpec[] rois, int nrComponents) {
        this.rois = rois;
        this.nrComponents = nrComponents;
        this.maskBuilt = new boolean[nrComponents];
    }

    public RegionSpec[] getRois() {
        return rois;
    }

    /**
     * Fills the block with the mask values of component c over the area the block describes;
     * returns false when no pixel of the tile lies in a region of interest.
     */
    public abstract boolean getRoiMask(DefaultColorOutput db, WaveletNode subband, int magbits, int c);

    /** Builds the mask of component c for the subband tree rooted at subband. */
    public abstract void buildComponentMask(WaveletNode subband, int magbits, int c);

    /** Forgets the masks built for the previous tile. */
    public void tileChanged() {
        // Clears the flag of each component, so the masks of the next tile are built anew.
        for (int i = 0; i < nrComponents; i++) {
            maskBuilt[i] = false;
        }
    }
}
