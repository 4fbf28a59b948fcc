package com.spire.pdf.packages;

/**
 * What a parse context resolves styles with: the computed style of an element under a style
 * sheet (a parent's style is asked for when a value inherits), and the resolved style of the
 * document the selectors match in.
 */
public interface StyleResolver {
    /**
     * Asked again for the parent element when a value inherits.
     */
    ComputedStyle compute(TextBlock stylesheet, XmlElement element);

    ResolvedStyle resolve();
}
