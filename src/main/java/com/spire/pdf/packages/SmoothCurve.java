/*
 * Renders line chart series as straight polylines, as smooth curves made of cubic Bezier segments
 * through the data points, or, when the chart has depth, as 3-D ribbons of quads. layout sends
 * each series through findPoints and then the 2-D or 3-D drawing path, then adds drop lines,
 * bounds lines between the first and last series, and finally trendlines. Smoothing solves a
 * tridiagonal system per coordinate for the first control points. It derives the second control
 * points from them and interleaves both with the knots in knot, control, control, knot order.
 * Static helpers also build legend entries and point markers.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class SmoothCurve extends ChartSeriesRenderer
{
  /**
   * The same chart object passed to the base class, cast so its flags and numbered property
   * entries can be read; a chart that is not a PdfObjectBase makes the constructor throw
   * ClassCastException.
   */
  private PdfObjectBase chart3;

  public SmoothCurve(Chart chart) {
    super(chart);
    this.chart3 = ((PdfObjectBase)chart);
  }

  @Override
  public void layout(Geometry coordinatePlane, RenderContext2 context)
  {
    getDataLabels().layoutLabels(coordinatePlane, context);

    for (Iterator seriesIterator = this.chart3.getSeries().iterator(); seriesIterator.hasNext(); ) {
      ChartSeries series = (ChartSeries)seriesIterator.next();
      FloatPoint[] vertices = coordinatePlane.findPoints(series);
      // hasDepth picks the ribbon path, which needs the plane to be a ScatterPlane; otherwise each
      // series goes through drawSeriesCurve.
      if (this.chart3.hasDepth())
        drawSeries3D((ScatterPlane)coordinatePlane, series, vertices, context);
      else {
        drawSeriesCurve(series, vertices, context);
      }
    }
    // The cast is unconditional, so the plane must be an AxisRenderBase in both the 2-D and the
    // 3-D case.
    AxisRenderBase plotAxes = (AxisRenderBase)coordinatePlane;
    if (this.chart3.isSelected()) renderAreaDropLines(plotAxes, context);
    if (this.chart3.isEnabled()) renderStackedDropLines(plotAxes, context);
    // Bounds lines between the first and last series are drawn only in 2-D and only when the
    // chart's rect is visible.
    if ((this.chart3.getRect().isVisible()) && (!this.chart3.hasDepth())) {
      drawBoundsLines(plotAxes, context);
    }
    // Trendlines are rendered after all series, drop lines and bounds lines, so they are added
    // last.
    TrendlineRenderer.render(this.chart3, coordinatePlane, context);
  }

  private void drawSeries3D(ScatterPlane plane3D, ChartSeries series, FloatPoint[] points, RenderContext2 context)
  {
    // The helper gets the series index and the integer stored under property 9 of the chart.
    Helper3D helper = new Helper3D(plane3D, series, context, series.getIndex(), getStoredInt());

    // A new LayoutNode is set as canvas 0 before drawing; the drop lines below go to
    // context.getCanvas(), and endLayout runs only after them.
    context.setCanvasAt(0, new LayoutNode());
    draw3DSegments(helper, points);

    if (this.chart3.isSelected()) {
      FloatPoint anchor = helper.getAnchor(plane3D.getOrigin());
      // Drop lines start at the ribbon's top edge and run to the anchor derived from the plane
      // origin.
      drawDropLines(helper.toTopPoints(points), anchor, context, context.getCanvas());
    }

    context.endLayout();
    // Labels are placed at the top-edge points, not at the flat 2-D points.
    LabelPlacement[] labels = LabelPlacement.createLabels(getLabelSet(), series, helper.toTopPoints(points));
    addRenderers(labels);
  }

  private static void drawLineSegments(ChartSeries series, FloatPoint[] points, LayoutNode canvas, RenderContext2 context) {
    // An empty point array draws nothing and avoids reading points[0].
    if (points.length == 0) return;

    FloatPoint point = points[0];
    boolean isStart = true; boolean canConnect = true;
    ArrayList dpts = new ArrayList();

    // The first pass keeps, in order, only the columns from getBubbleSizes whose isEnabled is
    // false; the second pass pairs the i-th kept column with points[i].
    for (int i = 0; i < series.getPointCount(); i++) {
      Column dpt = series.getBubbleSizes().getPage(i);
      if (!dpt.isEnabled()) {
        msArrayList.add(dpts, dpt);
      }
    }
    for (int i = 0; i < dpts.size(); i++) {
      Column dpt = (Column)dpts.get(i);
      // An enabled entry moves the current point without drawing and clears canConnect, so the
      // next entry also only moves the point; drawing resumes with the entry after that.
      if (dpt.isEnabled()) {
        isStart = false;
        canConnect = false;
        point = points[i];
      } else {
        isStart = true;
        if (isStart) {
          // A line runs from the current point to points[i]; with entries 0, 1 and 2 all disabled,
          // the lines go points[0] to points[0], points[0] to points[1], then points[1] to
          // points[2].
          if (canConnect)
          {
            BorderLine line = BorderLine.createLine(point, points[i]);
            canvas.addChild(line);
            NumberFormatter2.applyLabelStyle(line, series.getDataPoints().getPointAt(i), context.getStyles().getTextState(), series.getIndex());
          }
          canConnect = true;
        }
        point = points[i];
      }
    }
  }

  private int getStoredInt() {
    // Property 9 must hold an Integer; any other type fails the cast with ClassCastException.
    return ((Integer)this.chart3.getProperties().get(9)).intValue();
  }

  private void drawSeriesCurve(ChartSeries series, FloatPoint[] points, RenderContext2 context)
  {
    // Smoothing is on when either the chart's isVisible flag or the series' own isSmooth flag is
    // set.
    boolean smooth = (this.chart3.isVisible()) || (series.isSmooth());
    // fill is false here, so buildCanvas takes the per-segment path of createCanvas.
    drawCurve(points, false, context, series, false, smooth);
    boolean markers = this.chart3.isLocked();
    // Whether markers are drawn comes from the chart's isLocked flag, and they are drawn after the
    // curve.
    if (markers) {
      drawPointMarkers(points, context, series);
    }
    LabelPlacement[] labels = LabelPlacement.createLabels(getLabelSet(), series, points);
    addRenderers(labels);
  }

  public static void drawCurve(FloatPoint[] points, boolean needCopy, RenderContext2 context, ChartSeries series, boolean fill, boolean smooth) {
    LayoutNode curve = buildCanvas(points, needCopy, context, series, fill, smooth);
    // The built group is appended to the context's current canvas.
    context.getCanvas().addChild(curve);
  }

  private static LayoutNode createCanvasFromCurve(FloatPoint[] points, boolean needCopy, RenderContext2 context, ChartSeries series, boolean smooth)
  {
    LayoutNode group = new LayoutNode();
    BorderLine polygon = new BorderLine();
    PathFigure path = null;

    // The series flag is checked again here, so a smooth series is curved even when the caller
    // passes false.
    if ((smooth) || (series.isSmooth()))
      path = PathFigure.fromSegments(computeBezierPoints(points));
    else
      path = PathFigure.fromCurve(points, false);

    polygon.setPath(path);
    // The single path is styled from the series-level data labels, unlike the per-segment paths,
    // which take each data point's format.
    NumberFormatter2.applyLabelStyle(polygon, series.getDataLabels(), context.getStyles().getTextState(), series.getIndex());
    group.addChild(polygon);
    return group;
  }

  public static void addMarkerEntries(Chart chart, boolean showMarker, ChartLegendLayout legendLayout, RenderContext2 context)
  {
    for (Iterator seriesIterator = chart.getSeries().iterator(); seriesIterator.hasNext(); ) {
      ChartSeries dataPoints = (ChartSeries)seriesIterator.next();
      LayoutNode marker = SeriesMarkerFactory.createLineAndMarker(true, showMarker, dataPoints.getIndex(), dataPoints.getDataLabels(), legendLayout.getLegend().getLineStart(), legendLayout.getLegend().getLineEnd(), legendLayout.getLegend().getLineCenter(), context);

      // One entry per series, labelled with the series name and styled with that series' data
      // labels.
      legendLayout.addEntry(marker, dataPoints.getName());
    }
  }

  public static void drawLegendItems(Chart chart, boolean showMarker, ChartLegendLayout legendLayout, RenderContext2 context)
  {
    ChartSeries series = (ChartSeries)chart.getSeries().get(0);
    // Only the first series is inspected; when its data labels are enabled, the legend gets one
    // entry per name from getSeriesNames, each styled by data point i of that series, otherwise
    // one entry per series.
    if (series.getDataPoints().getDataLabelsEnabled())
    {
      String[] names = getSeriesNames(chart, series);
      int i = 0; for (int unitCount = names.length; i < unitCount; i++) {
        LayoutNode marker = SeriesMarkerFactory.createLineAndMarker(true, showMarker, series.getIndex(), series.getDataPoints().getPointAt(i), legendLayout.getLegend().getLineStart(), legendLayout.getLegend().getLineEnd(), legendLayout.getLegend().getLineCenter(), context);

        legendLayout.addEntry(marker, names[i]);
      }
    }
    else addMarkerEntries(chart, showMarker, legendLayout, context);
  }

  private static LayoutNode createCanvas(FloatPoint[] points, RenderContext2 context, ChartSeries series, boolean smooth) {
    LayoutNode group = new LayoutNode();
    // Smooth output draws each Bezier segment as its own line so each can be styled and skipped;
    // straight output uses drawLineSegments.
    if ((smooth) || (series.isSmooth()))
      drawSegments(series, points, group, context);
    else
      drawLineSegments(series, points, group, context);
    return group;
  }

  private static LayoutNode buildCanvas(FloatPoint[] points, boolean needCopy, RenderContext2 context, ChartSeries series, boolean fill, boolean smooth)
  {
    // fill selects a single path for the whole series; without it the series becomes a group of
    // separately styled segments.
    if (fill)
    {
      return createCanvasFromCurve(points, needCopy, context, series, smooth);
    }
    return createCanvas(points, context, series, smooth);
  }

  private static void drawSegments(ChartSeries series, FloatPoint[] points, LayoutNode canvas, RenderContext2 context) {
    // computeBezierPoints throws for fewer than two points, so this path needs at least two
    // points.
    FloatPoint[] bezierPoints = computeBezierPoints(points);
    int index = 0;
    ArrayList dpts = new ArrayList();
    ArrayList danglingPoints = new ArrayList();
    boolean isDangling = false;
    int i = 0;
    // Collects the indices of columns whose isEnabled is true; segment k, which ends at knot k+1,
    // is left out when k+1 is among them.
    for (Iterator columnIterator = series.getBubbleSizes().getData().getSamples().getColumns().iterator(); columnIterator.hasNext(); i++) {
      Column dpt = (Column)columnIterator.next();
      if (dpt.isEnabled()) {
        msArrayList.add(danglingPoints, Integer.valueOf(i));
      }
    }
    i = 0;
    // every fourth point starts a new cubic segment
    for (i = 0; i < bezierPoints.length - 3; i += 3) {
      ArrayList list = danglingPoints;
      isDangling = false;
      for (Iterator idIterator = list.iterator(); idIterator.hasNext(); ) { int id = ((Integer)idIterator.next()).intValue();
        // The segment number is i / 3; with three knots the segments start at i = 0 and i = 3,
        // cover knots 0 to 1 and 1 to 2, and are skipped when id equals 1 or 2 respectively.
        if (i / 3 + 1 == id)
        {
          isDangling = true;
        }
      }

      if (!isDangling)
      {
        BorderLine line = new BorderLine();
        // index counts drawn segments and is increased before use, so the first drawn segment
        // takes the format of data point 1; with no skips, each segment takes the format of its
        // end point.
        index++;
        canvas.addChild(line);
        FloatPoint[] linePoints = { 
          bezierPoints[i], 
          bezierPoints[(i + 1)], 
          bezierPoints[(i + 2)], 
          bezierPoints[(i + 3)] };

        line.setPath(PathFigure.fromSegments(linePoints));
        NumberFormatter2.applyLabelStyle(line, series.getDataPoints().getPointAt(index), context.getStyles().getTextState(), series.getIndex());
      }
    }
  }

  public static void drawPointMarkers(FloatPoint[] points, RenderContext2 context, ChartSeries series)
  {
    int i = 0; for (int unitCount = points.length; i < unitCount; i++) {
      FloatPoint vertex = points[i];
      // Each marker takes the layout settings of the data point with the same index as its
      // position.
      LayoutSettings settings = series.getDataPoints().getPointAt(i).getLayoutSettings();
      MarkerPathBuilder.drawMarker(vertex, settings, series.getIndex(), context);
    }
  }

  // Returns the knots interleaved with the two control points of each cubic Bezier segment.
  public static FloatPoint[] computeBezierPoints(FloatPoint[] knots)
  {
    // A null array throws NullPointerException and fewer than two knots throw
    // IllegalArgumentException, before any control points are computed.
    if (knots == null)
      throw new NullPointerException(ArgumentMessages.getMessage(""));
    if (knots.length < 2) {
      throw new IllegalArgumentException(KeyDecoder.getMessage(""));
    }
    // The second control points are derived from the first, so the order of these calls is fixed.
    FloatPoint[] first = computeFirstControlPoints(knots);
    FloatPoint[] second = computeSecondControlPoints(knots, first);
    return interleavePoints(knots, first, second);
  }

  // Drop lines from each point of the ribbon down to the level of the axis anchor, with the
  // group's drop line format (setting 4) as ChartSeriesRenderer draws the 2-D ones.
  private void drawDropLines(FloatPoint[] points, FloatPoint anchor, RenderContext2 context, LayoutNode targetCanvas) {
    BrushHandle dropLinePen = (BrushHandle) this.chart3.getProperties().get(4);
    for (int i = 0; i < points.length; i++) {
      // Each line keeps the point's x and drops vertically to the anchor's y.
      BorderLine line = BorderLine.createLine(points[i], new FloatPoint(points[i].getX(), anchor.getY()));
      line.setPen(NumberFormatter2.resolveOutlinePen(dropLinePen, context.getStyles().getFormFields(), 0));
      targetCanvas.addChild(line);
    }
  }

  private static void draw3DSegments(Helper3D helper3D, FloatPoint[] points) {
    FloatPoint[] top = helper3D.toTopPoints(points);
    FloatPoint[] back = helper3D.toBackPoints(top);
    // n points give n-1 quads, one per adjacent pair, each ordered back, top, next top, next back
    // and given widths[i]; fewer than two points draw nothing.
    float[] widths = Helper3D.getWidths(points);

    int i = 0; for (int unitCount = points.length - 1; i < unitCount; i++) {
      FloatPoint[] quad = { back[i], top[i], 
        top[(i + 1)], 
        back[(i + 1)] };

      helper3D.drawQuad(quad, false, i, widths[i]);
    }
  }

  private static FloatPoint[] computeFirstControlPoints(FloatPoint[] knots) {
    int n = knots.length - 1;
    FloatPoint[] controlPoints = new FloatPoint[n];

    // One segment has a closed form: the first control point lies a third of the way from knot 0
    // to knot 1, so (0,0) and (3,3) give (1,1).
    if (n == 1) {
      controlPoints[0] = new FloatPoint((2.0F * knots[0].getX() + knots[1].getX()) / 3.0F, (2.0F * knots[0].getY() + knots[1].getY()) / 3.0F);

      return controlPoints;
    }

    // For two or more segments the right-hand side is split into x and y arrays, and each axis is
    // solved on its own with the same tridiagonal matrix.
    FloatPoint[] pointsX = computeRightHandSide(knots);
    float[] rightSideX = new float[pointsX.length];
    float[] rightSideY = new float[pointsX.length];

    int i = 0; for (int unitCount = rightSideX.length; i < unitCount; i++) {
      rightSideX[i] = pointsX[i].getX();
      rightSideY[i] = pointsX[i].getY();
    }
    float[] solutionX = solveTridiagonal(rightSideX);
    float[] solutionY = solveTridiagonal(rightSideY);

    i = 0; for (int intCount = controlPoints.length; i < intCount; i++) {
      controlPoints[i] = new FloatPoint(solutionX[i], solutionY[i]);
    }
    return controlPoints;
  }

  // Right-hand side vector of the equation system for the first control points.
  private static FloatPoint[] computeRightHandSide(FloatPoint[] knots) {
    int n = knots.length - 1;

    // Row 0 is K0 + 2K1, inner rows are 4Ki + 2K(i+1) and the last row is (8K(n-1) + Kn) / 2; for
    // knots at x = 0, 3, 6 this gives 6 and 15, and with n = 2 the inner loop does not run.
    FloatPoint[] values = new FloatPoint[n];
    for (int i = 1; i < n - 1; i++) {
      values[i] = new FloatPoint(4.0F * knots[i].getX() + 2.0F * knots[(i + 1)].getX(), 4.0F * knots[i].getY() + 2.0F * knots[(i + 1)].getY());
    }

    values[0] = new FloatPoint(knots[0].getX() + 2.0F * knots[1].getX(), knots[0].getY() + 2.0F * knots[1].getY());

    values[(n - 1)] = new FloatPoint((8.0F * knots[(n - 1)].getX() + knots[n].getX()) / 2.0F, (8.0F * knots[(n - 1)].getY() + knots[n].getY()) / 2.0F);

    return values;
  }

  private static FloatPoint[] computeSecondControlPoints(FloatPoint[] knots, FloatPoint[] firstCtrlPoints) {
    int n = firstCtrlPoints.length;
    FloatPoint[] controlPoints = new FloatPoint[n];

    if (n == 1) {
      // The second control point mirrors knot 0 across the first one: (1,1) with knot (0,0) gives
      // (2,2), so the segment from (0,0) to (3,3) gets controls at its thirds.
      controlPoints[0] = new FloatPoint(2.0F * firstCtrlPoints[0].getX() - knots[0].getX(), 2.0F * firstCtrlPoints[0].getY() - knots[0].getY());

      return controlPoints;
    }

    int i = 0; for (int intCount = controlPoints.length; i < intCount; i++)
      if (i < n - 1)
        controlPoints[i] = new FloatPoint(2.0F * knots[(i + 1)].getX() - firstCtrlPoints[(i + 1)].getX(), 2.0F * knots[(i + 1)].getY() - firstCtrlPoints[(i + 1)].getY());
      else {
        controlPoints[i] = new FloatPoint((knots[n].getX() + firstCtrlPoints[(n - 1)].getX()) / 2.0F, (knots[n].getY() + firstCtrlPoints[(n - 1)].getY()) / 2.0F);
      }

    return controlPoints;
  }

  // Solves the tridiagonal system for one coordinate of the first control points.
  private static float[] solveTridiagonal(float[] rhs)
  {
    float b = 2.0F;
    int n = rhs.length;
    float[] x = new float[n];
    float[] tmp = new float[n];
    // Forward sweep of a tridiagonal solve with off-diagonal entries 1 and a diagonal of 2 in the
    // first row, 4 in inner rows and 3.5 in the last; tmp keeps the eliminated super-diagonal
    // factors for the back substitution.
    x[0] = (rhs[0] / b);

    for (int i = 1; i < n; i++) {
      tmp[i] = (1.0F / b);

      b = (i < n - 1 ? 4.0F : 3.5F) - tmp[i];
      x[i] = ((rhs[i] - x[(i - 1)]) / b);
    }

    // Back substitution from the end; for rhs 6 and 15, x0 = 3, b = 3, x1 = (15 - 3) / 3 = 4, then
    // x0 = 3 - 0.5 * 4 = 1, giving first control x values 1 and 4 for knots at 0, 3, 6.
    for (int i = 1; i < n; i++) {
      x[(n - i - 1)] -= tmp[(n - i)] * x[(n - i)];
    }
    return x;
  }

  @Override
  public void addSeriesLabels(ChartLegendLayout legendLayout, RenderContext2 context)
  {
    // Both legend methods pass isLocked as showMarker, matching the markers drawn in
    // drawSeriesCurve; this one may give per-point entries for the first series.
    drawLegendItems(this.chart3, this.chart3.isLocked(), legendLayout, context);
  }

  @Override
  public void addLabelsInOrder(ChartLegendLayout legendLayout, RenderContext2 context)
  {
    // Always gives one entry per series, never per-point entries.
    addMarkerEntries(this.chart3, this.chart3.isLocked(), legendLayout, context);
  }

  private static FloatPoint[] interleavePoints(FloatPoint[] knots, FloatPoint[] firstControlPoints, FloatPoint[] secondControlPoints)
  {
    // m knots give 3m - 2 slots: each knot sits at a multiple of 3 and is followed by its
    // segment's two control points, except the last; three knots give K0, C1, C2, K1, C1, C2, K2.
    FloatPoint[] allPoints = new FloatPoint[3 * knots.length - 2];

    int i = 0; for (int j = 0; i < knots.length; j = i * 3)
    {
      allPoints[j] = knots[i];
      if (j + 1 < allPoints.length)
      {
        allPoints[(j + 1)] = firstControlPoints[i];
        allPoints[(j + 2)] = secondControlPoints[i];
      }

      // i becomes j / 3 + 1, one more than before, and the loop header then sets j to 3i.
      i = j / 3 + 1;
    }
    return allPoints;
  }

  private void drawBoundsLines(AxisRenderBase coordinatePlane, RenderContext2 context)
  {
    // Needs at least two series; the connectors join only the first and the last series.
    if (this.chart3.getSeries().size() <= 1) return;
    ChartSeries series3D1 = (ChartSeries)this.chart3.getSeries().get(0);
    ChartSeries series3D2 = (ChartSeries)this.chart3.getSeries().get(this.chart3.getSeries().size() - 1);
    // One connector width serves every point, taken from the plane's gap width for the width of
    // the chart rect.
    float width = coordinatePlane.getGapWidth(1, this.chart3.getRect().getWidth(), 0);

    int i = 0; for (int unitCount = series3D1.getPointCount(); i < unitCount; i++) {
      Column point3D11 = series3D1.getTrendlineHolder().getColumn(i);
      Column point3D12 = series3D1.getBubbleSizes().getPage(i);
      Column point3D21 = series3D2.getTrendlineHolder().getColumn(i);
      Column point3D22 = series3D2.getBubbleSizes().getPage(i);
      // A point index is skipped when either series lacks a column there, so only positions
      // present in both series get a connector.
      if ((point3D11 == null) || (point3D12 == null) || (point3D21 == null) || (point3D22 == null)) continue;
      // Each end point is built from the getWidth values of the trendline-holder column and the
      // bubble-size column at the same index.
      FloatPoint p1 = coordinatePlane.createPoint(point3D11.getWidth(), point3D12.getWidth());
      FloatPoint p2 = coordinatePlane.createPoint(point3D21.getWidth(), point3D22.getWidth());

      ConnectorRenderer.addConnector(p1, p2, width, this.chart3.getRect(), context);
    }
  }
}
