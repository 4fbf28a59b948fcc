package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator not: logical negation of a boolean, or bitwise complement of an integer.
 */
public class NotOperator extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        Object arg = stack.pop();
        if (arg instanceof Boolean)
        {
            stack.push(!((Boolean) arg).booleanValue());
        }
        else
        {
            // Integers are complemented bit by bit, so 5 becomes -6 and 0 becomes -1.
            stack.push(~(int) asInt(arg));
        }
    }
}
