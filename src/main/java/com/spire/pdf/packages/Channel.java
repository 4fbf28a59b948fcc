/*
 * A fixed set of four named colour channels: blue, green, red and alpha, indexed 0 to 3 in that
 * order. Each instance pairs a display name, returned by toString, with its index, and the int and
 * String constants repeat each instance's value and name.
 */
package com.spire.pdf.packages;

public final class Channel
{
  public static final String BLUE_NAME = "Blue";
  public static Channel BLUE = new Channel(0, "Blue");
  public static final int BLUE_INDEX = 0;
  public static final String GREEN_NAME = "Green";
  public static Channel GREEN = new Channel(1, "Green");
  public static final int GREEN_INDEX = 1;
  public static final String RED_NAME = "Red";
  public static Channel RED = new Channel(2, "Red");
  public static final int RED_INDEX = 2;
  public static final String ALPHA_NAME = "Alpha";
  public static Channel ALPHA = new Channel(3, "Alpha");
  public static final int ALPHA_INDEX = 3;
  private String name;
  private int value;

  @Override
  public String toString()
  {
    return this.name;
  }

  public int getValue() {
    return this.value;
  }

  public Channel(int value, String name)
  {
    this.name = name;
    this.value = value;
  }
}
