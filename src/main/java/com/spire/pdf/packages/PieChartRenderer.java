/*
 * Lays out and draws a pie in which some values are split off into a second, smaller pie or a
 * stacked bar placed beside it. layout splits the first series' values into a main group and a
 * secondary group. When any value is split off, the main group ends with one merged slice that
 * holds their sum. layoutBounds places the two shapes side by side, centred across the plane. The
 * main pie is drawn first, then the secondary pie or the bar, then two connector lines. The
 * secondary pie starts at the same angle as the main pie, and getCap() == 1 selects the pie form
 * everywhere.
 */
package com.spire.pdf.packages;

public class PieChartRenderer
  extends ChartSeriesRenderer
{
  /**
   * The constructor's chart cast to PieChart; every layout setting below (cap, length, mode,
   * width, opacity, dash array) is read from it.
   */
  private PieChart pieChart;
  
  /**
   * Styles the segment with the chart's paint and the context's current style, then adds it
   * straight to the canvas.
   */
  private void drawLine(FloatPoint firstPoint, FloatPoint secondPoint, RenderContext2 context)
  {
    BorderLine borderLine = BorderLine.createLine(firstPoint, secondPoint);
    NumberFormatter2.applyShapeStyle(borderLine, pieChart.getPaint(), null, context.getStyles().getStyle(), 0);
    context.getCanvas().addChild(borderLine);
  }
  
  private void drawSlices(Column[] values, FloatRect bounds, double initialAngle, ChartLayoutArea planePie, PieSliceRenderer sliceHelper)
  {
    // The same radius is used on both axes, so slices are circular whatever the height of bounds.
    float radiusWidth = bounds.getWidth() / 2.0F;
    float radiusHeight = radiusWidth;
    float sum = 0.0F;
    for (int itemIdx = 0; itemIdx < values.length; itemIdx++) {
      Column column = values[itemIdx];
      sum += column.getWidth();
    }
    double currentAngle = initialAngle;
    double[] angles = computeSliceAngles(initialAngle, values, sum, bounds);
    for (int i = 0; i < angles.length; i++)
    {
      // The column's own index, not i, links the slice to its data point, because splitting drops
      // values and shifts positions.
      int valueIndex = values[i].getIndex();
      SeriesPoints seriesPoints = getModel().getSeries().getPoints(valueIndex);
      
      // The point's size is passed as the explosion percentage, so an exploded slice's box moves
      // away from the centre.
      FloatRect slice = computeSliceBounds(currentAngle, angles[i], radiusWidth, radiusHeight, seriesPoints.getSize(), planePie);
      // Clipping to bounds keeps an exploded slice's box inside the pie's own box.
      slice = FloatRect.intersection(slice, bounds);
      // A zero sweep draws no wedge, but the slice still gets a label renderer and still advances
      // the angle by zero.
      if (!MathUtil3.isZero(angles[i])) {
        sliceHelper.drawFlatPie(currentAngle, angles[i], slice, FloatRect.createEmpty(), valueIndex);
      }
      addRenderer(LabelPlacement.forPie(getLabelSet(), valueIndex, getModel(), slice, bounds, currentAngle, angles[i]));
      currentAngle += angles[i];
    }
  }
  
  // The slice's ellipse bounds around the plane's centre, pulled out along its middle angle by the
  // point's explosion, in percent of the radius.
  private static FloatRect computeSliceBounds(double startAngle, double sweepAngle, float radiusWidth, float radiusHeight, int explosion, ChartLayoutArea planePie)
  {
    FloatPoint center = planePie.getPoint();
    // Example: start 30 and sweep 60 give a middle of 60 degrees; with radius 50 and explosion 10
    // the box shifts by 2.5 in x and about 4.33 in y.
    double middle = MathUtil3.toRadians(startAngle + sweepAngle / 2.0D);
    float dx = (float)(Math.cos(middle) * radiusWidth * explosion / 100.0D);
    float dy = (float)(Math.sin(middle) * radiusHeight * explosion / 100.0D);
    return new FloatRect(center.getX() - radiusWidth + dx, center.getY() - radiusHeight + dy, 2.0F * radiusWidth, 2.0F * radiusHeight);
  }
  
  public PieChartRenderer(Chart pieChart)
  {
    // Passing any chart other than a PieChart fails the cast below with a ClassCastException.
    super(pieChart);
    this.pieChart = ((PieChart)pieChart);
  }
  
  /**
   * Half of the last slice's sweep, so that the last slice is centred on angle 0. Example: values
   * 3 and 1 sweep 270 and 90, giving a start of 45; the last slice then runs from 315 to 405.
   */
  private static double computeInitialAngle(Column[] values, FloatRect totalBounds)
  {
    float sum = 0.0F;
    for (int i = 0; i < values.length; i++) {
      Column column = values[i];
      sum += column.getWidth();
    }
    double[] angles = computeSliceAngles(0.0D, values, sum, totalBounds);
    return angles[(angles.length - 1)] / 2.0D;
  }
  
  /**
   * Acts through one-element arrays as out parameters. Example: values 5, 4, 1, 1 with the two 1s
   * split off give values1 = 5, 4, merged(2) and values2 = 1, 1.
   */
  private void splitValues(Column[] values, Column[][] values1, Column[][] values2)
  {
    float sum = sumValues(values);
    int numMergedSlices = 0;
    for (int i = 0; i < values.length; i++) {
      if (isFiltered(values, i, sum)) {
        numMergedSlices++;
      }
    }
    if (numMergedSlices == 0)
    {
      // With nothing split off, the main pie keeps every value and has no merged slot, and the
      // secondary group holds a single placeholder.
      values1[0] = new Column[values.length];
      values2[0] = new Column[1];
    }
    else
    {
      // The extra slot holds the merged slice.
      values1[0] = new Column[values.length - numMergedSlices + 1];
      values2[0] = new Column[numMergedSlices];
    }
    int idx1 = 0;
    int idx2 = 0;
    for (int i = 0; i < values.length; i++) {
      // Both groups keep the original value order.
      if (isFiltered(values, i, sum))
      {
        values2[0][(idx2++)] = values[i];
      }
      else
      {
        values1[0][(idx1++)] = values[i];
      }
    }
    if (numMergedSlices == 0) {
      // A zero-width placeholder, so the secondary pie or bar still has one entry to draw.
      values2[0][0] = new TextColumn(values.length, 0.0D, null);
    } else {
      values1[0][(values1[0].length - 1)] = new TextColumn(values.length, sumValues(values2[0]), null);
    }
  }
  
  // Returns the two intersection points of the circles, or none when they do not meet.
  private static FloatPoint[] intersectCircles(FloatPoint position1, double radius2, FloatPoint position2, double radius1)
  {
    double dX = position2.getX() - position1.getX();
    double dY = position2.getY() - position1.getY();
    
    // d is the distance between the two centres; the checks below reject circles too far apart, or
    // one lying inside the other.
    double d = Math.sqrt(dY * dY + dX * dX);
    if (d > radius2 + radius1) {
      return new FloatPoint[0];
    }
    if (d < Math.abs(radius2 - radius1)) {
      return new FloatPoint[0];
    }
    // a is the distance from position1 to the chord's midpoint along the centre line, and h is
    // half the chord. Example: centres (0,0) and (8,0), both radius 5, give d 8, a 4 and h 3, so
    // the points are (4,3) and (4,-3).
    double a = (radius2 * radius2 - radius1 * radius1 + d * d) / (2.0D * d);
    double x2 = position1.getX() + dX * a / d;
    double y2 = position1.getY() + dY * a / d;
    double h = Math.sqrt(radius2 * radius2 - a * a);
    double rx = -dY * (h / d);
    double ry = dX * (h / d);
    
    return new FloatPoint[] { new FloatPoint((float)(x2 + rx), (float)(y2 + ry)), new FloatPoint((float)(x2 - rx), (float)(y2 - ry)) };
  }
  
  @Override
  public void layout(Geometry coordinatePlane, RenderContext2 context)
  {
    Column[] values = getModel().getData().getValues();
    Column[] values1 = null;
    Column[] values2 = null;
    // One-element arrays stand in for out parameters of splitValues and layoutBounds.
    Column[][] values1Holder = { values1 };
    Column[][] values2Holder = { values2 };
    splitValues(values, values1Holder, values2Holder);
    values1 = values1Holder[0];
    values2 = values2Holder[0];
    
    ChartLayoutArea planePie = (ChartLayoutArea)coordinatePlane;
    FloatRect totalBounds1 = null;
    FloatRect totalBounds2 = null;
    FloatRect[] totalBounds1Holder = { totalBounds1 };
    FloatRect[] totalBounds2Holder = { totalBounds2 };
    layoutBounds(planePie, totalBounds1Holder, totalBounds2Holder);
    totalBounds1 = totalBounds1Holder[0];
    totalBounds2 = totalBounds2Holder[0];
    
    PieSliceRenderer sliceHelper = new PieSliceRenderer(getModel(), context);
    // The angle is computed once from the main group and reused for the secondary pie.
    double initialAngle = computeInitialAngle(values1, totalBounds1);
    drawSlices(values1, totalBounds1, initialAngle, planePie, sliceHelper);
    if (isSinglePie()) {
      drawSlices(values2, totalBounds2, initialAngle, planePie, sliceHelper);
    } else {
      drawStackedBars(values2, totalBounds2, context);
    }
    drawLabels(initialAngle, totalBounds1, totalBounds2, context);
  }
  
  // Draws the two connector lines between the main pie and the secondary pie or bar.
  private void drawLabels(double initialAngle, FloatRect totalBounds1, FloatRect totalBounds2, RenderContext2 context)
  {
    FloatPoint circle1Point1 = null;
    FloatPoint circle1Point2 = null;
    FloatPoint circle2Point1 = null;
    FloatPoint circle2Point2 = null;
    // Under 90 degrees the lines start at the two ends of the arc from -initialAngle to
    // +initialAngle on the main pie, which are the merged slice's edges.
    if (initialAngle < 90.0D)
    {
      ArcSegment arc = new ArcSegment(totalBounds1, -initialAngle, 2.0D * initialAngle);
      circle1Point1 = arc.getStart();
      circle1Point2 = arc.getEnd();
      if (isSinglePie())
      {
        FloatPoint[] point1Holder = { circle2Point1 };
        FloatPoint[] point2Holder = { circle2Point2 };
        computeLabelPoints(totalBounds2, circle1Point1, circle1Point2, point1Holder, point2Holder);
        circle2Point1 = point1Holder[0];
        circle2Point2 = point2Holder[0];
      }
      else
      {
        // In bar form the lines end at the bar's left corners, at its minimum and maximum y.
        circle2Point1 = new FloatPoint(totalBounds2.getMinX(), totalBounds2.getMinY());
        circle2Point2 = new FloatPoint(totalBounds2.getMinX(), totalBounds2.getMaxY());
      }
    }
    else if (isSinglePie())
    {
      // Otherwise the lines run from the top and bottom of the smaller pie's vertical diameter to
      // the bigger pie; on equal heights totalBounds1 counts as the smaller one.
      FloatRect totalSmall = totalBounds1.getHeight() > totalBounds2.getHeight() ? totalBounds2 : totalBounds1;
      FloatRect totalBig = totalBounds1.getHeight() > totalBounds2.getHeight() ? totalBounds1 : totalBounds2;
      circle1Point1 = new FloatPoint((totalSmall.getMinX() + totalSmall.getMaxX()) / 2.0F, totalSmall.getMinY());
      circle1Point2 = new FloatPoint((totalSmall.getMinX() + totalSmall.getMaxX()) / 2.0F, totalSmall.getMaxY());
      
      FloatPoint[] point1Holder = { circle2Point1 };
      FloatPoint[] point2Holder = { circle2Point2 };
      computeLabelPoints(totalBig, circle1Point1, circle1Point2, point1Holder, point2Holder);
      circle2Point1 = point1Holder[0];
      circle2Point2 = point2Holder[0];
    }
    else
    {
      // In bar form the lines start at the bar's left corners and end at tangent points on the
      // main pie if it is taller, or else at the ends of its vertical diameter.
      circle1Point1 = new FloatPoint(totalBounds2.getMinX(), totalBounds2.getMinY());
      circle1Point2 = new FloatPoint(totalBounds2.getMinX(), totalBounds2.getMaxY());
      if (totalBounds1.getHeight() > totalBounds2.getHeight())
      {
        FloatPoint[] point1Holder = { circle2Point1 };
        FloatPoint[] point2Holder = { circle2Point2 };
        computeLabelPoints(totalBounds1, circle1Point1, circle1Point2, point1Holder, point2Holder);
        circle2Point1 = point1Holder[0];
        circle2Point2 = point2Holder[0];
      }
      else
      {
        circle2Point1 = new FloatPoint((totalBounds1.getMinX() + totalBounds1.getMaxX()) / 2.0F, totalBounds1.getMinY());
        circle2Point2 = new FloatPoint((totalBounds1.getMinX() + totalBounds1.getMaxX()) / 2.0F, totalBounds1.getMaxY());
      }
    }
    drawLine(circle1Point1, circle2Point1, context);
    drawLine(circle1Point2, circle2Point2, context);
  }
  
  /** The series the pie shows: the chart's first. */
  private ChartSeries getModel()
  {
    return (ChartSeries)pieChart.getSeries().get(0);
  }
  
  private boolean isSinglePie()
  {
    // Cap 1 gives a secondary pie; any other value gives a stacked bar.
    return pieChart.getCap() == 1;
  }
  
  /** The sweep of each value's slice, in degrees: the value's share of the sum, in value order. */
  private static double[] computeSliceAngles(double initialAngle, Column[] values, float sum, FloatRect bounds)
  {
    double[] angles = new double[values.length];
    for (int i = 0; i < values.length; i++)
    {
      // A zero sum gives every slice a zero sweep instead of dividing by zero. Example: values 3
      // and 1 give 270 and 90; initialAngle and bounds are not used.
      angles[i] = MathUtil3.isZero(sum) ? 0.0D : values[i].getWidth() / sum * 360.0D;
    }
    return angles;
  }
  
  /** The box of an ellipse (or circle) from its centre and its two radii. */
  private static FloatRect createBounds(FloatPoint center, float radiusX, float radiusY)
  {
    return new FloatRect(center.getX() - radiusX, center.getY() - radiusY, radiusX * 2.0F, radiusY * 2.0F);
  }
  
  // The primary pie's radius before fitting: a pie as wide as the plane's inner width; layoutBounds
  // then scales the whole group down until it fits.
  private static float computeBaseSize(float innerWidth)
  {
    return innerWidth / 2.0F;
  }
  
  private static float sumValues(Column[] values)
  {
    // An empty array sums to 0.
    float sum = 0.0F;
    Column[] valueArray = values;int count = values.length;
    for (int j = 0; j < count; j++)
    {
      Column vi = valueArray[j];
      sum += vi.getWidth();
    }
    return sum;
  }
  
  private void layoutBounds(ChartLayoutArea planePie, FloatRect[] totalBounds1, FloatRect[] totalBounds2)
  {
    // Example: an inner width of 400 gives radius 200; a length of 50 gives radiusSmall 100 and a
    // mode of 20 gives a gap of 40, so totalWidth is 640.
    float radius = computeBaseSize(planePie.getInnerWidth());
    float radiusSmall = radius * (pieChart.getLength() / 100.0F);
    float thickness = radius * (pieChart.getMode() / 100.0F);
    if (!isSinglePie()) {
      // A bar uses half the secondary size.
      radiusSmall /= 2.0F;
    }
    float totalWidth = radius * 2.0F + radiusSmall * 2.0F + thickness;
    
    // With a plane width of 480 the ratio is 0.75, scaling the example to radius 150, radiusSmall
    // 75 and totalWidth 480. In bar form the height must also fit four times radiusSmall.
    float ratio = planePie.getMatrix().getWidth() / totalWidth;
    if (!isSinglePie()) {
      ratio = Math.min(ratio, planePie.getMatrix().getHeight() / (radiusSmall * 4.0F));
    }
    // The group is only ever shrunk to fit, never enlarged.
    if (ratio < 1.0F)
    {
      radius *= ratio;
      radiusSmall *= ratio;
      totalWidth *= ratio;
    }
    FloatPoint planePosition = planePie.getPoint();
    // In bar mode circle2Position marks the bar's left edge, one bar width from the block's right edge.
    float circle1Distance2 = isSinglePie() ? radiusSmall : radiusSmall * 2.0F;
    // The x positions are measured from 0 across the plane's width, while y takes the plane's own
    // point.
    FloatPoint circle1Position = new FloatPoint((planePie.getMatrix().getWidth() - totalWidth) / 2.0F + radius, planePosition.getY());
    FloatPoint circle2Position = new FloatPoint((planePie.getMatrix().getWidth() + totalWidth) / 2.0F - circle1Distance2, planePosition.getY());
    
    totalBounds1[0] = createBounds(circle1Position, radius, radius);
    // In both forms the secondary box's right edge sits at the group's right edge, (width +
    // totalWidth) / 2.
    totalBounds2[0] = createBounds(new FloatPoint(circle2Position.getX() + circle1Distance2 - radiusSmall, circle2Position.getY()), radiusSmall, radiusSmall);
  }
  
  // Finds the points where lines from the given points touch the circle of the big pie.
  private static void computeLabelPoints(FloatRect bigPieBounds, FloatPoint circle1Point1, FloatPoint circle1Point2, FloatPoint[] circle2Point1, FloatPoint[] circle2Point2)
  {
    FloatPoint bigPiePoint = new FloatPoint((bigPieBounds.getMinX() + bigPieBounds.getMaxX()) / 2.0F, (bigPieBounds.getMinY() + bigPieBounds.getMaxY()) / 2.0F);
    // The circle centred at the point with radius sqrt(dist² - R²) crosses the big circle exactly
    // at the tangent points, because a tangent meets the radius at a right angle.
    double radius1 = Math.sqrt(Math.pow(Math.sqrt(Math.pow(circle1Point1.getX() - bigPiePoint.getX(), 2.0D) + Math.pow(circle1Point1.getY() - bigPiePoint.getY(), 2.0D)), 2.0D) - Math.pow(bigPieBounds.getWidth() / 2.0F, 2.0D));
    FloatPoint[] linePoints1 = intersectCircles(circle1Point1, radius1, bigPiePoint, bigPieBounds.getWidth() / 2.0F);
    
    FloatPoint[] linePoints2 = intersectCircles(circle1Point2, radius1, bigPiePoint, bigPieBounds.getWidth() / 2.0F);
    
    // Of each tangent pair, the first line takes the point with the smaller y and the second takes
    // the one with the larger y, so the two lines do not cross.
    circle2Point1[0] = (linePoints1[0].getY() < linePoints1[1].getY() ? linePoints1[0] : linePoints1[1]);
    circle2Point2[0] = (linePoints2[0].getY() > linePoints2[1].getY() ? linePoints2[0] : linePoints2[1]);
  }
  
  // Whether the value belongs to the secondary pie or bar.
  private boolean isFiltered(Column[] values, int index, float sum)
  {
    // The chart's width value chooses the split rule: 1 splits off indices listed in the dash
    // array, 2 a percentage share below the opacity value, and 4 a raw value below it. Any other
    // width splits off the last N values.
    switch (pieChart.getWidth())
    {
    case 1: 
      return StringUtils2.containsInt(pieChart.getDashArray(), values[index].getIndex());
    case 2: 
      // Example: a value of 1 out of a sum of 20 is a 5 percent share, so it is split off when the
      // opacity value is above 5.
      return values[index].getWidth() / sum * 100.0F < pieChart.getOpacity();
    case 4: 
      return values[index].getWidth() < pieChart.getOpacity();
    }
    if (Double.isNaN(pieChart.getOpacity())) {
      // A NaN count is written back to the chart as 2, so later calls see 2 as well.
      pieChart.setOpacity(2.0D);
    }
    // Example: 5 values with a count of 2 split off indices 3 and 4; the count is cut to an int.
    return index >= values.length - (int)pieChart.getOpacity();
  }
  
  private void drawStackedBars(Column[] values, FloatRect totalBounds, RenderContext2 context)
  {
    float sum = 0.0F;
    for (int i = 0; i < values.length; i++) {
      sum += values[i].getWidth();
    }
    float[] sizes = new float[values.length];
    // Each value's height is its share of the bar's height; a zero sum makes every segment zero
    // high. Example: height 100 and values 3 and 1 give 75 and 25.
    float sizeRatio = MathUtil3.isZero(sum) ? 0.0F : totalBounds.getHeight() / sum;
    for (int i = 0; i < values.length; i++) {
      sizes[i] = (values[i].getWidth() * sizeRatio);
    }
    float currentOffset = totalBounds.getMinY();
    for (int i = 0; i < sizes.length; i++)
    {
      int valueIndex = values[i].getIndex();
      SeriesPoints seriesPoints = getModel().getSeries().getPoints(valueIndex);
      // Segments stack in value order from the bar's minimum y, each starting where the previous
      // one ended.
      BorderLine slice = BorderLine.createFromRect(FloatRect.fromLTRB(totalBounds.getMinX(), currentOffset + sizes[i], totalBounds.getMaxX(), currentOffset));
      
      // Each segment is styled from its own data point, using the context's default fonts.
      NumberFormatter2.applyLabelStyle(slice, seriesPoints, context.getStyles().getDefaultFonts(), valueIndex);
      
      context.getCanvas().addChild(slice);
      currentOffset += sizes[i];
    }
  }
}
