package com.spire.pdf.packages;

public final class PieTypes
{
  /**
   * Pie of pie type.
   */
  public static final int PIE_OF_PIE = 1;

  /**
   * Bar of pie type.
   */
  public static final int BAR_OF_PIE = 2;

  /**
   * Pie type.
   */
  public static final int PIE = 0;

  
  private PieTypes() {
	  
  }


  /**
   * Gets the pie type name of the specified index.
   *
   * @param ofPieType the specified index
   * @return pie type name
   */
  public static String getPieTypeName(int ofPieType) {
    switch (ofPieType) {
      case PIE_OF_PIE:
        return StringDecoder.unscrambleText("");
      case PIE:
        return LabelDecoder.decode("");
      default:
        return LabelDecoder.decode("");
    }
  }

  /**
   * Gets the alternate pie type name of the specified pie type.
   *
   * @param ofPieType the specified index
   * @return pie type name
   */
  public static String getAlternatePieTypeName(int ofPieType) {
    switch (ofPieType) {
      case PIE_OF_PIE:
        return LabelDecoder.decode("");
      case PIE:
      default:
        return StringDecoder.unscrambleText("");
    }
  }

  /**
   * Gets the pie type values.
   *
   * @return the pie type values
   */
  public static int[] getPieTypeValues() {
    return new int[] {PIE, PIE_OF_PIE};
  }

  /**
   * Parse the pie type from text.
   *
   * @param ofPieTypeName the pie type name
   * @return the pie type
   */
  public static int parsePieType(String ofPieTypeName) {
    if (LabelDecoder.decode("").equals(ofPieTypeName)) {
      return PIE;
    } else if (StringDecoder.unscrambleText("").equals(ofPieTypeName)) {
      return PIE_OF_PIE;
    } else {
      throw new IllegalArgumentException(
          LabelDecoder.decode(""));
    }
  }
}
