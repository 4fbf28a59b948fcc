package com.spire.pdf.graphics;

import com.spire.pdf.PdfNewPage;
import com.spire.pdf.packages.DocxConverter;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.LayoutParameters;
import com.spire.pdf.packages.LayoutPosition;
import com.spire.pdf.packages.PdfTextWidgetLayouter;
import com.spire.pdf.packages.VariantConverter;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * The class represents a text as PDF elements. 
 * Text-specific properties such as measurement, section, can be set.
 */
public class PdfTextWidget extends PdfLayoutWidget
{

	private String text = "";

	private PdfStringFormat stringFormat;

	private PdfFontBase font;

	private PdfBrush brush;

	private PdfPen pen;

	private String encodedText = "";

	public String getText()
	{
		return this.text;
	}

	public String getEncodedText()
	{
		return this.encodedText;
	}

	public PdfFontBase getFont()
	{
		return this.font;
	}

	/**
     *  The PDF-brush of the text.
     * @param value  PdfBrush
     */
	public void setBrush(PdfBrush value)
	{
		this.brush = value;
	}

	/**
     *  Gets the brush.
     * @return  PdfBrush 
     */
	private PdfBrush getBrushValue()
	{
		return this.brush;
	}

	/**
	 *  Gets the brush, or black when none is set.
	 * @return  PdfBrush
	 */
	public PdfBrush getBrush()
	{
		if (this.brush == null)
		{
			return PdfBrushes.getBlack();
		}
		return this.brush;
	}

	/**
	 *  The PDF-pen for the text.
	 */
	public void setPen(PdfPen value)
	{
		this.pen = value;
	}
	/**
     *  Determines the text drawing of the pen. 
     *  @return {@link #pen}
     */
	public PdfPen getPen()
	{
		return this.pen;
	}

	/**
     *  Sets the text. 
     *  @param value the text
     */
	public void setText(String value)
	{
		if (value == null)
		{
			throw new NullPointerException("Text");
		}
		if (font == null || font instanceof PdfFont)
		{
			this.encodedText = PdfFont.encodeText(value);
		}
		else
		{
			this.encodedText = value;
		}
		this.text = value;
	}

	/**
	 * Sets the text format.
	 */
	public void setStringFormat(PdfStringFormat value)
	{
		this.stringFormat = value;
	}

	public PdfStringFormat getStringFormat()
	{
		return this.stringFormat;
	}

	/**
	 * Sets the font.
	 */
	public void setFont(PdfFontBase value)
	{
		if (value == null)
		{
			throw new NullPointerException("Font");
		}
		this.font = value;

		if (this.font instanceof PdfFont && this.text != null)
		{
			this.encodedText = PdfFont.encodeText(this.text);
		}
		else
		{
			this.encodedText = this.text;
		}
	}

	/**
	 *  Initializes a new instance of the PdfTextWidget class.
	 */
	public PdfTextWidget()
	{
	}

	/**
	 *  Initializes a new instance of the PdfTextWidget class with text.
	 * @param text Draws text
	 */
	public PdfTextWidget(String text)
	{
		if (text == null)
		{
			throw new NullPointerException("text");
		}
		this.text = text;
		this.encodedText = PdfFont.encodeText(text);
	}

	/**
	 * Initializes a new instance of the PdfTextWidget class with text and text format.
	 * @param text Text to draw
	 * @param font Text format
	 */
	public PdfTextWidget(String text, PdfFontBase font)
	{
		if (text == null)
		{
			throw new NullPointerException("text");
		}
		if (font == null)
		{
			throw new NullPointerException("font");
		}
		boolean uni = false;
		if (font instanceof PdfCjkStandardFont)
		{
			uni = true;
		}
		else if (font instanceof PdfTrueTypeFont && VariantConverter.castTo(font, PdfTrueTypeFont.class).isUnicode())
		{
			uni = true;
		}
		if (!uni)
		{
			text = PdfFont.encodeText(text);
		}

		this.text = text;
		this.font = font;

		if (this.font instanceof PdfFont)
		{
			this.encodedText = PdfFont.encodeText(this.text);
		}
		else
		{
			this.encodedText = this.text;
		}
	}

	/**
	 *  Initializes a new instance of the PdfTextWidget class with parameters.
	 * @param text Text to draw
	 * @param font Text format
	 * @param brush The PDF-brush of the text
	 * @param stringFormat String format
	 */
	public PdfTextWidget(String text, PdfFontBase font, PdfPen pen, PdfBrush brush, PdfStringFormat stringFormat)
	{
		this(text, font, pen);
		setBrush(brush);
		setStringFormat(stringFormat);
	}

	public PdfTextWidget(String text, PdfFontBase font, PdfPen pen)
	{
		this(text, font);
		setPen(pen);
	}

	/**
	 *  Initializes a new instance of the PdfTextWidget class with a text, text format, and PDF-brush of the text.
	 * @param text Text to draw
	 * @param font  Text format
	 * @param brush  PDF-brush of the text
	 */
	public PdfTextWidget(String text, PdfFontBase font, PdfBrush brush)
	{
		this(text, font);
		this.setBrush(brush);
	}

	@Override
	public void drawContent(PdfCanvas graphics)
	{
		if (graphics == null)
		{
			throw new NullPointerException(LayoutPosition.decodeString(""));
		}
		if (this.getFont() == null)
		{
			throw new NullPointerException(DocxConverter.decodeStrings(""));
		}
		graphics.drawString(this.getEncodedText(), this.getFont(), this.getPen(), this.getBrush(), FloatPoint.zero(), this.getStringFormat());
	}

	@Override
	public PdfLayoutResult layoutCore(LayoutParameters param)
	{
		if (param == null)
		{
			throw new NullPointerException(LayoutPosition.decodeString(""));
		}
		if (this.getFont() == null)
		{
			throw new NullPointerException(DocxConverter.decodeStrings(""));
		}
		PdfTextWidgetLayouter layouter = new PdfTextWidgetLayouter(this);
		return ((PdfTextLayoutResult)layouter.layout(param));
	}

	public PdfTextLayoutResult layoutInRectangle(PdfNewPage page, Rectangle2D layoutRectangle, PdfTextLayout textLayout)
	{
		return this.layoutInternal(page, FloatRect.fromRectangle2D(layoutRectangle), textLayout);
	}

	/**
	 *  Draws the text block in 'A' point.
	 * @param page  PdfNewPage
	 * @param location the location where the text block will be drawn
	 * @param textLayout PdfTextLayout format
	 */
	public PdfTextLayoutResult layoutAtPoint(PdfNewPage page, Point2D location, PdfTextLayout textLayout)
	{
		return this.layoutAtLocation(page, FloatPoint.fromPoint2D(location), textLayout);
	}
	/**
	 * Draws a text in specified point.
	 * @param page  Page on which text should be drawn
	 * @param location  Location at which to draw text
	 * @param textLayout  Layout result
	 * @return 
	 */
	private PdfTextLayoutResult layoutAtLocation(PdfNewPage page, FloatPoint location, PdfTextLayout textLayout)
	{
		FloatRect a = new FloatRect(location, new FloatSize());
		return this.layoutInternal(page, a, textLayout);
	}

	/**
	 *  Draws the text block at the point of the 'A' with setting the layout area width.
	 * @param page PdfNewPage
	 * @param location The location where the text block will be drawn
	 * @param width The layout area width
	 * @param textLayout  PdfTextLayout format
	 */
	public PdfTextLayoutResult layoutAtPointWithWidth(PdfNewPage page, Point2D location, float width, PdfTextLayout textLayout)
	{
		return this.layoutAtLocationWithWidth(page, FloatPoint.fromPoint2D(location), width, textLayout);
	}

	private PdfTextLayoutResult layoutAtLocationWithWidth(PdfNewPage page, FloatPoint location, float width, PdfTextLayout textLayout)
	{
		float unlimitedHeight = 0;
		FloatRect a = new FloatRect(location.getX(), location.getY(), width, unlimitedHeight);
		return this.layoutInternal(page, a, textLayout);
	}

	/**
	 * Layout the text block at the position.
	 * @param page  PdfNewPage
	 * @param layoutRectangle Rectangle for drawing
	 * @param textLayout  PdfTextLayout format
	 * @return 
	 */
	private PdfTextLayoutResult layoutInternal(PdfNewPage page, FloatRect layoutRectangle, PdfTextLayout textLayout)
	{
		if (page == null)
		{
			throw new NullPointerException("page");
		}
		LayoutParameters a = new LayoutParameters();
		a.setPage(page);
		a.setBounds(FloatRect.toRectangle2D(layoutRectangle));
		a.setTextLayout(textLayout != null ? textLayout : new PdfTextLayout());
		return VariantConverter.castTo(this.layoutCore(a), PdfTextLayoutResult.class);
	}
}
