package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IList;

/**
 * Makes the lists and dictionaries that the crypto and certificate code keeps, and copies and
 * read-only views of collections.
 */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    public static IDictionary createDictionary() {
        return new Hashtable();
    }

    public static IList createList() {
        return new ArrayList();
    }

    public static IList createList(int capacity) {
        return new ArrayList(capacity);
    }

    /**
     * Same as createList(): a new, empty ArrayList.
     */
    public static IList newList() {
        return new ArrayList();
    }

    /**
     * A new list holding the items of the collection.
     */
    public static IList copyToList(ICollection collection) {
        return new ArrayList(collection);
    }

    /**
     * A copy of the collection; null stays null.
     */
    public static ICollection copy(ICollection collection) {
        // A null collection is let through as null rather than copied.
        return collection == null ? null : new ArrayList(collection);
    }

    /**
     * A read-only list of the items of the collection.
     */
    public static IList asList(ICollection collection) {
        // Wraps a new list filled from the collection, not the collection itself.
        return ArrayList.readOnly(new ArrayList(collection));
    }

    /**
     * An empty read-only collection.
     */
    public static ICollection emptyCollection() {
        // A new list on every call, and read-only, so it stays empty.
        return ArrayList.readOnly(new ArrayList());
    }

    /**
     * The exception for an operation that the object's state does not allow.
     */
    public static RuntimeException createException(String message) {
        // Returns the exception without throwing it; callers throw it themselves.
        return new IllegalStateException(message);
    }
}
