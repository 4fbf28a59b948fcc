/*
 * Static helpers over IntSet values. One raises a context-multiplied base to a power; the other
 * derives a pair of values from an input bundle and a starting value.
 */
package com.spire.pdf.packages;

public final class PairCalculator {

    private PairCalculator() {
    }

    public static IntSet exponentiate(ExponentContext ctx, IntSet base2, IntSet exp) {
        return (IntSet) ctx.getContext().multiply(base2).pow(exp);
    }

    public static IntSet[] deriveRoundValues(RoundInput input, IntSet u0) {
        int outBytes = input.getCount();
        PdfStringEncoder encoder = input.getEncoder();
        GaloisField roundTable = input.getRoundTable();
        PdfFunction2 rounder = input.getRounder();
        SaltBytes saltBytes = input.getSalt();
        PdfFunction2[] aux = input.getRounders();
        // p comes from u0 through the inverse of the encoder, and the encoder is later applied
        // forward to both outputs.
        IntSet p = (IntSet) u0.getChild(encoder.invert());
        IntSet A = ToStringHelper.findRoots((IntSet) saltBytes.apply(p), roundTable, rounder, aux);
        // The first element merges p with A, maps the result through the encoder and truncates it
        // to outBytes. The second element maps A alone through the encoder.
        IntSet[] elements = new IntSet[]{((IntSet) ((IntSet) p.merge(A)).getChild(encoder)).truncate(outBytes), (IntSet) A.getChild(encoder)};
        return elements;
    }
}
