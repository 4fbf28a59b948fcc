/*
 * Keeps signers in an ArrayList in the order they were added, so get and iteration return them in
 * that order; duplicates and nulls are kept as given.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The signers of signed data, in order (the .NET SignerInfoCollection).
 */
public class SignerInfoList implements Iterable<EnumItem> {
    private final List<EnumItem> items = new ArrayList<EnumItem>();

    public void add(EnumItem item) {
        items.add(item);
    }

    public EnumItem get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    public Iterator<EnumItem> iterator() {
        return items.iterator();
    }
}
