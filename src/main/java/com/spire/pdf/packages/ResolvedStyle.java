package com.spire.pdf.packages;

/**
 * The resolved style of the document a style sheet applies to, as selectors read it: whether
 * names (of elements, classes and ids) compare with case.
 */
public interface ResolvedStyle {
    /**
     * False lets selector names match the document's names regardless of case.
     */
    boolean isCaseSensitive();
}
