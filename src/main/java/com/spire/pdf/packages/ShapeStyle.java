/*
 * An interface for a shape's drawing style: alignment-based position, stroke and fill switches,
 * line width and miter limit, and access to its fill node and paint. No order of calls is fixed
 * here.
 */
package com.spire.pdf.packages;

public abstract interface ShapeStyle
{
  public abstract void setPosition(Alignment alignment, double x, double y);

  public abstract double getOffsetX();

  public abstract void setStroked(boolean stroked);

  public abstract double getLineWidth();

  public abstract void setLineWidth(double width);

  public abstract ContentNode getFill();

  public abstract void setFilled(boolean filled);

  public abstract boolean isStroked();

  public abstract boolean isFilled();

  public abstract PaintValue getPaint();

  public abstract void setMiterLimit(double limit);

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    static String decodeString(String s) {
        return "";
    }
}
