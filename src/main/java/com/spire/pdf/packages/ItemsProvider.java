/*
 * Supplies an array of data items to callers of this interface.
 */
package com.spire.pdf.packages;

public interface ItemsProvider {
    DataItem[] getItems();
}
