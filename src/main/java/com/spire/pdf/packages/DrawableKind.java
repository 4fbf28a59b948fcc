package com.spire.pdf.packages;

/**
 * What a drawable element (a list marker, for one) draws: text, an image or a template.
 */
public enum DrawableKind {
    TEXT,
    IMAGE,
    TEMPLATE
}
