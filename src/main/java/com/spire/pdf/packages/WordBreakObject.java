/*
 * TAGGED operator holding a WordBreak value; createDefault wraps WordBreak.DEFAULT, and
 * newInstance returns a blank instance through the private constructor for the base class to fill.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class WordBreakObject extends OperatorBase2<WordBreak>{

	private WordBreakObject(){
	}
	
	public WordBreakObject(WordBreak cip){
		super(TokenType2.TAGGED, cip);
	}
	
	public WordBreakObject(Token token,IGenericList<Token> values){
		super(TokenType2.TAGGED,token,values);
	}
	
	public static WordBreakObject createDefault(){
		return new WordBreakObject(WordBreak.DEFAULT);
	}

	@Override
	public TokenListBase<Item<WordBreak>> newInstance() {
		return new WordBreakObject();
	}
	
	
	
}
