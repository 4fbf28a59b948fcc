package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator xor: exclusive or of two booleans, or bitwise of two integers.
 */
public class Operator30 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        Object arg2 = stack.pop();
        Object arg1 = stack.pop();
        // The first operand's type picks boolean or bitwise, and both operands must be of that
        // kind.
        if (arg1 instanceof Boolean)
        {
            stack.push(((Boolean) arg1).booleanValue() ^ ((Boolean) arg2).booleanValue());
        }
        else
        {
            // Both integers are narrowed to int before the bitwise xor.
            stack.push((int) asInt(arg1) ^ (int) asInt(arg2));
        }
    }
}
