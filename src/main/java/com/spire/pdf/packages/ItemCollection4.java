/*
 * NodeList2 view over an ArrayList of XmlNode2 items; the list is kept by reference, so later
 * changes to it show through.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;

public class ItemCollection4 extends NodeList2 {

    private ArrayList items;

    public ItemCollection4(ArrayList items) {
        this.items = items;
    }

    @Override
    public XmlNode2 itemAt(int index) {
        // Out-of-range indexes, whether negative or past the end, give null instead of throwing.
        if ((index >= 0) && (items.size() > index))
            return (XmlNode2) items.get_Item(index);
        else
            return null;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public IEnumerator iterator() {
        return items.iterator();
    }
}
