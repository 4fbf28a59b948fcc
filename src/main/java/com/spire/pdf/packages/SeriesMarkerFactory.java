/*
 * Builds a LayoutNode of marker shapes for one chart series, chosen by chart type.
 * createSeriesMarkers switches on the type, reads its flags from the chart properties under keys
 * 31, 23 and 17 or from a ProcessingStatus cast, and then delegates to one of four builders. Each
 * builder creates a new node and adds BorderLine children styled through the series index, using
 * the series line or marker style.
 */
package com.spire.pdf.packages;

public class SeriesMarkerFactory
{

	public static LayoutNode createSeriesMarkers(Chart chart, ChartSeries series, SeriesGeometry rect, RenderContext2 context)
	{
		switch (chart.getType())
		{
			case 5:
				// Property 31 selects the shape: 0 gives only the rectangle marker, 1 gives a line
				// plus a marker, and any other value, such as 2, gives the line alone.
				int markerType = ((Integer)(chart.getProperties().get(31))).intValue();
				boolean showLine = markerType == 0;
				boolean showMarker = markerType == 1;
				if (showLine)
				{
					return createMarker(series.getIndex(), series.getDataLabels(),
						rect.getMarkerRect(), context);
				}
				else
				{
					return createLineAndMarker(true, showMarker, series.getIndex(),
						series.getDataLabels(), rect.getLineStart(),
						rect.getLineEnd(), rect.getLineCenter(), context);
				}
			case 6:
				// The cast assumes type-6 charts are ProcessingStatus instances, and both the line
				// and marker flags come from it.
				ProcessingStatus line = (ProcessingStatus)chart;
				return createLineAndMarker(line.isLineVisible(), line.isActive(),
					series.getIndex(), series.getDataLabels(),
					rect.getLineStart(), rect.getLineEnd(), rect.getLineCenter(), context);
			case 3:
			case 2:
				// Types 2 and 3 always draw the line, and property 23 decides whether a marker is
				// added at the centre.
				boolean bMarker = ((Boolean)(chart.getProperties().get(23)))
					.booleanValue();
				return createLineAndMarker(true, bMarker, series.getIndex(),
					series.getDataLabels(), rect.getLineStart(), rect.getLineEnd(),
					rect.getLineCenter(), context);
			case 4:
				// Type 4 draws no line, only a marker at the line centre.
				return createCenterMarker(series.getIndex(), series.getDataLabels(),
					rect.getLineCenter(), context);
			case 15:
				boolean is3D = ((Boolean)(chart.getProperties().get(17)))
					.booleanValue();
				return create3DMarker(series.getIndex(), is3D,
					series.getDataLabels(), rect.getMarkerRect(), context);
			default:
				return createMarker(series.getIndex(), series.getDataLabels(),
					rect.getMarkerRect(), context);
		}
	}

	/**
	 * Only static builders are used, so no instances are created.
	 */
	private SeriesMarkerFactory()
	{
	}

	public static LayoutNode createMarker(int idx, SeriesPoints dpt, FloatRect rect
		, RenderContext2 context)
	{
		LayoutNode m = new LayoutNode();
		BorderLine path = BorderLine.createFromRect(rect);
		NumberFormatter2.applyShapeStyle(path, dpt.getLineStyle(), null,
			context.getStyles().getDefaultFonts(), idx);
		m.addChild(path);

		return m;
	}


	public static LayoutNode createLineAndMarker(boolean drawLine
		, boolean drawMarker
		, int idx, SeriesPoints dpt, FloatPoint start, FloatPoint end
		, FloatPoint center, RenderContext2 context)
	{
		LayoutNode m = new LayoutNode();
		if (drawLine)
		{
			BorderLine line = BorderLine.createPolygon(new FloatPoint[]{start, end}, false);
			NumberFormatter2.applyShapeStyle(line, dpt.getLineStyle(), null,
				context.getStyles().getTextState(), idx);
			m.addChild(line);
		}
		if (drawMarker)
		{
			BorderLine path =
				MarkerPathBuilder.createDefaultMarkerPath(center, dpt.getMarkerStyle(),
					idx, context);
			// The marker builder may return null, so the returned node can hold only the line, or
			// nothing at all.
			if (path != null)
			{
				m.addChild(path);
			}
		}
		return m;
	}

	public static LayoutNode createCenterMarker(int idx, SeriesPoints dpt, FloatPoint pos
		, RenderContext2 context)
	{
		LayoutNode m = new LayoutNode();
		BorderLine path =
			MarkerPathBuilder.createDefaultMarkerPath(pos, dpt.getMarkerStyle(), idx,
				context);
		if (path != null)
		{
			m.addChild(path);
		}
		return m;
	}

	public static LayoutNode create3DMarker(int seriesIndex, boolean is3D
		, SeriesPoints dpt, FloatRect kvPos, RenderContext2 context)
	{
		LayoutNode m = new LayoutNode();
		BorderLine p = Marker3DFactory.create3DPath(seriesIndex, is3D, dpt, kvPos,
			context);
		// Unlike the other builders, this one adds the 3D path without a null check.
		m.addChild(p);

		return m;
	}

}
