/*
 * Each of dwNumInput slots gets the curve value at an evenly spaced position, scaled by
 * dwMaxOutput and rounded.
 */
package com.spire.pdf.packages;

/**
 * Samples a curve into a table of integer output values, interpolating
 * linearly between neighbouring curve points.
 */

public  class InterpolatedCurveBuffer extends CurveOutputBuffer
{
	public InterpolatedCurveBuffer(Curve c, int dwNumInput, int dwMaxOutput)
	{
		super(c, dwNumInput, dwMaxOutput);
		// Spreads the inputs over the entry range: 5 entries and 3 inputs give step 2, positions
		// 0, 2 and 4.
		double fStep = ((double)(c.entryCount - 1)) / (dwNumInput - 1);
		for (int i = 0; i < dwNumInput; i++)
		{
			double fCurvePos = i * fStep;
			int left;
			int right;
			double fFloat = 0;
			double floor = MathExtensions.floor(fCurvePos);
			left = (int)floor;
			right = (int)MathExtensions.ceil(fCurvePos);

			if (left == right)
			{
				fFloat = Curve.toValue(c.getEntry(left));
			}
			else
			{
				double leftPoint = Curve.toValue(c.getEntry(left));
				double rightPoint = Curve.toValue(c.getEntry(right));

				fFloat = leftPoint + (rightPoint - leftPoint) * (fCurvePos - floor);
			}
			
			// Adding 0.5 before floor rounds to nearest: 0.5 × 255 = 127.5 becomes 128.
			values[i] = (int) (MathExtensions.floor(fFloat * dwMaxOutput + 0.5));
		}		
	}
}
