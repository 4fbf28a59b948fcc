/*
 * Token-list node of kind TokenType2.ARRAY. It is built from a leading token plus an array or list
 * of tokens, or from a single TokenValue. ofNull wraps TokenValue.create().
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfArray3 extends OperatorBase2<TokenValue>
{
	@Override
	public TokenListBase<Item<TokenValue>> newInstance() {
		// Returns a new instance made with the private no-argument constructor.
		return new PdfArray3();
	}

	public PdfArray3(Token token, Token[] values)
	{
		super(TokenType2.ARRAY, token, values);
	}

	public PdfArray3(Token token, IGenericList<Token> values)
	{
		super(TokenType2.ARRAY, token, values);
	}

	private PdfArray3()
	{
	}

	public static PdfArray3 ofNull()
	{
		return (new PdfArray3(TokenValue.create()));
	}

	public PdfArray3(TokenValue value)
	{
		super(TokenType2.ARRAY, value);
	}

}
