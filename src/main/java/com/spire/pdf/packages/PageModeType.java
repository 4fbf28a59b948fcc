package com.spire.pdf.packages;

/**
 * The page mode that GraphicsStateParser2 reports among its attributes; DEFAULT while the
 * properties it reads set none.
 */
public enum PageModeType {
    /**
     * This is the only value, so every page mode reported is the default.
     */
    DEFAULT
}
