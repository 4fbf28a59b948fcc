package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator le: num1 num2 le is true when num1 is less or equal.
 */
public class Operator27 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // The second operand is on top, so it is popped before the first.
        double arg2 = toNumber(stack.pop());
        double arg1 = toNumber(stack.pop());
        stack.push(arg1 <= arg2);
    }
}
