package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class PathPainter5
{
	/** 
	 Return a pattern instance for the current path type, or null for types 4 and 5.
	*/
	private ColorModifier createStyle()
	{
		switch (getPathType())
		{
			case 2:
				return new AxialPattern(ScaledFraction.fromFraction(0.6));
			case 3:
				return new AxialPattern(ScaledFraction.fromFraction(0.8));
			case 0:
				return new RadialPattern(ScaledFraction.fromFraction(0.6));
			case 1:
				return new RadialPattern(ScaledFraction.fromFraction(0.8));
			case 4:
			case 5:
				return null;
			default:
				throw new IllegalArgumentException();
		}
	}


	/** 
	 Creates a new instance of the PathPainter5 class.
	*/
	public PathPainter5() {}

	private double opacity = -1.0;

	/** 
	 Gets or sets the opacity passed to the stroke style.
	*/
	public double getOpacity()
	{
		return opacity;
	}

	public void setOpacity(double value)
	{
		opacity = value;
	}

	private int pathType;

	/** 
	 The style used when rendering this path.
	*/
	public int getPathType()
	{
		return pathType;
	}

	public void setPathType(int value)
	{
		pathType = value;
	}

	private ArrayList parts = new ArrayList();

	/** 
	 The parts making up this path.
	*/
	public ArrayList getParts()
	{
		return parts;
	}

	/** 
	 Adds a part of the path.
	 
	 @param part The part to add.
	*/
	public void addPart(SectionWriter part)
	{
		if (part == null)
		{
			return;
		}
		msArrayList.add(parts, part);
	}

	private boolean visible = true;

	/** 
	 Gets or sets a boolean value indicating if the path should be rendered.
	*/
	public boolean isVisible()
	{
		return visible;
	}

	public void setVisible(boolean value)
	{
		visible = value;
	}

	private double lineWidth = -1.0;

	/** 
	 Gets or sets the width of the line.
	*/
	public double getLineWidth()
	{
		return lineWidth;
	}

	public void setLineWidth(double value)
	{
		lineWidth = value;
	}

	/** 
	 Returns the path defined by the parts.
	*/
	public BorderLine createPath(DrawingContext drawingContext)
	{
		if (isVisible() == false && getPathType() == 4)
			return null;

		try
		{
			BorderLine path = new BorderLine();
			drawParts(drawingContext, path);
			if (isVisible())
			{
				path.setPen(drawingContext.createOutline());
			}
			if (drawingContext.isFillVisible())
			{
				path.setShading(computeDrawing(drawingContext, path));
			}
			if (path.getPen() != null || path.getShading() != null)
			{
				return path;
			}
			return null;
		}
		catch (Exception ex)
		{
			return null;
		}
	}

	/** 
	 Draws the parts into the given path unless the path type is 4.
	 
	 @param path the path to draw.
	*/
	public void draw(BorderLine path, DrawingContext context)
	{
		if (getPathType() == 4)
		{
			return;
		}

		drawParts(context, path);
	}

	private BrushSource computeDrawing(DrawingContext drawingContext, BorderLine path)
	{
		if (getPathType() == 4)
			return null;

		ColorModifier a = createStyle();
		BrushSource shading = drawingContext.renderWithPath(a, path);
		if (shading.isTransparent())
			return null;

		return shading;
	}

	/** 
	 Sets the stroke style and appends the figures built from the parts to the path.
	*/
	public void drawParts(DrawingContext drawingContext, BorderLine path)
	{
		drawingContext.setPathSize(getLineWidth(), getOpacity());

		PathFigure currentFig = null;
		Iterator enumrate = getParts().iterator();
		while (enumrate.hasNext())
		{
			SectionWriter part = (SectionWriter)enumrate.next();

			if (currentFig == null)
			{
				currentFig = new PathFigure();
				currentFig.dirty = drawingContext.isFillVisible();
			}
			part.writeTo(drawingContext, currentFig);

			boolean tooBreak = false;
			if (part instanceof PathBreakPart)
				tooBreak = true;

			if (part instanceof ArcPart)
			{
				if (currentFig.childCount() > 0)
				{
					tooBreak = true;
				}
			}
			if (tooBreak)
			{
				appendFigure(path, currentFig);
				currentFig = null;
			}
		}
		if (currentFig != null)
		{
			appendFigure(path, currentFig);
		}
	}

	private void appendFigure(BorderLine path, PathFigure newFig)
	{
		if (newFig.childCount() > 0)
		{
			path.addFigure(newFig);
		}
	}
}
