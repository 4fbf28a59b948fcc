/*
 * Holds the items of a PDF list on top of the backing list that the inherited collection exposes
 * through getList(). Every add overload ends in getList().addItem, so items keep insertion order.
 * The overloads that take a text indent first build or receive the item, then set its indent, then
 * append it. removeAt, get and the two-argument insert check the index against getCount() before
 * they touch the backing list.
 */
package com.spire.pdf.lists;

import com.spire.pdf.PdfCollection;
import com.spire.pdf.exporting.xps.schema.RadialGradientBrush;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.packages.SharedTemplateRegistry;

public class PdfListItemCollection extends PdfCollection {
    public int indexOf(PdfListItem listItem) {
        if (listItem == null) {
            throw new NullPointerException(SharedTemplateRegistry.getMessage(""));
        } else {
            return getList().indexOf(listItem);
        }
    }

    public PdfListItem add(String itemText, float textIndent) {
        PdfListItem result = add(itemText);
        result.setTextIndent(textIndent);
        return result;
    }

    public PdfListItem add(String itemText, PdfFontBase itemFont, float textIndent) {
        PdfListItem result = add(itemText, itemFont);
        result.setTextIndent(textIndent);
        return result;
    }

    /**
     * Returns the new item's index as size minus one, because addItem appends at the end. For
     * example, adding to a collection of three items gives a size of 4 and returns 3.
     */
    public int add(PdfListItem listItem) {
        if (listItem == null) {
            throw new NullPointerException(RadialGradientBrush.getMessage(""));
        } else {
            getList().addItem(listItem);
            return getList().size() - 1;
        }
    }

    public int add(PdfListItem listItem, float textIndent) {
        listItem.setTextIndent(textIndent);
        return add(listItem);
    }

    public PdfListItemCollection() {
    }

    /**
     * Valid indexes run from 0 to getCount() - 1. Anything else, including every index on an empty
     * collection, raises IllegalArgumentException rather than an index exception.
     */
    public void removeAt(int index) {
        if (index < 0 || index >= getCount()) {
            throw new IllegalArgumentException(SharedTemplateRegistry.getMessage(""));
        } else {
            getList().removeAt(index);
        }
    }

    /**
     * Both text and font must be non-null. Unlike add(PdfListItem), this returns the new item
     * itself rather than its index.
     */
    public PdfListItem add(String itemText, PdfFontBase itemFont) {
        if (itemText == null) {
            throw new NullPointerException("");
        } else if (itemFont == null) {
            throw new NullPointerException("");
        } else {
            PdfListItem listItem = new PdfListItem(itemText, itemFont);
            getList().addItem(listItem);
            return listItem;
        }
    }

    public PdfListItem add(String itemText) {
        if (itemText == null) {
            throw new NullPointerException("");
        } else {
            PdfListItem listItem = new PdfListItem(itemText);
            getList().addItem(listItem);
            return listItem;
        }
    }

    /**
     * The range check excludes getCount(), so this overload only places an item before an existing
     * one, and appending goes through add. The index is tested before the null check, so a bad
     * index is reported first when both arguments are wrong.
     */
    public void insert(int index, PdfListItem value) {
        if (index < 0 || index >= getCount()) {
            throw new IllegalArgumentException(RadialGradientBrush.getMessage(""));
        } else if (value == null) {
            throw new NullPointerException(SharedTemplateRegistry.getMessage(""));
        } else {
            getList().insertItem(index, value);
        }
    }

    public void insert(int index, PdfListItem value, float textIndent) {
        value.setTextIndent(textIndent);
        getList().insertItem(index, value);
    }

    /**
     * An out-of-range index raises IndexOutOfBoundsException here, while removeAt and insert raise
     * IllegalArgumentException for the same case.
     */
    public PdfListItem get(int index) {
        if (index >= 0 && index < getCount()) {
            return (PdfListItem) getList().get_Item(index);
        } else {
            throw new IndexOutOfBoundsException(RadialGradientBrush.getMessage(""));
        }
    }

    public void clear() {
        getList().clear();
    }

    /**
     * Builds one item per string, in array order, through add(String). A null element therefore
     * throws after the earlier strings have already been added.
     */
    public PdfListItemCollection(String[] strings) {
        this();
        if (strings == null) {
            throw new NullPointerException(SharedTemplateRegistry.getMessage(""));
        } else {
            String[] values = strings;
            int count = strings.length;

            for (int i = 0; i < count; ++i) {
                String str = values[i];
                add(str);
            }

        }
    }

    /**
     * Removes only an item that the backing list contains. A missing item raises
     * IllegalArgumentException instead of being ignored.
     */
    public void remove(PdfListItem listItem) {
        if (listItem == null) {
            throw new NullPointerException(RadialGradientBrush.getMessage(""));
        } else if (getList().contains(listItem)) {
            getList().removeItem(listItem);
        } else {
            throw new IllegalArgumentException(SharedTemplateRegistry.getMessage(""));
        }
    }
}
