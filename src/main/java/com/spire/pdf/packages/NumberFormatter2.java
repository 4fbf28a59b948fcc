/*
 * Turns chart text, fill and outline settings into measured sizes, brushes and pens, and turns
 * numbers with spreadsheet-style format codes into display text. The text size methods all go
 * through measureTextBounds, which merges chart-wide text defaults before asking the context's
 * text measurer. Number formatting starts at formatWithCulture or formatObject. It then passes
 * through formatValue, then formatConditionalSection, which picks a ';' section, then
 * formatValueSection, which rewrites the code with translateDatePattern and hands pieces to
 * formatThousands, formatFraction and DecimalFormatter2. The static regex patterns, token list and
 * operator index are shared by every call and are not reassigned in this class, and all methods
 * are static.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

import java.util.Iterator;

/**
 * Formats Excel number and date format codes into display text.
 *
 */
public class NumberFormatter2
{

	private static final int defaultScale = 1;

	/**
	 * Read in two ways: containsDateToken splits it on '|' into plain tokens, and
	 * formatValueSection uses it as a regex pattern.
	 */
	private static String dateTokenList = "";
	/**
	 * Fetches the chart-wide text properties from the chart space, applies them as defaults to the
	 * holder's own text properties, and returns what the context's text measurer makes of the
	 * result. getTextHeight, getTextWidth, measureText and getTickLabelSkip all read their sizes
	 * from this one result.
	 */
	private static HistoryResult measureTextBounds(IPropertyHolder txPr, boolean allowLayoutReuse, RenderContext2 context)
	{
		History bodyProps;
		if (allowLayoutReuse)
		{
			bodyProps = context.getChartSpace().getTextProperties().getTextProperties();
		}
		else
		{
			bodyProps = context.getChartSpace().getTextProperties().getTextProperties();
		}
		// Merging comes before convert so that the measured properties already carry the
		// chart-wide defaults.
		txPr.getTextProperties().applyDefaults(bodyProps);
		return context.getTextMeasurer().convert(txPr.getTextProperties());
	}
	private NumberFormatter2()
	{
	}

	/**
	 * Returns the height that measureTextBounds reports for these text properties.
	 */
	public static float getTextHeight(IPropertyHolder txPr, RenderContext2 context, boolean allowLayoutReuse)
	{
		HistoryResult size = measureTextBounds(txPr, allowLayoutReuse, context);
		return size.getHeight();
	}

	/**
	 * Measures the given string with the font settings resolved by measureTextBounds, so the same
	 * defaults apply as for getTextHeight.
	 */
	public static float measureText(String text, IPropertyHolder txPr, RenderContext2 context, boolean allowLayoutReuse)
	{
		HistoryResult size = measureTextBounds(txPr, allowLayoutReuse, context);
		return size.measure(text);
	}

	/**
	 * Returns a step of at least 1 for a positive h: 1 when h holds the measured extent, otherwise
	 * the integer part of extent / h + 1. For an extent of 25 and h of 10 that is (int)3.5 = 3.
	 * With h of 0 and a positive extent, the float division gives infinity, which Java casts to
	 * Integer.MAX_VALUE.
	 */
	public static int getTickLabelSkip(float h, IPropertyHolder txPr, RenderContext2 context)
	{
		HistoryResult size = measureTextBounds(txPr, false, context);
		if (h >= size.getExtent())
		{
			return 1;
		}
		return (int)(size.getExtent() / h + 1);
	}

	/**
	 * Splits the tick width among the offset count plus gap/100, then scales it by
	 * percentOfBarWidth/100 and by 1 + overlap/100; gap and overlap are Integer chart properties
	 * 10 and 9. For a tick of 100, an offset count of 2, gap 150, percent 50 and overlap 0, the
	 * width is 100 / 3.5 * 0.5 = 14.29. A missing property fails when its null is unboxed.
	 */
	public static float getBarWidth(Chart chart, float baseTickWidth, int percentOfBarWidth)
	{
		if (!chart.hasDepth())
		{
			return 0;
		}
		int barOffsetCount = getBarOffsetCount(chart);
		int gap = (Integer)chart.getProperties().get(10);
		int overlap = (Integer)chart.getProperties().get(9);
		return baseTickWidth / (barOffsetCount + gap / (float)100) * (percentOfBarWidth / (float)100) * (1 + overlap / (float)100);
	}

	/**
	 * True when Integer chart property 11 is 1 or 2; getBarOffsetCount reads the same property.
	 */
	public static boolean isDateAxis(Chart chart)
	{
		int category = (Integer)chart.getProperties().get(11);
		return category == 1 || category == 2;
	}

	/**
	 * Chooses the divisor used by getBarWidth. It is the series count for chart type 11 with
	 * property 11 equal to 0. It is 2 for type 11 with property 11 equal to 3, for type 3, or for
	 * type 1 when isDateAxis is false, and 1 otherwise. An empty series list in the first case
	 * gives 0, which leaves only gap/100 in getBarWidth's divisor.
	 */
	private static int getBarOffsetCount(Chart chart)
	{
		int trans = (Integer) chart.getProperties().get(11);
		if (chart.getType() == 11 &&  trans == 0)
		{
			return chart.getSeries().size();
		}

		boolean pct = chart.getType() == 11 &&  trans == 3;
		pct |= chart.getType() == 3;
		pct |= chart.getType() == 1 && !isDateAxis(chart);
		if (pct)
		{
			return 2;
		}
		else
		{
			return 1;
		}
	}

	/**
	 * Adds up each series' value width per category index, giving one total for each of
	 * chart.getCategoryCount() categories.
	 */
	public static float[] sumSeriesValues(Chart chart)
	{
		float[] totals = new float[chart.getCategoryCount()];
		Iterator iterator = chart.getSeries().iterator();
		while (iterator.hasNext())
		{
			ChartSeries series = (ChartSeries) iterator.next();
			for (int i = 0; i < totals.length; i++)
			{
				// A null page means this series has no value for the category and adds nothing to
				// it.
				Column value = series.getValues().getPage(i);
				if (value != null)
				{
					totals[i] += value.getWidth();
				}
			}
		}
		// an empty total is replaced by 1
		for (int i = 0; i < totals.length; i++)
		{
			// Values that cancel out, such as 3 and -3, also give a total that MathUtil3.isZero
			// accepts and so become 1; callers dividing by a total never divide by zero.
			if (MathUtil3.isZero(totals[i]))
			{
				totals[i] = 1.0F;
			}
		}
		return totals;
	}

	/**
	 * Returns an empty string for a null value or value type 0, and the full text when it fits.
	 * Otherwise it returns the first maxStringLength characters passed through StringHelper.format
	 * with a fixed template. A limit of 0 or less is raised to 1, so "Revenue" with a limit of -5
	 * keeps only "R" before templating.
	 */
	public static String truncateValueText(AbstractTextItem value, int maxStringLength)
	{
		if (maxStringLength <= 0)
		{
			maxStringLength = 1;
		}
		String text = "";
		if (value != null && value.getValueType() != 0)
		{
			text = value.getText();
			if (text.length() <= maxStringLength)
			{
				return text;
			}
			return StringHelper.format(ArchiveEntry2.decrypt(""), text.substring(0, 0 + maxStringLength));
		}
		return text;
	}


	/**
	 * Builds a text body holding one paragraph with a single run that carries the text.
	 */
	public static com.spire.pdf.packages.ModeNameA fromText(String text)
	{
		com.spire.pdf.packages.ModeNameA body = createDefaultTextBody();
		appendTextRun(body, text);
		return body;
	}

	/**
	 * Works like fromText but adds one run per element, in iteration order, all in the same
	 * paragraph. Each element is cast to String, so any other element type throws
	 * ClassCastException.
	 */
	public static com.spire.pdf.packages.ModeNameA fromTexts(Iterable texts)
	{
		com.spire.pdf.packages.ModeNameA body = createDefaultTextBody();
		for (Object text : texts)
		{
			appendTextRun(body, (String)text);
		}
		return body;
	}
	/**
	 * Every body made here starts with one empty TextBodyContent paragraph, which appendTextRun
	 * then fills.
	 */
	private static com.spire.pdf.packages.ModeNameA createDefaultTextBody()
	{
		com.spire.pdf.packages.ModeNameA body = new com.spire.pdf.packages.ModeNameA();
		TextBodyContent parag = new TextBodyContent();
		body.setContent(parag);
		return body;
	}

	/**
	 * Styles a data label from its data point's shape properties and picture options, through
	 * applyShapeStyle.
	 */
	public static void applyLabelStyle(BorderLine label, SeriesPoints dpt, ChartElement drawContext, int defaultColor)
	{
		applyShapeStyle(label, dpt.getShapeProperties(), dpt.getPictureOptions(), drawContext, defaultColor);
	}

	/**
	 * When the label has a pen with a transparent brush and the label has shading, the pen
	 * switches to the shading brush at width 1. Without shading the label is left as it is, and a
	 * pen whose getBrush returns null throws here.
	 */
	public static void updateLabelText(com.spire.pdf.packages.BorderLine label)
	{
		// an empty pen takes over the fill brush
		if (label.getPen() != null && label.getPen().getBrush().isTransparent())
		{
			if (label.getShading() == null)
			{
				return;
			}
			label.getPen().setBrush(label.getShading());
			label.getPen().setWidth(1);
		}
	}

	/**
	 * Sets the shading first and the pen second from the same shape properties. defaultColor goes
	 * to both resolvers as their pointIndex argument, and the shape itself is the node passed to
	 * the default-brush lookup.
	 */
	public static void applyShapeStyle(BorderLine shape, BrushHandle spPr, PictureOptions shapeFormat, ChartElement drawContext, int defaultColor)
	{
		PdfElement2 drawStyle = spPr.getFill();
		drawStyle = applyPictureFill(drawStyle, shapeFormat);
		shape.setShading(resolveFillBrush(drawStyle, drawContext, defaultColor, shape));

		OutlineFormat lineStyle = spPr.getOutline();
		shape.setPen(resolvePen(lineStyle, drawContext, defaultColor));
	}

	/**
	 * Returns the fill unchanged when there are no picture options or when the fill does not cast
	 * to ImageElement. Otherwise it gives the image fill a painter chosen by fill mode and returns
	 * the cast object.
	 */
	private static PdfElement2 applyPictureFill(PdfElement2 drawStyle, PictureOptions shapeFormat)
	{
		if (shapeFormat == null)
		{
			return drawStyle;
		}

		ImageElement fill = VariantConverter.castTo(drawStyle, ImageElement.class);
		if (fill == null)
		{
			return drawStyle;
		}

		// Fill modes 0 and 1 share PatternFill; any other mode, including values not listed, gets
		// BrushPainter.
		switch (shapeFormat.getFillMode())
		{
			case 0:
			case 1:
				fill.setPainter(new PatternFill());
				break;
			default:
				fill.setPainter(new BrushPainter());
				break;
		}

		return fill;
	}

	/**
	 * Width counterpart of getTextHeight, read from the same measureTextBounds result.
	 */
	public static float getTextWidth(IPropertyHolder txPr, RenderContext2 context, boolean allowLayoutReuse)
	{
		HistoryResult size = measureTextBounds(txPr, allowLayoutReuse, context);
		return size.getWidth();
	}

	/**
	 * A code counts as a date format only if it is non-empty and contains a dateTokenList token.
	 * It must also still match dateFormatPattern once literalPattern matches are removed. The
	 * substring test runs first and skips the regex work when it fails.
	 */
	public static boolean isDateFormat(String formatCode)
	{
		if (!StringUtils2.isNotEmpty(formatCode))
		{
			return false;
		}
		if (!containsDateToken(formatCode))
		{
			return false;
		}
		String localTimeCode = literalPattern.replace(formatCode, "");
		return dateFormatPattern.isMatch(localTimeCode);
	}
	/**
	 * Splits dateTokenList on '|' on every call and reports whether any token occurs as a
	 * case-sensitive substring.
	 */
	public static boolean containsDateToken(String formatCode)
	{
		String[] tokens = StringHelper.splitByChar(dateTokenList, '|');
		for (int i = 0; i < tokens.length; i++)
		{
			if (formatCode.contains(tokens[i]))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns a colour only when the merged properties have a fill that casts to LayoutWrapper
	 * with a non-null colour; that colour is converted with the settings' metadata. Any other fill
	 * yields Color3.empty. A null holder is replaced by a new History before the chart-wide
	 * defaults are applied.
	 */
	public static Color3 resolveFont(IPropertyHolder txPr, RenderContext2 context)
	{
		History font = txPr != null ? txPr.getTextProperties() : new History();
		font.applyDefaults(context.getChartSpace().getTextProperties().getTextProperties());

		Color3 fontColor = Color3.empty;
		LayoutWrapper solidFill = VariantConverter.castTo(font.getFill(), LayoutWrapper.class);
		if (solidFill != null && solidFill.getColor() != null)
		{
			fontColor = solidFill.getColor().toColor(context.getSettings().getMetadata());
		}
		return fontColor;
	}

	/**
	 * Merges defaults the same way as resolveFont, then resolves the highlight with the settings'
	 * metadata and a null second argument.
	 */
	public static Color3 resolveTextBackground(IPropertyHolder txPr, RenderContext2 context)
	{
		History font = txPr != null ? txPr.getTextProperties() : new History();
		font.applyDefaults(context.getChartSpace().getTextProperties().getTextProperties());

		return font.getHighlight().resolve(context.getSettings().getMetadata(), null);
	}

	/**
	 * The manual layout is used only when it is non-null and isValid() returns false; otherwise
	 * availableRect is returned untouched.
	 */
	public static FloatRect computeLayoutRect(FloatRect availableRect, PlotScale layout, RenderContext2 context)
	{
		if (layout != null && !layout.isValid())
		{
			// layout values are fractions of the chart size
			float x = (float)(context.getChartSize().getWidth() * layout.getMaximum());
			float y = (float)(context.getChartSize().getHeight() * layout.getMean());
			float width = (float)(context.getChartSize().getWidth() * layout.getRatio());
			float height = (float)(context.getChartSize().getHeight() * layout.getMinimum());
			// When getPointCount() is 0, the width value is taken as a right edge and x is
			// subtracted; getScaleY() does the same for height. A 400 by 300 chart with getMaximum
			// 0.1, getMean 0.2, getRatio 0.9 and getMinimum 0.7 gives x = 40, y = 60, width 360 -
			// 40 = 320 and height 210 - 60 = 150.
			if (layout.getPointCount() == 0)
			{
				width -= x;
			}
			if (layout.getScaleY() == 0)
			{
				height -= y;
			}
			// A width or height that ends up zero or negative falls back to the chart extent
			// remaining from x or y. For example, a right edge left of x becomes the space from x
			// to the chart edge.
			if (width <= 0.0F)
			{
				width = context.getChartSize().getWidth() - x;
			}
			if (height <= 0.0F)
			{
				height = context.getChartSize().getHeight() - y;
			}
			return new FloatRect(x, y, width, height);
		}
		return availableRect;
	}

	/**
	 * Visible when either the shading brush or the pen's brush exists and is not transparent.
	 */
	public static boolean hasVisibleFormat(com.spire.pdf.packages.BorderLine shape)
	{
		return isVisibleBrush(shape.getShading()) || hasVisiblePen(shape.getPen());
	}
	/**
	 * The default brush is always requested from the draw context, even when a fill replaces it.
	 */
	public static BrushSource resolveFillBrush(PdfElement2 spPr, ChartElement d, int pointIndex, ContentNode unuse)
	{
		// Prefer the brush created from the fill; otherwise keep the default brush.
		BrushSource brush = d.getDefaultBrush(pointIndex, unuse);
		// Any non-null fill wins, even one whose render returns null; the default brush survives
		// only when spPr is null.
		if (spPr != null)
		{
			// The context target is cleared before rendering, as resolvePen also does before
			// createPen.
			d.getContext().setTarget(null);
			brush = spPr.render(d.getContext());
		}
		applyGradientFill(brush, d.getContext().getBounds());

		return brush;
	}

	/**
	 * Takes the fill from the shape properties and resolves it with resolveFillBrush.
	 */
	public static BrushSource resolveBrush(BrushHandle spPr, ChartElement d, int pointIndex, ContentNode targetNode)
	{
		return resolveFillBrush(spPr.getFill(), d, pointIndex, targetNode);
	}

	/**
	 * Only linear gradients change: a missing transform is created, then the transform is scaled
	 * by the shape width and height with order argument 1. Other brush types and null pass
	 * through.
	 */
	private static void applyGradientFill(BrushSource brush, FloatRect shapeBounds)
	{
		// gradients are scaled to the shape bounds
		if (brush != null && brush.getBrushType() == BrushType.LINEAR_GRADIENT)
		{
			GradientBrush gradient = (GradientBrush) brush;
			if (gradient.getTransform() == null)
			{
				gradient.setTransform(new LayoutPolicy());
			}
			gradient.getTransform().scaleWithOrder(shapeBounds.getWidth(), shapeBounds.getHeight(), 1);
		}
	}

	/**
	 * Never returns null. An outline that casts to GradientBrush2 with a NoFillStyle fill gets an
	 * empty zero-width pen. A pen created from any other outline replaces the default pen, and a
	 * null after that becomes the same empty pen.
	 */
	public static ObjectDrawContext resolvePen(OutlineFormat ln, ChartElement drawContext, int pointIndex)
	{
		// an outline without a fill gets an empty pen
		GradientBrush2 line = VariantConverter.castTo(ln, GradientBrush2.class);
		if (line != null && line.getFill() instanceof NoFillStyle)
		{
			return new ObjectDrawContext(Color3.empty, 0);
		}
		ObjectDrawContext pen = drawContext.getDefaultPen(pointIndex);
		if (ln != null)
		{
			// Point defaults are applied to the outline before createPen reads it.
			drawContext.applyDefaults(ln, pointIndex);
			drawContext.getContext().setTarget(null);
			ObjectDrawContext newPen = ln.createPen(drawContext.getContext());
			if (newPen != null)
			{
				pen = newPen;
			}
		}
		if (pen == null)
		{
			pen = new ObjectDrawContext(Color3.empty, 0);
		}
		return pen;
	}
	public static ObjectDrawContext resolveOutlinePen(BrushHandle spPr, ChartElement d, int pointIndex)
	{
		return resolvePen(spPr.getOutline(), d, pointIndex);
	}
	/**
	 * Dispatches on the operator's position in formatSections, so the case numbers must stay in
	 * step with that list and with the operator strings that formatConditionalSection picks. Case
	 * 0 is equality within 1e-16, and 1 and 2 are strict less-than and greater-than. Cases 3 and 4
	 * add the 1e-16 tolerance to those, 5 is inequality, and an unknown operator gives false. For
	 * 5 and 5, cases 0, 3 and 4 are true and 1, 2 and 5 are false.
	 */
	private static boolean compareValues(double d1, double d2, String operator)
	{
		switch (formatSections.indexOf(operator))
		{
			case 0:
				if (approxEquals(d1, d2))
				{
					return true;
				}
				return (Math.abs(d1 - d2) <= 0.0000000000000001);
			case 1:
				if (approxEquals(d1, d2))
				{
					return false;
				}
				return d1 < d2;
			case 2:
				if (approxEquals(d1, d2))
				{
					return false;
				}
				return d1 > d2;
			case 3:
				return (d1 < d2 || Math.abs(d1 - d2) <= 0.0000000000000001);
			case 4:
				return (d1 > d2 || Math.abs(d1 - d2) <= 0.0000000000000001);
			case 5:
				// Double.MIN_VALUE is the smallest positive double, so only an exact zero
				// difference counts as equal here.
				if (Math.abs(d1 - d2) <= Double.MIN_VALUE)
				{
					return false;
				}
				return true;
			default:
				return false;
		}
	}
	/**
	 * The first test passes only when the difference is exactly zero. The == test also catches
	 * equal infinities, whose difference is NaN, and NaN inputs are never equal.
	 */
	private static boolean approxEquals(double d1, double d2)
	{
		if (Math.abs(d1 - d2) < Double.MIN_VALUE)
		{
			return true;
		}
		if (d1 == d2)
		{
			return true;
		}
		return false;
	}

	private static boolean isVisibleBrush(BrushSource brush)
	{
		if (brush != null && !brush.isTransparent())
		{
			return true;
		}
		return false;
	}
	/**
	 * The run is attached to the body's paragraph first and its text is set last; each call adds
	 * one container holding one text element.
	 */
	private static void appendTextRun(com.spire.pdf.packages.ModeNameA body, String text)
	{
		com.spire.pdf.packages.TextContainer textRun = new com.spire.pdf.packages.TextContainer();
		body.getContent().addContainer(textRun);
		com.spire.pdf.packages.TextContent defaultRunProperties = new com.spire.pdf.packages.TextContent();
		textRun.addElement(defaultRunProperties);
		defaultRunProperties.setText(text);

	}

	private static boolean hasVisiblePen(ObjectDrawContext pen)
	{
		if (pen != null)
		{
			if (isVisibleBrush(pen.getBrush()))
			{
				return true;
			}
		}
		return false;
	}
	/**
	 * Only lowercase h, s and ':' count; translateDatePattern uses this to decide whether a run of
	 * m means minutes.
	 */
	private static boolean isTimeChar(char c)
	{
		if (c != 'h' && c != 's' && c != ':')
		{
			return false;
		}
		return true;
	}
	/**
	 * Upper-cases every m first, then lets timePattern and then elapsedPattern lower-case the
	 * group each captures in its first match. The lowering has to follow the blanket replace, or
	 * the replace would undo it.
	 */
	public static String normalizeFormat(String formatCode)
	{
		String list = formatCode.replace('m', 'M');
		list = normalizeTimeToken(list, true);
		list = normalizeTimeToken(list, false);
		return list;
	}

	/**
	 * Returns "" for a null value and toString for a null format code. Integer and Double values
	 * with a format that contains a time token are first turned into a DateTime by toDateValue.
	 * Everything else goes straight to formatObject with culture use off.
	 */
	public static String formatWithCulture(Object value, String formatCode, boolean useCulture)
	{
		if (value == null)
		{
			return "";
		}
		if (formatCode == null && value != null)
		{
			return value.toString();
		}

		String formattedValue = "";
		int typeCode = RuntimeType2.getTypeCode(value.getClass());
		try
		{
			// type code 9 is Int32, 14 is Double
			if (containsTimeToken(formatCode) && (typeCode == 14 || typeCode == 9))
			{
				double number;
				DateTime datetime;
				switch (typeCode)
				{
					case 9:
						number = (Integer)value;
						datetime = toDateValue(number);
						formattedValue = formatObject(datetime, formatCode, useCulture);
						break;
					case 14:
						number = (Double) value;
						datetime = toDateValue(number);
						formattedValue = formatObject(datetime, formatCode, useCulture);
						break;
				}
			}
			else
			{
				formattedValue = formatObject(value, formatCode, false);
			}
		}
		catch (Exception ex)
		{
			// Exceptions thrown by either formatting path end here with the value's plain text.
			formattedValue = value.toString();
		}
		return formattedValue;
	}

	/**
	 * Maps a serial day number to a DateTime through OLE automation dates. Values above 2958465.99
	 * give DateTime.MaxValue, the 1904 system adds 1462 days, and values under 60 get one extra
	 * day. Serial 1 becomes OA date 2, which is 1 January 1900, while serial 61 stays 61, which is
	 * 1 March 1900. The 1904 shift comes first, so shifted values never get the extra day.
	 */
	private static DateTime toDateTime(double d, boolean date1904)
	{
		if (d > 2.95846599E06)
		{
			return DateTime.MaxValue;
		}
		if (date1904)
		{
			d += 1462.0;
		}
		if (d < 60.0)
		{
			d += 1.0;
		}
		return DateTime.fromOADate(d);
	}

	/**
	 * Adds d days to a start one second past midnight, so every result carries that second. Serial
	 * 1 is raised to 2 and gives 1900-01-01 00:00:01, and serial 61 gives 1900-03-01 00:00:01.
	 * Negative serials return the start itself, and serials above 2958465.99 return the last
	 * second of 9999.
	 */
	private static DateTime toDateValue(double d)
	{
		// serial day numbers count from 1899-12-30
		DateTime start = new DateTime(1899, 12, 30, 0, 0, 1);
		if (d < 0.0)
		{
			return start;
		}
		if (d > 2.95846599E06)
		{
			return new DateTime(9999, 12, 31, 23, 59, 59);
		}
		if (d < 60.0)
		{
			d += 1.0;
		}
		return DateTime.op_Addition(start, ReferenceType.fromDays(d));
	}

	/**
	 * Returns null for null, and strings come back unchanged. Booleans map to one of two fixed
	 * strings. Double and Integer go through formatValue, whose failures fall back to toString,
	 * and other types use toString.
	 */
	public static String formatObject(Object o, String formatString, boolean useCurrentCulture)
	{
		if (o == null)
		{
			return null;
		}
		// type codes: 3 Boolean, 9 Int32, 14 Double, 18 String
		switch (RuntimeType2.getTypeCode(o.getClass()))
		{
			case 18:
				return (String)o;
			case 3:
				if ((Boolean)o)
				{
					return ErrorText5.decrypt("");
				}
				else
				{
					return ArchiveEntry2.decrypt("");
				}
			case 14:
				try
				{
					return formatValue(formatString, (Double)o);
				}
				// ** if the number version of the formatting blows up then we fail and just go to default conversion.
				catch (Exception exception)
				{
					return o.toString();
				}
			case 9:
				try
				{
					return formatValue(formatString, (Integer) o);
				}
				// ** if the number version of the formatting blows up then we fail and just go to default conversion.
				catch (Exception exception)
				{
					return o.toString();
				}
			default:
				return o.toString();
		}
	}

	// Comparison operators of conditional sections
	private static final StringIndex formatSections = new StringIndex(
			"", "", "", ErrorText5.decrypt(""), ArchiveEntry2.decrypt(""), "");

	/**
	 * Has the same shape as isDateFormat but without the token pre-check: literalPattern matches
	 * are removed, then timeTokenPattern must match the rest.
	 */
	public static boolean isTimeFormat(String formatCode)
	{
		if (!StringUtils2.isNotEmpty(formatCode))
		{
			return false;
		}
		String localTimeCode = literalPattern.replace(formatCode, "");
		return timeTokenPattern.isMatch(localTimeCode);
	}
	/**
	 * Shared by isDateFormat and isTimeFormat, which both remove its matches before testing a
	 * code.
	 */
	private static FontDirectory literalPattern =
			new FontDirectory(
					ErrorText5.decrypt(""), 0);

	private static FontDirectory dateFormatPattern =
			new FontDirectory(
					ArchiveEntry2.decrypt(""), 0);

	private static FontDirectory timeTokenPattern =
			new FontDirectory("", 0);
	/**
	 * Not a length: normalizeTimeToken reads this capture-group index from a timePattern match,
	 * and group 1 from an elapsedPattern match.
	 */
	private static final int timeTokenLength = 5;

	/**
	 * Only the first match is used. formatCode.replace then rewrites every occurrence of the
	 * matched text, with every occurrence of the captured token inside it lower-cased. An empty
	 * match leaves the code unchanged.
	 */
	private static String normalizeTimeToken(String formatCode, boolean startTime)
	{
		FontDirectory pattern = startTime ? timePattern : elapsedPattern;
		int tokenLength = startTime ? timeTokenLength : 1;
		MatchResult match = pattern.match(formatCode);
		if (StringUtils2.isNotEmpty(match.getValue()))
		{
			String token = match.getGroups().get(tokenLength).getValue();
			return formatCode.replace(match.getValue(), match.getValue().replace(token, token.toLowerCase()));
		}
		return formatCode;
	}

	private static FontDirectory timePattern = new FontDirectory(ErrorText5.decrypt(""), 0);

	private static FontDirectory elapsedPattern = new FontDirectory(ArchiveEntry2.decrypt(""), 0);

	/**
	 * Reports whether any of the fixed tokens occurs in the code as written or lower-cased, so
	 * upper-case letters in the code can still match lower-case tokens.
	 */
	public static boolean containsTimeToken(String formatCode)
	{
		String[] tokens = new String[]
				{
						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt(""),
						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt(""),
						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt(""),
						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt(""),
						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt(""),
						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt(""),
						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt(""),
						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt(""),

						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt(""),
						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt(""),
						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt(""),
						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt(""),
						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt(""),
						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt(""),
						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt(""),
						ArchiveEntry2.decrypt(""),
						ErrorText5.decrypt("")
				};
		for (int i = 0; i < tokens.length; i++)
		{
			if (formatCode.indexOf(tokens[i]) != -1 || formatCode.toLowerCase().indexOf(tokens[i]) != -1)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Walks the code from its end to find separators that directly follow the last digit
	 * placeholder, multiplying by 1000 for each one. Quoted text is skipped, and a placeholder
	 * reached before any separator gives 1. For 0,"K" the quoted K is skipped and one separator
	 * precedes the 0, giving 1000; 0.0,, gives 1000000.
	 */
	private static int getThousandsScale(String formatCode, char thousandsSep)
	{
		char localTimeCode;
		int formatLength = formatCode.length();
		int factor = 1;
		for (int i = formatLength - 1; i >= 0; i--)
		{
			switch (localTimeCode = formatCode.charAt(i))
			{
				case '"':
					// skip the quoted literal
					for (--i; i >= 0 && formatCode.charAt(i) != '"'; --i)
					{
					}
					break;
				case '#':
				case '0':
					return 1;
				default:
					if (localTimeCode == thousandsSep)
					{
						--i;

						factor = 1000;

						boolean multipleSep = false;

						while (i >= 0)
						{
							localTimeCode = formatCode.charAt(i);
							if (localTimeCode == '#' || localTimeCode == '0')
							{
								return factor;
							}
							if (localTimeCode == thousandsSep)
							{
								factor *= 1000;
								multipleSep = true;
							}
							else
							{
								multipleSep = false;
							}
							// Any other character before a separator cancels the factor. i is
							// stepped back up so that the outer loop's decrement revisits that
							// character: for "0 ," the space resets the factor, and the scan then
							// reaches the 0 and returns 1.
							if (!multipleSep)
							{
								// stop looking at anything other than a placeholder or separator
								factor = 1;
								i++;
								break;
							}
							--i;
						}
					}
					break;
			}
		}
		// Reached only when no placeholder exists, so a code of just ',' returns 1000.
		return factor;
	}
	/**
	 * Null, empty or one fixed general code give the general number form. A code with a fixed
	 * prefix has a fixed piece removed, and its text from index 7 is appended after the general
	 * number. Anything else is split into sections by formatConditionalSection in the 1900 date
	 * system.
	 */
	private static String formatValue(String formatCode, double d)
	{
		{
			if (formatCode == null || "".equals(formatCode) || ErrorText5.decrypt("").equals(formatCode))
			{
				return DecimalFormatter2.toGeneralString(d);

			}
			else if (formatCode.startsWith(ArchiveEntry2.decrypt("")))
			{
				formatCode = formatCode.replace(ErrorText5.decrypt(""), "");
				return DecimalFormatter2.toGeneralString(d) + formatCode.substring(7);
			}
			else
			{
			return formatConditionalSection(formatCode, d, false);
			}
		}
	}

	/**
	 * Chooses one ';' section. A leading bracketed comparison picks section 0 when it holds and
	 * section 1 otherwise. Codes without a usable comparison fall back to the sign of d.
	 */
	private static String formatConditionalSection(String formatCode, double d, boolean date1904)
	{
		String[] conditionalSections = StringHelper.splitByChar(formatCode, ';');
		if (conditionalSections.length == 1)
		{
			return formatValueSection(formatCode, d, date1904);
		}

		if (formatCode.length() > 2 && formatCode.charAt(0) == '[')
		{
			String comparisonOperator = null;
			switch (formatCode.charAt(1))
			{
				case '<':
					if (formatCode.charAt(2) == '=')
					{
						comparisonOperator = ArchiveEntry2.decrypt("");
					}
					else if (formatCode.charAt(2) == '>')
					{
						comparisonOperator = "";
					}
					else
					{
						comparisonOperator = "";
					}
					break;
				case '>':
					if (formatCode.charAt(2) == '=')
					{
						comparisonOperator = ErrorText5.decrypt("");
					}
					else
					{
						comparisonOperator = "";
					}

					break;
				case '=':
					comparisonOperator = "";

					break;
			}
			if (comparisonOperator != null)
			{
				// The compared text starts one past the operator's length, counting the '[', and
				// ends before the first ']'.
				int startIndex = comparisonOperator.length() + 1;
				int compareLength = formatCode.indexOf(']') -startIndex;
				String compareString = formatCode.substring(startIndex, startIndex + compareLength);
				// Only text that isNumericLiteral accepts is parsed, with the invariant culture. A
				// parse failure is swallowed, and the sign rule below decides instead.
				if (isNumericLiteral(compareString))
				{
					try
					{
						double compareNumber = Base64Encoder3.toDouble(compareString, ContextHolder.getCachedInvariant());
						if (compareValues(d, compareNumber, comparisonOperator))
						{
							// returns expression before the delimiter
							return formatValueSection(conditionalSections[0], d, date1904);
						}
						else
						{
							// returns expression after the delimiter
							return formatValueSection(conditionalSections[1], d, date1904);
						}
					}
					catch (Exception exception)
					{
					}
				}
			}
		}
		// picks the section by sign; a value of 0 uses the third section if there is one
		if (d > 0)
		{
			return formatValueSection(conditionalSections[0], d, date1904);
		}
		else if (d < 0)
		{
			// d is passed on with its sign, so the second section receives the negative value.
			return formatValueSection(conditionalSections[1], d, date1904);
		}
		else
		{
			if (conditionalSections.length < 3)
			{
				return formatValueSection(conditionalSections[0], d, date1904);
			}
			else
			{
				return formatValueSection(conditionalSections[2], d, date1904);
			}
		}
	}

	/**
	 * Formats one section. After an early path for a single regex match, the code is run through
	 * translateDatePattern and split by branch. Codes matching dateTokenList become dates via
	 * toDateTime, and quoted literals are copied while the parts between them are
	 * number-formatted. Bracketed blocks whose second character is '$' become a prefix or inline
	 * text. Any other bracket is cut out before getThousandsScale and DecimalFormatter2 handle the
	 * rest.
	 */
	private static String formatValueSection(String formatCode, double d, boolean date1904)
	{
		if (formatCode == null || "".equals(formatCode))
		{
			return "";
		}
		MatchResult generalMatch = FontDirectory.matchInput(formatCode, ArchiveEntry2.decrypt(""));
		if (generalMatch.getSuccess())
		{
			// A successful first group switches DecimalFormatter2 to a fixed code instead of the
			// section itself.
			if (generalMatch.getGroups().get(1).getSuccess())
			{
				return DecimalFormatter2.format(d, "");
			}
			return DecimalFormatter2.format(d, formatCode);
		}
		// The untranslated section is kept because the month-text branch further down tests how it
		// starts.
		String originalCode = formatCode;
		formatCode = translateDatePattern(formatCode.replace(ErrorText5.decrypt(""), ""), 1);
		int open = formatCode.indexOf("");
		if (open == -1)
		{
			if (d == 0.0)
			{
				formatCode = formatCode.replace("", "");
			}
			// Quoted text is stripped only for this test, so letters inside quotes cannot turn the
			// section into a date.
			if (FontDirectory.isMatchInput(stripQuotedText(formatCode), dateTokenList, 66))
			{
				return toDateTime(d, date1904).toString(formatCode);
			}
			if (ArchiveEntry2.decrypt("").equals(formatCode.toUpperCase()) || ErrorText5.decrypt("").equals(formatCode))
			{
				return DecimalFormatter2.toGeneralString(d);
			}
			if (formatCode.indexOf(ArchiveEntry2.decrypt("")) != -1)
			{
				return DecimalFormatter2.format(d, formatCode);
			}
			if (formatCode.indexOf("") == -1)
			{
				return formatThousands(formatCode, d);
			}
			// quoted literals are copied, the parts between them are formatted
			StringBuilder builder = new StringBuilder();
			int start = 0;
			for (int i = 0; i < formatCode.length(); i++)
			{
				if (formatCode.charAt(i) == '"')
				{
					if (start < i)
					{
						// Text before a quote is number-formatted with the signed value; quoted
						// characters are copied as they are.
						TextBuilder.append(builder, formatThousands(formatCode.substring(start, start + (i - start)), d));
					}
					for (i++; i < formatCode.length(); )
					{
						if (formatCode.charAt(i) == '"')
						{
							start = i + 1;
							break;
						}
						builder.append(formatCode.charAt(i++));
					}
				}
			}
			// For a negative value, the trailing part is formatted as -d and a '-' goes at the
			// very front, ahead of any copied literal. For example, "Total: "0 with d = -3 gives
			// '-Total: ' followed by 3 formatted with 0.
			if (start < formatCode.length())
			{
				if (d < 0.0)
				{
					builder.insert(0, '-');
					TextBuilder.append(builder, formatThousands(formatCode.substring(start), -d));
				}
				else
				{
					TextBuilder.append(builder, formatThousands(formatCode.substring(start), d));
				}
			}
			return builder.toString();
		}
		// An opening without a matching close falls back to the general number form.
		int close = formatCode.indexOf("");
		if (close == -1)
		{
			return DecimalFormatter2.toGeneralString(d);
		}
		if (formatCode.charAt(open + 1) == '$')
		{
			if (open == 0)
			{
				// The prefix runs from two characters after the opening up to the close, and is
				// cut at the first occurrence of a fixed marker. The code after the close is
				// divided by getThousandsScale before formatting, and the prefix is put in front.
				String prefix = formatCode.substring(2, 2 + (close - 2));
				int cut = prefix.indexOf("");
				if (cut != -1)
				{
					prefix = prefix.substring(0, 0 + cut);
				}
				formatCode = formatCode.substring(close + 1);
				if (ErrorText5.decrypt("").equals(formatCode.toLowerCase()))
				{
					return DecimalFormatter2.toGeneralString(d);
				}
				formatCode = formatCode.replace("", "");
				int scale = getThousandsScale(formatCode, ',');
				if (scale > 1)
				{
					d /= (double) scale;
				}
				String formatted = DecimalFormatter2.format(d, formatCode);
				return prefix + formatted;
			}
			// A code wrapped in parentheses is split by a regex. A single group formats the inner
			// text between fixed wrappers. Otherwise the groups are joined: a first group with '$'
			// adds only its third character when a '-' follows it, blank groups are copied, and
			// the rest are number-formatted.
			if (formatCode.charAt(0) == '(' && formatCode.charAt(formatCode.length() - 1) == ')')
			{
				FontDirectory sectionPattern = new FontDirectory(ArchiveEntry2.decrypt(""), 66);
				MatchResult.Groups groups = sectionPattern.match(formatCode).getGroups();
				if (groups.getCount() == 1)
				{
					return ErrorText5.decrypt("") + DecimalFormatter2.format(d, formatCode.substring(1, 1 + (formatCode.length() - 2))) + ArchiveEntry2.decrypt("");
				}
				String text = "";
				for (int i = 1; i < groups.getCount(); i++)
				{
					String part = groups.get(i).getValue();
					if (i == 1 && part.charAt(1) == '$')
					{
						if (part.length() > 3 && part.charAt(3) == '-')
						{
							text = StringHelper.appendChar(text, part.charAt(2));
						}
					}
					else if ("".equals(part.replace(" ", "")))
					{
						text = StringHelper.concatStrings(text, part);
					}
					else
					{
						text = StringHelper.concatStrings(text, DecimalFormatter2.format(d, part));
					}
				}
				return ErrorText5.decrypt("") + text + ArchiveEntry2.decrypt("");
			}
			// For each match, the characters from two past its start up to a '-' or its end are
			// copied into a new code. After the last match, a leading '*' is skipped and two
			// characters are dropped when the code ends with a fixed suffix. An empty result falls
			// back to formatting the text before the opening and appending the text inside the
			// brackets.
			StringBuilder builder = new StringBuilder();
			int start = 0;
			String pattern = ErrorText5.decrypt("");
			RegexMatches matches = FontDirectory.findAll(formatCode, pattern, 66);
			Iterator iterator = matches.iterator();
			while (iterator.hasNext())
			{
				MatchResult match = (MatchResult) iterator.next();
				if (match.getSuccess())
				{
					open = match.getIndex();
					int end = match.getLength() + open;
					TextBuilder.append(builder, formatCode.substring(start, start + open));
					for (int i = open + 2; i < end && formatCode.charAt(i) != '-'; i++)
					{
						builder.append(formatCode.charAt(i));
					}
					start = end;
				}
			}
			if (start != 0)
			{
				if (start < formatCode.length() - 1 && formatCode.charAt(start) == '*')
				{
					start++;
				}
				int count = formatCode.length() - start;
				if (formatCode.endsWith(ArchiveEntry2.decrypt("")))
				{
					count -= 2;
				}
				TextBuilder.append(builder, formatCode.substring(start, start + count));
			}
			if (builder.length() != 0)
			{
				return DecimalFormatter2.format(d, builder.toString());
			}
			return DecimalFormatter2.format(d, formatCode.substring(0, 0 + open)) + formatCode.substring(open + 2, open + 2 + (close - open - 2));
		}
		// A bracket that does not start with '$' is removed with its contents and the code is
		// trimmed; the '$' handling then runs once more on what remains.
		formatCode = StringHelper.trimWhitespace(StringHelper.removeRange(formatCode, open, close - open + 1));
		open = formatCode.indexOf("");
		close = formatCode.indexOf("");
		if (open != -1 && formatCode.charAt(open + 1) == '$')
		{
			if (open == 0)
			{
				String prefix = formatCode.substring(2, 2 + (close - 2));
				int cut = prefix.indexOf("");
				if (cut != -1)
				{
					prefix = prefix.substring(0, 0 + cut);
				}
				formatCode = formatCode.substring(close + 1);
				// A '*' right after the bracket is dropped and the rest is trimmed; one trailing
				// character goes when the code ends with a fixed suffix.
				if (formatCode.charAt(0) == '*')
				{
					formatCode = StringHelper.trimWhitespace(formatCode.substring(1));
				}
				if (formatCode.endsWith(ErrorText5.decrypt("")))
				{
					formatCode = formatCode.substring(0, 0 + (formatCode.length() - 1));
				}
				if (StringHelper.indexOfFlag("", formatCode, true) == 0)
				{
					// The month comes from toDateTime. When the untranslated section starts with a
					// fixed prefix, one of twelve fixed strings is returned for months 1 to 12;
					// otherwise the month number is returned as text.
					int month = toDateTime(d, date1904).getMonth();
					if (originalCode.startsWith(ArchiveEntry2.decrypt("")))
					{
						switch (month)
						{
							case 1:
								return ErrorText5.decrypt("");
							case 2:
								return ArchiveEntry2.decrypt("");
							case 3:
								return ErrorText5.decrypt("");
							case 4:
								return ArchiveEntry2.decrypt("");
							case 5:
								return ErrorText5.decrypt("");
							case 6:
								return ArchiveEntry2.decrypt("");
							case 7:
								return ErrorText5.decrypt("");
							case 8:
								return ArchiveEntry2.decrypt("");
							case 9:
								return ErrorText5.decrypt("");
							case 10:
								return ArchiveEntry2.decrypt("");
							case 11:
								return ErrorText5.decrypt("");
							case 12:
								return ArchiveEntry2.decrypt("");
							default:
								break;
						}
					}
					return Integer.toString(month);
				}
				String formatted = DecimalFormatter2.format(d, formatCode);
				// Two characters are cut from the formatted number when it ends with a fixed
				// suffix.
				if (formatted.endsWith(ErrorText5.decrypt("")))
				{
					formatted = formatted.substring(0, 0 + (formatted.length() - 2));
				}
				return prefix + formatted;
			}
			if (formatCode.charAt(0) == '(' && formatCode.charAt(formatCode.length() - 1) == ')')
			{
				FontDirectory sectionPattern = new FontDirectory(ArchiveEntry2.decrypt(""), 66);
				MatchResult.Groups groups = sectionPattern.match(formatCode).getGroups();
				if (groups.getCount() == 1)
				{
					return ErrorText5.decrypt("") + DecimalFormatter2.format(d, formatCode.substring(1, 1 + (formatCode.length() - 2))) + ArchiveEntry2.decrypt("");
				}
				String text = "";
				for (int i = 1; i < groups.getCount(); i++)
				{
					String part = groups.get(i).getValue();
					// A group containing a fixed marker adds its third character, unless the group
					// is exactly three long or has '-' there; in either of those cases a fixed
					// string is added instead.
					if (part.indexOf(ErrorText5.decrypt("")) != -1)
					{
						if (part.length() != 3 && part.charAt(2) != '-')
						{
							text = StringHelper.appendChar(text, part.charAt(2));
						}
						else
						{
							text = StringHelper.concatStrings(text, ArchiveEntry2.decrypt(""));
						}
					}
					else if ("".equals(part.replace(" ", "")))
					{
						text = StringHelper.concatStrings(text, part);
					}
					else
					{
						text = StringHelper.concatStrings(text, DecimalFormatter2.format(d, part));
					}
				}
				return ErrorText5.decrypt("") + text + ArchiveEntry2.decrypt("");
			}
			return DecimalFormatter2.format(d, formatCode.substring(0, 0 + open)) + formatCode.substring(open + 2, open + 2 + (close - open - 2));
		}
		// For plain codes, d is divided by 1000 per trailing separator, so 2500000 with 0.0,,
		// becomes 2.5. DecimalFormatter2 then receives the code unchanged.
		int scale = getThousandsScale(formatCode, ',');
		if (scale > 1)
		{
			d /= (double) scale;
		}
		return DecimalFormatter2.format(d, formatCode);
	}

	/**
	 * Removes every double-quoted run including its quotes, so 0.0"kg" becomes 0.0; an unclosed
	 * quote drops everything after it.
	 */
	private static String stripQuotedText(String formatCode)
	{
		int formatLength = formatCode.length();
		StringBuilder result = new StringBuilder(formatLength);
		for (int i = 0; i < formatLength; i++)
		{
			switch (formatCode.charAt(i))
			{
				case '"':
					// skip up to the closing quote
					i++;
					for (; i < formatLength && formatCode.charAt(i) != '"'; i++)
					{
					}
					break;
				default:
					result.append(formatCode.charAt(i));
					break;
			}
		}
		return result.toString();
	}

	/**
	 * Accepts an optional leading sign, digits, at most one '.' and one upper-case E followed by a
	 * sign and at least one more character. Thousands separators are allowed only before the
	 * decimal point, and at least one digit is required. 1E+5 and -1.5 pass, while E+5, + and
	 * 1.2.3 fail.
	 */
	private static boolean isNumericLiteral(String formatCode)
	{
		if (formatCode == null || "".equals(formatCode))
		{
			return false;
		}
		formatCode = StringHelper.trimWhitespace(formatCode);
		if (formatCode.length() == 0)
		{
			return false;
		}
		int decimalCount = 0;
		int expoCount = 0;
		int lastSeparator = -1;
		boolean encounteredNumber = false;
		for (int i = 0; i < formatCode.length(); i++)
		{
			if (formatCode.charAt(i) >= '0' && formatCode.charAt(i) <= '9')
			{
				encounteredNumber = true;
			}
			else if (formatCode.charAt(i) == '.')
			{
				decimalCount++;
				if (decimalCount > 1 || formatCode.length() == 1)
				{
					return false;
				}
			}
			else
			{
				switch (formatCode.charAt(i))
				{
					// an exponent is allowed once and must be followed by a sign
					case 'E':
						if (formatCode.length() == 1 || i == 0 || i > formatCode.length() - 3)
						{
							return false;
						}
						if (formatCode.charAt(i + 1) == '+' || formatCode.charAt(i + 1) == '-')
						{
							expoCount++;
							if (expoCount > 1)
							{
								return false;
							}
							i++;
						}
						else
						{
							return false;
						}
						break;
					// a sign is only allowed at the start
					case '+':
					case '-':
						if (i == 0 && formatCode.length() != 1)
						{
							break;
						}
						else
						{
							return false;
						}
					default:
						// numbers can have a thousands separator but only if there is no decimal point encountered
						if (decimalCount == 0)
						{
							// The separator is the first character of the thread culture's
							// getCompareInfo().getTooltip() text. It is accepted only as the first
							// separator or more than three characters after the previous one, and
							// only with at least three characters after it. With ',' as separator,
							// 1,000 and 1,000,000 pass, while 1,00 and 1,00,000 fail.
							if (formatCode.charAt(i) == ContextHolder.getThreadCulture().getCompareInfo().getTooltip().charAt(0))
							{
								if (lastSeparator == -1 || (i - lastSeparator > 3))
								{
									lastSeparator = i;
									if (i + 3 >= formatCode.length())
									{
										return false;
									}
									break;
								}

							}
						}
						return false;
				}
			}
		}
		return encounteredNumber;
	}

	/**
	 * Rewrites a format code one character at a time. Literals are kept or re-quoted, '_' pairs
	 * and '*' are dropped, and runs of m become minutes or months. Day and year letters are
	 * normalised, and an A/a followed by M/PM turns the 'H' characters written so far into 'h'.
	 */
	private static String translateDatePattern(String formatCode, int dateMode)
	{
		StringBuilder translatedCode = new StringBuilder(formatCode.length());
		for (int i = 0; i < formatCode.length(); i++)
		{
			switch (formatCode.charAt(i))
			{
				case '"':
					// add the quote and search for the end of the literal string
					translatedCode.append(formatCode.charAt(i++));
					for (int j = i; j < formatCode.length(); j++)
					{
						translatedCode.append(formatCode.charAt(i));
						if (formatCode.charAt(i) == '"')
						{
							break;
						}
						i++;
					}
					break;
				case '\'':
					// literal delimited with a single quote
					TextBuilder.append(translatedCode, ArchiveEntry2.decrypt(""));
					// Characters after a single quote are taken while they are further quotes or
					// backslash escapes. The first other character ends the run and is stepped
					// back over so the outer loop handles it, and a closing '"' is written.
					for (++i; i < formatCode.length(); ++i)
					{
						if (formatCode.charAt(i) == '\'')
						{
							translatedCode.append('\'');
						}
						else if (formatCode.charAt(i) == '\\')
						{
							translatedCode.append(formatCode.charAt(i++ + 1));
						}
						else
						{
							// back up so the outer loop cleans up for us
							i--;
							break;
						}
					}
					translatedCode.append('"');
					break;
				case '_':
					// '_' and the character after it are not rendered
					if (i != formatCode.length() - 1)
					{
						i++;
					}
					break;

				case '+':
					// a '+' after an 'E' belongs to an exponent and is dropped
					if (i == 0 || formatCode.charAt(i - 1) != 'E')
					{
						translatedCode.append(formatCode.charAt(i));
					}
					break;
				case '\\':
					// a backslash is dropped before these characters
					if ((i + 1) < formatCode.length())
					{
						// Before '-', '/', a single quote or a space, the backslash is dropped and
						// the next character is handled on the next pass; a backslash at the very
						// end is dropped too.
						switch (formatCode.charAt(i + 1))
						{
							case '-':
							case '/':
							case '\'':
							case ' ':
								break;
							default:
								translatedCode.append(formatCode.charAt(i));
								break;
						}
					}
					break;
				case 'm':
				case 'M':
					// The run counts only lowercase m after the first letter, and its length is
					// kept. h:mm gives mm because ':' precedes it, and mm:ss gives mm because ':'
					// follows it. mm/dd/yy gives MM/dd/yy.
					int end = i + 1;
					for (; end < formatCode.length() && formatCode.charAt(end) == 'm'; end += 1) ;
					int mMode;

					// next to a time character it means minutes, otherwise months
					if (i > 0 && isTimeChar(formatCode.charAt(i - 1)) || end < formatCode.length() && isTimeChar(formatCode.charAt(end)))
					{
						mMode = 'm';
					}
					else
					{
						mMode = 'M';
					}
					TextBuilder.appendPadding(translatedCode, (char)mMode, end - i);
					i = end - 1;
					break;
				case 'h':
				case 'H':
					// an h after another h is dropped unless a ':' follows
					if (i != 0 && formatCode.charAt(i - 1) == 'h')
					{
						if (i >= formatCode.length() - 1 || formatCode.charAt(i + 1) != ':')
						{
							break;
						}
					}
					// Thus hh:mm becomes HH:mm, while hh alone becomes H.
					translatedCode.append('H');

					break;
				case 'D':
				case 'd':
					translatedCode.append('d');
					break;
				case 'T':
					if (dateMode == 49)
					{
						translatedCode.append('d');
					}
					else
					{
						translatedCode.append('T');
					}
					break;
				case 'J':
					if (dateMode == 49)
					{
						translatedCode.append('y');
					}
					else
					{
						translatedCode.append('J');
					}
					break;
				case 'a':
				case 'A':
					// Counts every later lowercase a in the rest of the code, not only adjacent
					// ones, plus this letter. Three or more replace the letters with one of two
					// fixed strings and skip rep - 1 characters.
					if (formatCode.length() - i >= 3)
					{
						int rep = 1;
						for (int j = i + 1; j < formatCode.length(); ++j)
						{
							if (formatCode.charAt(j) == 'a')
							{
								rep += 1;
							}
						}
						if (rep >= 3)
						{
							if (rep == 3)
							{
								TextBuilder.append(translatedCode, ErrorText5.decrypt(""));
							}
							else
							{
								TextBuilder.append(translatedCode, ArchiveEntry2.decrypt(""));
							}
							i += rep - 1;
							break;
						}
					}
					// The five-character marker is replaced by fixed text; 'H' characters written
					// after this point are not changed to 'h'.
					if (formatCode.length() > i + 4 && (formatCode.charAt(i + 1) == 'M' && formatCode.charAt(i + 2) == '/' && formatCode.charAt(i + 3) == 'P' && formatCode.charAt(i + 4) == 'M'))
					{
						switch (dateMode)
						{
							case 49:
								if (!formatCode.startsWith(ErrorText5.decrypt("")))
								{
									TextBuilder.append(translatedCode, ArchiveEntry2.decrypt(""));
									TextBuilder.replaceAllChars(translatedCode, 'H', 'h');
								}
								break;
							default:
								TextBuilder.append(translatedCode, ErrorText5.decrypt(""));
								TextBuilder.replaceAllChars(translatedCode, 'H', 'h');
								break;
						}

						i += 4;
						break;
					}
					else
					{
						switch (dateMode)
						{
							case 39:
								translatedCode.append('y');
								break;
							default:
								translatedCode.append(formatCode.charAt(i));
								break;
						}
					}

					break;
				case 'Y':
				case 'y':
					translatedCode.append('y');
					break;
				case 'g':
				case 'G':
					switch (dateMode)
					{
						case 39:
							translatedCode.append('d');
							break;
						default:
							translatedCode.append(formatCode.charAt(i));
							break;
					}
					break;
				case '*':
					// '*' fill characters are dropped
					break;

				default:
					translatedCode.append(formatCode.charAt(i));
					break;
			}
		}
		String result = translatedCode.toString();
		String firstPortion = result;
		switch (dateMode)
		{
			case 49:
				if (firstPortion.startsWith(ErrorText5.decrypt("")))
				{
					result = result.replace(ArchiveEntry2.decrypt(""), ErrorText5.decrypt(""));
				}
				break;
		}
		return result;

	}
	/**
	 * Divides the number by 1000 for each comma after the last placeholder and removes those
	 * commas, then picks a formatter. Fraction codes go to formatFraction, and quoted or exponent
	 * codes go straight to DecimalFormatter2. The rest may be split by the decFmtDec regex into a
	 * prefix, a formatted middle and a suffix.
	 */
	private static String formatThousands(String formatCode, double num)
	{
		// commas after the last placeholder scale the number down by 1000 each
		if (!formatCode.endsWith("") && !formatCode.endsWith(ErrorText5.decrypt("")))
		{
			// The scan from the end stops at a digit, '#' or '.', counting commas and stepping
			// over anything else. #,##0,, has two commas after the final 0, so the number is
			// divided by 1000000 and the code becomes #,##0.
			int commas = 0;
			int i = formatCode.length() - 1;
			for (; i >= 0; i -= 1)
			{
				char ch = formatCode.charAt(i);
				if (Character.isDigit(ch) || ch == '#')
				{
					break;
				}
				else if (ch == '.')
				{
					break;
				}
				else if (ch == ',')
				{
					commas += 1;
				}
			}

			if (commas > 0)
			{
				num /= Math.pow(1000, commas);
				String numberpart;
				// With no placeholder at all, the first commas characters of the code are cut
				// instead.
				if (i < 0)
				{
					numberpart = formatCode.substring(commas);
				}
				else
				{
					numberpart = StringHelper.removeRange(formatCode, i + 1, commas);
				}

				formatCode = numberpart;
			}
		}
		else
		{
			// trailing commas, before a closing parenthesis if there is one
			int commasCount = 0;
			// Here the counted commas must sit right at the end or before a closing ')', so 0,)
			// divides by 1000 and becomes 0). With no trailing commas, the number is divided by 1
			// and nothing is removed.
			int last = formatCode.length() - 1;
			if (formatCode.charAt(last) == ')')
			{
				last--;
			}
			for (int i = last; i >= 0 && formatCode.charAt(i) == ','; --i)
			{
				++commasCount;
			}
			num = num / Math.pow(1000, commasCount);
			formatCode = StringHelper.removeRange(formatCode, last - commasCount + 1, commasCount);
		}
		if (formatCode.indexOf(ArchiveEntry2.decrypt("")) != -1 || formatCode.indexOf(ErrorText5.decrypt("")) != -1)
		{
			return formatFraction(formatCode, num);
		}
		else if (formatCode.indexOf('"') != -1)
		{
			// quoted literals are left to the formatter
			return DecimalFormatter2.format(num, formatCode);
		}
		else if (formatCode.indexOf('E') != -1 || formatCode.indexOf('e') != -1)
		{

			return DecimalFormatter2.format(num, formatCode);
		}
		else if (formatCode.startsWith(ArchiveEntry2.decrypt("")))
		{
			formatCode = formatCode.replace(ErrorText5.decrypt(""), "");
		}

		FontDirectory decFmtDec = new FontDirectory(ArchiveEntry2.decrypt(""));
		MatchResult match = decFmtDec.match(formatCode);
		if (match.getSuccess())
		{
			return match.getGroups().get(1).getValue() + DecimalFormatter2.format(num, match.getGroups().get(2).getValue().replace("", "")) + match.getGroups().get(3).getValue();
		}

		return DecimalFormatter2.format(num, formatCode);

	}
	/**
	 * Formats a fraction code such as # ?/? or # 0/8, where a space splits off the integer format
	 * and whole numbers skip the fraction. With an integer format, the integer part is written
	 * followed by a space and only the fractional part becomes a fraction. Without one, the
	 * numerator covers the whole value.
	 */
	private static String formatFraction(String formatCode, double num)
	{
		double localTimeCode;
		double modulus;
		double min, err;
		int pow, den;
		int num2;
		int space = formatCode.indexOf(32);
		String intFmt = null;
		localTimeCode = Math.floor(num);
		modulus = num - localTimeCode;
		if (space != -1)
		{
			intFmt = formatCode.substring(0, 0 + space);
			formatCode = formatCode.substring(space + 1);
		}
		StringBuilder result = new StringBuilder();
		// whole numbers are formatted without a fraction
		if (localTimeCode == num)
		{
			if (intFmt != null)
			{
				return DecimalFormatter2.format(num, intFmt);
			}
			return DecimalFormatter2.format(num, "");
		}
		if (intFmt != null)
		{
			TextBuilder.append(result, DecimalFormatter2.format(localTimeCode, intFmt));
			result.append(' ');
			num -= localTimeCode;
		}
		// Splitting on '/' separates numerator and denominator text; without a '/' the method
		// returns what has been written so far, which is the integer part or an empty string.
		String[] split = StringHelper.splitByChar(formatCode, '/');
		min = 1;
		den = 2;
		if (split.length == 1)
		{
			// only the integer part is shown if the format has no fraction
			return result.toString();
		}
		else if (split[1].indexOf('?') != -1)
		{
			// pick the denominator with the smallest rounding error
			pow = (int) Math.pow(10, split[1].length());
			// Tries every denominator from 2 up to 10^n - 1, where n is the length of the
			// denominator text. It keeps the first with the smallest distance between modulus *
			// den and a whole number, so 0.75 with ?/? settles on 4 after errors of 0.5, 0.25 and
			// 0.
			for (int i5 = 2; i5 < pow; i5++)
			{
				err = modulus * i5;
				err = err - (int) err;
				if (err < .5)
				{
					if (err < min)
					{
						min = err;
						den = i5;
					}
				}
				else
				{
					err = 1.0 - err;
					if (err < min)
					{
						min = err;
						den = i5;
					}
				}
			}
			// The numerator is rounded half up; 1.5 with ?/? and no integer format becomes 3 over
			// 2.
			num2 = (int)(num*den + .5);
			if (num2 == 0)
			{
				// it displays nothing if the numerator == 0
				return "";
			}
			else
			{
				result.append(num2);
				TextBuilder.append(result, "");
				result.append(den);
				return result.toString();
			}
		}
		else
		{
			// The denominator is parsed from the code; text that is not an integer throws
			// NumberFormatException, which formatObject turns into the value's toString. For
			// example, 2.5 with # 0/8 writes '2 ', then 4 over 8.
			den = Integer.parseInt(split[1]);
			num2 = (int)(num*den + .5);
			// A numerator that rounds up to the denominator carries into the integer part. For
			// example, 2.97 with # 0/8 gives (int)(7.76 + 0.5) = 8, so 3 is formatted with #.
			if (num2 == den)
			{
				// if numerator == denominator, integer portion is increased by 1
				return DecimalFormatter2.format(localTimeCode + 1, intFmt);
			}
			else if (num2 == 0)
			{
				// a zero numerator leaves only the integer part
				return result.toString();
			}
			else
			{
				result.append(num2);
				TextBuilder.append(result, "");
				TextBuilder.append(result, split[1]);
				return result.toString();
			}
		}
	}
}
