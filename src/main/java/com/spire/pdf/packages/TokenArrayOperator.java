package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Represents an array of operators
 *
 */
public class TokenArrayOperator extends TokenListBase<ArrayValue>
{
	@Override
	public ArrayValue parseValues(IGenericList<Token> tokens)
	{
		ArrayTokenReader al = new ArrayTokenReader(this.getToken(), tokens);
		return new ArrayValue(al.read());
	}

	public TokenArrayOperator(ArrayValue value)
	{
		super(TokenType2.ARRAY, value);
	}

	private TokenArrayOperator()
	{
	}
	
	/**
	 * Get an empty object
	 */
	public static TokenArrayOperator empty()
	{
		return new TokenArrayOperator(ArrayValue.createEmpty());
	}

	public TokenArrayOperator(Token token, IGenericList<Token> Tokens)
	{
		super(TokenType2.ARRAY, token, Tokens);
	}

	@Override
	public TokenListBase<ArrayValue> newInstance()
	{
		return new TokenArrayOperator();
	}
}
