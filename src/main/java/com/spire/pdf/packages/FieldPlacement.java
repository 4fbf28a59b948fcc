package com.spire.pdf.packages;

import com.spire.pdf.automaticfields.PdfAutomaticField;
import com.spire.pdf.graphics.PdfCanvas;

/**
 * Where an automatic field (page number, page count, date...) was drawn on a canvas: the canvas
 * keeps these and draws each field's value when its page is written, when the value is known.
 * A field drawn inside a template keeps the template's offset and scale once the template is
 * drawn on a page.
 */
public class FieldPlacement
{
	private final PdfAutomaticField field;
	private final FloatPoint location;
	private final float scaleX;
	private final float scaleY;

	public FieldPlacement(PdfAutomaticField field, FloatPoint location)
	{
		this(field, location, 1f, 1f);
	}

	public FieldPlacement(PdfAutomaticField field, FloatPoint location, float scaleX, float scaleY)
	{
		// A field is required, while a null location is taken as the origin.
		if (field == null)
			throw new NullPointerException("field");
		this.field = field;
		this.location = location == null ? FloatPoint.zero() : location;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public PdfAutomaticField getField()
	{
		return this.field;
	}

	public FloatPoint getLocation()
	{
		return this.location;
	}

	public float getScaleX()
	{
		return this.scaleX;
	}

	public float getScaleY()
	{
		return this.scaleY;
	}

	/** The same field moved by the offset and scaled, as when its template is drawn at (x, y). */
	public FieldPlacement offset(float x, float y, float scaleX, float scaleY)
	{
		// Offsets compose. A field at (10, 20) in a template drawn at (100, 200) with scale 2
		// lands at (120, 240), and its scales double. This placement is left unchanged.
		FloatPoint moved = new FloatPoint(x + this.location.getX() * scaleX, y + this.location.getY() * scaleY);
		return new FieldPlacement(this.field, moved, this.scaleX * scaleX, this.scaleY * scaleY);
	}

	/** Draws the field's current value on the canvas. */
	public void draw(PdfCanvas canvas)
	{
		// Drawn with the accumulated scale of all enclosing templates.
		this.field.drawAtLocation(canvas, FloatPoint.toPoint2D(this.location), this.scaleX, this.scaleY);
	}
}
