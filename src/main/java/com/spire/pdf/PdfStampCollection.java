package com.spire.pdf;

/**
 * The stamps of a document template: page template elements drawn on every page, in order.
 */
public class PdfStampCollection extends PdfCollection {

    public PdfStampCollection() {
    }

    /** Adds the stamp and gives its index. */
    public int add(PdfPageTemplateElement template) {
        if (template == null) {
            throw new NullPointerException("template");
        }
        getList().addItem(template);
        return getList().size() - 1;
    }

    public PdfPageTemplateElement get(int index) {
        return (PdfPageTemplateElement) getList().get_Item(index);
    }
}
