/*
 * A token list node of type SIMPLE_VALUE whose value is the single token a TokenScanner produces
 * from the raw tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

// Token-based value container
public class SimpleValueFilter extends TokenListBase<TokenValue> {
	/**
	 * newInstance uses this to make blank instances.
	 */
	private SimpleValueFilter() {
		
	}
	
	public static SimpleValueFilter createEmpty() {
		return new SimpleValueFilter(TokenValue.create());
	}
	
	@Override
	public TokenListBase<TokenValue> newInstance() {
		return new SimpleValueFilter();
	}
	
	public SimpleValueFilter(Token token, IGenericList<Token> values) {
		super(TokenType2.SIMPLE_VALUE, token, values);
	}
	
	// Parse values from token sequence
	@Override
	public TokenValue parseValues(IGenericList<Token> values) {
		// Only the scanner's main token is kept; unlike TokenValueFilter, the scanned token list
		// is not stored.
		TokenScanner parser;

		// Tokenize input values
		parser = new TokenScanner(this.getToken(), values);
		parser.scan();

		// Store parsed value, no aux data
		return new TokenValue(parser.getToken());
	}
	
	public SimpleValueFilter(TokenValue value) {
		super(TokenType2.SIMPLE_VALUE, value);
	}
}
