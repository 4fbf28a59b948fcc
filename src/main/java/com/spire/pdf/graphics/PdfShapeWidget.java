package com.spire.pdf.graphics;

import com.spire.pdf.packages.LogicalConjunction;
import com.spire.pdf.packages.LayoutElementBase;
import com.spire.pdf.packages.LayoutParameters;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Rectangle2D;

public abstract class PdfShapeWidget extends PdfLayoutWidget
{
	private FloatRect getShapeRectangle() {
		return getRectangle();
	}

	@Override
	public PdfLayoutResult layoutCore(LayoutParameters param)
	{
		if (param == null) {
			throw new NullPointerException(LogicalConjunction.decryptMessage(""));
		}
		else {
			LayoutElementBase baseElement = new LayoutElementBase(this);
			return baseElement.layout(param);
		}
	}

	/** Gets the rectangular bound of this shape primitive. */
	public abstract FloatRect getRectangle();

	/** Gets the rectangular bound of this shape primitive as a Rectangle2D. */
	public Rectangle2D getBounds() {
		return FloatRect.toRectangle2D(this.getShapeRectangle());
	}
}
