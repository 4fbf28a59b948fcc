package com.spire.pdf.widget;

import com.spire.pdf.PdfCollection;
import com.spire.pdf.packages.ErrorMessages7;
import com.spire.pdf.packages.VariantConverter;

/**
 * Represent a collection of the state form widget items.
 */
public  class PdfStateWidgetItemCollection extends PdfCollection {

    /**
     * Adds a specified widget item to the state widget item collection.
     *
     * @param widgetItem The state widget item.
     */
    public void add(PdfStateWidgetItem widgetItem) {
        if (widgetItem == null) {
            throw new NullPointerException(ErrorMessages7.getMessage(""));
        }
        getList().addItem(widgetItem);
    }

    /**
     * Gets the index of a specified widget item.
     *
     * @param widgetItem The state widget item.
     * @return The widget item index.
     */
    public int indexOf4(PdfStateWidgetItem widgetItem) {
        return getList().indexOf(widgetItem);
    }

    /**
     * Gets the specified widget item.
     *
     * @param index The item index.
     * @return The widget item.
     */
    public PdfStateWidgetItem get(int index) {
        if (index < 0 || index >= getCount()) {
            throw new IndexOutOfBoundsException("index");
        }
        return VariantConverter.castTo(getList().get_Item(index), PdfStateWidgetItem.class);
    }
}
