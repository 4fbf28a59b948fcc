package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;

/**
 * The parameters of a store over a collection: a copy of the collection's items.
 */
public class SignerInfoCollectionAdapter implements SchemaSource
{
    private final ICollection collection;

    public SignerInfoCollectionAdapter(ICollection collection)
    {
        // Copied here and again on each get, so later changes to the source or to a result do not
        // reach the held items.
        this.collection = CollectionHelper.copyToList(collection);
    }

    /** A copy of the items. */
    public ICollection getCollection()
    {
        return CollectionHelper.copyToList(this.collection);
    }
}
