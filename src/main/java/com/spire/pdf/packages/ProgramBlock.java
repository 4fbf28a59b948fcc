package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * A procedure met in a PostScript calculator program: running it pushes the procedure itself
 * for a following if or ifelse.
 */
public class ProgramBlock extends StackOperator
{
    private final ProcedureText procedure;

    public ProgramBlock(ProcedureText procedure)
    {
        this.procedure = procedure;
    }

    @Override
    public void execute(Stack<Object> stack)
    {
        // Pushes the procedure without running it, so a following if or ifelse can pop it and
        // decide whether to run it.
        stack.push(procedure);
    }
}
