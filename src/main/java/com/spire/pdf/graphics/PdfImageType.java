package com.spire.pdf.graphics;

/**
 * The kind of image a page is rendered to: a raster bitmap or a vector metafile.
 */
public enum PdfImageType
{
  /**
   * A bitmap is fixed at the resolution it is rendered at, while a metafile keeps vector drawing
   * commands.
   */
  Bitmap,
  Metafile
}
