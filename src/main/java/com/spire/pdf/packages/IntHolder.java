/*
 * Holds a single int that setValue overwrites and getCount reads back; until the first setValue it
 * is zero.
 */
package com.spire.pdf.packages;

@ClassMarker
public class IntHolder implements Counter
{
  private int value;

  public IntHolder()
  {
  }

  @Override
  public int getCount() {
    return value;
  }
  @Override
  public int getValue() {
    return 11;
  }
  @Override
  public void setValue(int value) {
    this.value = value;
  }
}
