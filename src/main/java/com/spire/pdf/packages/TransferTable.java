/*
 * Fills the inherited values array with inMax + 1 output levels: a straight line up to the cutoff
 * index, then a scaled power curve, each entry shifted down by half the output range. create is a
 * plain factory for the same constructor.
 */
package com.spire.pdf.packages;

public class TransferTable extends CurveOutputBuffer {
    public TransferTable(int inMax, int outMax, double shadowCutoff, double shadowSlope,
            double scaleAfterExp, double exponent, double reduceAfterExp) {
        super(inMax + 1, outMax);
        double dFraction6 = 1 / (double) inMax;
        int nCurve;

        // Entries 0 through round(shadowCutoff * inMax) use the linear part; inMax 255 with cutoff
        // 0.1 gives indices 0 to 26.
        int nLocation = (int) MathExtensions.round(shadowCutoff * inMax);
        double dFraction7 = shadowSlope * outMax;
        // Subtracting nPos centres the output: outMax 255 gives nPos 128, so an unshifted level of
        // 128 is stored as 0; the + 0.5 biases rounding upward.
        int nPos = (outMax + 1) / 2;
        for (nCurve = 0; nCurve <= nLocation; ++nCurve) {
            values[nCurve] = (int) (MathExtensions.round(dFraction7 * (nCurve * dFraction6) + 0.5D) - nPos);
        }
        double dFraction8 = scaleAfterExp * outMax;
        double dFraction9 = reduceAfterExp * outMax;
        for (; nCurve <= inMax; ++nCurve) {
            values[nCurve] = (int) (MathExtensions.round(
                    dFraction8 * MathExtensions.pow(nCurve * dFraction6, exponent) - dFraction9 + 0.5D)
                    - nPos);
        }
    }

    public static TransferTable create(int inMax, int outMax, double shadowCutoff,
            double shadowSlope, double scaleAfterExp, double exponent, double reduceAfterExp) {
        return new TransferTable(inMax, outMax, shadowCutoff, shadowSlope, scaleAfterExp, exponent,
                reduceAfterExp);
    }

    @Override
    public String toString() {

        StringBuilder stringBuilder = new StringBuilder(TextResources.decode(""));
        return TextBuilder.appendString(stringBuilder, "").toString();
    }
}
