/*
 * Builds the Hashtable and ArrayList collections the crypto tables use, copies of lists, and
 * read-only dictionary views. The view wraps the given dictionary by reference and forwards
 * lookups, the key and value collections, the enumerator, size, synchronization and copyTo to it.
 * set_Item, addItem, removeItem and clear each throw UnsupportedOperationException instead.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IDictionaryEnumerator;
import com.spire.ms.System.Collections.IList;

/**
 * Makes the collections the crypto code keeps its tables in: hash tables, lists, copies and
 * read-only views.
 */
public final class DictionaryFactory {

    /** The line separator of the platform. */
    public static final String NEWLINE = System.lineSeparator();

    private DictionaryFactory() {
    }

    public static IDictionary newDictionary() {
        return new Hashtable();
    }

    public static IList newList() {
        return new ArrayList();
    }

    /** Gets a new list holding the elements of the list. */
    public static IList copyList(IList list) {
        // The new list is separate from the argument, so adding to or removing from one leaves the
        // other's length unchanged.
        return new ArrayList(list);
    }

    /** Gets a view of the dictionary that refuses changes. */
    public static IDictionary readOnly(IDictionary dictionary) {
        // The view keeps the dictionary itself rather than a copy, so changes made later through
        // the original reference show through the view.
        return new ReadOnlyDictionary(dictionary);
    }

    private static final class ReadOnlyDictionary implements IDictionary {
        private final IDictionary inner;

        ReadOnlyDictionary(IDictionary inner) {
            this.inner = inner;
        }

        /**
         * A new exception is built for each refused call, so every mutator fails with the same
         * type and message.
         */
        private static UnsupportedOperationException readOnlyError() {
            return new UnsupportedOperationException("the dictionary is read-only");
        }

        @Override
        public Object get_Item(Object key) {
            return inner.get_Item(key);
        }

        @Override
        public void set_Item(Object key, Object value) {
            throw readOnlyError();
        }

        @Override
        public void addItem(Object key, Object value) {
            throw readOnlyError();
        }

        @Override
        public boolean contains(Object key) {
            return inner.contains(key);
        }

        @Override
        public void removeItem(Object key) {
            throw readOnlyError();
        }

        @Override
        public void clear() {
            throw readOnlyError();
        }

        @Override
        public ICollection getKeys() {
            // Returns the wrapped dictionary's own key collection; this view adds no guard around
            // it.
            return inner.getKeys();
        }

        @Override
        public ICollection getValues() {
            return inner.getValues();
        }

        /**
         * Reports read-only regardless of the wrapped dictionary, since no change can pass through
         * this view.
         */
        @Override
        public boolean isReadOnly() {
            return true;
        }

        /**
         * Fixed size holds for the same reason: addItem and removeItem throw, so the count can
         * only change through the original dictionary.
         */
        @Override
        public boolean isFixedSize() {
            return true;
        }

        @Override
        public IDictionaryEnumerator iterator() {
            return inner.iterator();
        }

        @Override
        public int size() {
            return inner.size();
        }

        @Override
        public boolean isSynchronized() {
            return inner.isSynchronized();
        }

        @Override
        public Object getSyncRoot() {
            return inner.getSyncRoot();
        }

        @Override
        public void copyTo(ArrayUtil array, int index) {
            inner.copyTo(array, index);
        }
    }
}
