package com.spire.pdf.grid;

import com.spire.pdf.graphics.PdfTextLayout;

/**
 * The layout settings of a grid drawn over pages: how it paginates and in which bounds it continues
 * on the following pages.
 */
public class PdfGridLayoutFormat extends PdfTextLayout
{
	/**
	 * This adds no settings of its own; every setting comes from PdfTextLayout.
	 */
	public PdfGridLayoutFormat()
	{
		super();
	}

	/** Takes the settings of another layout format. */
	public PdfGridLayoutFormat(PdfTextLayout baseFormat)
	{
		super(baseFormat);
	}
}
