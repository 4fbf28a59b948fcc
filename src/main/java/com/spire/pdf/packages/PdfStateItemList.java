package com.spire.pdf.packages;

import com.spire.pdf.widget.PdfStateWidgetItemCollection;

/**
 * The items of a check box field read from a document, one for each of its widgets.
 */
public class PdfStateItemList extends PdfStateWidgetItemCollection {

    @Override
    public CheckBoxItem get(int index) {
        // Narrows the base collection's item to CheckBoxItem with VariantConverter.castTo.
        return VariantConverter.castTo(super.get(index), CheckBoxItem.class);
    }
}
