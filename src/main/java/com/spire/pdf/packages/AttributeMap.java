package com.spire.pdf.packages;

public class AttributeMap implements ObjectStore2, Cloneable {
    private ItemCallback parent;
    private ItemTable2 values = new ItemTable2();

    public Object getOwnItem(int id) {
        return values.get(id);
    }

    @Override
    public ItemCallback getCallback() {
        return parent;
    }

    @Override
    public void setItem(int id, Object value) {
        values.put(id, value);
    }

    @Override
    public Object getItem(int id) {
        if (id == -1) {
            return null;
        }
        Object value = values.get(id);
        if (value != null) {
            return value;
        }
        // Fall back to the parent store when the item is not set locally
        if (getCallback() != null) {
            ObjectStore2 store = getCallback().getParent();
            if (store != null) {
                return store.getItem(id);
            }
        }
        return value;
    }

    @Override
    public void setCallback(ItemCallback value) {
        parent = value;
    }

    /** Whether the store holds a value of its own for the id (the parent store is not asked). */
    public boolean contains(int id) {
        return values.contains(id);
    }

    /** Drops the store's own value for the id; the parent's, if any, shows through again. */
    public void remove(int id) {
        values.remove(id);
    }

    public AttributeMap copy() {
        AttributeMap store = (AttributeMap)cloneObject();
        store.values = new ItemTable2(this.values);
        return store;
    }

    public Object cloneObject() {
        try {
            return clone();
        }
        catch(java.lang.CloneNotSupportedException e) {
            throw new java.lang.IllegalStateException(e);
        }
    }
}
