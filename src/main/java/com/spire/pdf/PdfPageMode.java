package com.spire.pdf;

/**
 * What a viewer shows beside the pages when the document is opened (the PageMode entry of the
 * catalog). A class rather than an enum so that {@link #valueOf(String)} can read the PDF names.
 */
public final class PdfPageMode
{
  /**
   * These constants must stay declared above VALUES, because static fields initialise in textual
   * order and VALUES would otherwise hold nulls.
   */
  public static final PdfPageMode Use_None = new PdfPageMode("UseNone", 0);
  public static final PdfPageMode Use_Outlines = new PdfPageMode("UseOutlines", 1);
  public static final PdfPageMode Use_Thumbs = new PdfPageMode("UseThumbs", 2);
  public static final PdfPageMode Full_Screen = new PdfPageMode("FullScreen", 3);
  public static final PdfPageMode Use_OC = new PdfPageMode("UseOC", 4);
  public static final PdfPageMode Use_Attachments = new PdfPageMode("UseAttachments", 5);

  private static final PdfPageMode[] VALUES = { Use_None, Use_Outlines, Use_Thumbs, Full_Screen, Use_OC, Use_Attachments };

  private final String name;
  private final int value;

  private PdfPageMode(String name, int value)
  {
    this.name = name;
    this.value = value;
  }

  /** The PDF name of the mode. */
  public String getName()
  {
    return this.name;
  }

  public int getValue()
  {
    return this.value;
  }

  /**
   * Returns a clone, so callers cannot reorder or overwrite the shared VALUES array.
   */
  public static PdfPageMode[] values()
  {
    return VALUES.clone();
  }

  /** The mode with the given PDF name (or constant name, as Use_None). */
  public static PdfPageMode valueOf(String name)
  {
    for (PdfPageMode mode : VALUES) {
      // The second test drops underscores, so "Use_None" finds "UseNone". A null name throws
      // NullPointerException, and an unknown one throws IllegalArgumentException.
      if (mode.name.equals(name) || mode.name.equals(name.replace("_", ""))) {
        return mode;
      }
    }
    throw new IllegalArgumentException("No page mode named " + name);
  }

  @Override
  public String toString()
  {
    return this.name;
  }
}
