package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * Base of the XPath equality operators ("=" and "!="), made with the result a match gives: true
 * for "=", false for "!=" (XPath 1.0, 3.4). Two node sets compare true when a node of each does
 * (by string value); a node set against a number, a string or a boolean when one of its nodes does
 * (taken as a number or a string), or, against a boolean, the node set taken as a boolean. Other
 * operands are compared as booleans when one is a boolean, else as numbers when one is a number,
 * else as strings.
 */
public abstract class EqualityOperator extends BinaryCondition
{
	/**
	 * True for "=" and false for "!=". Each single comparison is matched against it, so "!="
	 * inverts every one of them.
	 */
	private final boolean trueValue;

	protected EqualityOperator(XPathValue left, XPathValue right, boolean trueValue)
	{
		super(left, right);
		this.trueValue = trueValue;
	}

	/** The operator as written in the expression. */
	public abstract String getSeparator();

	@Override
	public String getOperator()
	{
		return getSeparator();
	}

	@Override
	public boolean getBooleanValue()
	{
		// Without both operands, "=" and "!=" both give false.
		if (!hasOperands()) {
			return false;
		}
		int typeL = left.getType();
		int typeR = right.getType();
		if (typeL == 2 || typeR == 2) {
			return (left.getBooleanValue() == right.getBooleanValue()) == trueValue;
		}
		if (typeL == 0 || typeR == 0) {
			// Compared with ==, so NaN never matches: "=" gives false and "!=" gives true.
			return (left.getNumberValue() == right.getNumberValue()) == trueValue;
		}
		return left.getStringValue().equals(right.getStringValue()) == trueValue;
	}

	@Override
	public boolean asBoolean(EvaluationContext ctx)
	{
		int typeL = resultType(left, ctx);
		int typeR = resultType(right, ctx);
		XPathValue exprL = left;
		XPathValue exprR = right;
		// the operand of the higher type (a node set) goes on the left
		if (typeL < typeR) {
			int type = typeL;
			typeL = typeR;
			typeR = type;
			exprL = right;
			exprR = left;
		}
		if (typeL != 3) {
			if (typeL == 2 || typeR == 2) {
				return (exprL.asBoolean(ctx) == exprR.asBoolean(ctx)) == trueValue;
			}
			// Reached with no boolean and typeL at least typeR, so a number against a string
			// compares as numbers.
			if (typeR == 0) {
				return (exprL.asNumber(ctx) == exprR.asNumber(ctx)) == trueValue;
			}
			return exprL.asString(ctx).equals(exprR.asString(ctx)) == trueValue;
		}
		if (typeR == 2) {
			return (exprL.asBoolean(ctx) == exprR.asBoolean(ctx)) == trueValue;
		}
		EvaluationContext nodesL = exprL.asNodeIterator(ctx);
		if (typeR == 3) {
			EvaluationContext nodesR = exprR.asNodeIterator(ctx);
			// The right values are gathered once and checked against every left node, so 3 and 4
			// nodes take up to 12 comparisons.
			ArrayList<String> valuesR = new ArrayList<String>();
			while (nodesR.moveNext()) {
				valuesR.add(nodesR.getCurrent().getValue());
			}
			while (nodesL.moveNext()) {
				String valueL = nodesL.getCurrent().getValue();
				for (String valueR : valuesR) {
					// With "!=", any differing pair gives true, so "=" and "!=" can both hold at
					// once. An empty node set makes both false.
					if (valueL.equals(valueR) == trueValue) {
						return true;
					}
				}
			}
			return false;
		}
		if (typeR == 0) {
			double valueR = exprR.asNumber(ctx);
			while (nodesL.moveNext()) {
				if ((ValueBox.toDoubleFromString(nodesL.getCurrent().getValue()) == valueR) == trueValue) {
					return true;
				}
			}
			return false;
		}
		String valueR = exprR.asString(ctx);
		while (nodesL.moveNext()) {
			if (nodesL.getCurrent().getValue().equals(valueR) == trueValue) {
				return true;
			}
		}
		return false;
	}

	// The result type of an operand (0 number, 1 string, 2 boolean, 3 node set); a single node counts
	// as a string, and an operand of any type as the type of what it gives.
	private static int resultType(XPathValue operand, EvaluationContext ctx)
	{
		int type = operand.getTypeFor(ctx);
		if (type == 5) {
			// The operand is evaluated here only to learn its type, and again when it is compared.
			type = getTypeOf(operand.evaluate(ctx));
		}
		return type == 4 ? 1 : type;
	}
}
