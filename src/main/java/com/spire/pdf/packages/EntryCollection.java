/*
 * Keeps Cookie entries in a list: addOrReplace and addAll overwrite an entry with the same
 * version, domain, name and path in place and append anything new. Two strings count as matching
 * when StringHelper.indexOfFlagEngine, given true and the cached invariant context, returns 0.
 * sortEntries orders the list with sortOrder, and getEntries hands out the backing list itself, so
 * changes made through it are changes to this collection.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;
import com.spire.ms.System.Collections.IList;

import java.util.Comparator;
import java.util.Iterator;

@AnnotationMarker
public class EntryCollection implements ICollection, IEnumerable  {
    // longer domains (ignoring a leading dot) first, then longer paths
    public static Comparator<Cookie> sortOrder = new Comparator<Cookie>() {
        @Override
        public int compare(Cookie x, Cookie y) {
            // A null on either side compares as equal, which leaves its position to the sort.
            if (x == null || y == null)
                return 0;

            // Example: x ".ab.cd" counts 5 and y "x.ab.cd" counts 7, so the result is 2 and y
            // sorts before x.
            int primaryDiff = y.getDomain().length() - (y.getDomain().charAt(0) == '.' ? 1 : 0) - (x.getDomain().length() - (x.getDomain().charAt(0) == '.' ? 1 : 0));
            if (primaryDiff == 0) {
                return y.getPath().length() - x.getPath().length();
            }
            return primaryDiff;
        }
    };
    private List<Cookie> entries;

    public EntryCollection() {
        this.entries = new List<Cookie>();
    }

    /**
     * Returns the first entry in list order whose name matches, or null when none does.
     */
    public Cookie findByName(String name) {
        for (Cookie entry : this.entries) {
            if (0 == StringHelper.indexOfFlagEngine(entry.getName(),name,true,ContextHolder.getCachedInvariant())) {
                return entry;
            }
        }
        return null;
    }

    @Override
    public int size() {
        return entries.size();
    }

    public Cookie getEntry(int index) {
        // Valid indexes run from 0 to size() - 1; anything else throws.
        if (index < 0 || index >= this.entries.size()) {
            throw new ArgumentOutOfRangeException2("");
        }
        return this.entries.get_Item(index);
    }

    public void copyEntries(Cookie[] array, int index) {
        this.entries.copyToTArray(array, index);
    }

    public boolean isReadOnly() {
        return true;
    }

    public void addOrReplace(Cookie entry) {
        if (entry == null) {
            throw new NullArgumentException(ResourceStrings.decode(""));
        } else {
            // indexOf finds the latest entry with the same version, domain, name and path.
            int idx = this.indexOf(entry);
            if (idx == -1) {
                this.entries.addItem(entry);
            } else {
                // Replacing keeps the old entry's position, so the list only grows at its end.
                this.entries.set_Item(idx, entry);
            }
        }
    }

    @Override
    public IEnumerator iterator() {
        return entries.iterator();
    }

    @Override
    public void copyTo(ArrayUtil array, int index) {
        ((IList)VariantConverter.castTo(this.entries, IList.class)).copyTo(array, index);
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }

    public void addAll(EntryCollection values) {
        if (values == null) {
            throw new NullArgumentException(DateFormatCode.getCode(""));
        } else {
            // Each incoming entry goes through addOrReplace, so duplicates inside values collapse
            // and the later one wins.
            Iterator iterator = values.iterator();

            while(iterator.hasNext()) {
                Cookie entry = (Cookie)iterator.next();
                this.addOrReplace(entry);
            }
        }
    }

    private int indexOf(Cookie entry) {
        String entryName = entry.getName();
        String entryDomain = entry.getDomain();
        String entryPath = entry.getPath();
        // Scans from the end, so when several entries match, the highest index is returned.
        int i = this.entries.size() - 1;

        while(i >= 0) {
            Cookie item = this.entries.get_Item(i);
            if (item.getVersion() == entry.getVersion() && 0 == StringHelper.indexOfFlagEngine(entryDomain, item.getDomain(), true,ContextHolder.getCachedInvariant()) && 0 == StringHelper.indexOfFlagEngine(entryName, item.getName(), true,ContextHolder.getCachedInvariant()) && 0 == StringHelper.indexOfFlagEngine(entryPath, item.getPath(), true,ContextHolder.getCachedInvariant())) {
                return i;
            }
            --i;
        }

        return -1;
    }

    public void sortEntries() {
        // An empty list is left alone rather than sorted.
        if (entries.size() > 0) {
            entries.sort(sortOrder);
        }
    }

    public IGenericList<Cookie> getEntries() {
        return this.entries;
    }
}
