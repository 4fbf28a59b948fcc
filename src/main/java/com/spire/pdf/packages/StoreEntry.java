/*
 * Pairs a TiffEntry with an int category and inserts such pairs into a dictionary keyed by the
 * entry's tag. store is the only way to build one, because the constructor and both setters are
 * private.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

public class StoreEntry {
    private int category;
    private TiffEntry entry;

    @Override
    public String toString() {
        // getValue gives null when no entry is set.
        return (String)VariantConverter.castTo(this.getValue(), String.class);
    }

    private void setCategory(int category) {
        this.category = category;
    }

    public int getCategory() {
        return this.category;
    }

    public TiffEntry getEntry() {
        return this.entry;
    }

    private StoreEntry() {
    }

    public static void store(Dictionary<Integer, StoreEntry> entries, TiffEntry entry, int category) {
        // A null entry is rejected before the dictionary is touched.
        if (null == entry) {
            throw new NullArgumentException("value");
        } else {
            int result = entry.getTag();
            // A category of -1 keeps the existing one, then falls back to the tag's default.
            if (category == -1) {
                if (entries.containsKey(result)) {
                    category = ((StoreEntry)entries.get_Item(result)).getCategory();
                } else if (TagInfoTable.tagCategory.containsKey(result)) {
                    category = (Integer)TagInfoTable.tagCategory.get_Item(result);
                } else {
                    category = 0;
                }
            }

            StoreEntry storeEntry = new StoreEntry();
            storeEntry.setEntry(entry);
            storeEntry.setCategory(category);
            // set_Item replaces any earlier pair under the same tag. Storing tag 5 twice keeps
            // only the second entry, which inherits the first one's category when given -1.
            entries.set_Item(entry.getTag(), storeEntry);
        }
    }

    private void setEntry(TiffEntry entry) {
        this.entry = entry;
    }

    public Object getValue() {
        Object result = null;
        if (this.getEntry() != null) {
            result = this.getEntry().getValue();
        }

        return result;
    }
}
