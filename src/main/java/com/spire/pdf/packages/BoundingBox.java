/*
 * Abstract holder of an integer rectangle kept in public mutable fields; subclasses share its two
 * constructors, and the no-argument one leaves left, top, width and height at zero.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.AlternateContent;

public abstract class BoundingBox {
    public int left;
    public int top;
    public int width;
    public int height;

    @Override
    public String toString() {
        // Emits left, top, width and height in that order, each preceded by a label string taken
        // from AlternateContent or MessageLookup.
        return (((((new StringBuilder().insert(0, AlternateContent.getString("")) )).
                append(left).append((MessageLookup.getString("")))).
                append(top).append((AlternateContent.getString("")))).
                append(width).append((MessageLookup.getString("")))).
                append(height).toString();
    }

    public BoundingBox(int left, int top, int width,
			int height) {
		this.left = left;
		this.top = top;
		this.width = width;
		this.height = height;
	}

	public BoundingBox() {
        super();
	}
}
