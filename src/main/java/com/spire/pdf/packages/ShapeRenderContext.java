/*
 * Holds a shape's size, an outline renderer, a fill element and a rendering context, and maps path
 * coordinates into shape space. setPathSize turns the shape and path sizes into scaleX and scaleY.
 * scaleCoordinate and convertPoint then use those factors, so setPathSize must run first or every
 * coordinate scales by zero. renderWithPath temporarily changes the shared rendering context to
 * draw the fill, then restores it.
 */
package com.spire.pdf.packages;

public class ShapeRenderContext implements DrawingContext
{
	@Override
	public ObjectDrawContext createOutline()
	{
		// Flag 2 is applied only when adjustForStroke is set and the outline actually produced a
		// pen.
		ObjectDrawContext objectDrawContext = outline.createPen(getRenderContext());
		if (isAdjustForStroke() && objectDrawContext != null)
		{
			objectDrawContext.applyFlag(2);
		}
		return objectDrawContext;
	}
	
	public ShapeRenderContext(double shapeWidth, double shapeHeight, BrushRenderer outline, PdfElement2 fill, RenderingContext brushRenderingContext, RenderOptions pageContext)
	{
		this.shapeWidth = shapeWidth;
		this.shapeHeight = shapeHeight;
		this.outline = outline;
		this.fill = fill;
		renderContext = brushRenderingContext;
		this.pageContext = pageContext;
	}
	
	@Override
	public void setPathOffset(FloatPoint value)
	{
		pathOffset = value;
	}
	
	private double shapeWidth;
	
	@Override
	public double getShapeWidth()
	{
		return shapeWidth;
	}
	
	private double shapeHeight;
	
	@Override
	public double getShapeHeight()
	{
		return shapeHeight;
	}
	
	private BrushRenderer outline;
	private PdfElement2 fill;
	
	@Override
	public BrushSource renderWithPath(ColorModifier newModifier, BorderLine path)
	{
		// The modifier, clip path and bounds are saved so the finally block can restore them, even
		// if fill.render throws.
		ColorModifier oldModifier = getRenderContext().getModifier();
		BorderLine oldPath = getRenderContext().getClipPath();
		FloatRect oldBounds = getRenderContext().getBounds();
		try
		{
			getRenderContext().setModifier(newModifier);
			getRenderContext().setClipPath(path);
			// The bounds keep their width and height but move to the origin while the fill
			// renders.
			getRenderContext().setBounds(new FloatRect(0.0F, 0.0F, oldBounds.getWidth(), oldBounds.getHeight()));
			return fill.render(getRenderContext());
		}
		finally
		{
			getRenderContext().setModifier(oldModifier);
			getRenderContext().setClipPath(oldPath);
			getRenderContext().setBounds(oldBounds);
		}
	}
	
	private double pathWidth;
	
	public double getPathWidth()
	{
		return pathWidth;
	}
	
	private double pathHeight;
	
	public double getPathHeight()
	{
		return pathHeight;
	}
	
	@Override
	public void setPathSize(double width, double height)
	{
		// A size of -1 means the shape's own size. A shape of 200 by 100 with path size 400 and -1
		// gives a path of 400 by 100, so scaleX is 0.5 and scaleY is 1.
		pathWidth = width == -1 ? shapeWidth : width;
		pathHeight = height == -1 ? shapeHeight : height;
		// A zero or negative path size gives a scale of zero instead of dividing by it.
		if (getPathWidth() > 0.0D)
		{
			scaleX = getShapeWidth() / getPathWidth();
		}
		else
		{
			scaleX = 0.0D;
		}
		if (getPathHeight() > 0.0D)
		{
			scaleY = getShapeHeight() / getPathHeight();
		}
		else
		{
			scaleY = 0.0D;
		}
		// Each new path size resets the offset that convertPoint can substitute.
		setPathOffset(FloatPoint.zero());
	}
	
	private RenderingContext renderContext;
	
	public RenderingContext getRenderContext()
	{
		return renderContext;
	}
	
	@Override
	public boolean isFillVisible()
	{
		// This returns false when there is no context or no stroke info. Otherwise it returns the
		// stroke info's isStroked result.
		if (this.renderContext == null)
		{
			return false;
		}
		if (renderContext.getStrokeInfo() == null)
		{
			return false;
		}
		return renderContext.getStrokeInfo().isStroked();
	}
	
	private boolean adjustForStroke;
	
	@Override
	public boolean isAdjustForStroke()
	{
		return adjustForStroke;
	}
	
	@Override
	public void setAdjustForStroke(boolean value)
	{
		adjustForStroke = value;
	}
	
	private double scaleX;
	private double scaleY;
	
	@Override
	public double scaleCoordinate(PathCoordinate coordinate, boolean isXCoordinate)
	{
		// The coordinate is resolved against the page context first, then multiplied by the axis's
		// scale factor and rounded with MathExtensions.roundHalfEven.
		return MathExtensions.roundHalfEven(coordinate.scaleWith(getPageContext()) * (isXCoordinate ? scaleX : scaleY));
	}
	
	private FloatPoint pathOffset = FloatPoint.zero();
	
	@Override
	public FloatPoint getPathOffset()
	{
		return pathOffset;
	}
	
	private RenderOptions pageContext;
	
	@Override
	public RenderOptions getPageContext()
	{
		return pageContext;
	}
	
	@Override
	public FloatPoint convertPoint(SourcePoint point)
	{
		FloatPoint p = new FloatPoint((float)scaleCoordinate(point.getX(), true), (float)scaleCoordinate(point.getY(), false));
		// When the X coordinate's kind matches one of the listed kinds and the scaled point lies
		// inside the shape's rectangle from the origin, the current path offset is returned in its
		// place.
		if ((ElementList.xorDecodeB("").equals(point.getX().getKind()) || StringDecoder.decode("").equals(point.getX().getKind()) || ElementList.xorDecodeB("").equals(point.getX().getKind()) || StringDecoder.decode("").equals(point.getX().getKind())) && new FloatRect(0.0F, 0.0F, (float)shapeWidth, (float)shapeHeight).contains(p))
		{
			p = getPathOffset();
		}
		return p;
	}
}
