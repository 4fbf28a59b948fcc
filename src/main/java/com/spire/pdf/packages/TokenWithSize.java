/*
 * A token that either uses the default size or carries an explicit size operand, with describe
 * printing "normal" or that size.
 */
package com.spire.pdf.packages;

public class TokenWithSize extends TokenBase
{

	public boolean isDefault()
	{
		return defaultFlag;
	}

	public TokenWithSize(Token _text)
	{
		super(_text);
		// The single-argument constructor leaves size null, so getSize returns null for default
		// tokens.
		defaultFlag = true;
	}

	public TokenWithSize(Token _text, Operand2 _size)
	{
		super(_text);
		defaultFlag = false;
		size = _size;
	}

	@Override
	public String describe()
	{
		StringBuilder sb = new StringBuilder();
		// The default flag, not a null check on size, decides which text is printed.
		if (isDefault())
			StringBuilderUtils.append(sb, "normal");
		else
			StringBuilderUtils.appendValue(sb, getSize());
		return sb.toString();
	}

	public Operand2 getSize()
	{
		return size;
	}

	public static TokenWithSize createDefault()
	{
		// Builds a default-size token around an empty Token.
		return new TokenWithSize(Token.createEmpty());
	}

	private boolean defaultFlag;

	private Operand2 size;
}
