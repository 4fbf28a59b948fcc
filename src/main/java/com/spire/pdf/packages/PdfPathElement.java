package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.graphics.PdfPen;

/**
 * A piece of a drawn path (a line or curve segment) that draws itself on a canvas with its pen
 * and tells the rectangle it covers.
 */
public abstract class PdfPathElement
{
	private PdfPen pen;

	protected PdfPathElement()
	{
	}

	protected PdfPathElement(PdfPen pen)
	{
		this.pen = pen;
	}

	public PdfPen getPen()
	{
		return this.pen;
	}

	public void setPen(PdfPen value)
	{
		this.pen = value;
	}

	public abstract FloatRect getBounds();

	public abstract void draw(PdfCanvas graphics);
}
