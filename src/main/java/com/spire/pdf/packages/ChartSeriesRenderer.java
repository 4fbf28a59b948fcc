/*
 * Abstract base for drawing one chart's series. Subclasses place points in layout, and this base
 * collects label placements, builds legend entries and draws drop lines and axis lines.
 * getLowerSeries and getUpperSeries build, on first use, two combined series holding the lowest
 * and highest value seen at each category, and drop-line drawing reads them. initLabels must run
 * before getLabelSet returns anything but null, because it stores the label context and only then
 * calls layout.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public abstract class ChartSeriesRenderer
	{
		/**
		 * Filled through addRenderer, which skips nulls; applyRenderers refreshes each entry in
		 * insertion order.
		 */
		public ArrayList							dataLabelRenderers		= new ArrayList();
		
		private Chart								chart;
		private ChartSeries							lowerSeries;
		private ChartSeries							upperSeries;
		private ChartContext						labelSet;
		/**
		 * Stays null until the first getDataLabels call creates it for the chart.
		 */
		private DataLabelFormat						dataLabelFormat;
		
		// need to be implemented by subclasses
		
		public abstract void layout(Geometry coordinatePlane, RenderContext2 context);
		
		public ChartSeriesRenderer(Chart chart)
			{
				this.chart = chart;
			}
		
		// public methods
		
		public void addRenderer(LabelPlacement dataLblRenderer)
			{
				if (dataLblRenderer != null)  msArrayList.add(dataLabelRenderers, dataLblRenderer);
			}
		
		/**
		 * Null elements are skipped, but a null array throws NullPointerException from the
		 * for-each loop.
		 */
		public void addRenderers(LabelPlacement[] dataLblRenderers)
			{
				for (LabelPlacement dlr : dataLblRenderers)
					addRenderer(dlr);
			}
		
		public DataLabelFormat getDataLabels()
			{
				if (dataLabelFormat == null)
				{
					dataLabelFormat = new DataLabelFormat(chart);
				}
				
				return dataLabelFormat;
			}
		
		/**
		 * Whichever getter runs first builds both bound series at once, and neither is rebuilt
		 * later, so series edits made after that call are not reflected.
		 */
		public ChartSeries getLowerSeries()
			{
				if (lowerSeries == null)
				{
					buildSeriesBounds();
				}
				
				return lowerSeries;
			}
		
		public ChartSeries getUpperSeries()
			{
				if (upperSeries == null)
				{
					buildSeriesBounds();
				}
				
				return upperSeries;
			}
		
		/**
		 * The context is assigned before layout so subclass layout code can already read it
		 * through getLabelSet.
		 */
		public void initLabels(Geometry coordinatePlane, RenderContext2 context)
			{
				labelSet = new ChartContext(context, chart, coordinatePlane.getMatrix());
				layout(coordinatePlane, context);
			}
		
		public void applyRenderers(RenderContext2 context)
			{
				for (Iterator iterator = this.dataLabelRenderers.iterator(); iterator.hasNext();)
				{
					LabelPlacement dataLabelRenderer = (LabelPlacement) iterator.next();
					dataLabelRenderer.refresh();
				}
			}
		
		/**
		 * With varied colors there is one entry per data point of the first series; otherwise one
		 * entry per series. Trendline entries are appended after either.
		 */
		public void drawLegend(ChartLegendLayout legendLayout, RenderContext2 context)
			{
				if (legendLayout.isVaryColors())
				{
					addSeriesLabels(legendLayout, context);
				}
				else
				{
					addLabelsInOrder(legendLayout, context);
				}
				
				TrendlineRenderer.addLegendEntries(chart, legendLayout, context);
			}
		
		/**
		 * Series are walked from last to first only when usesReverseOrder holds, so the legend
		 * follows the reversed category axis.
		 */
		public void addLabelsInOrder(ChartLegendLayout legendLayout, RenderContext2 context)
			{
				if (usesReverseOrder())
				{
					for (int i = chart.getSeries().size() - 1; i >= 0; i--)
					{
						ChartSeries series = (ChartSeries) chart.getSeries().get(i);
						addLegendLabel(legendLayout, context, series.getIndex(), series.getDataLabels(), series.getName());
					}
				}
				else
				{
					for (Iterator iterator = this.chart.getSeries().iterator(); iterator.hasNext();)
					{
						ChartSeries series = (ChartSeries) iterator.next();
						addLegendLabel(legendLayout, context, series.getIndex(), series.getDataLabels(), series.getName());
					}
				}
			}
		
		/**
		 * Runs only for chart type codes 0, 2 and 4, and draws from both the upper and lower point
		 * down to the axis line.
		 */
		public void renderAreaDropLines(AxisRenderBase coordinatePlane, RenderContext2 context)
			{
				int type = chart.getType();
				
				if (type != 0 && type != 2 && type != 4)
					return;
				
				renderDropLines(coordinatePlane, context, true);
			}
		
		/**
		 * Runs only for type codes 2 and 4, and joins the upper and lower point of each category
		 * with one segment.
		 */
		public void renderStackedDropLines(AxisRenderBase coordinatePlane, RenderContext2 context)
			{
				int type = chart.getType();
				
				if (type != 2 && type != 4)
					return;
				
				renderDropLines(coordinatePlane, context, false);
			}
		
		/**
		 * Runs only for type codes 1 and 3. Each front point gets a vertical segment to the cross
		 * point's y, drawn with property 4 as the pen.
		 */
		public void renderAxisLines(FloatPoint[] frontPoints, FloatPoint axisCrossPoint, RenderContext2 context, LayoutNode targetCanvas)
			{
				int type = chart.getType();
				if (type != 1 && type != 3)
					return;
				
				BrushHandle borderPen = (BrushHandle) chart.getProperties().get(4);
				
				for (FloatPoint pt : frontPoints)
				{
					FloatPoint polarMid = new FloatPoint(pt.getX(), axisCrossPoint.getY());
					drawLine(pt, polarMid, borderPen, context, targetCanvas);
				}
			}
		
		// helper methods
		
		private void buildSeriesBounds()
			{
				// Reading get(0) means at least one series must exist before either bound getter
				// is called.
				ChartSeries firstSeries = (ChartSeries) chart.getSeries().get(0);
				
				/* Build upper series */
				upperSeries = new ChartSeries();
				upperSeries.getCategoryValues().setPageTreeOverride(new PageTreeNode(firstSeries.getCategoryValues().getPageTree().getType(), false));
				upperSeries.getValues().setPageTreeOverride(new PageTreeNode(firstSeries.getValues().getPageTree().getType(), false));
				
				/* Build lower series */
				lowerSeries = new ChartSeries();
				lowerSeries.getCategoryValues().setPageTreeOverride(new PageTreeNode(firstSeries.getValues().getPageTree().getType(), false));
				lowerSeries.getValues().setPageTreeOverride(new PageTreeNode(firstSeries.getValues().getPageTree().getType(), false));
				
				/* check each series if it's upper/lower at index i */
				for (Iterator iterator = this.chart.getSeries().iterator(); iterator.hasNext();)
				{
					ChartSeries rdSeries = (ChartSeries) iterator.next();
					
					// Loops to the chart's category count, not the series' own point count, and
					// skips null pages.
					for (int i = 0; i < chart.getCategoryCount(); i++)
					{
						Column sp = rdSeries.getCategoryValues().getPage(i);
						
						if (sp != null)
						{
							upperSeries.getCategoryValues().getPageTree().add(sp);
							lowerSeries.getCategoryValues().getPageTree().add(sp);
						}
						
						sp = rdSeries.getValues().getPage(i);
						
						if (sp != null)
						{
							Column usp = lowerSeries.getValues().getPage(i);
							Column lsp = upperSeries.getValues().getPage(i);
							
							// Here usp holds the lower series' page, so a column is added to the
							// lower series only when there is no page yet or the existing one is
							// larger. Example: values 5 then 3 at one category; 5 goes to both
							// series, then 3 goes only to lower, since 5 > 3 holds and 5 < 3 does
							// not.
							if (usp == null || usp.getValue() > sp.getValue())
							{
								lowerSeries.getValues().getPageTree().add(sp);
							}
							
							if (lsp == null || lsp.getValue() < sp.getValue())
							{
								upperSeries.getValues().getPageTree().add(sp);
							}
						}
					}
				}
			}
		
		/**
		 * Builds legend entries from the first series only, one per data point, each labelled with
		 * its category text.
		 */
		public void addSeriesLabels(ChartLegendLayout legendLayout, RenderContext2 context)
			{
				ChartSeries series = (ChartSeries) chart.getSeries().get(0);
				String[] labels = getSeriesNames(chart, series);
				
				for (int i = 0; i < labels.length; i++)
					addLegendLabel(legendLayout, context, series.getIndex(), series.getDataPoints().getPoint(i), labels[i]);
			}
		
		public static String[] getSeriesNames(Chart chart, ChartSeries series)
			{
				// The array length equals the series' point count, and each entry is the text of
				// the category page at that index.
				String[] labels = new String[series.getPointCount()];
				
				for (int i = 0; i < series.getPointCount(); i++)
					labels[i] = series.getCategoryValues().getPage(i).getText();
				
				return labels;
			}
		
		private boolean usesReverseOrder()
			{
				// Only axis-based charts can reverse; the cast to EndpointPair depends on that
				// check.
				if (chart.isAxisBased())
				{
					Axis ca = ((EndpointPair) chart).getCategoryAxis();
					return ca.isReversed() && !ca.isLocked() && !ChartUtil.hasReversedSeries(chart);
				}
				
				return false;
			}
		
		private void renderDropLines(AxisRenderBase coordinatePlane, RenderContext2 context, boolean renderDropLines)
			{
				FloatPoint oAxis = coordinatePlane.getPoint();
				// The flag picks both the pen (property 4 for area drop lines, 6 for stacked) and
				// the shape drawn below.
				BrushHandle dropLinePen = renderDropLines ? (BrushHandle) chart.getProperties().get(4) : (BrushHandle) chart.getProperties().get(6);
				
				for (int i = 0; i < chart.getCategoryCount(); i++)
				{
					Column xsp = getUpperSeries().getCategoryValues().getPage(i);
					Column ysp = getUpperSeries().getValues().getPage(i);
					Column lysp = getLowerSeries().getValues().getPage(i);
					
					// A category with no upper x, upper y or lower y is skipped, so gaps draw
					// nothing.
					if (xsp == null || ysp == null || lysp == null)
						continue;
					
					FloatPoint uPt = coordinatePlane.createPoint(xsp.getWidth(), ysp.getWidth());
					FloatPoint lPt = coordinatePlane.createPoint(xsp.getWidth(), lysp.getWidth());
					
					if (renderDropLines)
					{
						// The point on the axis directly below or above the upper point, shared by
						// both segments.
						FloatPoint oiPt = new FloatPoint(uPt.getX(), oAxis.getY());
						drawLine(uPt, oiPt, dropLinePen, context, context.getCanvas());
						drawLine(lPt, oiPt, dropLinePen, context, context.getCanvas());
					}
					else
					{
						drawLine(uPt, lPt, dropLinePen, context, context.getCanvas());
					}
				}
			}
		
		private static void drawLine(FloatPoint start, FloatPoint end, BrushHandle spPr, RenderContext2 context, LayoutNode targetCanvas)
			{
				BorderLine bRect = BorderLine.createLine(start, end);
				// The pen comes from the brush handle together with the style's form fields.
				bRect.setPen(NumberFormatter2.resolveOutlinePen(spPr, context.getStyles().getFormFields(), 0));
				targetCanvas.addChild(bRect);
			}
		
		private static void addLegendLabel(ChartLegendLayout legendLayout, RenderContext2 context, int seriesIndex, SeriesPoints dpt, String labelText)
			{
				LayoutNode canvas = SeriesMarkerFactory.createMarker(seriesIndex, dpt, legendLayout.getLegend().getMarkerRect(), context);
				legendLayout.addEntry(canvas, labelText);
			}
		
		/**
		 * Returns null until initLabels has run.
		 */
		public ChartContext getLabelSet()
			{
				return labelSet;
			}
	}
