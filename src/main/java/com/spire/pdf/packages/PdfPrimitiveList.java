/*
 * A LIST-typed token list parameterized on CodeMode, whose begin token is either a CodeMode or a
 * Token with its own list of tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfPrimitiveList extends OperatorBase2<CodeMode>
{
	public static PdfPrimitiveList createDefault()
	{
		// Starts a list with CodeMode.DEFAULT as its begin token.
		return new PdfPrimitiveList(CodeMode.DEFAULT);
	}
	
	public PdfPrimitiveList(CodeMode beginToken)
	{
		super(TokenType2.LIST, beginToken);
	}

	@Override
	public TokenListBase<Item<CodeMode>> newInstance()
	{
		// Built by the private constructor, which passes neither TokenType2.LIST nor a begin token
		// to the superclass.
		return new PdfPrimitiveList();
	}
	
	private PdfPrimitiveList()
	{}

	public PdfPrimitiveList(Token beginToken,
			IGenericList<Token> specificTokens)
	{
		super(TokenType2.LIST, beginToken, specificTokens);
	}
}
