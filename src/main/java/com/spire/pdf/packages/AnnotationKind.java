package com.spire.pdf.packages;

/**
 * The kinds of annotation an annotation dictionary read from a document is loaded as, from its Subtype
 * (and, for links, its action).
 */
public enum AnnotationKind {
    /**
     * Ordinals follow declaration order; add new kinds at the end to keep existing ordinals.
     */
    TEXT,
    POPUP,
    FREE_TEXT,
    LINE,
    HIGHLIGHT,
    UNDERLINE,
    SQUIGGLY,
    STRIKE_OUT,
    STAMP,
    FILE_ATTACHMENT,
    SOUND,
    WIDGET,
    URI,
    WEB_LINK,
    LAUNCH,
    GENERIC,
    UNKNOWN,
    // the further kinds PageAnnotationCollection loads as markup annotations
    INK,
    NOTE,
    INDEX,
    EMBEDDED,
    BUTTON,
    MOVIE,
    TEXT_MARKUP,
    POLYLINE,
    CALLOUT,
    ARROW,
    TEXT_BOX
}
