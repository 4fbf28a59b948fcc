/*
 * Declares a single operation that combines three HandleValue arrays and returns an int.
 */
package com.spire.pdf.packages;

public abstract interface ArrayMerger
{
  public abstract int merge(HandleValue[] first, HandleValue[] second, HandleValue[] third);
}
