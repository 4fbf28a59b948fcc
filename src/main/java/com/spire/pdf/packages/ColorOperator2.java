/*
 * A colour operator token list: it turns a run of operand tokens into a colour annotation.
 * parseValues scans the operands, tries to read a ColorSetting from the scanned token, swaps in
 * the scanner's token list and wraps the token and colour in an Annotation2.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.awt.Color;

public class ColorOperator2 extends TokenListBase<Annotation2>
{
	/**
	 * Builds an operator around a freshly constructed ColorSetting.
	 */
	public static ColorOperator2 create()
	{
		return new ColorOperator2(new ColorSetting());
	}

	@Override
	public Annotation2 parseValues(IGenericList<Token> values)
	{
		TokenScanner builder = new TokenScanner(this.getToken(), values);
		builder.scan();
		Token token = builder.getToken();

		ColorSetting result = null;

		// One-element array used as an out parameter so tryParse can hand back the parsed colour.
		ColorSetting[] holder = { result };
		boolean ok = new TokenResultParser().tryParse(token,holder);
		result = holder[0];

		// On failure the exception is only printed, so the annotation below is still built with
		// whatever colour the holder held.
		if (!ok)
		{
			try
			{
				throw new ParseException2(token);
			}
			catch(ParseException2 err)
			{
				err.printStackTrace();
			}

		}
		// Replaces this list's tokens with those the scanner produced, before the result is
		// returned.
		this.setTokens(builder.getTokens());
		return new Annotation2(token, result);
	}

	public ColorOperator2(Token operator, IGenericList<Token> operands)
	{
		super(TokenType2.COLOR, operator, operands);
	}

	public ColorOperator2(ColorSetting colour)
	{
		super(TokenType2.COLOR, new Annotation2(Token.createEmpty(), colour));
	}

	public ColorOperator2(Color colour)
	{
		super(TokenType2.COLOR, new Annotation2(Token.createEmpty(), colour));
	}

	@Override
	public TokenListBase<Annotation2> newInstance()
	{
		return new ColorOperator2();
	}

	private ColorOperator2()
	{

	}
}
