package com.spire.pdf.packages;

/** Where text stands against the baseline: normal, subscript or superscript. */
public enum ScriptPosition {
    /**
     * NORMAL is unshifted; SUB and SUPER shift the text.
     */
    NORMAL, SUB, SUPER
}
