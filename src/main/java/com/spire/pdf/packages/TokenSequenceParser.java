/*
 * Classifies a token list into parsed elements of four kinds, using a small state machine over
 * each token's encoding type. parseTokens walks the tokens in order, appends one element per token
 * to the given property list and carries the state from token to token. initRules lists one empty
 * element of each kind, and newInstance returns a bare instance through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.IEnumerator;

public class TokenSequenceParser
		extends
			OperatorBase3 {

	private TokenSequenceParser() {
	}

	public TokenSequenceParser(Token token,
			IGenericList<Token> values) {
		super(RuleKind.TOKEN_SEQUENCE, token, values);
	}

	@Override
	public PropertyList initRules() {
		PropertyList rules = new PropertyList();
		rules.add(LiteralElement.ofEmpty());
		rules.add(LeadingNameElement.ofEmpty());
		rules.add(TrailingNameElement.ofEmpty());
		rules.add(StructuralElement.ofEmpty());
		return rules;
	}

	@Override
	public TokenListBase<OperatorBase4> newInstance() {
		return new TokenSequenceParser();
	}

	@Override
	public PropertyList parseTokens(
			IGenericList<Token> tokens, PropertyList properties) {
		// An empty token list is rejected with a ParseException2 carrying this parser's own token.
		if (tokens.size() == 0)
			throw new ParseException2(getToken());

		IEnumerator i = tokens.iterator();
		TokenParseState state = TokenParseState.START;

		while (i.hasNext()) {
			// A one-element array lets parseToken hand back the state it moves to.
			TokenParseState prevState[] = {state};
			properties.add(parseToken((Token) i.next(), prevState));
			state = prevState[0];
		}

		return properties;
	}

	private ParsedElement parseToken(Token tk,
			TokenParseState prevState[]) {
		ParsedElement rv = null;

		switch (tk.getEncodingType()) {
			case HEX_LITERAL_STRING :
			case BYTE_LITERAL_STRING :
			case LITERAL :
				prevState[0] = TokenParseState.AFTER_LITERAL;
				rv = new LiteralElement(getToken(), new Token[]{tk});
				break;

			case NAME :
			case IDENTIFIER :
				// A name right at the start or after a literal is a leading name
				if (prevState[0] != TokenParseState.START
						&& prevState[0] != TokenParseState.AFTER_LITERAL) {
					prevState[0] = TokenParseState.AFTER_OPERAND;
					rv = new TrailingNameElement(getToken(), new Token[]{tk});
				} else {
					prevState[0] = TokenParseState.AFTER_NAME;
					rv = new LeadingNameElement(getToken(), new Token[]{tk});
				}
				break;

			case DELIMITER :
			case END_DICTIONARY :
			case REFERENCE :
			case END_ARRAY :
			case START_DICTIONARY :
			case START_ARRAY :
				prevState[0] = TokenParseState.AFTER_DELIMITER;
				rv = new StructuralElement(getToken(), new Token[]{tk});
				break;

			// Any other encoding type prints the exception and returns null, leaving the state
			// unchanged.
			default :
				try {
					throw new ParseException2(tk);
				} catch (ParseException2 e) {
					e.printStackTrace();
					return null;
				}
		}

		return rv;
	}

}
