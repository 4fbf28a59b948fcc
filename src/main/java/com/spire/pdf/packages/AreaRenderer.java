/*
 * Lays out the series of an area chart on a canvas. Without depth each series is a flat polygon
 * closed down to the axis. With depth it is a 3D shape built from projected faces. layout picks
 * one of two paths by plot mode: renderSeries stacks each series on the points of the series
 * before it, and renderAllSeries draws every series from the axis on its own. Both paths queue
 * label placements through addRenderers, and layout then draws drop lines, labels and trendlines.
 * The chart4 field supplies series, category count and flags to every method.
 */
package com.spire.pdf.packages;

public class AreaRenderer extends ChartSeriesRenderer
{
  /**
   * Builds the starting baseline for the stacking path: one point per category, at the X the plane
   * gives for the first series' category value and at the Y of the plane's origin point.
   */
  private FloatPoint[] computeXPoints(Geometry plane)
  {
    ChartSeries series = (ChartSeries) (chart4.getSeries().get(0));
    FloatPoint zero = plane.getPoint();
    FloatPoint[] ret = new FloatPoint[chart4.getCategoryCount()];
    for (int i = 0; i < chart4.getCategoryCount(); ++i)
    {
      float x = series.getCategoryValues().getPage(i).getWidth();
      FloatPoint bottom = plane.createPoint(x, 0);
      ret[i] = new FloatPoint(bottom.getX(), zero.getY());
    }
    return ret;
  }

  /**
   * Splits one series line at the axis into two edges of equal length. topPoints pulls any point
   * whose Y exceeds the axis Y onto the axis, and bottomPoints pulls any point below it. Both
   * lists get the same crossing points.
   */
  private void renderArea(ScatterPlane plane, ChartSeries series, FloatPoint[] upperPoints, RenderContext2 context, int depthIndex)
  {
    FloatPoint axisOrigin = plane.getPoint();
    // n points plus at most n-1 crossings gives a capacity of 2n-1; an empty array gives 0.
    int lineCount = upperPoints.length == 0?0:(upperPoints.length * 2 - 1);
    ObjectList topPoints = new ObjectList(lineCount);
    ObjectList bottomPoints = new ObjectList(lineCount);
    for (int index = 0; index < upperPoints.length; index++)
    {
      FloatPoint originPoint = upperPoints[index];

      FloatPoint topPoint = originPoint.getY() > axisOrigin.getY()?new FloatPoint(originPoint.getX(), axisOrigin.getY()):originPoint;
      FloatPoint bottomPoint = originPoint.getY() < axisOrigin.getY()? new FloatPoint(originPoint.getX(), axisOrigin.getY()):originPoint;

      topPoints.add(topPoint);
      bottomPoints.add(bottomPoint);

      if (index < upperPoints.length-1)
      {
        FloatPoint nextPoint = upperPoints[index+1];
        // A crossing is added only when the two Y values lie strictly on opposite sides of the
        // axis, so a point exactly on it adds none. With axis Y 0 and points (0,10) and (4,-10): x
        // = (0*-10 - 10*4 - 0) / -(10+10) = -40 / -20 = 2.
        boolean realize = (originPoint.getY() > axisOrigin.getY() && nextPoint.getY() < axisOrigin.getY()) || (originPoint.getY() < axisOrigin.getY() && nextPoint.getY() > axisOrigin.getY());
        if(realize)
        {
          // x where the segment between the two points crosses the axis line
          float x = (originPoint.getX() * nextPoint.getY() - originPoint.getY() * nextPoint.getX()
            - axisOrigin.getY() * (originPoint.getX() - nextPoint.getX())) / -(originPoint.getY() - nextPoint.getY());
          FloatPoint crossPoint = new FloatPoint(x, axisOrigin.getY());
          topPoints.add(crossPoint);
          bottomPoints.add(crossPoint);
        }
      }
    }
    LayoutNode shape = this.buildAreaShape(plane, topPoints.toArray(), bottomPoints.toArray(), depthIndex, context, series);

    context.getCanvas().insertChild(0, shape);
  }

  /**
   * For each segment between neighbouring points it builds one quad per edge from the clipped
   * points and their projections, plus two side faces, all under one node. The upper arrays are
   * indexed with the same j as the lower ones, so they must be at least as long.
   */
  private LayoutNode buildAreaShape(ScatterPlane plane, FloatPoint[] lowerPoints, FloatPoint[] upperPoints, int depth, RenderContext2 context, ChartSeries series)
  {
    AreaGeometry geo = new AreaGeometry(plane, series, context, depth, this.getDepthIndex());
    FloatPoint[] clippedLower = geo.clipPoints(lowerPoints);
    FloatPoint[] projLower = geo.projectPoints(clippedLower);
    FloatPoint[] clippedUpper = geo.clipPoints(upperPoints);
    FloatPoint[] projUpper = geo.projectPoints(clippedUpper);
    float[] depthLower = AreaGeometry.computeOffsets(lowerPoints);
    float[] depthUpper = AreaGeometry.computeOffsets(clippedUpper);
    LayoutNode shape = new LayoutNode();
    for (int j = 0; j < lowerPoints.length-1; ++j)
    {
      AreaQuad bottomQuad = new AreaQuad(projLower[j], clippedLower[j],
        clippedLower[j+1], projLower[j+1]);
      AreaQuad topQuad = new AreaQuad(projUpper[j], clippedUpper[j],
        clippedUpper[j+1], projUpper[j+1]);
      FloatPoint[] secondThirdPoints = new FloatPoint[] {
        bottomQuad.getSecond(), bottomQuad.getThird(),
        topQuad.getThird(), topQuad.getSecond() };
      FloatPoint[] firstFourthPoints = new FloatPoint[] { bottomQuad.getFirst(), bottomQuad.getFourth(),
        topQuad.getFourth(), topQuad.getFirst() };
      FloatPoint[] firstSecondPoints = new FloatPoint[] { bottomQuad.getFirst(), bottomQuad.getSecond(),
        topQuad.getSecond(), topQuad.getFirst() };

      LayoutNode topWall = geo.createFace(topQuad.toPoints(), true, series.getDataLabels(), depthUpper[j]);
      shape.addChild(topWall);

      LayoutNode bottomWall = geo.createFace(bottomQuad.toPoints(), true, series.getDataLabels(), depthLower[j]);
      shape.addChild(bottomWall);
      // The side face uses the second and third corners when the upper quad's third X lies left of
      // its second, otherwise the first and fourth.
      boolean toRight = topQuad.getThird().getX() < topQuad.getSecond().getX();

      FloatPoint[] sidePoints = toRight?secondThirdPoints:firstFourthPoints;
      LayoutNode leftWall = geo.createFace(sidePoints, false, series.getDataLabels(), 25);
      shape.addChild(leftWall);

      LayoutNode rightWall = geo.createFace(firstSecondPoints, false, series.getDataLabels(), 100);
      shape.addChild(rightWall);
    }
    if (chart4.getEntryFive())
    {
      FloatPoint processedPoint = geo.projectPoint(plane.getPoint());
      this.renderAxisLines(clippedLower, processedPoint, context, shape);
    }
    upperPoints = this.shiftToMidpoints(plane, clippedLower);
    LabelPlacement[] renderers = LabelPlacement.createLabels(this.getLabelSet(), series, upperPoints);
    this.addRenderers(renderers);
    return shape;
  }

  /**
   * nextPoints starts on the axis and after each series holds that series' points, so every series
   * is drawn against the one before it.
   */
  private void renderSeries(Geometry plane, RenderContext2 context)
  {
    FloatPoint[] nextPoints = this.computeXPoints(plane);
    for(Object item : chart4.getSeries())
    {
      ChartSeries series = (ChartSeries) item;
      FloatPoint[] processingPoints = new FloatPoint[chart4.getCategoryCount()];
      FloatPoint[] labelPoints = new FloatPoint[chart4.getCategoryCount()];
      for (int j = 0; j < chart4.getCategoryCount(); ++j)
      {
        float x = series.getCategoryValues().getPage(j).getWidth();
        float y = series.getBubbleSizes().getPage(j).getWidth();
        processingPoints[j] = plane.createPoint(x, y);
        // The label Y is halfway between the series point and the baseline, e.g. 40 and 100 give
        // 70.
        labelPoints[j] = new FloatPoint(processingPoints[j].getX(), (processingPoints[j].getY() + nextPoints[j].getY()) / 2);
      }
      if (chart4.hasDepth())
      {
        LayoutNode area = buildAreaShape((ScatterPlane)plane, processingPoints, nextPoints, 0, context, series);
        // Only the first points are compared: a first Y below the baseline's appends the shape,
        // otherwise it goes behind existing children.
        if (processingPoints[0].getY() < nextPoints[0].getY())
        {
          context.getCanvas().addChild(area);
        }
        else
        {
          context.getCanvas().insertChild(0, area);
        }
      }
      else
      {
        BorderLine polyline = this.createPolyline(processingPoints, plane, context, series);
        context.getCanvas().insertChild(0,polyline);
        LabelPlacement[] renderers = LabelPlacement.createLabels(this.getLabelSet(), series, labelPoints);
        this.addRenderers(renderers);
      }

      // Copied only after drawing, so the next series stacks on this one; the array is overwritten
      // in place.
      System.arraycopy(processingPoints, 0, nextPoints, 0, processingPoints.length);
    }
  }

  private void renderLine(Geometry plane, ChartSeries series, FloatPoint[] points, RenderContext2 context)
  {
    BorderLine line = this.createPolyline(points, plane, context, series);
    context.getCanvas().addChild(line);
    points = this.shiftToMidpoints(plane, points);
    LabelPlacement[] renderers = LabelPlacement.createLabels(this.getLabelSet(), series, points);
    this.addRenderers(renderers);
  }

  /**
   * Each series takes its points from the plane, and with depth its own index sets its depth slot.
   */
  private void renderAllSeries(Geometry plane, RenderContext2 context)
  {
    for (Object item : chart4.getSeries())
    {
      ChartSeries series = (ChartSeries) item;
      FloatPoint[] points = plane.findPoints(series);
      if (chart4.hasDepth())
      {
        renderArea((ScatterPlane)plane, series, points, context, series.getIndex());
      }
      else
      {
        renderLine(plane, series, points, context);
      }
    }
  }

  /**
   * Keeps each X and averages Y with the origin's Y: axis Y 100 and point Y 40 give 70.
   */
  private static FloatPoint[] shiftToMidpoints(Geometry plane, FloatPoint[] next)
  {
    FloatPoint zero = plane.getPoint();
    FloatPoint[] ret = new FloatPoint[next.length];
    for (int i = 0; i < next.length; ++i)
    {
      ret[i] = new FloatPoint(next[i].getX(), (zero.getY() + next[i].getY()) / 2);
    }
    return ret;
  }

  private int getDepthIndex()
  {
    return (Integer) this.chart4.getProperties().get(9);
  }
	private DictionaryBackedObject chart4;
  @Override
   public void layout(Geometry plane, RenderContext2 context)
  {
    // Modes 1 and 2 take the stacking path; every other value draws series independently.
    switch (chart4.getEntryEleven())
    {
    case PlotMode.MODE_ONE:
    case PlotMode.MODE_TWO:
      renderSeries(plane, context);
      break;
    default:
      renderAllSeries(plane, context);
    }
    if (chart4.getEntryFive())
    {
      renderAreaDropLines((ColumnPlane)plane, context);
    }
    this.getDataLabels().renderLabels(plane, context);
    TrendlineRenderer.render(chart4, plane, context);
  }

  /**
   * Throws ClassCastException unless the chart is also a DictionaryBackedObject.
   */
  public AreaRenderer(Chart chartObj)
  {
    super(chartObj);
    chart4 = (DictionaryBackedObject) chartObj;
  }

  /**
   * Closes the line down to the axis by adding points at the first and last X on the origin's Y,
   * so n points become an n+2 point polygon. An empty array fails at points[0].
   */
  private static BorderLine createPolyline(FloatPoint[] points, Geometry plane, RenderContext2 context, ChartSeries series)
  {
    FloatPoint[] redundantPoints = new FloatPoint[points.length+2];
    System.arraycopy(points, 0, redundantPoints, 1, points.length);
    FloatPoint processPoint = plane.getPoint();
    redundantPoints[0] = new FloatPoint(points[0].getX(), processPoint.getY());
    redundantPoints[redundantPoints.length-1] = new FloatPoint(points[points.length-1].getX(), processPoint.getY());
    BorderLine polygon = BorderLine.createPolygon(redundantPoints, true);
    NumberFormatter2.applyLabelStyle(polygon, series.getTrendlineHolder().getLabelStyle(), context.getStyles().getDefaultFonts(), series.getIndex());
    return polygon;
  }
}
