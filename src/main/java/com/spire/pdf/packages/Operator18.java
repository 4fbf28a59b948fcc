package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator ln: num ln gives its natural logarithm.
 */
public class Operator18 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // Zero gives -Infinity, and a negative operand gives NaN.
        stack.push(Math.log(toNumber(stack.pop())));
    }
}
