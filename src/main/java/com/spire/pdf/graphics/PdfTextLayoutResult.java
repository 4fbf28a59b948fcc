package com.spire.pdf.graphics;

import com.spire.pdf.PdfPageBase;

import java.awt.geom.Rectangle2D;

/**
 *  Implements the text  layout result.
 *  Class PdfTextLayoutResult.
 */
public class PdfTextLayoutResult extends PdfLayoutResult
{

	/**
	 *  The rectangular bounds of last line.
	 */
	private Rectangle2D lastLineBounds;

	public Rectangle2D getLastLineBounds()
	{
		return this.lastLineBounds;
	}

	/**
	 *  The remainder.
	 */
	private String remainder;

	/**
	 *  The remainder.
	 */
	public String getRemainder()
	{
		return this.remainder;
	}

	/**
	 *  Initializes a new instance of the PdfTextLayoutResult class.
	 * @param page  The page of this text
	 * @param bounds The bounds result.
	 * @param remainder  The remainder
	 * @param lastLineBounds The last line bounds result.
	 */
	public PdfTextLayoutResult(PdfPageBase page, Rectangle2D bounds, String remainder, Rectangle2D lastLineBounds)
    {
        super(page, bounds);
        this.remainder = remainder;
        this.lastLineBounds = lastLineBounds;
    }
}
