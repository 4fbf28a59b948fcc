/*
 * Holds one float operand as a token list: parseValues reads the scanner's current token through
 * OperandParser and pairs it with the parsed Operand2, only printing a ParseException2 on failure;
 * parse and getResult both run through getValue.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class OperandList extends TokenListBase<TokenOperand> {
	private OperandList() {
		
	}

	/**
	 * Default is 0.0 with DefaultValues2.DEFAULT behind an empty token.
	 */
	public static OperandList createDefault() {
		return new OperandList(
			new TokenOperand(Token.createEmpty(), 
			new Operand2(0.0F, DefaultValues2.DEFAULT)));
	}

	public OperandList(TokenOperand value) {
		super(TokenType2.FloatValue, value);
	}

	public OperandList(Token defaultSeparator, IGenericList<Token> tokens) {
		super(TokenType2.FloatValue, defaultSeparator, tokens);
	}

	public OperandList(Token defaultSeparator, Token[] tokens) {
		super(TokenType2.FloatValue, defaultSeparator, tokens);
	}

	@Override
	public TokenOperand parseValues(IGenericList<Token> tokens) {
		TokenScanner input = new TokenScanner(getToken(), tokens);
		OperandParser parser = new OperandParser(true);
		Operand2 value = null;
		// tryParse hands back its value in this one-slot array; whatever it holds is used even
		// when parsing fails.
		Operand2[] result = { value };
		boolean error = !parser.tryParse(input.getToken(), result);
		value = result[0];
		if (error) {
			// the unparsable token is only reported, building goes on
			try{
				throw new ParseException2(input.getToken());
			} catch( ParseException2 e ){
				e.printStackTrace();
			}
		}
		return new TokenOperand(input.getToken(), value);
	}

	@Override
	public TokenListBase<TokenOperand> newInstance() {
		return new OperandList();
	}

	/** Parses the value tokens now (getValue would parse them on first use). */
	public void parse() {
		getValue();
	}

	/** The number read, with its token. */
	public TokenOperand getResult() {
		return getValue();
	}
}
