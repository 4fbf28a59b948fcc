/*
 * Parses an opacity value from a token list into a TokenOperand limited to 0..1, with a default of
 * 1.0. parseValues scans the tokens with TokenScanner and stores what it scanned. It then expects
 * a NUMBER token and parses it with OperandParser. newInstance supplies blank instances through
 * the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueArray extends TokenListBase<TokenOperand> {
	public static ValueArray createDefault() {
		// The default opacity is 1.0 and uses an empty token.
		return new ValueArray(new TokenOperand(Token.createEmpty(),
				new Operand2(1.0f, DefaultValues2.NUMBER)));
	}

	@Override
	public TokenOperand parseValues(IGenericList<Token> tokenTexts) {
		TokenScanner tokenListParser = new TokenScanner(getToken(), tokenTexts);
		tokenListParser.scan();
		// The scanned tokens are stored before any checks, so they are kept whether or not the
		// number parses.
		setTokens(tokenListParser.getTokens());
		Operand2 number = null;
		if (tokenListParser.getToken().getEncodingType() != TokenType.NUMBER) {
			{{	
				try {
					throw new ParseException2(tokenListParser.getToken());
				} catch (ParseException2 e) {
					e.printStackTrace();
				}
			}
			}
		}
		
		// The parsed operand comes back through this one-element array, and the boolean reports
		// success.
		Operand2[] operandContainer = new Operand2[]{number};
		boolean error2 = !(new OperandParser(true)).tryParse(tokenListParser.getToken(), 
				operandContainer );
		number = operandContainer[0];
		if (error2) {
			{	
				try {
					throw new ParseException2(tokenListParser.getToken());
				} catch (ParseException2 e) {
					e.printStackTrace();
				}
			}
		}
		// Clamp the value to the range 0..1
		if (number.getValue() < 0) {
			// For example, -0.5 becomes 0 and 1.5 becomes 1. A value already in range keeps its
			// parsed operand.
			number = new Operand2(0.0f, DefaultValues2.NUMBER);
		} else if (number.getValue() > 1) {
			number = new Operand2(1.0f, DefaultValues2.NUMBER);
		}
		return new TokenOperand(tokenListParser.getToken(), number);
	}

	private ValueArray() {
	}
	
	public ValueArray(TokenOperand spaceToken)
	{
		super(TokenType2.OPACITY, spaceToken);
	}
	
	@Override
	public TokenListBase<TokenOperand> newInstance() {
		return new ValueArray();
	}
	
	public ValueArray(
            Token separator, IGenericList<Token> tokenTexts)
	{
		super(TokenType2.OPACITY, separator, tokenTexts);
	}
	

}
