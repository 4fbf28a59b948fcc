package com.spire.pdf.packages;

public class AreaRenderer extends ChartSeriesRenderer
{
  private ChartPoint[] computeXPoints(CoordinatePlane plane)
  {
    ChartSeries series = (ChartSeries) (chart4.getSeries().get(0));
    ChartPoint zero = plane.getPoint();
    ChartPoint[] ret = new ChartPoint[chart4.getPointCount()];
    for (int i = 0; i < chart4.getPointCount(); ++i)
    {
      float x = series.getXValues().get(i).getValue();
      ChartPoint bottom = plane.createPoint(x, 0);
      ret[i] = new ChartPoint(bottom.getX(), zero.getY());
    }
    return ret;
  }

  private void renderArea(ScatterPlane plane, ChartSeries series, ChartPoint[] upperPoints, RenderContext context, int depthIndex)
  {
    ChartPoint axisOrigin = plane.getPoint();
    int lineCount = upperPoints.length == 0?0:(upperPoints.length * 2 - 1);
    ObjectList topPoints = new ObjectList(lineCount);
    ObjectList bottomPoints = new ObjectList(lineCount);
    for (int index = 0; index < upperPoints.length; index++)
    {
      ChartPoint originPoint = upperPoints[index];

      ChartPoint topPoint = originPoint.getY() > axisOrigin.getY()?new ChartPoint(originPoint.getX(), axisOrigin.getY()):originPoint;
      ChartPoint bottomPoint = originPoint.getY() < axisOrigin.getY()? new ChartPoint(originPoint.getX(), axisOrigin.getY()):originPoint;

      topPoints.add(topPoint);
      bottomPoints.add(bottomPoint);

      if (index < upperPoints.length-1)
      {
        ChartPoint nextPoint = upperPoints[index+1];
        boolean realize = (originPoint.getY() > axisOrigin.getY() && nextPoint.getY() < axisOrigin.getY()) || (originPoint.getY() < axisOrigin.getY() && nextPoint.getY() > axisOrigin.getY());
        if(realize)
        {
          // x where the segment between the two points crosses the axis line
          float x = (originPoint.getX() * nextPoint.getY() - originPoint.getY() * nextPoint.getX()
            - axisOrigin.getY() * (originPoint.getX() - nextPoint.getX())) / -(originPoint.getY() - nextPoint.getY());
          ChartPoint crossPoint = new ChartPoint(x, axisOrigin.getY());
          topPoints.add(crossPoint);
          bottomPoints.add(crossPoint);
        }
      }
    }
    LayoutNode shape = this.buildAreaShape(plane, topPoints.toArray(), bottomPoints.toArray(), depthIndex, context, series);

    context.getCanvas().insertChild(0, shape);
  }

  private LayoutNode buildAreaShape(ScatterPlane plane, ChartPoint[] lowerPoints, ChartPoint[] upperPoints, int depth, RenderContext context, ChartSeries series)
  {
    AreaGeometry geo = new AreaGeometry(plane, series, context, depth, this.getDepthIndex());
    ChartPoint[] clippedLower = geo.clipPoints(lowerPoints);
    ChartPoint[] projLower = geo.projectPoints(clippedLower);
    ChartPoint[] clippedUpper = geo.clipPoints(upperPoints);
    ChartPoint[] projUpper = geo.projectPoints(clippedUpper);
    float[] depthLower = AreaGeometry.computeOffsets(lowerPoints);
    float[] depthUpper = AreaGeometry.computeOffsets(clippedUpper);
    LayoutNode shape = new LayoutNode();
    for (int j = 0; j < lowerPoints.length-1; ++j)
    {
      AreaQuad bottomQuad = new AreaQuad(projLower[j], clippedLower[j],
        clippedLower[j+1], projLower[j+1]);
      AreaQuad topQuad = new AreaQuad(projUpper[j], clippedUpper[j],
        clippedUpper[j+1], projUpper[j+1]);
      ChartPoint[] secondThirdPoints = new ChartPoint[] {
        bottomQuad.getSecond(), bottomQuad.getThird(),
        topQuad.getThird(), topQuad.getSecond() };
      ChartPoint[] firstFourthPoints = new ChartPoint[] { bottomQuad.getFirst(), bottomQuad.getFourth(),
        topQuad.getFourth(), topQuad.getFirst() };
      ChartPoint[] firstSecondPoints = new ChartPoint[] { bottomQuad.getFirst(), bottomQuad.getSecond(),
        topQuad.getSecond(), topQuad.getFirst() };

      LayoutNode topWall = geo.createFace(topQuad.toPoints(), true, series.dataLabels(), depthUpper[j]);
      shape.appendChild(topWall);

      LayoutNode bottomWall = geo.createFace(bottomQuad.toPoints(), true, series.dataLabels(), depthLower[j]);
      shape.appendChild(bottomWall);
      boolean toRight = topQuad.getThird().getX() < topQuad.getSecond().getX();

      ChartPoint[] sidePoints = toRight?secondThirdPoints:firstFourthPoints;
      LayoutNode leftWall = geo.createFace(sidePoints, false, series.dataLabels(), 25);
      shape.appendChild(leftWall);

      LayoutNode rightWall = geo.createFace(firstSecondPoints, false, series.dataLabels(), 100);
      shape.appendChild(rightWall);
    }
    if (chart4.getEntryFive())
    {
      ChartPoint processedPoint = geo.projectPoint(plane.getPoint());
      this.renderAxisLines(clippedLower, processedPoint, context, shape);
    }
    upperPoints = this.shiftToMidpoints(plane, clippedLower);
    LabelRenderer[] renderers = LabelRenderer.createLabels(this.getLabelSet(), series, upperPoints);
    this.addRenderers(renderers);
    return shape;
  }

  private void renderSeries(CoordinatePlane plane, RenderContext context)
  {
    ChartPoint[] nextPoints = this.computeXPoints(plane);
    for(Object item : chart4.getSeries())
    {
      ChartSeries series = (ChartSeries) item;
      ChartPoint[] processingPoints = new ChartPoint[chart4.getPointCount()];
      ChartPoint[] labelPoints = new ChartPoint[chart4.getPointCount()];
      for (int j = 0; j < chart4.getPointCount(); ++j)
      {
        float x = series.getXValues().get(j).getValue();
        float y = series.getBubbleSizes().get(j).getValue();
        processingPoints[j] = plane.createPoint(x, y);
        labelPoints[j] = new ChartPoint(processingPoints[j].getX(), (processingPoints[j].getY() + nextPoints[j].getY()) / 2);
      }
      if (chart4.isScatter())
      {
        LayoutNode area = buildAreaShape((ScatterPlane)plane, processingPoints, nextPoints, 0, context, series);
        if (processingPoints[0].getY() < nextPoints[0].getY())
        {
          context.getCanvas().appendChild(area);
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
        LabelRenderer[] renderers = LabelRenderer.createLabels(this.getLabelSet(), series, labelPoints);
        this.addRenderers(renderers);
      }

      System.arraycopy(processingPoints, 0, nextPoints, 0, processingPoints.length);
    }
  }

  private void renderLine(CoordinatePlane plane, ChartSeries series, ChartPoint[] points, RenderContext context)
  {
    BorderLine line = this.createPolyline(points, plane, context, series);
    context.getCanvas().appendChild(line);
    points = this.shiftToMidpoints(plane, points);
    LabelRenderer[] renderers = LabelRenderer.createLabels(this.getLabelSet(), series, points);
    this.addRenderers(renderers);
  }

  private void renderAllSeries(CoordinatePlane plane, RenderContext context)
  {
    for (Object item : chart4.getSeries())
    {
      ChartSeries series = (ChartSeries) item;
      ChartPoint[] points = plane.findPoints(series);
      if (chart4.isScatter())
      {
        renderArea((ScatterPlane)plane, series, points, context, series.dataLabels());
      }
      else
      {
        renderLine(plane, series, points, context);
      }
    }
  }

  private static ChartPoint[] shiftToMidpoints(CoordinatePlane plane, ChartPoint[] next)
  {
    ChartPoint zero = plane.getPoint();
    ChartPoint[] ret = new ChartPoint[next.length];
    for (int i = 0; i < next.length; ++i)
    {
      ret[i] = new ChartPoint(next[i].getX(), (zero.getY() + next[i].getY()) / 2);
    }
    return ret;
  }

  private int getDepthIndex()
  {
    return (Integer) this.chart4.getDictionary().get_Item(9);
  }
	private DictionaryBackedObject chart4;
  @Override
   public void layout(CoordinatePlane plane, RenderContext context)
  {
    switch (chart4.getMode())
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

  public AreaRenderer(Chart chartObj)
  {
    super(chartObj);
    chart4 = (DictionaryBackedObject) chartObj;
  }

  private static BorderLine createPolyline(ChartPoint[] points, CoordinatePlane plane, RenderContext context, ChartSeries series)
  {
    ChartPoint[] redundantPoints = new ChartPoint[points.length+2];
    System.arraycopy(points, 0, redundantPoints, 1, points.length);
    ChartPoint processPoint = plane.getPoint();
    redundantPoints[0] = new ChartPoint(points[0].getX(), processPoint.getY());
    redundantPoints[redundantPoints.length-1] = new ChartPoint(points[points.length-1].getX(), processPoint.getY());
    BorderLine polygon = BorderLine.createPolygon(redundantPoints, true);
    ChartUtil.applyLabelStyle(polygon, series.getTrendlineHolder().getLabelStyle(), context.getResources().getDefaultStyle(), series.dataLabels());
    return polygon;
  }
}
