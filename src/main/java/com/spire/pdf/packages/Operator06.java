package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator mod: int1 int2 mod gives the remainder of int1 by int2, with the sign of int1.
 */
public class Operator06 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        long arg2 = asInt(stack.pop());
        long arg1 = asInt(stack.pop());
        // Java's % keeps the dividend's sign: -7 2 mod gives -1. A zero divisor throws.
        stack.push((int) (arg1 % arg2));
    }
}
