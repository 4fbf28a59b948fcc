/*
 * List of Property items whose toArray returns a new Property array filled in list order, so its
 * runtime type is Property[] rather than Object[].
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.List;

class PropertyList extends List<Property> {
    public Property[] toPropertyArray() {
        Property[] properties = new Property[this.size()];
        for (int i = 0; i < this.size(); i++) {
            properties[i] = this.get_Item(i);
        }
        return properties;
    }
    @Override
    public Object[] toArray() {
        return this.toPropertyArray();
    }
    public PropertyList() {
    }
}
