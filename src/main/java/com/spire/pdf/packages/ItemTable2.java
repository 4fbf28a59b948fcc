package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * The values an {@link AttributeMap} holds itself, by item id. A copy holds
 * the same values and changes apart from the table it was made from.
 */
public class ItemTable2 {
    private final HashMap<Integer, Object> items;

    public ItemTable2() {
        this.items = new HashMap<Integer, Object>();
    }

    public ItemTable2(ItemTable2 other) {
        // Copies the map but not the values. A mutable value changed in place shows in both
        // tables.
        this.items = new HashMap<Integer, Object>(other.items);
    }

    /** The value set for the id, or null when none is. */
    public Object get(int id) {
        // A stored null also reads as null. Use contains to tell it apart from an id that was
        // never set.
        return items.get(id);
    }

    public void put(int id, Object value) {
        items.put(id, value);
    }

    /** Whether a value is set for the id here. */
    public boolean contains(int id) {
        return items.containsKey(id);
    }

    public void remove(int id) {
        items.remove(id);
    }
}
