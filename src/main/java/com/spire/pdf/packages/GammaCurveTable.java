/*
 * Samples (i / (dwNumInput − 1))^gamma, taking gamma from the curve's first entry, then scales by
 * dwMaxOutput and rounds half up: 3 inputs, gamma 2 and maximum 100 give 0, 25 and 100.
 */
package com.spire.pdf.packages;

/**
 * Lookup table sampled from a gamma curve.
 */
public class GammaCurveTable extends CurveTableBase
{
    public GammaCurveTable(Curve curve, int dwNumInput, int dwMaxOutput)
    {
        super(curve, dwNumInput, dwMaxOutput);
        double gamma = Curve.toGamma(curve.getEntry(0));
        int count = 0;
        for (int i = 0; i < dwNumInput; ++i, ++count)
        {
            table[count] = (short) (int) MathExtensions
                .floor(MathExtensions.powSafe((double) i / (dwNumInput - 1), gamma) * dwMaxOutput + 0.5);
        }
    }
}
