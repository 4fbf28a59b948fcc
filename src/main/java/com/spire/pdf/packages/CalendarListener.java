/*
 * Callback contract for a reset signal and for coded or ranged messages.
 */
package com.spire.pdf.packages;

public abstract interface CalendarListener
{
  public abstract void reset();

  public abstract void report(int code, String message);

  public abstract void reportRange(int start, int end, String message);
}
