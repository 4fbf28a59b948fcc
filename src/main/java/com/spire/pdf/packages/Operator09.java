package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator ceiling: num ceiling gives the least integer value not below it.
 */
public class Operator09 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // Pushes a double, so 2.3 ceiling gives 3.0.
        stack.push(Math.ceil(toNumber(stack.pop())));
    }
}
