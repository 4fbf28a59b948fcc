package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class ChartPlotter
{
	private PlotScale legend;
	private AxisCollection axes = new AxisCollection();
	private ChartFormat owner;
	private ArrayList charts = new ArrayList();

	public ChartPlotter(ChartFormat session)
	{
		this.owner = session;
	}

	public void addChart(Chart chart)
	{
		if (chart.getSeries().size() == 0)
		{
			return;
		}

		chart.setPlotArea(this);
		msArrayList.add(this.getCharts(), chart);
	}

	public ArrayList getCharts()
	{
		return charts;
	}

	public void setLayout(PlotScale value)
	{
		legend = value;
	}

	private DataTableOptions dataTable;

	public void setDataTable(DataTableOptions value)
	{
		dataTable = value;
	}

	public DataTableOptions getDataTable()
	{
		return dataTable;
	}

	private BrushHandle style;

	public BrushHandle getStyle()
	{
		if (style == null)
		{
			style = new BrushHandle();
		}

		return style;
	}

	private LayoutSettings title;

	public LayoutSettings getTitle()
	{
		return title;
	}

	public void setTitle(LayoutSettings value)
	{
		title = value;
	}

	public AxisCollection getAxes()
	{
		return axes;
	}

	public Axis getAxis(int axId)
	{
		return (Axis)axes.get(axId);
	}

	public PlotScale getLegend()
	{
		return legend;
	}

	public boolean hasAxes()
	{
		if (this.getAxes().count() > 0)
		{
			return true;
		}

		return false;
	}

	public void addAxis(Axis axis)
	{
		axis.setPlotArea(this);
		this.getAxes().put(axis.getGridIndex(), axis);
	}

	private void linkHiddenAxis(Axis visibleAxis, Axis hiddenAxis)
	{
		if (visibleAxis == null)
		{
			return;
		}

		if (visibleAxis.getAlignment() == 1)
		{
			return;
		}

		if (hiddenAxis.getAlignment() == 1)
		{
			return;
		}

		// Produce a copy of the master axis and put it into the axes collection
		// in place of the hidden axis
		Axis slaveAxis = visibleAxis.copy();
		slaveAxis.setGridIndex(hiddenAxis.getGridIndex());
		slaveAxis.setPadding(hiddenAxis.getPadding());

		// Make sure the master and slave maintain the same baseline position
		slaveAxis.getShifted().setIndex(visibleAxis.getShifted().getIndex());
		slaveAxis.setLocked(true);

		this.getAxes().put(slaveAxis.getGridIndex(), slaveAxis);
	}

	private void pairAxes()
	{
		// Keep an eye out for any combination of axes we need to link together.
		if (this.getCharts().size() < 2)
		{
			return;
		}

		ArrayList lockedAxes = new ArrayList();
		Axis master = null;
		for (Object item : this.getAxes().getItems())
		{
			Axis axis = (Axis)item;
			if (axis.isPercentMode())
			{
				continue;
			}

			if (axis.isLocked())
			{
				msArrayList.add(lockedAxes, axis);
			}
			else
			{
				master = axis;
			}
		}

		// Is there some axis that can be used as a master?
		if (master == null)
		{
			return;
		}

		// Link every locked axis to the master
		for (Object item : lockedAxes)
		{
			Axis axis = (Axis)item;
			linkHiddenAxis(master, axis);
		}
	}

	public FloatRect computeChartRect(Chart chart, FloatRect targetRect, RenderContext2 context, boolean ordinateIsY)
	{
		if (chart.getType() == 5)
		{
			float radius = Math.min(targetRect.getWidth(), targetRect.getHeight()) * 2.0f / 3.0f;
			return new FloatRect(targetRect.getX(), targetRect.getY(), radius, radius);
		}

		// Check whether the chart requests auto-fitting...
		if (chart.hasDepth())
		{
			// In case of auto-fitting, impose an additional criteria upon the bars
			float autoFitPadding = ordinateIsY ? targetRect.getWidth() / chart.getSeriesCount() : targetRect.getHeight() / chart.getSeriesCount();
			autoFitPadding += 2 * context.getStyles().scale;
			float barMatte = NumberFormatter2.getBarWidth(chart, autoFitPadding, owner.getView3D().getLimit());

			float pivotN = barMatte * (float)Math.sin(MathUtil3.toRadians(owner.getView3D().getAngle()));
			float pivotM = barMatte * (float)Math.sin(MathUtil3.toRadians(owner.getView3D().getRotation()));
			int overlap = (Integer)chart.getProperties().get(11);

			// Proceed with bars-specific layout
			if (!NumberFormatter2.isDateAxis(chart) && (chart.getType() != 11 || overlap != 0))
			{
				// Scale the offsets by the number of series in the cluster
				boolean horizontal = chart.getType() == 13 || chart.getType() == 14;
				int clusterSize = horizontal ? chart.getSeries().size() - 1 : chart.getSeries().size();
				pivotN *= (float)(clusterSize);
				pivotM *= (float)(clusterSize);
			}

			float width = targetRect.getHeight() - Math.abs(pivotM);
			float height = targetRect.getWidth() - Math.abs(pivotN);
			return new FloatRect(targetRect.getX(), targetRect.getY(), height, width);
		}
		else
		{
			return targetRect;
		}
	}

	/** Clones a sequence of data items. */
	private PageTreeNode cloneSeries(PageTreeNode source)
	{
		// Produce a copy of the original node collection
		PageTreeNode result = new PageTreeNode(source.getType(), source.getValue());
		result.setFormatCode(source.getFormatCode());
		for (PointEnumerator enumerator = source.getPoints().getEnumerator(); enumerator.moveNext();)
		{
			TextColumn number = VariantConverter.castTo(enumerator.getCurrent(), TextColumn.class);
			if (number != null)
			{
				number.setFormatCode(source.getFormatCode());

			}
			result.add((AbstractTextItem)enumerator.getCurrent());
		}

		return result;
	}

	private void renderAxes(RenderContext2 context)
	{
		// Allow each axis to register its own geometry
		for (Object item : this.getAxes().getItems())
		{
			Axis axis = (Axis)item;
			axis.setContext(context);
		}
	}

	public void renderCharts(FloatRect targetRect, RenderContext2 context)
	{
		// Allow each axis to register its own geometry
		renderAxes(context);

		// Ask each chart to fit itself within the supplied target rectangle
		for (Object item : this.getCharts())
		{
			Chart chart = (Chart)item;
			if (chart.isAxisBased())
			{
				EndpointPair endpoints = (EndpointPair)chart;
				FloatRect chartRect = this.computeChartRect(chart, targetRect, context, endpoints.getCategoryAxis().isPercentMode());
				endpoints.getValueAxis().setTargetRect(chartRect);
				endpoints.getCategoryAxis().setTargetRect(chartRect);

				// Feed data items to axes...
				for (Object seriesItem : chart.getSeries())
				{
					ChartSeries series = (ChartSeries)seriesItem;
					this.applyXValues(series.getCategoryValues(), endpoints.getValueAxis());

					// Post the series to the value axis
					if (series.getCategoryValues().getPageTree() != null || !endpoints.getValueAxis().getRenderer().hasContent())
					{
						endpoints.getValueAxis().getRenderer().drawText(series.getCategoryValues(), series.getValues(), series.computePointCount());
					}

					// Post the series to the category axis, too...
					endpoints.getCategoryAxis().getRenderer().drawText(series.getBubbleSizes(), series.getErrorBars(), series.computePointCount());

					// Post the resolved series to the category scale
					if (endpoints.getCategoryAxis().getParent() != null)
					{
						for (int pointIndex = 0; pointIndex < series.computePointCount(); pointIndex++)
						{
							TextColumn point = (TextColumn)series.getPointNumbers().get(pointIndex);
							if (point != null)
							{
								point.setDisplayUnit(endpoints.getCategoryAxis().getParent().getDataScale());
							}

						}
					}

					// Check the series for any trendline curves
					for (Object curveItem : series.getTrendlines())
					{
						Trendline curve = (Trendline)curveItem;
						endpoints.getValueAxis().getRenderer().drawText(curve.getCurveData(), null, curve.getCurveData().getPages().length);
						endpoints.getCategoryAxis().getRenderer().drawText(curve.getDisplaySeries(), null, curve.getDisplaySeries().getPages().length);
					}
				}

				// Update each category axis with the current chart's settings
				endpoints.getCategoryAxis().setStacked(isStacked(chart));
				endpoints.getCategoryAxis().setAutoFit(endpoints.getCategoryAxis().isAutoFit() | chart.hasDepth());
				endpoints.getCategoryAxis().setDirty(endpoints.getCategoryAxis().isDirty() | chart.getType() == 13);
			}
		}

		// Set axes to share the same space along the baseline
		pairAxes();
	}

	private static boolean isStacked(Chart chart)
	{
		if (((Integer)chart.getProperties().get(11)) == 1)
		{
			return true;
		}

		return false;
	}

	private void applyXValues(PageCollection xValues, Axis xAxis)
	{
		// Check that we're updating an X-axis
		if (xAxis.getAlignment() != 0)
		{
			return;
		}

		if (xValues.getPageTree() == null || xValues.getPageTree().getType() != 2)
		{
			return;
		}

		if (xAxis.isReversed() && (xValues.getPage(0).isEmpty()))
		{
			return;
		}

		// Allow the user to override the label formatting code
		if (xAxis.getFormatOverride() != null && !xAxis.getFormatOverride().equals(xValues.getPageTree().getFormatCode()))
		{
			xValues.getPageTree().setFormatCode(xAxis.getFormatOverride());
		}

		// Replace the original series with a clone
		xValues.setPageTreeOverride(cloneSeries(xValues.getPageTree()));
		xValues.getPageTree().refresh();
	}

	public boolean hasSingleRenderableChart()
	{
		if (this.getCharts().size() == 1)
		{
			return ((Chart)this.getCharts().get(0)).isRenderable();
		}

		return false;
	}
}
