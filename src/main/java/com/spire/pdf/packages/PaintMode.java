package com.spire.pdf.packages;

/**
 * The role a drawing object is made for, as its makers name it to GraphicsFactory and
 * ComponentRegistry: a path to stroke or to fill, a plain one, or a holder of item lists.
 */
public enum PaintMode {
    /**
     * The plain kind, neither fill nor stroke.
     */
    DEFAULT,
    FILL,
    STROKE,
    ITEM_LIST
}
