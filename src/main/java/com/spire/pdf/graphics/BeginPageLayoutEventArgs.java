package com.spire.pdf.graphics;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Rectangle2D;

/**
 * The data of the start of an element's layout on a page: the handler may change the bounds the
 * element is laid out in on that page, or cancel the layout.
 */
public class BeginPageLayoutEventArgs
{
	private Rectangle2D bounds;
	private final PdfPageBase page;
	private boolean cancel;

	public BeginPageLayoutEventArgs(Rectangle2D bounds, PdfPageBase page)
	{
		this.bounds = bounds;
		this.page = page;
	}

	public BeginPageLayoutEventArgs(FloatRect bounds, PdfPageBase page)
	{
		// The FloatRect is converted once; from then on only the Rectangle2D is held.
		this(FloatRect.toRectangle2D(bounds), page);
	}

	public Rectangle2D getBounds()
	{
		return bounds;
	}

	public void setBounds(Rectangle2D value)
	{
		// The bounds object is held, not copied. A handler may replace it here or change the one
		// getBounds returned; null is accepted.
		bounds = value;
	}

	public PdfPageBase getPage()
	{
		return page;
	}

	public boolean isCancelled()
	{
		return cancel;
	}

	public void setCancel(boolean value)
	{
		cancel = value;
	}
}
