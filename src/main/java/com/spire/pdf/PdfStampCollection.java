package com.spire.pdf;

/**
 * The stamps of a document template ({@link PdfDocumentTemplate#getStamps}): page template
 * elements, in the order they were added.
 */
public class PdfStampCollection extends PdfCollection {
    public PdfStampCollection() {
    }

    /** Adds a stamp; returns its index. */
    public int add(PdfPageTemplateElement template) {
        // Null stamps are rejected, so get and PdfSection can use every entry without a null
        // check.
        if (template == null) {
            throw new NullPointerException("template");
        }
        return getList().addItem(template);
    }

    public PdfPageTemplateElement get(int index) {
        // Entries are only added through add, so the cast holds.
        return (PdfPageTemplateElement) getList().get(index);
    }
}
