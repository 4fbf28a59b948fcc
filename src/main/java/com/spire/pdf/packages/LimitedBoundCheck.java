package com.spire.pdf.packages;

public class LimitedBoundCheck extends SizeConstraint{
    @Override
    public boolean isCompatible(RenderStateHolder device) {
        return device.getMetrics().getSize() <= getLimit();
    }

    public LimitedBoundCheck(Token info, Token dimension) {
        super(info, dimension);
        if (getLimit() < 0) {
            try {
                throw new ParseException2(dimension);
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }
    }
}
