package com.spire.pdf.packages;

/**
 * Renders flat pie slices and the walls of 3D pie slices.
 */
public class PieSliceRenderer {
    private int backOffset ;
    private int position;
    private int frontOffset ;
    private ChartSeries series;
    private RenderContext2 painter;

    /**
     * Draws a wall around the 3D pie. This method uses the fill style.
     *
     * @param originalBounds     pie bounding rectangle of pie in 2D coordinates.
     * @param transform          transformation matrix that will be used to generate the bottom of the 3D wall.
     * @param dataPointIndex     data point index
     * @param medianAngle        start angle of the pie wall; nothing is drawn if it is NaN
     * @param pieWallAngle       sweep angle of the pie wall
     */
    private void drawPieWall(FloatRect originalBounds,
                                      LayoutPolicy transform,
                                      int dataPointIndex, double medianAngle, double pieWallAngle) {
        if (Double.isNaN(medianAngle)) {
            return;
        }
        FloatRect outline = originalBounds;
        FloatRect transformed = transform.transformRect(outline);
        BorderLine pieWall = buildWallShape(outline, transformed, medianAngle, pieWallAngle);
        NumberFormatter2.applyLabelStyle(pieWall, series.getTrendlineHolder().getColor(dataPointIndex), getFillStyle(),
                dataPointIndex);
        pieWall.setShading(
                ShadingFactory.createGradient(pieWall.getShading(), true, FloatRect.union(originalBounds, transformed)));
        painter.getCanvas().addChild(pieWall);

    }

    public PieSliceRenderer(ChartSeries series, RenderContext2 painter) {
        this.series = series;
        this.painter = painter;
    }

    /**
     * Draws a faceted wall around the 3D pie. This method uses the fill style.
     *
     * @param angleRange angle range of the wall segment
     * @param  outlineArc arc that represents the top of the wall
     * @param  transformedArc  arc that represents the bottom of the wall
     * @param  dataPointIndex data point index
     */
    private void drawWall(AngleRange angleRange, ArcSegment outlineArc, ArcSegment transformedArc,
                                   int dataPointIndex) {
        BorderLine[] paths = new BorderLine[2];
        BorderLine face1 = createShadedFace(new FloatPoint[]{
                outlineArc.getStart(),
                outlineArc.getMiddle(),
                transformedArc.getMiddle(),
                transformedArc.getEnd()
        }, dataPointIndex, 50);
        BorderLine face2 = createShadedFace(new FloatPoint[]{outlineArc.getEnd(), outlineArc
                .getMiddle(), transformedArc.getMiddle(), transformedArc.getStart()}, dataPointIndex, 75);
        // For slices starting in the back half (90 to 270 degrees) the two faces are queued in the
        // opposite order, so the face that should appear behind is emitted first.
        if (angleRange.startAngle >= 90 && angleRange.startAngle < 270) {
            // back half: sequence reversed
            paths[0] = face2;
            paths[1] = face1;
        } else {
            paths[0] = face1;
            paths[1] = face2;
        }

        // Zero-sweep ranges still build their faces but are never inserted, and no slot is
        // allocated, so the slot counters stay unchanged.
        if (MathUtil3.isZero(angleRange.sweepAngle)) {
            return;// skip part of the wall
        }
        int position =  allocateSlot(angleRange);
        painter.getCanvas().insertNodes(position, paths);
    }

    public void drawFlatPie(double angleStart, double angleSweep, FloatRect piePercentageRect,
                                          FloatRect doughnutPercentageRect, int dataPointIndex) {
        BorderLine p3 = new BorderLine();
        PathFigure path = new PathFigure();
        ArcSegment doughnutPieSegment = new ArcSegment(piePercentageRect, angleStart, angleSweep);
        path.addArc(doughnutPieSegment);

        if (doughnutPercentageRect.isEmpty()) {
            // With no hole the outline closes through the arc points back to the start, giving a
            // sector-like filled shape instead of a ring segment.
            path.addPoints(new FloatPoint[]{doughnutPieSegment.getEnd(), doughnutPieSegment.getMiddle(),
                    doughnutPieSegment.getStart()});

        } else {
            ArcSegment doughnutHoleSegment = new ArcSegment(doughnutPercentageRect, angleStart + angleSweep, -angleSweep);
            path.addLine(doughnutPieSegment.getEnd(), doughnutHoleSegment.getStart());
            // The hole arc runs from the slice end back to its start, so the outline traces the
            // outer arc forward and the inner arc backward without crossing itself.
            path.addArc(doughnutHoleSegment);
            path.addLine(doughnutHoleSegment.getEnd(), doughnutPieSegment.getStart());
        }
        path.setClosed(true);
        p3.setPath(path);
        NumberFormatter2.applyLabelStyle(p3, series.getTrendlineHolder().getColor(dataPointIndex), getLineStyle(), dataPointIndex);
        painter.getCanvas().addChild(p3);
    }

    /**
     * Return all triangular areas in a pie sector. Angle steps are 1.0 or less.
     *
     * @param medianAngle        start angle of the pie sector in 2D coordinates.
     * @param angleSweep         angle of the pie in 2D coordinates
     * @param pieBoundingRectangle bounding rectangle of the pie in 2D coordinates.
     * @return All triangular areas in a pie sector.
     */
    public static double[] computeTriangleAreas(double medianAngle, double angleSweep,
                                                   FloatRect pieBoundingRectangle) {
        if (MathUtil3.isZero(angleSweep)) {
            return new double[]{0.0};
        }

        double step;
        int areaCount;

        // Sweeps of 10 degrees or more use one-degree steps, rounded up, so a 12.5 sweep yields 13
        // areas and the last step reaches past the sweep end. Smaller sweeps always use exactly 10
        // equal steps.
        if (angleSweep >= 10) {
            step = 1.0;// handle 1 degree at a time
            areaCount = (int) Math.ceil(angleSweep);
        } else {
            step = angleSweep / 10;// split into 10 steps
            areaCount = 10;
        }
        double[] areas = new double[areaCount];
        double angle = medianAngle;
        for (int i = 0; i < areaCount; i++) {
            ArcSegment arc = new ArcSegment(pieBoundingRectangle, angle, step);

            FloatPoint p1 = arc.getStart();
            FloatPoint p2 = arc.getEnd();
            FloatPoint p3 = arc.getMiddle();
            // Heron's formula
            double s1 = Math.sqrt(Math.pow(p2.getX() - p1.getX(), 2) + Math.pow(p2.getY() - p1.getY(), 2));
            double s2 = Math.sqrt(Math.pow(p2.getX() - p3.getX(), 2) + Math.pow(p2.getY() - p3.getY(), 2));
            double s3 = Math.sqrt(Math.pow(p3.getX() - p1.getX(), 2) + Math.pow(p3.getY() - p1.getY(), 2));
            double p = (s1 + s2 + s3) / 2;
            // The area is that of the triangle formed by the step's start, middle and end points
            // on the arc. It is not the triangle spanned with the center.
            areas[i] = Math.sqrt(p * (p - s1) * (p - s2) * (p - s3));
            angle += step;
        }

        return areas;
    }

    /**
     * Returns the scene-graph index for a wall pair and advances the slot counters. Every call
     * moves position forward by two, one per face in the pair.
     */
    private int allocateSlot(AngleRange angleRange) {
        int delta = 2;
        int position=0;
        if (angleRange.startAngle >= -90 && angleRange.startAngle < 90) {
            position = this.position;
            frontOffset += delta;
        }
        else if (angleRange.startAngle >= 90 && angleRange.startAngle < 270) {
            // Back-half walls are inserted before all front and back walls placed so far, so they
            // end up underneath them in drawing order.
            position = this.position - (frontOffset + backOffset);
            backOffset += delta;
        }
        else if (angleRange.startAngle >= 270) {
            // Ranges starting at 270 or more go just before the front walls, after the back walls;
            // a start below -90 falls through and uses index 0.
            position = this.position - frontOffset;
        }
        this.position += delta;
        return position;
    }

    public void draw3DPie(float depth, double startAngle, double angleSweep,
                                 FloatRect boundingRectangle, int dataPointIndex) {
        AngleRange[] angleRanges = splitByQuadrant(new AngleRange(startAngle, angleSweep));
        // transformation matrix
        LayoutPolicy transformMatrix = new LayoutPolicy();
        transformMatrix.translate(0, depth);
        double pieWallAngle = Double.NaN;
        double pieWallSweepAngle = 0;
        ArcSegment[] arcs = new ArcSegment[angleRanges.length];
        for (int i = 0; i < angleRanges.length; i++) {
            AngleRange angleRange = angleRanges[i];

            // The top rectangle is flattened for ranges starting outside 0 to 180, and the bottom
            // is the same rectangle moved down by depth.
            FloatRect da = shrinkBounds(boundingRectangle, angleRange.startAngle);
            FloatRect db = transformMatrix.transformRect(da);


            ArcSegment va = new ArcSegment(da, angleRange.startAngle, angleRange.sweepAngle);
            // The bottom arc is traversed in reverse so the top arc and bottom arc together
            // outline one closed wall face.
            ArcSegment vb = new ArcSegment(db, angleRange.startAngle + angleRange.sweepAngle,-angleRange.sweepAngle);
            drawWall(angleRange,va, vb, dataPointIndex);

            // only the front half contributes to the pie wall
            if (angleRange.startAngle >= 0 && angleRange.startAngle < 180) {
                if (!Double.isNaN(pieWallAngle)
                        && !MathUtil3.isZero(angleRange.startAngle - (pieWallAngle + pieWallSweepAngle) % 360)) {
                    // not adjacent to the current front part: draw it and start a new one
                    drawPieWall(boundingRectangle, transformMatrix, dataPointIndex, pieWallAngle, pieWallSweepAngle);
                    pieWallAngle = Double.NaN;
                    pieWallSweepAngle = 0;
                }
                pieWallSweepAngle += angleRange.sweepAngle;

                if (Double.isNaN(pieWallAngle)) {
                    pieWallAngle = angleRange.startAngle;
                }
            }

            arcs[i] = va;
        }
        drawPieWall(boundingRectangle, transformMatrix, dataPointIndex, pieWallAngle, pieWallSweepAngle);

        drawClosedArcs(arcs, dataPointIndex);
    }

    private BorderLine createShadedFace(FloatPoint[] vertices, int dataPointIndex,
                                             float shadingColorPercent) {
        BorderLine shape = BorderLine.createPolygon(vertices, true);
        NumberFormatter2.applyLabelStyle(shape, series.getTrendlineHolder().getColor(dataPointIndex), getFillStyle(),
                dataPointIndex);
        shape.setShading(ShadingFactory.createShading(shape.getShading(), shadingColorPercent));
        NumberFormatter2.updateLabelText(shape);
        return shape;
    }

    /**
     * Returns an array of angle ranges, which are split according to the quadrants.
     *
     * @param angleRange angle range to split
     * @return the split angle ranges
     */
    private static AngleRange[] splitByQuadrant(AngleRange angleRange) {
        double m;
        // The start is wrapped with % 360 but the end is not, so a range crossing 360 yields
        // quadrant indices above 3. For example, start 300 with sweep 100 gives q1 = 3, q2 = 4,
        // and two ranges: 300 to 360 (sweep 60) and 0 to 40 (sweep 40).
        double startAngle = angleRange.startAngle % 360;
        double endAngle = startAngle + angleRange.sweepAngle;
        int q1 = (int) Math.floor(startAngle / 90);
        int q2 = (int) Math.floor(endAngle / 90);

        if (q1 == q2) {
            return new AngleRange[]{new AngleRange(startAngle, angleRange.sweepAngle)};// within the same quadrant.
        }
        AngleRange[] arrayOfAngles = new AngleRange[q2 - q1 + 1];// one range per quadrant touched.

        double currentEndAngle;
        for (int q = q1, index = 0; q <= q2; q++, index++) {
            currentEndAngle = (q + 1) * 90.0;// end angle of the current quadrant
            currentEndAngle = currentEndAngle > endAngle ? endAngle : currentEndAngle;
            m = (currentEndAngle - startAngle) % 360;

            arrayOfAngles[index] = new AngleRange(startAngle, m);

            // Wrapping the next start keeps each range's start inside 0 to 360 even when the loop
            // runs past quadrant 3.
            startAngle = currentEndAngle % 360;
        }

        return arrayOfAngles;
    }

    private Style getLineStyle() {
        return painter.getStyles().getDefaultFonts();
    }

    /**
     * Finds the angle that separates a pie into two areas of equal size.
     *
     * @param medianAngle        start angle of pie
     * @param angleSweep         angle of pie
     * @param pieBoundingRectangle bounding rectangle of the pie
     * @return angle that separates of pie into two equal areas
     */
    public static double getMedianAngle(double medianAngle, double angleSweep,
                                               FloatRect pieBoundingRectangle)
    {
        // Width and height within 1 unit of each other count as a circle, where halving the sweep
        // splits the area evenly.
        if (MathUtil3.isWithinTolerance(pieBoundingRectangle.getWidth(),
                pieBoundingRectangle.getHeight(), 1))// a round pie is split in half by the bisecting angle.
        {
            return MathUtil3.normalizeAngle(medianAngle + angleSweep / 2.0);
        }

        double[] triAreas = computeTriangleAreas(medianAngle, angleSweep, pieBoundingRectangle);
        double totalArea = 0.0;
        for (int i = 0; i < triAreas.length; i++) {
            totalArea += triAreas[i];
        }
        totalArea /= 2.0; // equals to 50% of the area
        double areaFull = 0.0;
        int splitIndex = 0;

        for (int i = 0; i < triAreas.length; i++) {
            // Accumulates triangle areas until half the total is reached. The result is rounded up
            // to the end of that step, so its precision is one step.
            areaFull += triAreas[splitIndex];
            // determine which triangular area that splits the sum into two equal areas
            if (areaFull >= totalArea) {
                break;
            }
            splitIndex++;
        }

        // The split angle assumes equal steps of sweep divided by count. For sweeps of 10 or more,
        // where the count is rounded up, this is slightly smaller than the step actually used.
        double splitAngle = (splitIndex + 1) * (angleSweep / triAreas.length);
        return MathUtil3.normalizeAngle(medianAngle + splitAngle);
    }
    

    private Style getFillStyle() {
        return painter.getStyles().getStyle();
    }

    public static FloatRect shrinkBounds(FloatRect rect, double angle) {
        if (angle < 0 || angle >= 180) {
            // Height is shrunk in proportion to how much narrower than wide the ellipse is, and
            // the trim is split evenly between top and bottom. For example, width 200 and height
            // 100 give pct 0.5 and scale about 8.33, so the height becomes about 83.3. A rect
            // taller than wide gives a negative pct and grows instead.
            float pct = 1.0f - rect.getHeight() / rect.getWidth();
            float scale = (pct * rect.getHeight()) / 6.0f;
            return new FloatRect(rect.getX(), rect.getY() + scale, rect.getWidth(), rect.getHeight() - (2.0f * scale));
        }
        return rect;
    }

    private void drawClosedArcs(ArcSegment[] arcs, int dataPointIndex) {
        BorderLine p3 = new BorderLine();
        PathFigure pathBuilder = new PathFigure();
        pathBuilder.setClosed(true);
        p3.setPath(pathBuilder);
        for (ArcSegment arc : arcs) {
            pathBuilder.addArc(arc);

        }
        // Closes the top face by connecting the last arc's end back through the first arc's middle
        // and start; arcs must be non-empty, which splitByQuadrant always provides.
        pathBuilder.addPoints(new FloatPoint[]{arcs[arcs.length - 1].getEnd(), arcs[0].getMiddle(), arcs[0].getStart()});

        NumberFormatter2.applyLabelStyle(p3, series.getTrendlineHolder().getColor(dataPointIndex), getFillStyle(),
                dataPointIndex);
        NumberFormatter2.updateLabelText(p3);
        p3.getPen().setLineWidth(1);
        painter.getCanvas().addChild(p3);
    }

    /**
     * Returns the triangular area for each degree of this pie area.
     *
     * @param startAngle start angle of the pie in degrees, in 2D coordinates.
     * @param pieBoundingRectangle bounding rectangle of the pie in 2D coordinates.
     * @return 360 areas, one for each degree of the circle.
     */
    public static double[] computeAreaTable(double startAngle, FloatRect pieBoundingRectangle) {
        int f = 360;
        double[] triAreas = new double[f];
        double angle = startAngle;
        for (int i = 0; i < f; i++) {
            // Uses whole-degree steps starting at startAngle, so index i covers startAngle+i to
            // startAngle+i+1.
            ArcSegment arc = new ArcSegment(pieBoundingRectangle, angle, 1);

            FloatPoint p1 = arc.getStart();
            FloatPoint p2 = arc.getEnd();
            FloatPoint p3 = arc.getMiddle();
            // Heron's formula
            double s1 = Math.sqrt(Math.pow(p2.getX() - p1.getX(), 2) + Math.pow(p2.getY() - p1.getY(), 2));
            double s2 = Math.sqrt(Math.pow(p2.getX() - p3.getX(), 2) + Math.pow(p2.getY() - p3.getY(), 2));
            double s3 = Math.sqrt(Math.pow(p3.getX() - p1.getX(), 2) + Math.pow(p3.getY() - p1.getY(), 2));
            double p = (s1 + s2 + s3) / 2;
            triAreas[i] = Math.sqrt(p * (p - s1) * (p - s2) * (p - s3));
            angle++;
        }
        return triAreas;
    }
    private static BorderLine buildWallShape(FloatRect outline, FloatRect transformed, double medianAngle,
                                                  double pieWallAngle) {
        ArcSegment segmentOutline = new ArcSegment(outline, medianAngle, pieWallAngle);
        ArcSegment segmentTransformed = new ArcSegment(transformed, medianAngle + pieWallAngle, -pieWallAngle);

        BorderLine p3 = new BorderLine();
        PathFigure path = new PathFigure();

        path.addArc(segmentOutline);
        path.addLine(segmentOutline.getEnd(), segmentTransformed.getStart());
        path.addArc(segmentTransformed);
        path.addLine(segmentTransformed.getEnd(), segmentOutline.getStart());

        path.setClosed(true);
        p3.setPath(path);
        return p3;
    }

}
