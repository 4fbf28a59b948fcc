package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator exch: any1 any2 exch swaps the two top entries.
 */
public class Operator38 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // The top entry is popped first; pushing it back first leaves it second from the top.
        Object arg2 = stack.pop();
        Object arg1 = stack.pop();
        stack.push(arg2);
        stack.push(arg1);
    }
}
