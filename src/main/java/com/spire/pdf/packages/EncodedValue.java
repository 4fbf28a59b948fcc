package com.spire.pdf.packages;

/**
 * A style value that is one number with its unit, read from one token.
 */
public class EncodedValue extends TokenBase
{
	private final Operand2 value;

	public EncodedValue(Token token, Operand2 value)
	{
		super(token);
		this.value = value;
	}

	public Operand2 getValue()
	{
		return value;
	}

	@Override
	public String describe()
	{
		StringBuilder sb = new StringBuilder();
		// Only the value and its unit are described; the token is not.
		StringBuilderUtils.appendValue(sb, value);
		return sb.toString();
	}
}
