/*
 * Token list whose value comes from running SequenceReader over the tokens. On SUCCESS the
 * reader's result is wrapped in a TokenSequenceValue. On any other status the failure's stack
 * trace is printed and null is returned.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ParsedSequence extends TokenListBase<TokenSequenceValue> {
	@Override
	public TokenListBase<TokenSequenceValue> newInstance() {
		return new ParsedSequence();
	}

	public ParsedSequence(Token dic, IGenericList<Token> tokens) {
		super(TokenType2.PARSED_SEQUENCE, dic,
				tokens);
	}

	private ParsedSequence(TokenSequenceValue d) {
		super(TokenType2.PARSED_SEQUENCE, d);
	}

	private ParsedSequence() {
	}

	/**
	 * Builds an instance around TokenSequenceValue.ofDefault() through the private value
	 * constructor, without parsing any tokens.
	 */
	public static ParsedSequence emptyValue() {

		return new ParsedSequence(TokenSequenceValue.ofDefault());
	}

	@Override
	public TokenSequenceValue parseValues(IGenericList<Token> tokens) {
		SequenceReader foParse = new SequenceReader(getToken(), tokens);
		switch (foParse.getResult().getStatus()) {
		case SUCCESS:

			return new TokenSequenceValue(foParse.getResult());
			
		default:

			try {
				throw new ParseException2(foParse.getResult());
			} catch (ParseException2 e) {
				e.printStackTrace();
			}

		}

		return null;
	}
}
