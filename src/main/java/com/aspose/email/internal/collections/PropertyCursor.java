package com.aspose.email.internal.collections;

import com.aspose.email.system.exceptions.InvalidOperationException;

import java.util.List;

/**
 * A cursor that takes the items of a list from its end: the list is given in reverse order,
 * so the current item is the last one and moving on removes it.
 */
public class PropertyCursor<T> {
    private final List<?> items;

    public PropertyCursor(List<?> items) {
        // The list is kept, not copied, so moveNext removes items from the caller's list and
        // size() shrinks as the cursor moves on.
        this.items = items;
    }

    /**
     * Gets the number of items not yet passed.
     */
    public int size() {
        return items.size();
    }

    /**
     * Gets the current item.
     */
    @SuppressWarnings("unchecked")
    public T current() {
        if (items.isEmpty()) {
            throw new InvalidOperationException("No current item.");
        }
        // The last element is the current one because the list arrives reversed.
        return (T) items.get(items.size() - 1);
    }

    /**
     * Passes the current item.
     */
    public void moveNext() {
        if (items.isEmpty()) {
            throw new InvalidOperationException("No current item.");
        }
        items.remove(items.size() - 1);
    }
}
