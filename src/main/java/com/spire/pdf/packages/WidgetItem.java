package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfFieldWidgetItem;
import com.spire.pdf.widget.PdfStyledFieldWidget;

/**
 * One widget annotation (one of the Kids) of a form field read from a document: a text box, push
 * button, list box or combo box field shown in several places.
 */
public class WidgetItem extends PdfFieldWidgetItem {

    /**
     * Hands all three arguments unchanged to PdfFieldWidgetItem and adds nothing.
     */
    public WidgetItem(PdfStyledFieldWidget fieldWidget, int index, PdfDictionary dictionary) {
        super(fieldWidget, index, dictionary);
    }
}
