/*
 * Duplicates the top of the stack by popping it once and pushing that same reference twice.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

public class DuplicateOperator extends StackOperator
{
    @Override
    public void execute(Stack<Object> stack)
    {
        Object top;
        stack.push(top = stack.pop());
        stack.push(top);
    }
}
