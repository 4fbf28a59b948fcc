package com.spire.pdf.packages;

/**
 * Which of a style's four colour properties a colour-style reader reads (the MOVE, STORE, COPY and
 * SWAP properties of its style values); ColorMode is an image colour mode, another thing.
 */
public enum ColorMode2 {
    /**
     * The constants hold no code, only this order.
     */
    MOVE,
    STORE,
    COPY,
    SWAP
}
