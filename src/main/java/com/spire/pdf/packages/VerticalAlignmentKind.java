package com.spire.pdf.packages;

/**
 * Where text stands against the line: on the baseline, raised as superscript, or lowered as subscript.
 */
public enum VerticalAlignmentKind {
    /**
     * VerticalAlignProperty writes the lower-cased name, so renaming a constant changes its
     * output.
     */
    BASELINE, SUPERSCRIPT, SUBSCRIPT
}
