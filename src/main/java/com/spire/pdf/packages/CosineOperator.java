package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

public class CosineOperator extends StackOperator {
    @Override
    public void execute(Stack<Object> stack) {
        // Operand is in degrees; 57.29577951308232 degrees per radian.
        double radians = toNumber(stack.pop()) / 57.29577951308232;
        stack.push(Math.cos(radians));
    }
}
