package com.spire.pdf.packages;

/**
 * Base of the boolean XPath operators with two operands ("and", "or"): the result is a boolean
 * (result type 2), known without a context when both operands are.
 */
public abstract class BinaryCondition extends XPathValue
{
	protected XPathValue left;
	protected XPathValue right;

	protected BinaryCondition(XPathValue left, XPathValue right)
	{
		this.left = left;
		this.right = right;
	}

	/** The operator as written in the expression. */
	public abstract String getOperator();

	/** A boolean (result type 2). */
	@Override
	public int getType()
	{
		return 2;
	}

	@Override
	public Object evaluate(EvaluationContext ctx)
	{
		// The result of asBoolean is boxed to fit evaluate's Object result.
		return Boolean.valueOf(asBoolean(ctx));
	}

	/** Whether both operands have a value known without a context. */
	public boolean hasOperands()
	{
		return left.hasValue() && right.hasValue();
	}

	@Override
	public boolean hasValue()
	{
		return hasOperands();
	}

	@Override
	public XPathValue asSelf()
	{
		// Operands are replaced in place, so this node keeps what asSelf returned for both sides.
		left = left.asSelf();
		right = right.asSelf();
		return this;
	}

	@Override
	public boolean isLiteral()
	{
		return left.isLiteral() && right.isLiteral();
	}

	@Override
	public String toString()
	{
		return left + " " + getOperator() + " " + right;
	}
}
