package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator index: anyn ... any0 n index pushes a copy of anyn, the entry n below the top.
 */
public class Operator42 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // n counts from the top: 0 is the entry just below n.
        int n = (int) asInt(stack.pop());
        // A negative n throws here or at the copy below: new Object[n + 1] rejects n below -1, and
        // n = -1 leaves above[n] out of range.
        Object[] above = new Object[n + 1];
        for (int i = 0; i <= n; i++)
        {
            above[i] = stack.pop();
        }
        for (int i = n; i >= 0; i--)
        {
            stack.push(above[i]);
        }
        // Example: a b c with n = 1 pops c and b, pushes b and c back, then a copy of b, giving a
        // b c b. An n of 0 duplicates the top.
        stack.push(above[n]);
    }
}
