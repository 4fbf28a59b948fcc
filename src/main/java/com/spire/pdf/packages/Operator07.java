package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator neg: num neg gives its negative.
 */
public class Operator07 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // Always pushes a double, even for an integer operand.
        stack.push(-toNumber(stack.pop()));
    }
}
