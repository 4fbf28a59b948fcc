/*
 * Wraps an expression string as one stack operator. The constructor parses it once into operators,
 * and each execute call hands them to ExpressionParser together with the stack.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Stack;

public class ExpressionOperator extends StackOperator
{
    private StackOperator[] operators;
    
    public ExpressionOperator(final String expr) {
        // A null or empty expression is rejected with NullPointerException before any parsing.
        if (expr == null || StringHelper.sameOrEqual(expr, "")) {
            throw new NullPointerException(ErrorStrings.decode(""));
        }
        this.operators = ExpressionParser.parse(expr);
    }
    
    @Override
    public void execute(final Stack<Object> stack) {
        ExpressionParser.execute(this.operators, stack);
    }
}
