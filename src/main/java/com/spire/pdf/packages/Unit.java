package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * The counted items of a style as ModelLookups.findCounts gives them: the value tokens in their
 * order. DEFAULT holds none.
 */
public final class Unit {
    /** The value with no items. */
    public static final Unit DEFAULT = new Unit(new List<Token>());

    private final IGenericList<Token> items;

    private Unit(IGenericList<Token> items) {
        // The list is kept as given. Every empty result shares DEFAULT's list.
        this.items = items;
    }

    public static Unit of(IGenericList<Token> items) {
        // Null and empty lists both give DEFAULT, so items is never null.
        return items == null || items.size() == 0 ? DEFAULT : new Unit(items);
    }

    public IGenericList<Token> getItems() {
        return items;
    }

    /** How many items there are. */
    public int size() {
        return items.size();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // Texts are joined by single spaces, with none before the first item or after the
            // last.
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(items.get_Item(i).getText());
        }
        return sb.toString();
    }
}
