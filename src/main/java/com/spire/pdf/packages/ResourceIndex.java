/*
 * Indexes content parts by the key that getResources returns, keeping a list per key and the full
 * list in input order. Lookups return new lists, so callers cannot change the index. A
 * CryptoKeyWrapper key that carries both an algorithm and encoded bytes is split into two lookups,
 * and their results are joined.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceIndex
{
    /**
     * Keys are compared with KindBase equals and hashCode, as HashMap does.
     */
    private final Map byKind;
    private final List items;
    
    public ResourceIndex(final Collection parts) {
        this.byKind = new HashMap();
        for (final Object element : parts) {
            final ContentPart part = (ContentPart)element;
            final KindBase kind = part.getResources();
            // Parts with equal keys share one list, kept in input order.
            List list = (List)this.byKind.get(kind);
            if (list == null) {
                list = new ArrayList(1);
                this.byKind.put(kind, list);
            }
            list.add(part);
        }
        this.items = new ArrayList(parts);
    }
    
    public int count() {
        return this.items.size();
    }
    
    /**
     * Returns the earliest-added part for the key, or null when none match.
     */
    public ContentPart first(final KindBase kind) {
        final Collection findAll = this.findAll(kind);
        if (findAll.size() == 0) {
            return null;
        }
        return (ContentPart)findAll.iterator().next();
    }
    
    public Collection findAll(final KindBase kind) {
        if (kind instanceof CryptoKeyWrapper) {
            final CryptoKeyWrapper wrapped = (CryptoKeyWrapper)kind;
            final Algorithm algo = wrapped.getAlgorithm();
            final byte[] bytes = wrapped.getEncoded();
            if (algo != null && bytes != null) {
                final List result = new ArrayList();
                // Results for the algorithm-and-value key come before those for the encoded-bytes
                // key.
                final Collection a = this.findAll(new CryptoKeyWrapper(algo, wrapped.getValue()));
                if (a != null) {
                    result.addAll(a);
                }
                final Collection b = this.findAll(new CryptoKeyWrapper(bytes));
                if (b != null) {
                    result.addAll(b);
                }
                return result;
            }
        }
        final List list = (List)this.byKind.get(kind);
        if (list == null) {
            return new ArrayList();
        }
        return new ArrayList(list);
    }
    
    public Collection all() {
        return new ArrayList(this.items);
    }
}
