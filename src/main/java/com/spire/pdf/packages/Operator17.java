package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator exp: base exponent exp raises base to the exponent.
 */
public class Operator17 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        double exponent = toNumber(stack.pop());
        double base = toNumber(stack.pop());
        // Follows Math.pow, so a negative base with a fractional exponent gives NaN.
        stack.push(Math.pow(base, exponent));
    }
}
