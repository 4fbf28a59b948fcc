/*
 * Indexes a collection of SignerInfo3 objects by signer id while keeping the full collection in
 * its original order. The constructor builds a dictionary from each id to the list of signers
 * sharing it, and the lookups read from that dictionary.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IList;

import java.util.Iterator;

public class GroupedItems
{
    private final IDictionary itemsByKey;
    private final IList items;
    
    public GroupedItems(final ICollection signerInfoCollection) {
        this.itemsByKey = CollectionHelper.createDictionary();
        // Every element must be a SignerInfo3, or the cast fails. Signers with equal ids share one
        // list in iteration order: ids A, B, A give A the first and third signers and B the
        // second, and count is 3.
        for (final Iterator iterator = signerInfoCollection.iterator(); iterator.hasNext(); ) {
            final SignerInfo3 si = (SignerInfo3)iterator.next();
            final SignerAlgorithm key = si.getSignerId();
            IList items;
            if ((items = (IList)this.itemsByKey.get_Item(key)) == null) {
                items = CollectionHelper.createList(1);
                this.itemsByKey.set_Item(key, items);
            }
            items.addItem(si);
        }
        this.items = CollectionHelper.asList(signerInfoCollection);
    }
    
    /**
     * An unknown id yields an empty collection rather than null.
     */
    public ICollection getItemsFor(final SignerAlgorithm alg) {
        IList items;
        if ((items = (IList)this.itemsByKey.get_Item(alg)) == null) {
            return CollectionHelper.emptyCollection();
        }
        return CollectionHelper.asList(items);
    }
    
    public int count() {
        return this.items.size();
    }
    
    public ICollection getAllItems() {
        return CollectionHelper.asList(this.items);
    }
    
    /**
     * Returns null for an unknown id, and otherwise the first signer added under it.
     */
    public SignerInfo3 getFirst(final SignerAlgorithm alg) {
        IList items;
        if ((items = (IList)this.itemsByKey.get_Item(alg)) == null) {
            return null;
        }
        return (SignerInfo3)items.get_Item(0);
    }
}
