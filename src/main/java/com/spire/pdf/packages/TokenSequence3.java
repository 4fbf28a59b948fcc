/*
 * A token list tagged TokenType2.TAGGED, built either from a token and its values or from one
 * TokenKind. newInstance returns a new object made by the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenSequence3 extends OperatorBase2<TokenKind> {
	public TokenSequence3(Token token, IGenericList<Token> values) {
		super(TokenType2.TAGGED, token, values);
	}

	private TokenSequence3() {
		
	}
	
	@Override
	public TokenListBase newInstance() {
		return new TokenSequence3();
	}

	public TokenSequence3(TokenKind value) {
		super(TokenType2.TAGGED, value);
	}
	
	public static TokenSequence3 createDefault() {
		return new TokenSequence3(TokenKind.DEFAULT);
	}
}
