/*
 * Pops the right and then the left operand and pushes one result, choosing integer OR or Boolean
 * OR by the left operand's runtime class alone.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 Represents a bitwise OR for integers and a logical OR otherwise.
*/

public class OrOperator extends StackOperator
{
	@Override
	public void execute(Stack<Object> operandStack)
	{
		Object operand2 = operandStack.pop();
		Object operand1 = operandStack.pop();
		// For example, 5 and 3 give 5 | 3 = 7.
		if (operand1.getClass() == Integer.class)
		{
			int int1 = (int)toNumber(operand1);
			int int2 = (int)toNumber(operand2);
			operandStack.push(int1 | int2);
		}
		else
		{
			boolean bool1 = ((Boolean)operand1).booleanValue();
			boolean bool2 = ((Boolean)operand2).booleanValue();
			operandStack.push(bool1 || bool2);
		}
	}
}
