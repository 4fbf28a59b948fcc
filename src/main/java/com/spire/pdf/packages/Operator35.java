package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator if: bool proc if runs the procedure when bool is true.
 */
public class Operator35 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // The procedure is on top and the boolean under it; a non-Boolean second operand throws
        // ClassCastException.
        ProcedureText proc = (ProcedureText) stack.pop();
        boolean condition = ((Boolean) stack.pop()).booleanValue();
        if (condition)
        {
            // The procedure runs on this same stack, so its results stay for the following
            // operators.
            proc.run(stack);
        }
    }
}
