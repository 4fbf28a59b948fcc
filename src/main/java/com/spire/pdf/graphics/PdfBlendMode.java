package com.spire.pdf.graphics;

/**
 * The blend modes of PDF transparency (ISO 32000-1, 11.3.5): how a painted colour combines with
 * the backdrop. Each constant's name is the name the graphics state's BM entry takes.
 */
public enum PdfBlendMode
{
  /**
   * toString gives these names, so renaming a constant changes the BM that setTransparency writes.
   */
  Normal,  Multiply,  Screen,  Overlay,  Darken,  Lighten,  ColorDodge,  ColorBurn,  HardLight,
  SoftLight,  Difference,  Exclusion,  Hue,  Saturation,  Color,  Luminosity
}
