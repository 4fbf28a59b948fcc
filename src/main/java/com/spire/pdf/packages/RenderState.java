/*
 * Holds mutable drawing-state values: blend mode, clipping, isolation, stroking, stroke and fill
 * switches, overprint, soft mask, line width and flattening. Each value is read and written only
 * through its own getter and setter, with no checks and no link between fields.
 */
package com.spire.pdf.packages;

/**
 * Mutable set of flags and values describing the current rendering state.
 */
public class RenderState {
	private ExportFormat blendMode = ExportFormat.DEFAULT;
	private boolean clipping = false;
	private boolean isolated = true;
	private boolean stroking;
	private boolean strokeEnabled = true;
	private boolean fillEnabled;
	private boolean overprint;
	private SoftMask softMask = null;
	/**
	 * The line width starts at 1.5 until setLineWidth changes it.
	 */
	private float lineWidth = 1.5F;
	private boolean flattened;

	public void setIsolated(boolean value) {
		isolated = value;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setBlendMode(ExportFormat value) {
		blendMode = value;
	}

	public boolean isStroking() {
		return stroking;
	}

	public boolean isIsolated() {
		return isolated;
	}

	public void setClipping(boolean value) {
		clipping = value;
	}

	public void setStroking(boolean value) {
		stroking = value;
	}

	public boolean isOverprint() {
		return overprint;
	}

	public boolean isStrokeEnabled() {
		return strokeEnabled;
	}

	public void setStrokeEnabled(boolean value) {
		strokeEnabled = value;
	}

	public boolean isClipping() {
		return clipping;
	}

	public Object getSoftMask() {
		return softMask;
	}

	/**
	 * Reassigns the same defaults as the field initializers, so stroking, fillEnabled, overprint
	 * and flattened start false, strokeEnabled and isolated start true, and the line width starts
	 * at 1.5.
	 */
	public RenderState() {
		super();
		this.blendMode = ExportFormat.DEFAULT;
		this.clipping = false;
		this.isolated = true;
		this.softMask = null;
	}

	public void setOverprint(boolean value) {
		overprint = value;
	}

	public ExportFormat getBlendMode() {
		return blendMode;
	}

	/**
	 * Reads the same blendMode field as getBlendMode.
	 */
	public ExportFormat getFormat() {
		return blendMode;
	}

	public boolean isFillEnabled() {
		return fillEnabled;
	}

	/** Whether the page's content is flattened into flowing text rather than kept at fixed positions. */
	public void setFlattened(boolean value) {
		flattened = value;
	}

	public boolean isFlattened() {
		return flattened;
	}

	public void setLineWidth(float value) {
		lineWidth = value;
	}

	public void setFillEnabled(boolean value) {
		fillEnabled = value;
	}

	public void setSoftMask(Object value) {
		// The cast means any non-null value that is not a SoftMask throws ClassCastException, even
		// though getSoftMask hands it back typed as Object.
		softMask = (SoftMask) value;
	}
}
