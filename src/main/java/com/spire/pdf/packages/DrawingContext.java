package com.spire.pdf.packages;

/**
 * What a shape is drawn with: its size and offset on the page, its outline pen and fill, and the
 * conversion of its coordinates to page points.
 */
public interface DrawingContext
{
	ObjectDrawContext createOutline();

	/**
	 * Read back through getPathOffset.
	 */
	void setPathOffset(FloatPoint value);

	double getShapeWidth();

	double getShapeHeight();

	// Renders the fill with the given colour modifier over the given path.
	BrushSource renderWithPath(ColorModifier newModifier, BorderLine path);

	void setPathSize(double width, double height);

	boolean isFillVisible();

	boolean isAdjustForStroke();

	void setAdjustForStroke(boolean value);

	/**
	 * isXCoordinate chooses whether the coordinate is scaled as an x or a y value.
	 */
	double scaleCoordinate(PathCoordinate coordinate, boolean isXCoordinate);

	FloatPoint getPathOffset();

	RenderOptions getPageContext();

	/**
	 * Turns a point in the shape's own coordinates into a page point.
	 */
	FloatPoint convertPoint(SourcePoint point);

	// The rendering context the shape's fill and outline are rendered in.
	RenderingContext getRenderContext();
}
