/*
 * An interface for geometry that exposes scalar appearance values, builds points and finds a chart
 * series' points. It keeps rectangle-valued matrix and transform data. No call order is fixed
 * here, so each implementation defines it.
 */
package com.spire.pdf.packages;

public abstract interface Geometry
{
  public abstract float getScale();

  public abstract float getAngle();

  public abstract float getOpacity();

  public abstract FloatRect getMatrix();

  public abstract void setBounds(float x, float y, float width, float height);

  public abstract float getDepth();

  public abstract FloatPoint[] findPoints(ChartSeries series);

  public abstract FloatPoint createPoint(float x, float y);

  public abstract FloatRect getTransform();

  public abstract void reset();

  public abstract void clear();

  public abstract FloatPoint getPoint();

  public abstract void apply();

  public abstract int getCount();
}
