package com.spire.pdf;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The base of the document model's collections (pages' layers, fields, attachments, list items...):
 * the items, in order, that the collection's typed members add, find and remove.
 */
public class PdfCollection {
    private final ArrayList list = new ArrayList();

    public PdfCollection() {
    }

    /** How many items the collection holds. */
    public int getCount() {
        return list.size();
    }

    /** The items themselves. */
    public ArrayList getList() {
        // This is the live list, so changes made through it show in getCount and in the typed
        // members.
        return list;
    }
}
