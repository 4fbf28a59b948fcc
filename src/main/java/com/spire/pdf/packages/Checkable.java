/*
 * Exposes a FloatProcessor header plus validity and emptiness checks.
 */
package com.spire.pdf.packages;

public abstract interface Checkable
{
  public abstract FloatProcessor getHeader();
  
  public abstract boolean isValid();
  
  public abstract boolean isEmpty();
}
