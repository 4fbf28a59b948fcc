/*
 * Predicate deciding whether a given ErrorDescriptor is accepted.
 */
package com.spire.pdf.packages;

public abstract interface ReadableFilter
{
  public abstract boolean accept(ErrorDescriptor descriptor);
}
