/*
 * Begin-page-layout event arguments that also carry the row index where layout starts on the page.
 * The Rectangle2D constructor converts bounds to FloatRect and delegates.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageBase;
import com.spire.pdf.graphics.BeginPageLayoutEventArgs;

import java.awt.geom.Rectangle2D;

public class RowBeginPageLayoutEventArgs extends BeginPageLayoutEventArgs
{
	private int startRow;
	public int getStartRow()
	{
		return this.startRow;
	}

	public RowBeginPageLayoutEventArgs(Rectangle2D bounds, PdfPageBase page, int startRow)
	{
		this(FloatRect.fromRectangle2D(bounds), page, startRow);
	}

	public RowBeginPageLayoutEventArgs(FloatRect bounds, PdfPageBase page, int startRow)
	{
		super(bounds, page);
		this.startRow = startRow;
	}
}
