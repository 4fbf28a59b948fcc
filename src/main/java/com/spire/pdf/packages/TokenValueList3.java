/*
 * A token list of type TokenType2.TypedTokens. parseValues scans the argument tokens and turns the
 * token left after scanning into a TypedToken. Percentage, dimension and number tokens go through
 * ObjectParser2 and give an ExpressionValue, while every other encoding goes through OperandParser
 * and gives an Operand2. A failed parse only prints a stack trace, so the caller still receives a
 * TypedToken holding whatever the parser left in the holder, null unless it wrote a value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenValueList3 extends TokenListBase<TypedToken> {
	
	/**
	 * Parses TypedToken's
	 */
	@Override
	public TypedToken parseValues(IGenericList<Token> items) {
		TokenScanner scanner = new TokenScanner(getToken(), items);
		scanner.scan();
		setTokens(scanner.getTokens());
		Token next = scanner.getToken();
		boolean valid = false;
		switch (next.getEncodingType()) {

		case Percentage:
		case Dimension:
		case Number:
			ExpressionValue o = null;
			@SuppressWarnings({"rawtypes", "unchecked"})
			ExpressionValue[] holder = { o };
			valid = (new ObjectParser2<>()).tryParse(next, holder);
			o = holder[0];
			if (!valid) {
				try {
					// The exception is thrown and caught on the spot, so it never reaches the
					// caller.
					throw new ParseException2(next);
				} catch (ParseException2 e) {
					e.printStackTrace();
				}
			}
			return new TypedToken(next, o);
		default:
			Operand2 operand = null;
			@SuppressWarnings({"rawtypes", "unchecked"})
			Operand2[] holder2 = { operand };
			valid = new OperandParser().tryParse(next, holder2);
			operand = holder2[0];
			if (!valid) {
				try {
					throw new ParseException2(next);
				} catch (ParseException2 e) {
					e.printStackTrace();
				}
			}
			return new TypedToken(next, operand);
		}
	}

	/**
	 * Wraps TypedToken.createDefault(); newInstance instead returns a blank list from the private
	 * constructor.
	 */
	public static TokenValueList3 empty() {
		return new TokenValueList3(TypedToken.createDefault());
	}
	private TokenValueList3() {
	}

	public TokenValueList3(Token v, Token[] args) {
		super(TokenType2.TypedTokens , v, args);
	}

	@Override
	public TokenListBase<TypedToken> newInstance() {
		return new TokenValueList3();
	}

	public TokenValueList3(TypedToken v) {
		super(TokenType2.TypedTokens, v);
	}
	public TokenValueList3(Token v, IGenericList<Token> args) {
		super(TokenType2.TypedTokens , v, args);
	}

}
