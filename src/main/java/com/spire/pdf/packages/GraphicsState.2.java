/*
 * Contract for mutable drawing state: alpha and opacity, line width, miter limit, dash phase, fill
 * style, font, clip, transform and path matrices, and x/y scale. multiply returns a PathGeometry2
 * from the given matrix.
 */
package com.spire.pdf.packages;

public interface GraphicsState extends StateBase {
	
	double getAlpha();
	
	void setDashPhase(double dashPhase);
	
	FillStyle getFillStyle();
	
	PdfContext getFont();
	
	void setFillStyle(FillStyle fillStyle);
	
	void setAlpha(double alpha);
	
	PathGeometry2 multiply(PathGeometry2 matrix);
	
	void setScaleY(double scaleY);
	
	void setFont(PdfContext font);
	
	PathGeometry2 getTransform();
	
	void setLineWidth(double lineWidth);
	
	double getLineWidth();
	
	double getMiterLimit();
	
	Object getClip();
	
	PathGeometry2 getPathMatrix();
	
	void setOpacity(double opacity);
	
	void setClip(Object clip);
	
	double getScaleX();
	
	double getOpacity();
	
	void setScaleX(double scaleX);
	
	double getScaleY();
}
