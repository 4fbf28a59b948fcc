/*
 * Fills the inherited data array with dwNumInput bytes by sampling a curve at evenly spaced
 * positions, interpolating linearly between neighbouring entries and scaling the result to
 * dwMaxOutput.
 */
package com.spire.pdf.packages;

public class CurveLookupTable
		extends EncodedByteSequence
{

	public CurveLookupTable(Curve curve, int dwNumInput, byte dwMaxOutput)
	{
		super(curve, dwNumInput, dwMaxOutput);
		int index = 0;
		// This is the step between sample positions; for example, 5 entries resampled to 3 outputs
		// give a step of 2 and positions 0, 2 and 4.
		double num2 = (double)(curve.entryCount-1)/(dwNumInput-1);
		for (int i = 0; i < dwNumInput; i++)
		{
			double num4 = i*num2;
			int num5 = (int)MathExtensions.floor(num4);
			int num6 = (int)MathExtensions.ceil(num4);
			if (num5 == num6)
			{
				int sample=curve.getEntry(num5);
				// The mask reads dwMaxOutput as unsigned 0..255, and adding 0.5 before the floor
				// rounds to the nearest value.
				this.data[index] =(byte) MathExtensions.floor((Curve.toValue(sample)*(double)(dwMaxOutput & 0xff))+0.5);
			}
			else
			{
				// linear interpolation between the two neighbouring samples
				int sampleNum5=curve.getEntry(num5);
				int sampleNum6=curve.getEntry(num6);
				this.data[index] =(byte) MathExtensions.floor(((Curve.toValue(sampleNum5)+((Curve.toValue(sampleNum6)-Curve.toValue(sampleNum5))*(num4-num5)))*(double)(dwMaxOutput & 0xff))+0.5);
			}
			index++;
		}
	}
}
