/*
 * Holds the settings of a free-text annotation (opacity, colors, font, text, intent, line-ending
 * style and callout points) and writes them into the annotation dictionary when populateDictionary
 * runs. The setters only store values, and populateDictionary reads them all at once. It fills in
 * a default text and font if none were set and stores those defaults back into the fields, so
 * later calls reuse them. The border color has no default, so setBorderColor must be called before
 * populateDictionary.
 */
package com.spire.pdf.annotations;

import com.spire.pdf.packages.PathFigure;
import com.spire.pdf.graphics.PdfFont;
import com.spire.pdf.graphics.PdfFontBase;
import com.spire.pdf.graphics.PdfFontFamily;
import com.spire.pdf.graphics.PdfFontStyle;
import com.spire.pdf.graphics.PdfRGBColor;
import com.spire.pdf.packages.IdentityKeyA;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfNumber;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.ColorUtils;
import com.spire.pdf.packages.FieldWidget;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.PaletteEntry;
import com.spire.pdf.packages.StringHelper;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class PdfFreeTextAnnotation extends PdfAnnotation
{

	private FieldWidget helperResources;

	private FloatPoint[] innerCalloutLines;

	private PdfLineEndingStyle lineEndingStyle = PdfLineEndingStyle.Square;

	private PdfRGBColor textMarkupColor;

	private PdfRGBColor borderColor;

	private float opacity;

	private PdfFontBase font;

	private static final String subtype = "FreeText";

	private String markupText;

	private PdfAnnotationIntent annotationIntent = PdfAnnotationIntent.FreeTextCallout;

	/**
	 * Accepts 0 through 1 inclusive, so 1.2 or -0.1 throws while 0 and 1 pass; both constructors
	 * start the value at 0.9.
	 */
	public void setOpacity(float value)
	{
		if (value < 0 || value > 1)
			throw new IllegalArgumentException(PathFigure
					.decodeText(""));
		opacity = value;
	}

	public void setBorderColor(PdfRGBColor value)
	{
		borderColor = value;
	}

	public FloatPoint[] getInnerCalloutLines()
	{
		return innerCalloutLines;
	}

	public PdfFontBase getFont()
	{
		return font;
	}

	public void setTextMarkupColor(PdfRGBColor value)
	{
		textMarkupColor = value;
	}

	public float getOpacity()
	{
		return opacity;
	}

	@Override
	public void populateDictionary()
	{
		super.populateDictionary();
		getDictionary().setItem(
				"Subtype",
				new PdfName2(subtype));
		// The array stays empty when the annotation color is empty, but it is still written to the
		// dictionary.
		PdfArray array = new PdfArray();
		if (!getColor().isEmpty())
		{
			// Masking keeps the low 8 bits as an unsigned channel before scaling to 0..1; for
			// example, a channel of 200 becomes 200/255 ≈ 0.784.
			float r = (getColor().getR() & 0xff) / 255F;
			float g = (getColor().getG() & 0xff) / 255F;
			float b = (getColor().getB() & 0xff) / 255F;
			array.insert(0, new PdfNumber(r));
			array.insert(1, new PdfNumber(g));
			array.insert(2, new PdfNumber(b));
		}
		getDictionary().setItem("",
				array);
		getDictionary().setFloat(
				"", opacity);
		// The text falls back first to getText() and then to a fixed phrase, and the result is
		// kept in markupText, so a later call sees it as already set.
		if (markupText == null)
		{
			markupText = getText();
			if (markupText == null)
				markupText = "Free text annotation";
		}

		getDictionary().setItem("", new PdfString(markupText));
		getDictionary()
				.setItem("Contents",
						new PdfString(markupText));
		getDictionary().setItem(
				"",
				new PdfName2(annotationIntent.getName()));

		getDictionary().setItem(
				"",
				new PdfName2(lineEndingStyle.getName()));

		// The font color is always fully opaque (alpha 255); textMarkupColor is never null here
		// because both constructors create a default PdfRGBColor.
		PaletteEntry fontColor = PaletteEntry.fromArgb(255, textMarkupColor.getR() & 0xff,
				textMarkupColor.getG() & 0xff, textMarkupColor.getB() & 0xff);
		// The 12-point Helvetica default is assigned to the field, so getFont returns it after the
		// first populateDictionary call.
		if (getFont() == null)
		{
			font = new PdfFont(PdfFontFamily.Helvetica, 12F);
		}

		getDictionary().setItem(
				"",
				new PdfString(StringHelper.formatObjects(
						IdentityKeyA.keyOf(""), getFont().getName(),
						getFont().getSize(), ColorUtils
								.toHexString(fontColor))));

		// borderColor is read with no null check, and its channels are scaled to 0..1 in the same
		// way as the annotation color.
		String bcolor = StringHelper.formatObjects(
				PathFigure.decodeText(""),
				(borderColor.getR() & 0xff) / 255f,
				(borderColor.getG() & 0xff) / 255f,
				(borderColor.getB() & 0xff) / 255f);
		getDictionary().setItem("",
				new PdfString(bcolor));
		String styleStr = "";

		// Adds Regular to the font's own style collection when it is empty, which changes the font
		// object and guarantees that toArray()[0] below has an element.
		if (getFont().getStyle().size() == 0)
		{
			getFont().getStyle().add(PdfFontStyle.Regular);
		}

		// Only the first style in the set's iteration order decides styleStr; any further styles
		// are ignored.
		PdfFontStyle fontStyle = (PdfFontStyle) getFont().getStyle().toArray()[0];
		if (IdentityKeyA.keyOf("")
				.equals(fontStyle.name()))
			styleStr = PathFigure.decodeText("");
		else if (IdentityKeyA.keyOf("").equals(
				fontStyle.name()))
			styleStr = PathFigure.decodeText("");
		else if ("Underline".equals(fontStyle.name()))
			styleStr = IdentityKeyA
					.keyOf("");
		else if (PathFigure.decodeText("").equals(
				fontStyle.name()))
			styleStr = IdentityKeyA
					.keyOf("");
		else
			styleStr = PathFigure.decodeText("");

		getDictionary()
				.setItem(
						"",
						new PdfString(StringHelper.formatObjects(styleStr, getFont()
								.getSize(), ColorUtils.toHexString(fontColor),
								getFont().getName(), markupText)));

		// Callout points are written only when there are at least two; with null or a single point
		// the method ends after the style entry.
		if (innerCalloutLines == null || innerCalloutLines.length < 2)
			return;
		PdfArray calloutArray = new PdfArray();
		// Flattens the points into x0 y0 x1 y1 …; for example, (10,20) and (30,40) give [10 20 30
		// 40].
		for (int i = 0; i < innerCalloutLines.length; i++)
		{
			calloutArray.add(new PdfNumber(innerCalloutLines[i].getX()));
			calloutArray.add(new PdfNumber(innerCalloutLines[i].getY()));
		}
		getDictionary().setItem(
				IdentityKeyA.keyOf(""),
				calloutArray);

	}

	public void setLineEndingStyle(PdfLineEndingStyle value)
	{
		lineEndingStyle = value;
	}

	/**
	 * Sets the same defaults as the parameterless constructor, but also passes the bounds to the
	 * base class and runs the base initialize.
	 */
	private PdfFreeTextAnnotation(FloatRect bounds)
	{
		super(bounds);
		opacity = 0.9f;
		textMarkupColor = new PdfRGBColor();
		helperResources = new FieldWidget();
		super.initialize();
	}

	public Point2D[] getCalloutLines()
	{
		return FloatPoint.toPoint2DArray(innerCalloutLines);
	}

	public String getMarkupText()
	{
		return markupText;
	}

	/**
	 * Converts the AWT rectangle to FloatRect and delegates to the private bounds constructor.
	 */
	public PdfFreeTextAnnotation(Rectangle2D bounds)
	{
		this(FloatRect.fromRectangle2D(bounds));
	}

	public void setAnnotationIntent(PdfAnnotationIntent intent)
	{
		annotationIntent = intent;
	}

	public PdfAnnotationIntent getAnnotationIntent()
	{
		return annotationIntent;
	}

	public PdfRGBColor getBorderColor()
	{
		return borderColor;
	}

	/**
	 * Unlike the bounds constructor, this one neither passes bounds to the base class nor calls
	 * initialize.
	 */
	private PdfFreeTextAnnotation()
	{

		opacity = .9f;

		textMarkupColor = new PdfRGBColor();
		helperResources = new FieldWidget();
	}

	private void setCalloutArray(FloatPoint[] value)
	{
		innerCalloutLines = value;
	}

	/**
	 * Stores the points after converting them to FloatPoint; getCalloutLines converts them back to
	 * Point2D.
	 */
	public void setCalloutLines(Point2D[] value)
	{
		setCalloutArray(FloatPoint.fromPoint2DArray(value));
	}

	@Override
	public void initialize()
	{
		super.initialize();
	}

	public PdfRGBColor getTextMarkupColor()
	{
		return textMarkupColor;
	}

	/**
	 * Rejects null, but getFont can still return null until populateDictionary installs the
	 * default font.
	 */
	public void setFont(PdfFontBase value)
	{
		if (value == null)
			throw new NullPointerException("Font");

		font = value;
	}

	public PdfLineEndingStyle getLineEndingStyle()
	{
		return lineEndingStyle;
	}

	public void setMarkupText(String markupText)
	{
		this.markupText = markupText;
	}
}
