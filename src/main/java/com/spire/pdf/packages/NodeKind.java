package com.spire.pdf.packages;

/**
 * The kind of an object of a document written by StateMessages. A node of a kind other than
 * UNSPECIFIED is given a name when it is made (NodeBase.buildLabel): PdfLineStyle, the node that
 * writes the line scale, is of the kind DEFAULT.
 */
public enum NodeKind
{
    /**
     * Declared first, so it is ordinal 0 and sorts before DEFAULT.
     */
    UNSPECIFIED,
    DEFAULT
}
