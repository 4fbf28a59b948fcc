/*
 * Holds an int key and an object reference, set only by the constructor.
 */
package com.spire.pdf.packages;

public final class KeyValuePair2
{
  public int getKey()
  {
    return this.key;
  }

  public Object getValue()
  {
    return this.value;
  }

  private Object value = null;
  private int key = 0;

  public KeyValuePair2(int key, Object value)
  {
    this.key = key;
    this.value = value;
  }
}
