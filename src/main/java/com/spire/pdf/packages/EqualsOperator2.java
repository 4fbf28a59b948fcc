package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator eq: any1 any2 eq is true when they are equal (numbers by value).
 */
public class EqualsOperator2 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // The top of the stack is the second operand. At least two values must be present.
        Object arg2 = stack.pop();
        Object arg1 = stack.pop();
        if (arg1 instanceof Number && arg2 instanceof Number)
        {
            // Compared by value, because Integer 1 and Double 1.0 are not equal by equals.
            stack.push(toNumber(arg1) == toNumber(arg2));
        }
        else
        {
            stack.push(arg1.equals(arg2));
        }
    }
}
