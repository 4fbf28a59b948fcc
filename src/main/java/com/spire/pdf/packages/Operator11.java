package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator round: num round gives the nearest integer value; halves round up.
 */
public class Operator11 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // Halves go up: 2.5 gives 3.0 and -2.5 gives -2.0.
        stack.push(Math.floor(toNumber(stack.pop()) + 0.5));
    }
}
