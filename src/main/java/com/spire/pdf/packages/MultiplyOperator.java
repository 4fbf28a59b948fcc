/*
 * Pops two numbers from the operand stack and pushes their product back onto it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

public class MultiplyOperator extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        double Y = toDouble(stack.pop());
        double X = toDouble(stack.pop());
        stack.push(X * Y);
    }
}
