package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A store over a fixed list of items (certificates, attribute certificates, revocation lists):
 * it gives the items a selector matches, or all of them for no selector.
 */
public class ListElementSource implements ElementSource {
    private final List items;

    public ListElementSource(Collection items) {
        // The items are copied, so later changes to the given collection do not show here; a null
        // collection throws.
        this.items = new ArrayList(items);
    }

    @Override
    public Collection collect(KeyMaterial selector) {
        if (selector == null) {
            // A fresh list comes back on each call, so callers may change it.
            return new ArrayList(items);
        }
        List matches = new ArrayList();
        for (Object item : items) {
            if (selector.matches(item)) {
                matches.add(item);
            }
        }
        return matches;
    }
}
