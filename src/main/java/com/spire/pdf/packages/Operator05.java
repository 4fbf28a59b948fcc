package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator idiv: int1 int2 idiv gives the integer quotient, truncated toward zero.
 */
public class Operator05 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        long arg2 = asInt(stack.pop());
        long arg1 = asInt(stack.pop());
        // Division truncates toward zero. A zero divisor throws ArithmeticException.
        stack.push((int) (arg1 / arg2));
    }
}
