package com.spire.pdf.packages;

/** The kind of a text node. */
public enum TextType {
    /**
     * The only kind, so every text node's type is TEXT.
     */
    TEXT
}
