/*
 * Stack operator that removes and discards the top element of the stack.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

public class PopOperator extends StackOperator {

    @Override
    public void execute(Stack<Object> stack) {
        stack.pop();
    }
}
