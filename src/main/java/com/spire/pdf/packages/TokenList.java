/*
 * Specializes TokenListBase for OffsetPair values tagged OFFSET_PAIR. parseValues turns a list of
 * token blocks into one OffsetPair, and newInstance supplies blank instances through the private
 * constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenList extends
		TokenListBase<OffsetPair> {

	/**
	 * Wraps a default OffsetPair directly instead of parsing tokens.
	 */
	public static TokenList createDefault() {
		return new TokenList(
				OffsetPair.createDefault());
	}

	private TokenList() {
	}

	public TokenList(Token type,
			IGenericList<Token> blocks) {
		super(
				TokenType2.OFFSET_PAIR,
				type, blocks);
	}

	public TokenList(OffsetPair data) {
		super(
				TokenType2.OFFSET_PAIR,
				data);
	}

	@Override
	public OffsetPair parseValues(
			IGenericList<Token> blocks) {
		return new OffsetPair(blocks);
	}

	@Override
	public TokenListBase<OffsetPair> newInstance() {
		return new TokenList();
	}
}
