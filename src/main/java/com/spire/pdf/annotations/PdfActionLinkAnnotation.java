/*
 * Abstract link annotation that holds one action; public constructors convert the rectangle to a
 * FloatRect and back before passing it to the base, and an action, when given, must not be null.
 */
package com.spire.pdf.annotations;

import com.spire.pdf.actions.PdfAction;
import com.spire.pdf.packages.DateFormatCode;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Rectangle2D;

public abstract class PdfActionLinkAnnotation extends PdfLinkAnnotation {
	
	/**
	 * Stays null after the rectangle-only constructor until setAction is called.
	 */
	private PdfAction action = null;
	
	public void setAction(PdfAction value) {
		if(value==null)
			throw new NullPointerException("Action");
		action = value;
	}
	
	public PdfActionLinkAnnotation(Rectangle2D rectangle) {
		this(FloatRect.fromRectangle2D(rectangle));
	}

	public PdfActionLinkAnnotation(Rectangle2D rectangle,PdfAction action) {
		this(FloatRect.fromRectangle2D(rectangle), action);
	}

	public PdfAction getAction() {
		return action;
	}
	
	private PdfActionLinkAnnotation(FloatRect rectangle) {
		super(FloatRect.toRectangle2D(rectangle));
	}

	private PdfActionLinkAnnotation(FloatRect rectangle,PdfAction action) {
		super(FloatRect.toRectangle2D(rectangle));
		if(action==null)
			throw new NullPointerException(DateFormatCode.text(""));
		this.action = action;
	}
	
	
}
