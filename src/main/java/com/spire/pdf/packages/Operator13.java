package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator sqrt: num sqrt gives its square root.
 */
public class Operator13 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // A negative operand gives NaN, not an error.
        stack.push(Math.sqrt(toNumber(stack.pop())));
    }
}
