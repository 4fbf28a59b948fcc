package com.spire.pdf.packages;

/**
 * How a {@link PageRenderer2} runs its content: as a page (DEFAULT), as an annotation appearance
 * it draws as it stands (NORMAL), or as a generated annotation appearance whose rectangle
 * operator also sets its clip box (CLIPPING).
 */
public enum RenderMode2 {
    DEFAULT,
    NORMAL,
    /**
     * Only in this mode does the rectangle operator also set the clip box.
     */
    CLIPPING
}
