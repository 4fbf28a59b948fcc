package com.spire.pdf.packages;

public final class PairCalculator {

    private PairCalculator() {
    }

    public static BigValue exponentiate(ExponentContext ctx, BigValue base2, BigValue exp) {
        return (BigValue) ctx.getContext().multiply(base2).pow(exp);
    }

    public static BigValue[] deriveRoundValues(RoundInput input, BigValue u0) {
        int outBytes = input.getCount();
        PdfStringEncoder encoder = input.getEncoder();
        RoundTable roundTable = input.getRoundTable();
        Rounder rounder = input.getRounder();
        SaltBytes saltBytes = input.getSalt();
        Rounder[] aux = input.getRounders();
        BigValue p = (BigValue) u0.fromBytes(encoder.toBytes());
        BigValue A = ToStringHelper.deriveValue((BigValue) saltBytes.mix(p), roundTable, rounder, aux);
        BigValue[] elements = new BigValue[]{((BigValue) ((BigValue) p.combine(A)).encodeWith(encoder)).truncateTo(outBytes), (BigValue) A.encodeWith(encoder)};
        return elements;
    }
}
