/*
 * Declares a graphics state that builds paths, clips, fills rectangles and draws images. It can be
 * saved, copied and merged with another state, and it exposes paint, line width, opacity, fill
 * status and point visibility.
 */
package com.spire.pdf.packages;

public interface PdfGraphics2 extends Drawable {

	public void applyTransform(PathGeometry2 t);
	public boolean hasClip();
	public void save();
	public void clipRect( float x, float y, float width, float height );
	public PdfPaint getPaint();
	public boolean isPointVisible( float x, float y );
	public ImageData getImage();
	public void drawImage( ImageData image );
	public float getLineWidth();
	public void merge(PdfGraphics2 nextTopState);
	public void moveTo(float sx, float sy);
	public void addRect(float x, float y, float width, float height);
	public PdfGraphics2 copy();
	public boolean isFilled();
	public float getOpacity();
	public void curveTo(float sx, float sy, float cx, float cy, float ex, float ey);
	public void lineTo(float sx, float sy);
	public void fillRect(float x, float y, float width, float height);
}
