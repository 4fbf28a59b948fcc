/*
 * Keeps a gradient's color stops and its x and y value arrays behind setters that store the given
 * array reference itself, not a copy, and passes the brush type up to Brush3.
 */
package com.spire.pdf.packages;

public abstract class GradientBrush extends Brush3{

	private ColorStop2[] stops;
	
	private float[] yValues;
	  
	private float[] xValues;

	public float[] getYValues() {
		return yValues;
	}

	public void setYValues(float[] value) {
		this.yValues = value;
	}

	public float[] getXValues() {
		return xValues;
	}

	public void setXValues(float[] value) {
		this.xValues = value;
	}

	public ColorStop2[] getStops() {
		return stops;
	}

	public void setStops(ColorStop2[] value) {
		this.stops = value;
	}

	public GradientBrush(BrushType brushType) {
		super(brushType);
	}

}
