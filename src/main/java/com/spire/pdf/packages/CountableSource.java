/*
 * Extends Digest with an item count read through getCount.
 */
package com.spire.pdf.packages;

public interface CountableSource  extends Digest{
    public int getCount();
}
