package com.spire.pdf.packages;

/** How a scrolling area moves its content. */
public enum ScrollMode {
    /**
     * Only names the modes; no behaviour lives here.
     */
    SCROLLBAR, PANNER, MOVE, MARQUEE
}
