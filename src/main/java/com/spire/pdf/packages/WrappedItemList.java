package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 
 * Wraps each entry of the given source.
 */
public class WrappedItemList extends ArgumentMessages7 {
    private List items;

    /**
     * 
     * Gets the wrapped entries.
     *
     * @return read-only list of the wrapped entries
     */
    public List getItems() {
        return Collections.unmodifiableList(this.items);
    }

    /**
     * 
     * Initializes a new instance from the given source; its entries must not be null.
     *
     * @param dict
     */
    public WrappedItemList(ByteSource3 dict) throws FormatException2 {
        super(dict);
        AttributeEntry2[] names = dict.getElements();
        if (names == null) {
            throw new FormatException2(MessageResources.getMessage(""));
        }

        this.items = new ArrayList(names.length);
        int i = 0;
        while (i != names.length) {
            AttributeEntry2 name = names[i++];
            this.items.add(new FontHolder(name));
        }
    }
}
