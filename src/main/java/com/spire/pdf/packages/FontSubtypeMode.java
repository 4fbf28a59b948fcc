package com.spire.pdf.packages;

/**
 * How strictly a document's font record is matched: as first set, strictly, relaxed, or by default.
 */
public enum FontSubtypeMode {
    /**
     * Default is a constant of its own, not another name for Initial.
     */
    Initial, Strict, Relaxed, Default
}
