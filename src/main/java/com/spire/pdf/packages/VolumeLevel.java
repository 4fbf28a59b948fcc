package com.spire.pdf.packages;

/**
 * The CSS (aural) volume keywords.
 */
public enum VolumeLevel {
    /**
     * Declared from quietest to loudest, so ordinal order follows volume.
     */
    SILENT, X_SOFT, SOFT, MEDIUM, LOUD, X_LOUD
}
