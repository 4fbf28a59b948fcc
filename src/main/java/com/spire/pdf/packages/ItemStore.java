package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A store of objects (certificates, CRLs) held in a list, searched with a selector.
 */
public class ItemStore implements Iterable
{
    private final List items;

    public ItemStore(Collection collection)
    {
        // The collection is copied, so later changes to it do not reach the store.
        this.items = new ArrayList(collection);
    }

    /** The objects the selector matches; all of them for a null selector. */
    public Collection getMatches(KeyMaterial selector)
    {
        if (selector == null)
        {
            return new ArrayList(items);
        }
        List matches = new ArrayList();
        for (Object item : items)
        {
            if (selector.matches(item))
            {
                matches.add(item);
            }
        }
        return matches;
    }

    @Override
    public Iterator iterator()
    {
        // Iterates over a copy, so remove on the iterator leaves the store unchanged.
        return new ArrayList(items).iterator();
    }
}
