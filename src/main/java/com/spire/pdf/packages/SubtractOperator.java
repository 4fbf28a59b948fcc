package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator sub: num1 num2 sub gives num1 less num2.
 */
public class SubtractOperator extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // The top of the stack is the subtrahend, so pop order matters: 5 3 sub gives 2.
        double arg2 = toNumber(stack.pop());
        double arg1 = toNumber(stack.pop());
        stack.push(arg1 - arg2);
    }
}
