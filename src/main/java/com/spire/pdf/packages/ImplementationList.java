/*
 * Wraps an untyped List as a typed collection of Implementation items that can only be added to,
 * counted, read by index and iterated.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.List;

public class ImplementationList
    implements IGenericEnumerable<Implementation> {
    private List items = new List();

    @Override
    public IGenericEnumerator iterator() {
        // iterator only forwards to enumerator, so both kinds of iteration walk the same backing
        // list.
        return enumerator();
    }

    public void add(Implementation item) {
        items.add(item);
    }

    public int count() {
        return items.size();
    }

    /**
     * The cast is needed because the backing list is untyped; an index out of range is handled by
     * the list itself.
     */
    public Implementation get(int index) {
        return (Implementation) items.get_Item(index);
    }

    public IGenericEnumerator<Implementation> enumerator() {
        return items.iterator();
    }
}
