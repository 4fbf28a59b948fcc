package com.spire.pdf.packages;

public abstract interface GlyphSource
{
  public abstract PdfPath2 getSubrange(int start, int end);

  public abstract FloatPoint getEndPoint();

  public abstract TextLine getBounds();

  public abstract FloatPoint getLocation();

  public abstract int getCount();

  public abstract float getValue(int index);

  public abstract float[] getCoordinates();

  public abstract int getType(int index);

  public abstract boolean isClosed(int index);

  public abstract void addPoint(FloatPoint point);

  public abstract FloatRect getTransform();

  public abstract FloatPoint getStartPoint();

  public abstract PdfPath2 getSubpath(int index);

  public abstract FloatRect getInverseTransform();

  public abstract int findIndex(int start, int count);

  public abstract void setAnchor(float x, float y, boolean relative);

  public abstract PdfPath2 getExtent();

  public abstract GlyphInfo3 getSegment(int index);
}
