/*
 * A stack operator whose only effect is to push Boolean false onto the operand stack.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

public class Operator34 extends StackOperator {

    @Override
    public void execute(Stack<Object> stack) {
        stack.push(false);
    }
}
