/*
 * Pops the top stack value, converts it with toNumber, and pushes the result back.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

public class StackTransform extends StackOperator
{
  @Override
  public void execute(Stack<Object> stack)
  {
    Object transformedPath = toNumber(stack.pop());      
    stack.push(transformedPath);
  }
}
