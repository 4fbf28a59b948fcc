/*
 * Token list of type ARRAY whose values are parsed into a TokenSequence2; it is built from a
 * sequence, or from a token and its token list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ArrayObject extends TokenListBase<TokenSequence2> {
	
	private ArrayObject(){
	}
	
	public ArrayObject(TokenSequence2 translationContext) {
		super(TokenType2.ARRAY,translationContext);
	}
	
	public ArrayObject(Token token,IGenericList<Token> tokens){
		super(TokenType2.ARRAY,token,tokens);
	}
	
	public static ArrayObject createDefault(){
		return new ArrayObject(TokenSequence2.createWithEllipsis());
	}

	@Override
	public TokenListBase<TokenSequence2> newInstance() {
		// Returns a blank instance through the private constructor, for the base class to fill.
		return new ArrayObject();
	}


	@Override
	public TokenSequence2 parseValues(IGenericList<Token> tokens) {
		return new TokenSequence2(tokens);
	}


}
