package com.spire.pdf.packages;

/**
 * The fill paint that an extended graphics state names (ContentStreamProcessor reads it by name).
 */
public enum FillPaint {
    /**
     * ContentStreamProcessor matches these by name, so renaming one changes what it matches.
     */
    NONE,
    SOLID,
    PATTERN,
    NORMAL
}
