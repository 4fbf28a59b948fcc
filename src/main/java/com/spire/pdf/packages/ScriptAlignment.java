package com.spire.pdf.packages;

/** The vertical alignment of a run: on the baseline, as subscript or as superscript. */
public enum ScriptAlignment {
    /**
     * BASELINE is the ordinary, unshifted case.
     */
    BASELINE, SUB, SUPER
}
