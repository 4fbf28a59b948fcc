package com.spire.pdf.packages;

/**
 * The origin of a style declaration in the cascade: the defaults, the user agent's style sheet, the
 * user's, or the author's (the document's own).
 */
public enum CascadeScope {
    /**
     * ordinal() follows this declaration order, so reordering the constants changes any comparison
     * made by ordinal.
     */
    DEFAULT,
    USER_AGENT,
    USER,
    AUTHOR
}
