package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ParsedSequence extends TokenListBase<SequenceValue> {
	@Override
	public TokenListBase<SequenceValue> newInstance() {
		return new ParsedSequence();
	}

	public ParsedSequence(Token dic, IGenericList<Token> tokens) {
		super(TokenType2.PARSED_SEQUENCE, dic,
				tokens);
	}

	private ParsedSequence(SequenceValue d) {
		super(TokenType2.PARSED_SEQUENCE, d);
	}

	private ParsedSequence() {
	}

	public static ParsedSequence emptyValue() {

		return new ParsedSequence(SequenceValue.ofDefault());
	}

	@Override
	public SequenceValue parseValues(IGenericList<Token> tokens) {
		SequenceParser foParse = new SequenceParser(getToken(), tokens);
		switch (foParse.getResult().getStatus()) {
		case SUCCESS:

			return new SequenceValue(foParse.getResult());
			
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
