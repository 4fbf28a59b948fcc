/*
 * Resamples a curve's entries into the inherited samples array by linear interpolation, placing
 * dwNumInput evenly spaced points across the entry range.
 */
package com.spire.pdf.packages;

public class InterpolatedCurveTable extends CurveTable
{


	public InterpolatedCurveTable(Curve curve, int dwNumInput)
	{
		super(curve, dwNumInput);

		// For 3 entries and 5 samples the ratio is 0.5, so sample 1 sits at position 0.5, halfway
		// between entries 0 and 1.
		double dSampleRatio = (curve.entryCount - 1) / (double)(dwNumInput - 1);
		int i = 0;
		while (i < dwNumInput)
		{
			double clIN = i * dSampleRatio;

			int clINBase = (int)MathExtensions.floor(clIN);
			int clINCeil = (int)MathExtensions.ceil(clIN);

			// A whole-number position copies that entry without interpolating.
			if (clINBase == clINCeil)
			{
				samples[i] = (float)Curve.toValue(curve.getEntry(clINBase));
				i++;
				continue;
			}

			double bHue = Curve.toValue(curve.getEntry(clINBase));
			double eHue = Curve.toValue(curve.getEntry(clINCeil));
			double rHue = bHue + (clIN - clINBase) * (eHue - bHue);
			samples[i] = (float)rHue;
			i++;
		}
	}

	@Override
	public String toString()
	{
		StringBuilder curveImpl = new StringBuilder(TextDecoder.decode(""));
		StringBuilder sb = new StringBuilder();
		sb.insert(0, StringDecoder.decode("")).append(samples.length);
		return StringBuilderUtils.append(StringBuilderUtils.append(curveImpl, sb.toString()), "").toString();
	}
}
