/*
 * Supplies a ByteSource to callers through a single getter method.
 */
package com.spire.pdf.packages;

public interface ByteSourceProvider {
    ByteSource getSource();
}
