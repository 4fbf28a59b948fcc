/*
 * One abstract int-to-int method, so a lambda can implement it.
 */
package com.spire.pdf.packages;

public interface IntMapper {
    public int apply(int v);
}
