package com.spire.pdf.packages;

/**
 * What a content stream processor turns into elements: everything, only the text operators, or
 * only the graphics operators (text showing operators are then skipped).
 */
public enum RenderKind {
    /**
     * Every operator, text and graphics alike, becomes an element.
     */
    ALL,
    TEXT_ONLY,
    GRAPHICS_ONLY
}
