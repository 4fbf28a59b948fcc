package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator add: num1 num2 add gives their sum.
 */
public class Operator01 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // The top of the stack is the second operand, so it is popped first.
        double arg2 = toNumber(stack.pop());
        double arg1 = toNumber(stack.pop());
        stack.push(arg1 + arg2);
    }
}
