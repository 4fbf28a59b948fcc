package com.spire.pdf.graphics;

import java.util.EnumSet;

/**
 * Why a laid-out line of text ends and where it stands in its paragraph; a line's type is a set of
 * these. The values are bit flags: None is the empty set.
 */
public enum LineType
{
  /**
   * Powers of two, so a set fits one int; None is 0.
   */
  None(0),  New_Line_Break(1),  Layout_Break(2),  First_Paragraph_Line(4),  Last_Paragraph_Line(8);

  private int value;

  private LineType(int value)
  {
    this.value = value;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * The types whose bits are set in the value; None when none is.
   */
  public static EnumSet<LineType> fromValue(int value)
  {
    EnumSet<LineType> types = EnumSet.noneOf(LineType.class);
    for (LineType type : values()) {
      // None is skipped, as (value & 0) == 0 would match every value.
      if (type.value != 0 && (value & type.value) == type.value) {
        types.add(type);
      }
    }
    // Never empty: 0 gives {None}, 5 gives {New_Line_Break, First_Paragraph_Line}, and unknown
    // bits are dropped.
    if (types.isEmpty()) {
      types.add(None);
    }
    return types;
  }

  /**
   * The bit flags of a set of types.
   */
  public static int getLineTypeValue(EnumSet<LineType> types)
  {
    int value = 0;
    for (LineType type : types) {
      // None adds nothing, so {None} and the empty set both give 0.
      value |= type.value;
    }
    return value;
  }
}
