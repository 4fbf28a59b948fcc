/*
 * Interface of getter and setter pairs for fill, stroke, transform, clip, style, font and alpha,
 * plus a path that can only be read.
 */
package com.spire.pdf.packages;

public interface DocumentHandler {

	PdfElement2 getFill();

	void setFill(PdfElement2 fill);

	void setStroke(FlippableRect stroke);

	void setTransform(GlyphMetrics transform);

	BrushRenderer getClip();

	void setClip(BrushRenderer clip);

	void setStyle(CMap style);

	FlippableRect getStroke();

	void setFont(ArrayDefinition font);

	GlyphMetrics getTransform();

	CMap getStyle();

	OperatorSink getPath();

	ArrayDefinition getFont();

	int getAlpha();

	void setAlpha(int alpha);
}
