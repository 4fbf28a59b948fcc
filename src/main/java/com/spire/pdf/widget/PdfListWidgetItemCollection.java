/*
 * Keeps a choice field's items and the owner dictionary's Opt array in step. add, insert, removeAt
 * and clear change both the Opt array and the backing list, and each writes the array back under
 * Opt. Each option is stored as a [value, text] pair built by createOption. addItemToList is the
 * only mutator that touches just the list.
 */
package com.spire.pdf.widget;

import com.spire.pdf.packages.ResourceStrings;

import com.spire.pdf.PdfCollection;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.TypeTagFactoryB;
import com.spire.pdf.packages.VariantConverter;

public class PdfListWidgetItemCollection extends PdfCollection implements Iterable<PdfListWidgetItem>
{
    private PdfChoiceWidgetFieldWidget owner;

    /** The items in order. */
    public java.util.Iterator<PdfListWidgetItem> iterator()
    {
        // Iterates over a copy taken at this point, so changes to the collection during a loop do
        // not affect it.
        java.util.List<PdfListWidgetItem> items = new java.util.ArrayList<PdfListWidgetItem>();
        for (int i = 0; i < getCount(); i++)
            items.add(get(i));
        return items.iterator();
    }

    public PdfListWidgetItemCollection(PdfChoiceWidgetFieldWidget owner)
    {
        this.owner = owner;
    }

    public PdfListWidgetItem get(int index)
    {
        if(index < 0 || index >= getList().size())
            throw new IndexOutOfBoundsException("Index");
        else
            return VariantConverter.castTo(getList().get_Item(index), PdfListWidgetItem.class);
    }

    /**
     * Returns the new item's index, which is the list size minus one after adding.
     */
    public int add(PdfListWidgetItem item)
    {
        if(item == null)
            throw new NullPointerException(TypeTagFactoryB.toKey(""));
        PdfArray array = getOptions();
        PdfArray option = createOption(item);
        array.add(option);
        owner.getDictionary().setItem("Opt", array);
        getList().addItem(item);
        return getList().size() - 1;
    }

    // Adds the item to the list only, leaving the Opt array unchanged
    public int addItemToList(PdfListWidgetItem item)
    {
        if(item == null)
            throw new NullPointerException(ResourceStrings.decode(""));
        getList().addItem(item);
        return getList().size() - 1;
    }

    public void removeAt(int index)
    {
        if(index < 0 || index > getList().size())
            throw new IndexOutOfBoundsException("index");
        PdfArray array = getOptions();
        array.removeAt(index);
        owner.getDictionary().setItem("Opt", array);
        getList().removeAt(index);
    }

    public void insert(int index, PdfListWidgetItem pdfListWidgetItem)
    {
        if(index < 0 || index > getList().size())
            throw new IndexOutOfBoundsException("index");
        if(pdfListWidgetItem == null)
            throw new NullPointerException(ResourceStrings.decode(""));
        PdfArray array = getOptions();
        PdfArray option = createOption(pdfListWidgetItem);
        array.insert(index, option);
        owner.getDictionary().setItem("Opt", array);
        getList().set_Item(index, pdfListWidgetItem);
    }

    public void clear()
    {
        PdfArray array = getOptions();
        array.clear();
        owner.getDictionary().setItem("Opt", array);
        getList().clear();
    }

    /**
     * Puts the value first and the text second; getValue supplies the text when no value is set.
     */
    private PdfArray createOption(PdfListWidgetItem item)
    {
        PdfArray array = new PdfArray();
        array.add(new PdfString(item.getValue()));
        array.add(new PdfString(item.getText()));
        return array;
    }

    /**
     * Returns the resolved Opt array, or a new empty one when the key is absent, so callers can
     * always change the result and store it under Opt.
     */
    private PdfArray getOptions()
    {
        PdfArray array = new PdfArray();
        if(owner.getDictionary().hasKey("Opt"))
        {
            array = VariantConverter.castTo(owner.getCrossTable().resolveObject(owner.getDictionary().get("Opt")), PdfArray.class);
        }
        return array;
    }
}
