package com.aspose.email.system.collections;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.HashMap;

/**
 * A non-generic map from non-null keys to values: a java.util.HashMap with the .NET-style
 * members.
 */
public class Hashtable extends HashMap<Object, Object> {
    public Hashtable() {
        super();
    }

    public Hashtable(int capacity) {
        super(capacity);
    }

    /**
     * The keyed members below route through this, so a null key throws ArgumentNullException. The
     * inherited HashMap methods skip this check.
     */
    private static Object check(Object key) {
        if (key == null) {
            throw new ArgumentNullException("key", "Key cannot be null.");
        }
        return key;
    }

    /**
     * Adds a key and its value.
     *
     * @throws ArgumentException when the key is already present
     */
    public void addItem(Object key, Object value) {
        // A duplicate key throws and leaves the stored value as it was.
        if (containsKey(check(key))) {
            throw new ArgumentException("Item has already been added. Key in dictionary: '" + key + "'");
        }
        put(key, value);
    }

    /**
     * Gets the value of a key, or null when it is missing.
     */
    public Object get_Item(Object key) {
        // A key mapped to null also gives null; use contains to tell the two apart.
        return get(check(key));
    }

    public void set_Item(Object key, Object value) {
        // Replaces the value of a present key instead of throwing.
        put(check(key), value);
    }

    public boolean contains(Object key) {
        return containsKey(check(key));
    }

    public void removeItem(Object key) {
        remove(check(key));
    }

    /**
     * Gets an object that can be used to synchronize access to the table: the table itself.
     */
    public Object getSyncRoot() {
        // HashMap takes no locks itself, so callers synchronize on this object.
        return this;
    }

    /**
     * Gives a Hashtable as a Java map: the same table.
     *
     * @param table the table
     * @return the map
     */
    public static java.util.Map<Object, Object> toJava(Hashtable table) {
        // No copy is made, so changes through the map show in the table.
        return table;
    }
}
