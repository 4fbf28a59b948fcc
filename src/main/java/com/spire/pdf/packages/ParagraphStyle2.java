package com.spire.pdf.packages;

/**
 * The format of a paragraph as layout reads it: indents (left, right and first line), alignment,
 * the space before and after it and its line spacing.
 */
public interface ParagraphStyle2 {
    double getLeftIndent();

    double getRightIndent();

    Alignment getAlignment();

    ValueTransform getSpaceBefore();

    ValueTransform getSpaceAfter();

    double getFirstLineIndent();

    /**
     * Spacing values are ValueTransform; indents are plain doubles.
     */
    ValueTransform getLineSpacing();
}
