package com.spire.pdf.packages;

/**
 * Layout parameters for laying an element out on a new page: the {@link LayoutParameters} together
 * with the offsets of the new page (where the layout starts on it).
 */
public class PageLayoutParameters extends LayoutParameters {
    /**
     * Null until set. The setter keeps the very array it is given.
     */
    private float[] pageOffsets;

    public PageLayoutParameters() {
    }

    public float[] getPageOffsets() {
        return pageOffsets;
    }

    public void setPageOffsets(float[] value) {
        pageOffsets = value;
    }
}
