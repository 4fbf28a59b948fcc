/*
 * Reads and writes a body made of two runs of items whose element format is left to subclasses.
 * The run lengths are derived from the declared total length and the count. Writing emits every
 * leading item and then every trailing item, in list order. The stored lists are the only state
 * shared between reading and writing.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * Both lists start empty; readContent appends to them without clearing, so reading twice
 * accumulates items.
 */
public abstract class CountedItemList extends StreamContent {
    public long totalLength;
    private long count;
    public ArrayList leadingItems;
    public ArrayList trailingItems;

    public CountedItemList(long totalLength) {
        leadingItems = new ArrayList();
        trailingItems = new ArrayList();
        this.totalLength = totalLength;
    }

    public CountedItemList() {

        leadingItems = new ArrayList();
        trailingItems = new ArrayList();
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        long numOfBytePerValue = 4;
        // The local shadows the field. With totalLength 24 and count 4, (24-4)/(4+4) truncates to
        // 2, so 3 leading and 2 trailing items are read. The field must be set before reading,
        // since the no-argument constructor leaves it at 0.
        long totalLength = (this.totalLength - numOfBytePerValue) / (numOfBytePerValue + getCount());
        for (long i = 0; i < totalLength + 1; i++) {
            msArrayList.add(leadingItems, readLeadingItem(reader));
        }
        // With a count of 0 no trailing items are read, although one more leading item than the
        // quotient is still read.
        if (getCount() > 0) {
            for (long i = 0; i < totalLength; i++) {
                msArrayList.add(trailingItems, readTrailingItem(reader));
            }
        }
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // Leading items are written before trailing items, matching the order readContent consumes
        // them.
        Iterator leadingIterator = ((Iterable) leadingItems).iterator();
        while (leadingIterator.hasNext()) {
            writeLeadingItem(writer, leadingIterator.next());
        }
        Iterator trailingIterator = ((Iterable) trailingItems).iterator();
        while (trailingIterator.hasNext()) {
            writeTrailingItem(writer, trailingIterator.next());
        }
    }

    public abstract Object readLeadingItem(ByteStreamReader reader);

    public abstract Object readTrailingItem(ByteStreamReader reader);

    public abstract void writeLeadingItem(PdfWriter2 writer, Object item);

    public abstract void writeTrailingItem(PdfWriter2 writer, Object item);

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setCaption(String caption) {
    }
}
