/*
 * Lays out a chart element's text body inside a maximum width, places an optional background shape
 * behind it, and returns the resulting node with the size it occupies. layoutText merges the
 * element's own run and paragraph properties with the supplied defaults, pushes them into every
 * paragraph, renders the body, and measures the result. It then builds a background rectangle
 * padded by half the stroke width, moves everything so the measured area starts at the origin, and
 * wraps node and bounds in one instance. A separate static helper XORs a string's characters with
 * two alternating keys.
 */
package com.spire.pdf.packages;

// Hidden-string holder: getMessage is a stand-in that returns the empty string.

public class ErrorMessages32 {
    private FloatRect bounds;
    private LayoutNode node;

	public static ErrorMessages32  empty()
	{
	    return new ErrorMessages32(new LayoutNode(), FloatRect.EMPTY);
	}

    /**
     * Lays out the text body together with its background shape.
     */
    public static ErrorMessages32  layoutText(ModeNameA tx, TextBodyContent txPr, BrushHandle spPr, History defaultRunPr,
        PdfParagraphProperties defaultParaPr, float maxWidth, RenderContext2 context, ChartElement elementDefaults, boolean drawBorder)
    {
		// The element's own run properties are taken first, or a fresh set when txPr is null, and
		// only then inherit from defaultRunPr; paragraph properties below follow the same order.
		History runProps = txPr != null ? txPr.getTextProperties() : new History();
		runProps.inheritFrom(defaultRunPr);

		PdfParagraphProperties paraProps = txPr != null ? txPr.getParagraphStyle() : new PdfParagraphProperties();
		paraProps.inheritFrom(defaultParaPr);

		int type = tx.getMode();

		// Mode 0 bodies are turned into plain text, rebuilt through NumberFormatter2.fromText, and
		// laid out again by a recursive call with the same arguments.
		if (type == 0)
		{
		    String content = tx.buildText();

			return ErrorMessages32.layoutText(NumberFormatter2.fromText(content), txPr, spPr, defaultRunPr,
				defaultParaPr, maxWidth, context, elementDefaults, drawBorder);
		}

		// The layout area is maxWidth wide and as tall as the whole chart, so only width
		// constrains the text.
		FloatRect bounds = new FloatRect(0f, 0f, maxWidth, context.getChartSize().getHeight());

		TextUtils utils = new TextUtils();
		utils.setBody(tx.getContent());
		// the body properties inherit the values of the text properties
		if(txPr != null)
		{
		    utils.getBody().getParagraphProperties().inheritFrom(txPr.getParagraphProperties());
		}

		// Every paragraph gets the merged paragraph and run properties, so both reach paragraphs
		// that set none of their own.
		for (TextContainer paragraph : utils.getBody().getContainers())
		{
			paragraph.getLayout().inheritFrom(paraProps);

			paragraph.getLayout().getRunProperties().inheritFrom(runProps);
		}

		ShapeRenderContext shape = new ShapeRenderContext(0.0, 0.0, null, null, elementDefaults.getContext(), new RenderOptions());
		SeriesStatistics seriesStats = new SeriesStatistics(context.getSettings());

		ContentNode  node = utils.renderShape(seriesStats, bounds, shape, true);
		FloatRect clipBounds = new BoundsCalculator().computeBounds(node);

		// Half of the style scale pads the background: with clipBounds (10, 5, 100, 20) and scale
		// 2, stroke is 1 and the rectangle becomes (9, 5, 102, 22); y is not shifted, only the
		// height grows.
		float stroke = context.getStyles().scale / 2f;

		BorderLine background = BorderLine.createFromRect(new FloatRect(
			clipBounds.getX() - stroke,
			clipBounds.getY(),
			clipBounds.getWidth() + 2 * stroke,
			clipBounds.getHeight() + 2 * stroke
		));

		background.setShading(NumberFormatter2.resolveBrush(spPr, elementDefaults, 0, background));
		// The outline comes from spPr only when drawBorder is set; otherwise an empty BrushHandle
		// is resolved.
		background.setPen(NumberFormatter2.resolveOutlinePen(drawBorder ? spPr : new BrushHandle(), elementDefaults, 0));

		LayoutNode result = new LayoutNode();

		// The background is added before the text node and only when it has a visible fill or
		// outline.
		if (NumberFormatter2.hasVisibleFormat(background))
		{
		    result.addChild(background);
		}

		result.addChild(node);
		result.setTransform(new LayoutPolicy());

		// Translating by the negated clip origin puts the measured content at (0, 0), matching the
		// returned bounds that keep only the width and height.
		result.getTransform().translate(-clipBounds.getX(), -clipBounds.getY());

		return new ErrorMessages32(result, new FloatRect(0f, 0f, clipBounds.getWidth(), clipBounds.getHeight()));
	}

    public LayoutNode getNode()
    {
        return node;
    }

    public boolean hasContent()
    {
        return bounds.isEmpty();
    }

    private ErrorMessages32(LayoutNode apsNode, FloatRect bounds)
    {
        this.node = apsNode;
        this.bounds = bounds;
    }

    /**
     * The text bounds.
     */
    public FloatRect getBounds()
    {
        return bounds;
    }

	// XORs the characters from the end backwards, alternating between two keys
	public static String xorAlternating(String input)
	{
	    int mask = 2 ^ 5;
		int len = input.length();

		char[] chars = new char[len];

		// Characters are handled from the last index down: the last gets oddKey, the one before it
		// evenKey, and so on, so a character's key depends on its distance from the end. For
		// length 3, indexes 2 and 0 use oddKey and index 1 uses evenKey. Running the result
		// through again returns the input.
		int evenKey = 4 << 4 ^ (3 << 2 ^ 3);
		int j = len - 1;
		int oddKey = (3 ^ 5) << 4 ^ 1;

		while (j >= 0)
		{
			chars[j] = (char)(input.charAt(j) ^ oddKey);
			j--;
			// Stops when an odd-length string has used up its first character on oddKey.
			if (j < 0)
			{
			    break;
			}
			chars[j] = (char)(input.charAt(j) ^ evenKey);
			j--;
		}

		return new String(chars);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }
}
