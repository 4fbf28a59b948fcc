package com.spire.pdf.graphics;

import java.util.EnumSet;

/**
 * One laid-out line of text: its text, its width and its line type.
 */
public class LineInfo
{
  private String text;
  private float width;
  /**
   * Starts as {None} rather than empty, matching fromValue, which never returns an empty set.
   */
  private EnumSet<LineType> lineType = EnumSet.of(LineType.None);

  public String getText()
  {
    return this.text;
  }

  public void setText(String value)
  {
    this.text = value;
  }

  public float getWidth()
  {
    return this.width;
  }

  public void setWidth(float value)
  {
    this.width = value;
  }

  public EnumSet<LineType> getLineType()
  {
    return this.lineType;
  }

  public void setLineType(EnumSet<LineType> value)
  {
    // Stored as given; a null or empty set is not turned into {None}.
    this.lineType = value;
  }
}
