package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator sin: angle sin gives the sine of an angle in degrees.
 */
public class Operator14 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // Degrees become radians first, so 90 sin gives 1.0.
        stack.push(Math.sin(Math.toRadians(toNumber(stack.pop()))));
    }
}
