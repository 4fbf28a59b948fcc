package com.spire.pdf.packages;

/**
 * The pointer shapes a style's cursor property names, in the order of their keywords
 * ("auto", "crosshair", ... "url").
 */
public enum Cursor {
    /**
     * Kept in keyword order, so ordinal() is a keyword's position in that list.
     */
    AUTO,
    CROSSHAIR,
    DEFAULT,
    POINTER,
    MOVE,
    E_RESIZE,
    NE_RESIZE,
    NW_RESIZE,
    N_RESIZE,
    SE_RESIZE,
    SW_RESIZE,
    S_RESIZE,
    W_RESIZE,
    TEXT,
    WAIT,
    PROGRESS,
    HELP,
    URL
}
