package com.spire.pdf.exporting.xps.schema;

/**
 * The shape of the ends of a stroke.
 */
public enum LineCap {
    /**
     * Written with name(), so renaming a constant changes the text put into the stroke cap
     * attributes.
     */
    Flat,
    Round,
    Square,
    Triangle
}
