/*
 * A property that holds child properties in a PropertyList. Children are appended with addItem and
 * read back by position or by enumeration.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.IGenericEnumerable;

class NodeCollection extends Property {
    
    public NodeCollection(int identifier, int type) {
        super(identifier, type);
    }
    
    private final PropertyList items = new PropertyList();
    
    public final int getCount() {
        return items.size();
    }
    
    public final void addItem(Property item) {
        items.addItem(item);
    }
    
    public final Property getItem(int index) {
        return items.get_Item(index);
    }
    
    /**
     * Returns the internal list itself rather than a snapshot, so an enumeration also sees items
     * added through addItem.
     */
    public final IGenericEnumerable<Property> getItems() {
        return items;
    }
}
