/*
 * Builds a chart legend as a group of layout nodes. The constructor resolves the legend settings,
 * a layout rectangle and a text-height gap, then passes itself to applyLayout of each chart in the
 * plot area. Entries added through addEntry during that pass are packed into LegendItem rows, and
 * the rows are stacked within the layout height. A background and border rectangle sized to the
 * content are then added. updatePosition places the group according to getLegendPosition and adds
 * it to the render context's canvas.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ChartLegendLayout
{
	private RenderContext2 renderContext;
	private LayoutNode group;
	private ObjectStore chart;
	/**
	 * One ListEntryBox per addEntry call that was not skipped, in call order.
	 */
	private ArrayList entries;
	/**
	 * LegendItem rows built by layoutColumns, each holding up to maxWidths.length consecutive
	 * entries.
	 */
	private ArrayList series;
	private FloatRect layout;
	/**
	 * Content width and height, set by arrangeItems and read by layoutEntries and updatePosition.
	 */
	private float maxWidth;
	private float usedSize;
	private boolean overlay;
	/**
	 * Advances on every addEntry call, skipped ones included, so the n-th call always reads the
	 * n-th entry setting.
	 */
	private int entryIndex;
	private SeriesGeometry legend;
	/**
	 * Legend text height, used as the spacing between columns and rows.
	 */
	private float gap;
	private BoundsCalculator chartModel;
	private boolean varyColors;

	/**
	 * A non-null header makes the legend fill the whole layout rectangle instead of being sized to
	 * its content and positioned by getLegendPosition.
	 */
	private PlotScale getTitle()
	{
		return chart != null ? chart.getHeader() : null;
	}

	public void addEntry(ContentNode marker, String labelText)
	{
		Options entry = chart.getEntry(entryIndex++);
		// An enabled entry setting suppresses the entry; a null one still creates it with the
		// legend-wide text properties.
		if (entry != null && entry.isEnabled())
				return;
		createEntry(entry, labelText, marker);
	}

	private void layoutEntries()
	{
		FloatRect bounds = chartModel.computeBounds(group);
		// Grows the content bounds to maxWidth by usedSize around their centre, e.g. width 80 with
		// maxWidth 100 gives diffWidth 20, so x moves left 10 and the width becomes 100.
		float diffWidth = getMaxWidth() - bounds.getWidth();
		float diffHeight = getUsedSize() - bounds.getHeight();
		bounds = new FloatRect(bounds.getX() - diffWidth / 2.0F, bounds.getY() - diffHeight / 2.0F, bounds.getWidth() + diffWidth, bounds.getHeight() + diffHeight);
		// background shape goes behind the entries, border shape on top of them
		BorderLine shape = BorderLine.createFromRect(bounds);
		shape.setShading(NumberFormatter2.resolveBrush(chart.getResources(), renderContext.getStyles().getImageCache(), 0, shape));
		shape.setPen(new ObjectDrawContext(BrushSource.defaultSource()));
		BorderLine border = BorderLine.createFromRect(bounds);
		border.setPen(NumberFormatter2.resolveOutlinePen(chart.getResources(), renderContext.getStyles().getImageCache(), 0));
		border.setShading(BrushSource.defaultSource());
		group.insertChild(0, shape);
		group.addChild(border);
	}

	public float getMaxWidth()
	{
		return maxWidth;
	}

	private void createEntry(Options legendEntry, String labelText, ContentNode marker)
	{
		TextBodyContent textProps = legendEntry != null ? legendEntry.getHandler() : chart.getTrailer();
		// The label is limited to the width from computeAvailableWidth.
		ListEntryBox listEntry = ListEntryBox.createEntry(labelText, textProps, chart.getResources(), legend, marker, gap, computeAvailableWidth(), renderContext);
		msArrayList.add(entries, listEntry);
	}

	public boolean hasLegend()
	{
		return chart != null && chart.isDirty();
	}

	private float computeAvailableWidth()
	{
		// With a header the full layout width is allowed; positions 1 and 4 get the chart width
		// less two scale units, and other positions a third of it plus two.
		if (getTitle() != null)
			return layout.getWidth();
		if (isHorizontalLayout())
			return renderContext.getChartSize().getWidth() / 3.0F + 2.0F * renderContext.getStyles().scale;
		else
			return renderContext.getChartSize().getWidth() - 2.0F * renderContext.getStyles().scale;
	}

	private void buildLegend(ChartSpace chartSpace)
	{
		// Without legend settings nothing is built, and maxWidth and usedSize stay 0.
		if (chart == null)
			return;
		legend = SeriesGeometry.create(chartSpace.getChart().getPlotArea(), gap, true);
		// Entries must exist before columns are computed, rows before they are stacked, and
		// maxWidth and usedSize before the background is sized.
		applyToSeries(chartSpace);
		layoutColumns();
		arrangeItems();
		layoutEntries();
	}

	public boolean isOverlay()
	{
		return overlay;
	}

	/**
	 * Whether the legend lists the points of the plot area's one chart group, each in its own
	 * colour, instead of the series.
	 */
	public boolean isVaryColors()
	{
		return varyColors;
	}

	private void layoutColumns()
	{
		float totalWidth = 0.0F;
		int columns = 1;
		float spacing = 0.0F;
		float[] maxWidths;
		if (isHorizontalLayout())
		{
			// One entry per row, every row as wide as the widest entry.
			maxWidths = computeColumnMaxWidths(1);
		} 
		else
		{
			// Starts with all entries in one row; integer halving then gives, for 5 entries, 2 per
			// row (rows of 2, 2, 1) and then 1 per row.
			int colNum = entries.size();
			maxWidths = computeColumnMaxWidths(colNum);
			totalWidth = sumWidths(maxWidths);
			
			// halve the column count until a row fits the available width
			while (totalWidth > layout.getSize().getWidth() && colNum > 1)
			{
				colNum /= 2;
				maxWidths = computeColumnMaxWidths(colNum);
				// Counts the column counts tried, starting at 1; it only divides the spare width
				// below.
				columns++;
				totalWidth = sumWidths(maxWidths);
			}
			if (getTitle() == null)
			{
				spacing = gap;
			} 
			else
			{
				// With a header, the spare row width is spread over the cells.
				float extra = layout.getSize().getWidth() - totalWidth;
				spacing = extra / entries.size() / columns;
			}
		}
		int start = 0;
		while (start < entries.size())
		{
			LegendItem item = new LegendItem();
			msArrayList.add(series, item);
			for (int colIdx = 0; colIdx < maxWidths.length && start + colIdx < entries.size(); colIdx++)
			{
				ListEntryBox entry = (ListEntryBox) entries.get(start + colIdx);
				LayoutNode content = entry.getContent();
				// Each cell gets its column's width plus spacing, so cells line up across rows.
				FloatSize size = new FloatSize(maxWidths[colIdx] + spacing, entry.getSize().getHeight());
				item.place(content, size);
			}
			start += maxWidths.length;
		}
	}

	public int getLegendPosition()
	{
		return chart == null ? 0 : chart.getCount();
	}

	public SeriesGeometry getLegend()
	{
		return legend;
	}

	private float sumWidths(float[] columnWidths)
	{
		float total = 0.0F;
		for (float width : columnWidths)
		{
			total += width;
		}
		// One gap is taken off the total before it is compared with the available width.
		return total - gap;
	}

	public float getUsedSize()
	{
		return usedSize;
	}

	private void arrangeItems()
	{
		int itemCount = 0;
		for (Iterator localIterator = series.iterator(); localIterator.hasNext();)
		{
			LegendItem item = (LegendItem) localIterator.next();
			// maxWidth covers every row, but usedSize and itemCount only take rows whose height
			// still fits in the layout height.
			maxWidth = Math.max(maxWidth, item.getSize().getWidth());
			if (usedSize + item.getSize().getHeight() <= layout.getHeight())
			{
				usedSize += item.getSize().getHeight();
				itemCount++;
			}
		}
		float space = 0.0F;
		if (getTitle() != null)
		{
			space = (layout.getHeight() - usedSize) / itemCount;
			maxWidth = layout.getWidth();
			usedSize = layout.getHeight();
		} 
		else if (usedSize + itemCount * gap / 2.0F < layout.getHeight())
		{
			// If half a gap per row still fits, that is the spacing; otherwise the leftover height
			// is shared out and the legend takes the full height.
			space = gap / 2.0F;
			usedSize += itemCount * gap / 2.0F;
		} 
		else
		{
			space = (layout.getHeight() - usedSize) / itemCount;
			usedSize = layout.getHeight();
		}
		// Each row gets space/2 above and below, e.g. gap 10 and three rows 12 high in height 100
		// give space 5 and rows at y 2.5, 19.5 and 36.5, ending at 51.
		float currentY = 0.0F;
		for (int i = 0; i < itemCount; i++)
		{
			LegendItem item = (LegendItem) series.get(i);
			currentY += space / 2.0F;
			item.getCanvas().setTransform(new LayoutPolicy());
			item.getCanvas().getTransform().setTranslation(0.0F, currentY);
			group.addChild(item.getCanvas());
			currentY = currentY + item.getSize().getHeight() + space / 2.0F;
		}
	}

	private void applyToSeries(ChartSpace chartSpace)
	{
		for (Iterator localIterator = chartSpace.getChart().getPlotArea().getCharts().iterator(); localIterator.hasNext();)
		{
			Chart serie = (Chart) localIterator.next();
			serie.applyLayout(this, renderContext);
		}
	}

	public void updatePosition()
	{
		group.setTransform(new LayoutPolicy());
		FloatRect bounds = chartModel.computeBounds(group);
		// Shifts by the negative content origin; position values outside 1 to 5 keep only this
		// shift.
		group.getTransform().setTranslation(-bounds.getX(), -bounds.getY());
		if (getTitle() == null)
		{
			// 5 is the right edge at the top, 1 centred at the bottom, 3 the right edge centred
			// vertically, 2 the left edge centred vertically, 4 centred at the top.
			switch (getLegendPosition())
			{
			case 5:
				group.getTransform().setTranslation(layout.getX() + layout.getWidth() - getMaxWidth(), layout.getY());
				break;
			case 1:
				group.getTransform().setTranslation(layout.getX() + (layout.getWidth() - getMaxWidth()) / 2.0F, layout.getY() + layout.getHeight() - getUsedSize());
				break;
			case 3:
				group.getTransform().setTranslation(layout.getX() + layout.getWidth() - getMaxWidth(), layout.getY() + (layout.getHeight() - getUsedSize()) / 2.0F);
				break;
			case 2:
				group.getTransform().setTranslation(layout.getX(), layout.getY() + (layout.getHeight() - getUsedSize()) / 2.0F);
				break;
			case 4:
				group.getTransform().setTranslation(layout.getX() + (layout.getWidth() - getMaxWidth()) / 2.0F, layout.getY());
			}
		} else
		{
			group.getTransform().setTranslation(layout.getX(), layout.getY());
		}
		renderContext.getCanvas().addChild(group);
	}

	private float[] computeColumnMaxWidths(int colCount)
	{
		float[] widths = new float[colCount];
		for (int col = 0; col < colCount; col++)
		{
			for (int row = col; row < entries.size(); row += colCount)
			{
				// Entry r goes to column r % colCount, matching the row-major order of
				// layoutColumns, e.g. for 5 entries in 2 columns, column 0 holds entries 0, 2 and
				// 4.
				widths[col] = Math.max(widths[col], ((ListEntryBox) entries.get(row)).getSize().getWidth());
			}
		}
		return widths;
	}

	private boolean isHorizontalLayout()
	{
		// Only with a header, or with positions 1 and 4, can entries share a row.
		if (getTitle() != null)
			return false;
		switch (chart.getCount())
		{
		case 1:
		case 4:
			return false;
		}
		return true;
	}

	public ChartLegendLayout(ChartSpace chartSpace, RenderContext2 context, FloatRect targetRect)
	{
		entries = new ArrayList();
		series = new ArrayList();
		layout = FloatRect.createEmpty();
		chart = chartSpace.getChart().getLegend();
		renderContext = context;
		group = new LayoutNode();
		chartModel = new BoundsCalculator();
		// The target rectangle is adjusted for the header before anything reads layout.
		layout = NumberFormatter2.computeLayoutRect(targetRect, getTitle(), renderContext);
		overlay = chart != null && chart.isDirty();
		varyColors = chartSpace.getChart().getPlotArea().hasSingleRenderableChart();
		TextBodyContent textProps = chart != null ? chart.getTrailer() : new TextBodyContent();
		// Must be set before buildLegend, which uses gap for spacing and for
		// SeriesGeometry.create.
		gap = NumberFormatter2.getTextHeight(textProps, renderContext, false);
		buildLegend(chartSpace);
	}
}
