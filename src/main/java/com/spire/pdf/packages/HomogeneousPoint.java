/*
 * A point with four float components (x, y, z, w), tagged with the COORDINATE4 token type when it
 * is built. No setters exist, so the values stay as given to the constructor.
 */
package com.spire.pdf.packages;

public class HomogeneousPoint extends ObjectHolder2
{
  /**
   * The fields are declared as x, w, z, y. The constructor and toString both use x, y, z, w order.
   */
  private float xCoord;
  private float wCoord;
  private float zCoord;
  private float yCoord;

  public float getXCoord()
  {
    return this.xCoord;
  }

  public float getYCoord()
  {
    return this.yCoord;
  }

  public HomogeneousPoint(float x, float y, float z, float w)
  {
    super(TokenType.COORDINATE4);
    this.xCoord = x;
    this.yCoord = y;
    this.zCoord = z;
    this.wCoord = w;
  }

  public float getZCoord() {
    return this.zCoord;
  }

  @Override
  public String toString()
  {
    // Formats with Operand2.DEFAULT_CULTURE, not the current locale, passing the components boxed
    // in x, y, z, w order.
    return StringHelper.formatWith(Operand2.DEFAULT_CULTURE, ResourceStrings.decode(""), Float.valueOf(getXCoord()), Float.valueOf(getYCoord()), Float.valueOf(getZCoord()), Float.valueOf(getWCoord()));
  }

  public float getWCoord()
  {
    return this.wCoord;
  }
}
