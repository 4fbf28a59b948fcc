package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The entries property of a style (TokenType2.ENTRIES), as StyleQueries reads it. It holds one token value, as PdfArray3 does for its property.
 */
public class DefaultsHolder extends OperatorBase2<TokenValue>
{
	@Override
	public TokenListBase<Item<TokenValue>> newInstance() {
		return new DefaultsHolder();
	}

	public DefaultsHolder(Token token, IGenericList<Token> values)
	{
		super(TokenType2.ENTRIES, token, values);
	}

	/**
	 * Private, so only newInstance makes an instance without a value.
	 */
	private DefaultsHolder()
	{
	}

	/**
	 * The default holds a fresh value from TokenValue.create(), not null.
	 */
	public static DefaultsHolder ofDefault()
	{
		return new DefaultsHolder(TokenValue.create());
	}

	public DefaultsHolder(TokenValue value)
	{
		super(TokenType2.ENTRIES, value);
	}
}
