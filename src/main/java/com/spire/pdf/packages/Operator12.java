package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator truncate: num truncate drops the fractional part (toward zero).
 */
public class Operator12 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        double value = toNumber(stack.pop());
        // Negatives go up and positives down: -2.7 gives -2.0 and 2.7 gives 2.0.
        stack.push(value < 0 ? Math.ceil(value) : Math.floor(value));
    }
}
