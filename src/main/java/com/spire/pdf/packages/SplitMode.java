package com.spire.pdf.packages;

/** How a view is split: not at all, into rows or into columns. */
public enum SplitMode {
    NONE, ROWS, COLUMNS
}
