package com.spire.ms.System.Xml;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.pdf.packages.SchemaItem;

/**
 * The items of a schema object, in document order.
 */
public class XmlSchemaObjectCollection extends ArrayList<SchemaItem> {
    public XmlSchemaObjectCollection() {
    }

    /** Adds the item at the end and returns its index. */
    public int addItem(SchemaItem item) {
        add(item);
        // size() - 1 is the new item's index only because add appends at the end.
        return size() - 1;
    }
}
