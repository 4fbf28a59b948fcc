/*
 * Holds an array of IndexedProperty entries and exposes them as labelled items; the segment list
 * is always empty.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class EntryList2 implements ItemSource2 {

    /**
     * Stays null after the no-argument constructor until setEntries runs, and attachParent and
     * getLabels iterate it directly.
     */
    private IndexedProperty[] entries;

    public void attachParent(ElementNode parent) {
        for (int i = 0; i < entries.length; i++) {
            // Positions start at 1, so the first entry is appended with 1.
            entries[i].appendTo(parent, i + 1);
        }
    }

    @Override
    public NamedProperty[] getLabels() {
        ArrayList values = new ArrayList<>();
        for (IndexedProperty entry : entries) {
            // Every entry gets the same label string.
            msArrayList.add(values, new NamedProperty(
                    SchemaNamespaces.decodeString(""),
                    entry));
        }
        return (NamedProperty[]) msArrayList.toArray(values, NamedProperty.class);
    }

    public void setEntries(IndexedProperty[] value) {
        this.entries = value;
    }

    public EntryList2() {
    }

    @Override
    public Attribute2[] getSegments() {
        return new Attribute2[0];
    }

    public EntryList2(short[] vals) {
        entries = new IndexedProperty[vals.length];
        for (int i = 0; i < vals.length; i++) {
            // Each short becomes PdfIntegerObject content in input order; an empty array gives no
            // entries.
            entries[i] = new IndexedProperty();
            entries[i].setContent(new PdfIntegerObject(vals[i]));
        }
    }

    public IndexedProperty[] getEntries() {
        return entries;
    }
}
