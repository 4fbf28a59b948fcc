/*
 * Works on the operand stack passed in. It consumes the count, pops the n+1 entries the count
 * covers, and pushes them back in their order with the deepest one repeated on top.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

/**
 * Pops a count n and copies the element n positions below the top onto the top of the stack.
 */
public class StackRoller extends StackOperator {

    @Override
    public void execute(Stack<Object> output) {
        Object n = output.pop();
        // A non-Integer count is read from its text as a double and truncated, so 2.0 counts as 2.
        int nAmount = n instanceof Integer ? (int) n : (int) Double.parseDouble(n.toString());
        if (output.size() < nAmount + 1)
            throw new IllegalArgumentException(ErrorText.decodeText(""));

        Object[] elements = new Object[nAmount + 2];
        int index = nAmount;

        while (index >= 0) {
            elements[index--] = output.pop();
        }
        elements[elements.length - 1] = nAmount;

        nAmount = (int) elements[elements.length - 1];
        Object[] newElements = new Object[nAmount + 2];
        index = 0;
        while (index <= nAmount) {
            newElements[index] = elements[index++];
        }
        // With a, b, c under a count of 2, elements holds a, b, c and the pushes give a, b, c, a.
        // A count of 0 duplicates the top.
        newElements[nAmount + 1] = elements[0];


        for (Object newElement : newElements) {
            output.push(newElement);
        }
    }

}
