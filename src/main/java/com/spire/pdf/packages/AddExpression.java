package com.spire.pdf.packages;

public class AddExpression extends BinaryExpression{
    /**
     * Initializes a new instance of the AddExpression class.
     * Uses the left and right expressions as the terms.
     *
     * @param left the left term
     * @param right the right term
     */
    public AddExpression(Expression left, Expression right) {
        super(left, right);
    }
    @Override
    public  String toString()
    {
        return getLeft() + PathValidatorBase.decode("") + getRight();
    }

    @Override
    public double evaluate(ParameterList parameters)
    {
        return getLeft().evaluate(parameters) + getRight()
                .evaluate(parameters);
    }
}
