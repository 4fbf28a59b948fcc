package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * The PostScript calculator operator ifelse: bool proc1 proc2 ifelse runs proc1 when bool is true, else proc2.
 */
public class Operator36 extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        // Pop order is the reverse of push order: proc2 is on top, then proc1, then the boolean.
        ProcedureText proc2 = (ProcedureText) stack.pop();
        ProcedureText proc1 = (ProcedureText) stack.pop();
        boolean condition = ((Boolean) stack.pop()).booleanValue();
        (condition ? proc1 : proc2).run(stack);
    }
}
