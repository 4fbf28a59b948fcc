package com.spire.pdf.packages;

/**
 * What a viewer does with a document's actions; callers so far only ever use the default.
 */
public enum ActionMode {
    /**
     * This is the enum's only constant, so every mode is DEFAULT.
     */
    DEFAULT
}
