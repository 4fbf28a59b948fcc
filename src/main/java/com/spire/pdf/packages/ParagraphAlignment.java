package com.spire.pdf.packages;

/**
 * The justification of a paragraph as a paragraph-properties reader takes it from the alignment
 * property (0 default, 1 center, 2 right, 3 justify); Unset where the property was not given.
 */
public enum ParagraphAlignment {
    /**
     * Keeps an absent property apart from an explicit 0. Ordinals are the property value plus one.
     */
    Unset,
    Default,
    Center,
    Right,
    Justify
}
