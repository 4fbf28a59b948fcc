package com.spire.pdf.widget;

import com.spire.pdf.PdfCollection;
import com.spire.pdf.exporting.xps.schema.FixedDocument;
import com.spire.pdf.packages.WidgetItem;
import com.spire.pdf.packages.VariantConverter;

/**
 * Represent a collection of the form widget items with text.
 */
public class PdfTextBoxWidgetItemCollection extends PdfCollection {

    /**
     * Adds a specified widget item to the widget item collection.
     *
     * @param widgetItem The widget item.
     */
    public void add(WidgetItem widgetItem) {
        if (widgetItem == null) {
            throw new NullPointerException(FixedDocument.getResource(""));
        }
        getList().addItem(widgetItem);
    }

    /**
     * Gets the specified widget item.
     *
     * @param index The item index.
     * @return The widget item.
     */
    public WidgetItem get(int index) {
        if (index < 0 || index >= getCount()) {
            throw new IndexOutOfBoundsException("index");
        }
        return VariantConverter.castTo(getList().get_Item(index), WidgetItem.class);
    }
}
