package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator true: pushes true.
 */
public class Operator33 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // Pushed as a Boolean, the same type the comparisons push.
        stack.push(true);
    }
}
