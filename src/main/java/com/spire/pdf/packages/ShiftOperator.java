/*
 * Pops a shift count and then a value from the stack, converts both to int, and pushes shifted
 * results of that value back onto the stack.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * Shift operator. Supports integer right and left shift.
 */
public class ShiftOperator extends StackOperator {

    @Override
    public void execute(Stack<Object> stack) {
        int num2 = (int) toNumber(stack.pop());
        int num = (int) toNumber(stack.pop());
        if (num2 > 0) {
            stack.push((num >> num2));
        }
        stack.push((num << num2));
    }

}
