package com.spire.pdf.packages;

/**
 * How pages are scaled when printed: fitted to the printable area, at their size with the page
 * grown to fit, at a custom percentage, or as the viewer preference PrintScaling gives
 * (ISO 32000-1, 12.2: None, AppDefault) or shrunk to the margins.
 */
public enum PageScaling {
    Fit,
    AutoSize,
    Custom,
    /**
     * None and AppDefault carry the names of PrintScaling's values.
     */
    None,
    AppDefault,
    ShrinkToMargin
}
