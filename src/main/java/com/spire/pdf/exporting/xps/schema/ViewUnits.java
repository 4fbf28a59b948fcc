package com.spire.pdf.exporting.xps.schema;

/**
 * The units of a brush's viewbox and viewport.
 */
public enum ViewUnits {
    /**
     * The only value: viewbox and viewport are given in absolute units.
     */
    Absolute
}
