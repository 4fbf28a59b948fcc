/*
 * Read-only collection filled once, in array order, by its constructor from CollectionItem
 * entries. size reports the inner list's count, and empty() returns a new instance with no items.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ReadOnlyCollectionBase;

public class ItemCollection extends ReadOnlyCollectionBase {
    public ItemCollection(CollectionItem[] items) {
        for (CollectionItem item : items) {
            getInnerList().addItem(item);
        }
    }

    public static ItemCollection empty() {
        return new ItemCollection();
    }

    @Override
    public int size() {
        return getInnerList().size();
    }

    public ItemCollection() {
    }
}
