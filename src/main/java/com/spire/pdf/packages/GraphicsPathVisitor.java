/*
 * Replays path segments onto a PdfGraphics3 target, casting each coordinate to float: a curve
 * segment becomes curveTo, a line segment becomes lineTo, and a move-to segment starts a new
 * subpath.
 */
package com.spire.pdf.packages;

public class GraphicsPathVisitor implements ContentVisitor
{
	@Override
	public void onTextBlock(CurveSegment3 curveTo)
	{
		target.curveTo((float)curveTo.getX1(), (float)curveTo.getY1(),
				(float)curveTo.getX2(), (float)curveTo.getY2(),
				(float)curveTo.getX3(), (float)curveTo.getY3());
	}
	
	public GraphicsPathVisitor(PdfGraphics3 target)
	{
		this.target = target;
	}

	private PdfGraphics3 target;
	
	@Override
	public void finish()
	{
		target.close();
	}
	
	@Override
	public void onImage(LineSegment lineTo)
	{
		target.lineTo((float)lineTo.getX(), (float)lineTo.getY());
	}

	@Override
	public void onFontChange(MoveToSegment moveTo)
	{
		// Closing first ends the previous subpath before the pen moves.
		target.close();
		target.moveTo((float)moveTo.getX(), (float)moveTo.getY());
	}
}
