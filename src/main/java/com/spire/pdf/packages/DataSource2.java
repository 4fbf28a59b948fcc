/*
 * Declares a source that reports whether it has data and hands out a DataItem.
 */
package com.spire.pdf.packages;

public interface DataSource2 {
    DataItem getSource();
    boolean hasData();
}
