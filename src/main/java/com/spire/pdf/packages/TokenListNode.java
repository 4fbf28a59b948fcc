package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenListNode extends ParserBase<TokenValue2> {

	public TokenListNode(final Token token, final IGenericList<Token> values) {

		super(TokenType.LIST_NODE, token, values);

	}

	public static TokenListNode empty() {

		return new TokenListNode(TokenValue2.emptyValue());

	}

	public TokenListNode(final TokenValue2 value) {

		super(TokenType.LIST_NODE, value);

	}

	@Override

	public ParserBase<TokenValue2> copy() {

		return new TokenListNode();

	}

	private TokenListNode() {

		super();

	}


	public TokenListNode(Token token, Token[] values) {
		super(TokenType.LIST_NODE, token, values);
	}

	@Override
	public TokenValue2 createValue(IGenericList<Token> values) {
		 return new TokenValue2(values.get_Item(0));
	}


}
