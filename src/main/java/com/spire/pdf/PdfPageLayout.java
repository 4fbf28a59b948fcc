package com.spire.pdf;

/**
 * How a viewer lays out the pages when the document is opened (the PageLayout entry of the catalog).
 */
public enum PdfPageLayout
{
  /**
   * Declaration order matters: each value equals the ordinal, which getPageLayoutFromValue and
   * callers of getValue depend on.
   */
  Single_Page(0, "SinglePage"),
  One_Column(1, "OneColumn"),
  Two_Column_Left(2, "TwoColumnLeft"),
  Two_Column_Right(3, "TwoColumnRight"),
  Two_Page_Left(4, "TwoPageLeft"),
  Two_Page_Right(5, "TwoPageRight");

  private int value;
  private String name;

  private PdfPageLayout(int value, String name)
  {
    this.value = value;
    this.name = name;
  }

  public int getValue()
  {
    return this.value;
  }

  /** The PDF name of the layout. */
  public String getName()
  {
    return this.name;
  }

  /**
   * Linear search over the six layouts; any value outside 0 to 5 throws IllegalArgumentException.
   */
  public static PdfPageLayout getPageLayoutFromValue(int value)
  {
    for (PdfPageLayout layout : values()) {
      if (layout.value == value) {
        return layout;
      }
    }
    throw new IllegalArgumentException("No page layout for value " + value);
  }

  /**
   * Returns its argument unchanged, null included.
   */
  public static PdfPageLayout getPageLayoutFromValue(PdfPageLayout value)
  {
    return value;
  }
}
