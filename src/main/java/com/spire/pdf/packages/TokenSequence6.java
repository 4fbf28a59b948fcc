/*
 * A SEQUENCE-typed token list. parseValues scans a token together with its values, stores the
 * scanned tokens, and turns the resulting token into a TypedToken. Tokens encoded as CODE_36,
 * CODE_99 or CODE_211 are parsed as expressions by ObjectParser2, and all other tokens as operands
 * by OperandParser. newInstance returns an instance built by the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenSequence6 extends TokenListBase<TypedToken>
{
	private TokenSequence6()
	{
	}

	public TokenSequence6(Token token, IGenericList<Token> values)
	{
		super(TokenType2.SEQUENCE, token, values);
	}

	public TokenSequence6(TypedToken value)
	{
		super(TokenType2.SEQUENCE, value);
	}

	public TokenSequence6(Token token, Token[] values)
	{
		super(TokenType2.SEQUENCE, token, values);
	}

	@Override
	public TypedToken parseValues(IGenericList<Token> values)
	{
		TokenScanner scanner = new TokenScanner(this.getToken(), values);
		scanner.scan();
		this.setTokens(scanner.getTokens());
		Token token = scanner.getToken();
		switch (token.getEncodingType())
		{
		case CODE_36:
		case CODE_99:
		case CODE_211:
		{
			ExpressionValue parsed = null;
			// The one-element array acts as an out parameter: tryParse places its result in slot 0
			// and returns whether it succeeded.
			ExpressionValue[] objectHandles = new ExpressionValue[]{parsed};
			boolean isError = !(new ObjectParser2<>()).tryParse(token, objectHandles);
			parsed = objectHandles[0];
			// A failed parse is not propagated. The exception is thrown and caught at once just to
			// print its stack trace, and a TypedToken is still returned with whatever value is in
			// the slot, which may be null.
			if (isError)
			{
				try
				{
					throw new ParseException2(token);
				}
				catch (ParseException2 e)
				{
					e.printStackTrace();
				}
			}
			return new TypedToken(token, parsed);
		}

		default:
		{
			Operand2 parsed = null;
			Operand2[] operandHandles = new Operand2[]{parsed};
			// Same out-parameter pattern as above, using OperandParser for every other encoding
			// type.
			boolean isError = !(new OperandParser()).tryParse(token, operandHandles);
			parsed = operandHandles[0];
			if (isError)
			{
				try
				{
					throw new ParseException2(token);
				}
				catch (ParseException2 e)
				{
					e.printStackTrace();
				}
			}
			return new TypedToken(token, parsed);
		}
		}
	}

	@Override
	public TokenListBase<TypedToken> newInstance()
	{
		return new TokenSequence6();
	}

	public static TokenSequence6 createDefault()
	{
		return new TokenSequence6(TypedToken.createDefault());
	}
}
