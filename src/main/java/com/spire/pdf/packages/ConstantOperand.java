package com.spire.pdf.packages;

/**
 * A number constant of an XPath expression: a number literal, or a numeric sub-expression whose
 * value was computed once when the expression was simplified.
 */
public class ConstantOperand extends XPathValue
{
	private final double value;

	public ConstantOperand(double value)
	{
		this.value = value;
	}

	/** A number (result type 0). */
	@Override
	public int getType()
	{
		return 0;
	}

	/**
	 * The context is ignored; every node gets the same value.
	 */
	@Override
	public Object evaluate(EvaluationContext ctx)
	{
		return Double.valueOf(value);
	}

	@Override
	public double asNumber(EvaluationContext ctx)
	{
		return value;
	}

	@Override
	public boolean hasValue()
	{
		return true;
	}

	@Override
	public Object getNativeValue()
	{
		return Double.valueOf(value);
	}

	@Override
	public double getNumberValue()
	{
		return value;
	}

	@Override
	public boolean isLiteral()
	{
		// Always a literal, since the value never depends on the context.
		return true;
	}

	@Override
	public String toString()
	{
		// The text comes from ValueBox.toStringFromDouble, not Double.toString.
		return ValueBox.toStringFromDouble(value);
	}
}
