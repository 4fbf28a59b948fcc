package com.spire.pdf.packages;

/**
 * A sequence that has a range and a set of double values.
 */
public interface Dataset extends Sequence
{
	Range getRange();

	double[] getValues();
}
