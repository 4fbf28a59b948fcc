package com.spire.pdf.packages;

/**
 * The icon of a text annotation (ISO 32000-1, 12.5.6.4, the Name entry): Comment, Key, Note, Help,
 * NewParagraph, Paragraph or Insert.
 */
public enum PdfTextIcon {
    /**
     * The constants are in upper case with underscores: NEW_PARAGRAPH stands for NewParagraph.
     */
    COMMENT,
    KEY,
    NOTE,
    HELP,
    NEW_PARAGRAPH,
    PARAGRAPH,
    INSERT
}
