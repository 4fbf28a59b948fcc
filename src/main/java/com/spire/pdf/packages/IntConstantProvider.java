package com.spire.pdf.packages;

public final class IntConstantProvider extends Operator
{


    @Override
    public int getCode()
    {
        return 28;
    }



}
