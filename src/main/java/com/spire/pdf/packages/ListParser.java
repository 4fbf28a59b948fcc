/*
 * Parses list tokens into a ListElement. parseValues runs a TokenScanner over the tokens and
 * replaces the stored tokens with what the scanner kept. It then returns an element holding the
 * scanned token alone when that token is an ATOM. For any other token it returns an element with
 * an operand parsed from the token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ListParser extends TokenListBase<ListElement> {
	public static ListParser create() {
		return new ListParser(ListElement.createEmpty());
	}

	public ListParser(ListElement rootType) {
		super(TokenType2.LIST_TOKEN, rootType);
	}

	@Override
	public ListElement parseValues(IGenericList<Token> tokens) {
		TokenScanner parser = new TokenScanner(getToken(), tokens);
		parser.scan();
		// Stores the scanner's remaining tokens, so later reads of this parser see the scanned
		// list rather than the input.
		setTokens(parser.getTokens());
		Token token = parser.getToken();
		switch (token.getEncodingType()) {
		case ATOM:
			return new ListElement(token);
		default:
			Operand2 operand = null;
			Operand2[] operandHolder = { operand };
			// tryParse reports success and writes its result into the one-slot holder array, which
			// is read back on the next line.
			boolean error = !new OperandParser().tryParse(token, operandHolder);
			operand = operandHolder[0];
			if (error) {
				try {
					// The exception is caught right here and only printed, so a failed parse still
					// returns an element whose operand is whatever the holder held, possibly null.
					throw new ParseException2(token);
				} catch (ParseException2 e) {
					e.printStackTrace();
				}
			}

			return new ListElement(token, operand);
		}
	}

	private ListParser() {
	}

	@Override
	public TokenListBase<ListElement> newInstance() {
		return new ListParser();
	}

	public ListParser(Token token, IGenericList<Token> tokens) {
		super(TokenType2.LIST_TOKEN, token, tokens);
	}

	/** Parses the value tokens now (getValue would parse them on first use). */
	public void parse() {
		getValue();
	}

	/** The number parsed; 0 where the element is a keyword. */
	public float getResult() {
		ListElement element = getValue();
		return element != null && element.getValue() != null ? element.getValue().getValue() : 0f;
	}
}
