package com.spire.pdf.packages;

public class MinimumSizeFilter extends SizeConstraint
{
    public MinimumSizeFilter(Token t, Token argument)
    {
        super(t, argument);
        if(getMinimum() < 0)
        {
            try {
                throw new ParseException2(argument);
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean fitsDevice(RenderStateHolder d)
    {
        if(d.getContext().getScaleY() >= getMinimum())
        {
            return true;
        }
        return false;
    }
}
