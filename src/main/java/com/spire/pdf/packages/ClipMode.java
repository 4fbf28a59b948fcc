package com.spire.pdf.packages;

/**
 * The CSS background-clip box: the background is painted within the border, padding or content box.
 */
public enum ClipMode {
    /**
     * Order follows the boxes from outermost to innermost.
     */
    BORDER_BOX, PADDING_BOX, CONTENT_BOX
}
