/*
 * Link annotation that carries an action: the rectangle and action go to the base class, and
 * initialize writes that action into the annotation's dictionary.
 */
package com.spire.pdf.annotations;

import com.spire.pdf.actions.PdfAction;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Rectangle2D;

public class PdfActionAnnotation extends PdfActionLinkAnnotation {
	
	public PdfActionAnnotation(Rectangle2D rectangle,PdfAction action) {
		this(FloatRect.fromRectangle2D(rectangle), action);
	}
	
	private PdfActionAnnotation(FloatRect rectangle,PdfAction action) {
		super(FloatRect.toRectangle2D(rectangle), action);
	}

	@Override
	public void initialize() {
		super.initialize();
		// Writes the action held by the base class at the time initialize runs.
		getDictionary().putWrapper("",getAction());		
	}
}
