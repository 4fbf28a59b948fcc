package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator cvi: num cvi converts it to an integer, dropping the fractional part.
 */
public class Operator20 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // The cast truncates toward zero and saturates outside the int range. NaN gives 0.
        stack.push((int) toNumber(stack.pop()));
    }
}
