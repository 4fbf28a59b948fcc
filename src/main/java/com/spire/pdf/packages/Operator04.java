/*
 * Stack operator that divides two numbers: the top value is the divisor, so pushing 6 and then 3
 * leaves 2.0. A zero divisor gives infinity or NaN by double arithmetic.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

public class Operator04 extends StackOperator {
    @Override
    public void execute(Stack<Object> stack) {
        double arg2 = toNumber(stack.pop());
        double arg1 = toNumber(stack.pop());
        stack.push(arg1 / arg2);
    }
}
