package com.spire.pdf.packages;

/**
 * Where a PDF object stands in saving: not yet set, the default, newly made, or already written.
 */
public enum DocumentState {
    /**
     * The declared order fixes each constant's ordinal, so new states belong at the end.
     */
    UNSET,
    DEFAULT,
    NEW,
    SAVED
}
