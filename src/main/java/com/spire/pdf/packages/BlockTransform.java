/*
 * Declares operations to clear, enable, reset and bulk-copy rows of byte blocks between
 * two-dimensional arrays.
 */
package com.spire.pdf.packages;

public interface BlockTransform {
    void clear();

    void setEnabled(boolean enabled);

    void reset();

    void copyBlocks(byte[][] source, int sourceOffset, byte[][] target, int targetOffset, int count);
}
