package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The counters property of a style (TokenType2.COUNTERS), as StyleQueries reads it. It holds one token value, as PdfArray3 does for its property.
 */
public class ShadingToken extends OperatorBase2<TokenValue>
{
	@Override
	public TokenListBase<Item<TokenValue>> newInstance() {
		return new ShadingToken();
	}

	public ShadingToken(Token token, IGenericList<Token> values)
	{
		super(TokenType2.COUNTERS, token, values);
	}

	public ShadingToken(Token token, Token[] values)
	{
		super(TokenType2.COUNTERS, token, values);
	}

	/**
	 * Private, so that only newInstance makes an instance this way.
	 */
	private ShadingToken()
	{
	}

	public static ShadingToken ofDefault()
	{
		// The default holds a new TokenValue.create() value under the counters type.
		return new ShadingToken(TokenValue.create());
	}

	/** The default, as the shorthand parser names it. */
	public static ShadingToken create()
	{
		// Same result as ofDefault.
		return ofDefault();
	}

	public ShadingToken(TokenValue value)
	{
		super(TokenType2.COUNTERS, value);
	}
}
