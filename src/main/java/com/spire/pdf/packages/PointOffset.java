/*
 * An immutable pair of float offsets, created with a fixed token type, that prints itself as
 * formatted text.
 */
package com.spire.pdf.packages;

public class PointOffset
  extends ObjectHolder2
{
  private float offsetX;
  private float offsetY;
  
  public PointOffset(float offsetX, float offsetY)
  {
    super(TokenType.POINT_OFFSET);
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }
  
  /**
   * Single-value form: the Y offset defaults to 0, so new PointOffset(3f) equals the offsets (3,
   * 0).
   */
  public PointOffset(float offsetX)
  {
    this(offsetX, 0.0F);
  }
  
  public float getOffsetX()
  {
    return offsetX;
  }
  
  public float getOffsetY()
  {
    return offsetY;
  }
  
  @Override
  public String toString()
  {
    // Formats X as argument 0 and Y as argument 1 with the format from FloatGrid.defaultFormat,
    // under Operand2.DEFAULT_CULTURE rather than the current locale.
    return StringHelper.formatWith(Operand2.DEFAULT_CULTURE, FloatGrid.defaultFormat(""), new Object[] { Float.valueOf(getOffsetX()), Float.valueOf(getOffsetY()) });
  }
}
