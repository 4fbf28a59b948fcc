/*
 * Registers as an ITEM_LIST component and holds a growable list of items.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class ItemListHolder extends ComponentRegistry
{
    public ArrayList items = new ArrayList();
    
    public ItemListHolder () 
    {
        super (PaintMode.ITEM_LIST);
    }
    
    /**
     * Returns the same list object as the public field, so changes made through either are shared.
     */
    public ArrayList getItems()
    {
        return items;
    }
}
