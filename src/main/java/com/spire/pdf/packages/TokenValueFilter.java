package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

// Token value container with variant types
public class TokenValueFilter extends TokenListBase<ListValue> {
	private TokenValueFilter() {
		
	}
	
	public static TokenValueFilter createEmpty() {
		return new TokenValueFilter(ListValue.empty());
	}
	
	// Parse values from token sequence
	@Override
	public ListValue parseValues(IGenericList<Token> values) {
		TokenScanner parser;
		boolean error;

		// Tokenize input values
		parser = new TokenScanner(getToken(), values);
		parser.scan();
		setTokens(parser.getTokens());

		// Parse operand from tokens, build value
		Operand2 operand[] = {null};
		error = !new OperandParser().tryParse(parser.getToken(), operand);
		if (error) {
			try {
				throw new ParseException2(parser.getToken());
			} catch (ParseException2 e) {
				e.printStackTrace();
			}
		}
		return new ListValue(parser.getToken(), operand[0]);
	}
	
	public TokenValueFilter(ListValue value) {
		super(TokenType2.TOKEN_VALUE, value);
	}
	
	@Override
	public TokenListBase<ListValue> newInstance() {
		return new TokenValueFilter();
	}
	
	public TokenValueFilter(Token token, IGenericList<Token> values) {
		super(TokenType2.TOKEN_VALUE, token, values);
	}
}
