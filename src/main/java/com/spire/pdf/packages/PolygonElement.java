/*
 * Fill element that draws a polygon through an ordered list of points, using its pen and brush.
 * Constructors reject a null FloatPoint array and load the points through setPoints; the Point2D
 * constructors convert first and then delegate. getRectangle and drawContent both read from
 * getPathPoints, so they see the points as they stand at call time.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfFillElement;
import com.spire.pdf.graphics.PdfPen;

import java.awt.geom.Point2D;

public class PolygonElement extends PdfFillElement
{
  /**
   * Every constructor leaves this list non-null, which is why addPoint appends without a guard.
   * getPathPoints and setPoints still create the list if it is missing.
   */
  private List<FloatPoint> pointList;

  @Override
  public FloatRect getRectangle()
  {
    FloatRect localFloat = FloatRect.EMPTY.Clone();
    // With no points, the result is a clone of FloatRect.EMPTY.
    if (getPathPoints().length <= 0)
      return localFloat;
    FloatPoint[] arrayOfFloatPoint = getPathPoints();
    // The minimum and maximum start at the first point and widen with each later point. For (1,5),
    // (4,2) and (3,7), x runs from 1 to 4 and y from 2 to 7, giving a rectangle at (1,2) with
    // width 3 and height 5.
    float f1 = arrayOfFloatPoint[0].getX();float f2 = arrayOfFloatPoint[0].getX();
    float f3 = arrayOfFloatPoint[0].getY();float f4 = arrayOfFloatPoint[0].getY();
    for (int j = 1; j < arrayOfFloatPoint.length; j++)
    {
      FloatPoint localFloatPoint = arrayOfFloatPoint[j];
      f1 = Math.min(f1, localFloatPoint.getX());
      f2 = Math.max(f2, localFloatPoint.getX());
      f3 = Math.min(f3, localFloatPoint.getY());
      f4 = Math.max(f4, localFloatPoint.getY());
    }
    localFloat = new FloatRect(f1, f3, f2 - f1, f4 - f3);
    return localFloat;
  }

  @Override
  public void drawContent(PdfCanvas paramPdfCanvas)
  {
    // A null canvas throws NullPointerException before any point is read.
    if (paramPdfCanvas == null)
      throw new NullPointerException(KeyProvider2.getText(""));
    FloatPoint[] arrayOfFloatPoint = getPathPoints();
    Point2D[] arrayOfPoint2D = new Point2D[arrayOfFloatPoint.length];
    for (int j = 0; j < arrayOfFloatPoint.length; j++)
      arrayOfPoint2D[j] = FloatPoint.toPoint2D(arrayOfFloatPoint[j]);
    // Each point is converted to Point2D for drawPolygon, which also receives the current pen and
    // brush.
    paramPdfCanvas.drawPolygon(getPen(), getBrush(), arrayOfPoint2D);
  }

  public PolygonElement(PdfPen paramPdfPen, FloatPoint[] paramArrayOfFloatPoint)
  {
    super(paramPdfPen);
    if (paramArrayOfFloatPoint == null)
      throw new NullPointerException(TimeUnits.getText(""));
    setPoints(paramArrayOfFloatPoint);
  }

  public PolygonElement(PdfPen paramPdfPen, PdfBrush paramPdfBrush, FloatPoint[] paramArrayOfFloatPoint)
  {
    super(paramPdfPen, paramPdfBrush);
    if (paramArrayOfFloatPoint == null)
      throw new NullPointerException(TimeUnits.getText(""));
    setPoints(paramArrayOfFloatPoint);
  }

  public PolygonElement(FloatPoint[] paramArrayOfFloatPoint)
  {
    if (paramArrayOfFloatPoint == null)
      throw new NullPointerException(KeyProvider2.getText(""));
    setPoints(paramArrayOfFloatPoint);
  }

  public PolygonElement(PdfBrush paramPdfBrush, FloatPoint[] paramArrayOfFloatPoint)
  {
    super(paramPdfBrush);
    if (paramArrayOfFloatPoint == null)
      throw new NullPointerException(TimeUnits.getText(""));
    setPoints(paramArrayOfFloatPoint);
  }

  public PolygonElement()
  {
    // Starts with an empty point list; points are added later through setPoints or addPoint.
    this.pointList = new List<>();
  }

  public PolygonElement(PdfPen paramPdfPen, PdfBrush paramPdfBrush, Point2D[] paramArrayOfPoint2D)
  {
    // Converts the Point2D array first, so the null check is applied to the converted array.
    this(paramPdfPen, paramPdfBrush, FloatPoint.fromPoint2DArray(paramArrayOfPoint2D));
  }

  public PolygonElement(PdfPen paramPdfPen, Point2D[] paramArrayOfPoint2D)
  {
    this(paramPdfPen, FloatPoint.fromPoint2DArray(paramArrayOfPoint2D));
  }

  public PolygonElement(PdfBrush paramPdfBrush, Point2D[] paramArrayOfPoint2D)
  {
    this(paramPdfBrush, FloatPoint.fromPoint2DArray(paramArrayOfPoint2D));
  }

  public PolygonElement(Point2D[] paramArrayOfPoint2D)
  {
    this(FloatPoint.fromPoint2DArray(paramArrayOfPoint2D));
  }

  public void setPoints(FloatPoint[] paramArrayOfFloatPoint)
  {
    if (paramArrayOfFloatPoint == null)
      throw new NullPointerException(KeyProvider2.getText(""));
    if (this.pointList == null)
      this.pointList = new List<>();
    // Replaces the previous points instead of adding to them. The null check runs before the list
    // is touched, so a null argument leaves the old points in place.
    this.pointList.clear();
    this.pointList.addRange(paramArrayOfFloatPoint);
  }

  public FloatPoint[] getPathPoints()
  {
    if (this.pointList == null)
      this.pointList = new List<>();
    return this.pointList.toArray(new FloatPoint[0]);
  }

  public int getPointCount()
  {
    return getPathPoints().length;
  }

  public Point2D[] getPoints()
  {
    return FloatPoint.toPoint2DArray(getPathPoints());
  }

  public void addPoint(Point2D paramPoint2D)
  {
    addPoint(FloatPoint.fromPoint2D(paramPoint2D));
  }

  public void addPoint(FloatPoint paramFloatPoint)
  {
    this.pointList.add(paramFloatPoint);
  }
}
