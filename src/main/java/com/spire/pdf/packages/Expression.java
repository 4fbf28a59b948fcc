package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * An arithmetic expression of an nth-child style selector argument ("2n+1"): integers, a named
 * variable, and the operators that join them.
 */
public abstract class Expression {
    /**
     * The value of the expression, with its variables taken from the given parameters.
     */
    public abstract double evaluate(ParameterList parameters);

    /**
     * The value of the expression with one named variable.
     */
    public double evaluate(NamedValue4 parameter) {
        // A list holding only the one parameter, so any other name in the expression throws.
        ParameterList parameters = new ParameterList();
        parameters.getParameters().addItem(parameter);
        return evaluate(parameters);
    }

    /**
     * The value of an expression that names no variable, as an integer.
     */
    public int asInt() {
        // Truncates toward zero: 3.5 gives 3. Any variable in the expression throws, since the
        // list is empty.
        return (int) evaluate(new ParameterList());
    }

    public static Expression ofInteger(int value) {
        return new IntegerValue(value);
    }

    /**
     * A variable: its value is that of the parameter of the same name.
     */
    public static Expression ofName(final String name) {
        return new Expression() {
            @Override
            public double evaluate(ParameterList parameters) {
                // The first parameter with a matching name wins.
                for (Object item : parameters.getParameters()) {
                    NamedValue4 parameter = (NamedValue4) item;
                    if (StringHelper.sameOrEqual(parameter.getName(), name)) {
                        return parameter.getValue();
                    }
                }
                // An unknown name throws IllegalArgumentException carrying the name.
                throw new IllegalArgumentException(name);
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }

    /**
     * The product of a coefficient and a term ("2n").
     */
    public static Expression combine(Expression left, Expression right) {
        return new BinaryExpression(left, right) {
            @Override
            public double evaluate(ParameterList parameters) {
                return getLeft().evaluate(parameters) * getRight().evaluate(parameters);
            }

            @Override
            public String toString() {
                // Printed without an operator: 2 and n give "2n".
                return String.valueOf(getLeft()) + getRight();
            }
        };
    }

    /**
     * The sum of two terms ("2n" and "+1").
     */
    public static Expression combineLeft(Expression left, Expression right) {
        return new AddExpression(left, right);
    }

    /**
     * The difference of two terms: the index less the offset, the first step of solving
     * "an+b = index" for n.
     */
    public static Expression combineMiddle(Expression left, Expression right) {
        return new BinaryExpression(left, right) {
            @Override
            public double evaluate(ParameterList parameters) {
                return getLeft().evaluate(parameters) - getRight().evaluate(parameters);
            }

            @Override
            public String toString() {
                return "(" + getLeft() + "-" + getRight() + ")";
            }
        };
    }

    /**
     * The quotient of two terms: divided by the coefficient, the last step of solving
     * "an+b = index" for n.
     */
    public static Expression combineReversed(Expression left, Expression right) {
        return new BinaryExpression(left, right) {
            @Override
            public double evaluate(ParameterList parameters) {
                // A double division: a zero coefficient gives Infinity or NaN, not an exception.
                // (5-1)/2 = 2.0. (4-1)/2 = 1.5 is not whole, so that index has no whole n.
                return getLeft().evaluate(parameters) / getRight().evaluate(parameters);
            }

            @Override
            public String toString() {
                return getLeft() + "/" + getRight();
            }
        };
    }
}
