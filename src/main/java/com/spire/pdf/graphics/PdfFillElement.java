package com.spire.pdf.graphics;

/**
 * A shape drawn with a pen for its outline and a brush for its inside (paths, polygons and the
 * bounded shapes); either may be null, and the shape is then not outlined or not filled.
 */
public abstract class PdfFillElement extends PdfShapeWidget
{
	private PdfPen pen;
	private PdfBrush brush;

	/**
	 * Pen and brush stay null, so the shape is neither outlined nor filled until one is set.
	 */
	protected PdfFillElement()
	{
	}

	protected PdfFillElement(PdfPen pen)
	{
		this.pen = pen;
	}

	protected PdfFillElement(PdfBrush brush)
	{
		this.brush = brush;
	}

	protected PdfFillElement(PdfPen pen, PdfBrush brush)
	{
		this.pen = pen;
		this.brush = brush;
	}

	/** The pen the outline is drawn with, or null. */
	public PdfPen getPen()
	{
		return pen;
	}

	public void setPen(PdfPen value)
	{
		// Null removes the outline.
		pen = value;
	}

	/** The brush the inside is filled with, or null. */
	public PdfBrush getBrush()
	{
		return brush;
	}

	public void setBrush(PdfBrush value)
	{
		// Null removes the fill.
		brush = value;
	}
}
