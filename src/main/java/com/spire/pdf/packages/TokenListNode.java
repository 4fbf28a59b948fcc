/*
 * List node of type LIST_NODE holding TokenValue2 items; each constructor passes its arguments to
 * TokenListBase. newInstance returns an empty node through the private constructor, and
 * parseValues builds its value from the list's first token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenListNode extends TokenListBase<TokenValue2> {

	public TokenListNode(final Token token, final IGenericList<Token> values) {

		super(TokenType2.LIST_NODE, token, values);

	}

	public static TokenListNode empty() {

		return new TokenListNode(TokenValue2.createDefault());

	}

	public TokenListNode(final TokenValue2 value) {

		super(TokenType2.LIST_NODE, value);

	}

	@Override

	public TokenListBase<TokenValue2> newInstance() {

		return new TokenListNode();

	}

	private TokenListNode() {

		super();

	}


	public TokenListNode(Token token, Token[] values) {
		super(TokenType2.LIST_NODE, token, values);
	}

	@Override
	public TokenValue2 parseValues(IGenericList<Token> values) {
		 // Only the first token is used; any later tokens are ignored.
		 return new TokenValue2(values.get_Item(0));
	}


}
