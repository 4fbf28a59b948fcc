/*
 * A size constraint that matches when the context's vertical scale is at least its value. A
 * negative value only prints a parse error's stack trace, and construction still succeeds.
 */
package com.spire.pdf.packages;

public class MinimumSizeFilter extends SizeConstraint
{
    public MinimumSizeFilter(Token t, Token argument)
    {
        super(t, argument);
        if(getValue() < 0)
        {
            try {
                throw new ParseException2(argument);
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean matches(RenderStateHolder d)
    {
        if(d.getContext().getScaleY() >= getValue())
        {
            return true;
        }
        return false;
    }
}
