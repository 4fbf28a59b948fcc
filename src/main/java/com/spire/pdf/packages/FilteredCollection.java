/*
 * Keeps its own copy of a collection and returns the items that a KeyMaterial accepts, in their
 * original order.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FilteredCollection implements ElementSource {

    private Collection items;

    public FilteredCollection(Collection items) {
        // The items are copied, so later changes to the caller's collection do not affect the
        // results.
        this.items = new ArrayList(items);
    }

    @Override
    public Collection collect(KeyMaterial keyMaterial) {
        // A null key returns a new list of every item, not the stored list itself.
        if (keyMaterial == null) {
            return new ArrayList(items);
        }
        List result = new ArrayList();
        for (Object item : items) {
            if (keyMaterial.matches(item)) {
                result.add(item);
            }
        }
        return result;
    }
}
