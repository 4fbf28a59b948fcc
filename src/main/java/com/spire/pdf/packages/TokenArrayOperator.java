/*
 * A token-list node of type ARRAY whose value is a sequence. Parsing builds that sequence from the
 * node's own token plus the given tokens, and newInstance supplies a blank instance through the
 * private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Represents an array of operators
 *
 */
public class TokenArrayOperator extends TokenListBase<SequenceValue2>
{
	@Override
	public SequenceValue2 parseValues(IGenericList<Token> tokens)
	{
		SequenceBuilder al = new SequenceBuilder(this.getToken(), tokens);
		return new SequenceValue2(al.build());
	}

	public TokenArrayOperator(SequenceValue2 value)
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
		return new TokenArrayOperator(SequenceValue2.createEmpty());
	}

	public TokenArrayOperator(Token token, IGenericList<Token> Tokens)
	{
		super(TokenType2.ARRAY, token, Tokens);
	}

	@Override
	public TokenListBase<SequenceValue2> newInstance()
	{
		// The blank instance goes through the no-argument base constructor, so neither the ARRAY
		// type nor a value is passed here.
		return new TokenArrayOperator();
	}
}
