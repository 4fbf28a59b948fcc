package com.spire.pdf.packages;

/**
 * How a table cell of a Word binary document merges with its neighbours: not at all, as the first
 * cell of a merged range, or as a cell continuing the range.
 */
public enum MergeType {
    None,
    /**
     * Restart opens a merged range; a Continue cell joins the range before it.
     */
    Restart,
    Continue
}
