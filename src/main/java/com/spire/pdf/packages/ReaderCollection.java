/*
 * Collection of readers backed by a list, offering size, indexed lookup, containment, copying and
 * iteration. isReadOnly returns true here, so addItem, clear and removeItem throw
 * UnsupportedFeatureException before the list is touched.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericCollection;
import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.List;

public class ReaderCollection implements IGenericCollection<BinaryReader>, IGenericEnumerable<BinaryReader> {
    private List<BinaryReader> items = new List<BinaryReader>();
    public void addItem(BinaryReader item) {
        if (isReadOnly()) {
            throw new UnsupportedFeatureException(ResourceStrings.decodeString(""));
        }
        items.addItem(item);
    }

    public boolean isReadOnly() {
        return true;
    }


    /**
     * Indexes straight into the backing list, which handles any out-of-range index.
     */
    public BinaryReader getItem(int item) {
        return items.get_Item(item);
    }


    public void clear() {
        if (isReadOnly()) {
            throw new UnsupportedFeatureException(ResourceStrings.decodeString(""));
        }
        items.clear();
    }


    public int size() {
        return items.size();
    }


    public boolean containsItem(BinaryReader item) {
        return items.containsItem(item);
    }


    public void copyToTArray(BinaryReader[] array, int index) {
        items.copyToTArray(array, index);
    }


    public boolean removeItem(BinaryReader item) {
        if (isReadOnly()) {
            throw new UnsupportedFeatureException(ErrorTextCodec.decodeString(""));
        }
        return items.removeItem(item);
    }


    /**
     * The enumerator comes from the backing list, so it walks the items in list order.
     */
    public IGenericEnumerator<BinaryReader> iterator() {
        return items.iterator();
    }
}
