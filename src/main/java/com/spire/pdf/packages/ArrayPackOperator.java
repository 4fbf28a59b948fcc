package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

public class ArrayPackOperator extends StackOperator {
  // Pops a count n and the n items below it, then pushes those n items twice in their original order.
  @Override
  public void execute(Stack<Object> stack) {
    Object countObj = stack.pop();
    int count = (countObj instanceof Integer) ? ((Integer)countObj).intValue() : new Double(countObj.toString()).intValue();
    if (stack.size() < count) {
      throw new IllegalArgumentException(OperatorMessages.get(""));
    }
    Object[] items = new Object[count + 1];
    for (int i = count - 1; i >= 0; i--) {
      items[i] = stack.pop();
    }
    items[count] = count;
    int n = (Integer) items[count];
    Object[] copies = new Object[n * 2];
    for (int i = 0; i < n; i++) {
      copies[i] = items[i];
      copies[n + i] = items[i];
    }
    for (Object item : copies) {
      stack.push(item);
    }
  }
}
