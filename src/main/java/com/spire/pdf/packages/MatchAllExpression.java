package com.spire.pdf.packages;

/**
 * An nth-expression that every position satisfies: it solves to step 0 for any index.
 */
public class MatchAllExpression extends Expression
{
    @Override
    public double evaluate(ParameterList parameters)
    {
        // No parameter is read; every index gives the same result.
        return 0;
    }

    @Override
    public String toString()
    {
        return "n";
    }
}
