package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ConditionalFunction extends FunctionExpression
{

    public ConditionalFunction(EncodedText2 info, IGenericList<EncodedText2> operands)
    {
        super(info, operands);
    }

    @Override
    public boolean evaluate(ParseContext context)
    {
        return testValue(context.getCurrent(), ConditionalValueType.EXPECTED, ConditionalMatchMode.DEFAULT);
    }

}
