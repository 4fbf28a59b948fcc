/*
 * Pops the top operand, converts it with toNumber, and pushes back its absolute value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

public class AbsOperator extends StackOperator
{
    @Override
    public void execute(Stack<Object> operandStack)
    {
        operandStack.push(Math.abs(toNumber(operandStack.pop())));
    }
}
