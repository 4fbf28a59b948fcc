package com.spire.pdf.packages;

/**
 * What a style-sheet source ({@link NamedEntity}) is: a whole style sheet of its own ({@link #Root}),
 * a piece cut from another ({@link #Fragment}), a reference that stands for another source
 * ({@link #REFERENCE}), or the document's own primary style sheet ({@link #PRIMARY}).
 */
public enum SourceKind {
    /**
     * SourceList and SourceRoot both report Root, and SourceReference reports REFERENCE.
     */
    Root,
    Fragment,
    REFERENCE,
    PRIMARY
}
