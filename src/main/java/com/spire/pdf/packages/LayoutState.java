package com.spire.pdf.packages;

/**
 * What the block layout visitor has last opened: nothing, a paragraph, a box of fixed width, or a
 * box of fixed height.
 */
public enum LayoutState {
    /**
     * IDLE means nothing is open; the two box states differ only in which side is fixed.
     */
    IDLE, PARAGRAPH, WIDTH_BOX, HEIGHT_BOX
}
