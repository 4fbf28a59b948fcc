/*
 * Holds two anchor type codes, 0 and 1, and maps each code to a name and an alternate name.
 * fromName maps a name back to its code and throws IllegalArgumentException when no name matches.
 */
package com.spire.pdf.packages;

// Converts between anchor type codes and their names.
public final class DmlChartUserShapeAnchorType
{
  public static final int COUNT = 2;
  public static final int ABSOLUTE = 1;
  public static final int RELATIVE = 0;
  
  public static String getTypeName(int dmlChartUserShapeAnchorType)
  {
    switch (dmlChartUserShapeAnchorType)
    {
    // Unknown codes fall through to the same name as code 0.
    case 1: 
      return NameStrings.firstName("");
    case 0: 
      return LabelStrings.secondName("");
    }
    return LabelStrings.secondName("");
  }
  
  /**
   * Pairs each code with the opposite string source from getTypeName; unknown codes fall back as
   * code 0 does.
   */
  public static String getAlternateName(int dmlChartUserShapeAnchorType)
  {
    switch (dmlChartUserShapeAnchorType)
    {
    case 1: 
      return LabelStrings.secondName("");
    case 0: 
      return NameStrings.firstName("");
    }
    return NameStrings.firstName("");
  }
  
  public static int fromName(String dmlChartUserShapeAnchorTypeName)
  {
    // A null name matches neither check, so it reaches the exception.
    if (NameStrings.firstName("").equals(dmlChartUserShapeAnchorTypeName)) {
      return 0;
    }
    if (LabelStrings.secondName("").equals(dmlChartUserShapeAnchorTypeName)) {
      return 1;
    }
    throw new IllegalArgumentException(NameStrings.firstName(""));
  }
  
  public static int[] values()
  {
    // The order follows the codes, and its length equals COUNT.
    return new int[] { 0, 1 };
  }
  
  private DmlChartUserShapeAnchorType() {}
}
