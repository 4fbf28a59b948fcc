package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A cell of a table row of the document model written to a word-processing file: the nodes it
 * holds (paragraphs and nested tables, each one {@link Visitable}) and the number of grid columns
 * it spans.
 */
public class Cell {
    private final ArrayList contents = new ArrayList();
    /**
     * The span starts at one column, and setColumnSpan keeps it at one or more.
     */
    private int columnSpan = 1;

    public ArrayList getContents() {
        return contents;
    }

    public int getColumnSpan() {
        return columnSpan;
    }

    public void setColumnSpan(int value) {
        // A zero or negative span is rejected and leaves the old value in place.
        if (value < 1) {
            throw new IllegalArgumentException("A cell spans one column at least.");
        }
        columnSpan = value;
    }
}
