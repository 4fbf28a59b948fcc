/*
 * Converts lengths, points, sizes and rectangles between pixels and the PdfGraphicsUnit units, at
 * a resolution fixed when an instance is built. The dpi fills a table of pixels-per-unit factors.
 * A value is multiplied by its factor to reach pixels and divided by it to leave them, and a
 * unit-to-unit conversion passes through pixels. The point, size and rectangle methods unwrap the
 * java.awt.geom type, convert each coordinate on its own, and wrap the result again.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.PdfGraphics;

import java.awt.Toolkit;
import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class PdfUnitConvertor
{
  /** The resolution an image that states none is taken to have, 96 dots per inch. */
  public static final float DEFAULT_HORIZONTAL_DPI = 96.0F;
  public static final float DEFAULT_VERTICAL_DPI = 96.0F;
  
  public float convertFromPixels(float value, PdfGraphicsUnit units)
  {
    // Divides by the factor stored at the unit's integer value. At 96 dpi the dpi / 72.0 slot
    // holds 1.333..., so 96 pixels become 72.0. A unit value outside the seven slots throws
    // ArrayIndexOutOfBoundsException.
    return (float)(value / this.unitFactors[units.getValue()]);
  }
  
  private FloatPoint pointFromPixels(FloatPoint point, PdfGraphicsUnit unit)
  {
    float newX = convertFromPixels(point.getX(), unit);
    float newY = convertFromPixels(point.getY(), unit);
    return new FloatPoint(newX, newY);
  }
  
  public Point2D convertPointFromPixels(Point2D point, PdfGraphicsUnit to)
  {
    return FloatPoint.toPoint2D(pointFromPixels(FloatPoint.fromPoint2D(point), to));
  }
  
  private FloatRect rectangleFromPixels(FloatRect rect, PdfGraphicsUnit unit)
  {
    float x = convertFromPixels(rect.getX(), unit);
    float y = convertFromPixels(rect.getY(), unit);
    float w = convertFromPixels(rect.getWidth(), unit);
    float h = convertFromPixels(rect.getHeight(), unit);
    return new FloatRect(x, y, w, h);
  }
  
  public Rectangle2D convertRectangleToPixels(Rectangle2D rect, PdfGraphicsUnit from)
  {
    return FloatRect.toRectangle2D(rectangleToPixels(FloatRect.fromRectangle2D(rect), from));
  }
  
  private FloatSize sizeFromPixels(FloatSize size, PdfGraphicsUnit unit)
  {
    float w = convertFromPixels(size.getWidth(), unit);
    float h = convertFromPixels(size.getHeight(), unit);
    return new FloatSize(w, h);
  }
  
  public Dimension2D convertSizeFromPixels(Dimension2D size, PdfGraphicsUnit unit)
  {
    return FloatSize.toDimension(sizeFromPixels(FloatSize.fromDimension(size), unit));
  }
  
  public float convertToPixels(float value, PdfGraphicsUnit units)
  {
    // Inverse of convertFromPixels; the double product is narrowed back to float.
    return (float)(value * this.unitFactors[units.getValue()]);
  }
  
  public float convertUnits(float value, PdfGraphicsUnit from, PdfGraphicsUnit to)
  {
    // The dpi cancels out on the way through pixels: at any resolution, 1 in the unit whose factor
    // is dpi becomes 72.0 in the unit whose factor is dpi / 72.0.
    return convertFromPixels(convertToPixels(value, from), to);
  }
  
  private FloatRect rectangleToPixels(FloatRect rect, PdfGraphicsUnit unit)
  {
    float x = convertToPixels(rect.getX(), unit);
    float y = convertToPixels(rect.getY(), unit);
    float w = convertToPixels(rect.getWidth(), unit);
    float h = convertToPixels(rect.getHeight(), unit);
    return new FloatRect(x, y, w, h);
  }
  
  public Rectangle2D convertRectangleToUnit(Rectangle2D rect, PdfGraphicsUnit to)
  {
    return FloatRect.toRectangle2D(rectangleFromPixels(FloatRect.fromRectangle2D(rect), to));
  }
  
  private FloatSize sizeToPixels(FloatSize size, PdfGraphicsUnit unit)
  {
    float w = convertToPixels(size.getWidth(), unit);
    float h = convertToPixels(size.getHeight(), unit);
    return new FloatSize(w, h);
  }
  
  public Dimension2D convertSizeToPixels(Dimension2D size, PdfGraphicsUnit from)
  {
    return FloatSize.toDimension(sizeToPixels(FloatSize.fromDimension(size), from));
  }
  
  private FloatPoint pointToPixels(FloatPoint point, PdfGraphicsUnit unit)
  {
    float newX = convertToPixels(point.getX(), unit);
    float newY = convertToPixels(point.getY(), unit);
    return new FloatPoint(newX, newY);
  }
  
  public Point2D convertPointToPixels(Point2D point, PdfGraphicsUnit from)
  {
    return FloatPoint.toPoint2D(pointToPixels(FloatPoint.fromPoint2D(point), from));
  }
  
  /**
   * Codes 1 and 2 both give Pixel, 3 gives Point, 4 Inch, 5 Document and 6 Millimeter. Every other
   * code, including 0 and negatives, falls back to Point.
   */
  public static PdfGraphicsUnit unitFromCode(int code)
  {
    switch (code)
    {
    case 2: 
      return PdfGraphicsUnit.Pixel;
    case 1: 
      return PdfGraphicsUnit.Pixel;
    case 4: 
      return PdfGraphicsUnit.Inch;
    case 3: 
      return PdfGraphicsUnit.Point;
    case 6: 
      return PdfGraphicsUnit.Millimeter;
    case 5: 
      return PdfGraphicsUnit.Document;
    }
    return PdfGraphicsUnit.Point;
  }
  

  /**
   * Set only by initUnitFactors from a constructor, and not changed afterwards.
   */
  private double[] unitFactors;
  
  /**
   * Read once from the AWT toolkit in the static block. The field is public and mutable, so a
   * change affects only convertors built later with the no-argument constructor.
   */
  public static float screenDpi = 96.0F;
  
  public static float defaultDpi = 96.0F;
  
  public static float fallbackWidth;
  
  public static float fallbackHeight;
  
  static
  {
    try
    {
      // Toolkit throws HeadlessException, a runtime exception, when no display exists. The catch
      // then sets both values to 96.
      screenDpi = Toolkit.getDefaultToolkit().getScreenResolution();
      defaultDpi = Toolkit.getDefaultToolkit().getScreenResolution();
    }
    catch (Exception e)
    {
      screenDpi = 96.0F;
      defaultDpi = 96.0F;
    }
    fallbackWidth = 320.0F;
    fallbackHeight = 240.0F;
  }
  
  public PdfUnitConvertor(float dpi)
  {
    initUnitFactors(dpi);
  }
  
  public PdfUnitConvertor(PdfGraphics graphics)
  {
    // A null graphics is rejected up front; otherwise only its horizontal dpi sets the factors.
    if (graphics == null) {
      throw new NullPointerException("");
    }
    initUnitFactors(graphics.getDpiX());
  }
  
  public PdfUnitConvertor()
  {
    initUnitFactors(screenDpi);
  }
  
  // Pixels per unit, indexed by the PdfGraphicsUnit value.
  private void initUnitFactors(float dpi)
  {
    // At 96 dpi the slots are 37.795..., 16.0, 1.0, 1.333..., 96.0, 0.32 and 3.7795.... The slot
    // holding 1.0 leaves values unchanged in both directions.
    this.unitFactors = new double[] { dpi / 2.54D, dpi / 6.0D, 1.0D, dpi / 72.0D, dpi, dpi / 300.0D, dpi / 25.4D };
  }
}
