package com.spire.pdf.packages;

/**
 * The layer types LayerGraphicsFactory picks an implementation for (paths, matrices, images, brushes); the
 * constant names are the ones its callers use.
 */
public enum LayerType {
    /**
     * Callers refer to these constants by name, so valueOf needs these exact spellings.
     */
    spr_________________2,
    spr_________________________________3
}
