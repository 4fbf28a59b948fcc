/*
 * An operator node of type TokenType2.Expressions over ExpressionValue items, built from a token
 * with argument tokens or from a single value. empty() wraps ExpressionValue.Default, and
 * createEmpty returns a blank instance made by the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ExpressionList extends OperatorBase2<ExpressionValue> {

	@Override
	public ParserBase<Item<ExpressionValue>> createEmpty() {
		return new ExpressionList();
	}

	public ExpressionList(Token v, IGenericList<Token> args) {
		super(TokenType2.Expressions, v, args);
	}

	public ExpressionList(ExpressionValue v) {
		super(TokenType2.Expressions, v);
	}
	
	public static ExpressionList empty() {
		return new ExpressionList(ExpressionValue.Default);
	}
	
	private ExpressionList() {
	}
	
}
