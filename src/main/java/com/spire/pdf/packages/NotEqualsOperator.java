/*
 * Pops the top two stack values and pushes true when they differ.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

public class NotEqualsOperator extends StackOperator {
    @Override
    public void execute(final Stack<Object> stack) {
        stack.push(!stack.pop().equals(stack.pop()));
    }
}
