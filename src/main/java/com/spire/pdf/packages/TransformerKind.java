package com.spire.pdf.packages;

/** Which pattern of a token kind {@link TokenPatterns} gives: the kind's own (DEFAULT). */
public enum TransformerKind {
    /**
     * The only constant, so every pattern lookup uses it.
     */
    DEFAULT
}
