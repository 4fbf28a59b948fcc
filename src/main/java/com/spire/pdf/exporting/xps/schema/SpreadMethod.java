package com.spire.pdf.exporting.xps.schema;

/**
 * How a gradient fills the area beyond its ends.
 */
public enum SpreadMethod {
    /**
     * Pad extends the end colours beyond the gradient's ends.
     */
    Pad,
    Reflect,
    Repeat
}
