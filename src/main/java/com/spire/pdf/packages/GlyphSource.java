/*
 * Declares the operations a glyph source offers: path extraction into PdfPath2 objects; bounds,
 * size and anchor queries as FloatPoint or FloatRect values; per-index rotation and glyph widths;
 * glyph lookup and counting; and scaling. It holds no state or behavior of its own.
 */
package com.spire.pdf.packages;

public abstract interface GlyphSource
{
  public abstract PdfPath2 extractRange(int start, int end);

  public abstract FloatPoint getBounds();

  public abstract TextLine getTextLine();

  public abstract FloatPoint getAnchor();

  public abstract int getPointCount();

  public abstract float getRotationAt(int index);

  public abstract float[] getGlyphWidths();

  public abstract int findGlyphIndex(int index);

  public abstract boolean containsChar(int index);

  public abstract void setBounds(FloatPoint point);

  public abstract FloatRect getTextRect();

  public abstract FloatPoint getComputedSize();

  public abstract PdfPath2 getDecoration(int index);

  public abstract FloatRect getBoundingRect();

  public abstract int countInRange(int start, int count);

  public abstract void setScale(float x, float y, boolean relative);

  public abstract PdfPath2 getOutline();

  public abstract GlyphInfo3 getGlyphInfo(int index);
}
