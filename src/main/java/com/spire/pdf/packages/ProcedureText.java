package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * A procedure of a PostScript calculator program: the text of a brace-delimited block, run on
 * the operand stack by the if and ifelse operators. It is parsed the first time it runs.
 */
public class ProcedureText
{
    private final String text;
    private ExpressionOperator program;

    public ProcedureText(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }

    public void run(Stack<Object> stack)
    {
        // Parsed once, on the first run, and the parsed program is reused for every later run.
        if (program == null)
        {
            program = new ExpressionOperator(text);
        }
        program.execute(stack);
    }
}
