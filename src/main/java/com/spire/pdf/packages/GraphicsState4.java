/*
 * Declares the mutable graphics state used while drawing. It covers visibility, opacity, the
 * current transform matrix, clipping, fill and stroke colours, line width, cap, miter limit and
 * dash settings, and text state: colour, character and word spacing, horizontal scale, font,
 * style, render mode and text matrix. The state is also deep-cloneable and disposable through its
 * parent interfaces. Opacity and clip mode are read-only here, word spacing is write-only, and
 * render mode is read as getRenderMode but written as setTextRenderMode.
 */
package com.spire.pdf.packages;

public abstract interface GraphicsState4
  extends DeepCloneable, Disposable
{
  public abstract boolean isVisible();
  
  public abstract void setVisible(boolean visible);
  
  public abstract float getOpacity();
  
  public abstract AffineMatrix getMatrix();
  
  public abstract void setMatrix(AffineMatrix matrix);
  
  public abstract PathGeometry2 getClipMode();
  
  public abstract GraphicsPath2 getClipPath();
  
  public abstract void setClipPath(GraphicsPath2 clipPath);
  
  public abstract Color3 getFillColor();
  
  public abstract void setFillColor(Color3 fillColor);
  
  public abstract Color2 getStrokeColor();
  
  public abstract void setStrokeColor(Color2 strokeColor);
  
  /**
   * The dash is exposed in two forms: a float array here and a FloatProcessor pattern below, each
   * with its own getter and setter.
   */
  public abstract float[] getDashArray();
  
  public abstract void setDashArray(float[] dashArray);
  
  public abstract float getLineWidth();
  
  public abstract void setLineWidth(float lineWidth);
  
  public abstract int getLineCap();
  
  public abstract void setLineCap(int lineCap);
  
  public abstract double getMiterLimit();
  
  public abstract void setMiterLimit(double miterLimit);
  
  public abstract FloatProcessor getDashPattern();
  
  public abstract void setDashPattern(FloatProcessor pattern);
  
  public abstract void setTextColor(Color2 textColor);
  
  public abstract Color2 getTextColor();
  
  public abstract void setCharSpacing(float charSpacing);
  
  public abstract float getCharSpacing();
  
  public abstract void setWordSpacing(float wordSpacing);
  
  public abstract void setHorizontalScale(float scale);
  
  public abstract float getHorizontalScale();
  
  public abstract TransformablePaint getFont();
  
  public abstract void setFont(TransformablePaint font);
  
  public abstract Checkable getFontStyle();
  
  public abstract void setFontStyle(Checkable style);
  
  public abstract int getRenderMode();
  
  public abstract void setTextRenderMode(int mode);
  
  /**
   * The text matrix is a FloatProcessor, separate from the AffineMatrix returned by getMatrix.
   */
  public abstract void setTextMatrix(FloatProcessor matrix);
  
  public abstract FloatProcessor getTextMatrix();
  
  public abstract PdfNode getTextState();
}
