/*
 * A function expression whose evaluation tests the parse context's current item against the
 * expected value type, using the default match mode.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ConditionalFunction extends FunctionExpression
{

    public ConditionalFunction(Token info, IGenericList<Token> operands)
    {
        super(info, operands);
    }

    @Override
    public boolean evaluate(ParseContext context)
    {
        return testValue(context.getCurrent(), ConditionalValueType.EXPECTED, ConditionalMatchMode.DEFAULT);
    }

}
