/*
 * An abstract base whose subclasses each build an OffsetStream handler when asked.
 */
package com.spire.pdf.packages;

public abstract class AbstractStreamBinding {
   public abstract OffsetStream createHandler();
}
