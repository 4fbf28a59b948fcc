package com.spire.pdf.packages;

/**
 * The kinds of node in the library's XML DOM that its nodes report from {@code getNodeType()}.
 */
public enum ItemType2 {
    /**
     * The constants are in a fixed order, and reordering them changes their ordinals.
     */
    ELEMENT,
    ATTRIBUTE,
    TEXT,
    CDATA_SECTION,
    ENTITY,
    COMMENT,
    DOCUMENT,
    DOCUMENT_TYPE,
    DOCUMENT_FRAGMENT,
    PROCESSING_INSTRUCTION,
    ENTITY_REFERENCE,
    NOTATION,
    XML_DECLARATION
}
