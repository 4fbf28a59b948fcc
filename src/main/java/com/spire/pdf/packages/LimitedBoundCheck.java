/*
 * Size constraint that matches when the device's metric size is at most the parsed value.
 */
package com.spire.pdf.packages;

public class LimitedBoundCheck extends SizeConstraint{
    @Override
    public boolean matches(RenderStateHolder device) {
        return device.getMetrics().getSize() <= getValue();
    }

    public LimitedBoundCheck(Token info, Token dimension) {
        super(info, dimension);
        if (getValue() < 0) {
            try {
                throw new ParseException2(dimension);
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }
    }
}
