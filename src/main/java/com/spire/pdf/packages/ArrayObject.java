package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ArrayObject extends ParserBase<TokenSequence2> {
	
	private ArrayObject(){
	}
	
	public ArrayObject(TokenSequence2 translationContext) {
		super(TokenType.ARRAY,translationContext);
	}
	
	public ArrayObject(Token token,IGenericList<Token> tokens){
		super(TokenType.ARRAY,token,tokens);
	}
	
	public static ArrayObject createDefault(){
		return new ArrayObject(TokenSequence2.createWithEllipsis());
	}

	@Override
	public ParserBase<TokenSequence2> newInstance() {
		return new ArrayObject();
	}


	@Override
	public TokenSequence2 createFromValues(IGenericList<Token> tokens) {
		return new TokenSequence2(tokens);
	}


}
