package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator log: num log gives its base-10 logarithm.
 */
public class Operator19 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // Zero gives -Infinity, and a negative operand gives NaN.
        stack.push(Math.log10(toNumber(stack.pop())));
    }
}
