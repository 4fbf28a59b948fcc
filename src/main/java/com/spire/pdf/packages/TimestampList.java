package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The recipients of enveloped data, in order (the .NET RecipientInfoCollection).
 */
public class TimestampList implements Iterable<AbstractSource> {
    /**
     * Recipients stay in the order they were added; duplicates and nulls are kept.
     */
    private final List<AbstractSource> items = new ArrayList<AbstractSource>();

    public void add(AbstractSource item) {
        items.add(item);
    }

    public Iterator<AbstractSource> iterator() {
        return items.iterator();
    }
}
