/*
 * Base for content that draws itself onto a canvas at an offset. Every draw overload ends in
 * drawAt. drawAt shifts the origin under a saved state only when the offset is non-zero, calls the
 * subclass's drawContent, and then restores the state.
 */
package com.spire.pdf.graphics;

import com.spire.pdf.packages.OptionLabelA;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.PointErrors;

import java.awt.geom.Point2D;

public abstract class PdfGraphicsWidget {
	//method
	public  abstract void drawContent(PdfCanvas canvas);
	private void drawAtPoint(PdfCanvas canvas, FloatPoint point)
	{
		if(canvas==null)
			throw new NullPointerException(PointErrors.text(""));

		drawAt(canvas, point.getX(), point.getY());
	}
	public void draw(PdfCanvas canvas, Point2D location)
	{
		FloatPoint point = FloatPoint.fromPoint2D(location);
		drawAtPoint(canvas, point);
	}
	public void draw(PdfCanvas canvas)
	{
		if(canvas==null)
			throw new NullPointerException(OptionLabelA.text(""));
		drawAtPoint(canvas, FloatPoint.zero());
	}
	/**
	 * The double coordinates are narrowed to float.
	 */
	public void draw(PdfCanvas canvas, double x, double y){
		drawAt(canvas, (float)x, (float)y);
	}
	/**
	 * At (0,0) there is no save, translate or restore. At (10,5) the state is saved, the origin is
	 * shifted by 10,5, the content is drawn, and the state is restored so later drawing is not
	 * shifted.
	 */
	public void drawAt(PdfCanvas canvas, float x, float y)
	{
		boolean translation = x != 0 || y != 0;
		PdfGraphicsState state = null;
		if(translation)
		{
			state = canvas.save();
			canvas.translateTransform(x, y);
		}

		drawContent(canvas);

		if(translation)
		{
			canvas.restore(state);
		}
	}
}
