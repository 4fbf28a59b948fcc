/*
 * Wraps a collection and returns either all of its items or only those an ObjectMatcher accepts,
 * building a new list on each getEntries call.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IList;

public class FilterableCollection implements CertificateList2 {
    private ICollection items;

    public FilterableCollection(ICollection collection) {
        this.items = CollectionHelper.copyToList(collection);
    }

    @Override
    public ICollection getEntries(ObjectMatcher matcher) {
        // A null matcher means no filter, so the stored items go back through
        // CollectionHelper.copyToList.
        if (matcher == null) {
            return CollectionHelper.copyToList(items);
        }
        IList filteredList = CollectionHelper.newList();
        for (final Object item : items) {
            if (matcher.matches(item)) {
                filteredList.addItem(item);
            }
        }
        return filteredList;
    }
}
