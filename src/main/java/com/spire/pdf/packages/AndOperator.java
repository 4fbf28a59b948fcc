/*
 * Pops two operands and pushes their AND: bitwise when the lower operand is an Integer, logical
 * for Booleans.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

public class AndOperator extends StackOperator
{     
    @Override
    public void execute(Stack<Object> stack)
    {
        // b is on top, so it is popped first; for example, Integers 6 and 3 push 2.
        Object b = stack.pop();
        Object a = stack.pop();
        
        if(a.getClass() == Integer.class)
        {
            stack.push((int)asInt(a) & (int)asInt(b));
        }
        else
        {
            boolean boolA = ((Boolean)a).booleanValue();
            boolean boolB = ((Boolean)b).booleanValue();
            stack.push(boolA && boolB);
        }      
    }
}
