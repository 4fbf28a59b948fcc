/*
 * Draws chart trendlines and their legend entries onto a render context. Work starts only for
 * charts that pass isTrendlineCapable. render walks every series and trendline and dispatches on
 * trend type: type 1 gets a straight range line, type 3 a moving-average polyline, and types 0, 2,
 * 4 and 5 a smoothed curve. Each path maps its trend points through computePoints into plane
 * coordinates. Every shape becomes a BorderLine whose pen is resolved from the trendline's format
 * options, and it is added to the canvas.
 */
package com.spire.pdf.packages;

public class TrendlineRenderer {
	/**
	 * These three fields are set once by render and shared by every trendline drawn in that pass.
	 */
	private Chart chart;
	private Geometry coordinatePlane;
	private RenderContext2 context;

	private TrendlineRenderer(Chart chart, Geometry coordinatePlane, RenderContext2 context) {
		this.chart = chart;
		this.coordinatePlane = coordinatePlane;
		this.context = context;
	}

	/**
	 * A linear trendline is drawn as one segment spanning the lowest to the highest mapped x,
	 * widened by the forecast amounts.
	 */
	private void renderLinear(Trendline trendline) {
		FloatPoint[] points = computePoints(trendline.getTrendPoints(), trendline);
		addBoundsLine(trendline, points, trendline.getFormatOptions());
	}

	private void addBoundsLine(Trendline trendline, FloatPoint[] points, BrushHandle outline) {
		double minRange = 0.0;
		double maxRange = 0.0;
		{
			// computeRange returns its results through one-element arrays, so the values are
			// copied back after the call.
			double[] minRangeOut = { minRange };
			double[] maxRangeOut = { maxRange };
			computeRange(points, trendline, minRangeOut, maxRangeOut);
			minRange = minRangeOut[0];
			maxRange = maxRangeOut[0];
		}
		double minVAlue = 0.0;
        double maxValue = 0.0;
        // Each end's y is found by exact x equality. An end that matches no point, for instance
        // after a forecast moved it, keeps y 0.0, and when several points share an x the last one
        // wins.
        for (FloatPoint point : points)
        {
            if (point.getX() == maxRange)
            {
                maxValue = point.getY();
            }
            if (point.getX() == minRange)
            {
                minVAlue = point.getY();
            }
        }
        addLine(new FloatPoint((float)minRange, (float)minVAlue), new FloatPoint((float)maxRange, (float)maxValue), trendline.getFormatOptions());
	}

	/**
	 * Plot lines and legend swatches both use this, so a trendline is drawn with the same pen in
	 * both places.
	 */
	private static BorderLine createConnector(FloatPoint a, FloatPoint b, BrushHandle outline,
			RenderContext2 context) {
		BorderLine borderLine = BorderLine.createLine(a, b);
		borderLine.setPen(
				NumberFormatter2.resolveOutlinePen(outline, context.getStyles().getFormatter(), 0));
		return borderLine;
	}

	private void renderAverage(Trendline trendline, int index) {
		int sampleCount = trendline.getSampleCount();
		// At least sampleCount + 1 points are needed. For example, a window of 3 draws nothing for
		// 3 points, while 4 points give 2 averages and 1 segment.
		if (sampleCount >= trendline.getTrendPoints().size()) {
			return;
		}

		FloatPoint[] points = computePoints(trendline.getTrendPoints(), trendline);
		// For type-10 charts, the points are first shifted onto this series' bar within its
		// category slot.
		if (chart.getType() == 10) {
			SeriesChart settings = (SeriesChart) chart;
			int count = settings.getSeries().size();
			float slot = ((ColumnPlane) coordinatePlane).computeSlotWidth(count,
					settings.getWidth(), settings.getOffset());
			// The full group width is one slot per series. For example, slot 10 and 3 series give
			// bar 30; an offset of 20 then shifts by 20 - 15 + 5 = 10.
			float bar = slot * (float) count;

			float offset = Bar3DChartRenderer.computeBarOffset(slot, count, index, settings.getOffset(),
					settings.getCategoryAxis().isReversed());

			// move the points onto the bar of this series
			LayoutPolicy matrix = new LayoutPolicy();
			// In zero-offset mode the shift is applied along y, otherwise along x.
			if (hasZeroOffset()) {
				matrix.setTranslation(0.0f, -(offset - bar / 2.0f + slot / 2.0f));
			} else {
				matrix.setTranslation(offset - bar / 2.0f + slot / 2.0f, 0.0f);
			}
			matrix.transformPoints(points);
		}

		// moving average over sampleCount consecutive points
		FloatPoint[] averagePoints = new FloatPoint[points.length - (sampleCount - 1)];
		for (int idx = 0; idx < averagePoints.length; ++idx) {
			float averageX = 0.0f;
			float averageY = 0.0f;
			for (int i = 0; i < sampleCount; ++i) {
				FloatPoint point = points[idx + i];
				// In zero-offset mode x is averaged and y is taken from the last point in the
				// window. Otherwise y is averaged and x comes from the last point.
				averageX = hasZeroOffset() ? averageX + point.getX() : point.getX();
				averageY = hasZeroOffset() ? point.getY() : averageY + point.getY();
			}

			averageX = hasZeroOffset() ? averageX / sampleCount : averageX;
			averageY = hasZeroOffset() ? averageY : averageY / sampleCount;
			averagePoints[idx] = new FloatPoint(averageX, averageY);
		}
		// Consecutive averages are joined by straight segments rather than by a curve.
		for (int idx = 0; idx < averagePoints.length - 1; ++idx) {
			addLine(averagePoints[idx], averagePoints[idx + 1], trendline.getFormatOptions());
		}
	}

	private void addLine(FloatPoint a, FloatPoint b, BrushHandle outline) {
		context.getCanvas().addChild(createConnector(a, b, outline, context));
	}

	private FloatPoint[] computePoints(ObjectList originalPoints, Trendline trendline) {
		FloatPoint[] points = new FloatPoint[originalPoints.getSize()];

		// Whether the first page is visible decides whether x is treated as a 1-based category
		// number.
		boolean categoryAxis = trendline.getCurveData().getPage(0).isVisible();
		for (int idx = 0; idx < points.length; ++idx) {
			float x = originalPoints.get(idx).getX();
			if (categoryAxis) {
				// Here the integer part selects the page and the fraction interpolates between
				// adjacent pages. For example, x = 2.5 uses page 1's width plus half of page 2's
				// value minus page 1's value.
				int j = (int) x - 1;
				float frac = x - (int) x;
				x = trendline.getCurveData().getPage(j).getWidth();
				if (frac > 0.0f) {
					x += (trendline.getCurveData().getPage(j + 1).getValue()
							- trendline.getCurveData().getPage(j).getValue()) * frac;
				}
			}

			points[idx] = coordinatePlane.createPoint(x, originalPoints.get(idx).getY());
		}

		return points;
	}

	private void computeRange(FloatPoint[] points, Trendline trendline, double[] minRange, double[] maxRange) {
		// These sentinels are replaced by the first non-null point; null points are skipped
		// entirely.
		minRange[0] = 2.147483647E9;
		maxRange[0] = -2.147483648E9;
		boolean first = true;

		for (int i = 0; i < points.length; ++i) {
			if (points[i] != null) {
				float x = points[i].getX();
				if (first) {
					minRange[0] = x;
					maxRange[0] = x;
					first = false;
				}

				if (x < minRange[0]) {
					minRange[0] = x;
				}

				if (x > maxRange[0]) {
					maxRange[0] = x;
				}
			}
		}

		// When there are no points, or all of them are null, the range becomes 0 to 0 before the
		// forecast is applied.
		if (first) {
			minRange[0] = 0.0D;
			maxRange[0] = 0.0D;
		}

		// For example, x from 1 to 5 with a backward forecast of 0.5 and a forward forecast of 2
		// gives a range of 0.5 to 7.
		minRange[0] -= trendline.getForecastBackward();
		maxRange[0] += trendline.getForecastForward();
	}

	private static boolean isTrendlineCapable(Chart chart) {
		// Charts for which hasLegend is true, and date-axis charts, get no trendlines, whatever
		// their type.
		if (chart.hasLegend()) {
			return false;
		} else if (NumberFormatter2.isDateAxis(chart)) {
			return false;
		} else {
			switch (chart.getType()) {
			case 0:
			case 2:
			case 4:
			case 6:
			case 10:
			case 15:
				return true;
			default:
				return false;
			}
		}
	}

	private void addCurve(FloatPoint[] points, BrushHandle outline) {
		// The mapped points are turned into Bezier segments, so the drawn path passes smoothly
		// through them.
		FloatPoint[] curve = SmoothCurve.computeBezierPoints(points);
		BorderLine path = new BorderLine();
		path.setPath(PathFigure.fromSegments(curve));
		path.setPen(NumberFormatter2.resolveOutlinePen(outline, context.getStyles().getFormatter(), 0));
		context.getCanvas().addChild(path);
	}

	private void renderIgnored(Trendline trendline) {
		FloatPoint[] points = computePoints(trendline.getTrendPoints(), trendline);
		addCurve(points, trendline.getFormatOptions());
	}

	 /**
	  * A non-empty explicit label always wins. Otherwise the text is formatted by trend type, type
	  * 3 also inserts the sample count, and an unknown type throws.
	  */
	 private static String buildLabel(Trendline trendline, String name)
     {
         if (StringUtils2.isNotEmpty(trendline.getLabel()))
         {
             return trendline.getLabel();
         }
         else
         {
             switch (trendline.getTrendType())
             {
             case 0:
                 return StringHelper.formatObjects(ParseContext.invertTextChars(""), name);
             case 1:
                 return StringHelper.formatObjects(Namespace.getMessage(""), name);
             case 2:
                 return StringHelper.formatObjects(ParseContext.invertTextChars(""), name);
             case 3:
                 return StringHelper.formatObjects(Namespace.getMessage(""), trendline.getSampleCount(), name);
             case 4:
                 return StringHelper.formatObjects(ParseContext.invertTextChars(""), name);
             case 5:
                 return StringHelper.formatObjects(Namespace.getMessage(""), name);
             default:
                 throw new IllegalArgumentException(ParseContext.invertTextChars(""));
             }
         }
     }

	/**
	 * The series index is used only by the moving average, to locate its bar.
	 */
	private void renderTrendline(Trendline trendline, int index) {
		switch (trendline.getTrendType()) {
		case 1:
			renderLinear(trendline);
			break;
		case 3:
			renderAverage(trendline, index);
			break;
		case 0:
		case 2:
		case 4:
		case 5:
			renderIgnored(trendline);
			break;
		default:
			// Any trend type outside 0 to 5 throws, so one unknown trendline stops the whole
			// render pass.
			throw new IllegalArgumentException(Namespace.getMessage(""));
		}
	}

	/**
	 * This is true only for a capable chart in which at least one series has a trendline.
	 */
	public static boolean hasTrendlines(Chart chart) {
		if (!isTrendlineCapable(chart)) {
			return false;
		} else {
			for (ChartSeries series : chart.getSeries()) {
				if (series.getTrendlines().size() > 0) {
					return true;
				}
			}

			return false;
		}
	}

	private boolean hasZeroOffset() {
		if (chart.getType() == 10) {
			// For type-10 charts, property 14 is unboxed as an Integer, so it must be present with
			// that type.
			if (((Integer) chart.getProperties().get(14)).intValue() == 0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Each call builds a fresh renderer, so no state carries over between charts.
	 */
	public static void render(Chart tChart, Geometry coordinatePlane,
			RenderContext2 context) {
		if (!isTrendlineCapable(tChart)) {
			return;
		} else {
			new TrendlineRenderer(tChart, coordinatePlane, context).renderAll();
		}
	}

	private void renderAll() {
		for (int idx = 0; idx < chart.getSeries().size(); ++idx) {
			ChartSeries series = (ChartSeries) chart.getSeries().get(idx);
			if (series.getTrendlines().size() != 0) {
				for (Object diagramObject : series.getTrendlines()) {
					// Trendlines are drawn in series order and then in list order, so later ones
					// are added to the canvas after earlier ones.
					renderTrendline((Trendline) diagramObject, idx);
				}
			}
		}
	}

	/**
	 * Adds one legend entry per trendline, in the same order render draws them. Each entry is a
	 * connector between the legend's line start and end, labelled by buildLabel with the series
	 * name.
	 */
	public static void addLegendEntries(Chart tChart, ChartLegendLayout legendLayout, RenderContext2 context) {
		if (!isTrendlineCapable(tChart)) {
			return;
		} else {
			for (ChartSeries series : tChart.getSeries()) {
				if (series.getTrendlines().size() != 0) {
					for (Object obj : series.getTrendlines()) {
						Trendline trendline = (Trendline) obj;
						String name = buildLabel(trendline, series.getName());
						BorderLine connector = createConnector(legendLayout.getLegend().getLineStart(),
								legendLayout.getLegend().getLineEnd(), trendline.getFormatOptions(),
								context);
						legendLayout.addEntry(connector, name);
					}
				}
			}
		}
	}
}
