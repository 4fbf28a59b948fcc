package com.spire.pdf.packages;

import com.spire.ms.System.Collections.SortedList;

import java.util.Comparator;

/**
 * Entries of a package keyed by name (part names, relationship ids, relationship targets), kept in
 * name order. Names are compared with case or, as part names are, without it.
 */
public class PartTable extends SortedList {

    public PartTable(boolean caseSensitive) {
        // A null comparator leaves the list's default ordering, used for case-sensitive names. The
        // casts pick the comparator constructor.
        super(caseSensitive ? (Comparator) null : (Comparator) String.CASE_INSENSITIVE_ORDER);
    }
}
