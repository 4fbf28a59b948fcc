package com.spire.pdf.packages;

import com.spire.pdf.PdfCollection;

/**
 * Represents the collection of widget item objects.
 */
public class WidgetCollection extends PdfCollection
{
    /**
     * Adds a widget item to the collection.
     * @param widget The widget item to be added to the collection.
     */
    public void addWidget(WidgetItem widget)
    {
        if(widget == null)
        {
            throw new NullPointerException(ErrorMessagesB.message(""));
        }

        this.getList().addItem(widget);
    }

    /**
     * Gets the widget item by index.
     * @param index The index of widget.
     * @return the widget item at the index
     */
    public WidgetItem getWidget(int index)
    {
        if (index < 0 || index >= this.getCount())
        {
            throw new IndexOutOfBoundsException("index");
        }

        return VariantConverter.castTo(this.getList().get_Item(index), WidgetItem.class);
    }
}
