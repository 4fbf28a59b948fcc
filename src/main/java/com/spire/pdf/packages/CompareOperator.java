package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * Base of the XPath relational operators ("&lt;", "&lt;=", "&gt;", "&gt;="): the operands are compared
 * as numbers (XPath 1.0, 3.4). A node set compares true when one of its nodes does: each node by its
 * string value taken as a number; against a boolean, the node set is taken as a boolean first.
 * {@link #greaterThan} is the comparison the operator makes, of the left number with the right one.
 */
public abstract class CompareOperator extends BinaryCondition
{
	protected CompareOperator(XPathValue left, XPathValue right)
	{
		super(left, right);
	}

	/** The operator as written in the expression. */
	public abstract String getSymbol();

	/** Whether the left number and the right number stand in this operator's relation. */
	public abstract boolean greaterThan(double num1, double num2);

	@Override
	public String getOperator()
	{
		return getSymbol();
	}

	@Override
	public boolean getBooleanValue()
	{
		// Without a context the operands are compared only as numbers; missing operands give
		// false.
		if (hasOperands()) {
			return greaterThan(left.getNumberValue(), right.getNumberValue());
		}
		return false;
	}

	@Override
	public boolean asBoolean(EvaluationContext ctx)
	{
		int typeL = resultType(left, ctx);
		int typeR = resultType(right, ctx);
		XPathValue exprL = left;
		XPathValue exprR = right;
		boolean reversed = false;
		// the operand of the higher type (a node set) goes on the left
		if (typeL < typeR) {
			// reversed keeps the relation's direction. For 3 < nodes, the node set moves left and
			// each test becomes greaterThan(3, node value).
			reversed = true;
			int type = typeL;
			typeL = typeR;
			typeR = type;
			exprL = right;
			exprR = left;
		}
		// The node set has the highest type, so if the left operand is not one, neither is, and
		// both sides compare as numbers.
		if (typeL != 3) {
			return compare(exprL.asNumber(ctx), exprR.asNumber(ctx), reversed);
		}
		EvaluationContext nodesL = exprL.asNodeIterator(ctx);
		if (typeR == 3) {
			EvaluationContext nodesR = exprR.asNodeIterator(ctx);
			// The right node set is read into a list once, since each left node is tested against
			// all of its values.
			ArrayList<Double> valuesR = new ArrayList<Double>();
			while (nodesR.moveNext()) {
				valuesR.add(Double.valueOf(ValueBox.toDoubleFromString(nodesR.getCurrent().getValue())));
			}
			// True at the first pair that satisfies the relation; an empty set on either side
			// gives false.
			while (nodesL.moveNext()) {
				double valueL = ValueBox.toDoubleFromString(nodesL.getCurrent().getValue());
				for (Double valueR : valuesR) {
					if (compare(valueL, valueR.doubleValue(), reversed)) {
						return true;
					}
				}
			}
			return false;
		}
		if (typeR == 2) {
			// An empty node set counts as 0 and any node as 1, compared as a number with the
			// boolean's number.
			double valueL = nodesL.moveNext() ? 1.0d : 0.0d;
			return compare(valueL, exprR.asNumber(ctx), reversed);
		}
		// Against a number or string, each node's string value is taken as a number; an empty node
		// set gives false.
		double valueR = exprR.asNumber(ctx);
		while (nodesL.moveNext()) {
			if (compare(ValueBox.toDoubleFromString(nodesL.getCurrent().getValue()), valueR, reversed)) {
				return true;
			}
		}
		return false;
	}

	private boolean compare(double num1, double num2, boolean reversed)
	{
		// Swaps the arguments back, so greaterThan always gets the operands in their written
		// order.
		return reversed ? greaterThan(num2, num1) : greaterThan(num1, num2);
	}

	// The result type of an operand (0 number, 1 string, 2 boolean, 3 node set); a single node counts
	// as a string, and an operand of any type as the type of what it gives.
	private static int resultType(XPathValue operand, EvaluationContext ctx)
	{
		int type = operand.getTypeFor(ctx);
		if (type == 5) {
			type = getTypeOf(operand.evaluate(ctx));
		}
		return type == 4 ? 1 : type;
	}
}
