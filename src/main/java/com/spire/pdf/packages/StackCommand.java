package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * One step of a PostScript calculator program (a type 4 function): it takes its operands from
 * the stack and pushes its results.
 */
public interface StackCommand {
    /**
     * The stack is changed in place; an operator pops its operands before it pushes its results.
     */
    void execute(Stack<Object> stack);
}
