package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator floor: num floor gives the greatest integer value not above it.
 */
public class Operator10 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // Pushes a double, so -2.3 floor gives -3.0.
        stack.push(Math.floor(toNumber(stack.pop())));
    }
}
