/*
 * Operators are kept in an ArrayList in insertion order. Each paired name (add and record, get and
 * getElement, size and getCount, clear and clearItems) does the same thing.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The operators of a content stream, in the order in which they were read or recorded.
 */
public class ContentRecorder implements Iterable<ContentOperator> {
    private final ArrayList<ContentOperator> operators = new ArrayList<ContentOperator>();

    public ContentRecorder() {
    }

    public void add(ContentOperator operator) {
        operators.add(operator);
    }

    public void record(ContentOperator operator) {
        add(operator);
    }

    /**
     * An index below 0 or at or past size() throws IndexOutOfBoundsException.
     */
    public ContentOperator get(int index) {
        return operators.get(index);
    }

    public ContentOperator getElement(int index) {
        return get(index);
    }

    public int size() {
        return operators.size();
    }

    public int getCount() {
        return operators.size();
    }

    public void clear() {
        operators.clear();
    }

    public void clearItems() {
        operators.clear();
    }

    @Override
    public Iterator<ContentOperator> iterator() {
        // This is the live list's own iterator, so adding operators while iterating makes it fail
        // on its next call.
        return operators.iterator();
    }
}
