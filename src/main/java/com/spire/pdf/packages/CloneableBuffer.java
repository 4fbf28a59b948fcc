/*
 * Holds its own Rect, filled through the given Rect's CloneTo, and keeps the int array exactly as
 * passed.
 */
package com.spire.pdf.packages;

public class CloneableBuffer {
	private final Rect buffer = new Rect();
	private final int[] values;

	public int[] getValues() {
		return this.values;
	}

	public Rect getBuffer() {
		return this.buffer;
	}

	public CloneableBuffer(Rect buffer, int[] values) {
		buffer.CloneTo(this.buffer);
		this.values = values;
	}
}
