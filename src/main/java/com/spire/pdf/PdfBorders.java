package com.spire.pdf;

import com.spire.pdf.graphics.PdfPen;
import com.spire.pdf.graphics.PdfRGBColor;

/**
 * The four border pens of a grid cell. A new set has black pens 1 point wide on every side.
 */
public class PdfBorders {
	private PdfPen left;
	private PdfPen right;
	private PdfPen top;
	private PdfPen bottom;

	public PdfBorders() {
		// Each side gets its own pen, so changing one pen's settings leaves the other sides alone.
		this.left = new PdfPen(new PdfRGBColor(0f, 0f, 0f));
		this.right = new PdfPen(new PdfRGBColor(0f, 0f, 0f));
		this.top = new PdfPen(new PdfRGBColor(0f, 0f, 0f));
		this.bottom = new PdfPen(new PdfRGBColor(0f, 0f, 0f));
	}

	/** A new set of the default borders (each call gives its own pens). */
	public static PdfBorders getDefault() {
		return new PdfBorders();
	}

	public PdfPen getLeft() {
		return this.left;
	}

	public void setLeft(PdfPen value) {
		this.left = value;
	}

	public PdfPen getRight() {
		return this.right;
	}

	public void setRight(PdfPen value) {
		this.right = value;
	}

	public PdfPen getTop() {
		return this.top;
	}

	public void setTop(PdfPen value) {
		this.top = value;
	}

	public PdfPen getBottom() {
		return this.bottom;
	}

	public void setBottom(PdfPen value) {
		this.bottom = value;
	}

	/**
	 * All four sides then share the one pen, so a change to it shows on every side.
	 */
	public void setAll(PdfPen value) {
		this.left = value;
		this.right = value;
		this.top = value;
		this.bottom = value;
	}

	/** True when the four sides are drawn alike: the same width, colour and dash style. */
	public boolean hasUniformBorders() {
		return sameAs(this.left, this.top) && sameAs(this.left, this.right) && sameAs(this.left, this.bottom);
	}

	private static boolean sameAs(PdfPen a, PdfPen b) {
		// Two nulls, or the same pen on both sides, count as alike.
		if (a == b) {
			return true;
		}
		if (a == null || b == null) {
			return false;
		}
		// Widths are compared exactly as floats, and colours by equals, with null matching only
		// null.
		return a.getWidth() == b.getWidth() && a.getDashStyle() == b.getDashStyle()
				&& (a.getColor() == null ? b.getColor() == null : a.getColor().equals(b.getColor()));
	}
}
