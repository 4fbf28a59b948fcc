/*
 * A token list node of type TOKEN_VALUE. It scans the raw tokens, keeps the scanned tokens, and
 * pairs the main token with an Operand2 parsed from it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

// Token value container with variant types
public class TokenValueFilter extends TokenListBase<OperandToken> {
	private TokenValueFilter() {
		
	}
	
	public static TokenValueFilter createEmpty() {
		return new TokenValueFilter(OperandToken.createEmpty());
	}
	
	// Parse values from token sequence
	@Override
	public OperandToken parseValues(IGenericList<Token> values) {
		TokenScanner parser;
		boolean error;

		// Tokenize input values
		parser = new TokenScanner(getToken(), values);
		parser.scan();
		// The scanned tokens replace this node's token list before the operand is parsed.
		setTokens(parser.getTokens());

		// Parse operand from tokens, build value
		Operand2 operand[] = {null};
		// On a failed parse the exception is thrown, caught at once and only printed. The result
		// then carries a null operand instead of failing.
		error = !new OperandParser().tryParse(parser.getToken(), operand);
		if (error) {
			try {
				throw new ParseException2(parser.getToken());
			} catch (ParseException2 e) {
				e.printStackTrace();
			}
		}
		return new OperandToken(parser.getToken(), operand[0]);
	}
	
	public TokenValueFilter(OperandToken value) {
		super(TokenType2.TOKEN_VALUE, value);
	}
	
	@Override
	public TokenListBase<OperandToken> newInstance() {
		return new TokenValueFilter();
	}
	
	public TokenValueFilter(Token token, IGenericList<Token> values) {
		super(TokenType2.TOKEN_VALUE, token, values);
	}
}
