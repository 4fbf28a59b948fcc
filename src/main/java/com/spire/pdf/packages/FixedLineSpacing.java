package com.spire.pdf.packages;

/**
 * An implementation of the {@link ValueTransform} interface that provides a constant
 * line spacing.
 * 
 */
public class FixedLineSpacing implements ValueTransform {
	private double spacing;

	/*
	 * Constructs an instance of this object for a specified line spacing
	 */
	public FixedLineSpacing(double spacing) {
		this.spacing = spacing;
	}

	@Override
	public double computeValue(ElementProvider paragraph) {
		return spacing;
	}
	
	@Override
	public LineMeasure transform(LineMeasure lineMeasurement) {
		
		MutableLineMeasure newMeasure = new MutableLineMeasure();
		newMeasure.setSpace(spacing);
		
		final double ratio = lineMeasurement.getSpace() != 0.0 ? newMeasure.getSpace() / lineMeasurement.getSpace() : 0.0;
					
		newMeasure.setBaseline(lineMeasurement.getBaseline() * ratio);
		newMeasure.setAscent(lineMeasurement.getAscent() * ratio);
		
		return newMeasure;
	}
}
