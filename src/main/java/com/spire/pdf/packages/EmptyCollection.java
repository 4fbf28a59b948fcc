/*
 * A VALUE_LIST token list of ValueKeyword items, built from a single keyword or from a raw token
 * with its elements; newInstance supplies a blank list through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class EmptyCollection extends OperatorBase2<ValueKeyword> {
	public EmptyCollection(final ValueKeyword rawValue) {
        super(TokenType2.VALUE_LIST, rawValue);
	}
	public static EmptyCollection createDefault() {
		return new EmptyCollection(ValueKeyword.DEFAULT);
	}
	private EmptyCollection() {
	}
	public EmptyCollection(final Token rawToken, final IGenericList<Token> elements) {
		super(TokenType2.VALUE_LIST, rawToken, elements);
	}
	@Override
	public TokenListBase<Item<ValueKeyword>> newInstance() {
		return new EmptyCollection();
	}
}
